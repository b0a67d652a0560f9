/*
 * Dispatches a selection from a list dialog. Item 0 builds an intent whose data is a decrypted
 * prefix plus circle.str_sos, and whose extra holds the SOS text with the coordinates twice. Any
 * other item checks the stored SOS recovery status: a matching status toasts its saved message,
 * and anything else asks for confirmation before ftn_notify runs. Each non-zero outcome calls
 * hideFab on the circle.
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

internal class NotifyProviderMenuListener3(val circle: Activity_Emergency_Circle) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, item: Int) {

        if (item == 0) {
            val calldeIntent = Intent(StringDecryptor.decrypt("usrt"))
            calldeIntent.data = Uri.parse(StringDecryptor.decrypt("}{w\u007fz") + circle.str_sos)
            // With latitude 0.0 and longitude 0.0, both coordinate spots in the extra read
            // "0.0,0.0".
            calldeIntent.putExtra(
                StringDecryptor.decrypt("}{w\u007f~"),
                circle.SOSMessage + StringDecryptor.decrypt("}{w\u007fy") + circle.latitude + "," + circle.longitude + StringDecryptor.decrypt(
                    "}{w\u007fx"
                ) + circle.latitude + "," + circle.longitude + StringDecryptor.decrypt("}{w\u007f\u007f")
            )
            circle.startActivity(calldeIntent)
        } else {
            // The settings!! call fails fast on null preferences. An absent key compares its
            // decrypted default against the decrypted match value.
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
                                // A JSONException from ftn_notify is ignored, and hideFab follows
                                // regardless.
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
                // Non-cancelable means Back and outside touches leave the dialog open, so only its
                // buttons dismiss it.
                alert.setCancelable(false)
                alert.setOnKeyListener(object : DialogInterface.OnKeyListener {
                    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
                        // Key code 4 is Back. The listener ignores the event action, so both press
                        // and release call hideFab, and false keeps the event unconsumed.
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
