// A small stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher), written for this
// project (not the library's code). It runs a scheduled job by starting its JobService after the
// trigger's window start, and cancels it by dropping it and stopping that service.
package com.firebase.jobdispatcher;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs jobs in this process: a job is posted on the main looper for its trigger's window start,
 * then its JobService is started with the job's tag. Jobs are kept by tag for the whole process,
 * so a new driver can cancel a job an earlier one scheduled.
 */
public class GooglePlayDriver implements Driver {

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Map<String, Job> jobs = new HashMap<>();
    private static final Map<String, Runnable> pending = new HashMap<>();

    private final Context context;

    public GooglePlayDriver(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public int schedule(Job job) {
        if (pending.containsKey(job.tag)) {
            if (!job.replaceCurrent) {
                return FirebaseJobDispatcher.SCHEDULE_RESULT_SUCCESS;
            }
            handler.removeCallbacks(pending.remove(job.tag));
        }
        jobs.put(job.tag, job);
        Runnable run = () -> {
            pending.remove(job.tag);
            context.startService(new Intent(context, job.service).putExtra(JobService.EXTRA_TAG, job.tag));
        };
        pending.put(job.tag, run);
        handler.postDelayed(run, job.trigger.windowStart * 1000L);
        return FirebaseJobDispatcher.SCHEDULE_RESULT_SUCCESS;
    }

    @Override
    public int cancel(String tag) {
        Runnable run = pending.remove(tag);
        if (run != null) {
            handler.removeCallbacks(run);
        }
        Job job = jobs.remove(tag);
        if (job != null) {
            context.stopService(new Intent(context, job.service));
        }
        return FirebaseJobDispatcher.CANCEL_RESULT_SUCCESS;
    }
}
