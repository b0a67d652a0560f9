/*
 * When the dialog is confirmed, calls ftn_notify with mAmberUtils.SMSNOTIFY and then hides the
 * floating button.
 */
package com.torvenex.dashboard

import android.content.DialogInterface
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import org.json.JSONException

class MenuActionConfirmListener(
    private val handler: MenuActionHandler
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        // A JSONException is swallowed, so hideFab() below still runs when notifying fails.
        try {
            handler.activity.ftn_notify(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"), handler.activity.mAmberUtils.SMSNOTIFY, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~|v~"))
        } catch (e: JSONException) {
        }
        handler.activity.hideFab()
    }
}
