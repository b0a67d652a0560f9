package com.torvenex;

/** An event posted to the EventBus and handed to the handler registered for its class. */
public interface EventContent extends TelnenorEvent {
}
