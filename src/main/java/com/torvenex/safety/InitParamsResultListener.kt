/*
 * Button handler for the success dialog built by InitParamsStartListener. It reaches the activity
 * through the starter, reports RESULT_OK, finishes it and dismisses the dialog.
 */
package com.torvenex.safety

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View

class InitParamsResultListener(
    private val start: InitParamsStartListener,
    private val dialog: Dialog
) :
    View.OnClickListener {

    override fun onClick(v: View) {
        val returnIntent = Intent()
        start.activity.setResult(Activity.RESULT_OK, returnIntent)
        start.activity.finish()
        dialog.dismiss()
    }
}
