/*
 * Tests built on two helpers. certificate() fills Installation_certificate's intent with every
 * extra the screen reads, and settingsScreen() registers a system service before Activity_Settings
 * is created. The certificate tests check the label texts, the three detail sections that open one
 * at a time, and the export dialog's email checks. The settings tests check which screen each row
 * starts, and that a fleet account gets an alert instead of the profile screen. Hidden literals
 * are decoded through h.
 */
package com.torvenex.menu

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.telnenor.security.StringDecryptor
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.torvenex.R
import com.torvenex.fingprint.PassCodeConfirmActivity
import com.torvenex.sub.AmberUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The vehicle's installation certificate (opened by Fragment_Cars) and the settings screen (opened from the drawer). */
@RunWith(RobolectricTestRunner::class)
class MenuScreensTest {
    private val amber = AmberUtils()
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences(amber.getPreferenceName(), Context.MODE_PRIVATE)
    /**
     * Decodes a literal; used both for extra names and for the expected prefixes and placeholders.
     */
    private fun h(s: String) = StringDecryptor.decrypt(s)

    /**
     * The extras Fragment_Cars passes from the certificate answer, under the same (undecoded) names: a field the
     * answer lacks comes as hasStringForKey's default (so the install date is not converted), the phone as empty.
     */
    private fun certificate(): Installation_certificate {
        val intent = Intent(app, Installation_certificate::class.java)
        // Every listed name first gets the same decoded default, so each extra the screen reads is
        // present.
        listOf("zx", "}{u||", "}y{ux", "usz\u007f", "}y{u\u007f", "}y{u~", "}zq{z", "}y{u}", "}zpts", "}zptr", "}zpu{",
            "uywu", "}y{u|", "us{{", "urr~", "}y{us", "}y{ur", "}xr|{", "}xr|z", "}{u}}", "us{u", "urr|", "}xr|y",
            "uxp|", "}xr|x", "}xr|\u007f", "}xr|~", "}xr|}", "}{wuy", "}xr||").forEach { intent.putExtra(h(it), h("}z{")) }
        // putExtra under a name already set replaces the default: the phone becomes empty, and the
        // name, contact, company and VIN get readable text.
        intent.putExtra(h("usz\u007f"), "").putExtra(h("zx"), "Ana Ruiz").putExtra(h("}{u||"), "Ana").putExtra(h("}y{ux"), "Fleet Co")
            .putExtra(h("}xr|{"), "1HGCM82633A004352")
        // setup() runs onCreate, which reads these extras and fills the labels.
        return Robolectric.buildActivity(Installation_certificate::class.java, intent).setup().get()
    }

    @Test
    fun certificateShowsTheVehicleDetailsAndOneSectionAtATime() {
        val activity = certificate()
        // A local helper that reads a label's current text by view id.
        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
        // Each detail label is the decoded h("}z{") prefix followed by the value from the intent.
        assertEquals(h("}z{") + "Ana Ruiz", text(R.id.ins_nameTxt))
        // The client label joins the contact and the company with another decoded separator.
        assertEquals(h("}z{") + "Ana" + h("~yuy") + "Fleet Co", text(R.id.ins_clientTxt))
        assertEquals(h("}z{") + "1HGCM82633A004352", text(R.id.ins_vinTxt))
        // a detail the answer left empty shows the placeholder
        assertEquals(h("}z{") + h("}yw{z"), text(R.id.ins_phoneTxt))

        // The three detail sections, in the same order as their headers f1, f2 and f3.
        val sections = listOf(R.id.l1_details, R.id.l2_details, R.id.l3_details).map { activity.findViewById<View>(it) }
        // All sections start collapsed.
        assertTrue(sections.all { it.visibility == View.GONE })
        // Tapping f2 opens only the second section.
        activity.findViewById<View>(R.id.f2).performClick()
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), sections.map { it.visibility })
        // Tapping f3 closes the open second section as it opens the third, so at most one section
        // is visible.
        activity.findViewById<View>(R.id.f3).performClick()
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), sections.map { it.visibility })
    }

    @Test
    fun certificateExportRefusesAMissingOrMalformedEmail() {
        val activity = certificate()
        // The export button opens a dialog; it is the latest dialog, so the lookup below finds its
        // fields.
        activity.findViewById<View>(R.id.txt_export).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val email = dialog.findViewById<EditText>(R.id.export_email_edt)
        val export = dialog.findViewById<View>(R.id.export_btn)

        // With the field empty, the missing-email message is shown.
        export.performClick()
        assertEquals(h("}z{") + activity.getString(R.string.login_email), ShadowToast.getTextOfLatestToast())
        // A text with no domain after the @ fails the format check, which has its own message.
        email.setText("ana.ruiz@")
        export.performClick()
        assertEquals(h("}z{") + activity.getString(R.string.login_email_valid), ShadowToast.getTextOfLatestToast())
        // Neither refusal closes the dialog, so the user can correct the address.
        assertTrue(dialog.isShowing)
    }

    private fun settingsScreen(): Activity_Settings {
        // The controller is only built here, not yet created, so the service can be registered
        // before onCreate asks for it.
        val controller = Robolectric.buildActivity(Activity_Settings::class.java)
        // The screen asks for the keyguard service by a hidden name; the real service is served under that name.
        Shadow.extract<ShadowContextImpl>(controller.get().baseContext).setSystemService(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p\u007f|"), app.getSystemService(Context.KEYGUARD_SERVICE))
        // setup() runs the lifecycle only after the keyguard service is reachable under the
        // decoded name.
        return controller.setup().get()
    }

    @Test
    fun settingsRowsOpenTheirScreens() {
        val activity = settingsScreen()
        // The language row starts Activity_Language.
        activity.findViewById<View>(R.id.tv_lang_settings).performClick()
        // shadowOf(activity).nextStartedActivity pops the intent, so the next check sees only the
        // intent from the touch ID row.
        assertEquals(Activity_Language::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // no fingerprint hardware: touch ID falls back to the passcode
        activity.findViewById<View>(R.id.tv_touch_id_settings).performClick()
        assertEquals(PassCodeConfirmActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aFleetAccountGetsTheFleetMessageInsteadOfTheProfile() {
        // The fleet type has to be stored before the screen is built.
        prefs.edit().putString(amber.FLEETTYPE, h("}{{y}")).commit()
        val activity = settingsScreen()

        activity.findViewById<View>(R.id.tv_profile_settings).performClick()

        // Null means the profile row started no activity.
        assertNull(shadowOf(activity).nextStartedActivity)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        // The alert's message matches whatever FLEETMSG holds in the preference file at this
        // point.
        assertEquals(prefs.getString(amber.FLEETMSG, null), shadowOf(dialog).message.toString())
    }
}
