/*
 * Dialog click listener that cancels the dialog whichever button is pressed.
 */
package com.torvenex.safety

import android.content.DialogInterface

object AddZoneSettingsAlertClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }
}
