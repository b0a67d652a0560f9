/*
 * Removes one entry from the ImageAdapter's IMAGE_URLS list after the user confirms in a
 * non-cancelable dialog. Each listener is bound to one fixed list position. On OK it checks a
 * string extra on the hosting activity's intent. If the extra equals one specific value and the
 * URL contains the split pattern, it starts AwsImageDeleteTask with the URL's second piece, the
 * full URL and the position, then logs the pieces. Every other case drops the entry locally and
 * refreshes imageAdapterEdit.
 */
package com.torvenex.dashboard

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import com.torvenex.R
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

internal class IncidentImageDeleteClickListener(
    private val adapter: Activity_Incident_Form.ImageAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The dialog is built on the clicked view's root context, while its strings come from the
        // adapter's activity resources.
        val context = v.rootView.context
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        builder.setCancelable(false)
        builder.setTitle(adapter.activity.getResources().getString(R.string.str_Delete))
        builder.setMessage(adapter.activity.getResources().getString(R.string.str_Are_you_sure_inc_photo))
        builder.setPositiveButton(
            adapter.activity.getResources().getString(R.string.str_Ok_sm),
            object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, id: Int) {
                        // A missing extra makes the null check fail, and so does a different value
                        // under the string equality test. Both cases fall through to the
                        // local-only removal at the bottom.
                        if (adapter.activity.getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{s{z")) != null && adapter.activity.getIntent()
                                .getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{s{z")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{tuz")
                        ) {
                            adapter.activity.mAmberUtils.Logcats(
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{{{") + adapter.IMAGE_URLS[position])
                            // Only URLs containing the separator are deleted remotely. A matching
                            // URL without it is simply dropped from the list.
                            if (adapter.IMAGE_URLS[position].contains(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wzx"))) {
                                // The pieces are stored on the adapter's image_url_delete field,
                                // which the log call below reads again.
                                adapter.image_url_delete = adapter.IMAGE_URLS[position].split(
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wzx").toRegex()
                                ).dropLastWhile { it.isEmpty() }
                                    .toTypedArray()
                                // This branch does not remove the entry from IMAGE_URLS; instead
                                // the position is passed to the task along with the URL.
                                adapter.activity.AwsImageDeleteTask(
                                    adapter.image_url_delete!![1],
                                    adapter.IMAGE_URLS[position], position
                                ).execute()
                                adapter.activity.mAmberUtils.Logcats(
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{{\u007f"),
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{{y") + adapter.image_url_delete!![0] + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                                        "}{{{x"
                                    ) + adapter.image_url_delete!![1]
                                )
                            } else {
                                // removeAt shifts every later URL down one index. The notify call
                                // on imageAdapterEdit is what brings the shown list back in line
                                // with IMAGE_URLS.
                                adapter.IMAGE_URLS.removeAt(position)
                                adapter.activity.imageAdapterEdit.notifyDataSetChanged()
                            }
                        } else {
                            // This is the same local removal, used when the intent extra is absent
                            // or holds another value.
                            adapter.IMAGE_URLS.removeAt(position)
                            adapter.activity.imageAdapterEdit.notifyDataSetChanged()
                        }
                }
            }).setNegativeButton(
            adapter.activity.resources.getString(R.string.str_Cancel),
            DialogInterface.OnClickListener { dialog, id -> })
        // Create the AlertDialog object and show it
        val alertDialog = builder.create()
        alertDialog.show()
    }
}
