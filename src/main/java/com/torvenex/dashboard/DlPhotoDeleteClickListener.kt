/*
 * Handles a tap on the delete control of the photo in img_driver_licence_photo. It logs the tap,
 * then shows a confirmation dialog. On OK it blanks str_dl_url, puts back the placeholder drawable
 * and hides del_img_dl. When the form also holds an incident ID and a stored image URL, it starts
 * AwsDlImageDeleteTask for that URL. Cancel leaves everything unchanged.
 */
package com.torvenex.dashboard

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import com.torvenex.R
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

internal class DlPhotoDeleteClickListener(
    private val activity: Activity_Incident_Form
) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.mAmberUtils.Logcats(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{ty{"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{{}")
        )
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
        // Because the dialog is non-cancelable, back press or an outside touch cannot dismiss it,
        // so the user must choose OK or Cancel.
        builder.setCancelable(false)
        builder.setTitle(activity.resources.getString(R.string.str_Delete))
        builder.setMessage(activity.resources.getString(R.string.str_Are_you_sure_inc_photo))
        builder.setPositiveButton(
            activity.resources.getString(R.string.str_Ok_sm),
            DialogInterface.OnClickListener { dialog, id ->
                activity.str_dl_url = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                activity.img_driver_licence_photo!!.setImageResource(R.drawable.driver_license)
                activity.del_img_dl!!.visibility = View.GONE
                // The remote delete needs both a non-empty IncidentID and a non-empty
                // str_dl_img_url; if either is empty, only the on-screen photo is reset.
                if (activity.IncidentID.length != 0 && activity.str_dl_img_url.length != 0) {
                    // The split result goes into the activity-wide video_url_delete field, which
                    // VlPhotoDeleteClickListener also overwrites. dropLastWhile removes trailing
                    // empty pieces, and index 1 (the second piece) is passed to the task together
                    // with the full URL.
                    activity.video_url_delete = activity.str_dl_img_url.split(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wzx").toRegex()
                    ).dropLastWhile { it.isEmpty() }.toTypedArray()
                    activity.AwsDlImageDeleteTask(
                        activity.video_url_delete[1],
                        activity.str_dl_img_url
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
