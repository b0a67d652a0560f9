/*
 * Dismisses the given BottomSheetDialog whenever the view it is attached to is clicked.
 */
package com.torvenex.signup

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog

class ShowBottomsheetDismissListener(private val dialog: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
