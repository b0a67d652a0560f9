/*
 * Reads three remote config values through the key names held by the GoogleAnalyticsApplication
 * instance. When the update flag is on and the remote version string differs from the installed
 * versionName, it passes the update URL to the listener. Callers get a Builder from with(context),
 * set the listener, then either build() a checker or call the Builder's check(), which builds and
 * checks in one step. The check reads whatever values remote config holds at that moment and
 * starts no fetch itself.
 */
package com.renrafen.utils

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Compares the app's version with the current version held in remote config (under the keys the
 * application set defaults for) and tells the listener the update URL when an update is required.
 */
class ForceUpdateChecker(private val context: Context, private val onUpdateNeededListener: OnUpdateNeededListener?) {

    interface OnUpdateNeededListener {
        fun onUpdateNeeded(updateUrl: String)
    }

    fun check() {
        // With no application instance the check ends quietly and the listener is not called.
        val app = GoogleAnalyticsApplication.instance ?: return
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        if (remoteConfig.getBoolean(app.KEY_UPDATE_REQUIRED)) {
            val currentVersion = remoteConfig.getString(app.KEY_CURRENT_VERSION)
            val appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName
            val updateUrl = remoteConfig.getString(app.KEY_UPDATE_URL)
            // Any difference counts, not only an older install: a local "1.0" against a remote
            // "0.9" still reports an update.
            if (currentVersion != appVersion && onUpdateNeededListener != null) {
                onUpdateNeededListener.onUpdateNeeded(updateUrl)
            }
        }
    }

    class Builder(private val context: Context) {
        private var onUpdateNeededListener: OnUpdateNeededListener? = null

        fun onUpdateNeeded(onUpdateNeededListener: OnUpdateNeededListener): Builder {
            this.onUpdateNeededListener = onUpdateNeededListener
            return this
        }

        fun build(): ForceUpdateChecker = ForceUpdateChecker(context, onUpdateNeededListener)

        fun check(): ForceUpdateChecker {
            val forceUpdateChecker = build()
            forceUpdateChecker.check()
            return forceUpdateChecker
        }
    }

    companion object {
        @JvmStatic
        fun with(context: Context): Builder = Builder(context)
    }
}
