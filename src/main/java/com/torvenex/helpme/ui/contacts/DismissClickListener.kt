/*
 * Closes the given bottom-sheet dialog when the view is clicked.
 */
package com.torvenex.helpme.ui.contacts

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class DismissClickListener(
    private val dialog: BottomSheetDialog?
) : View.OnClickListener {
    override fun onClick(view: View) {
        // A null dialog throws NullPointerException here.
        dialog!!.dismiss()
    }
}
