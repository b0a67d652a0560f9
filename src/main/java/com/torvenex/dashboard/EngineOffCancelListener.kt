package com.torvenex.dashboard

import android.app.Dialog
import android.view.View

internal class EngineOffCancelListener(
    private val outer: Activity_Emergency_Circle1_onCreate_2,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Dismiss first so the dialog window is gone before the activity finishes.
        dialog.dismiss()
        outer.`this$0`.finish()
    }
}
