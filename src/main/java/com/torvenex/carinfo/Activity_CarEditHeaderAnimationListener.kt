/*
 * Shows the rlt_header view of Activity_CarEdit half a second after the animation it listens to
 * ends; start and repeat events are ignored.
 */
package com.torvenex.carinfo

import android.os.Handler
import android.view.View
import android.view.animation.Animation

class Activity_CarEditHeaderAnimationListener(internal val CarEdit: Activity_CarEdit) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {

    }

    override fun onAnimationRepeat(animation: Animation) {

    }

    override fun onAnimationEnd(animation: Animation) {
        // Handler() binds to the calling thread's Looper, so the view changes on that thread.
        // rlt_header must be non-null when the 500 ms delay ends.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                CarEdit.rlt_header!!.visibility = View.VISIBLE

            }
        }, 500)


    }

}
