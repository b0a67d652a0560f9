/*
 * On click, opens Support_WebView with the task's subscriptionLink and one more fixed extra.
 */
package com.torvenex.menu

import android.content.Intent
import android.view.View
import com.torvenex.sos.Support_WebView
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7

internal class DashboardTaskOnPostExecute2(private val task: Fragment_DasboardNew.DashboardTask) : View.OnClickListener {
    override fun onClick(v: View) {
        // When subscriptionLink is null the click does nothing.
        if (task.subscriptionLink != null) {
            val intent = Intent(task.fragment.activity, Support_WebView::class.java)
            val link = task.subscriptionLink
            // The link is passed under one extra key, and the second extra carries a fixed value.
            intent.putExtra(ic901dmpd6mavaekekqhjnmqm7("}{v}"), link)
            intent.putExtra(ic901dmpd6mavaekekqhjnmqm7("u{vt"), ic901dmpd6mavaekekqhjnmqm7("}zq~\u007f"))
            task.fragment.activity!!.startActivity(intent)
        }
    }
}
