/*
 * Hands the location refresh to the UI thread and skips it while the fragment has no activity.
 */
package com.torvenex.menu

class UpdateTimerRunnable(internal val fragment: Fragment_DasboardNew) : Runnable {
    override fun run() {

        if (fragment.activity == null) return

        fragment.activity!!.runOnUiThread(UpdateTimerLocationRunnable(this))
    }
}
