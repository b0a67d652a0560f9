/*
 * Dismisses the dialog on a click, then finishes the activity held by the outer listener, so one
 * tap ends both.
 */
package com.torvenex.dashboard

import android.app.Dialog
import android.view.View

internal class EngineOffCancelListener(
    private val outer: EmergencyCircleItemClickListener,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
        outer.activity.finish()
    }
}
