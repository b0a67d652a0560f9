/*
 * Hides the time and distance layouts while an animation plays; when it ends, posts
 * OfflineDashAnimationEndRunnable to the fragment's handler to start the gauge count-up.
 */
package com.torvenex.menu

import android.view.View
import android.view.animation.Animation

class OfflineDashAnimationListener(internal val fragment: Fragment_DasboardNew) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
        fragment.llt_time!!.visibility = View.GONE
        fragment.llt_distance!!.visibility = View.GONE
    }

    override fun onAnimationEnd(animation: Animation) {
        fragment.mHandler.post(OfflineDashAnimationEndRunnable(this))
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
