/*
 * On click, this dismisses the given dialog first and then finishes the parent's activity.
 */
package com.torvenex.dashboard

import android.app.Dialog
import android.view.View

internal class DismissAndFinishClickListener(
    private val parent: EmergencyCircleItemClickListener,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        parent.activity.finish()
    }
}
