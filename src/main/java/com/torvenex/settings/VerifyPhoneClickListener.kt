/*
 * Opens the same confirmation dialog as the email flow, but with no precondition check. Cancel is
 * wired to VerifyPhoneCancelListener and confirm to VerifyPhoneConfirmListener.
 */
package com.torvenex.settings

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.torvenex.R

internal class VerifyPhoneClickListener(val profileSettings: ProfileSettings) : View.OnClickListener {
  override fun onClick(v: View) {
    // A new Dialog is built on every click, and both listeners hold that instance, so each click's
    // dialog is dismissed on its own.
    val dialog = Dialog(profileSettings)
    if (profileSettings.isKitKat()) {
      dialog.setContentView(R.layout.verificarion_info_k)
    } else {
      dialog.setContentView(R.layout.verificarion_info)
    }
    // Both layouts must define tv_yes and tv_cancel as TextViews, or the cast throws.
    val tv_yes = dialog.findViewById<View>(R.id.tv_yes) as TextView
    val tv_cancel = dialog.findViewById<View>(R.id.tv_cancel) as TextView
    tv_cancel.setOnClickListener(VerifyPhoneCancelListener(dialog))
    tv_yes.setOnClickListener(VerifyPhoneConfirmListener(this, dialog))
    dialog.window!!
            .setBackgroundDrawableResource(android.R.color.transparent)
    dialog.show()
  }

}
