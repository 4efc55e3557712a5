// A small stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher), written for this
// project (not the library's code). It runs a scheduled job by starting its JobService after the
// trigger's window start, and cancels it by dropping it and stopping that service.
package com.firebase.jobdispatcher;

/** What actually runs and cancels jobs for a FirebaseJobDispatcher. */
public interface Driver {
    int schedule(Job job);

    int cancel(String tag);
}
