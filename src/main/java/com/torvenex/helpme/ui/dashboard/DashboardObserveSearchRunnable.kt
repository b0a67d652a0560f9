/*
 * Delayed retry for the settings observer, calling fragment.observeRefresh with the observer's
 * code.
 */
package com.torvenex.helpme.ui.dashboard

class DashboardObserveSearchRunnable(private val observer: DashboardObserveSearchObserver) :
    Runnable {
    override fun run() {
        observer.fragment.observeRefresh(observer.code)
    }
}
