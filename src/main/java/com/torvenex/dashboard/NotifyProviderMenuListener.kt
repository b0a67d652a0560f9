/*
 * Handles a pick from a list dialog: index 0 starts an intent addressed to circle.str_sos, with
 * the SOS message and current coordinates in an extra. Any other index either shows a stored
 * recovery-status toast or opens a confirmation dialog. All state comes from the
 * Activity_Emergency_Circle passed in. Every non-zero path ends in hideFab, and the action, URI
 * prefix, extra key and text fragments are decrypted with StringDecryptor at call time.
 */
package com.torvenex.dashboard

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.widget.Toast
import com.torvenex.R
import com.telnenor.security.StringDecryptor
import org.json.JSONException

class NotifyProviderMenuListener(val circle: Activity_Emergency_Circle) : DialogInterface.OnClickListener {
    // The confirm, cancel and key listeners of its provider dialog reach the circle under this name.
    val activity: Activity_Emergency_Circle get() = circle

    override fun onClick(dialogInterface: DialogInterface, item: Int) {

        if (item == 0) {
            val calldeIntent = Intent(StringDecryptor.decrypt("usrt"))
            // The URI is a decrypted prefix with circle.str_sos appended unchanged.
            calldeIntent.data = Uri.parse(StringDecryptor.decrypt("}{w\u007fz") + circle.str_sos)
            // The coordinates appear twice, each as latitude, comma, longitude; latitude 12.5 and
            // longitude 77.1 give "12.5,77.1" in both places between decrypted fragments.
            calldeIntent.putExtra(
                StringDecryptor.decrypt("}{w\u007f~"),
                circle.SOSMessage + StringDecryptor.decrypt("}{w\u007fy") + circle.latitude + "," + circle.longitude + StringDecryptor.decrypt(
                    "}{w\u007fx"
                ) + circle.latitude + "," + circle.longitude + StringDecryptor.decrypt("}{w\u007f\u007f")
            )
            circle.startActivity(calldeIntent)
        } else {
            // The settings!! call throws if the preferences are null. A missing status key falls
            // back to the decrypted default, and only a match with the second decrypted value
            // shows the toast.
            if (circle.settings!!.getString(
                    circle.mAmberUtils.SOSRecoveryStatus,
                    StringDecryptor.decrypt("}z{")
                ) == StringDecryptor.decrypt("uyr\u007f")
            ) {
                Toast.makeText(
                    circle.applicationContext,
                    circle.settings!!.getString(circle.mAmberUtils.SOSRecoveryStatusTxt, StringDecryptor.decrypt("}z{")),
                    Toast.LENGTH_SHORT
                )
                    .show()
                circle.hideFab()
            } else {
                val builder = AlertDialog.Builder(circle)
                builder.setMessage(circle.resources.getString(R.string.str_Are_you_provider))
                builder.setPositiveButton(
                    circle.resources.getString(R.string.str_Confirm),
                    object : DialogInterface.OnClickListener {
                        override fun onClick(dialogInterface: DialogInterface, whichButton: Int) {
                            try {
                                // A JSONException from ftn_notify is swallowed, so hideFab below
                                // runs on confirm either way.
                                circle.ftn_notify(
                                    StringDecryptor.decrypt("}z{"),
                                    circle.mAmberUtils.SMSNOTIFY,
                                    StringDecryptor.decrypt("~|v~")
                                )
                            } catch (e: JSONException) {

                            }
                            circle.hideFab()
                        }
                    })
                builder.setNegativeButton(
                    circle.resources.getString(R.string.str_Cancel),
                    object : DialogInterface.OnClickListener {
                        override fun onClick(dialogInterface: DialogInterface, whichButton: Int) {
                            circle.hideFab()
                        }
                    })
                val alert = builder.create()
                alert.show()
                // Once the dialog is made non-cancelable, Back and outside touches no longer
                // dismiss it, so its two buttons close it.
                alert.setCancelable(false)
                alert.setOnKeyListener(object : DialogInterface.OnKeyListener {
                    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
                        // 4 is KeyEvent.KEYCODE_BACK; the action is not checked, so hideFab runs
                        // on press and on release. Returning false leaves the key unconsumed.
                        if (keyCode == 4) {
                            circle.hideFab()
                        }
                        return false
                    }
                })
            }
        }
    }
}

// The provider dialog's listeners take this handler.
typealias MenuActionHandler = NotifyProviderMenuListener
