/*
 * Finishes the parent's activity when the dialog gets a back key, and returns false so the dialog
 * still handles the key itself.
 */
package com.torvenex.dashboard

import android.content.DialogInterface
import android.view.KeyEvent

internal class BackKeyFinishListener(private val parent: EmergencyCircleItemClickListener) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            parent.activity.finish()
        }
        return false
    }
}
