package com.torvenex;

/** A message that EventDispatcher queues. */
public interface TelnenorEvent extends TelnenorMessage {
}
