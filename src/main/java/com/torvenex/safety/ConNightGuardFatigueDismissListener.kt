/*
 * Dialog button listener that sets RESULT_OK with an empty intent on the task's activity, finishes
 * that activity, then dismisses the dialog.
 */
package com.torvenex.safety

import android.app.Activity
import android.content.Intent
import android.view.View

internal class ConNightGuardFatigueDismissListener(private val dialog: android.app.Dialog, private val task: Activity_ConNightGuard.FatigueTimeTask) : View.OnClickListener {
    override fun onClick(v: View) {
        val intent = Intent()
        task.activity.setResult(Activity.RESULT_OK, intent)
        task.activity.finish()
        dialog.dismiss()
    }
}
