/*
 * Click listener that dismisses the given bottom sheet dialog; a null dialog makes the click throw
 * NullPointerException.
 */
package com.torvenex.helpme.ui.dashboard

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class ShowBottomsheetDismissListener(private val dialog: BottomSheetDialog?):View.OnClickListener {
    override fun onClick(view: View?) {
        dialog!!.dismiss()
    }

}

/** The name DashboardFragment.ShowBottomsheet uses for this listener. */
typealias CancelClickListener = ShowBottomsheetDismissListener
