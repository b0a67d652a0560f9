/*
 * Runnable that asks the given RippleView to redraw by invalidating it.
 */
package com.renrafen.utils

internal class RippleViewRunnable(private val rippleView: RippleView) : Runnable {

    override fun run() {
        rippleView.invalidate()
    }

}
