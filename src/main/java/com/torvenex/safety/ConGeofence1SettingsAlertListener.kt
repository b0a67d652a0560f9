/*
 * A dialog button listener that cancels its dialog whichever button is clicked.
 */
package com.torvenex.safety

import android.content.DialogInterface

internal object ConGeofence1SettingsAlertListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.cancel()
    }
}
