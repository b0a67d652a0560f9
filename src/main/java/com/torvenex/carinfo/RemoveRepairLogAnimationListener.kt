/*
 * Runs after the row-removal animation of a RemoveRepairLogTask and updates the list data to
 * match. It resets the row color first, then removes either the whole group header or only the
 * child, and refreshes the adapter.
 */
package com.torvenex.carinfo

import android.graphics.Color
import android.view.animation.Animation
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class RemoveRepairLogAnimationListener(val task: Activity_RepairList.RemoveRepairLogTask) : Animation.AnimationListener {

    override fun onAnimationEnd(animation: Animation) {
        task.selView.setBackgroundColor(Color.WHITE)
        // The first test only passes when the count is exactly 1. For example, a group with 1
        // child loses its header, while a group with 3 children keeps it.
        if (task.activity.listAdapter.getChildrenCount(task.grpPos) > 0 && task.activity.listAdapter.getChildrenCount(task.grpPos) == 1) {
            task.activity.listDataHeader.removeAt(task.grpPos)
            task.activity.listAdapter.notifyDataSetChanged()
        } else if (task.activity.listAdapter.getChildrenCount(task.grpPos) > 0) {
            // The group's key is read from its header map, and the child at childPos is removed
            // from that key's list.
            task.activity.listChildData[task.activity.listDataHeader[task.grpPos][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urr~")]]!!.removeAt(task.childPos)
            task.activity.listAdapter.notifyDataSetChanged()
        }
    }

    override fun onAnimationRepeat(animation: Animation) {
    }

    override fun onAnimationStart(animation: Animation) {
    }

}
