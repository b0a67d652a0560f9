/*
 * Shows the activity's header layout when run, one second after the phone number animation ends.
 */
package com.torvenex.safety

import android.view.View

internal class ConPhoneNumberAnimationEndRunnable(private val listener: ConPhoneNumberAnimationListener) : Runnable {
    override fun run() {
        listener.activity.rlt_header.visibility = View.VISIBLE
    }
}
