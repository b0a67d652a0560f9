/*
 * Reacts only to an animation's end: it shows rlt_emergency at once and posts a runnable that
 * shows the header 1000 ms later on the calling thread's looper.
 */
package com.torvenex.safety

import android.os.Handler
import android.view.View
import android.view.animation.Animation

internal class ConPhoneNumberAnimationListener(val activity: Activity_ConPhoneNumber) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {

    }

    override fun onAnimationEnd(animation: Animation) {
        val handler = Handler()
        handler.postDelayed(ConPhoneNumberAnimationEndRunnable(this), 1000)
        activity.rlt_emergency.visibility = View.VISIBLE
    }

    override fun onAnimationRepeat(animation: Animation) {

    }
}
