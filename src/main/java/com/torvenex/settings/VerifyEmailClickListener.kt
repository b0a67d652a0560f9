/*
 * On click, opens an email verification confirmation dialog, unless AlterEmail equals one fixed
 * value, in which case a short toast appears instead. The dialog's cancel view only dismisses it.
 * Its confirm view passes this listener and the dialog to VerifyEmailConfirmListener, which
 * reaches profileSettings through this listener.
 */
package com.torvenex.settings

import android.app.Dialog
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.torvenex.R
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

internal class VerifyEmailClickListener(val profileSettings: ProfileSettings) : View.OnClickListener {
  override fun onClick(view: View) {
    if (!profileSettings.AlterEmail.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))) {
      val dialog = Dialog(profileSettings)
      // The layout depends on isKitKat(), and both layouts must contain tv_yes and tv_cancel as
      // TextViews, or the casts below throw.
      if (profileSettings.isKitKat()) {
        dialog.setContentView(R.layout.verificarion_info_k)
      } else {
        dialog.setContentView(R.layout.verificarion_info)
      }
      val tv_yes = dialog.findViewById<View>(R.id.tv_yes) as TextView
      val tv_cancel = dialog.findViewById<View>(R.id.tv_cancel) as TextView
      tv_cancel.setOnClickListener(VerifyEmailCancelListener(dialog))
      tv_yes.setOnClickListener(VerifyEmailConfirmListener(this, dialog))
      // The window background is made transparent before show(); the !! requires that the dialog
      // has a window.
      dialog.window!!
              .setBackgroundDrawableResource(android.R.color.transparent)
      dialog.show()

    } else {
      Toast.makeText(
              profileSettings.applicationContext,
              q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ytzx"), Toast.LENGTH_SHORT
      ).show()
    }
  }

}
