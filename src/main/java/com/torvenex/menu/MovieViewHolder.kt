/*
 * Binds one row of a RecyclerView trip list: it inflates item_recyleview_one and fills it from a
 * TripData. The constructor looks up every child view once. bind then sets text, colour and
 * visibility from shared preferences, the parking JSON and the trip's own fields. Only position 0
 * shows the header block, which describes the vehicle's current state. The warn JSON is summed
 * into an alert count, latlng supplies a map image through the shared ImageLoader, and
 * intermediate points are inflated as extra rows. Click listeners on the two rename icons and the
 * statistics block start activities through the fragment passed to bind, with request codes 100
 * and 200, so results return to that fragment.
 */
package com.torvenex.menu

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renrafen.utils.TripsUtils
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.torvenex.trips.Activity_RenameTrip
import com.torvenex.trips.Activity_TripsDetail
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7

import java.io.IOException
import java.io.StringReader
import java.util.Properties

import org.json.JSONException
import org.json.JSONObject

/**
 * The row layout is inflated into parent without attaching it, which RecyclerView requires. The
 * inflater and the parent's context are kept for later use by bind.
 */
class MovieViewHolder(inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_recyleview_one, parent, false)) {


    /**
     * This is the only view field looked up without a cast, so a layout lacking headerLay leaves
     * it null, and bind checks it for null before changing its visibility.
     */
    private var headerLay: LinearLayout? = null

    /**
     * These views are assigned in the first init block. A cast there throws during construction if
     * an id is missing or has another view type.
     */
    internal var txt_trips_startdate: TextView?
    internal var txt_trips_starttitle: TextView?
    internal var txt_trips_type: TextView?
    internal var txt_trips_distance: TextView?
    internal var txt_trips_fuel: TextView?
    internal var txt_trips_fuel_logo: TextView?
    internal var txt_trips_time: TextView?
    internal var txt_trips_warnings: TextView?
    internal var txt_trips_enddate: TextView?
    internal var txt_trips_endtitle: TextView?
    internal var txt_trips_parked_time: TextView?
    internal var txt_trips_driver_name: TextView?
    internal var txt_trips_highlights: TextView?


    internal var llt_statics: LinearLayout?
    internal var llt_startdate: LinearLayout?
    internal var llt_starttitle: LinearLayout?
    internal var llt_endtitle: FrameLayout?
    internal var llt_alerts: LinearLayout?


    internal var img_trips_map: ImageView?
    internal var img_date_end: ImageView?
    internal var img_date_start: ImageView?
    internal var img_date_end1: ImageView?
    internal var img_date_start1: ImageView?

    internal var view_bottom: View?
    internal var view_top: View?
    internal var img_editplace_top: ImageView?
    internal var img_editplace_btm: ImageView?
    internal var llt_inter_points: LinearLayout?
    var txt_headertrips_title: TextView
    /**
     * These header views are non-null and have no initializer. Kotlin accepts this because the
     * init block below assigns each of them before any other code can read them.
     */
    var txt_headertrips_title_name: TextView
    var txt_headertrips_date: TextView
    var txt_headertrips_date1: TextView
    var img_headertrips_logo: ImageView
    var vw_hdr_row: View

    /**
     * Kotlin runs init blocks and property initializers in the order they appear. This block runs
     * before mInflater and mContext are set, so it must not use them.
     */
    init {
        txt_trips_startdate = itemView.findViewById<View>(R.id.txt_trips_startdate) as TextView
        txt_trips_starttitle = itemView.findViewById<View>(R.id.txt_trips_starttitle) as TextView
        txt_trips_type = itemView.findViewById<View>(R.id.txt_trips_type) as TextView
        txt_trips_distance = itemView.findViewById<View>(R.id.txt_trips_distance) as TextView
        txt_trips_fuel = itemView.findViewById<View>(R.id.txt_trips_fuel) as TextView
        txt_trips_fuel_logo = itemView.findViewById<View>(R.id.txt_trips_fuel_logo) as TextView
        txt_trips_time = itemView.findViewById<View>(R.id.txt_trips_time) as TextView
        txt_trips_warnings = itemView.findViewById<View>(R.id.txt_trips_warnings) as TextView
        txt_trips_enddate = itemView.findViewById<View>(R.id.txt_trips_enddate) as TextView
        txt_trips_endtitle = itemView.findViewById<View>(R.id.txt_trips_endtitle) as TextView
        txt_trips_parked_time = itemView.findViewById<View>(R.id.txt_trips_parked_time) as TextView
        txt_trips_driver_name = itemView.findViewById<View>(R.id.txt_trips_driver_name) as TextView
        txt_trips_highlights = itemView.findViewById<View>(R.id.txt_trips_highlights) as TextView

        headerLay = itemView.findViewById(R.id.headerLay)

        // The field llt_statics is bound to the id llt_statics1, so renaming either side needs the
        // other changed too.
        llt_statics = itemView.findViewById<View>(R.id.llt_statics1) as LinearLayout
        llt_startdate = itemView.findViewById<View>(R.id.llt_startdate) as LinearLayout
        llt_starttitle = itemView.findViewById<View>(R.id.llt_starttitle) as LinearLayout
        llt_endtitle = itemView.findViewById<View>(R.id.llt_endtitle) as FrameLayout
        llt_alerts = itemView.findViewById<View>(R.id.llt_alerts) as LinearLayout

        img_trips_map = itemView.findViewById<View>(R.id.img_trips_map) as ImageView
        img_date_end = itemView.findViewById<View>(R.id.img_date_end) as ImageView
        img_date_start = itemView.findViewById<View>(R.id.img_date_start) as ImageView
        img_date_end1 = itemView.findViewById<View>(R.id.img_date_end1) as ImageView
        img_date_start1 = itemView.findViewById<View>(R.id.img_date_start1) as ImageView

        // Casting to View only checks that the lookup returned something.
        view_bottom = itemView.findViewById<View>(R.id.view_bottom) as View
        view_top = itemView.findViewById<View>(R.id.view_top) as View
        img_editplace_top = itemView.findViewById<View>(R.id.img_editplace_top) as ImageView
        img_editplace_btm = itemView.findViewById<View>(R.id.img_editplace_btm) as ImageView
        llt_inter_points = itemView.findViewById<View>(R.id.llt_inter_points) as LinearLayout

        txt_headertrips_title = itemView.findViewById<View>(R.id.txt_headertrips_title) as TextView
        txt_headertrips_title_name = itemView.findViewById<View>(R.id.txt_headertrips_title_name) as TextView
        txt_headertrips_date = itemView.findViewById<View>(R.id.txt_headertrips_date) as TextView
        txt_headertrips_date1 = itemView.findViewById<View>(R.id.txt_headertrips_date1) as TextView
        img_headertrips_logo = itemView.findViewById<View>(R.id.img_headertrips_logo) as ImageView
        vw_hdr_row = itemView.findViewById<View>(R.id.vw_hdr_row)
    }

    /**
     * mInflater inflates the intermediate point rows in bind. mContext supplies preferences,
     * string resources and the Intent context for the click listeners.
     */
    internal var mInflater: LayoutInflater
    internal var mContext: Context

    init {
        mInflater = inflater
        mContext = parent.context
    }

    /**
     * settings is assigned at the start of every bind. Reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var settings: SharedPreferences
    val mAmberUtils: AmberUtils = AmberUtils()
    val mTripUtils: TripsUtils = TripsUtils()
    /**
     * options is rebuilt on every bind, and displayImage uses it for the map image.
     */
    internal lateinit var options: DisplayImageOptions
    /**
     * ImageLoader.getInstance returns the library's process-wide singleton, so every holder shares
     * one loader and its caches.
     */
    protected var imageLoader = ImageLoader.getInstance()

    /**
     * pos decides whether the header is shown, parking is JSON text describing the current state,
     * and servertime is passed to mTripUtils.time. devicecategory is only written to the log.
     */
    fun bind(fragment_Trips: Fragment_Trip_Recyle, trip: TripData, pos: Int, parking: String, servertime: String, devicecategory: String) {
        // Preferences are reopened on every bind with the name from getPreferenceName, so changes
        // made elsewhere show up on the next bind.
        settings = mContext.getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
        // With these options a null or empty URI shows the nomap drawable, loaded bitmaps are
        // cached in memory and on disk, and a corner radius of 0 leaves them square.
        options = DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.nomap)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .displayer(RoundedBitmapDisplayer(0))
                .build()
        // The loader needs a configuration before displayImage is called later in this method, so
        // init runs here, ahead of any image request.
        imageLoader!!.init(ImageLoaderConfiguration.createDefault(mContext))
        // status is compared with the parking value and with showdetailflag. separator joins
        // numbers and their labels.
        var status = ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")
        var logTag = ic901dmpd6mavaekekqhjnmqm7("ussy")
        var separator = ic901dmpd6mavaekekqhjnmqm7("y{w")
        var drivingColor = ic901dmpd6mavaekekqhjnmqm7("}yzx{")
        var parkedCategory = ic901dmpd6mavaekekqhjnmqm7("}{p|\u007f")
        val parkedColor = ic901dmpd6mavaekekqhjnmqm7("}yzyz")
        var headerDefault = ic901dmpd6mavaekekqhjnmqm7("\u007fxq\u007f")
        // missingValue serves as the preferences default and as the marker tested against alert
        // counts, the driver name and the parked duration. It is also the prefix that turns the
        // position into a String extra.
        var missingValue = ic901dmpd6mavaekekqhjnmqm7("}z{")
        // Only the first row carries the header, so header setup and its logging run just for pos
        // 0.
        if (pos == 0) {
            mAmberUtils.Logcats(logTag, ic901dmpd6mavaekekqhjnmqm7("}yzx~") + settings!!.getString(mAmberUtils.CARNAME, headerDefault) + ic901dmpd6mavaekekqhjnmqm7("}yzx}") + settings!!.getString(mAmberUtils.DEVICECATEGORY, headerDefault) + ic901dmpd6mavaekekqhjnmqm7("}yzx|") + devicecategory)
            try {
                mAmberUtils!!.Logcats(logTag, ic901dmpd6mavaekekqhjnmqm7("}yzxs") + parking)
                // An invalid parking string or an absent key throws JSONException. The catch below
                // then skips the rest of the header setup, but the header is still made visible.
                val jsonParking = JSONObject(parking)
                val parkingValue = jsonParking.getString(ic901dmpd6mavaekekqhjnmqm7("}{w}\u007f"))
                mAmberUtils.Logcats(logTag, ic901dmpd6mavaekekqhjnmqm7("}yzxr") + parkingValue + ic901dmpd6mavaekekqhjnmqm7("}yzy{") + settings!!.getString(mAmberUtils.CARNAME, headerDefault) + ic901dmpd6mavaekekqhjnmqm7("~zq}") + settings!!.getString(mAmberUtils.DEVICECATEGORY, headerDefault))
                // The device category is tested first, so a matching category gives the parked
                // style even when parkingValue differs from status. The second branch needs
                // parkingValue equal to status, and anything else gets the driving style.
                if (settings!!.getString(mAmberUtils.DEVICECATEGORY, headerDefault) == parkedCategory) {


                    txt_headertrips_title.setText(settings.getString(mAmberUtils.CARNAME, headerDefault))

                    txt_headertrips_date.setVisibility(View.VISIBLE)
                    txt_headertrips_date1.setVisibility(View.VISIBLE)

                    // Both date views are made visible here, but only txt_headertrips_date gets
                    // new text.
                    txt_headertrips_date.setText(ic901dmpd6mavaekekqhjnmqm7("}yzyy"))
                    txt_headertrips_title.setTextColor(Color.parseColor(parkedColor))
                    vw_hdr_row.setBackgroundColor(Color.parseColor(parkedColor))
                    img_headertrips_logo.setBackgroundResource(R.drawable.trips_header_cirparking)
                    img_headertrips_logo.setImageResource(R.drawable.trips_header_parking)
                } else if (parkingValue == status) {

                    txt_headertrips_title_name.setText(settings!!.getString(mAmberUtils.CARNAME, headerDefault))
                    // In this branch the car name moves to txt_headertrips_title_name and the
                    // title shows the parked label.
                    txt_headertrips_title.setText(mContext!!.resources.getString(R.string.str_Currently_Parked))

                    txt_headertrips_date.setVisibility(View.VISIBLE)
                    txt_headertrips_date1.setVisibility(View.GONE)

                    // The text is str_for, separator, then mTripUtils.time applied to servertime
                    // and a value read from the parking JSON. If that key is absent, getString
                    // throws after the earlier setText calls in this branch have already taken
                    // effect.
                    txt_headertrips_date.setText(mContext!!.resources.getString(R.string.str_for) + separator + mTripUtils.time(servertime, jsonParking.getString(ic901dmpd6mavaekekqhjnmqm7("}yq|~"))))
                    txt_headertrips_title.setTextColor(Color.parseColor(parkedColor))
                    txt_headertrips_title_name.setTextColor(Color.parseColor(parkedColor))

                    vw_hdr_row.setBackgroundColor(Color.parseColor(parkedColor))
                    img_headertrips_logo.setBackgroundResource(R.drawable.trips_header_cirparking)
                    img_headertrips_logo.setImageResource(R.drawable.trips_header_parking)
                } else {
                    // Driving style: every header view gets drivingColor, and only
                    // txt_headertrips_date1 stays visible.
                    img_headertrips_logo.setBackgroundResource(R.drawable.trips_header_cirdriving)
                    img_headertrips_logo.setImageResource(R.drawable.trips_header_drving)
                    vw_hdr_row.setBackgroundColor(Color.parseColor(drivingColor))
                    txt_headertrips_title.setTextColor(Color.parseColor(drivingColor))
                    txt_headertrips_title.setText(mContext.getResources().getString(R.string.str_Currently_Driving))
                    txt_headertrips_title_name.setText(settings!!.getString(mAmberUtils.CARNAME, headerDefault))
                    txt_headertrips_title_name.setTextColor(Color.parseColor(drivingColor))


                    txt_headertrips_date.setVisibility(View.GONE)
                    txt_headertrips_date1.setVisibility(View.VISIBLE)

                    // The shown value comes straight from the parking JSON, so a missing key
                    // throws JSONException after the icons and colours above are already set.
                    txt_headertrips_date1.setText(jsonParking.getString(ic901dmpd6mavaekekqhjnmqm7("}yzyx")))
                }
            } catch (e: JSONException) {
            }


            // This runs whether or not the parking JSON parsed, so a failed parse still shows the
            // header.
            if (headerLay != null) {
                headerLay!!.visibility = View.VISIBLE
            }
        } else {
            // Holders are recycled, so a holder that once showed position 0 must have its header
            // hidden explicitly here.
            if (headerLay != null) {
                headerLay!!.visibility = View.GONE
            }
        }

        // The statistics block is visible only when showdetailflag equals status. Its click
        // listener is attached further down either way.
        if (trip.showdetailflag == status) {
            llt_statics!!.visibility = View.VISIBLE
        } else {
            llt_statics!!.visibility = View.GONE

        }

        // A warn value that is not valid JSON is read as an empty object, so no alert key is
        // found in it.
        val warntemp = try { JSONObject(trip.warn) } catch (e: JSONException) { JSONObject() };
        // Each of the four alert keys is read through hasStringForKey, and its result is compared
        // with missingValue before being counted.
        val firstAlertCount = mAmberUtils.hasStringForKey(warntemp, ic901dmpd6mavaekekqhjnmqm7("}{q~x"));
        val secondAlertCount = mAmberUtils.hasStringForKey(warntemp, ic901dmpd6mavaekekqhjnmqm7("}{q~\u007f"));
        val thirdAlertCount = mAmberUtils.hasStringForKey(warntemp, ic901dmpd6mavaekekqhjnmqm7("}{q~~"));
        val fourthAlertCount = mAmberUtils.hasStringForKey(warntemp, ic901dmpd6mavaekekqhjnmqm7("}{q~s"));
        var alert_count = 0
        // A count is added only when hasStringForKey returned something other than missingValue.
        // toInt() throws NumberFormatException on non-numeric text, and that escapes bind.
        // For example, counts 2, missing, 1 and 0 give 3, which is shown with the plural label.
        if (firstAlertCount != missingValue) {

            alert_count = alert_count + firstAlertCount.toInt();

        }
        if (secondAlertCount != missingValue) {
            alert_count = alert_count + secondAlertCount.toInt();

        }
        if (thirdAlertCount != missingValue) {
            alert_count = alert_count + thirdAlertCount.toInt();
        }
        if (fourthAlertCount != missingValue) {
            alert_count = alert_count + fourthAlertCount.toInt()

        }

        // A total of zero hides the alert row, and exactly one uses the singular str_Alert. Any
        // other total, including a negative one from negative counts, uses str_Alerts.
        if (alert_count == 0) {

            llt_alerts!!.visibility = View.GONE

        } else if (alert_count == 1) {
            llt_alerts!!.visibility = View.VISIBLE
            // The text is separator, the count, separator, then the label. For a count of 1 that
            // is the count placed between two separators, followed by the singular word.
            txt_trips_warnings!!.setText(separator + alert_count + separator + mContext!!.resources.getString(R.string.str_Alert))
        } else {
            llt_alerts!!.visibility = View.VISIBLE
            txt_trips_warnings!!.setText(separator + alert_count + separator + mContext!!.resources.getString(R.string.str_Alerts))
        }
        // Any exception in this block is printed, and the rest of the bind still runs.
        try {
            // A driver name equal to missingValue hides the view. The text is still reset, so a
            // recycled row does not keep an old name.
            if (trip.drivername == missingValue) {
                txt_trips_driver_name!!.setText(missingValue)
                txt_trips_driver_name!!.visibility = View.GONE

            } else {
                txt_trips_driver_name!!.visibility = View.VISIBLE

                // The label from str_Driver_Name and the driver name are joined by a string from
                // ic901dmpd6mavaekekqhjnmqm7.
                txt_trips_driver_name!!.setText(mContext.getResources().getString(R.string.str_Driver_Name) + ic901dmpd6mavaekekqhjnmqm7("t|") + trip.drivername)
            }


            // The duration is taken as whole seconds for secToTime. A non-numeric value throws and
            // skips the rest of this block.
            if (trip.parkedTimeDurartion == missingValue || trip.parkedTimeDurartion == null) {
                // A null duration does not equal missingValue, so the separate null check is what
                // hides the view in that case.
                txt_trips_parked_time!!.visibility = View.GONE
            } else {
                txt_trips_parked_time!!.visibility = View.VISIBLE
                txt_trips_parked_time!!.setText(mContext!!.resources.getString(R.string.str_Parked_for) + separator + mTripUtils.secToTime(trip.parkedTimeDurartion.toInt()))

            }
            // The end title is set from timelinename on every bind, before the trip type checks,
            // so it stays set even if a later line here throws.
            txt_trips_endtitle!!.setText(trip.timelinename)
            mAmberUtils.Logcats(logTag, ic901dmpd6mavaekekqhjnmqm7("}yzy\u007f") + trip.triptype + ic901dmpd6mavaekekqhjnmqm7("}yzy~") + pos)

            // Trip types are matched ignoring case. An empty type and the first matched value both
            // get the str_unclassified label and the same colour.
            if (trip.triptype.length == 0 || trip.triptype.equals(ic901dmpd6mavaekekqhjnmqm7("}ypux"), ignoreCase = true)) {
                txt_trips_type!!.setText(mContext.getResources().getString(R.string.str_unclassified))
                txt_trips_type!!.setTextColor(Color.parseColor(ic901dmpd6mavaekekqhjnmqm7("}yq|z")))
            } else if (trip.triptype.equals(ic901dmpd6mavaekekqhjnmqm7("}ypu\u007f"), ignoreCase = true)) {
                txt_trips_type!!.setText(trip.triptype.toUpperCase())
                txt_trips_type!!.setTextColor(Color.parseColor(ic901dmpd6mavaekekqhjnmqm7("}ypu}")))
            } else if (trip.triptype.equals(ic901dmpd6mavaekekqhjnmqm7("}ypu|"), ignoreCase = true)) {
                // For this type the stored language preference decides the text: either the trip
                // type in upper case or a fixed string. Both choices use the same colour.
                if (settings.getString(mAmberUtils.getLANGUAGE(), missingValue).equals(ic901dmpd6mavaekekqhjnmqm7("{ypu"))) {
                    txt_trips_type!!.setText(trip.triptype.toUpperCase())
                    txt_trips_type!!.setTextColor(Color.parseColor(ic901dmpd6mavaekekqhjnmqm7("}ypus")))
                } else {
                    txt_trips_type!!.setText(ic901dmpd6mavaekekqhjnmqm7("}ypur"))
                    txt_trips_type!!.setTextColor(Color.parseColor(ic901dmpd6mavaekekqhjnmqm7("}ypus")))
                }
            } else {
                // Any unmatched type is shown in upper case. toUpperCase uses the default locale,
                // so the result can differ by locale.
                txt_trips_type!!.setText(trip.triptype.toUpperCase())
                txt_trips_type!!.setTextColor(Color.parseColor(ic901dmpd6mavaekekqhjnmqm7("}yq|{")))
            }


        } catch (e: Exception) {
            // The exception is only printed. Views after the failing line keep whatever a previous
            // bind gave them.
            e.printStackTrace()
        }



        // Any exception in this block reaches the catch at the end of bind, which removes all
        // three click listeners for this row.
        try {
            // The distance text is the number formatted by getSepareteNumbers, separator, then the
            // unit that getDistanceUnit picks from settings and the distance.
            txt_trips_distance!!.setText(mAmberUtils!!.getSepareteNumbers(trip.distance) + separator + mAmberUtils!!.getDistanceUnit(settings!!, trip.distance))

            // If fuel differs from this value, the row shows fuel spend with a currency. Otherwise
            // it shows top speed with the unit from getSpeedUnit.
            if (trip.fuel != ic901dmpd6mavaekekqhjnmqm7("}~u")) {
                txt_trips_fuel_logo!!.setText(mContext.getResources().getString(R.string.str_Fuel_Spend))

                // Properties.load parses the joined text as properties syntax, which also resolves
                // backslash escapes. getProperty then reads one key from that text to build the
                // prefix for the fuel amount.
                val property = Properties()
                try {
                    property.load(StringReader(ic901dmpd6mavaekekqhjnmqm7("}{w|") + settings!!.getString(mAmberUtils.CURRENCYCODE, missingValue)!!))
                    txt_trips_fuel!!.setText(property.getProperty(ic901dmpd6mavaekekqhjnmqm7("~|s}")) + separator + trip.fuel)
                } catch (e: IOException) {
                    e.printStackTrace()
                }


            } else {
                txt_trips_fuel_logo!!.setText(mContext.getResources().getString(R.string.str_Top_Speed))
                txt_trips_fuel!!.setText(trip.topspeed + separator + mAmberUtils.getSpeedUnit(settings))


            }
            txt_trips_time!!.setText(trip.duration)

            // A name made only of whitespace counts as empty, so both start rows are hidden.
            if (trip!!.timelineendname.trim().length > 0) {
                llt_startdate!!.setVisibility(View.VISIBLE)
                llt_starttitle!!.setVisibility(View.VISIBLE)
                // The start title is filled from timelineendname, which is the same value the
                // bottom rename icon sends.
                txt_trips_starttitle!!.setText(trip.timelineendname)
            } else {
                llt_startdate!!.setVisibility(View.GONE)
                llt_starttitle!!.setVisibility(View.GONE)

            }


            try {
                // The map URL is read from the latlng JSON. A parse failure falls back to a null
                // URI, and the options then show nomap instead of leaving a recycled row's old
                // map.
                val jo = JSONObject(trip.latlng)
                val url: String? = mAmberUtils.hasStringForKey(jo, ic901dmpd6mavaekekqhjnmqm7("}ypt|"));

                imageLoader!!.displayImage(url, img_trips_map, options);

            } catch (e: JSONException) {
                imageLoader!!.displayImage(null as String?, img_trips_map, options)
            }

            // removeAllViews runs before adding rows because a recycled holder may still hold rows
            // from an earlier trip. If terminatesList has fewer entries than tripTerminatePoints,
            // get throws and the catch at the end of bind is reached.
            if (trip.tripTerminatePoints > 0) {
                llt_inter_points!!.setVisibility(View.VISIBLE)
                llt_inter_points!!.removeAllViews();
                for (i in 0 until trip.tripTerminatePoints) {
                    var view_inter: View
                    view_inter = mInflater!!.inflate(R.layout.row_trip_inter_points, null);
                    var txt_inter_points: TextView
                    var img_inter: ImageView
                    txt_inter_points = view_inter.findViewById<View>(R.id.txt_inter_points) as TextView;
                    img_inter = view_inter.findViewById<View>(R.id.img_inter) as ImageView;
                    img_inter.setBackgroundResource(R.drawable.trips_small);
                    // Each row shows the location, a joining string, then the date formatted by
                    // convertion_date.
                    txt_inter_points.setText(trip.terminatesList.get(i).location + ic901dmpd6mavaekekqhjnmqm7("}yq|\u007f") + mAmberUtils!!.convertion_date(trip.terminatesList.get(i).date));
                    llt_inter_points!!.addView(view_inter);
                }
            } else {
                llt_inter_points!!.removeAllViews();
                llt_inter_points!!.setVisibility(View.GONE)
            }



            // The listener is replaced on every bind, so it captures this bind's trip.
            // getPosition() is read at click time, not bind time. Both rename buttons use request
            // code 100 and are told apart by the value of the first extra.
            img_editplace_top!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    var intent = Intent(mContext, Activity_RenameTrip::class.java);
                    // The first extra's value tells Activity_RenameTrip which icon was tapped,
                    // because both icons share request code 100.
                    intent.putExtra(ic901dmpd6mavaekekqhjnmqm7("}yq}y"), ic901dmpd6mavaekekqhjnmqm7("}yq}x"));
                    // The top icon sends timelinename, the same text shown in txt_trips_endtitle.
                    intent.putExtra(ic901dmpd6mavaekekqhjnmqm7("}yq}\u007f"), trip.timelinename);
                    intent.putExtra(ic901dmpd6mavaekekqhjnmqm7("}yq|y"), trip.latlng);
                    intent.putExtra(ic901dmpd6mavaekekqhjnmqm7("}}t"), trip.id);
                    intent.putExtra(ic901dmpd6mavaekekqhjnmqm7("}yq}~"), trip.tripId);
                    intent.putExtra(ic901dmpd6mavaekekqhjnmqm7("}yq}}"), getPosition());
                    // The activity is started through the fragment, so the result is delivered to
                    // the fragment's onActivityResult, not the host activity's.
                    fragment_Trips.startActivityForResult(intent, 100);
                }
            });


            img_editplace_btm!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    var intent = Intent(mContext, Activity_RenameTrip::class.java);
                    intent.putExtra(ic901dmpd6mavaekekqhjnmqm7("}yq}y"), ic901dmpd6mavaekekqhjnmqm7("}yq~x"));
                    // The bottom icon sends timelineendname, the same text shown in
                    // txt_trips_starttitle.
                    intent.putExtra(ic901dmpd6mavaekekqhjnmqm7("}yq}\u007f"), trip.timelineendname);
                    intent.putExtra(ic901dmpd6mavaekekqhjnmqm7("}yq|y"), trip.latlng);
                    // With no intermediate points the bottom rename uses trip.id as its id extra.
                    // Otherwise it uses tripId, the same value sent in the next extra.
                    if (trip.tripTerminatePoints == 0) {
                        intent.putExtra(ic901dmpd6mavaekekqhjnmqm7("}}t"), trip.id);
                    } else {
                        intent.putExtra(ic901dmpd6mavaekekqhjnmqm7("}}t"), trip.tripId);
                    }
                    intent.putExtra(ic901dmpd6mavaekekqhjnmqm7("}yq}~"), trip.tripId);
                    // getPosition is read inside onClick, so the extra holds the row's position at
                    // click time.
                    intent.putExtra(ic901dmpd6mavaekekqhjnmqm7("}yq}}"), getPosition());

                    fragment_Trips.startActivityForResult(intent, 100);
                }
            });

            if (llt_statics != null) {
                // Like the rename listeners, this one is replaced on every bind and captures this
                // bind's trip.
                llt_statics!!.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        var intent = Intent(mContext, Activity_TripsDetail::class.java);
                        intent.putExtra(ic901dmpd6mavaekekqhjnmqm7("}}t"), trip.id);
                        intent.putExtra(ic901dmpd6mavaekekqhjnmqm7("}y{~s"), trip.tripStartpoint);
                        intent.putExtra(ic901dmpd6mavaekekqhjnmqm7("}y{~r"), trip.tripEndpoint);
                        intent.putExtra(ic901dmpd6mavaekekqhjnmqm7("}y{\u007f{"), trip.startTime);
                        intent.putExtra(ic901dmpd6mavaekekqhjnmqm7("}y{\u007fz"), trip.endTime);
                        intent.putExtra(ic901dmpd6mavaekekqhjnmqm7("}{q~{"), trip.distance);
                        intent.putExtra(ic901dmpd6mavaekekqhjnmqm7("urz\u007f"), trip.fuel);
                        // Prefixing missingValue makes the position a String extra here, unlike
                        // the Int position sent by the rename intents.
                        intent.putExtra(ic901dmpd6mavaekekqhjnmqm7("}yq}}"), missingValue + getPosition());
                        intent.putExtra(ic901dmpd6mavaekekqhjnmqm7("}{q~y"), trip.topspeed);
                        intent.putExtra(ic901dmpd6mavaekekqhjnmqm7("}ypu{"), trip.triptype);
                        intent.putExtra(ic901dmpd6mavaekekqhjnmqm7("}{q~z"), trip.duration);
                        intent.putExtra(ic901dmpd6mavaekekqhjnmqm7("}{q~}"), trip.milage);
                        intent.putExtra(ic901dmpd6mavaekekqhjnmqm7("}y{\u007fx"), trip.idle);
                        intent.putExtra(ic901dmpd6mavaekekqhjnmqm7("}yq|y"), trip.latlng);
                        intent.putExtra(ic901dmpd6mavaekekqhjnmqm7("}y{\u007f~"), trip.polyline);
                        intent.putExtra(ic901dmpd6mavaekekqhjnmqm7("}ypuz"), trip.showdetailflag);
                        intent.putExtra(ic901dmpd6mavaekekqhjnmqm7("uzq"), trip.warn);
                        intent.putExtra(ic901dmpd6mavaekekqhjnmqm7("}y{z~"), trip.endDay);
                        intent.putExtra(ic901dmpd6mavaekekqhjnmqm7("}y{z}"), trip.startDay);
                        intent.putExtra(ic901dmpd6mavaekekqhjnmqm7("}y{\u007f}"), trip.exitstartpoint);
                        intent.putExtra(ic901dmpd6mavaekekqhjnmqm7("}y{\u007f|"), trip.existendpoint);
                        // The currency code is read from preferences when the row is clicked, not
                        // when it is bound.
                        intent.putExtra(ic901dmpd6mavaekekqhjnmqm7("uzz~"), settings.getString(mAmberUtils.CURRENCYCODE, missingValue));
                        intent.putExtra(ic901dmpd6mavaekekqhjnmqm7("}{u|\u007f"), trip.drivername);
                        intent.putExtra(ic901dmpd6mavaekekqhjnmqm7("}yptr"), trip.parkedTimeDurartion);
                        // Request code 200 separates detail results from rename results, which use
                        // 100.
                        fragment_Trips.startActivityForResult(intent, 200);
                    }
                });
            }


        } catch (e: Exception) {
            // Safe calls are used so that clearing the listeners cannot itself throw.
            img_editplace_top?.setOnClickListener(null)
            img_editplace_btm?.setOnClickListener(null)
            llt_statics?.setOnClickListener(null)
        }
    }





}
