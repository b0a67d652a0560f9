/*
 * Opens Support_WebView over the task's fragment, passing that fragment's SubscriptionLink and one
 * fixed second extra; both extra keys and the fixed value come from ic901dmpd6mavaekekqhjnmqm7.
 */
package com.torvenex.menu

import android.content.Intent
import android.view.View
import com.torvenex.sos.Support_WebView
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class AlertTaskSupportClickListener(private val task: Fragment_Alerts.AlertTask) : View.OnClickListener {

    override fun onClick(v: View) {
        val sendIntent = Intent(task.fragment.activity, Support_WebView::class.java)
        sendIntent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v}"), task.fragment.SubscriptionLink)
        sendIntent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u{vt"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq~\u007f"))
        // activity!! throws if the fragment has no activity at click time.
        task.fragment.activity!!.startActivity(sendIntent)
    }
}
