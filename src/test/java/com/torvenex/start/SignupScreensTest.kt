/*
 * Drives the sign-in, password-reset, signup, help and walkthrough screens under Robolectric and
 * checks which message each form shows before it would send anything. Every test runs AsyncTasks
 * on the test thread, set up in @Before, and a task's result reaches the screen when the main
 * looper is idled. Toast and dialog checks read Robolectric's record of the latest one shown, so
 * each assertion only speaks for the click just before it. Started intents are read with
 * nextStartedActivity, which removes each one as it is read, so a null afterwards means nothing
 * further was started.
 */
package com.torvenex.start

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.torvenex.R
import com.torvenex.newwalk.NewWalkActivity
import com.torvenex.signup.Activity_HelpScreen
import com.torvenex.signup.Activity_IndexScreen
import com.torvenex.signup.Activity_Login
import com.torvenex.signup.Activity_Signup
import com.torvenex.signup.ChangePasswordForce
import com.torvenex.signup.ForgotPassword
import com.torvenex.sub.AmberUtils
import com.torvenex.utils.serveConnectivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPausedAsyncTask
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The signup screens: the checks each runs before it sends anything, and what it does on local input. */
@RunWith(RobolectricTestRunner::class)
class SignupScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val amber = AmberUtils()
    /**
     * The same preferences file the screens use, named by AmberUtils, so a test can seed the
     * stored token or read it back.
     */
    private val prefs get() = app.getSharedPreferences(amber.getPreferenceName(), Context.MODE_PRIVATE)
    /**
     * Turns an encoded literal into the string the app uses, through the same call the screens
     * make. The tests never spell those strings out.
     */
    private fun q(s: String) = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(s)
    private fun text(id: Int) = app.getString(id)

    // The server tasks run in step with the test; their hidden URLs fail, so each ends on its failure path.
    @Before
    fun tasksInStep() = ShadowPausedAsyncTask.overrideExecutor { it.run() }

    @Test
    fun loginChecksEmailThenPasswordThenSendsOrAsksForAConnection() {
        // Offline, so a form that passes every check ends on the no-connection alert rather than
        // on a request.
        serveConnectivity(online = false)
        val login = Robolectric.buildActivity(Activity_Login::class.java).setup().get()
        val send = login.findViewById<View>(R.id.btn_login)

        send.performClick()
        assertEquals(text(R.string.login_email), ShadowToast.getTextOfLatestToast())
        // An address with no domain suffix fails the format check, and that check comes before the
        // password check.
        login.findViewById<EditText>(R.id.edt_email).setText("driver@example")
        send.performClick()
        assertEquals(text(R.string.login_email_valid), ShadowToast.getTextOfLatestToast())
        login.findViewById<EditText>(R.id.edt_email).setText("driver@example.com")
        send.performClick()
        assertEquals(text(R.string.login_pwd), ShadowToast.getTextOfLatestToast())
        // The input checks only toast; none of them opens a dialog.
        assertNull(ShadowDialog.getLatestDialog())

        login.findViewById<EditText>(R.id.edt_password).setText("secret")
        send.performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing) // the no-connection alert
        // The alert stops the flow on this screen, and no activity is started.
        assertNull(shadowOf(login).nextStartedActivity)

        // The link depends on neither the form nor the connection; it opens the reset screen
        // straight away.
        login.findViewById<View>(R.id.txt_forgot_password).performClick()
        assertEquals(ForgotPassword::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
    }

    @Test
    fun forgotPasswordAsksForAValidEmailThenSends() {
        serveConnectivity(online = false)
        val screen = Robolectric.buildActivity(ForgotPassword::class.java).setup().get()
        screen.findViewById<View>(R.id.btn_submit).performClick()
        assertEquals(text(R.string.forgot_email), ShadowToast.getTextOfLatestToast())
        screen.findViewById<EditText>(R.id.edt_email).setText("not-an-email")
        screen.findViewById<View>(R.id.btn_submit).performClick()
        assertEquals(text(R.string.forgot_email_valid), ShadowToast.getTextOfLatestToast())
        assertNull(ShadowDialog.getLatestDialog())

        screen.findViewById<EditText>(R.id.edt_email).setText("driver@example.com")
        screen.findViewById<View>(R.id.btn_submit).performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing) // the no-connection alert
        assertTrue(!screen.isFinishing)
    }

    @Test
    fun signupChecksEachFieldUpToTheServerFedQuestions() {
        val controller = Robolectric.buildActivity(Activity_Signup::class.java)
        // The service must be served before setup(), because setup runs onCreate, where the screen
        // asks for it under the name q returns.
        Shadow.extract<ShadowContextImpl>(controller.get().baseContext)
            .setSystemService(q("}{vuy"), app.getSystemService(Context.INPUT_METHOD_SERVICE))
        val signup = controller.setup().get()
        val send = signup.findViewById<View>(R.id.btn_signup)

        send.performClick()
        assertEquals(text(R.string.signup_fullname), ShadowToast.getTextOfLatestToast())
        signup.findViewById<EditText>(R.id.edt_fullname).setText("Ana Driver")
        signup.findViewById<EditText>(R.id.edt_email).setText("ana@example.com")
        signup.findViewById<EditText>(R.id.edt_mobile).setText("5551234")
        signup.findViewById<EditText>(R.id.edt_password).setText("secret")
        // With name, email, mobile and password filled, the country is the next check to fail.
        send.performClick()
        assertEquals(text(R.string.signup_country_name), ShadowToast.getTextOfLatestToast())

        // The country list holds the prompt and Other when the server list can't load; Other takes a typed name.
        val country = signup.findViewById<Spinner>(R.id.dropdown_country)
        assertEquals(text(R.string.str_Other_signup), country.adapter.getItem(country.adapter.count - 1))
        // Selects without animation, then idles so any selection callback the spinner posts has
        // run before the name is typed.
        country.setSelection(country.adapter.count - 1, false)
        shadowOf(Looper.getMainLooper()).idle()
        signup.findViewById<EditText>(R.id.edt_txt_other).setText("Chile")
        send.performClick()
        // The security questions come only from the server, so the first one stays unpicked.
        assertEquals(text(R.string.str_security_qn1_toast), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun forcedPasswordChangeNeedsMatchingPasswordsBeforeItSends() {
        val screen = Robolectric.buildActivity(ChangePasswordForce::class.java).setup().get()
        val update = screen.findViewById<View>(R.id.tv_update)
        // An empty new password is rejected first, then an empty confirmation, then a confirmation
        // that differs: "newpas" is one letter short of "newpass".
        update.performClick()
        assertEquals(text(R.string.tst_Please_Enter_a_New_Password), ShadowToast.getTextOfLatestToast())
        screen.findViewById<EditText>(R.id.edt_new_password).setText("newpass")
        update.performClick()
        assertEquals(text(R.string.tst_Please_Enter_a_Confirm_Password), ShadowToast.getTextOfLatestToast())
        screen.findViewById<EditText>(R.id.edt_confirm_password).setText("newpas")
        update.performClick()
        assertEquals(text(R.string.tst_Please_Check_Your_Confirm_Password), ShadowToast.getTextOfLatestToast())

        screen.findViewById<EditText>(R.id.edt_confirm_password).setText("newpass")
        // Matching passwords pass every check and the change request is sent. Idling lets its
        // result reach the screen.
        update.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The request fails here, so the task shows the failure's reason, not its unset error, and no logout follows.
        assertNotEquals(q("}z{"), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun forcedLogoutThatFailsAfterThePasswordChangeSaysSo() {
        val screen = Robolectric.buildActivity(ChangePasswordForce::class.java).setup().get()
        // Runs once the new password is taken; the logout request fails here.
        screen.GetLogoutTask().execute()
        // Idle so the task's result, handed back through the main looper, is shown before the
        // toast is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(text(R.string.tst_Logout_error), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun helpScreenTakesAnInterruptedPermissionRequest() {
        val help = Robolectric.buildActivity(Activity_HelpScreen::class.java).setup().get()
        // An interrupted request comes back with no permissions and no results.
        help.onRequestPermissionsResult(120, arrayOf(), IntArray(0))
        // No toast and no finish: an empty result is treated as neither a grant nor a refusal.
        assertNull(ShadowToast.getTextOfLatestToast())
        assertTrue(!help.isFinishing)
    }

    @Test
    fun indexScreenSkippedInItsLastPauseOpensTheNextScreenOnce() {
        val index = Robolectric.buildActivity(Activity_IndexScreen::class.java).setup().get()
        // Slide 9 has slid in by 32 s; the screen would leave on its own at 34 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(33))
        assertEquals(8, index.SlideCount_m)
        index.findViewById<View>(R.id.skipTxt).performClick()
        assertEquals(Activity_HelpScreen::class.java.name, shadowOf(index).nextStartedActivity.component!!.className)
        // Three more seconds carries the clock past 34 s, when the screen would leave by itself.
        // The first intent was consumed above, so null here shows the timer started nothing more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertNull(shadowOf(index).nextStartedActivity)
    }

    @Test
    fun helpScreenLogoutClearsTheSessionAndReturnsToTheWalkthrough() {
        prefs.edit().putString(amber.getUSERTOKEN(), "user-1").commit()
        // SplashActivity opens it without extras.
        val help = Robolectric.buildActivity(Activity_HelpScreen::class.java).setup().get()
        help.findViewById<View>(R.id.txt_logout_hlpscrn).performClick()

        // The logout writes the value from q over the stored token, and the test checks for that
        // value rather than for a missing key.
        assertEquals(q("}z{"), prefs.getString(amber.getUSERTOKEN(), null))
        val next = shadowOf(help).nextStartedActivity
        assertEquals(NewWalkActivity::class.java.name, next.component!!.className)
        // CLEAR_TASK asks for the existing task to be cleared as the walkthrough starts, and the
        // help screen also finishes itself.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(help.isFinishing)
    }
}
