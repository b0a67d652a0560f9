/*
 * Opens the activity's circle menu. While the activity's field is still null it first looks the
 * menu up by R.id.circleMenu and caches it there, so later runs reuse that view.
 */
package com.torvenex.dashboard

import android.view.View

import com.torvenex.R
import com.imangazaliev.circlemenu.CircleMenu

class OpenCircleMenuRunnable
internal constructor(itemClickListener: EmergencyCircleItemClickListener) : Runnable {
    private val outer: EmergencyCircleItemClickListener = itemClickListener

    override fun run() {
        if (outer.activity.circleMenu == null) {
            outer.activity.circleMenu = outer.activity.findViewById<View>(R.id.circleMenu) as CircleMenu
            outer.activity.circleMenu!!.open(true)
        } else {
            outer.activity.circleMenu!!.open(true)
        }
    }
}
