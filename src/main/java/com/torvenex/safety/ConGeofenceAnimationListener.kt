/*
 * Shows rlt_geo on Activity_ConGeofence when the animation ends. One second later it shows
 * layout_geo_header and sets the background of layout_geo_overall from a parsed colour string.
 */
package com.torvenex.safety

import android.graphics.Color
import android.os.Handler
import android.view.View
import android.view.animation.Animation
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class ConGeofenceAnimationListener(var con_follow: Activity_ConGeofence) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {
        val handler = Handler()
        // Handler() is bound to the Looper of the calling thread, so the header and background
        // change 1000 ms after rlt_geo appears.
        handler.postDelayed({
            con_follow.layout_geo_header.visibility = View.VISIBLE
            con_follow.layout_geo_overall.setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu\u007f")))
        }, 1000)
        con_follow.rlt_geo.visibility = View.VISIBLE
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
