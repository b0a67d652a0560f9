/*
 * Follows the email confirm step with different fixed values for type and typeVerify. It writes
 * both, starts a VerificationTask with the application context, then closes the dialog.
 */
package com.torvenex.settings

import android.app.Dialog
import android.view.View
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

internal class VerifyPhoneConfirmListener(private val listener: VerifyPhoneClickListener, private val dialog: Dialog) : View.OnClickListener {
  override fun onClick(view: View) {
    listener.profileSettings.type = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yt}x")
    listener.profileSettings.typeVerify = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yuxr")
    listener.profileSettings.VerificationTask(listener.profileSettings.applicationContext).execute()
    // The dialog is dismissed right after execute() returns.
    dialog.dismiss()
  }

}
