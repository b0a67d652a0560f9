/*
 * Positive-button handler for the confirmation built by CaptureImageClickListener: it records an
 * analytics event, calls the activity's ftn_notify, then finishes the activity.
 */
package com.torvenex.dashboard

import android.content.DialogInterface
import com.renrafen.utils.GoogleAnalyticsApplication
import com.telnenor.security.StringDecryptor
import org.json.JSONException

class CaptureConfirmListener(private val outer: CaptureImageClickListener) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val action = StringDecryptor.decrypt("}{wxs")
        try {
            GoogleAnalyticsApplication.getInstance()!!.trackEvent(StringDecryptor.decrypt("}{q|}"), action, action)
            outer.emergency.ftn_notify(StringDecryptor.decrypt("}z{"), outer.emergency.mAmberUtils.getNOTIFY(), StringDecryptor.decrypt("}{wxr"))
        } catch (je: JSONException) {

        }

        // Runs after the try, so the activity finishes even when a JSONException was thrown and
        // ignored.
        outer.emergency.finish()
    }
}
