package com.torvenex

import android.util.Log

/**
 * Debug logging used by the app's log helpers.
 */
object DebugLog {
    @JvmStatic
    fun log(tag: String?, msg: String?) {
        Log.d(tag, msg ?: "")
    }
}
