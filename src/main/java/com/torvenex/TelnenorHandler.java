package com.torvenex;

/** A handler that EventDispatcher keeps for an event class. */
public interface TelnenorHandler {
}
