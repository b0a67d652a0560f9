/*
 * Defines a Gson model for a requests response that extends BaseData with two lists of MyReqList
 * entries. One list is read from the "Requests" key and the other from "UserRespondedRequests".
 * Both lists start empty, so a response that omits either key leaves an empty list rather than
 * null.
 */
package com.torvenex.helpme.ui.request

import com.torvenex.helpme.utils.BaseData
import com.google.gson.annotations.SerializedName
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

/**
 * Holds response values as requests
 */
class DataRequest : BaseData() {


    /**
     * Filled from the JSON key "Requests".
     */
    @SerializedName("Requests")
    var myrequestlist: ArrayList<MyReqList> = ArrayList()


    /**
     * Filled from "UserRespondedRequests" and uses the same entry type as the first list.
     */
    @SerializedName("UserRespondedRequests")
    var otherreqlist: ArrayList<MyReqList> = ArrayList()

    /**
     * Every parameter has a default, so Kotlin generates a no-argument constructor that Gson can
     * use. Any field missing from the JSON keeps the default returned by the decoding helper, and
     * the JSON "Message" value is stored in the property name.
     */
    data class MyReqList(@SerializedName("HelpMeReqId")
                         var reqId: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),
                         @SerializedName("Status")
                         var status: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),
                         @SerializedName("LocationName")
                         var reqLocName: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),
                         @SerializedName("DateUpdated")
                         var date: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),
                         @SerializedName("TripId")
                         var tripId: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),
                         @SerializedName("Message")
                         var name: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
}
