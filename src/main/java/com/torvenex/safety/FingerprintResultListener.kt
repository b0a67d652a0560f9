/*
 * Click handler that checks for fingerprint hardware and a secure lock screen, then saves an hours
 * value in the activity's preferences and launches FingerprintActivity with request code 5. With
 * no hardware it shows a toast and still goes on to the saving step. With no secure keyguard it
 * shows a toast, starts an activity with request code 0 and returns.
 */
package com.torvenex.safety

import android.app.Dialog
import android.app.KeyguardManager
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.Toast

import androidx.core.hardware.fingerprint.FingerprintManagerCompat

import com.torvenex.R
import com.torvenex.fingprint.FingerprintActivity
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class FingerprintResultListener(
    private val activity: Activity_ConNight,
    private val keyguardManager: KeyguardManager?,
    private val edtPassword: EditText,
    private val dialog: Dialog,
    private val data: Intent?
) :
    View.OnClickListener {

    override fun onClick(v: View) {
        val fingerprintManager = FingerprintManagerCompat.from(activity)
        if (!fingerprintManager.isHardwareDetected) {
            Toast.makeText(
                activity.applicationContext,
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xvyr"),
                Toast.LENGTH_LONG
            ).show()
        } else if (!keyguardManager!!.isKeyguardSecure) {
            Toast.makeText(
                activity.applicationContext,
                activity.resources.getString(R.string.str_Please_enable_your_touch_Id_in_settings),
                Toast.LENGTH_LONG
            ).show()
            activity.startActivityForResult(Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vxr")), 0)
            return
        }
        if (edtPassword.text.toString().length >= 0) {
            dialog.dismiss()
            val editor = activity.settings!!.edit()
            // The same key both reads the hours extra from data and passes activity.Hours on to
            // FingerprintActivity.
            val hoursKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyv\u007f")
            // An empty extra stores 0, and any other value goes through Integer.parseInt, so "12"
            // stores 12.
            editor.putInt(
                activity.mAmberUtils.SHIELDPARKINGHOURS,
                data!!.getStringExtra(hoursKey).let { if (it?.length == 0) 0 else Integer.parseInt(it) }
            )

            // commit() writes synchronously, so the value is stored before the next activity is
            // launched.
            editor.commit()
            val intent = Intent(activity.applicationContext, FingerprintActivity::class.java)

            intent.putExtra(
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{s{z"),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v}\u007f")
            )
            intent.putExtra(
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v}~"),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|")
            )
            intent.putExtra(hoursKey, activity.Hours)
            // Request code 5 lets the activity's result handling tell this launch apart from the
            // request code 0 launch above.
            activity.startActivityForResult(intent, 5)
        } else {
            Toast.makeText(
                activity.applicationContext,
                activity.resources.getString(R.string.login_pwd),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
