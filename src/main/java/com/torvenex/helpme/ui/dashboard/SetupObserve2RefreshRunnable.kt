/*
 * Runnable that calls the fragment's observeRefresh with the callback's code.
 */
package com.torvenex.helpme.ui.dashboard

class SetupObserve2RefreshRunnable(private val outer:SetupObserve2Callback):Runnable {
    override fun run() {
        outer.fragment.observeRefresh(outer.code)
    }

}
