package com.torvenex.menu

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.renrafen.utils.TripsUtils
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class Fragment_Trip_Recyle : Fragment() {

    private var tripList = ArrayList<TripData>()

    private lateinit var trip_adapter: TripListAdapter

    val mAmberUtils = AmberUtils()
    private val mTripUtils = TripsUtils()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)

        val position = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq}}")

        // A null Intent only skips logging; the update below does not check for it again.
        if(data != null)
        {
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu{{"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xr{z") + requestCode + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~zq}") + resultCode);
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu{{"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yuzs") + data.getIntExtra(position, 0));
        }

        when {
            resultCode == Activity.RESULT_OK && requestCode == 100 -> {

                // data!! assumes a successful result always carries an Intent, so a null one
                // throws here. One extra, compared ignoring case, picks whether the start or the
                // end timeline name at that position is set.
                if (data!!.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq}y")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq}x"), ignoreCase = true))
                {
                    // A missing position extra defaults to 0, and an index past the end of
                    // tripList throws. A missing name extra is stored as the text "null", because
                    // toString() on a null String? returns that.
                    tripList[data.getIntExtra(position, 0)].timelinename = data.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xr{y")).toString()
                }
                else
                {
                    tripList[data.getIntExtra(position, 0)].timelineendname = data.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xr{y")).toString()
                }

                // trip_adapter is lateinit, so a result arriving before it is assigned throws.
                trip_adapter.notifyDataSetChanged()
            }
        }
    }

    private fun comparedate(value: String, img: ImageView, txt_view: TextView, flag:Boolean)
    {
        val CONS_TIME_MIDNIGHT = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yp{s")
        val CONS_TIME_MORNING = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypt~")
        val CONS_TIME_NOON = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypt\u007f")
        val CONS_TIME_EVENING = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypty")
        val CONS_TIME_NIGHT = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypt{")
        val CONS_TIME_EARLYMORNIGN = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypt}")

        val midnight_color = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yp{~")
        val morning_color = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yptz")
        val noon_color = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yp{r")
        val afternoon_color = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yptx")
        val evening_color = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yp{|")
        val night_color = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yp{}")

        // With flag true, both the icon and the circle background are set. With flag false, only
        // the circle drawable is shown as the image and the background is left as it was.
        if(flag)
        {
            // If no period matches, the views keep whatever image and text colour they showed
            // before.
            if(mTripUtils.comparedate(value) == CONS_TIME_EARLYMORNIGN){
                img.setImageResource(R.drawable.trips_date_earlymorning)
                img.setBackgroundResource(R.drawable.trips_date_cirearlymorning)
                // Early morning takes afternoon_color for its text, since no period maps to
                // afternoon itself.
                txt_view.setTextColor(Color.parseColor(afternoon_color))

            }

            else if(mTripUtils.comparedate(value) == CONS_TIME_MORNING){
                img.setImageResource(R.drawable.trips_date_morning)
                img.setBackgroundResource(R.drawable.trips_date_cirmorning)
                txt_view.setTextColor(Color.parseColor(morning_color))

            }

            else if(mTripUtils.comparedate(value) == CONS_TIME_NOON){
                img.setImageResource(R.drawable.trips_date_noon)
                img.setBackgroundResource(R.drawable.trips_date_cirnoon)
                txt_view.setTextColor(Color.parseColor(noon_color))

            }

            else if(mTripUtils.comparedate(value) == CONS_TIME_EVENING){
                img.setImageResource(R.drawable.trips_date_evening)
                img.setBackgroundResource(R.drawable.trips_date_cirevening)
                txt_view.setTextColor(Color.parseColor(evening_color))

            }

            else if(mTripUtils.comparedate(value) == CONS_TIME_NIGHT){
                img.setImageResource(R.drawable.trips_date_night)
                img.setBackgroundResource(R.drawable.trips_date_cirnight)
                txt_view.setTextColor(Color.parseColor(night_color))
            }

            else if(mTripUtils.comparedate(value) == CONS_TIME_MIDNIGHT){
                img.setImageResource(R.drawable.trips_date_midnight)
                img.setBackgroundResource(R.drawable.trips_date_cirmidnight)
                txt_view.setTextColor(Color.parseColor(midnight_color))
            }
        }
        else{
            if(mTripUtils.comparedate(value) == CONS_TIME_EARLYMORNIGN){
                img.setImageResource(R.drawable.trips_date_cirearlymorning)
                txt_view.setTextColor(Color.parseColor(afternoon_color))

            }

            else if(mTripUtils.comparedate(value) == CONS_TIME_MORNING){
                txt_view.setTextColor(Color.parseColor(morning_color))
                img.setImageResource(R.drawable.trips_date_cirmorning)
            }

            else if(mTripUtils.comparedate(value) == CONS_TIME_NOON){
                txt_view.setTextColor(Color.parseColor(noon_color))
                img.setImageResource(R.drawable.trips_date_cirnoon)
            }

            else if(mTripUtils.comparedate(value) == CONS_TIME_EVENING){
                txt_view.setTextColor(Color.parseColor(evening_color))
                img.setImageResource(R.drawable.trips_date_cirevening)
            }

            else if(mTripUtils.comparedate(value) == CONS_TIME_NIGHT){
                txt_view.setTextColor(Color.parseColor(night_color))
                img.setImageResource(R.drawable.trips_date_cirnight)
            }

            else if(mTripUtils.comparedate(value) == CONS_TIME_MIDNIGHT){

                txt_view.setTextColor(Color.parseColor(midnight_color))
                img.setImageResource(R.drawable.trips_date_cirmidnight)
            }

        }
    }

    private fun setTopViewColor(value: String, top: View)
    {
        val CONS_TIME_MIDNIGHT = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yp{s")
        val CONS_TIME_MORNING = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypt~")
        val CONS_TIME_NOON = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypt\u007f")
        val CONS_TIME_EVENING = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypty")
        val CONS_TIME_NIGHT = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypt{")
        val CONS_TIME_EARLYMORNIGN = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypt}")

        val midnight_color = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yp{~")
        val morning_color = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yptz")
        val noon_color = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yp{r")
        val afternoon_color = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yptx")
        val evening_color = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yp{|")
        val night_color = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yp{}")

        // Uses the same period-to-colour mapping as comparedate. An unmatched period leaves the
        // background unchanged.
        if(mTripUtils.comparedate(value) == CONS_TIME_EARLYMORNIGN){
            top.setBackgroundColor(Color.parseColor(afternoon_color))
        }

        else if(mTripUtils.comparedate(value) == CONS_TIME_MORNING){
            top.setBackgroundColor(Color.parseColor(morning_color))
        }

        else if(mTripUtils.comparedate(value) == CONS_TIME_NOON){
            top.setBackgroundColor(Color.parseColor(noon_color))

        }

        else if(mTripUtils.comparedate(value) == CONS_TIME_EVENING){
            top.setBackgroundColor(Color.parseColor(evening_color))

        }

        else if(mTripUtils.comparedate(value) == CONS_TIME_NIGHT){
            top.setBackgroundColor(Color.parseColor(night_color))

        }

        else if(mTripUtils.comparedate(value) == CONS_TIME_MIDNIGHT){
            top.setBackgroundColor(Color.parseColor(midnight_color))
        }
    }

    // Vertical gradient from the period colour of value (top) to that of value1 (bottom)
    private fun comparedateforview(value1: String, value: String, view_common: View)
    {
        val CONS_TIME_MIDNIGHT = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yp{s")
        val CONS_TIME_MORNING = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypt~")
        val CONS_TIME_NOON = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypt\u007f")
        val CONS_TIME_EVENING = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypty")
        val CONS_TIME_NIGHT = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypt{")
        val CONS_TIME_EARLYMORNIGN = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypt}")

        // If a period matches none of the cases, the colour stays 0, which is fully transparent,
        // so that end of the gradient fades out.
        var startcolor = 0
        var endcolor = 0

        if(mTripUtils.comparedate(value) == CONS_TIME_EARLYMORNIGN)
        {
            // Colours are ARGB Ints. They are negative because the alpha byte is fully opaque and
            // sets the sign bit.
            startcolor = -11776
        }
        else if(mTripUtils.comparedate(value) == CONS_TIME_MORNING)
        {
            startcolor = -27136

        }
        else if(mTripUtils.comparedate(value) == CONS_TIME_NOON)
        {
            startcolor = -40960
        }
        else if(mTripUtils.comparedate(value) == CONS_TIME_EVENING)
        {
            startcolor = -10449183

        }
        else if(mTripUtils.comparedate(value) == CONS_TIME_NIGHT)
        {
            startcolor = -9608008
        }
        else if(mTripUtils.comparedate(value) == CONS_TIME_MIDNIGHT)
        {
            startcolor = -13688994
        }
        if(mTripUtils.comparedate(value1) == CONS_TIME_EARLYMORNIGN)
        {
            endcolor = -11776

        }
        else if(mTripUtils.comparedate(value1) == CONS_TIME_MORNING)
        {
            endcolor = -27136

        }
        else if(mTripUtils.comparedate(value1) == CONS_TIME_NOON)
        {
            endcolor = -40960

        }
        else if(mTripUtils.comparedate(value1) == CONS_TIME_EVENING)
        {
            endcolor = -10449183

        }
        else if(mTripUtils.comparedate(value1) == CONS_TIME_NIGHT)
        {
            endcolor = -9608008

        }
        else if(mTripUtils.comparedate(value1) == CONS_TIME_MIDNIGHT)
        {
            endcolor = -13688994

        }
        val drawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(startcolor, endcolor)
        )
        drawable.cornerRadius = 0f
        view_common.setBackgroundDrawable(drawable)
    }

    /**
     * time is a decimal count of hours. Whole hours go to d and the fraction becomes minutes, so
     * "2.5" gives d=2, f=(9000-7200)/60=30 and min=30. A non-numeric string makes toFloat throw
     * NumberFormatException.
     */
    fun calculateDuration(time: String?): String
    {
        if((time != null) && (time.isNotEmpty())) {
            val timeinfloat = time.toFloat()
            val d: Int = timeinfloat.toInt()//hours
            val f =
                (timeinfloat * 3600 - d * 3600.0f) / 60.0f //To get minutes
            val min = Math.round(f) //Round off minutes to upper or lower form.

            // Zero or negative whole hours fall to the minutes-only form, so "0.75" gives 45.
            return if(d > 0)
            {
                // Only totals above 24 hours are split into days, so exactly 24 stays in the hours
                // form; "26.25" gives days=1, hrs=2 and min=15.
                if(d > 24)
                {
                    val days = d/24
                    val hrs = d%24

                    if(days == 1)
                    {
                        "$days" + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xrz}") + mAmberUtils.mins_roundoff(hrs) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xrz~") + mAmberUtils.mins_roundoff(min) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvu|")
                    }
                    else
                    {
                        "$days" + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xrz}") + mAmberUtils.mins_roundoff(hrs) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xrz~") + mAmberUtils.mins_roundoff(min) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvu|")
                    }
                }
                else
                {
                    if(d == 1)
                        mAmberUtils.mins_roundoff(d) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xrz|") + mAmberUtils.mins_roundoff(min) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvu|")
                    else
                        mAmberUtils.mins_roundoff(d) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xrz~") + mAmberUtils.mins_roundoff(min) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvu|")

                }
            }
            else
            {
                "" + min.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvu|")
            }
        }
        else
        {
            // Null or empty input yields this fixed text instead of a duration.
            return q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        }
    }

    /**
     * Returns null rather than throwing when the text does not match the pattern. Parsing uses the
     * default locale and time zone.
     */
    fun convertStringtoDate(time: String) : Date ?
    {
        val sdf = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|r}"))
        var date: Date? = null
        try {
            date = sdf.parse(time)
        } catch (e: ParseException) {
        }

        return date
    }

    fun calculateday(time: Date?): String
    {
        var day = ""
        val sdf = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|s\u007f"))
        val c = Date().time
        // Long division truncates toward zero, so anything under 24 hours old gives 0 even across
        // midnight, and 36 hours ago gives 1. A time more than a day ahead gives a negative d and
        // falls to the formatted date. A null time throws here, and convertStringtoDate returns
        // null on bad input.
        val d = (c - time!!.time)/(1000 * 60 * 60 * 24)
        day = if(d == 0L)
        {
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ytxy")
        }
        else if(d == 1L)
        {
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xrzs")

        }
        else
        {
            sdf.format(time)
        }

        return day
    }

    inner class FeaturedListScrollClass : RecyclerView.OnScrollListener() {

        private val myvisibleThreshold = 1
        private var STARTPOINT = false
        private val ENDPOINT = true
        internal var myloading = true
        private var mystopOverLoading = 0

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{x{") + mystopOverLoading + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{xz") + page)

            // While mystopOverLoading is 0, myloading is true only once scrolling has stopped, and
            // false while dragging or settling.
            if (mystopOverLoading == 0) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    myloading = true
                } else {
                    myloading = false
                }
            }
        }

    }
}
