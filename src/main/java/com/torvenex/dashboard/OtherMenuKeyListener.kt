/*
 * On back, ends the outer activity and returns false, leaving the key event unconsumed.
 */
package com.torvenex.dashboard

import android.content.DialogInterface
import android.view.KeyEvent

internal class OtherMenuKeyListener(private val outer: EmergencyCircleItemClickListener) :
    DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            outer.activity.finish()
        }
        return false
    }
}
