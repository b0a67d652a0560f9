/*
 * Dismisses the Dialog currently stored in the Ref.ObjectRef; a null element is left alone.
 */
package com.torvenex.menu

import android.app.Dialog
import android.view.View
import kotlin.jvm.internal.Ref

class CarsDismissClickListener(private val dialogBuilder: Ref.ObjectRef<Dialog>) : View.OnClickListener {

    override fun onClick(v: View) {
        dialogBuilder.element?.dismiss()
    }
}
