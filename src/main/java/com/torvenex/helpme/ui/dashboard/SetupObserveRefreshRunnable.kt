/*
 * Runnable that calls the fragment's observeRefresh with the callback's code.
 */
package com.torvenex.helpme.ui.dashboard

class SetupObserveRefreshRunnable(private val outer:SetupObserveCallback):Runnable {
    override fun run() {
        outer. fragment.observeRefresh(outer.code)
    }

}
