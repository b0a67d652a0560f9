/*
 * A dialog button listener whose onClick does nothing with any click.
 */
package com.torvenex.helpme.ui.settingshelpme

import android.content.DialogInterface

internal object BiometricPromptClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {

    }
}
