/*
 * Handles the settings help entry: depending on a stored flag it either runs TraceCommandAlert or
 * opens a full-screen dialog with four choices. The choices are report, help, end and privacy.
 * Report fires an implicit intent and closes the dialog. The other three open Support_WebView with
 * a value read from activity.settings and a fixed second extra. Every string key, default and
 * fixed value comes from ic901dmpd6mavaekekqhjnmqm7, and the activity's settings and mAmberUtils
 * must be ready before the click.
 */
package com.torvenex.menu

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.renrafen.utils.GoogleAnalyticsApplication
import com.torvenex.R
import com.torvenex.sos.Support_WebView
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class SettingsHelpClickListener(private val activity: Activity_Settings) : View.OnClickListener {

    override fun onClick(arg0: View) {
        // getString falls back to its default when HELPSUPPORTFLAG is unset, so the dialog opens
        // both when the key is missing and when its value differs from the compared constant; a
        // match goes to the else branch.
        if (activity.settings!!.getString(activity.mAmberUtils.HELPSUPPORTFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {

            // GA
            GoogleAnalyticsApplication.getInstance()!!.trackEvent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu||"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{z\u007f"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{z\u007f"))

            // The translucent, title-less theme lays the dialog_contact layout over the settings
            // screen.
            val dialog = Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar)
            dialog.setContentView(R.layout.dialog_contact)
            dialog.setTitle(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wy}"))

            // These casts assume dialog_contact holds TextViews with these four ids; a missing id
            // makes the cast throw.
            val report = dialog.findViewById(R.id.report) as TextView
            val help = dialog.findViewById(R.id.help) as TextView
            val end = dialog.findViewById(R.id.end) as TextView
            val privacy = dialog.findViewById(R.id.privacy) as TextView

            // The intent gets an action and a data Uri but no component, so the system picks the
            // app that handles it.
            report.setOnClickListener {
                val sendIntent = Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usrt"))
                sendIntent.data = Uri.parse(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xs~{"))

                try {
                    activity.startActivity(sendIntent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(activity, activity.resources.getString(R.string.tst_No_email_client_installed),
                            Toast.LENGTH_LONG).show()
                }

                dialog.dismiss()
            }

            // This choice leaves the dialog open, so it shows again when the user comes back from
            // Support_WebView.
            help.setOnClickListener {
                val sendIntent = Intent(activity, Support_WebView::class.java)
                // The stored HELPLINK value is passed, or the getString default when the key is
                // unset.
                sendIntent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v}"), activity.settings!!.getString(activity.mAmberUtils.HELPLINK, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
                sendIntent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u{vt"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq~z"))
                activity.startActivity(sendIntent)
            }

            // Like help, this leaves the dialog open.
            end.setOnClickListener {
                val sendIntent = Intent(activity, Support_WebView::class.java)
                // A stored value equal to the default is treated like an unset key: the fixed
                // fallback value is passed, and any other stored LEGALLINK value is passed
                // unchanged.
                if (activity.settings!!.getString(activity.mAmberUtils.LEGALLINK, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) {
                    sendIntent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v}"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yz\u007fr"))
                } else {
                    sendIntent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v}"), activity.settings!!.getString(activity.mAmberUtils.LEGALLINK, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
                }
                sendIntent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u{vt"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq~y"))
                activity.startActivity(sendIntent)
            }

            privacy.setOnClickListener {
                val sendIntent = Intent(activity, Support_WebView::class.java)
                // Same rule as the end choice, applied to PRIVACYPOLICYLINK with its own fallback
                // and its own second extra value.
                if (activity.settings!!.getString(activity.mAmberUtils.PRIVACYPOLICYLINK, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) {
                    sendIntent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v}"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{t\u007f"))
                } else {
                    sendIntent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v}"), activity.settings!!.getString(activity.mAmberUtils.PRIVACYPOLICYLINK, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
                }
                sendIntent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u{vt"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq~x"))
                activity.startActivity(sendIntent)
            }

            // The click listeners are attached before show, so every option works as soon as the
            // dialog appears.
            dialog.show()

        } else {
            // When the flag matches, no dialog is built and the settings object is handed to
            // TraceCommandAlert.
            activity.mAmberUtils.TraceCommandAlert(activity, activity.settings!!)
        }
    }
}
