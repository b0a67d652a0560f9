/*
 * Opens the activity's circle menu with animation. It looks up the CircleMenu view by id only
 * while circleMenu is still null, and keeps the result there.
 */
package com.torvenex.dashboard

import android.view.View

import com.torvenex.R
import com.imangazaliev.circlemenu.CircleMenu

internal class MenuButtonClickRunnable(private val listener: EmergencyCircleMenuListener) : Runnable {
    override fun run() {
        val activity = listener.activity
        if (activity.circleMenu == null) {
            activity.circleMenu = activity.findViewById<View>(R.id.circleMenu) as CircleMenu
        }
        activity.circleMenu!!.open(true)
    }
}
