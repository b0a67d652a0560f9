/*
 * Runnable that calls observeRefresh on the observer's host, passing the observer's code.
 */
package com.torvenex.helpme.ui.request.details

internal class ObserveRefreshRunnable(private val observer: ResourceObserver<*>) : Runnable {
    override fun run() {
        observer.host.observeRefresh(observer.code)
    }
}
