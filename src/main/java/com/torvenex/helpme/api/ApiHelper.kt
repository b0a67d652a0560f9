/*
 * Wraps each ApiService call so callers need no arguments: every method forwards the single
 * RequestBody fixed at construction to one endpoint and hands back that endpoint's Observable
 * unchanged. Because the body is shared, one instance serves one payload, and a different payload
 * needs a new ApiHelper. The Observables are returned unsubscribed, so nothing is sent until a
 * caller subscribes. Only sentRequest adds a step, logging the body before the call.
 */
package com.torvenex.helpme.api

import com.torvenex.LogStub
import com.torvenex.helpme.ui.contacts.Data_contacts
import com.torvenex.helpme.ui.contacts.Data_edit_Contacts
import com.torvenex.helpme.ui.contacts.Data_invite_Contacts
import com.torvenex.helpme.ui.contacts.Data_search_Contacts
import com.torvenex.helpme.ui.dashboard.Data_dashboard
import com.torvenex.helpme.ui.dashboard.Data_request
import com.torvenex.helpme.ui.profile.Data_Profile
import com.torvenex.helpme.ui.profile.Data_Update_Profile
import com.torvenex.helpme.ui.request.DataRequest
import com.torvenex.helpme.ui.request.DataRequest_Action
import com.torvenex.helpme.ui.request.details.DataRequestDetails
import com.torvenex.helpme.ui.settingshelpme.Data_Update_settings
import com.torvenex.helpme.ui.settingshelpme.Data_settings
import com.torvenex.helpme.utils.BaseData
import com.torvenex.helpme.utils.RefYEKData
import com.torvenex.helpme.utils.UpdateData
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

import io.reactivex.Observable

import okhttp3.RequestBody

/**
 * Both constructor values are stored once and never replaced, so repeated calls on one instance
 * all post identical content.
 */
class ApiHelper(private val apiService: ApiService, private val requestBody: RequestBody) {
    /**
     * Also backs the dashboard property below, whose getter carries a JvmName because its default
     * JVM name would repeat this method's signature.
     */
    fun getDashboard(): Observable<Data_dashboard>{
        return apiService.getDashboard(requestBody)
    }
    /** Property form DashboardRepo reads. */
    @get:JvmName("dashboardProperty")
    val dashboard: Observable<Data_dashboard> get() = getDashboard()
    fun getContact(): Observable<Data_contacts> {
        return apiService.getContact(requestBody)
    }
    fun sentRequest(): Observable<Data_request>{
        // Logs the request body, through its toString form, ahead of the help request; the tag and
        // prefix are encoded strings resolved at runtime.
        LogStub.log(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zw|\u007f") + requestBody)
        requestBody.toString()
        return apiService.helpRequest(requestBody)
    }
    fun getEditContact(): Observable<Data_edit_Contacts>{
        return apiService.getEditContact(requestBody)
    }
    fun getSearchContact(): Observable<Data_search_Contacts>{
        return apiService.searchContact(requestBody)
    }
    fun getInviteContact(): Observable<Data_invite_Contacts>{
        return apiService.inviteContact(requestBody)
    }
    fun getMyRequestlist(): Observable<DataRequest>{
        return apiService.myrquestList(requestBody)
    }
    fun getRequestDetails(): Observable<DataRequestDetails>{
        return apiService.requestDetails(requestBody)
    }
    fun getMyProfile(): Observable<Data_Profile>{
        return apiService.myProfile(requestBody)
    }
    fun updateReq(): Observable<DataRequest_Action>{
        return apiService.updateRequest(requestBody)
    }
    /**
     * Shares the DataRequest_Action result type with updateReq but posts to a different endpoint.
     */
    fun updateOtherReq(): Observable<DataRequest_Action>{
        return apiService.updateOtherRequest(requestBody)
    }
    fun getUpdateProfile(): Observable<Data_Update_Profile>{
        return apiService.myUpdateProfile(requestBody)
    }
    fun getSettings(): Observable<Data_settings>{
        return apiService.mySettings(requestBody)
    }
    fun getUpdateSettings(): Observable<Data_Update_settings>{
        return apiService.myUpdateSettings(requestBody)
    }
    fun sentComments(): Observable<BaseData>{
        return apiService.reqComments(requestBody)
    }
    fun updateTrips(): Observable<UpdateData>{
        return apiService.updateTrip(requestBody)
    }
    /**
     * Posts the shared body to the user/getauthbearertoken endpoint through getReloadYEK.
     */
    fun YEKTripHelpEFR(): Observable<RefYEKData>{
        return apiService.getReloadYEK(requestBody)
    }
}
