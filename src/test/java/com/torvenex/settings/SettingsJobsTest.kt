/*
 * Covers the single-step settings jobs: name, password and email checks, theme choice, the
 * reminder receiver and the phone verification prompt. Extra keys and expected values come from
 * StringDecryptor.decrypt at run time, and messages come from the app's string resources. Results
 * are read through activity shadows: result code, result intent, started activities and services,
 * and toasts.
 */
package com.torvenex.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.telnenor.security.StringDecryptor
import com.torvenex.MainActivity
import com.torvenex.R
import com.torvenex.remainder.MyAlarmService
import com.torvenex.remainder.MyReceiver
import com.torvenex.sub.AmberUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    private val amber = AmberUtils()
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences(amber.getPreferenceName(), Context.MODE_PRIVATE)
    private fun res(id: Int) = app.resources.getString(id)

    @Test
    fun changeNameHandsBackTheTypedName() {
        // The boolean flag and the current name go in as extras; on return, only the typed name is
        // checked.
        val intent = Intent(app, ChangeName::class.java)
            .putExtra(StringDecryptor.decrypt("}ytu}"), true)
            .putExtra(StringDecryptor.decrypt("}zstr"), "Ann Lee")
        val activity = Robolectric.buildActivity(ChangeName::class.java, intent).setup().get()
        activity.findViewById<EditText>(R.id.edt_change_name).setText("Ann Marie Lee")
        activity.findViewById<TextView>(R.id.tv_update).performClick()

        // RESULT_OK comes back with the new name under the same key it arrived on, and then the
        // screen finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("Ann Marie Lee", shadowOf(activity).resultIntent.getStringExtra(StringDecryptor.decrypt("}zstr")))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun changeNameRefusesABlankName() {
        val activity = Robolectric.buildActivity(ChangeName::class.java, Intent(app, ChangeName::class.java)).setup().get()
        // Three spaces are refused just like an empty field, so the name is trimmed before the
        // emptiness test.
        activity.findViewById<EditText>(R.id.edt_change_name).setText("   ")
        activity.findViewById<TextView>(R.id.tv_update).performClick()

        assertEquals(res(R.string.tst_Please_Enter_a_User_Name), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun changePasswordChecksEachFieldInTurn() {
        val activity = Robolectric.buildActivity(ChangePassword::class.java).setup().get()
        val update = activity.findViewById<TextView>(R.id.tv_update)
        // With every field empty, the old password is the one reported first.
        update.performClick()
        assertEquals(res(R.string.tst_Please_Enter_a_Old_Password), ShadowToast.getTextOfLatestToast())

        activity.findViewById<EditText>(R.id.edt_old_password).setText("old-secret")
        activity.findViewById<EditText>(R.id.edt_new_password).setText("new-secret")
        // The new and confirm passwords differ only by a trailing 2, so the mismatch message
        // appears once the earlier fields pass.
        activity.findViewById<EditText>(R.id.edt_confirm_password).setText("new-secret2")
        update.performClick()
        assertEquals(res(R.string.tst_Please_Check_Your_Confirm_Password), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun changeEmailRefusesAMalformedAddress() {
        val intent = Intent(app, ChangeEmail::class.java).putExtra(StringDecryptor.decrypt("~|qt"), "ann@example.com")
        val activity = Robolectric.buildActivity(ChangeEmail::class.java, intent).setup().get()
        // The value has no @ and no domain, so the format check refuses it and the valid-email
        // message is shown.
        activity.findViewById<EditText>(R.id.edt_change_name).setText("not-an-address")
        activity.findViewById<TextView>(R.id.tv_update).performClick()
        assertEquals(res(R.string.signup_email_valid), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun pickedThemeIsPreviewedAndSavedOnApply() {
        val setTheme = Robolectric.buildActivity(SetTheme::class.java).setup().get()
        // Green is chosen first, and next then opens the preview screen.
        setTheme.findViewById<TextView>(R.id.tvTheme_green).performClick()
        setTheme.findViewById<TextView>(R.id.txt_next).performClick()
        val preview = shadowOf(setTheme).nextStartedActivity
        assertEquals(Preview_Theme::class.java.name, preview.component!!.className)

        // The preview is built from the very intent SetTheme started, so the choice reaches it
        // only through that intent.
        val previewTheme = Robolectric.buildActivity(Preview_Theme::class.java, preview).setup().get()
        previewTheme.findViewById<TextView>(R.id.txt_next).performClick()

        // The stored position is the decrypted prefix followed by 2, the position the green choice
        // saves in this run.
        assertEquals(StringDecryptor.decrypt("}z{") + 2, prefs.getString(amber.getTHEME_POSITION(), null))
        assertEquals(MainActivity::class.java.name, shadowOf(previewTheme).nextStartedActivity.component!!.className)
    }

    @Test
    fun reminderAlarmStartsTheAlarmServiceWithItsMessage() {
        val alarm = Intent(app, MyReceiver::class.java)
            .putExtra(StringDecryptor.decrypt("uszu"), "Service the car")
            .putExtra(StringDecryptor.decrypt("}}t"), "42")
        // onReceive is called directly with the application context; no broadcast is sent.
        MyReceiver().onReceive(app, alarm)

        // nextStartedService returns the intent passed to startService, so both extras can be
        // checked as carried over.
        val service = shadowOf(app).nextStartedService
        assertEquals(MyAlarmService::class.java.name, service.component!!.className)
        assertEquals("Service the car", service.getStringExtra(StringDecryptor.decrypt("uszu")))
        assertEquals("42", service.getStringExtra(StringDecryptor.decrypt("}}t")))
    }

    @Test
    fun phoneVerificationAsksFirstThenStartsTheRequest() {
        val activity = Robolectric.buildActivity(ProfileSettings::class.java).setup().get()
        // Creating the screen registers it in a static holder, so other code can reach the same
        // instance.
        assertEquals(activity, ProfileSettings.MyClass.getInstance())
        activity.findViewById<TextView>(R.id.txt_verify_phone).performClick()

        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        // Choosing yes sets the two request type fields and closes the dialog.
        dialog.findViewById<TextView>(R.id.tv_yes).performClick()

        assertEquals(StringDecryptor.decrypt("}yt}x"), activity.type)
        assertEquals(StringDecryptor.decrypt("}yuxr"), activity.typeVerify)
        assertFalse(dialog.isShowing)
    }
}
