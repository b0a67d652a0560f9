/*
 * Holds one service entry for Gson, pairing seven string properties with the JSON keys named in
 * their SerializedName annotations.
 */
package com.torvenex.helpme.ui.dashboard

import com.google.gson.annotations.SerializedName
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; Gson can
 * build through it, leaving keys absent from the JSON at that default.
 */
data class Data_service(
    @SerializedName("ServiceType")
    var serviceType: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),

    @SerializedName("ServiceId")
    var serviceId: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),

    @SerializedName("DisplayName")
    var displayName: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),
    @SerializedName("Order")

    var order: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),
    @SerializedName("Country")

    var country: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),
    @SerializedName("ActiveFlag")

    var activeFlag: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),

    @SerializedName("Image")
    var image:String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")


)
