/*
 * Dialog click listener that ignores every click, since its handler is empty.
 */
package com.torvenex.safety

import android.content.DialogInterface

internal class ConNightGuardDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, id: Int) {

    }
}
