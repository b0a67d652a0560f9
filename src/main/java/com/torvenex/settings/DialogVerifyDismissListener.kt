/*
 * Closes the Dialog it was built with whenever the attached view is clicked.
 */
package com.torvenex.settings

import android.app.Dialog
import android.view.View

internal class DialogVerifyDismissListener(private val dialog: Dialog) : View.OnClickListener {
  override fun onClick(v: View) {
    dialog.dismiss()
  }

}
