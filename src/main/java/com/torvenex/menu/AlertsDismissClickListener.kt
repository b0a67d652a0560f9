/*
 * Closes whichever Dialog the shared Ref.ObjectRef holds at click time and skips it when null.
 */
package com.torvenex.menu

import android.view.View
import kotlin.jvm.internal.Ref
import android.app.Dialog

class AlertsDismissClickListener(private val dialogBuilder: Ref.ObjectRef<Dialog>) : View.OnClickListener {

    override fun onClick(v: View) {
        dialogBuilder.element?.dismiss()
    }
}
