/*
 * Acts only when an animation ends: it hides activity.root_circle and finishes the activity 500 ms
 * later, while start, cancel and repeat do nothing.
 */
package com.torvenex.dashboard

import android.animation.Animator
import android.os.Handler
import android.view.View

class HideFabAnimationListener(
    private val activity: Activity_Emergency_Circle
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    /**
     * Android also calls onAnimationEnd after a cancel, so a cancelled animation still hides the
     * circle and finishes the activity.
     */
    override fun onAnimationEnd(animation: Animator) {
        activity.root_circle.visibility = View.INVISIBLE
        val handlerDisable = Handler()
        handlerDisable.postDelayed({ activity.finish() }, 500)
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
