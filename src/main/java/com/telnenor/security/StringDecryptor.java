package com.telnenor.security;

/**
 * Stand-in for the protection library's string decoder: it decodes nothing. Each hidden string comes
 * back as it was written, so values that only work decoded (URLs, keys, patterns) don't work; the
 * README says which jobs that stops. The trial check and the process kill are real.
 */
public final class StringDecryptor {
    /** Days the app may run after its first run. */
    public static final long TRIAL_DAYS = 30;

    private StringDecryptor() {
    }

    public static String decrypt(String value) {
        return value;
    }

    public static String decryptString(String value) {
        return value;
    }

    /**
     * Ends the app once more than {@link #TRIAL_DAYS} have passed since the first run that
     * TelnenorSecurity.checkTrialPeriod stored.
     */
    public static boolean trialPeriodExceeded(long daysSinceFirstRun) {
        if (daysSinceFirstRun <= TRIAL_DAYS) {
            return false;
        }
        if (TelnenorSecurity.mActivityContext != null) {
            TelnenorSecurity.mActivityContext.finishAffinity();
        }
        killProcess(android.os.Process.myPid());
        return true;
    }

    public static void killProcess(int pid) {
        android.os.Process.killProcess(pid);
    }
}
