/*
 * Opens the support web view screen when tapped, passing the fragment's subscription link and a
 * second fixed extra in the intent.
 */
package com.torvenex.menu

import android.content.Intent
import android.view.View
import com.torvenex.sos.Support_WebView
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

internal class TripsSubscriptionClickListener(private val task: Fragment_Trips.TripsTask) : View.OnClickListener {

    override fun onClick(view: View) {

        val intent: Intent = Intent(task.fragment.activity, Support_WebView::class.java)
        intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v}"), task.fragment.subscriptionLink)
        intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u{vt"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq~\u007F"))
        // Activity is asserted non-null, so a detached fragment throws here.
        task.fragment.activity!!.startActivity(intent)
    }
}
