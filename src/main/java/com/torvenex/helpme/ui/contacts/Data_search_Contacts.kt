/*
 * Maps a contact-search reply: a nullable list of Contacts plus server time fields, on top of
 * BaseData; extension getters give lower-first names to each contact's fields.
 */
package com.torvenex.helpme.ui.contacts

import com.torvenex.helpme.utils.BaseData
import com.google.gson.annotations.SerializedName
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class Data_search_Contacts : BaseData() {
    data class Contacts(
        @SerializedName("UserToken") val UserToken: String,
        @SerializedName("Email") val Email: String,
        @SerializedName("FullName") val FullName: String,
        @SerializedName("PhoneNumber") val PhoneNumber: String
    )

    /**
     * Stays null when the reply has no Contacts key, so readers must null-check before iterating.
     */
    @SerializedName("Contacts")
    var contacts: List<Contacts>? = null

    @SerializedName("ServerCurrentTime")
    var ServerCurrentTime: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    /**
     * Initializers run in order, so this copies ServerCurrentTime's default at construction; Gson
     * fills JSON values afterwards, so a reply lacking ServerTimezone leaves that default here,
     * not the parsed time.
     */
    @SerializedName("ServerTimezone")
    var ServerTimezone: String = ServerCurrentTime
}

// Lower-first names SearchObserver reads for the fields above.
val Data_search_Contacts.Contacts.userToken: String get() = UserToken
/**
 * Each getter only forwards to the stored property and adds no state.
 */
val Data_search_Contacts.Contacts.email: String get() = Email
val Data_search_Contacts.Contacts.fullName: String get() = FullName
val Data_search_Contacts.Contacts.phoneNumber: String get() = PhoneNumber
