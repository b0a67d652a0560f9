/*
 * Works like ObserveRefreshRunnable, but takes host and code from a SentObserver.
 */
package com.torvenex.helpme.ui.request.details

internal class SentObserveRefreshRunnable(private val observer: SentObserver) : Runnable {
    override fun run() {
        observer.host.observeRefresh(observer.code)
    }
}
