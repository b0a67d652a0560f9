/*
 * Exercises the help-me view models and repositories against an ApiService built with
 * java.lang.reflect.Proxy, so no network is used. Each test fills answers under ApiService method
 * names, builds a view model over a repo over ApiHelper, idles the main looper and reads the
 * LiveData the view model returned. Before each test the Rx io and main-thread schedulers are
 * replaced with trampoline, so subscriptions finish on the calling thread, and after each test the
 * handlers are reset. bodies keeps the RequestBody each method was last called with, so tests can
 * check which body reached the service.
 */
package com.torvenex.helpme

import android.os.Looper
import com.google.gson.Gson
import com.torvenex.helpme.api.ApiHelper
import com.torvenex.helpme.api.ApiService
import com.torvenex.helpme.ui.contacts.ContactViewModel
import com.torvenex.helpme.ui.contacts.ContactsRepo
import com.torvenex.helpme.ui.contacts.Data_contacts
import com.torvenex.helpme.ui.contacts.Data_edit_Contacts
import com.torvenex.helpme.ui.contacts.Data_invite_Contacts
import com.torvenex.helpme.ui.contacts.Data_search_Contacts
import com.torvenex.helpme.ui.contacts.EditContactViewModel
import com.torvenex.helpme.ui.contacts.InviteContactViewModel
import com.torvenex.helpme.ui.contacts.SearchContactViewModel
import com.torvenex.helpme.ui.profile.Data_Update_Profile
import com.torvenex.helpme.ui.profile.ProfileUpdateModel
import com.torvenex.helpme.ui.request.DataRequest
import com.torvenex.helpme.ui.request.RequestRepo
import com.torvenex.helpme.ui.request.RequestViewModel
import com.torvenex.helpme.ui.request.details.DataRequestDetails
import com.torvenex.helpme.ui.request.details.RequestCommentModel
import com.torvenex.helpme.ui.request.details.RequestDetailsModel
import com.torvenex.helpme.ui.request.details.RequestDetailsRepo
import com.torvenex.helpme.utils.BaseData
import com.torvenex.helpme.utils.Status
import io.reactivex.Observable
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.IOException
import java.lang.reflect.Proxy

/** The help-me view models and repos fed by a stand-in ApiService with answers the test supplies. */
@RunWith(RobolectricTestRunner::class)
class HelpmeDataTest {
    private val gson = Gson()
    /**
     * Keyed by ApiService method name; a method with no entry fails with an IOException.
     */
    private val answers = HashMap<String, Any>()
    private val bodies = HashMap<String, RequestBody>()
    /**
     * The one body every ApiHelper here is built with; assertSame against bodies shows it reached
     * the service as the same object.
     */
    private val body = RequestBody.create(MediaType.parse("application/json"), "{\"UserToken\":\"u-1\"}")

    /** Answers each call with the object stored under the method's name, or fails like an offline call. */
    private val service = Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, method, args ->
        bodies[method.name] = args[0] as RequestBody
        // Observable.just emits the stored object and completes; a missing entry gives
        // Observable.error, which aFailedCallPostsFailWithItsMessage expects to end as a FAIL
        // resource. args[0] is cast to RequestBody, so every method called has to take a
        // RequestBody first.
        answers[method.name]?.let { Observable.just(it) } ?: Observable.error<Any>(IOException("offline"))
    } as ApiService
    /**
     * A getter, so each use makes a new ApiHelper over the same service and body.
     */
    private val helper get() = ApiHelper(service, body)

    /**
     * Builds the answers from JSON with Gson, so the assertions also depend on each data class's
     * field mappings.
     */
    private inline fun <reified T> json(text: String): T = gson.fromJson(text, T::class.java)
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun immediateSchedulers() {
        // Trampoline runs scheduled work at once on the current thread, so each repo call
        // completes inside the view model call.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun resetSchedulers() {
        // Resetting restores the normal schedulers for test classes that run later.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun contactsListSearchInviteAndEditGoThroughTheirViewModels() {
        answers["getContact"] = json<Data_contacts>("""{"success":"true","EmergencyCount":"1","Contacts":[{"UserMapReqId":"m1","FullName":"Ann Lee","Email":"ann@example.org","RequestStatus":"Accepted"}]}""")
        answers["searchContact"] = json<Data_search_Contacts>("""{"success":"true","Contacts":[{"UserToken":"t2","FullName":"Bo Ng","Email":"bo@example.org","PhoneNumber":"5550100"}]}""")
        answers["inviteContact"] = json<Data_invite_Contacts>("""{"success":"true","UserMapReqId":"m2"}""")
        answers["getEditContact"] = json<Data_edit_Contacts>("""{"success":"true","error":"deleted"}""")

        val list = ContactViewModel(ContactsRepo(helper)).getDetailsCont()
        val search = SearchContactViewModel(ContactsRepo(helper)).getSearchDetailsCont()
        val invite = InviteContactViewModel(ContactsRepo(helper)).getInviteDetailsCont()
        val edit = EditContactViewModel(ContactsRepo(helper)).getEditDetailsCont()
        // Idling the main looper delivers anything posted to the LiveData before the values are
        // read.
        idle()

        assertEquals("Ann Lee", list.value!!.data!!.contacts!![0].FullName)
        assertEquals("1", list.value!!.data!!.EmergencyCount)
        assertEquals("bo@example.org", search.value!!.data!!.contacts!![0].Email)
        assertEquals("m2", invite.value!!.data!!.usermapreqid)
        // The JSON error field is expected to surface as mapping, so "deleted" is read from there.
        assertEquals("deleted", edit.value!!.data!!.mapping)
        assertSame(body, bodies["getEditContact"])
    }

    @Test
    fun aFailedCallPostsFailWithItsMessage() {
        val list = ContactViewModel(ContactsRepo(helper)).getDetailsCont()
        idle()
        // No answers are set, so getContact falls back to the IOException: status FAIL, null data,
        // and a message ending in the exception's "offline" text.
        assertSame(Status.FAIL, list.value!!.status)
        assertEquals(null, list.value!!.data)
        assertEquals(true, list.value!!.message!!.endsWith("offline"))
    }

    @Test
    fun requestListAndDetailsWithCommentsLoad() {
        answers["myrquestList"] = json<DataRequest>("""{"success":"true","Requests":[{"HelpMeReqId":"r1","Status":"Open","LocationName":"Main St"}],"UserRespondedRequests":[]}""")
        answers["requestDetails"] = json<DataRequestDetails>("""{"success":"true","RequestDetails":{"RequestUserName":"Ann","Status":"Open"},"RequestComments":[{"RequestId":"r1","Comment":"On my way"}]}""")
        answers["reqComments"] = json<BaseData>("""{"success":"true"}""")

        val list = RequestViewModel(RequestRepo(helper)).getReqList()
        val details = RequestDetailsModel(RequestDetailsRepo(helper)).getDetails()
        val comment = RequestCommentModel(RequestDetailsRepo(helper))
        // reqComments answers with a bare success BaseData; after fetchDetails, the LiveData from
        // sentcomment is expected to hold SUCCESS.
        comment.fetchDetails()
        idle()

        // Checks the mappings: the JSON Requests array as myrequestlist and LocationName as
        // reqLocName.
        assertEquals("Main St", list.value!!.data!!.myrequestlist[0].reqLocName)
        assertEquals("Ann", details.value!!.data!!.reqlist.requsername)
        assertEquals("On my way", details.value!!.data!!.reqcommentlist[0].comment)
        assertSame(Status.SUCCESS, comment.sentcomment().value!!.status)
    }

    @Test
    fun profileUpdatePostsTheServersAnswer() {
        answers["myUpdateProfile"] = json<Data_Update_Profile>("""{"success":"true","Message":"Profile updated"}""")
        val update = ProfileUpdateModel(ContactsRepo(helper)).getUpdateProfile()
        idle()
        assertEquals("Profile updated", update.value!!.data!!.Message)
        // The profile update is expected to send the helper's own body unchanged.
        assertSame(body, bodies["myUpdateProfile"])
    }
}
