/*
 * Click listener that dismisses the given dialog and has no other side effect.
 */
package com.torvenex.menu

import android.app.Dialog
import android.view.View

internal class OfflineDashSetValueListener2(private val mDialog: Dialog) : View.OnClickListener {

    override fun onClick(arg0: View) {
        mDialog.dismiss()
    }
}
