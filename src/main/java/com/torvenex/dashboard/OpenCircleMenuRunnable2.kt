package com.torvenex.dashboard

import android.view.View
import com.torvenex.R
import com.imangazaliev.circlemenu.CircleMenu

internal class OpenCircleMenuRunnable2(private val outer: Activity_Emergency_Circle1_onCreate_2) :
    Runnable {
    override fun run() {
        // The menu view is looked up once and cached; later runs reuse it and just open it
        // animated.
        if (outer.`this$0`.circleMenu == null) {
            outer.`this$0`.circleMenu = outer.`this$0`.findViewById<View>(R.id.circleMenu) as CircleMenu
            outer.`this$0`.circleMenu!!.open(true)
        } else {
            outer.`this$0`.circleMenu!!.open(true)
        }
    }
}
