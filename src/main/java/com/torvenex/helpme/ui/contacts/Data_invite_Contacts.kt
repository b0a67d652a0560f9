/*
 * Holds the reply to an invite-contacts request as Gson-mapped fields; InviteContactViewModel
 * wraps it in a Resource for its observers.
 */
package com.torvenex.helpme.ui.contacts

import com.google.gson.annotations.SerializedName
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

/**
 * Every field is a String, even status and code values, and each defaults to the same
 * ic901dmpd6mavaekekqhjnmqm7 result. With all parameters defaulted, Kotlin adds a no-argument
 * constructor, so any key missing from the JSON keeps that default.
 */
class Data_invite_Contacts (
    @SerializedName("success") var success : String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),
    @SerializedName("error") var error : String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),
    @SerializedName("code") var code : String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),
    @SerializedName("StatusCode") var statusCode: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),
    @SerializedName("UserMapReqId") var usermapreqid:String= q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),
    @SerializedName("ServerCurrentTime") var ServerCurrentTime:String= q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),
    @SerializedName("ServerTimezone") var ServerTimezone :String= q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),
    @SerializedName("ServerTz") var ServerTz :String= q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

)
