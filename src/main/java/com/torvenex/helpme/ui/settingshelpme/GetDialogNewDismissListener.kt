/*
 * Dismisses the dialog on any button press; a null dialog throws through the !! operator.
 */
package com.torvenex.helpme.ui.settingshelpme

import android.content.DialogInterface

internal object GetDialogNewDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dailog: DialogInterface?, which: Int) {
        dailog!!.dismiss()
    }
}
