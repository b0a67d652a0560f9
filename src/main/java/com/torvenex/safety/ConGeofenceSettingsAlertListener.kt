/*
 * A dialog button listener that cancels its dialog on any click.
 */
package com.torvenex.safety

import android.content.DialogInterface

internal class ConGeofenceSettingsAlertListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }
}
