/*
 * Reads the Dialog from the Ref.ObjectRef only on click and dismisses it unless null.
 */
package com.torvenex.menu

import android.app.Dialog
import android.view.View
import kotlin.jvm.internal.Ref

class AlertsFamilyDismissClickListener(private val dialogBuilder: Ref.ObjectRef<Dialog>) : View.OnClickListener {

    override fun onClick(v: View) {
        dialogBuilder.element?.dismiss()
    }
}
