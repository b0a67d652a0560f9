package com.telnenor.security;

/** Stand-in for the protection library's string decoder: it decodes nothing and returns its argument. */
public final class q4etlbsnckoasn710k7l69ii7n {
    private q4etlbsnckoasn710k7l69ii7n() {
    }

    public static String ic901dmpd6mavaekekqhjnmqm7(String value) {
        return value;
    }

    public static String ic901dmpd6mavaekejwjynkaoe7(String value) {
        return value;
    }
}
