/*
 * When run, calls observeRefresh on the observer's fragment, passing its code.
 */
package com.torvenex.helpme.ui.profile

class ObserveRefreshRunnable(val observer: ProfileFragmentUpdateObserver) : Runnable {
    override fun run() {
        observer.profileFragment.observeRefresh(observer.code);
    }

}
