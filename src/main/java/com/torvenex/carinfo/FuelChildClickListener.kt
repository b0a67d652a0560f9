/*
 * Handles taps on children of the fuel list. If the stored FLEETTYPE setting equals a fixed value,
 * it only shows mAmberUtils.customdialog. Otherwise, while the adapter's deleteStatus flag is set,
 * it asks for confirmation, and on OK runs RemoveRepairLogTask for the tapped row.
 */
package com.torvenex.carinfo

import android.app.AlertDialog
import android.graphics.Color
import android.view.View
import android.widget.ExpandableListView
import com.torvenex.R
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class FuelChildClickListener(private val activity: Activity_FuelList
) : ExpandableListView.OnChildClickListener {

    override fun onChildClick(
        parent: ExpandableListView, v: View, groupPosition: Int, childPosition: Int, id: Long
    ): Boolean {

        // settings is force-unwrapped, so a null settings throws here. The second argument to
        // getString is the value used when FLEETTYPE is absent.
        if (activity.settings!!.getString(activity.mAmberUtils.FLEETTYPE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{y}")) {
            activity.mAmberUtils.customdialog(activity.settings!!, activity)
        }
        else {
            // While deleteStatus is false, a tap in this branch shows nothing and changes nothing.
            if (activity.listAdapter.deleteStatus) {
                val alertDialog: AlertDialog.Builder = AlertDialog.Builder(activity)
                // Because the dialog cannot be cancelled, it closes only through the OK or Cancel
                // button.
                alertDialog.setCancelable(false)

                // Setting Dialog Title
                alertDialog.setTitle(
                    activity.resources.getString(
                        R.string.str_Delete
                    )
                )

                // Setting Dialog Message
                alertDialog.setMessage(
                    activity.resources.getString(
                        R.string.str_Are_you_sure_you
                    )
                )

                // On pressing OK button
                alertDialog.setPositiveButton(
                    activity.resources.getString(R.string.str_Ok_sm)
                ) { dialog, which ->
                    v.setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xz|{")))
                    // Clearing the flag means that a later tap fails the check above and opens no
                    // second delete dialog.
                    activity.listAdapter.deleteStatus = false
                    activity.finish()
                    // The task is built with the tapped view, which RemoveAnimationListener later
                    // reads back as selView and resets to white.
                    val delTask: Activity_FuelList.RemoveRepairLogTask =
                        activity.RemoveRepairLogTask(
                            v
                        )
                    // Three strings are passed: one value read from the child entry, then the
                    // group and child positions as text.
                    delTask.execute(
                        activity.listAdapter.getChild(
                            groupPosition,
                            childPosition
                        )[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}}t")] as String?,
                        groupPosition.toString(), childPosition.toString()
                    )
                }

                // on pressing cancel button
                alertDialog.setNegativeButton(
                    activity.resources.getString(
                        R.string.str_Cancel
                    )
                ) { _, _ -> }

                // Showing Alert Message
                alertDialog.create().show()
            }
        }
        // Returning false reports the click as not consumed on every path, including after the
        // dialog is shown.
        return false
    }

}
