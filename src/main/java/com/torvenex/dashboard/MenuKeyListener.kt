/*
 * Finishes the outer activity when back reaches the dialog and returns false, so the event is not
 * reported as consumed.
 */
package com.torvenex.dashboard

import android.content.DialogInterface
import android.view.KeyEvent

internal class MenuKeyListener(private val outer: EmergencyCircleItemClickListener) :
    DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            outer.activity.finish()
        }
        return false
    }
}
