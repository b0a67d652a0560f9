/*
 * Confirms deletion of one repair log entry from the delete dialog: it recolors the tapped row,
 * ends delete mode and starts the activity's removal task.
 */
package com.torvenex.carinfo

import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class ChildClickDeleteListener(val listener: ChildClickListener, val v: View, val groupPosition: Int, val childPosition: Int) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        v.setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xz|{")))
        // Clearing this flag makes the next child tap in ChildClickListener open the detail screen
        // again instead of asking to delete.
        listener.activity.listAdapter.deleteStatus = false
        // The task gets the child's value under a decoded key, plus the group and child positions
        // as strings.
        listener.activity.RemoveRepairLogTask(v).execute(listener.activity.listAdapter.getChild(groupPosition, childPosition)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}}t")], groupPosition.toString(), childPosition.toString())
    }
}
