package com.torvenex.sos

import android.location.Location
import android.os.AsyncTask
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.Result
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationListener
import com.google.android.gms.maps.OnMapReadyCallback
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * This fragment receives map-ready, countdown, Play services connection, fused and platform
 * location, and shake callbacks, so all of these arrive on the same instance.
 */
class Map_Fragment : Fragment(), OnMapReadyCallback, CountDownAnimation.CountDownListener,
    GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
    ResultCallback<Result?>, LocationListener, android.location.LocationListener, ShakeInterface {

    private var location: Location? = null
    private lateinit var mAmberUtils: AmberUtils
    lateinit var emergency_linear: LinearLayout

    private var mFusedLocationClient: FusedLocationProviderClient? = null
    private var req_linear: LinearLayout? = null
    private var title: TextView? = null
    private var time: TextView? = null

    // Refreshes the help-me strip, the action buttons and the countdown view once the task is done
    private inner class HelpMeLogin : AsyncTask<Any?, Any?, Boolean>() {
        /**
         * AsyncTask delivers this on the main thread, so the views can be changed directly; the
         * countdown timer is restarted even when the fragment is detached.
         */
        override fun onPostExecute(aBoolean: Boolean) {
            // This local key shadows Map_Fragment.key inside the task, so each bare key below
            // means this value; the emptiness check names Map_Fragment.key explicitly to reach the
            // fragment-level one.
            val key = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            super.onPostExecute(aBoolean)
            // Fragment resources need an attached context, so nothing that reads strings or
            // colours may move above this check.
            if (activity != null) {
                // The strip and buttons are refreshed only while the countdown shows the help-me
                // label; otherwise only location updates and the timer restart run.
                if (countdownTxt!!.text.toString() == resources.getString(R.string.str_HelpMe)) {
                    val tag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz")
                    // A help-me entry is shown only when both its type and the fragment-level key
                    // are non-empty; if either is empty, the else branch hides the strip and
                    // cancel row.
                    if (helpMeType.isNotEmpty() && Map_Fragment.key.isNotEmpty()) {
                        strip_linear!!.visibility = View.VISIBLE
                        val dateFormat1 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}t~")
                        // Both formatters share one pattern: this one keeps the device default
                        // zone, while the second gets an explicit zone below.
                        val dateFormat = SimpleDateFormat(dateFormat1)
                        val dateFormat2 = SimpleDateFormat(dateFormat1)
                        var distance = (0).toLong()
                        // dateCreate is parsed in this zone and formatted again in the default
                        // zone, so the start and end strings are in the same zone before they are
                        // compared.
                        dateFormat2.timeZone = TimeZone.getTimeZone(
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z\u007fsy")
                        )
                        // If dateCreate cannot be parsed, the exception is swallowed and distance
                        // stays 0, which disables the cancel button and dims its text.
                        try {
                            val parsingStartDate = dateFormat.format(Date())
                            val parsingEndDate = dateFormat.format(dateFormat2.parse(dateCreate))
                            mAmberUtils!!.Logcats(
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zszr") + parsingStartDate + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                                    "}{p|x"
                                ) + parsingEndDate
                            )
                            // Both arguments carry the same key prefix, so only the formatted
                            // dates differ between them.
                            distance =
                                shareTimeCalculation(key + parsingStartDate, key + parsingEndDate)
                        } catch (e: ParseException) {
                        }
                        // The cancel button is only usable while the computed time difference is positive
                        if (distance > 0) {
                            poke_txt!!.setBackgroundResource(R.drawable.helpme_cancel_bg)
                            poke_txt!!.isEnabled = true
                        } else {
                            poke_txt!!.setBackgroundResource(R.drawable.helpme_cancel_disable_bg)
                            poke_txt!!.isEnabled = false
                        }
                        var title_helpme = ""
                        // Each known notify type sets its own title, header colour and enabled or
                        // dimmed text colour; any other type falls back to the generic help-me
                        // title and red header.
                        if (helpMeType.equals(
                                mAmberUtils!!.getACCIDENT_NOTIFY()
                            )
                        ) {
                            title_helpme =
                                key + resources.getString(R.string.str_assist)
                            req_linear!!.setBackgroundColor(
                                resources.getColor(
                                    R.color.helpme_green_dark
                                )
                            )
                            poke_txt!!.setTextColor(
                                resources.getColor(
                                    R.color.helpme_green_dark
                                )
                            )
                            // For a Long, distance < 1 is exactly the case where distance > 0
                            // fails, so the dimmed text colour always goes with a disabled cancel
                            // button.
                            if (distance < 1) {
                                poke_txt!!.setTextColor(
                                    resources.getColor(
                                        R.color.helpme_green_dark_dis
                                    )
                                )
                            } else {
                                poke_txt!!.setTextColor(
                                    resources.getColor(
                                        R.color.helpme_green_dark
                                    )
                                )
                            }
                        } else if (helpMeType.equals(
                                mAmberUtils!!.getMEDICAL_NOTIFY()
                            )
                        ) {
                            title_helpme =
                                key + resources.getString(R.string.Str_Help_Ambulance)
                            req_linear!!.setBackgroundColor(
                                resources.getColor(
                                    R.color.helpme_red_light
                                )
                            )
                            poke_txt!!.setTextColor(
                                resources.getColor(
                                    R.color.helpme_red_light
                                )
                            )
                            if (distance < 1) {
                                poke_txt!!.setTextColor(
                                    resources.getColor(
                                        R.color.helpme_red_dark_dis
                                    )
                                )
                            } else {
                                poke_txt!!.setTextColor(
                                    resources.getColor(
                                        R.color.helpme_red_light
                                    )
                                )
                            }
                        } else if (helpMeType.equals(
                                mAmberUtils!!.getRESPONSE_NOTIFY()
                            )
                        ) {
                            title_helpme =
                                key + resources.getString(R.string.str_escort)
                            req_linear!!.setBackgroundColor(
                                resources.getColor(
                                    R.color.helpme_blue_dark
                                )
                            )
                            poke_txt!!.setTextColor(
                                resources.getColor(
                                    R.color.helpme_blue_dark
                                )
                            )
                            if (distance < 1) {
                                poke_txt!!.setTextColor(
                                    resources.getColor(
                                        R.color.helpme_blue_dark_dis
                                    )
                                )
                            } else {
                                poke_txt!!.setTextColor(
                                    resources.getColor(
                                        R.color.helpme_blue_dark
                                    )
                                )
                            }
                        } else if (helpMeType.equals(
                                mAmberUtils!!.getROADSIDE_NOTIFY()
                            )
                        ) {
                            title_helpme =
                                key + resources.getString(R.string.str_Roadside)
                            req_linear!!.setBackgroundColor(
                                resources.getColor(
                                    R.color.helpme_purbble_dark
                                )
                            )
                            poke_txt!!.setTextColor(
                                resources.getColor(
                                    R.color.helpme_purbble_dark
                                )
                            )
                            if (distance < 1) {
                                poke_txt!!.setTextColor(
                                    resources.getColor(
                                        R.color.helpme_purbble_dark_dis
                                    )
                                )
                            } else {
                                poke_txt!!.setTextColor(
                                    resources.getColor(
                                        R.color.helpme_purbble_dark
                                    )
                                )
                            }
                        } else {
                            // Fallback for any helpMeType that matches none of the four notify
                            // types.
                            title_helpme =
                                key + resources.getString(R.string.str_Help_Me)
                            req_linear!!.setBackgroundColor(
                                resources.getColor(
                                    R.color.helpme_red_helpme_header
                                )
                            )
                            poke_txt!!.setTextColor(
                                resources.getColor(R.color.helpme_red_helpme_header)
                            )
                            if (distance < 1) {
                                poke_txt!!.setTextColor(
                                    resources.getColor(
                                        R.color.helpme_red_dark_dis
                                    )
                                )
                            } else {
                                poke_txt!!.setTextColor(
                                    resources.getColor(R.color.helpme_red_helpme_header)
                                )
                            }
                        }
                        // The address view shows the message with the key prefix, not the header
                        // title.
                        val message_text = key + message
                        val date_helpme =
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs{{") + mAmberUtils!!.convertion_date_MMM1(
                                dateCreate
                            ) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs{z")
                        val time_helpme =
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs{y")
                        address!!.text = message_text
                        // date_helpme is passed through Html.fromHtml, so markup in the
                        // surrounding pieces is rendered rather than shown as text.
                        time!!.text =
                            Html.fromHtml(date_helpme)
                        // The header title and the strip get identical text, so a change to one
                        // should be made to both.
                        title!!.text = title_helpme + time_helpme
                        strip_txt!!.text = title_helpme + time_helpme
                        // The strip drawable is chosen by comparing helpMeType with each notify
                        // type prefixed by key; a value matching none of them gets the red strip.
                        if (helpMeType.equals(key + mAmberUtils!!.getACCIDENT_NOTIFY())) {
                            strip_txt!!.setBackgroundResource(R.drawable.green_strip)
                        } else if (helpMeType.equals(key + mAmberUtils!!.getROADSIDE_NOTIFY())) {
                            strip_txt!!.setBackgroundResource(R.drawable.purbble_strip)
                        } else if (helpMeType.equals(key + mAmberUtils!!.getMEDICAL_NOTIFY())) {
                            strip_txt!!.setBackgroundResource(R.drawable.orange_strip)
                        } else if (helpMeType.equals(key + mAmberUtils!!.getRESPONSE_NOTIFY())) {
                            strip_txt!!.setBackgroundResource(R.drawable.blue_strip)
                        } else {
                            strip_txt!!.setBackgroundResource(R.drawable.red_strip)
                        }
                        // Every action is re-enabled and the cancel row is hidden, so the main
                        // buttons are usable again after the refresh.
                        countdownTxt!!.isEnabled = true
                        sos_linear!!.isEnabled = true
                        escort_linear!!.isEnabled = true
                        emergency_linear!!.isEnabled = true
                        assist_linear!!.isEnabled = true
                        call_linear!!.isEnabled = true
                        cancel_linear!!.visibility = View.GONE
                        countdownTxt!!.visibility = View.VISIBLE
                        // The label is set back to the help-me string with the key prefix; the
                        // label check at the top of this method compares the text against the
                        // help-me string.
                        countdownTxt!!.text =
                            key + resources.getString(R.string.str_HelpMe)
                        mAmberUtils!!.Logcats(
                            tag,
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs{x")
                        )
                        mAmberUtils!!.Logcats(
                            tag,
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs{\u007f") + countdownTxt!!.text.toString()
                        )
                    } else {
                        // With no active help-me entry, the strip and cancel row are hidden, but
                        // the actions are still re-enabled.
                        strip_linear!!.visibility = View.GONE
                        cancel_linear!!.visibility = View.GONE
                        countdownTxt!!.isEnabled = true
                        sos_linear!!.isEnabled = true
                        escort_linear!!.isEnabled = true
                        emergency_linear!!.isEnabled = true
                        assist_linear!!.isEnabled = true
                        call_linear!!.isEnabled = true
                        mAmberUtils!!.Logcats(
                            tag,
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs{~")
                        )
                    }
                }
                // Location updates are requested only once the fused client has been created;
                // before that, this step is skipped.
                if (mFusedLocationClient != null) {
                    requestLocationUpdates()
                }
            }
            // Cancelling before starting resets the countdown from its full length instead of
            // leaving it partly run.
            if (mCountDowntimer != null) {
                mCountDowntimer!!.cancel()
                mCountDowntimer!!.start()
            }
        }
    }
}
