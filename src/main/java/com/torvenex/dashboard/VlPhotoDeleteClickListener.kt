/*
 * Handles a tap on the delete control of the photo in img_vl_details_photo, using the same dialog
 * flow as the licence photo listener. On OK it blanks str_vl_url, restores the driver_license
 * placeholder and hides del_img_vl. When an incident ID and a stored str_vl_img_url both exist, it
 * also runs AwsVlImageDeleteTask. Cancel does nothing.
 */
package com.torvenex.dashboard

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import com.torvenex.R
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

internal class VlPhotoDeleteClickListener(
    private val activity: Activity_Incident_Form
) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.mAmberUtils.Logcats(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{ty{"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{z}x")
        )
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
        // Dismissal is disabled, so only the OK or Cancel buttons can close this dialog.
        builder.setCancelable(false)
        builder.setTitle(activity.resources.getString(R.string.str_Delete))
        builder.setMessage(activity.resources.getString(R.string.str_Are_you_sure_inc_photo))
        builder.setPositiveButton(
            activity.resources.getString(R.string.str_Ok_sm),
            DialogInterface.OnClickListener { dialog, id ->
                activity.str_vl_url = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                activity.img_vl_details_photo!!.setImageResource(R.drawable.driver_license)
                activity.del_img_vl!!.visibility = View.GONE
                // Both strings must be non-empty for the remote delete. An unsaved incident or a
                // photo with no stored URL only gets its view reset.
                if (activity.IncidentID.length != 0 && activity.str_vl_img_url.length != 0) {
                    // This reuses the activity's shared video_url_delete field. The second piece
                    // of the split URL, plus the URL itself, goes to the delete task.
                    activity.video_url_delete = activity.str_vl_img_url.split(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wzx").toRegex()
                    ).dropLastWhile { it.isEmpty() }.toTypedArray()
                    activity.AwsVlImageDeleteTask(
                        activity.video_url_delete[1],
                        activity.str_vl_img_url
                    ).execute()
                }
            }).setNegativeButton(
            activity.resources.getString(R.string.str_Cancel),
            DialogInterface.OnClickListener { dialog, id -> })
        // Create the AlertDialog object and show it
        val alertDialog = builder.create()
        alertDialog.show()
    }
}
