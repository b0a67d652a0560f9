/*
 * Opens Support_WebView over the Fragment_Cars fragment, passing its subscriptionLink and one
 * fixed second extra; ic901dmpd6mavaekekqhjnmqm7 supplies both extra keys and that fixed value.
 */
package com.torvenex.menu

import android.content.Intent
import android.view.View
import com.torvenex.sos.Support_WebView
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class HighlightsTaskSupportClickListener(private val task: Fragment_Cars.HighlightsTask) : View.OnClickListener {

    override fun onClick(v: View) {
        val sendIntent = Intent(task.fragment.activity, Support_WebView::class.java)
        sendIntent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v}"), task.fragment.subscriptionLink)
        sendIntent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u{vt"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq~\u007f"))
        // The !! throws if the fragment is detached from its activity when clicked.
        task.fragment.activity!!.startActivity(sendIntent)
    }
}
