/*
 * Closes the dialog passed in when the view it is attached to is clicked.
 */
package com.torvenex.helpscreen

import android.app.Dialog
import android.view.View

class DialogBrandClickListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
