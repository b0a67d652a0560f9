/*
 * Holds the reply to a profile update, with Gson filling each property from the JSON key named in
 * its annotation. The extension below offers Message under a lower-first name, so callers read the
 * same value under either spelling.
 */
package com.torvenex.helpme.ui.profile

import com.google.gson.annotations.SerializedName
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor. When Gson can use it, a
 * key missing from the JSON leaves that property at the value set by its shared helper call.
 */
class Data_Update_Profile(

    @field:SerializedName("success")
    var success: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),

    @field:SerializedName("StatusCode")
    var statusCode: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),

    @field:SerializedName("Message")
    var Message: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),

    @field:SerializedName("error")
    var error: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),

    @field:SerializedName("ServerCurrentTime")
    var ServerCurrentTime: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),

    @field:SerializedName("ServerTimezone")
    var ServerTimezone: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),

    @field:SerializedName("ServerTz")
    var ServerTz: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
)

/** Lower-first name SetupObserveUpdateObserver reads for Message. */
val Data_Update_Profile.message: String get() = Message
