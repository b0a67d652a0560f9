package com.telnenor.security;

/** Stand-in for the protection library's string decoder: it decodes nothing and returns its argument. */
public final class gfta483s1thpv9hid3r4cvh3ck {
    private gfta483s1thpv9hid3r4cvh3ck() {
    }

    public static String mfo8dgbg91ard97bn9emm3tfft(String value) {
        return value;
    }
}
