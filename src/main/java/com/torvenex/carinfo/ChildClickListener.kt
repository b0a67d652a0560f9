/*
 * Handles taps on a child row of the repair list, using the adapter's deleteStatus flag to pick
 * one of two paths. In delete mode it shows a confirmation dialog that cannot be dismissed by
 * tapping outside. Its confirm button is a ChildClickDeleteListener that holds this listener, the
 * row view and both positions, so it can reach the activity later. Otherwise it copies five fields
 * of the tapped child's map into an Intent and opens Activity_ViewRepair.
 */
package com.torvenex.carinfo

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.ExpandableListView
import com.torvenex.R
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class ChildClickListener(val activity: Activity_RepairList) : ExpandableListView.OnChildClickListener {
    override fun onChildClick(parent: ExpandableListView, v: View, groupPosition: Int, childPosition: Int, id: Long): Boolean {
        // The flag is read on every tap, so turning delete mode on or off takes effect on the next
        // tap.
        if (activity.listAdapter.deleteStatus) {
            AlertDialog.Builder(activity).apply {
                setCancelable(false)
                setTitle(activity.resources.getString(R.string.str_Delete))
                setMessage(activity.resources.getString(R.string.str_Are_you_sure_you_service))
                setPositiveButton(activity.resources.getString(R.string.str_Ok_sm),ChildClickDeleteListener(this@ChildClickListener, v, groupPosition, childPosition))
                        .setNegativeButton(activity.resources.getString(R.string.str_Cancel), ChildClickCancelListener())
                create().show()
            }
        } else {
            // Each extra below is stored under the same decoded key used to read it from the child
            // map, so the receiving screen can look it up by that key.
            val i = Intent(activity, Activity_ViewRepair::class.java).apply {
                // Starts the activity in a new task
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}}t"), activity.listAdapter.getChild(groupPosition, childPosition)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}}t")])
                putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{ztr"), activity.listAdapter.getChild(groupPosition, childPosition)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{ztr")])
                putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{|\u007f"), activity.listAdapter.getChild(groupPosition, childPosition)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{|\u007f")])
                putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xz"), activity.listAdapter.getChild(groupPosition, childPosition)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xz")])
                putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xt{z"), activity.listAdapter.getChild(groupPosition, childPosition)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xt{z")])
            }
            activity.startActivity(i)
        }
        // Returning false tells the list view that the click was not fully handled here.
        return false
    }
}
