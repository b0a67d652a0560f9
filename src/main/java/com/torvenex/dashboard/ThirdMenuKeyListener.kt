package com.torvenex.dashboard

import android.content.DialogInterface
import android.view.KeyEvent

internal class ThirdMenuKeyListener(private val outer: Activity_Emergency_Circle1_onCreate_2) :
    DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Back finishes the activity; returning false still lets the dialog process the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            outer.`this$0`.finish()
        }
        return false
    }
}
