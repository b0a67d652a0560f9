package com.torvenex.sos

import android.content.DialogInterface

//listener for the negative button of the cancel confirmation dialog
object MapFragmentCancelHelpMeDismissListener : DialogInterface.OnClickListener{
    /**
     * Nothing to do: the AlertDialog closes itself when this button is pressed.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {

    }
}
