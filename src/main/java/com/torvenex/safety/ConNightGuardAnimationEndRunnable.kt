/*
 * Shows the watch header when run, one second after the night guard animation ends.
 */
package com.torvenex.safety

import android.view.View

internal class ConNightGuardAnimationEndRunnable(private val listener: ConNightGuardAnimationListener) : Runnable {
    override fun run() {
        listener.activity.layout_watch_header.visibility = View.VISIBLE
    }
}
