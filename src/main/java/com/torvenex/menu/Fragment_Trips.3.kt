package com.torvenex.menu

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.AsyncTask
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.renrafen.utils.ProgressHUD
import com.renrafen.utils.TripsUtils
import com.torvenex.R
import com.torvenex.adapter.Tripsadapter
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

@SuppressLint("SimpleDateFormat")
@Suppress("DEPRECATION")
class Fragment_Trips : Fragment() {

    var settings: SharedPreferences? = null
    private var filter:String? = null
    private var filterstartdate:String? = null
    private var filterstartdate_old:String? = null
    private var filterendate:String? = null
    /**
     * Each row is a string map; the adapter and onActivityResult share these keys.
     */
    val tripslist = ArrayList<HashMap<String, String>>()
    var adap: Tripsadapter? = null
    private val mAmberUtils = AmberUtils()
    private val mTripsUtils = TripsUtils()

    private var mProgressHUD: ProgressHUD? = null

    /**
     * Only id 0 builds a dialog; any other id returns null.
     */
    private fun onCreateDialog(id: Int): Dialog? {
        var dialog: Dialog? = null
        when (id) {
            0 -> {
                val builder = AlertDialog.Builder(this.activity)
                builder.setTitle(R.string.settitle)
                builder.setIcon(android.R.drawable.ic_dialog_alert)
                builder.setMessage(R.string.setmessage)
                // Confirming closes the whole host activity, not just the dialog.
                builder.setPositiveButton(resources.getString(R.string.str_OK)) { _, _ -> activity!!.finish() }
                dialog = builder.create()
            }
        }

        return dialog
    }

    /**
     * Filters are re-read on every resume so changes made on another screen apply when returning.
     * settings must be assigned before the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        filter = settings!!.getString(mAmberUtils.getTRIPS_FILTER(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        filterendate = settings!!.getString(mAmberUtils.getTRIPS_FILTER_ENDDATE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        filterstartdate = settings!!.getString(mAmberUtils.getTRIPS_FILTER_STARTDATE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        filterstartdate_old = settings!!.getString(mAmberUtils.getTRIPS_FILTER_STARTDATE_OLD(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
    }

    /**
     * Input is hours as a decimal, e.g. "1.2" gives hour_ 1 and min 1.2*3600 - 3600 = 720 seconds,
     * so mins rounds to 12. Non-numeric input throws NumberFormatException; null or empty input
     * returns the default.
     */
    fun calculateDuration(timespent : String?): String {
        var timevalue:String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        if (timespent!=null && timespent.isNotEmpty()) {
            //Car traveled for 1.2 hours
            var duration = timespent
            val durationtime = duration.toFloat()
            var hour_ = durationtime.toInt()
            // Despite its name this holds the leftover seconds, not minutes; it becomes minutes
            // only after dividing by 60 below.
            val min = (durationtime * 3600 - hour_ * 3600)

            var mins =  Math.round(min/60)

            val mins_text: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvu|")
            val hrs_text: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xrz~")
            val hr_text: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xrz|")
            val day_text: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xrz}")
            if (hour_ > 0) {
                // Strictly greater, so exactly 24 hours stays in the hours branch. For "50.5", day
                // is 2, hr is 2 and mins is 30.
                if (hour_ > 24) {
                    var day = hour_/24
                    var hr = hour_%24
                    if(day == 1) {
                        timevalue = "$day" +day_text + mAmberUtils.mins_roundoff(hr) + hrs_text + mAmberUtils.mins_roundoff(mins) + mins_text
                    }else {
                        timevalue ="$day"  +day_text+
                                mAmberUtils.mins_roundoff(hr) + hrs_text +
                                mAmberUtils.mins_roundoff(mins) + mins_text
                    }
                } else {
                    if (hour_==1) {
                        timevalue =  mAmberUtils.mins_roundoff(hour_) + hr_text +
                                mAmberUtils.mins_roundoff(mins) + mins_text
                    } else {
                        timevalue =  mAmberUtils.mins_roundoff(hour_) + hrs_text +
                                mAmberUtils.mins_roundoff(mins) + mins_text
                    }
                }
            } else {
                // Under one hour only minutes are shown, without mins_roundoff.
                timevalue = mins.toString() + mins_text
            }

        }
        return timevalue
    }

    /**
     * Returns null when the text does not match the pattern, since the ParseException is
     * swallowed.
     */
    fun convertStringtoDate(timespent : String): Date? {
        val baseFormat = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|r}"))
        var serverTime: Date? = null
        try {
            serverTime = baseFormat.parse(timespent)
        } catch (pe: ParseException) {
        }

        return serverTime
    }

    /**
     * serverTime must not be null. The count is whole elapsed 24-hour blocks, not calendar days:
     * 23 hours ago gives 0 even across midnight, and 30 hours ago gives 1.
     */
    fun calculateday (serverTime : Date?): String {
        val baseFormat = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|s\u007f"))
        val currtime = Date()
        val days = (currtime.time - serverTime!!.time) / (1000 * 60 * 60 * 24)
        var daystr:String
        if(days == 0L) {
            daystr = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ytxy")
        }else if(days == 1L) {
            daystr = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xrzs")
        } else {
            // Two or more blocks ago, and future times, where days is negative, fall through to
            // the formatted date.
            daystr= baseFormat.format(serverTime)
        }
        return daystr
    }


    /**
     * The period is matched with ===, reference identity, so TripsUtils.comparedate must return
     * the same String instances as those built here. If none match, the views keep their previous
     * look.
     */
    private fun comparedate( time:String, img:ImageView, txt_view:TextView, detail:Boolean) {
        val midnightcolor = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yp{~")
        val nightcolor = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yp{}")
        val midnight = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yp{s")
        val eveningcolor = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yp{|")
        val night = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypt{")
        val noooncolor = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yp{r")
        val evening = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypty")
        val morningcolor = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yptz")
        val noon = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypt\u007f")
        val earlymorningcolor = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yptx")
        val morning = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypt~")
        val earlymorning = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypt}")
        // The detail layout sets both an icon and its circular background; the list layout shows
        // only the circle drawable as the image.
        if(detail) {
            if (mTripsUtils.comparedate(time) === earlymorning) {
                img.setImageResource(R.drawable.trips_date_earlymorning)
                img.setBackgroundResource(R.drawable.trips_date_cirearlymorning)
                txt_view.setTextColor(Color.parseColor(earlymorningcolor))
            } else if (mTripsUtils.comparedate(time) === morning) {
                img.setImageResource(R.drawable.trips_date_morning)
                img.setBackgroundResource(R.drawable.trips_date_cirmorning)
                txt_view.setTextColor(Color.parseColor(morningcolor))
            } else if (mTripsUtils.comparedate(time) === noon) {
                img.setImageResource(R.drawable.trips_date_noon)
                img.setBackgroundResource(R.drawable.trips_date_cirnoon)
                txt_view.setTextColor(Color.parseColor(noooncolor))
            }else if (mTripsUtils.comparedate(time) === evening) {
                img.setImageResource(R.drawable.trips_date_evening)
                img.setBackgroundResource(R.drawable.trips_date_cirevening)
                txt_view.setTextColor(Color.parseColor(eveningcolor))
            }else if (mTripsUtils.comparedate(time) === night) {
                img.setImageResource(R.drawable.trips_date_night)
                img.setBackgroundResource(R.drawable.trips_date_cirnight)
                txt_view.setTextColor(Color.parseColor(nightcolor))
            }else if (mTripsUtils.comparedate(time) === midnight) {
                img.setImageResource(R.drawable.trips_date_midnight)
                img.setBackgroundResource(R.drawable.trips_date_cirmidnight)
                txt_view.setTextColor(Color.parseColor(midnightcolor))
            }

        } else {
            if (mTripsUtils.comparedate(time) === earlymorning) {
                img.setImageResource(R.drawable.trips_date_cirearlymorning)
                txt_view.setTextColor(Color.parseColor(earlymorningcolor))
            } else if (mTripsUtils.comparedate(time) === morning) {
                txt_view.setTextColor(Color.parseColor(morningcolor))
                img.setImageResource(R.drawable.trips_date_cirmorning)
            } else if (mTripsUtils.comparedate(time) === noon) {
                txt_view.setTextColor(Color.parseColor(noooncolor))
                img.setImageResource(R.drawable.trips_date_cirnoon)
            } else if (mTripsUtils.comparedate(time) === evening) {
                txt_view.setTextColor(Color.parseColor(eveningcolor))
                img.setImageResource(R.drawable.trips_date_cirevening)
            } else if (mTripsUtils.comparedate(time) === night) {
                txt_view.setTextColor(Color.parseColor(nightcolor))
                img.setImageResource(R.drawable.trips_date_cirnight)
            } else if (mTripsUtils.comparedate(time) === midnight) {
                txt_view.setTextColor(Color.parseColor(midnightcolor))
                img.setImageResource(R.drawable.trips_date_cirmidnight)
            }
        }
    }

    /**
     * Uses the same period-to-colour pairs as comparedate, applied as a flat background.
     */
    private fun setTopViewColor(time: String, top_view:View) {
        if (mTripsUtils.comparedate(time) === q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypt}")) {
            top_view.setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yptx")))
        }else if (mTripsUtils.comparedate(time) === q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypt~")) {
            top_view.setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yptz")))
        }else if (mTripsUtils.comparedate(time) === q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypt\u007f")) {
            top_view.setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yp{r")))
        }else if (mTripsUtils.comparedate(time) === q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypty")) {
            top_view.setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yp{|")))
        }else if (mTripsUtils.comparedate(time) === q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypt{")) {
            top_view.setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yp{}")))
        }else if (mTripsUtils.comparedate(time) === q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yp{s")) {
            top_view.setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yp{~")))
        }
    }


    // The gradient runs from the colour of the second time (top) to that of the first (bottom).
    private fun comparedateforview(timeone: String, timetwo:String, view_common:View) {

        val time = mTripsUtils.comparedate(timetwo)

        val midnight = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yp{s")
        val night = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypt{")
        val evening = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypty")
        val noon = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypt\u007f")
        val morning = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypt~")
        val earlymorning = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypt}")

        var time1: Int
        var time2: Int
        // time is only a cached lookup for the first branch; the rest recompute it. An unmatched
        // period yields TRANSPARENT, so that end of the gradient fades out.
        time1 = when {
            (time === earlymorning) -> Color.parseColor("#FFFFD200")
            (mTripsUtils.comparedate(timetwo) === morning) -> Color.parseColor("#FFFF9600")
            (mTripsUtils.comparedate(timetwo) === noon) -> Color.parseColor("#FFFF6000")
            (mTripsUtils.comparedate(timetwo) === evening) -> Color.parseColor("#FF608EE1")
            (mTripsUtils.comparedate(timetwo) === night) -> Color.parseColor("#FF6D64B8")
            (mTripsUtils.comparedate(timetwo) === midnight) -> Color.parseColor("#FF2F1F5E")
            else -> Color.TRANSPARENT
        }

        time2 = when {
            (mTripsUtils.comparedate(timeone) === earlymorning) -> Color.parseColor("#FFFFD200")
            (mTripsUtils.comparedate(timeone) === morning) -> Color.parseColor("#FFFF9600")
            (mTripsUtils.comparedate(timeone) === noon) -> Color.parseColor("#FFFF6000")
            (mTripsUtils.comparedate(timeone) === evening) -> Color.parseColor("#FF608EE1")
            (mTripsUtils.comparedate(timeone) === night) -> Color.parseColor("#FF6D64B8")
            (mTripsUtils.comparedate(timeone) === midnight) -> Color.parseColor("#FF2F1F5E")
            else -> Color.TRANSPARENT
        }

        val gd = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(time1, time2))
        // Square corners so adjacent rows join without gaps.
        gd.cornerRadius = 0f
        view_common.background = gd

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val hrs_text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        // -1 is Activity.RESULT_OK; cancelled or failed results leave the list untouched.
        if(resultCode == -1) {
            if (requestCode == 200) {
                // Missing extra defaults to position 0, so the caller must always send the row
                // index; an index outside tripslist throws.
                val position = data!!.getIntExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq}}"), 0)
                tripslist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypu{")] = hrs_text+data.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypu{"))
                // The map is mutated in place, so the adapter has to be told to redraw.
                adap!!.notifyDataSetChanged()
            }
            // The flag extra chooses which of two keys in the row receives the returned text.
            if (requestCode == 100) {
                if (data!!.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq}y")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq}x"), ignoreCase = true)) {
                    val position = data.getIntExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq}}"), 0)
                    tripslist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypuy")] = hrs_text+data.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xr{y"))
                }else {
                    val position = data.getIntExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq}}"), 0)
                    tripslist[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypts")] = hrs_text+data.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xr{y"))
                }
                adap!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * Inner so it can reach the fragment's activity, resources and mProgressHUD.
     */
    inner class TripsTask(internal var context: Context) : AsyncTask<String, Void, Boolean>() {

        internal var response: String? = null

        internal var parking: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

        internal var servertime: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

        /**
         * Runs on the main thread before the background work; the HUD is created only while the
         * fragment is attached to an activity.
         */
        override fun onPreExecute() {

            mProgressHUD = if (activity != null) {
                ProgressHUD.show(activity as Context,
                        resources.getString(R.string.str_Loading_dot),
                        true, true)
            } else {
                null
            }
            mProgressHUD!!.setCancelable(false)
        }

    }



}
