/*
 * Cancel button handler: dismisses the dialog it was built with.
 */
package com.torvenex.dashboard

import android.app.Dialog
import android.view.View

class SosDismissListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
