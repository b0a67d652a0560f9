/*
 * Acts on the choice made in the SOS method list. Index 0 starts an activity with an intent built
 * from the activity's str_sos, plus an extra holding its SOS message followed by the current
 * coordinates. Any other index first checks a stored recovery status: one value shows a toast with
 * stored text, and anything else asks for confirmation, where confirming calls ftn_notify and then
 * finishes the activity.
 */
package com.torvenex.dashboard

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.torvenex.R
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import org.json.JSONException

class SosOptionClickListener(private val parent: SosMethodClickListener) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, item: Int) {
        // Only index 0 takes the message path; every other index, including 1, goes to the
        // provider path.
        if (item == 0) {
            val intent = Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usrt"))
            val data = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w\u007fz") + parent.activity.str_sos
            intent.setData(Uri.parse(data))
            // String concatenation builds a new value, so the activity's SOSMessage itself stays
            // unchanged.
            var message = parent.activity.SOSMessage

            // The same latitude,longitude pair is inserted twice; latitude 12.5 and longitude 77.1
            // give 12.5,77.1 in both places.
            message += (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w\u007fy")
                    + parent.activity.latitude + "," + parent.activity.longitude +
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w\u007fx")
                    + parent.activity.latitude + "," + parent.activity.longitude +
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w\u007f\u007f"))
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w\u007f~"), message)
            parent.activity.startActivity(intent)
        } else {
            // If the key was never stored, the default passed here is compared instead.
            val SOSRecoveryStatus = parent.activity.settings!!.getString(parent.activity.mAmberUtils.SOSRecoveryStatus, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

            if (SOSRecoveryStatus == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                Toast.makeText(parent.activity.getApplicationContext(),
                    parent.activity.settings!!
                        .getString(parent.activity.mAmberUtils.SOSRecoveryStatusTxt, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")),
                    1000)
                    .show()
            } else {
                val transitionDialog = AlertDialog.Builder(parent.activity)
                transitionDialog.setMessage(parent.activity.resources.getString(R.string.str_Are_you_provider))
                transitionDialog.setPositiveButton(parent.activity.resources.getString(R.string.str_Confirm),
                    object : DialogInterface.OnClickListener {
                        override fun onClick(dialogInterface: DialogInterface?, i: Int) {
                            // A JSONException from ftn_notify is dropped, so the activity finishes
                            // whether or not ftn_notify completed.
                            try {
                                parent.activity.ftn_notify(
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),
                                    parent.activity.mAmberUtils.SMSNOTIFY,
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~|v~")
                                )
                            } catch (e: JSONException) {
                            }
                            parent.activity.finish()
                        }
                    }
                )
                // Cancel only closes the dialog; the activity stays open and ftn_notify is not
                // called.
                transitionDialog.setNegativeButton(parent.activity.resources.getString(R.string.cancel),
                    NoOpDialogClickListener()
                )
                transitionDialog.create().show()
            }
        }
    }
}
