package com.torvenex;

/**
 * Stand-in for the protection library's access to members by hidden names: the names are not
 * decoded, so no member is found. A lookup gives null and a call does nothing.
 */
public final class sorbgm4iq3v07mojbkq8bqikmk {
    private sorbgm4iq3v07mojbkq8bqikmk() {
    }

    /** Packs a target and the arguments of a call. */
    public static Object[] n02h7n907muh1gsv3n6k0fcsha(Object... targetAndArguments) {
        return targetAndArguments;
    }

    /** Reads a member by its hidden name: finds nothing. */
    public static Object h92hk7kj7f4edsppsv0a3hu2no(Object[] target, String hiddenName) {
        return null;
    }

    /** Calls a method by its hidden name: finds nothing. */
    public static Object degpu9iscc06lk99hgfjdu73fc(Object[] targetAndArguments, String hiddenName) {
        return null;
    }
}
