/*
 * Dismisses the clicked dialog whichever button was pressed; a null dialog throws
 * NullPointerException.
 */
package com.torvenex.helpme.ui.settingshelpme

import android.content.DialogInterface

internal object OnCreateDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog!!.dismiss()
    }
}
