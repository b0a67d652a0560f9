/*
 * Opens ShareUpdateActivity from FullMapActivity. It reads the activity's exptime and url at click
 * time and passes them as two extras, keyed by ic901dmpd6mavaekekqhjnmqm7 results.
 */
package com.torvenex.dashboard

import android.content.Intent
import android.view.View

import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class ShareDetailsClickListener(private val activity: FullMapActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val intent = Intent(activity, ShareUpdateActivity::class.java)
        intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), activity.exptime)
        intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), activity.url)
        activity.startActivity(intent)
    }
}
