/*
 * Opens the activity's circle menu with animation. On first use it looks the menu up by
 * R.id.circleMenu and caches it in activity.circleMenu, so later runs skip the lookup.
 */
package com.torvenex.dashboard

import android.view.View
import com.torvenex.R
import com.imangazaliev.circlemenu.CircleMenu

internal class OpenCircleMenuRunnable2(private val outer: EmergencyCircleItemClickListener) :
    Runnable {
    override fun run() {
        if (outer.activity.circleMenu == null) {
            outer.activity.circleMenu = outer.activity.findViewById<View>(R.id.circleMenu) as CircleMenu
            outer.activity.circleMenu!!.open(true)
        } else {
            outer.activity.circleMenu!!.open(true)
        }
    }
}
