package com.torvenex.dashboard

import android.os.Handler

import com.imangazaliev.circlemenu.CircleMenu
import com.imangazaliev.circlemenu.CircleMenuButton

internal class EmergencyCircleMenuListener(val activity: Activity_Emergency_Circle1) : CircleMenu.EventListener {
    override fun onMenuOpenAnimationStart() {
        // called when the open animation triggered
    }

    override fun onMenuOpenAnimationEnd() {
        // called when the open animation ends
    }

    /**
     * Closing the menu in any way ends the activity.
     */
    override fun onMenuCloseAnimationStart() {
        // called when the close animation triggered
        activity.finish()
    }

    override fun onMenuCloseAnimationEnd() {
        // called when the close animation ends
    }

    override fun onButtonClickAnimationStart(view: CircleMenuButton) {
        // called when user press a button and before the button click animation starts
        view.clearAnimation()
    }

    override fun onButtonClickAnimationEnd(view: CircleMenuButton) {
        view.clearAnimation()
        // Reopens the menu 200 ms after the click animation, on this thread's looper.
        Handler().postDelayed(MenuButtonClickRunnable(this), 200)
    }
}
