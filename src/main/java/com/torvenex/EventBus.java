package com.torvenex;

/** Registers a handler for an event class and posts events to it (EventDispatcher). */
public interface EventBus {
    void registerHandler(Class contentType, MessageListener channel);

    void postEvent(EventContent content);
}
