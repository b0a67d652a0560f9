/*
 * Runs after the removal animation of a RemoveRepairLogTask ends. It resets the selected view to
 * white and then removes the deleted row from the activity's list data. The task's group and child
 * positions pick the row, and notifyDataSetChanged refreshes the list afterwards.
 */
package com.torvenex.carinfo

import android.graphics.Color
import android.view.animation.Animation
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

internal class RemoveAnimationListener(private val task: Activity_FuelList.RemoveRepairLogTask) :
    Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation) {
        task.selView.setBackgroundColor(Color.WHITE)

        val headercount = task.activity.listAdapter.getChildrenCount(task.grpPos)

        if (headercount > 0)
        {
            val groupcount = task.activity.listAdapter.getChildrenCount(task.grpPos)

            //get the remaining childs in parent group . If childern count is one while delete the one child the delete the header also otherwise remove child in arraylist
            if (groupcount > 0 && groupcount==1)
            {
                task.activity.listDataHeader.removeAt(task.grpPos)
                task.activity.listAdapter.notifyDataSetChanged()
            }
            else if (groupcount > 0)
            {
                // The child list is looked up by a value read from the header. The cast is
                // unchecked, and !! throws if no list is stored under that key.
                @Suppress("UNCHECKED_CAST")
                (task.activity.listChildData[task.activity.listDataHeader[task.grpPos][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xtzx")]]
                        as java.util.ArrayList<Any>?)!!.removeAt(task.childPos)


                task.activity.listAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Only the end of the animation matters, so the start and repeat callbacks are left empty.
     */
    override fun onAnimationRepeat(animation: Animation) {}
    override fun onAnimationStart(animation: Animation) {}
}
