/*
 * Closes the given bottom-sheet dialog when its view is clicked; the alias gives this listener the
 * name AddContact uses.
 */
package com.torvenex.helpme.ui.contacts

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class BottomSheetDismissListener(private val dialog: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}

/** The name AddContact.ShowBottomsheet uses for this listener. */
internal typealias DialogDismissListener = BottomSheetDismissListener
