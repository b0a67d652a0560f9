/*
 * When the posted delay fires, this reruns the fragment's observeRefresh with the observer's code.
 */
package com.torvenex.helpme.ui.contacts

class ContactsRefreshRunnable(
    private val observer: ContactsRefreshObserver
) : Runnable {
    override fun run() {
        observer.contactFragment.observeRefresh(observer.code)
    }
}
