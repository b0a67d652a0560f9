/*
 * Dismisses the dialog passed at construction when the view is clicked.
 */
package com.torvenex

import android.app.Dialog
import android.view.View

class MoreDeviceAlertClickListener(private val dialog: Dialog) : View.OnClickListener{
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
