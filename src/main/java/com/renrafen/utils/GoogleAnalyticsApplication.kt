/*
 * Sets up the process-wide application object: MultiDex in attachBaseContext, then in onCreate the
 * TelnenorSecurity crash handling, Firebase Analytics, a private SharedPreferences file and
 * Firebase Remote Config defaults with a fetch. The created object is published through the
 * companion's instance, which callers use to reach trackEvent and trackScreenView. Both of those
 * use mFirebaseAnalytics, a lateinit field set in onCreate, so calling them earlier throws
 * UninitializedPropertyAccessException.
 */
package com.renrafen.utils

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.multidex.MultiDex

import androidx.multidex.MultiDexApplication

import com.torvenex.sub.AmberUtils
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.telnenor.security.TelnenorSecurity
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class GoogleAnalyticsApplication : MultiDexApplication() {

    private lateinit var mFirebaseAnalytics: FirebaseAnalytics

    private lateinit var settings: SharedPreferences

    /**
     * These three keys name the Remote Config parameters whose defaults onCreate registers; they
     * are read there once, so changing them afterwards does not move the defaults.
     */
    internal var KEY_UPDATE_REQUIRED = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}\u007fsy~")
    internal var KEY_CURRENT_VERSION = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}\u007fsy}")
    internal var KEY_UPDATE_URL = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}\u007fsy|")
    val mAmberUtils = AmberUtils()

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installing here, before onCreate, lets classes from secondary dex files load by the time
        // onCreate runs.
        MultiDex.install(this)
    }

    override fun onCreate() {
        // Runs before super.onCreate() and before any Firebase call, so it is set up ahead of the
        // rest of start-up.
        TelnenorSecurity.initialize(applicationContext)
        TelnenorSecurity.installCrashHandler()
        super.onCreate()
        // Assigned before the Firebase work below, so getInstance() returns null only until
        // onCreate reaches this line.
        instance = this

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        settings = getApplicationContext().getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)

        // Without the manifest merger's FirebaseInitProvider, the default Firebase app is started here.
        FirebaseApp.initializeApp(this)
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val defaults = HashMap<String, Any>()
        defaults.put(KEY_UPDATE_REQUIRED, true)
        defaults.put(KEY_CURRENT_VERSION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}\u007fsts"))
        defaults.put(KEY_UPDATE_URL, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}\u007fstr"))
        // These values apply to each key until a fetched value is activated; if the fetch below
        // fails they stay in effect.
        mFirebaseRemoteConfig.setDefaultsAsync(defaults)
        // The argument is a cache expiry in seconds: a fetch within 60 seconds of a previous
        // successful one is served from cache instead of the network.
        mFirebaseRemoteConfig.fetch(60)
            .addOnCompleteListener(OnCompleteListener { task ->
                if (task.isSuccessful) {
                    mFirebaseRemoteConfig.fetchAndActivate()
                }
            })


    }

    fun trackEvent(category: String, action: String, label: String) {

        // Category, action and label go into one Bundle under three fixed parameter keys and are
        // logged as a single event.
        val bundle = Bundle()
        bundle.putString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}\u007fsu{"), category)
        bundle.putString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}\u007fsuz"), action)
        bundle.putString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}\u007fsuy"), label)
        mFirebaseAnalytics.logEvent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007f|"), bundle)
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true)
    }

    fun trackScreenView(context: Activity, screenName: String) {
        // [START set_current_screen]
       mFirebaseAnalytics.setCurrentScreen(context, screenName, null /* class override */)
        // [END set_current_screen]
    }

    /**
     * getInstance() gets the JVM name getInstance_ because the instance property's getter already
     * compiles to getInstance(); that getter is synchronized and the setter is private, so within
     * the shown code only onCreate assigns it.
     */
    companion object {

        var instance: GoogleAnalyticsApplication? = null
            @Synchronized get
            private set
        val TAG = GoogleAnalyticsApplication::class.java.simpleName

        /** The call form callers use for instance. */
        @JvmName("getInstance_")
        fun getInstance(): GoogleAnalyticsApplication? = instance
    }
}
