package com.torvenex.sos

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/**
 * Shows a toast from any thread (background tasks of Profile_Fragment call it).
 */
object ToastUtils {

    fun showToastInUiThread(context: Context?, message: CharSequence?) {
        if (context == null) return
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
}
