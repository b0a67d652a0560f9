/*
 * Holds a Gson-mapped contacts response: two counts, a code, server time fields and two lists of
 * contact records that use the same twelve JSON keys. Gson fills each field by its SerializedName
 * key. The top-level extension properties then give lower-first names that read the stored values.
 */
package com.torvenex.helpme.ui.contacts

import com.torvenex.helpme.utils.BaseData
import com.google.gson.annotations.SerializedName
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

/**
 * Gson builds this class through its no-argument constructor, so the initializers run first and
 * any key missing from the JSON keeps its default.
 */
class Data_contacts:BaseData() {
    @SerializedName("EmergencyCount")
    var EmergencyCount:String=q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    @SerializedName("Contacts")
    var contacts:List<Contacts>? = null
    @SerializedName("MappedCount")
    var MappedCount:String=q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    @SerializedName("UserRespondedContacts")
    var respondedcontacts:List<RespondedContacts>? = null
    @SerializedName("code")
    var code:String=q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    @SerializedName("ServerCurrentTime")
    var ServerCurrentTime:String=q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    @SerializedName("ServerTimezone")
    var ServerTimezone:String=q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    @SerializedName("ServerTz")
    var ServerTz:String=q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    /**
     * With no no-argument constructor, Gson creates instances without running the constructor, so
     * a key missing from the JSON leaves a declared non-null String holding null.
     */
    data class Contacts(

        @SerializedName("UserMapReqId")
        val UserMapReqId: String,
        @SerializedName("MyContact")
        val MyContact: String,
        @SerializedName("RequestStatus")
        val RequestStatus: String,
        @SerializedName("ResponseUserToken")
        val ResponseUserToken: String,
        @SerializedName("ReqUserToken")
        val ReqUserToken: String,
        @SerializedName("UserToken")
        val UserToken: String,
        @SerializedName("Email")
        val Email: String,
        @SerializedName("FullName")
        val FullName: String,
        @SerializedName("PhoneNumber")
        val PhoneNumber: String,
        @SerializedName("DateofBirth")
        val DateofBirth: String,
        @SerializedName("DateUpdated")
        val DateUpdated: String,
        @SerializedName("Gender")
        val Gender: String
    )

    /**
     * Same keys as Contacts, kept as a separate type so the two JSON lists stay apart; data-class
     * equality compares all twelve fields.
     */
    data class RespondedContacts(


        @SerializedName("UserMapReqId")
        val UserMapReqId: String,
        @SerializedName("MyContact")
        val MyContact: String,
        @SerializedName("RequestStatus")
        val RequestStatus: String,
        @SerializedName("ResponseUserToken")
        val ResponseUserToken: String,
        @SerializedName("ReqUserToken")
        val ReqUserToken: String,
        @SerializedName("UserToken")
        val UserToken: String,
        @SerializedName("Email")
        val Email: String,
        @SerializedName("FullName")
        val FullName: String,
        @SerializedName("PhoneNumber")
        val PhoneNumber: String,
        @SerializedName("DateofBirth")
        val DateofBirth: String,
        @SerializedName("DateUpdated")
        val DateUpdated: String,
        @SerializedName("Gender")
        val Gender: String
    )
}

// Lower-first names the observers read for the fields above.
val Data_contacts.emergencyCount: String get() = EmergencyCount
/**
 * Each extension has no backing field and reads the current member value on every access.
 */
val Data_contacts.mappedCount: String get() = MappedCount
val Data_contacts.Contacts.userMapReqId: String get() = UserMapReqId
val Data_contacts.Contacts.myContact: String get() = MyContact
val Data_contacts.Contacts.requestStatus: String get() = RequestStatus
val Data_contacts.Contacts.responseUserToken: String get() = ResponseUserToken
val Data_contacts.Contacts.reqUserToken: String get() = ReqUserToken
val Data_contacts.Contacts.userToken: String get() = UserToken
val Data_contacts.Contacts.email: String get() = Email
val Data_contacts.Contacts.fullName: String get() = FullName
val Data_contacts.Contacts.phoneNumber: String get() = PhoneNumber
val Data_contacts.Contacts.dateUpdated: String get() = DateUpdated
val Data_contacts.Contacts.gender: String get() = Gender
/**
 * These names repeat those above but bind to a different receiver type, so they do not clash.
 */
val Data_contacts.RespondedContacts.userMapReqId: String get() = UserMapReqId
val Data_contacts.RespondedContacts.myContact: String get() = MyContact
val Data_contacts.RespondedContacts.requestStatus: String get() = RequestStatus
val Data_contacts.RespondedContacts.responseUserToken: String get() = ResponseUserToken
val Data_contacts.RespondedContacts.reqUserToken: String get() = ReqUserToken
val Data_contacts.RespondedContacts.userToken: String get() = UserToken
val Data_contacts.RespondedContacts.email: String get() = Email
val Data_contacts.RespondedContacts.fullName: String get() = FullName
val Data_contacts.RespondedContacts.phoneNumber: String get() = PhoneNumber
val Data_contacts.RespondedContacts.dateUpdated: String get() = DateUpdated
val Data_contacts.RespondedContacts.gender: String get() = Gender
