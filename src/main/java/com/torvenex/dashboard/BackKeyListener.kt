/*
 * On the back key, this listener finishes the activity held by the item-click listener. It returns
 * false, so the event is not consumed and the dialog's own back handling still runs.
 */
package com.torvenex.dashboard

import android.content.DialogInterface
import android.view.KeyEvent

class BackKeyListener
internal constructor(itemClickListener: EmergencyCircleItemClickListener) : DialogInterface.OnKeyListener {
    private val outer: EmergencyCircleItemClickListener = itemClickListener

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            outer.activity.finish()

        }
        return false
    }
}
