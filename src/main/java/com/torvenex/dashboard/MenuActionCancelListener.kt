/*
 * Calls hideFab() on the handler's activity for any dialog button index it receives.
 */
package com.torvenex.dashboard

import android.content.DialogInterface

class MenuActionCancelListener(
    private val handler: MenuActionHandler
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        handler.activity.hideFab()
    }
}
