// A small stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher), written for this
// project (not the library's code). It runs a scheduled job by starting its JobService after the
// trigger's window start, and cancels it by dropping it and stopping that service.
package com.firebase.jobdispatcher;

/** Builds jobs and hands them to its Driver to schedule or cancel. */
public class FirebaseJobDispatcher {

    public static final int SCHEDULE_RESULT_SUCCESS = 0;
    public static final int CANCEL_RESULT_SUCCESS = 0;

    private final Driver driver;

    public FirebaseJobDispatcher(Driver driver) {
        this.driver = driver;
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }

    /** Schedules the job; returns SCHEDULE_RESULT_SUCCESS. */
    public int schedule(Job job) {
        return driver.schedule(job);
    }

    /** Cancels the job with this tag and stops its service; returns CANCEL_RESULT_SUCCESS. */
    public int cancel(String tag) {
        return driver.cancel(tag);
    }
}
