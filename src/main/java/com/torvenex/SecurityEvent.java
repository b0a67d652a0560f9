/*
 * Pairs an event name with an authentication type and acts as its own route, content and
 * authentication provider.
 */
package com.torvenex;

public class SecurityEvent implements MessageRoute ,  AuthenticationProvider, EventContent {
    AuthenticationProvider.AuthenticationType code;
    String eventName;

    public SecurityEvent(String eventNameKey, AuthenticationType code) {
        this.eventName = eventNameKey;
        this.code = code;
    }

    @Override
    public Class<? extends TelnenorMessage> getType() {
        // Returns the runtime class of this instance.
        return (Class<? extends TelnenorMessage>) this.getClass();
    }



    @Override
    public AuthenticationType getAuthenticationType() {
        return code;
    }

    @Override
    public String getSecretKey() {
        // The stored event name doubles as the secret key.
        return eventName;
    }

    @Override
    public AuthenticationProvider getAction() {
        return this;
    }
}
