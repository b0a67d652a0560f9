/*
 * Holds the dashboard response that Gson fills from JSON, matching each key by its @SerializedName
 * value rather than by the Kotlin property name. Scalar fields are strings whose defaults come
 * from a helper call, and a field keeps that default whenever the response omits its key. Active
 * requests nest as ReqDetails, each with one requester coordinate and a list of responder
 * coordinates. Lower-first properties and renamed getters at the end expose some fields again
 * under other names.
 */
package com.torvenex.helpme.ui.dashboard

import com.torvenex.helpme.utils.BaseData
import com.google.gson.annotations.SerializedName
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

/**
 * Extends BaseData, so any fields declared there are read from the same JSON object as these.
 */
class Data_dashboard : BaseData() {
    /**
     * Only the annotation string must match the server key, so a property can be renamed freely,
     * but changing the key string stops that field from parsing.
     */
    @SerializedName("Mapping")
    var mapping: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    @SerializedName("Message")
    var message3: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    @SerializedName("RequestId")
    var reqId: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    @SerializedName("TripId")
    var tripId: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    @SerializedName("LastRequestTime")
    var lastReqTime: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    @SerializedName("PockAgainFlag")
    var pockFlag: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    @SerializedName("FirstLoginFlag")
    var loginKeyFlag: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    /**
     * Keys such as Help_Refersh and Help_App map to properties with unrelated names, so trace a
     * server field by its key, not by the property name.
     */
    @SerializedName("Help_Refersh")
    var loginKeyRefs: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    @SerializedName("Help_App")
    var loginKeyAuth: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    @SerializedName("RequestStatus")
    var requestFlag: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    @SerializedName("LocationName")
    var locAddrd: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    @SerializedName("HelpMeUserToken")
    var userToken: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    /**
     * Other classes read this field through the lower-first locationStatus property below, so both
     * names return the same value.
     */
    @SerializedName("LocationStatus")
    var LocationStatus: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    @SerializedName("PersonalInfo")
    var PersonalInfo: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    @SerializedName("FullName")
    var username: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    @SerializedName("ProfilePictureUrl")
    var pic_url: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    @SerializedName("NoContactsMsg")
    var nocontactmsg: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    @SerializedName("OpenRequestCount")
    var openRequestcount: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    @SerializedName("FaqLink")
    var FaqLink: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    @SerializedName("PolicyLink")
    var PolicyLink: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    @SerializedName("HelpSubScriptionFlag")
    var HelpSubsFlag: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    /**
     * The three service lists start empty, so a response without DefaultServices, Services or
     * MoreServices leaves an empty list.
     */
    @SerializedName("DefaultServices")
    var def_serviceList: ArrayList<Data_service> = ArrayList()

    @SerializedName("Services")
    var serviceList: ArrayList<Data_service> = ArrayList()

    @SerializedName("MoreServices")
    var moreserviceList: ArrayList<Data_service> = ArrayList()

    @SerializedName("ContactsCount")
    var contactCount: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    @SerializedName("ActiveRequestDetails")
    var mapDetails: ArrayList<ReqDetails> = ArrayList()

    /**
     * Every constructor parameter has a default, so Kotlin emits a no-arg constructor, and Gson
     * creates each entry with these defaults before setting the keys present in that element.
     */
    data class ReqDetails(
        @SerializedName("RequestId") var reqId: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),
        @SerializedName("TripId") var tripId: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),
        @SerializedName("ReqCoordinates") var mycoord: coordAry = coordAry(),
        @SerializedName("ResCoordinates") var resCoordList: ArrayList<coordAry> = ArrayList()
    )

    /**
     * Longitude and Latitude arrive as strings with a default different from the other fields, and
     * code that converts them to numbers receives that default when a key is missing.
     */
    data class coordAry(
        @SerializedName("Longitude") var longi: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz"),
        @SerializedName("Latitude") var lat: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz"),
        @SerializedName("Name") var name: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),
        @SerializedName("Address") var addr: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),
        @SerializedName("ProfilePictureUrl") var pic_url: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),
        @SerializedName("Phone") var phone: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    )

    /** Lower-first names SetupObserveObserver reads. */
    @get:JvmName("locationStatusOf")
    val locationStatus: String get() = LocationStatus
    @get:JvmName("faqLinkOf")
    val faqLink: String get() = FaqLink
    /**
     * Renamed to policyLinkOf for the same reason, since PolicyLink already generates
     * getPolicyLink.
     */
    @get:JvmName("policyLinkOf")
    val policyLink: String get() = PolicyLink

    /** Java-style getters AppHelpmeWidget calls. */
    @JvmName("message3Of")
    fun getMessage3(): String = message3
    @JvmName("locAddrdOf")
    fun getLocAddrd(): String = locAddrd
}
