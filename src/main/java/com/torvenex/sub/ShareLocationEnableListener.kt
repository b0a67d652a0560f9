/*
 * Dialog button listener that dismisses the dialog first and then calls clickEnable on the
 * EnableInft it was given.
 */
package com.torvenex.sub

import android.content.DialogInterface
import com.torvenex.helpme.api.EnableInft

internal class ShareLocationEnableListener(private val enableInte: EnableInft) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
        enableInte.clickEnable()
    }

}
