/*
 * Stateless singleton that just dismisses its dialog when any button is clicked.
 */
package com.torvenex.sub

import android.content.DialogInterface

internal object ShareLocationDismissListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
    }

}
