/*
 * Asks the observer's fragment to observe a refresh for the observer's code.
 */
package com.torvenex.helpme.ui.profile

internal class SetupObserveRefreshRunnable(private val observer: SetupObserveAction) :
    Runnable {

    override fun run() {
        observer.fragment.observeRefresh(observer.code)
    }
}
