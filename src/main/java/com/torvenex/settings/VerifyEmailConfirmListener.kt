/*
 * On confirm, sets profileSettings.type and typeVerify to fixed values, starts a VerificationTask
 * with the application context, then dismisses the dialog.
 */
package com.torvenex.settings

import android.app.Dialog
import android.view.View
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

internal class VerifyEmailConfirmListener(private val listener: VerifyEmailClickListener, private val dialog: Dialog) : View.OnClickListener {
  override fun onClick(view: View) {
    listener.profileSettings.type = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yt}\u007f")

    // Both fields are written before execute() is called, so they are already set when the task
    // starts.
    listener.profileSettings.typeVerify = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ytzs")
    listener.profileSettings.VerificationTask(listener.profileSettings.applicationContext).execute()

    dialog.dismiss()
  }

}
