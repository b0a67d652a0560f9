/*
 * Click listener that dismisses the dialog supplied at construction, whichever view was clicked.
 */
package com.torvenex

import android.app.Dialog
import android.view.View

class SubscriptionAlertClickListener(private val dialog: Dialog) : View.OnClickListener{
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
