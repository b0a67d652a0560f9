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
}
