/*
 * Asks for confirmation, then removes the incident form's video. On OK it clears
 * final_compress_video_url, blanks img_img1 and hides llt_video_ur on Activity_Incident_Form. It
 * starts AwsVideoDeleteTask for the stored file only when both IncidentID and str_vid_url are
 * non-empty. Cancel changes nothing.
 */
package com.torvenex.dashboard

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View

import com.torvenex.R
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class VideoDeleteClickListener(private val activity: Activity_Incident_Form) : View.OnClickListener {
    override fun onClick(v: View) {
        val alt_bld = AlertDialog.Builder(activity)
        // Because the dialog cannot be cancelled, it closes only through OK or Cancel.
        alt_bld.setCancelable(false)
        alt_bld.setTitle(activity.getResources().getString(R.string.str_Delete))
        alt_bld.setMessage(activity.getResources().getString(R.string.str_Are_you_sure_inc_photo))
        alt_bld.setPositiveButton(activity.getResources().getString(R.string.str_Ok_sm), object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, id: Int) {
                activity.final_compress_video_url = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                activity.img_img1!!.setImageBitmap(null)
                activity.llt_video_ur!!.setVisibility(View.GONE)
                if (activity.IncidentID.length != 0 && activity.str_vid_url.length != 0) {
                    // The pieces are stored on the activity as video_url_delete. Element 1 goes to
                    // the task, so str_vid_url must split into at least two pieces after trailing
                    // empty ones are dropped.
                    activity.video_url_delete = activity.str_vid_url.split(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("").toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    activity.AwsVideoDeleteTask(activity.video_url_delete[1], activity.str_vid_url).execute()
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
