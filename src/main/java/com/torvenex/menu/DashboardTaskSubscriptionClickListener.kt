/*
 * Opens Support_WebView with the task's subscription link as an extra, plus one further fixed
 * string extra.
 */
package com.torvenex.menu

import android.content.Intent
import android.view.View

import com.torvenex.sos.Support_WebView
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class DashboardTaskSubscriptionClickListener(private val task: Fragment_DashboardFamily.DashboardTask) : View.OnClickListener {

    override fun onClick(v: View) {
        // Only a null link skips the click; an empty link still opens the view.
        if (task.SubscriptionLink == null) return

        val intent = Intent(task.fragment.activity, Support_WebView::class.java)
        intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v}"), task.SubscriptionLink)
        intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u{vt"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq~\u007f"))
        // activity!! throws if the fragment has no activity at click time.
        task.fragment.activity!!.startActivity(intent)
    }
}
