package com.torvenex.sos

import android.location.Location
import android.os.AsyncTask
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.location.LocationListener
import com.google.android.gms.maps.OnMapReadyCallback
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class Map_Fragment : Fragment(), OnMapReadyCallback, CountDownAnimation.CountDownListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, ResultCallback<com.google.android.gms.common.api.Result>, LocationListener, android.location.LocationListener, ShakeInterface {

    lateinit var emergency_linear: LinearLayout
    private var sos_linear: LinearLayout? = null
    private var escort_linear: LinearLayout? = null
    private var strip_txt: TextView? = null
    private var strip_linear: LinearLayout? = null
    private var countdownTxt: TextView? = null
    private var assist_linear: LinearLayout? = null
    private var call_linear: LinearLayout? = null
    private var cancel_linear: LinearLayout? = null
    private var poke_txt: TextView? = null
    private var req_linear: LinearLayout? = null
    private var title: TextView? = null
    private var address: TextView? = null
    private var time: TextView? = null

    /**
     * This is parsed when the fragment is constructed, so a non-numeric string throws at that
     * point.
     */
    internal var inst = Integer.parseInt(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekejwjynkaoe7("|roa}so"))
    private var location: Location? = null


    val mAmberUtils: AmberUtils = AmberUtils()

    private var mProgressHUD: ProgressHUD? = null

    /**
     * These request codes must stay distinct from each other and from the codes in the companion.
     */
    private val poke_on_res = 101

    private val share_on_res = 105

   
    /**
     * The result handling runs on the main thread, so it may touch the views directly. Every view
     * it uses must already be bound, or the !! calls throw.
     */
    inner class HelpMeNotify : AsyncTask<Any, Any, Boolean>() {

        private var msg = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

        // Refreshes the request screen for the current help-me type, then logs in again.
        protected override fun onPostExecute(aBoolean: Boolean) {
            super.onPostExecute(aBoolean)


            // The HUD may never have been shown, so it can still be null here.
            if (mProgressHUD != null) {
                mProgressHUD!!.dismiss()
            }

            Toast.makeText(activity, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + msg, Toast.LENGTH_SHORT).show()




            // An empty type skips the whole screen refresh, but the login below still runs.
            if (helpMeType.length != 0) {


                val dateFormatter = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}t~"))
                val dateFormatter2 = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}t~"))
                // The stored creation time is read in this second formatter's zone and then
                // reformatted in the device default zone. That way both strings handed to
                // shareTimeCalculation use one zone.
                dateFormatter2.timeZone = TimeZone.getTimeZone(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z\u007fsy"))

                var diff: Long = 0

                // If parsing fails, diff stays 0, which falls into the disabled poke state below.
                try {
                    val dt = dateFormatter.format(Date())
                    val dt2 = dateFormatter.format(dateFormatter2.parse(dateCreate!!))
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpzx") + dt + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p|x") + dt2)
                    diff = shareTimeCalculation(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + dt, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + dt2)

                } catch (e: ParseException) {
                }

                // Poke is enabled only for a strictly positive gap, so both 0 and negative results
                // disable it.
                if (diff > 0) {
                    poke_txt!!.setBackgroundResource(R.drawable.helpme_cancel_bg)
                    poke_txt!!.isEnabled = true

                } else {
                    poke_txt!!.setBackgroundResource(R.drawable.helpme_cancel_disable_bg)
                    poke_txt!!.isEnabled = false
                }

                val titleTxt: String


                // Each branch sets the title, the header colour and the poke text colour. The diff
                // < 1 shade matches the disabled state chosen just above.
                if (helpMeType == mAmberUtils.ACCIDENT_NOTIFY) {
                    titleTxt = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + resources.getString(R.string.str_assist)
                    req_linear!!.setBackgroundColor(resources.getColor(R.color.helpme_green_dark))
                    poke_txt!!.setTextColor(resources.getColor(R.color.helpme_green_dark))

                    if (diff < 1) {
                        poke_txt!!.setTextColor(resources.getColor(R.color.helpme_green_dark_dis))
                    } else {
                        poke_txt!!.setTextColor(resources.getColor(R.color.helpme_green_dark))
                    }


                } else if (helpMeType == mAmberUtils.MEDICAL_NOTIFY) {
                    titleTxt = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + resources.getString(R.string.Str_Help_Ambulance)
                    req_linear!!.setBackgroundColor(resources.getColor(R.color.helpme_red_light))
                    poke_txt!!.setTextColor(resources.getColor(R.color.helpme_red_light))
                    if (diff < 1) {
                        poke_txt!!.setTextColor(resources.getColor(R.color.helpme_red_dark_dis))
                    } else {
                        poke_txt!!.setTextColor(resources.getColor(R.color.helpme_red_light))
                    }
                } else if (helpMeType == mAmberUtils.ROADSIDE_NOTIFY) {
                    titleTxt = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + resources.getString(R.string.str_Roadside)
                    req_linear!!.setBackgroundColor(resources.getColor(R.color.helpme_purbble_dark))
                    poke_txt!!.setTextColor(resources.getColor(R.color.helpme_purbble_dark))
                    if (diff < 1) {
                        poke_txt!!.setTextColor(resources.getColor(R.color.helpme_purbble_dark_dis))
                    } else {
                        poke_txt!!.setTextColor(resources.getColor(R.color.helpme_purbble_dark))
                    }
                } else if (helpMeType == mAmberUtils.RESPONSE_NOTIFY) {
                    titleTxt = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + resources.getString(R.string.str_escort)
                    req_linear!!.setBackgroundColor(resources.getColor(R.color.helpme_blue_dark))
                    poke_txt!!.setTextColor(resources.getColor(R.color.helpme_blue_dark))
                    if (diff < 1) {
                        poke_txt!!.setTextColor(resources.getColor(R.color.helpme_blue_dark_dis))
                    } else {
                        poke_txt!!.setTextColor(resources.getColor(R.color.helpme_blue_dark))
                    }
                } else {
                    titleTxt = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + resources.getString(R.string.str_Help_Me)
                    req_linear!!.setBackgroundColor(resources.getColor(R.color.helpme_red_helpme_header))
                    poke_txt!!.setTextColor(resources.getColor(R.color.helpme_red_helpme_header))
                    if (diff < 1) {
                        poke_txt!!.setTextColor(resources.getColor(R.color.helpme_red_dark_dis))
                    } else {
                        poke_txt!!.setTextColor(resources.getColor(R.color.helpme_red_helpme_header))
                    }


                }

                val adrsstr = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + msg

                val timeText = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs{{") + mAmberUtils.convertion_date_MMM1(dateCreate) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs{z")

                address!!.text = adrsstr
                // The time text is interpreted as HTML, unlike the address, which is set as plain
                // text.
                time!!.text = Html.fromHtml(timeText)
                // The title and the strip always carry the same text.
                title!!.text = titleTxt + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs{y")
                strip_txt!!.text = titleTxt + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs{y")


                // The strip colour is chosen in a separate chain from the header colours, and
                // medical requests get the orange strip here.
                if (helpMeType == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + mAmberUtils.ACCIDENT_NOTIFY) {
                    strip_txt!!.setBackgroundResource(R.drawable.green_strip)
                } else if (helpMeType == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + mAmberUtils.ROADSIDE_NOTIFY) {
                    strip_txt!!.setBackgroundResource(R.drawable.purbble_strip)
                } else if (helpMeType == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + mAmberUtils.MEDICAL_NOTIFY) {
                    strip_txt!!.setBackgroundResource(R.drawable.orange_strip)
                } else if (helpMeType == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + mAmberUtils.RESPONSE_NOTIFY) {
                    strip_txt!!.setBackgroundResource(R.drawable.blue_strip)
                } else {
                    strip_txt!!.setBackgroundResource(R.drawable.red_strip)
                }


                // These action controls are re-enabled once the request screen is shown.
                sos_linear!!.isEnabled = true
                escort_linear!!.isEnabled = true
                emergency_linear!!.isEnabled = true
                assist_linear!!.isEnabled = true
                call_linear!!.isEnabled = true
                countdownTxt!!.isEnabled = true


                // The cancel control is swapped back for the countdown label.
                cancel_linear!!.visibility = View.GONE
                countdownTxt!!.visibility = View.VISIBLE
                countdownTxt!!.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + resources.getString(R.string.str_HelpMe)

                strip_linear!!.visibility = View.VISIBLE
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpz\u007f"))
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpz~") + countdownTxt!!.text.toString())
            }

            // This runs whether or not the screen was refreshed, and only after the progress HUD
            // has been dismissed.
            HelpMeLogin().execute()

        }

    }
    /**
     * These values are shared by every instance of the fragment and outlive any single one.
     * helpMeType and dateCreate must be set before HelpMeNotify completes, or the refresh reads
     * stale values.
     */
    companion object {

        var helpMeType = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        var dateCreate = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")


        private val poke_off_res = 102

        private val share_off_res = 104

        /**
         * Returns the end-minus-start gap in milliseconds, with both strings read by the same
         * pattern. Whole days are dropped first, and only the minutes within the hour are kept.
         * For example, a 90-minute gap gives minit 30 and returns 1,800,000. If either string
         * fails to parse, the result is 0.
         */
        fun shareTimeCalculation(sd: String, ed: String): Long {

            val dateFormatter = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}t~"))

            var end_date = ed
            var start_date = sd
            var hours = 0
            var minit = 0
            var millionseconds: Long = 0
            var minutes: Long = 0
            try {
                //milliseconds
                var different = java.lang.Long.parseLong(dateFormatter.parse(end_date).time.toString()) - java.lang.Long.parseLong(dateFormatter.parse(start_date).time.toString())

                val secondsInMilli: Long = 1000
                val minutesInMilli = secondsInMilli * 60
                val hoursInMilli = minutesInMilli * 60
                val daysInMilli = hoursInMilli * 24

                // The remainder keeps the sign of the gap, so an end before the start yields a
                // negative result.
                different = different % daysInMilli

                minutes = different / minutesInMilli
                different = different % minutesInMilli

                hours = (different / hoursInMilli).toInt()
                different = different % hoursInMilli

                minit = (minutes % 60).toInt()
                millionseconds = hours * 60 * 60 * 1000 + minit * 60 * 1000.toLong()

            } catch (e: Exception) {
            }

            return millionseconds
        }
    }
}
