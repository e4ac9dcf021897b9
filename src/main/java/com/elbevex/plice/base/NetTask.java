/*
 * Network task whose status field decides what dispatch does. An idle task runs process. A failed
 * task runs reprocess only when the caller passes true. A running or succeeded task is left alone.
 * dispatch sets the status itself only when it retries a failure, where it marks the task RUNNING
 * before calling reprocess.
 */
package com.elbevex.plice.base;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;


public abstract class NetTask {

    /**
     * Source-only annotation that holds the four status codes as int constants.
     */
    @Retention(value = RetentionPolicy.SOURCE)
    public @interface Status {
        int IDLE = 0, RUNNING = 1, SUCCESS = 2, FAILURE = 3;
    }

    /**
     * volatile, so dispatch sees a status written on another thread.
     */
    public volatile int taskStatus = Status.IDLE;

    public final void dispatch(boolean reprocess) {
        switch (taskStatus) {
            case Status.IDLE:
                process();
                break;
            case Status.RUNNING:
                break;
            case Status.FAILURE:
                if (reprocess) {
                    taskStatus = Status.RUNNING;
                    reprocess();
                }
                break;
            case Status.SUCCESS:
                break;
        }
    }

    public abstract void process();

    /**
     * By default a retry simply runs process again.
     */
    public void reprocess() {
        process();
    }
}
