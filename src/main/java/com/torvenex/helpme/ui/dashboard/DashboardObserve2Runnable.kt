/*
 * Delayed retry that makes the observer's fragment call observeRefresh with the observer's code.
 */
package com.torvenex.helpme.ui.dashboard

class DashboardObserve2Runnable(private val observer: DashboardObserve2Observer) : Runnable {
    override fun run() {
        observer.fragment.observeRefresh(observer.code)

    }
}
