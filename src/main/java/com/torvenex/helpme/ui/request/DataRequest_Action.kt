/*
 * Holds the fields of a request-action reply, filled by Gson from the JSON keys success,
 * HelpMeReqId, Status and StatusCode, and renders them as one string.
 */
package com.torvenex.helpme.ui.request

import com.google.gson.annotations.SerializedName
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

/**
 * Every field is a mutable String whose default is the result of the same
 * ic901dmpd6mavaekekqhjnmqm7 call, so a key missing from the JSON keeps that value.
 */
data class DataRequest_Action(

    @SerializedName("success")
        var success:String= q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),
    @SerializedName("HelpMeReqId")
        var reqId:String=q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),
    @SerializedName("Status")
        var reqstatus:String=q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),
    @SerializedName("StatusCode")
        var statuscode:String=q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

){
    override fun toString(): String {
        // Places each field after its own label string, in declaration order, then appends a
        // closing string.
        return q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zt~x")+ success +
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zt~\u007f")+ reqId +
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zt~~")+ reqstatus +
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zt~}")+ statuscode +
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fu")

    }

}
