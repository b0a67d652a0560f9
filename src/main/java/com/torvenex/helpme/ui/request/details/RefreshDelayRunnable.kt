/*
 * Delayed step of RefreshClickListener: calls setupObserve on its host with REQ_DETAILS_VAL.
 */
package com.torvenex.helpme.ui.request.details

internal class RefreshDelayRunnable(private val listener: RefreshClickListener) : Runnable {
    override fun run() {
        listener.host.setupObserve(listener.host.REQ_DETAILS_VAL)
    }
}
