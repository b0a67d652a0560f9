/*
 * Closes the bottom sheet dialog it was given whenever the clicked view is tapped.
 */
package com.torvenex.helpme.ui.request

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissClickListener(private val dialog: BottomSheetDialog?) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog!!.dismiss()
    }
}
