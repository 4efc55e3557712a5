// A small stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher), written for this
// project (not the library's code). It runs a scheduled job by starting its JobService after the
// trigger's window start, and cancels it by dropping it and stopping that service.
package com.firebase.jobdispatcher;

public final class Trigger {
    /** Run as soon as possible. */
    public static final JobTrigger NOW = new JobTrigger(0);

    private Trigger() {
    }

    /** Run between windowStart and windowEnd seconds from now (this stand-in runs at windowStart). */
    public static JobTrigger executionWindow(int windowStart, int windowEnd) {
        return new JobTrigger(windowStart);
    }
}
