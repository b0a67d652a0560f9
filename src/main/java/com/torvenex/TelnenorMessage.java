package com.torvenex;

/** A message of the protection layer: what a MessageListener receives. */
public interface TelnenorMessage {
}
