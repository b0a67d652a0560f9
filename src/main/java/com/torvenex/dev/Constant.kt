/*
 * Holds the app's domain and path strings, each built when a Constant is created by passing a
 * short key to q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7.
 */
package com.torvenex.dev

import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

/**
 * Variables available throughout the application will be initiated here.
 */
class Constant {

    /**
     * These are mutable instance fields, so every new Constant recomputes them and any holder can
     * overwrite them.
     */
    var APP_DOMAIN = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w~~")
    var APP_DOMAIN1 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w~}")
    var APP_PATH = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w~|")

    var APP_HELPME_DOMAIN = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w~s")
    var APP_HELPME_USER_DOMAIN = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w~r")
}
