/*
 * Handles a tap on the SOS control: it logs an analytics event and shows a titled list dialog
 * offering two ways to send, and SosOptionClickListener handles the selection through this
 * object's activity.
 */
package com.torvenex.dashboard

import android.app.AlertDialog
import android.view.View
import android.widget.ArrayAdapter
import com.renrafen.utils.GoogleAnalyticsApplication
import com.torvenex.R
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class SosMethodClickListener(
    val activity: Activity_Emergency
) : View.OnClickListener {
    override fun onClick(view: View) {
        GoogleAnalyticsApplication.getInstance()!!.trackEvent(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|}"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{z~\u007f"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{z~\u007f")
        )
        // The array order fixes the indexes the option listener checks: 0 is the message choice
        // and 1 is the security-provider choice.
        val items = arrayOf<String>(activity.resources.getString(R.string.str_Message), activity.resources.getString(R.string.str_Notify_Security_Provider))

        val adapter = ArrayAdapter(activity, android.R.layout.select_dialog_item, items)

        val builder = AlertDialog.Builder(activity)

        builder.setTitle(activity.resources.getString(R.string.str_Via))

        builder.setAdapter(adapter, SosOptionClickListener(this))

        val alert = builder.create()

        alert.show()

    }
}
