/*
 * Wraps the default EventBus, posting each tag and body as a new Event.
 */
package com.elbevex.plice.event;

import org.greenrobot.eventbus.EventBus;

public final class EventHelper {

    private EventHelper() {
        throw new IllegalStateException();
    }

    public static void register(Object subscriber) {
        // The check lets register be called more than once for the same subscriber without
        // EventBus rejecting the second call.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void postByTag(String tag) {
        post(tag, null);
    }

    public static void post(String tag, Object body) {
        EventBus.getDefault().post(new Event<>(tag, body));
    }

    /**
     * 粘性事件：之后注册的订阅者（例如即将打开的页面）也能收到
     */
    public static void postSticky(String tag, Object body) {
        // EventBus keeps one sticky event per event class, and every post here is an Event, so a
        // new sticky post replaces the last one whatever its tag; receivers need @Subscribe(sticky
        // = true).
        EventBus.getDefault().postSticky(new Event<>(tag, body));
    }
}
