/*
 * Restores the add-zone screen's background colour one second after an animation ends.
 */
package com.torvenex.safety

import android.graphics.Color
import android.os.Handler
import android.view.animation.Animation
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class AddZoneAnimationListener(private val activity: Activity_Add_Zone) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation) {}
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {
        // Handler() binds to the calling thread's Looper, so the colour change runs there after
        // 1000 ms; repeat and start events are ignored.
        Handler().postDelayed({ activity.layout_geo_overall.setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu\u007f"))) },
                1000)
    }
}
