/*
 * Starts an intent for the tapped contact's phone number, first asking for a runtime permission
 * when it is not yet granted. The permission name, the intent action and the URI prefix all come
 * from q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7.
 */
package com.torvenex.helpme.ui.dashboard

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class MyPhoneListAdapterCallListener(private val adapter: DashboardFragment.MyPhoneListAdapter, private val pos: Int):
    View.OnClickListener {
    override fun onClick(v: View?) {
        // The !! throws if contactlist, the entry at pos or its phone is null; an empty number
        // does nothing.
        if(adapter.contactlist?.get(pos)?.phone!!.isNotEmpty()) {
            val permission = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wu|")
            try {
                if (ContextCompat.checkSelfPermission(adapter.fragment.activity!!, permission) != PackageManager.PERMISSION_GRANTED) {
                    // This click only makes the request, with request code 0, so a later tap is
                    // needed to start the intent.
                    ActivityCompat.requestPermissions(adapter.fragment.activity!!, arrayOf(permission), 0)
                } else {
                    val intent = Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u{}")).apply {
                        data = Uri.parse(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usru") + adapter.contactlist?.get(pos)?.phone!!)
                    }
                    adapter.mContext?.let {
                        // The permission is checked again against mContext; if mContext is null,
                        // nothing is started.
                        if (ActivityCompat.checkSelfPermission(it, permission) == PackageManager.PERMISSION_GRANTED) {
                            adapter.mContext?.startActivity(intent)
                        }
                    }
                }
            } catch (activityNotFoundException: ActivityNotFoundException) {
                // Only ActivityNotFoundException is caught, which startActivity throws when no
                // activity resolves the intent.
                Toast.makeText(adapter.fragment.activity,
                    "No app can place this call", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
