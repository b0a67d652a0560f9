package com.torvenex.start

import android.view.View
import android.widget.EditText
import com.torvenex.R
import com.torvenex.signup.Activity_Login
import com.torvenex.signup.ForgotPassword
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The sign-in and forgot-password screens: the checks each runs before it sends anything. */
@RunWith(RobolectricTestRunner::class)
class SignupScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun loginChecksEmailThenPasswordAndLinksToForgotPassword() {
        val login = Robolectric.buildActivity(Activity_Login::class.java).setup().get()
        val send = login.findViewById<View>(R.id.btn_login)

        send.performClick()
        assertEquals(app.getString(R.string.login_email), ShadowToast.getTextOfLatestToast())
        login.findViewById<EditText>(R.id.edt_email).setText("driver@example")
        send.performClick()
        assertEquals(app.getString(R.string.login_email_valid), ShadowToast.getTextOfLatestToast())
        login.findViewById<EditText>(R.id.edt_email).setText("driver@example.com")
        send.performClick()
        assertEquals(app.getString(R.string.login_pwd), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(login).nextStartedActivity)

        login.findViewById<View>(R.id.txt_forgot_password).performClick()
        assertEquals(ForgotPassword::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
    }

    @Test
    fun forgotPasswordAsksForAValidEmail() {
        val screen = Robolectric.buildActivity(ForgotPassword::class.java).setup().get()
        screen.findViewById<View>(R.id.btn_submit).performClick()
        assertEquals(app.getString(R.string.forgot_email), ShadowToast.getTextOfLatestToast())
        screen.findViewById<EditText>(R.id.edt_email).setText("not-an-email")
        screen.findViewById<View>(R.id.btn_submit).performClick()
        assertEquals(app.getString(R.string.forgot_email_valid), ShadowToast.getTextOfLatestToast())
    }
}
