/*
 * Reacts to a list-dialog choice made on an Activity_Emergency_Circle. Index 0 sends an intent to
 * the circle's str_sos target, carrying the SOS message plus the latitude and longitude. Other
 * indexes read a recovery status from the circle's settings and either toast its stored text or
 * ask for confirmation before calling ftn_notify. The non-zero paths all finish with hideFab, and
 * every literal passes through StringDecryptor.decrypt first.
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

internal class NotifyProviderMenuListener2(val circle: Activity_Emergency_Circle) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, item: Int) {

        if (item == 0) {
            val calldeIntent = Intent(StringDecryptor.decrypt("usrt"))
            calldeIntent.data = Uri.parse(StringDecryptor.decrypt("}{w\u007fz") + circle.str_sos)
            // The extra joins SOSMessage, three decrypted fragments and two copies of
            // "latitude,longitude"; for -33.9 and 18.4 each copy reads "-33.9,18.4".
            calldeIntent.putExtra(
                StringDecryptor.decrypt("}{w\u007f~"),
                circle.SOSMessage + StringDecryptor.decrypt("}{w\u007fy") + circle.latitude + "," + circle.longitude + StringDecryptor.decrypt(
                    "}{w\u007fx"
                ) + circle.latitude + "," + circle.longitude + StringDecryptor.decrypt("}{w\u007f\u007f")
            )
            circle.startActivity(calldeIntent)
        } else {
            // The comparison is plain string equality. A null settings object throws before it
            // runs, and a missing key yields the decrypted default rather than null.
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
                                // Parse failures inside ftn_notify end in the empty catch, so the
                                // confirm button still hides the fab.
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
                // Making the dialog non-cancelable keeps Back from closing it, leaving Confirm or
                // Cancel as the ways out.
                alert.setCancelable(false)
                alert.setOnKeyListener(object : DialogInterface.OnKeyListener {
                    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
                        // This is the Back key code. hideFab fires for both the down and the up
                        // event, and returning false lets normal handling continue.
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
