/*
 * Delayed retry that calls observeRefresh on the observer's fragment with its code.
 */
package com.torvenex.helpme.ui.dashboard

class DashboardObserveMyRunnable(private val observer: DashboardObserveMyObserver) : Runnable {
    override fun run() {
        observer.fragment.observeRefresh(observer.code)
    }
}
