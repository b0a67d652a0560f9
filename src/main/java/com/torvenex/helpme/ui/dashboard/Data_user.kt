/*
 * Maps the FullName and UserToken JSON keys onto two Gson-bound string properties, each defaulting
 * to one shared helper call result.
 */
package com.torvenex.helpme.ui.dashboard

import com.google.gson.annotations.SerializedName
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class Data_user(

    @SerializedName("FullName")
    var fullname: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),
    @SerializedName("UserToken")

    var userToken: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
)
