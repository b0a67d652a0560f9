/*
 * Covers where the launcher leads, the passcode and fingerprint locks, and two prompts
 * MainActivity raises, all under Robolectric. Several screens fetch system services under names
 * produced by q and cast the result. For those, the serving helper puts the real service under
 * that name on the activity's base context before setup runs onCreate. Intents are read with
 * nextStartedActivity, results are fed back with receiveResult, and dialogs are found as the
 * latest one Robolectric recorded.
 */
package com.torvenex.start

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import com.squareup.picasso.PicassoProvider
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.torvenex.MainActivity
import com.torvenex.R
import com.torvenex.SplashActivity
import com.torvenex.fingprint.FingerprintActivity
import com.torvenex.fingprint.PassCodeActivity
import com.torvenex.newwalk.NewWalkActivity
import com.torvenex.sub.AmberUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowPausedAsyncTask
import org.robolectric.shadows.ShadowToast

/** The launcher entry, the passcode lock and MainActivity's prompts. */
@RunWith(RobolectricTestRunner::class)
class StartFlowTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val amber = AmberUtils()
    private val prefs get() = app.getSharedPreferences(amber.getPreferenceName(), Context.MODE_PRIVATE)
    private fun q(s: String) = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(s)

    /** The screen asks for a system service by a hidden name and casts it; serve the real one under that name. */
    private fun <T : Activity> ActivityController<T>.serving(hiddenName: String, service: Any) = apply {
        Shadow.extract<ShadowContextImpl>(get().baseContext).setSystemService(hiddenName, service)
    }

    @Test
    fun launcherOpensSplashActivity() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
    }

    @Test
    fun passcodeLockWithNoCodeStoredTakesOneOnlyWhenEnteredTwiceAlike() {
        Robolectric.setupContentProvider(PicassoProvider::class.java) // PassCodeActivity builds a HelpMeSettings, whose Picasso.get() needs it
        // SplashActivity opens the lock this way when the passcode flag is on.
        val intent = Intent(app, PassCodeActivity::class.java).putExtra(q("}{s{z"), q("}{s{\u007f")).putExtra(q("urpt"), q("}{szz"))
        val controller = Robolectric.buildActivity(PassCodeActivity::class.java, intent)
        // Both the layout inflater and the input method service are looked up by encoded name on
        // this screen.
        val lock = controller.serving(q("urs{"), LayoutInflater.from(controller.get()))
            .serving(q("}{vuy"), app.getSystemService(Context.INPUT_METHOD_SERVICE)).setup().get()
        val pin = lock.findViewById<EditText>(R.id.pin_hidden_edittext)

        // With no code stored, the eight digits are read as a code and its repeat. Here 1234 and
        // 5678 differ, so nothing is saved and nothing opens.
        pin.setText("12345678")
        assertEquals(app.getString(R.string.str_Passcode_Mismatch), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(lock).nextStartedActivity)

        // 4321 twice agrees, so the four-digit code is stored and the main screen opens.
        pin.setText("43214321")
        assertEquals(app.getString(R.string.str_passcode_added), ShadowToast.getTextOfLatestToast())
        assertEquals("4321", prefs.getString(amber.getGOTPASSCODE(), null))
        assertEquals(MainActivity::class.java.name, shadowOf(lock).nextStartedActivity.component!!.className)
    }

    @Test
    fun fingerprintLockOnADeviceWithoutTheFingerprintServiceGoesOnToTheMainScreen() {
        // The fingerprint service, asked for by a hidden name, is missing here as on a device
        // without the hardware; the keyguard is served under its hidden name.
        val lock = Robolectric.buildActivity(FingerprintActivity::class.java)
            .serving(q("}{p\u007f|"), app.getSystemService(Context.KEYGUARD_SERVICE)).setup().get()
        // The missing service does not block the user: the lock opens the main screen at once.
        assertEquals(MainActivity::class.java.name, shadowOf(lock).nextStartedActivity.component!!.className)
    }

    @Test
    fun parkingShieldLockWithoutASensorAsksForTheDeviceCredentialFirst() {
        // The parking shield opens the lock for a result; no fingerprint sensor is found here.
        prefs.edit().putBoolean(amber.getFINGFLAG(), false).commit()
        // With the flag off and the keyguard reporting a secure device, the lock falls back to the
        // device credential prompt.
        val keyguard = app.getSystemService(KeyguardManager::class.java)
        shadowOf(keyguard).setIsDeviceSecure(true)
        val intent = Intent(app, FingerprintActivity::class.java).putExtra(q("}{s{z"), q("}{v}\u007f"))
        val lock = Robolectric.buildActivity(FingerprintActivity::class.java, intent).serving(q("}{p\u007f|"), keyguard).setup().get()
        // The lock waits for the prompt's answer instead of finishing.
        assertFalse(lock.isFinishing)
        val prompt = shadowOf(lock).nextStartedActivityForResult
        assertEquals(FingerprintActivity.REQUEST_PWD_PROMPT, prompt.requestCode)

        // A successful credential check is passed back as this activity's own RESULT_OK before it
        // finishes.
        shadowOf(lock).receiveResult(prompt.intent, Activity.RESULT_OK, null)
        assertEquals(Activity.RESULT_OK, shadowOf(lock).resultCode)
        assertTrue(lock.isFinishing)
    }

    @Test
    fun expiredSessionLogsOutToTheWalkthrough() {
        // Tasks run in step, so the session check completes during setup and its dialog is already
        // up.
        ShadowPausedAsyncTask.overrideExecutor { it.run() }
        // No stored VERSION_UPDATE: MainActivity takes the session as expired.
        val main = Robolectric.buildActivity(MainActivity::class.java)
            .serving(q(""), app.getSystemService(Context.KEYGUARD_SERVICE)).setup().get()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(app.getString(R.string.str_session_expired), shadowOf(dialog).message.toString())

        // Accepting the dialog starts the logout, and its result lands once the looper is idled.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(NewWalkActivity::class.java.name, next.component!!.className)
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(main.isFinishing)
    }

    @Test
    fun forceUpdatePromptOpensTheUpdateUrl() {
        // Only the constructor runs, because get() without setup() skips onCreate, and the prompt
        // is called directly.
        val main = Robolectric.buildActivity(MainActivity::class.java).get()
        // ForceUpdateChecker calls this when the stored version is behind.
        main.onUpdateNeeded("https://example.test/update")
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.update).performClick()

        val opened = shadowOf(main).nextStartedActivity
        assertEquals(Uri.parse("https://example.test/update"), opened.data)
        // NEW_TASK is set on the view intent that opens the link.
        assertTrue(opened.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }
}
