/*
 * Runs the fragment's observeRefresh with the outer listener's code.
 */
package com.torvenex.helpme.ui.contacts

internal class SetupObserveRunnable(
    private val outer: SetupObserveListener1
) : Runnable {

    override fun run() {
        outer.contactFragment.observeRefresh(outer.code)
    }
}
