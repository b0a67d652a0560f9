/*
 * Closes the dialog, then finishes the hosting activity. context must be an Activity, since a null
 * or other context makes the cast throw.
 */
package com.torvenex.sub

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View

internal class InternetAlertDismissListener(private val dialog: Dialog, private val context: Context?) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.dismiss()
        (context as Activity).finish()
    }

}
