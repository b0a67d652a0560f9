/*
 * Click handler that sends RESULT_OK with an empty intent back to the caller and finishes the
 * activity.
 */
package com.torvenex.safety

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View

class FatigueTimeTaskResultOkListener(
    private val activity: Activity_ConNight,
    private val dialog: Dialog
) :
    View.OnClickListener {

    override fun onClick(v: View) {
        val returnIntent = Intent()
        activity.setResult(Activity.RESULT_OK, returnIntent)
        activity.finish()
        // The dialog is dismissed only when finish() has not yet marked the activity as finishing.
        if (!activity.isFinishing) {
            dialog.dismiss()
        }
    }
}
