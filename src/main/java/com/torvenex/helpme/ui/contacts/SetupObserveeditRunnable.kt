/*
 * Runs the listener fragment's observeRefresh with the listener's code when executed.
 */
package com.torvenex.helpme.ui.contacts

internal class SetupObserveeditRunnable(
    private val listener: SetupObserveeditListener
) : Runnable {
    override fun run() {
        listener.fragment.observeRefresh(listener.code)
    }
}
