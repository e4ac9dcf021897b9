/*
 * Integer codes 1 to 3 for the activity lifecycle stages pause, stop and destroy.
 */
package com.elbevex.plice.rx;

/**
 * activity的生命周期
 */

public final class ActivityEvent {

    public final static int ON_PAUSE = 1;
    public final static int ON_STOP = 2;
    public final static int ON_DESTORY = 3;
}
