/*
 * Reacts only to an animation's end: it shows rlt_watch at once and posts a runnable that shows
 * the watch header 1000 ms later on the calling thread's looper.
 */
package com.torvenex.safety

import android.os.Handler
import android.view.View
import android.view.animation.Animation

internal class ConNightGuardAnimationListener(val activity: Activity_ConNightGuard) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {

    }

    override fun onAnimationEnd(animation: Animation) {
        val handler = Handler()
        handler.postDelayed(ConNightGuardAnimationEndRunnable(this), 1000)
        activity.rlt_watch.visibility = View.VISIBLE
    }

    override fun onAnimationRepeat(animation: Animation) {

    }
}
