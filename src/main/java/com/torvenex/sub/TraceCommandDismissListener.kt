/*
 * View click listener that holds one Dialog and dismisses it, keeping no other state.
 */
package com.torvenex.sub

import android.app.Dialog
import android.view.View

internal class TraceCommandDismissListener(private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.dismiss()
    }

}
