/*
 * Cancels the dialog on any button press, whichever button was pressed.
 */
package com.torvenex.menu

import android.content.DialogInterface

internal object SettingsAlertCancelListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }
}
