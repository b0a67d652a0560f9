package com.torvenex;

/**
 * Stand-in for the protection library's access to fields by hidden names: the names are not
 * decoded, so no field is found and the lookup gives null.
 */
public final class hpb7dh3t8o0el8d7ichbts71rt {
    private hpb7dh3t8o0el8d7ichbts71rt() {
    }

    public static Object g93f8kkg5keqtbnqnt68j4kphm(Object target, String hiddenName) {
        return null;
    }
}
