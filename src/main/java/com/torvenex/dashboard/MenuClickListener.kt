/*
 * Handles a pick from a dialog list. Index 0 builds an intent that carries a composed message and
 * is addressed with activity.str_sos, then starts it. Any other index checks the stored recovery
 * status. On a match it shows the stored status text and finishes at once. Otherwise it opens a
 * confirm dialog that calls ftn_notify. Every outcome of the non-zero branch, whether confirm,
 * cancel or back, ends in activity.finish(). The index 0 branch leaves the activity open.
 */
package com.torvenex.dashboard

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.widget.Toast
import com.torvenex.R
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import org.json.JSONException

internal class MenuClickListener(private val outer: EmergencyCircleItemClickListener) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (which == 0) {
            var intent: Intent
            intent = Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usrt"))
            // The data Uri is a prefix string returned by ic901dmpd6mavaekekqhjnmqm7 with str_sos
            // appended after it.
            intent.data = Uri.parse(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w\u007fz") + outer.activity.str_sos)
            var message = outer.activity.SOSMessage + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w\u007fy")
            // The coordinates are added twice, each time as "latitude,longitude" followed by a
            // different separator string. For example, 12.5 and 77.1 give "12.5,77.1" in both
            // places.
            message += outer.activity.latitude.toString() + "," + outer.activity.longitude + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                "}{w\u007fx"
            )
            message += outer.activity.latitude.toString() + "," + outer.activity.longitude + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                "}{w\u007f\u007f"
            )
            // The whole message travels as one string extra.
            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w\u007f~"), message)
            outer.activity.startActivity(intent)
        } else {
            // The status is read with a fallback value as the second argument. Only an exact match
            // with the compared string takes the toast-and-finish path, and no dialog appears.
            if (outer.activity.settings!!.getString(
                    outer.activity.mAmberUtils.sosRecoveryStatus,
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                ) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")
            ) {
                Toast.makeText(
                    outer.activity.applicationContext,
                    outer.activity.settings!!.getString(
                        outer.activity.mAmberUtils.sosRecoveryStatusTxt,
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                    ),
                    1000
                ).show()
                outer.activity.finish()
            } else {
                val builder =
                    AlertDialog.Builder(outer.activity)
                builder.setMessage(outer.activity.getResources().getString(R.string.str_Are_you_provider))
                builder.setPositiveButton(
                    outer.activity.getResources().getString(R.string.str_Confirm),
                    DialogInterface.OnClickListener { dialog, which ->
                        try {
                            // A JSONException from ftn_notify is caught so the finish call below
                            // still runs.
                            outer.activity.ftn_notify(
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),
                                outer.activity.mAmberUtils.sMSNOTIFY,
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~|v~")
                            )
                        } catch (e: JSONException) {
                        }
                        outer.activity.finish()
                    })
                builder.setNegativeButton(
                    outer.activity.getResources().getString(R.string.str_Cancel),
                    DialogInterface.OnClickListener { dialog, which -> outer.activity.finish() })
                val alert = builder.create()
                alert.show()
                // With cancel disabled, back does not dismiss the dialog. The key listener below
                // is the only way back closes the activity.
                alert.setCancelable(false)
                alert.setOnKeyListener { dialog, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        outer.activity.finish()
                    }
                    // Returning false leaves the key event unconsumed.
                    false
                }
            }
        }
    }
}
