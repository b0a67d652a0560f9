/*
 * Service that posts a status-bar notification when started with an intent, as MyReceiver does. It
 * reads a message extra for the text and subtext, builds an intent that reopens MainActivity, and
 * uses an id extra as the notification id when present. Each start builds a fresh notification, so
 * the manager and notification fields only hold the latest values.
 */
package com.torvenex.remainder

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.torvenex.MainActivity
import com.torvenex.R
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class MyAlarmService : Service() {
    private var mManager: NotificationManager? = null
    internal lateinit var myNotication: Notification

    override fun onCreate() {
        super.onCreate()
    }

    override fun onStart(intent: Intent?, startId: Int) {
        super.onStart(intent, startId)
        // A restarted service can get a null intent; then nothing is posted.
        if (intent != null) {
            mManager = applicationContext.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{|p{")) as NotificationManager
            val message: String?
            val mainIntent: Intent
            // MainActivity is opened with an extra key-value pair only when this extra is absent.
            if (intent.extras!!.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rsz")) != null) {
                mainIntent = Intent(applicationContext, MainActivity::class.java)
            } else {
                mainIntent = Intent(applicationContext, MainActivity::class.java)
                mainIntent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{st|"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sts"))
            }
            message = intent.extras!!.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszu"))
            val `when` = System.currentTimeMillis()

            myNotication = Notification(R.drawable.ic_launcher, message, `when`)
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Request code 0 with FLAG_UPDATE_CURRENT means every start reuses one PendingIntent
            // for MainActivity and overwrites its extras with the newest ones.
            val pendingIntent = PendingIntent.getActivity(applicationContext, 0, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT)

            myNotication.flags = myNotication.flags or Notification.FLAG_AUTO_CANCEL
            val notification = Notification.Builder(this)
            notification.setAutoCancel(true)
            notification.setTicker("${this.resources.getString(R.string.app_name)}")
            notification.setContentTitle("${this.resources.getString(R.string.app_name)}")
            notification.setContentText(intent.extras!!.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszu")))
            notification.setSmallIcon(R.drawable.ic_launcher)
            notification.setContentIntent(pendingIntent)
            notification.setOngoing(true)
            notification.setSubText(intent.extras!!.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszu")))
            notification.build()
            myNotication = notification.notification
            if (intent.extras!!.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}}t")) != null) {
                // The id string goes from String to Long to Int, so a non-numeric value throws,
                // and one above Int range wraps: 4294967297 becomes 1.
                mManager!!.notify(intent.extras!!.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}}t"))!!.toLong().toInt(), myNotication)
            } else {
                // Without an id every notification shares id 11, so each new one replaces the
                // previous.
                mManager!!.notify(11, myNotication)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

}
