/*
 * On click, starts an activity for an Intent whose action is the ic901dmpd6mavaekekqhjnmqm7 result
 * and whose data is subscriptionLink parsed as a Uri.
 */
package com.torvenex.menu

import android.content.Intent
import android.net.Uri
import android.view.View
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class TripRecyleSubscribeClickListener (private val task: Fragment_Trip_Recyle.TripsTask) : View.OnClickListener {
    override fun onClick(v: View?) {
        val main =   Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usrt"), Uri.parse(task.fragment.subscriptionLink));
        task.fragment.startActivity(main)       }//onClick Method Closed
}
