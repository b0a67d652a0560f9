/*
 * Does nothing when tapped, so the dialog is just dismissed.
 */
package com.torvenex.carinfo

import android.content.DialogInterface

class ChildClickCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
    }

}
