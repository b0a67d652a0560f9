/*
 * Models the request-details reply that Gson maps from JSON by the keys in each SerializedName
 * annotation. DataRequestDetails holds one ReqDetails record, a list of ReqDetailsCmts comments
 * and a list of ReqStatusList entries; ReqDetails in turn nests coordAry values. Every property is
 * a var with a default, so each class can be built empty and then filled field by field. Each
 * default is the result of ic901dmpd6mavaekekqhjnmqm7 on a literal, and keys absent from the JSON
 * keep that default.
 */
package com.torvenex.helpme.ui.request.details

import com.torvenex.helpme.utils.BaseData
import com.google.gson.annotations.SerializedName
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

/**
 * Extends BaseData, so it also carries whatever fields and behaviour that base declares besides
 * the four keys below.
 */
class DataRequestDetails : BaseData() {
    /**
     * The type is inferred from the return of ic901dmpd6mavaekekqhjnmqm7, not declared here.
     */
    @SerializedName("ChatFlag")
    var chatFlag= q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    /**
     * Starts as an empty ReqDetails rather than null, so a reply without RequestDetails still
     * leaves an object whose fields hold their defaults.
     */
    @SerializedName("RequestDetails")
    var reqlist= ReqDetails()
    /**
     * Starts empty, so a reply with no RequestComments gives a list of size zero, not null.
     */
    @SerializedName("RequestComments")
    var reqcommentlist=ArrayList<ReqDetailsCmts>()
    @SerializedName("RequestStatusDetails")
    var reqstatuslist=ArrayList<ReqStatusList>()
    /**
     * Because every parameter has a default, Kotlin generates a no-argument constructor, which
     * lets Gson create the instance and keep defaults for missing keys. ReqCoordinates is a single
     * coordAry, while ResCoordinates is a list that is empty unless the reply fills it.
     */
    data class ReqDetails(
        @SerializedName("RequestUserName")
        var requsername: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),
        @SerializedName("Status")
        var Status: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),
        @SerializedName("RequestType")
        var requtype: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),
        @SerializedName("_id")
        var id: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),
        @SerializedName("RequestId")
        var reqId: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),
        @SerializedName("TripId")
        var tripId: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),
        @SerializedName("ReqUserToken")
        var reqUsertoken: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),
        @SerializedName("ResponseUserToken")
        var responseUsertoken: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),
        @SerializedName("Comment")
        var comment: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),
        @SerializedName("DateUpdated")
        var date: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),
        @SerializedName("ReqCoordinates")
        var mycoord: coordAry =coordAry(),
        @SerializedName("ResCoordinates")
        var resCoordList: ArrayList<coordAry> =ArrayList<coordAry>()
    )
    /**
     * Longitude and Latitude are Strings, so any numeric use needs parsing first. Their default
     * literal differs from the one used by Name, ProfilePictureUrl and Address.
     */
    data class coordAry(
        @SerializedName("Longitude")
        var longi: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz"),
        @SerializedName("Latitude")
        var lat: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rrz"),
        @SerializedName("Name")
        var name: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),
        @SerializedName( "ProfilePictureUrl")
        var pic_url: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),@SerializedName( "Address")
        var addr: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        )
    /**
     * Each element of RequestComments becomes one instance. Admin is kept as a String, not a
     * Boolean.
     */
    data class ReqDetailsCmts(
        @SerializedName("_id")
        var id: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),
        @SerializedName("RequestId")
        var reqId: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),
        @SerializedName("TripId")
        var tripId: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),
        @SerializedName("ReqUserToken")
        var reqUsertoken: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),
        @SerializedName("ResponseUserToken")
        var responseUsertoken: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),
        @SerializedName("Comment")
        var comment: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),
        @SerializedName("Admin")
        var admin: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),
        @SerializedName("CommentUserName")
        var user: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),
        @SerializedName("ProfileImage")
        var user_pic: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),
        @SerializedName("DateUpdated")
        var date: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    )
    /**
     * Each element of RequestStatusDetails becomes one instance, holding a status together with a
     * location, name and phone.
     */
    data class ReqStatusList(
        @SerializedName("Status")
        var status: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),
        @SerializedName("LocationName")
        var loc_name: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),
        @SerializedName("Name")
        var name: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),
        @SerializedName("Phone")
        var phone: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        )

}

/** Lower-first name the details screen reads for ReqDetails.Status. */
val DataRequestDetails.ReqDetails.status: String get() = Status
