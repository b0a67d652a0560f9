/*
 * Handles the result of a fingerprint scan and turns a successful match into a preference change
 * or a screen change, chosen by the fromActivity tag. startAuth must be called first: it checks a
 * permission and starts the scan with this object as the callback. Error, help and failure
 * callbacks write their text into the hosting activity's errorText view. The success callback
 * reads the shared preferences named by AmberUtils, compares fromActivity against several decoded
 * tags, then commits flags, finishes the activity or starts another one.
 */
package com.torvenex.fingprint

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.os.CancellationSignal
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import com.torvenex.R
import com.torvenex.helpme.ui.MainActivity
import com.torvenex.sub.AmberUtils
import com.telnenor.security.StringDecryptor

class FingerprintHandler(private val context: Context, internal var fromActivity: String) :
    FingerprintManager.AuthenticationCallback() {


    val mAmberUtils: AmberUtils = AmberUtils()
    /**
     * Assigned only in onAuthenticationSucceeded, so reading it before a successful scan would
     * throw.
     */
    private lateinit var settings: SharedPreferences


    fun startAuth(manager: FingerprintManager, cryptoObject: FingerprintManager.CryptoObject) {
        // A new signal is made on each call and not kept, so nothing outside this method can
        // cancel the scan.
        val mCancellationSignal = CancellationSignal()
        if (ActivityCompat.checkSelfPermission(
                context,
                StringDecryptor.decrypt("}{v~|")
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            // Without the permission the method returns quietly, so no scan runs and no callback
            // fires.
            return
        }
        // A null handler means callbacks arrive on the main looper, which lets update touch views
        // directly.
        manager.authenticate(cryptoObject, mCancellationSignal, 0, this, null)
    }

    override fun onAuthenticationError(errMsgId: Int, errString: CharSequence) {
        // The system error text is placed between two decoded strings.
        update(StringDecryptor.decrypt("}{vy\u007f") + errString + StringDecryptor.decrypt("}{vy~"))
    }

    override fun onAuthenticationHelp(
        helpMsgId: Int,
        helpString: CharSequence
    ) {
        update(StringDecryptor.decrypt("}{vys") + helpString)
    }

    override fun onAuthenticationFailed() {
        // A rejected finger does not end the scan, so the user can try again.
        update(StringDecryptor.decrypt("}{vy}"))
    }

    override fun onAuthenticationSucceeded(
        result: FingerprintManager.AuthenticationResult
    ) {

        settings = context.getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
        val editor = settings.edit()
        // Tests only whether the key exists, not its value, so a stored false still counts as
        // present.
        val isChecked = settings.all.containsKey(mAmberUtils.getFINGFLAG())

        if (isChecked) {
            if (fromActivity == StringDecryptor.decrypt("}{v}z")) {

                // Flips the stored value: true becomes false and false becomes true.
                editor.putBoolean(mAmberUtils.getFINGFLAG(), !settings.getBoolean(mAmberUtils.getFINGFLAG(), false))
                // commit writes synchronously, so the read below sees the flipped value.
                editor.commit()
                (context as Activity).finish()

                // The toast shows the new state, for example Enabled after false was flipped to
                // true.
                if (settings.getBoolean(mAmberUtils.getFINGFLAG(), true)) {
                    Toast.makeText(context.applicationContext, context.resources.getString(R.string.str_Touch_Id_Enabled), Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(context.applicationContext, context.resources.getString(R.string.str_Touch_Id_Disabled), Toast.LENGTH_SHORT).show()
                }
            } else if (fromActivity == StringDecryptor.decrypt("}{v}y")) {

                // Both flags are cleared together in one commit.
                editor.putBoolean(mAmberUtils.getFINGFLAG(), false)
                editor.putBoolean(mAmberUtils.getPASSFLAG(), false)
                editor.commit()
                (context as Activity).finish()
                Toast.makeText(context.applicationContext, context.resources.getString(R.string.str_Touch_Id_Disabled), Toast.LENGTH_SHORT).show()

            } else if (fromActivity == StringDecryptor.decrypt("}{v}x")) {

                editor.putBoolean(mAmberUtils.getSHIELDTOUCHFLAG(), true)
                editor.commit()
                (context as Activity).finish()
                if (settings.getBoolean(mAmberUtils.getSHIELDTOUCHFLAG(), true)) {

                    editor.putBoolean(mAmberUtils.getSHIELDTOUCHFLAG(), true)
                } else {

                    editor.putBoolean(mAmberUtils.getSHIELDTOUCHFLAG(), false)

                }
            } else if (fromActivity == StringDecryptor.decrypt("}{v}\u007f")) {

                editor.putBoolean(mAmberUtils.getSHIELDPARKINGFLAG(), true)
                editor.commit()
                // The caller receives RESULT_OK with an empty Intent.
                val result = Intent()
                (context as Activity).setResult(Activity.RESULT_OK, result)
                (context as Activity).finish()

            } else if (fromActivity == StringDecryptor.decrypt("}{szz")) {

                mAmberUtils.Logcats(StringDecryptor.decrypt("ussy"), StringDecryptor.decrypt("}{vyr"))
                mAmberUtils.Logcats(StringDecryptor.decrypt("~~vz"), StringDecryptor.decrypt("}{vz{"))

                // Opens the MainActivity from the helpme.ui package and finishes this activity.
                val spashIntent = Intent(context, MainActivity::class.java)
                context.startActivity(spashIntent)
                (context as Activity).finish()
            } else {

                // Opens com.torvenex.MainActivity, a different class, and leaves this activity
                // running.
                val spashIntent = Intent(context, com.torvenex.MainActivity::class.java)
                context.startActivity(spashIntent)
            }

        } else {

            // On the first success, when no flag is stored yet, fingerprint is turned on.
            editor.putBoolean(mAmberUtils.getFINGFLAG(), true)
            editor.commit()
            (context as Activity).finish()
        }
    }

    private fun update(s: String) {
        // Requires the context to be an Activity whose layout has errorText as a TextView.
        val textView = (context as Activity).findViewById<View>(R.id.errorText) as TextView
        textView.text = s
    }
}
