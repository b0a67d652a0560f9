package com.torvenex;

public class LogStub {
    public static int returnInt = 1;

    public static int log() {
        return returnInt;
    }

    public static int log(Object logInfo1) {
        return returnInt;
    }

    public static int log(Object logInfo1, Object logInfo2) {
        return returnInt;
    }

    public static int log(Object logInfo1, Object logInfo2, Object logInfo3) {
        return returnInt;
    }

    // DashboardFragment logs the help request body through this name.
    public static int logDebug(Object logInfo1, Object logInfo2) {
        return returnInt;
    }

    // Fragment_Navigation logs the language it switched to through this name.
    public static int saveLanguage(Object logInfo1, Object logInfo2) {
        return returnInt;
    }
}
