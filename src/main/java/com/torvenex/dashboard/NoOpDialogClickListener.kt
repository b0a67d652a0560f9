/*
 * Dialog button listener whose click does nothing, so pressing the button only lets the dialog
 * close.
 */
package com.torvenex.dashboard

import android.content.DialogInterface

class NoOpDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
    }
}
