/*
 * The fields are public and mutable, and body is null for EventHelper.postByTag.
 */
package com.elbevex.plice.event;

/**
 * EventBus事件：tag区分事件，body为携带的数据
 */
public class Event<T> {
    public String tag;
    public T body;

    public Event(String tag, T body) {
        this.tag = tag;
        this.body = body;
    }
}
