/*
 * Dismisses the given dialog, then opens Upgrade_WebView with a single string extra. context must
 * be an Activity, because it is cast before startActivity and a null or other context throws
 * there.
 */
package com.torvenex.sub

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

internal class TraceCommandOpenListener(private val dialog: Dialog, private val context: Context?) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.dismiss()
        val intent = Intent(context, Upgrade_WebView::class.java)
        intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v}"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usrz"))
        (context as Activity).startActivity(intent)
    }

}
