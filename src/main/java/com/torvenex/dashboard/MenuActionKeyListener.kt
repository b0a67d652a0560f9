/*
 * Calls hideFab() on back-key events and returns false, so the dialog still applies its own
 * handling to the key.
 */
package com.torvenex.dashboard

import android.content.DialogInterface
import android.view.KeyEvent

class MenuActionKeyListener(
    private val handler: MenuActionHandler
) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // This runs for both the down and up events of one back press.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handler.activity.hideFab()
        }
        return false
    }
}
