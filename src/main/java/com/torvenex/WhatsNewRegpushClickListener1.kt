/*
 * Handles a click in the dialog of a WhatsNewActivity.RegpushTask by dismissing the dialog and
 * moving on to MainActivity.
 */
package com.torvenex

import android.content.Intent
import android.view.View

class WhatsNewRegpushClickListener1 internal constructor(private val task: WhatsNewActivity.RegpushTask) : View.OnClickListener {
    override fun onClick(v: View?) {
        task.activity.dialogBuilder.dismiss()
        val intent = Intent(task.activity.applicationContext, MainActivity::class.java)
        // CLEAR_TASK together with NEW_TASK empties the existing back stack, so MainActivity
        // becomes its root and finish() then closes this screen.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        task.activity.startActivity(intent)
        task.activity.finish()
    }

}
