package com.torvenex;

import com.telnenor.security.TelnenorSecurity;

/**
 * Runs the protection checks that TelnenorSecurity.initialize posts: the activation (trial) check and
 * the device checks for TELNENOR_ACTIVATION, the device checks for SECURE_PROCESS_AUTHENTICATION.
 */
public class EventHandler implements MessageListener<EventContent>, TelnenorHandler {
    @Override
    public void onMessage(EventContent msg) {
        if (!(msg instanceof AuthenticationProvider)) {
            return;
        }
        switch (((AuthenticationProvider) msg).getAuthenticationType()) {
            case TELNENOR_ACTIVATION:
                TelnenorSecurity.checkTrialPeriod();
                TelnenorSecurity.runActivationCheck();
                break;
            case SECURE_PROCESS_AUTHENTICATION:
                TelnenorSecurity.runDeviceCheck();
                break;
        }
    }
}
