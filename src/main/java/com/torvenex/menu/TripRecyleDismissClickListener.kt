/*
 * Dismisses the Dialog held in the shared Ref.ObjectRef when clicked; a null element is skipped.
 */
package com.torvenex.menu

import android.app.Dialog
import android.view.View
import kotlin.jvm.internal.Ref

class TripRecyleDismissClickListener(private val dialogBuilder: Ref.ObjectRef<*>) : View.OnClickListener {
    override fun onClick(v: View?) {
        var alertDialog = dialogBuilder.element as Dialog?;
        alertDialog?.dismiss();
    }

}
