/*
 * Dismisses the dialog held in a shared Ref cell on click; the cell is read at click time, and an
 * empty cell does nothing.
 */
package com.torvenex.menu

import android.app.Dialog
import android.view.View

import kotlin.jvm.internal.Ref

class InfoDismissClickListener(private val dialogBuilder: Ref.ObjectRef<Dialog?>) : View.OnClickListener {

    override fun onClick(v: View) {
        if (dialogBuilder.element != null)
            dialogBuilder.element!!.dismiss()
    }
}
