/*
 * Dismisses the dialog held in a Ref.ObjectRef on click; a non-Dialog element throws
 * ClassCastException.
 */
package com.torvenex

import android.app.Dialog
import android.view.View

import kotlin.jvm.internal.Ref

class DrawerOpenedClickListener(private val dialogBuilder :Ref.ObjectRef<Any?>) : View.OnClickListener{
    override fun onClick(v: View?) {
        (dialogBuilder.element as Dialog).dismiss()
    }
}
