/*
 * Single shared dialog listener that does nothing with the dialog or the button index.
 */
package com.torvenex.safety

internal object ConNightGuardNoOpClickListener : android.content.DialogInterface.OnClickListener {
    override fun onClick(di: android.content.DialogInterface?, i: Int) {

    }
}
