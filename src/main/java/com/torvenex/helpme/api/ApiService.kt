/*
 * Declares the server endpoints as a Retrofit interface: each method posts its RequestBody as the
 * raw request body to a path resolved against the Retrofit instance's base URL, and the RxJava
 * adapter turns the response into an Observable of the parsed type. ApiHelper is the caller that
 * supplies the body for every Observable method. uploadFile differs: it sends multipart data to an
 * absolute URL and returns a Call.
 */
package com.torvenex.helpme.api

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

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ApiService {

    /**
     * Paths here have no leading slash, so they are resolved relative to the base URL's path.
     */
    @POST("dashboard")
    fun getDashboard(@Body params: RequestBody): Observable<Data_dashboard>

    @POST("getContacts")
    fun getContact(@Body params: RequestBody): Observable<Data_contacts>

    @POST("HelpMeRequest")
    fun helpRequest(@Body params: RequestBody): Observable<Data_request>

    @POST("user/getauthbearertoken")
    fun getReloadYEK(@Body params: RequestBody): Observable<RefYEKData>

    /**
     * The method name and the path differ: edit-contact results come from the inviteResponse
     * endpoint.
     */
    @POST("inviteResponse")
    fun getEditContact(@Body params: RequestBody): Observable<Data_edit_Contacts>

    @POST("SearchContacts")
    fun searchContact(@Body params: RequestBody): Observable<Data_search_Contacts>

    @POST("invite")
    fun inviteContact(@Body params: RequestBody): Observable<Data_invite_Contacts>

    @POST("getHelpMeRequests")
    fun myrquestList(@Body params: RequestBody): Observable<DataRequest>

    @POST("HelpMeRequestDetails")
    fun requestDetails(@Body params: RequestBody): Observable<DataRequestDetails>

    @POST("profile")
    fun myProfile(@Body params: RequestBody): Observable<Data_Profile>

    @POST("UpdateHelpMeRequest")
    fun updateRequest(@Body params: RequestBody): Observable<DataRequest_Action>

    /**
     * updateOtherRequest and updateRequest share a result type but post to different paths.
     */
    @POST("HelpMeResponse")
    fun updateOtherRequest(@Body params: RequestBody): Observable<DataRequest_Action>

    @POST("updateProfile")
    fun myUpdateProfile(@Body params: RequestBody): Observable<Data_Update_Profile>

    @POST("GetSettings")
    fun mySettings(@Body params: RequestBody): Observable<Data_settings>

    @POST("UpdateSettings")
    fun myUpdateSettings(@Body params: RequestBody): Observable<Data_Update_settings>

    @POST("AddHelpMeRequestComment")
    fun reqComments(@Body params: RequestBody): Observable<BaseData>

    @POST("updatetrip")
    fun updateTrip(@Body params: RequestBody): Observable<UpdateData>

    @Multipart
    @POST("https://dev.api.example/uploads/uploadimage")
    fun uploadFile(@Part file: MultipartBody.Part): Call<ResponseBody>

}
