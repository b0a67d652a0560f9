package com.torvenex.utils

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app looks the connectivity service up by a hidden name and casts it to ConnectivityManager;
 * the test application serves that ConnectivityManager under the same (undecoded) name.
 */
fun serveConnectivity(online: Boolean): Application {
    val app = RuntimeEnvironment.getApplication()
    val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    if (!online) shadowOf(connectivity).setActiveNetworkInfo(null)
    shadowOf(app).setSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007ftu"), connectivity)
    return app
}
