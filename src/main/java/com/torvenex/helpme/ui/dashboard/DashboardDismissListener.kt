/*
 * Shared dialog button handler that closes the dialog whichever button was pressed.
 */
package com.torvenex.helpme.ui.dashboard

import android.content.DialogInterface

object DashboardDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
