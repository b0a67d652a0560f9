/*
 * Restarts the current screen: it dismisses the dialog, launches the activity again with the
 * intent that started it, then finishes the old instance. context must be an Activity.
 */
package com.torvenex.sub

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View

internal class InternetAlertRetryListener(private val dialog: Dialog, private val context: Context?) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.dismiss()
        val intent = (context as Activity).intent
        (context as Activity).startActivity(intent)
        (context as Activity).finish()
    }

}
