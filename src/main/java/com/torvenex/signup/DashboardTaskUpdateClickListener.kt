/*
 * Handles a click in a dialog of Activity_Login.DashboardTask. It dismisses the dialog, then
 * starts Upgrade_WebView from the task's activity with one fixed string extra.
 */
package com.torvenex.signup

import android.app.Dialog
import android.content.Intent
import android.view.View

import com.torvenex.sub.Upgrade_WebView
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class DashboardTaskUpdateClickListener(private val task: Activity_Login.DashboardTask, private val dialog: Dialog) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        dialog.dismiss()
        // The Intent is built from task.context but started from task.activity.
        val intent = Intent(task.context, Upgrade_WebView::class.java)
        intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v}"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usrz"))
        task.activity.startActivity(intent)
    }
}
