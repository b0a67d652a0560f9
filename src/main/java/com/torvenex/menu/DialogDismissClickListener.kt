/*
 * Dismisses the given dialog whenever the attached view is clicked.
 */
package com.torvenex.menu

import android.app.Dialog
import android.view.View

class DialogDismissClickListener(private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
