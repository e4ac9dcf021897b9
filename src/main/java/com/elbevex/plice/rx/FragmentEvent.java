/*
 * Integer codes 1 to 5 for fragment lifecycle stages: pause, stop, view destruction, destroy and
 * detach.
 */
package com.elbevex.plice.rx;

/**
 * fragment的生命周期
 */

public final class FragmentEvent {

    public final static int ON_PAUSE = 1;
    public final static int ON_STOP = 2;
    public final static int ON_DESTORY_VIEW = 3;
    public final static int ON_DESTORY = 4;
    public final static int ON_DETACH = 5;
}
