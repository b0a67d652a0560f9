/*
 * Click handler that only dismisses the dialog and leaves the activity running.
 */
package com.torvenex.safety

import android.app.Dialog
import android.view.View

class FatigueTimeTaskDismissListener(
    private val dialog: Dialog
) :
    View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
