// A small stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher), written for this
// project (not the library's code). It runs a scheduled job by starting its JobService after the
// trigger's window start, and cancels it by dropping it and stopping that service.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * A Service that runs one job when started: onStartJob is called with the job's tag. When it
 * returns false the work is done and the service stops; when it returns true the job stays
 * running, and stopping the service (cancel) calls onStopJob.
 */
public abstract class JobService extends Service {

    static final String EXTRA_TAG = "com.firebase.jobdispatcher.TAG";

    private JobParameters running;

    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        JobParameters params = new JobParameters(intent == null ? null : intent.getStringExtra(EXTRA_TAG));
        if (onStartJob(params)) {
            running = params;
        } else {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (running != null) {
            onStopJob(running);
            running = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
