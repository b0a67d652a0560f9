/*
 * Pairs a message type with the AuthenticationProvider that acts on it.
 */
package com.torvenex;

public interface MessageRoute {

	public Class<? extends TelnenorMessage> getType();

	public AuthenticationProvider getAction();

}
