/*
 * On a back key sent to the dialog, this ends the parent's activity, returning false so the key
 * event is not consumed.
 */
package com.torvenex.dashboard

import android.content.DialogInterface
import android.view.KeyEvent

internal class BackKeyFinishListener2(private val parent: EmergencyCircleItemClickListener) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            parent.activity.finish()
        }
        return false
    }
}
