/*
 * Confirms and removes the witness attachment on Activity_Incident_Form. On OK it restores
 * attachement_witnes_icon in img_witness_attach, hides del_witness_attach and logs the current
 * length of str_witness_url. When both IncidentID and str_witness_url are non-empty, it splits the
 * URL and hands one piece to AwsWitnessDeleteTask. Cancel changes nothing.
 */
package com.torvenex.dashboard

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View

import com.torvenex.R
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class WitnessDeleteClickListener(private val activity: Activity_Incident_Form) : View.OnClickListener {
    override fun onClick(v: View) {
        val alt_bld = AlertDialog.Builder(activity)
        // Because the dialog cannot be cancelled, only OK or Cancel closes it.
        alt_bld.setCancelable(false)
        alt_bld.setTitle(activity.getResources().getString(R.string.str_Delete))
        alt_bld.setMessage(activity.getResources().getString(R.string.str_Are_you_sure_inc_photo))
        alt_bld.setPositiveButton(activity.getResources().getString(R.string.str_Ok_sm), object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, id: Int) {
                activity.img_witness_attach!!.setImageResource(R.drawable.attachement_witnes_icon)
                activity.del_witness_attach!!.setVisibility(View.GONE)
                // This runs before the check, so every confirmed delete is logged, including when
                // the length is 0 and no task starts.
                activity.mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + activity.str_witness_url.length)
                if (activity.IncidentID.length != 0 && activity.str_witness_url.length != 0) {
                    val delt_aw_file = activity.str_witness_url.split(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("").toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    activity.mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + delt_aw_file)
                    // Index 1 needs at least two pieces after trailing empty strings are dropped.
                    // The task gets only that piece, whereas the video task also receives the full
                    // URL.
                    activity.AwsWitnessDeleteTask(delt_aw_file[1]).execute()
                }
            }
        }).setNegativeButton(activity.getResources().getString(R.string.str_Cancel), object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {

            }
        })
        val alrt = alt_bld.create()
        alrt.show()
    }
}
