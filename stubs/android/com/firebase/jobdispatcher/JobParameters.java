// A small stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher), written for this
// project (not the library's code). It runs a scheduled job by starting its JobService after the
// trigger's window start, and cancels it by dropping it and stopping that service.
package com.firebase.jobdispatcher;

/** What a JobService is given when its job runs: the job's tag. */
public class JobParameters {
    private final String tag;

    public JobParameters(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
