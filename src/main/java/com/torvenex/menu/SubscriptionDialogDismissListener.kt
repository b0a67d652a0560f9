/*
 * Dismisses the given dialog; DashboardTaskOnPostExecute1 attaches it to the button in its
 * dismiss-only subscription dialog.
 */
package com.torvenex.menu

import android.app.Dialog
import android.view.View

internal class SubscriptionDialogDismissListener(private val mDialog: Dialog) : View.OnClickListener {

    override fun onClick(arg0: View) {
        mDialog.dismiss()
    }
}
