/*
 * Opens ShareUpdateActivity from the family dashboard fragment, passing the fragment's exptime and
 * url as intent extras.
 */
package com.torvenex.menu

import android.content.Intent
import android.view.View

import com.torvenex.dashboard.ShareUpdateActivity
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class ShareDetailsClickListener(private val details: Fragment_DashboardFamily.Getsharedetails) : View.OnClickListener {

    override fun onClick(v: View) {
        // activity!! throws if the fragment is detached when the click arrives.
        val intent = Intent(details.fragment.activity!!, ShareUpdateActivity::class.java)
        intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{t|y"), details.fragment.exptime)
        intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("xrty"), details.fragment.url)
        // The fragment starts the activity itself, so any result is delivered to the fragment
        // rather than its host.
        details.fragment.startActivity(intent)
    }
}
