/*
 * Screen-level Robolectric tests of the help-me module: MainActivity's tab navigation,
 * AddContact's input checks, the dashboard service tiles, the request filter, password change, the
 * home-screen widget, RequestDetailsActivity, and the observers of ContactFragment and
 * RequestFragment's adapter. Several screens look up system services under a name from
 * StringDecryptor, so the tests register the real service under that name on the right
 * ShadowContextImpl before the activity is set up. Toasts and dialogs are read back through
 * Robolectric shadows, and expected texts are built from resources or StringDecryptor calls.
 * Preferences are reached through AmberUtils' preference name and keys.
 */
package com.torvenex.helpme

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.findNavController
import com.etebarian.meowbottomnavigation.MeowBottomNavigation
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renrafen.utils.ProgressHUD
import com.telnenor.security.StringDecryptor
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.torvenex.R
import com.torvenex.helpme.ui.MainActivity
import com.torvenex.helpme.ui.contacts.AddContact
import com.torvenex.helpme.ui.contacts.ContactFragment
import com.torvenex.helpme.ui.contacts.ContactsObserver
import com.torvenex.helpme.ui.contacts.Data_contacts
import com.torvenex.helpme.ui.dashboard.DashboardFragment
import com.torvenex.helpme.ui.dashboard.Data_service
import com.torvenex.helpme.ui.dashboard.SetupObserveObserver
import com.torvenex.helpme.ui.request.DataRequest_Action
import com.torvenex.helpme.ui.request.RequestFilterActivity
import com.torvenex.helpme.ui.request.RequestFragment
import com.torvenex.helpme.utils.Resource
import com.torvenex.helpme.ui.request.details.RequestDetailsActivity
import com.torvenex.helpme.ui.settingshelpme.Change_Password_Helpme
import com.torvenex.sub.AmberUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HelpmeScreensTest {
    private val amber = AmberUtils()
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so it always opens the file AmberUtils names on the current test's application.
     */
    private val prefs get() = app.getSharedPreferences(amber.getPreferenceName(), Context.MODE_PRIVATE)
    private fun res(id: Int) = app.resources.getString(id)

    /**
     * AmberUtils.isDataConnected asks for the connectivity service by a hidden name, which the
     * stand-in decoder leaves as written; the test registers the real service under that name.
     */
    private fun connectivityUnderItsHiddenName() {
        // Registered on the application's base context, so lookups through the application resolve
        // the name to the real ConnectivityManager.
        Shadow.extract<ShadowContextImpl>(app.baseContext)
            .setSystemService(StringDecryptor.decrypt("x\u007ftu"), app.getSystemService(Context.CONNECTIVITY_SERVICE))
    }

    @Test
    fun mainActivityShowsItsFourTabsAndMovesBetweenThem() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        val meow = activity.findViewById<MeowBottomNavigation>(R.id.nav_view)
        assertEquals(4, meow.childCount)

        // Clicking cell 3 is expected to move both the BottomNavigationView selection and the nav
        // destination to navigation_request and to change the toolbar title.
        meow.getCellById(3)!!.performClick()
        assertEquals(R.id.navigation_request, activity.findViewById<BottomNavigationView>(R.id.nav_view1).selectedItemId)
        assertEquals(R.id.navigation_request, activity.findNavController(R.id.nav_host_fragment).currentDestination!!.id)
        assertEquals(StringDecryptor.decrypt("}z{") + res(R.string.title_request), activity.findViewById<TextView>(R.id.h_toolbar_title).text.toString())

        // Called directly rather than through a click; the next assertions expect the contact
        // destination and the t2 label in orange_dark.
        activity.directToContact()
        assertEquals(R.id.navigation_contact, activity.findNavController(R.id.nav_host_fragment).currentDestination!!.id)
        assertEquals(activity.resources.getColor(R.color.orange_dark), activity.findViewById<TextView>(R.id.t2).currentTextColor)
    }

    @Test
    fun addContactRefusesAnEmptyContactAndAShortNumber() {
        connectivityUnderItsHiddenName()
        val controller = Robolectric.buildActivity(AddContact::class.java)
        // The activity exists after buildActivity but before create, so the input method manager
        // can be registered on its own base context before setup() runs onCreate.
        Shadow.extract<ShadowContextImpl>(controller.get().baseContext)
            .setSystemService(StringDecryptor.decrypt("}{vuy"), app.getSystemService(Context.INPUT_METHOD_SERVICE))
        val activity = controller.setup().get()

        // With every field empty, the refusal toast is compared with StringDecryptor output rather
        // than a resource.
        activity.btn_login2.performClick()
        assertEquals(StringDecryptor.decrypt("}yszz"), ShadowToast.getTextOfLatestToast())

        // Three digits are expected to be refused as too short for the phone search.
        activity.edt_phone.setText("123")
        activity.serachImg.performClick()
        assertEquals(StringDecryptor.decrypt("}yst|"), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun addContactNeedsAConnectionAndAValidEmail() {
        connectivityUnderItsHiddenName()
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager)
        val network = (app.getSystemService(Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager).activeNetworkInfo
        val controller = Robolectric.buildActivity(AddContact::class.java)
        Shadow.extract<ShadowContextImpl>(controller.get().baseContext)
            .setSystemService(StringDecryptor.decrypt("}{vuy"), app.getSystemService(Context.INPUT_METHOD_SERVICE))
        val activity = controller.setup().get()

        // With no active network the search is expected to open a dialog containing a positive_yes
        // view rather than toast.
        connectivity.setActiveNetworkInfo(null)
        activity.serachImg.performClick()
        assertEquals(true, ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.positive_yes) != null)

        // Restoring the saved NetworkInfo lets the search reach the email check; tab_email
        // switches it to the email field first.
        connectivity.setActiveNetworkInfo(network)
        activity.tab_email.performClick()
        activity.edt_email.setText("not-an-address")
        activity.serachImg.performClick()
        assertEquals(res(R.string.login_email_valid), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun eachServiceTileStartsTheCountdownForItsService() {
        val dashboard = DashboardFragment()
        val observer = SetupObserveObserver(dashboard, dashboard.DASHBOARD_VAL)
        val services = arrayListOf("guard", "recovery", "medical", "fire").map {
            // Every service gets the same StringDecryptor activeFlag, the same call used as the
            // success value at the end of this file.
            Data_service(serviceType = "$it-type", serviceId = "$it-id").apply { activeFlag = StringDecryptor.decrypt("u\u007fw{") }
        }.let { ArrayList(it) }
        // The fragment is never attached, so the preferences and the four labels the listeners use
        // are assigned by hand, tagged 0 to 3.
        dashboard.sharePref = prefs
        dashboard.gaurdTxt = TextView(app).apply { tag = 0 }
        dashboard.recoveryTxt = TextView(app).apply { tag = 1 }
        dashboard.medicalTxt = TextView(app).apply { tag = 2 }
        dashboard.fireTxt = TextView(app).apply { tag = 3 }

        val tiles = listOf(
            dashboard.LeftFrameClickListener(observer, services) to "guard",
            dashboard.RightFrameClickListener(observer, services) to "recovery",
            dashboard.TopFrameClickListener(observer, services) to "medical",
            dashboard.BottomFrameClickListener(observer, services) to "fire")
        for ((tile, name) in tiles) {
            // A null view is accepted by all four listeners.
            tile.onClick(null)
            // The listener hands startTimer the type and id behind the same hidden prefix.
            assertEquals(StringDecryptor.decrypt("}z{") + "$name-type", dashboard.mServiceType)
            // Each pass overwrites mServiceType and mServiceId, so they are checked right after
            // their own click.
            assertEquals(StringDecryptor.decrypt("}z{") + "$name-id", dashboard.mServiceId)
        }
    }

    @Test
    fun requestFilterAsksForARangeOfDates() {
        // create() only: laying the calendar out needs androidx.core:core-ktx, which is not on the class path.
        val activity = Robolectric.buildActivity(RequestFilterActivity::class.java).create().get()
        // getDate is the apply control; with no date selected it refuses with
        // str_validate_select_date.
        val apply = activity.findViewById<TextView>(R.id.getDate)
        apply.performClick()
        assertEquals(res(R.string.str_validate_select_date), ShadowToast.getTextOfLatestToast())

        // A single selected day is not a range: the second refusal is str_select_last_date, and
        // the activity stays open.
        activity.findViewById<com.applandeo.materialcalendarview.CalendarView>(R.id.calendarView)
            .selectedDates = listOf(java.util.Calendar.getInstance())
        apply.performClick()
        assertEquals(res(R.string.str_select_last_date), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun changePasswordRefusesAConfirmationThatDiffers() {
        val activity = Robolectric.buildActivity(Change_Password_Helpme::class.java).setup().get()
        activity.findViewById<EditText>(R.id.old_pw).setText("old-secret")
        activity.findViewById<EditText>(R.id.new_pw).setText("new-secret")
        // The confirmation differs by one trailing character, so the save is refused.
        activity.findViewById<EditText>(R.id.conf_new_pw).setText("new-secret2")
        activity.findViewById<TextView>(R.id.btn_save).performClick()
        assertEquals(res(R.string.tst_Please_Check_Your_Confirm_Password), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun changePasswordRefusesAConfirmationThatLacksTheTrailingSpace() {
        val activity = Robolectric.buildActivity(Change_Password_Helpme::class.java).setup().get()
        activity.findViewById<EditText>(R.id.old_pw).setText("old-secret")
        // The new password ends in a space and the confirmation does not; the refusal shows the
        // space takes part in the comparison.
        activity.findViewById<EditText>(R.id.new_pw).setText("new-secret ")
        activity.findViewById<EditText>(R.id.conf_new_pw).setText("new-secret")
        activity.findViewById<TextView>(R.id.btn_save).performClick()
        assertEquals(res(R.string.tst_Please_Check_Your_Confirm_Password), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun widgetUpdateAsksForTheMissingSignIn() {
        connectivityUnderItsHiddenName()
        val manager = shadowOf(AppWidgetManager.getInstance(app))
        val first = manager.createWidget(AppHelpmeWidget::class.java, R.layout.help_widget_layout)
        // With no user token stored, the first widget's loading text is one StringDecryptor
        // string.
        assertEquals(StringDecryptor.decrypt("}zvty"), manager.getViewFor(first).findViewById<TextView>(R.id.loading_txt).text.toString())

        // commit() writes synchronously, so the second widget's update already sees the token and
        // shows a different text.
        prefs.edit().putString(amber.getUSERTOKEN(), "app-token").commit()
        val second = manager.createWidget(AppHelpmeWidget::class.java, R.layout.help_widget_layout)
        assertEquals(StringDecryptor.decrypt("}zvtx"), manager.getViewFor(second).findViewById<TextView>(R.id.loading_txt).text.toString())
    }

    @Test
    fun requestDetailsOpensTheCommentRowForTheLastExtra() {
        connectivityUnderItsHiddenName()
        // Offline: online, setupModel stops at AmberUtils.getDeviceOffset's hidden date pattern.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager).setActiveNetworkInfo(null)
        // All four extras go under this one key, and Intent extras keep one value per key, so only
        // "req-42" is left when the activity reads it.
        val key = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        // The request list puts flag, tab, token and request id under one hidden key: the id wins,
        // so chatFlag is not the (empty) flag the list meant and the comment row stays shown.
        val intent = android.content.Intent(app, RequestDetailsActivity::class.java)
            .putExtra(key, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")).putExtra(key, "tab")
            .putExtra(key, "user-token").putExtra(key, "req-42")
        val activity = Robolectric.buildActivity(RequestDetailsActivity::class.java, intent).setup().get()
        assertEquals(android.view.View.VISIBLE, activity.findViewById<android.view.View>(R.id.sentlinear).visibility)
    }

    @Test
    fun aPushWhileRequestDetailsIsPausedShowsItsLoadingOnTheScreen() {
        connectivityUnderItsHiddenName()
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager).setActiveNetworkInfo(null)
        // setup().pause() leaves the activity paused, the state in which pushReceived is called.
        val activity = Robolectric.buildActivity(RequestDetailsActivity::class.java).setup().pause().get()
        // The reload goes on past the loading dialog to AmberUtils.getDeviceOffset's hidden date pattern.
        assertThrows(IllegalArgumentException::class.java) { activity.pushReceived(activity) }
        // The HUD was shown before the reload threw, so it is still showing.
        assertEquals(true, activity.mProgressHUD!!.isShowing)
    }

    @Test
    fun aContactsReplyThatIsNoSuccessStillEndsTheLoading() {
        // A bare FragmentActivity only hosts the progress HUD; the fragment is never attached.
        val host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val contacts = ContactFragment()
        contacts.mProgressHUD = ProgressHUD.show(host, "", true, false)
        // A default Data_contacts wrapped as SUCCESS carries no success flag from a server; the
        // observer is still expected to hide the HUD.
        val reply = Resource.success(Data_contacts())
        // contd holds the same reply the observer is handed.
        contacts.contd = androidx.lifecycle.MutableLiveData(reply)
        ContactsObserver(contacts, contacts.MYCONTACT_VAL).onChanged(reply)
        assertFalse(contacts.mProgressHUD!!.isShowing)
    }

    @Test
    fun aKeyRefreshReadBeforeItsReplyKeepsTheStoredKey() {
        val host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        // KENOFEND holds "key-1" before the refresh is observed; the assertion expects it
        // unchanged afterwards.
        prefs.edit().putString(amber.getKENOFEND(), "key-1").commit()
        // sharePref is set on RequestFragment itself, not on an instance, so the adapter reads it
        // without a fragment.
        RequestFragment.sharePref = prefs
        // The location-permission update (code 1) reads the refresh reply, which has not come yet.
        RequestFragment.ReqRecyleAdapter(host, ArrayList()).observeRefresh(1)
        assertEquals("key-1", prefs.getString(amber.getKENOFEND(), null))
    }

    @Test
    fun cancellingAnotherPersonsRequestShowsItsMessageOnTheReplyItObserves() {
        val host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val adapter = RequestFragment.ReqRecyleAdapter(host, ArrayList())
        // The observer is built for the CANCEL_OTHER_REQ_VAL case with the text to show; a
        // successful DataRequest_Action is expected to toast that text after the StringDecryptor
        // prefix.
        adapter.MyObserver<Any>("cancelled", adapter.CANCEL_OTHER_REQ_VAL)
            .onChanged(Resource.success(DataRequest_Action(success = StringDecryptor.decrypt("u\u007Fw{"))))
        assertEquals(StringDecryptor.decrypt("}z{") + "cancelled", ShadowToast.getTextOfLatestToast())
    }
}
