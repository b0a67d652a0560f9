/*
 * Empty negative-button handler; the AlertDialog closes itself after the click.
 */
package com.torvenex.dashboard

import android.content.DialogInterface

class CaptureCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
    }
}
