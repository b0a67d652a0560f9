/*
 * Closes the given Dialog when the view is clicked and does nothing else.
 */
package com.torvenex.signup

import android.app.Dialog
import android.view.View

class DashboardTaskCancelClickListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()

    }

}
