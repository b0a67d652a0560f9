/*
 * Gson model for the request call's response, mapping each property to the JSON key named in its
 * SerializedName. Because every constructor parameter has a default, Kotlin also generates a
 * no-argument constructor, so keys absent from the JSON keep their defaults.
 */
package com.torvenex.helpme.ui.dashboard

import com.google.gson.annotations.SerializedName
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

data class Data_request(
    @SerializedName("success")
    val success: String? = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),
    @SerializedName("Message")
    var message: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),
    @SerializedName("StatusCode")
    var statusCode: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),
    @SerializedName("error")
    var error: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),

    @SerializedName("HelpMeReqId")
    var helpMeReq: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),

    @SerializedName("ServerCurrentTime")
    var serverTime: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),

    @SerializedName("ServerTimezone")
    var serverTzone: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),
    ) {
    /** Java-style getters AppHelpmeWidget calls. */
    @JvmName("messageOf")
    fun getMessage(): String = message
    /**
     * The var properties already own the JVM names getMessage and getError, so these functions are
     * exposed to Java as messageOf and errorOf; both return the same fields.
     */
    @JvmName("errorOf")
    fun getError(): String = error
}
