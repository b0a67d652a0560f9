/*
 * Relays an alarm broadcast to MyAlarmService, copying the message and id string extras into the
 * service intent.
 */
package com.torvenex.remainder

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class MyReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val serviceIntent = Intent(context, MyAlarmService::class.java)
        // extras!! throws if the broadcast carries no extras; a missing single key is passed on as
        // null.
        serviceIntent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszu"), intent.extras!!.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszu")))
        serviceIntent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}}t"), intent.extras!!.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}}t")))
        context.startService(serviceIntent)
    }
}
