/*
 * Dismisses the dialog passed at construction whenever the view it is attached to is clicked.
 */
package com.torvenex.dashboard

import android.app.Dialog
import android.view.View

class TraceCommandAlertDismissListener
internal constructor(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
