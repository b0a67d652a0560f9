/*
 * Binds a list of trip records, each a string-keyed HashMap in toplist, to list rows. getView
 * first applies the theme and language stored in SharedPreferences. It inflates and caches a row
 * only when no recycled view is supplied, then fills alert, driver, parking, type, distance, fuel
 * or top-speed, time, start-title, map-image and intermediate-point views from that row's map.
 * Click handlers on each row expand its statistics panel, or open Activity_RenameTrip through the
 * hosting Fragment_Trips with request code 100. The two private helpers at the end map a
 * time-of-day label from TripsUtils.comparedate to date icons, text colours and a two-colour
 * gradient.
 */
package com.torvenex.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.renrafen.utils.MyCustomAnimation
import com.renrafen.utils.TripsUtils
import com.torvenex.R
import com.torvenex.menu.Fragment_Trips
import com.torvenex.sub.AmberUtils
import com.torvenex.trips.Activity_RenameTrip
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.squareup.picasso.Picasso
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.io.StringReader
import java.util.Locale
import java.util.Properties

/**
 * The row for a list position is toplist[position], and every field lookup indexes it by a string
 * key. The activity supplies the preferences file and the application context. fragment_Trips is
 * the component that starts the rename screen, so it is the one that receives that screen's
 * result.
 */
class Tripsadapter(internal var activity: Activity, internal var fragment_Trips: Fragment_Trips, internal var toplist: ArrayList<HashMap<String, String>>, private val ParkingFlag: String) : BaseAdapter() {
    /**
     * Holds the position of the last row whose highlights label started its expand animation. It
     * is written only in onAnimationStart inside getView.
     */
    private var refreshvalue: Int = 0
    /**
     * Built in init from the application context, and reused for both the row layout and each
     * intermediate-point sub-row.
     */
    internal var mInflater: LayoutInflater
    /**
     * One Picasso instance serves all rows. getView cancels any earlier request on a row's map
     * ImageView before starting a new load.
     */
    val picasso = Picasso.get()

    internal var country = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    /**
     * The private preferences file named by AmberUtils.getPreferenceName. Every getView reads the
     * theme, language and currency from it, and it is passed to the distance and speed unit
     * helpers.
     */
    private val settings: SharedPreferences
    private val lastPosition = 3
    /**
     * This is the application context, not the activity. So setTheme and the locale change in
     * getView act on the application-wide context and its Resources.
     */
    internal var context: Context
    val mAmberUtils = AmberUtils()
    val mTripsUtils = TripsUtils()
    /**
     * True on API 19 and below, where getView inflates row_for_trips_k instead of row_for_trips.
     */
    val isKitKat = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT


    /**
     * The order matters: context must be assigned before mInflater is created from it, and
     * settings is needed by every getView call.
     */
    init {
        settings = activity.getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
        this.context = this.activity.getApplicationContext()
        mInflater = LayoutInflater.from(this.context)
    }

    /**
     * The adapter reads toplist live, so a caller that changes the list must call
     * notifyDataSetChanged for the row count and contents to refresh.
     */
    override fun getCount(): Int {
        return toplist.size
    }

    /**
     * Returns the boxed position rather than the row's map. Code that needs the data must index
     * toplist with the position itself.
     */
    override fun getItem(position: Int): Any {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Caches the findViewById results for one inflated row and is stored in that row's tag. All
     * fields start null and are filled once, when the row is first inflated; later binds of a
     * recycled row reuse them.
     */
    inner class ViewHolder {
        internal var txt_trips_fuel_logo: TextView? = null
        internal var txt_trips_startdate: TextView? = null
        internal var txt_trips_fuel: TextView? = null
        internal var txt_trips_type: TextView? = null
        internal var txt_trips_starttitle: TextView? = null
        internal var txt_trips_distance: TextView? = null
        internal var txt_trips_highlights: TextView? = null
        internal var txt_trips_time: TextView? = null
        internal var txt_trips_warnings: TextView? = null
        internal var txt_trips_enddate: TextView? = null
        internal var txt_trips_endtitle: TextView? = null
        internal var txt_trips_parked_time: TextView? = null
        internal var txt_trips_driver_name: TextView? = null
        internal var img_date_end: ImageView? = null
        internal var img_date_start: ImageView? = null
        internal var img_date_end1: ImageView? = null
        internal var img_date_start1: ImageView? = null
        internal var llt_statics: LinearLayout? = null
        internal var llt_startdate: LinearLayout? = null
        internal var llt_starttitle: LinearLayout? = null
        internal var llt_endtitle: LinearLayout? = null
        internal var llt_enddate: LinearLayout? = null
        internal var llt_alerts: LinearLayout? = null
        internal var img_trips_map: ImageView? = null
        internal var view_common: View? = null
        internal var view_bottom: View? = null
        internal var view_top: View? = null
        internal var img_editplace_top: ImageView? = null
        internal var img_editplace_btm: ImageView? = null
        internal var llt_inter_points: LinearLayout? = null
    }

    /**
     * Binds one row. It sets the theme, then inflates and caches only when convert_view is null,
     * then overwrites every bound view from toplist[position]. Because views are recycled, every
     * branch both shows and hides, or clears and refills, its views so no data leaks from a
     * previous row. Any exception inside the try is logged, and the partly bound row is returned.
     */
    override fun getView(position: Int, convert_view: View?, parent: ViewGroup): View? {
        var convert_view = convert_view
        // Key for the map-image URL inside the row's TRIP_DATA JSON, read further down.
        val MAP = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypt|")

        val THEME_BLOCK = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")
        val THEME_GREEN = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")
        val THEME_PINK = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")
        val THEME_ORANGE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")
        val THEME_BLUE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u")

        // pos is the preference key holding the chosen theme. The else-if chain re-reads that same
        // key for each comparison and takes the first match. A missing or unrecognised value falls
        // through to Default_Theme.
        val pos = mAmberUtils.getTHEME_POSITION()
        val DEFAULT_VALUE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        if (settings.getString(pos, DEFAULT_VALUE)!! == THEME_BLOCK)
            // The theme is reset on every bind, before any inflation, so rows inflated afterwards
            // resolve their style attributes from the current theme.
            context.setTheme(R.style.Block_Theme)
        else if (settings.getString(mAmberUtils.getTHEME_POSITION(), DEFAULT_VALUE)!! == THEME_GREEN)
            context.setTheme(R.style.Green_Theme)
        else if (settings.getString(mAmberUtils.getTHEME_POSITION(), DEFAULT_VALUE)!! == THEME_PINK)
            context.setTheme(R.style.Pink_Theme)
        else if (settings.getString(mAmberUtils.getTHEME_POSITION(), DEFAULT_VALUE)!! == THEME_ORANGE)
            context.setTheme(R.style.Orange_Theme)
        else if (settings.getString(mAmberUtils.getTHEME_POSITION(), DEFAULT_VALUE)!! == THEME_BLUE)
            context.setTheme(R.style.Blue_Theme)
        else
            context.setTheme(R.style.Default_Theme)

        // Everything after the theme step runs under one catch. Bad JSON, a non-numeric count or
        // an unparseable colour string stops binding at that point and leaves the remaining views
        // with whatever they held before.
        try {
            val viewHolder: ViewHolder
            // A null convert_view means no recycled row is available. Only in that case is the
            // locale reapplied and a new layout inflated; recycled rows take their ViewHolder from
            // the tag instead.
            if (convert_view == null) {


                val res = context.getResources()
                // The stored language code becomes a Locale. Locale.setDefault changes the
                // process-wide default, which also affects the toUpperCase calls used later for
                // trip types.
                val languageToLoad = settings.getString(mAmberUtils.getLANGUAGE(), DEFAULT_VALUE)!!
                var locale = Locale(languageToLoad)
                Locale.setDefault(locale)
                val dm = res.getDisplayMetrics()
                val conf = res.getConfiguration()

                // API 17 and later set the locale through setLocale; older versions assign the
                // public locale field directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    conf.setLocale(locale)
                } else {
                    conf.locale = locale
                }
                // Pushes the locale into the application Resources, so the getString labels bound
                // below resolve in the chosen language.
                res.updateConfiguration(conf, dm)
                viewHolder = ViewHolder()
                if (isKitKat) {
                    // Inflating with a null parent means the root element's layout_ attributes in
                    // the XML are not applied to the row.
                    convert_view = mInflater.inflate(R.layout.row_for_trips_k, null)
                } else {
                    convert_view = mInflater.inflate(R.layout.row_for_trips, null)
                }

                // Each lookup is cast to its widget type. An id whose view has a different type
                // throws ClassCastException, which the outer catch logs before the tag is set.
                viewHolder.txt_trips_startdate = convert_view!!.findViewById<View>(R.id.txt_trips_startdate) as TextView
                viewHolder.txt_trips_starttitle = convert_view.findViewById<View>(R.id.txt_trips_starttitle) as TextView
                viewHolder.txt_trips_type = convert_view.findViewById<View>(R.id.txt_trips_type) as TextView
                viewHolder.txt_trips_distance = convert_view.findViewById<View>(R.id.txt_trips_distance) as TextView
                viewHolder.txt_trips_fuel = convert_view.findViewById<View>(R.id.txt_trips_fuel) as TextView
                viewHolder.txt_trips_fuel_logo = convert_view.findViewById<View>(R.id.txt_trips_fuel_logo) as TextView
                viewHolder.txt_trips_time = convert_view.findViewById<View>(R.id.txt_trips_time) as TextView
                viewHolder.txt_trips_warnings = convert_view.findViewById<View>(R.id.txt_trips_warnings) as TextView
                viewHolder.txt_trips_enddate = convert_view.findViewById<View>(R.id.txt_trips_enddate) as TextView
                viewHolder.txt_trips_endtitle = convert_view.findViewById<View>(R.id.txt_trips_endtitle) as TextView
                viewHolder.txt_trips_parked_time = convert_view.findViewById<View>(R.id.txt_trips_parked_time) as TextView
                viewHolder.txt_trips_driver_name = convert_view.findViewById<View>(R.id.txt_trips_driver_name) as TextView
                viewHolder.txt_trips_highlights = convert_view.findViewById<View>(R.id.txt_trips_highlights) as TextView

                // The statistics panel is looked up under the id llt_statics1, while the holder
                // field is named llt_statics.
                viewHolder.llt_statics = convert_view.findViewById<View>(R.id.llt_statics1) as LinearLayout
                viewHolder.llt_startdate = convert_view.findViewById<View>(R.id.llt_startdate) as LinearLayout
                viewHolder.llt_starttitle = convert_view.findViewById<View>(R.id.llt_starttitle) as LinearLayout
                viewHolder.llt_endtitle = convert_view.findViewById<View>(R.id.llt_endtitle) as LinearLayout
                viewHolder.llt_enddate = convert_view.findViewById<View>(R.id.llt_enddate) as LinearLayout
                viewHolder.llt_alerts = convert_view.findViewById<View>(R.id.llt_alerts) as LinearLayout
                viewHolder.img_trips_map = convert_view.findViewById<View>(R.id.img_trips_map) as ImageView
                viewHolder.img_date_end = convert_view.findViewById<View>(R.id.img_date_end) as ImageView
                viewHolder.img_date_start = convert_view.findViewById<View>(R.id.img_date_start) as ImageView

                viewHolder.img_date_end1 = convert_view.findViewById<View>(R.id.img_date_end1) as ImageView
                viewHolder.img_date_start1 = convert_view.findViewById<View>(R.id.img_date_start1) as ImageView
                viewHolder.view_common = convert_view.findViewById<View>(R.id.view_common)
                viewHolder.view_bottom = convert_view.findViewById<View>(R.id.view_bottom)
                viewHolder.view_top = convert_view.findViewById<View>(R.id.view_top)

                viewHolder.img_editplace_top = convert_view.findViewById<View>(R.id.img_editplace_top) as ImageView
                viewHolder.img_editplace_btm = convert_view.findViewById<View>(R.id.img_editplace_btm) as ImageView

                viewHolder.llt_inter_points = convert_view.findViewById<View>(R.id.llt_inter_points) as LinearLayout

                // Storing the holder in the tag lets every later bind of this view skip the
                // lookups.
                convert_view.setTag(viewHolder)
            } else
                viewHolder = convert_view.getTag() as ViewHolder


            val STATICS_KEY = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypuz")
            val STATICS_VALUE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")
            // The statistics panel shows only when the row's field equals STATICS_VALUE exactly. A
            // missing key yields null, so the panel is hidden.
            if (toplist.get(position)[STATICS_KEY] == STATICS_VALUE) {
                viewHolder.llt_statics!!.setVisibility(View.VISIBLE)
            } else {
                viewHolder.llt_statics!!.setVisibility(View.GONE)
            }

            var totalAlertCOunt = 0
            val ALERT_COUNTS = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzq")
            // The row's alert field holds a JSON object, which is parsed here. Malformed JSON
            // throws JSONException, which the outer catch handles.
            var jsonObject1 = JSONObject(toplist.get(position)[ALERT_COUNTS])
            val FIRST_ALERT_KEY = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~x")
            // Four alert counts are read from that object. Each one that differs from
            // DEFAULT_VALUE is parsed with Integer.parseInt and added to the total; a non-numeric
            // value throws NumberFormatException.
            val firstAlerts = mAmberUtils.hasStringForKey(jsonObject1, FIRST_ALERT_KEY)
            val SECOND_ALERT_KEY = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~\u007f")
            val secondAlerts = mAmberUtils.hasStringForKey(jsonObject1, SECOND_ALERT_KEY)
            val THIRD_ALERT_KEY = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~~")
            val thirdAlerts = mAmberUtils.hasStringForKey(jsonObject1, THIRD_ALERT_KEY)
            val FOURTH_ALERT_KEY = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~s")
            val fourthAlerts = mAmberUtils.hasStringForKey(jsonObject1, FOURTH_ALERT_KEY)

            // Example: the four counts "2", DEFAULT_VALUE, "1" and "3" give a total of 2 + 1 + 3 =
            // 6, which takes the plural branch below.
            if (firstAlerts != DEFAULT_VALUE) {
                totalAlertCOunt = 0 + Integer.parseInt(firstAlerts)
            }

            if (secondAlerts != DEFAULT_VALUE) {
                totalAlertCOunt += Integer.parseInt(secondAlerts)
            }
            if (thirdAlerts != DEFAULT_VALUE) {
                totalAlertCOunt += Integer.parseInt(thirdAlerts)
            }
            if (fourthAlerts != DEFAULT_VALUE) {
                totalAlertCOunt += Integer.parseInt(fourthAlerts)
            }

            val SEPARATOR = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w")
            // A total of 0 hides the alert strip, and exactly 1 uses the singular str_Alert. Any
            // other total, including a negative one, uses str_Alerts. The text is SEPARATOR, the
            // count, SEPARATOR, then the label.
            if (totalAlertCOunt == 0) {
                viewHolder.llt_alerts!!.setVisibility(View.GONE)
            } else if (totalAlertCOunt == 1) {
                viewHolder.llt_alerts!!.setVisibility(View.VISIBLE)
                viewHolder.txt_trips_warnings!!.setText(SEPARATOR + totalAlertCOunt + SEPARATOR + context.getResources().getString(R.string.str_Alert))
            } else {
                viewHolder.llt_alerts!!.setVisibility(View.VISIBLE)
                viewHolder.txt_trips_warnings!!.setText(SEPARATOR + totalAlertCOunt + SEPARATOR + context.getResources().getString(R.string.str_Alerts))
            }


            val DRIVERNAME = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u|\u007f")
            // When the driver value equals DEFAULT_VALUE, the text is cleared and hidden so a
            // recycled row does not keep the previous driver. Otherwise the text is the localized
            // label, a joining string, then the name.
            if (toplist.get(position)[DRIVERNAME] == DEFAULT_VALUE) {
                viewHolder.txt_trips_driver_name!!.setText(DEFAULT_VALUE)
                viewHolder.txt_trips_driver_name!!.setVisibility(View.GONE)
            } else {
                viewHolder.txt_trips_driver_name!!.setVisibility(View.VISIBLE)
                viewHolder.txt_trips_driver_name!!.setText(context.getResources().getString(R.string.str_Driver_Name) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|") + toplist.get(position)[DRIVERNAME])
            }

            val PARKED = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yptr")
            // The parking value must be both non-null and different from DEFAULT_VALUE. It is
            // prefixed with DEFAULT_VALUE, converted with toInt (which throws on non-integer text)
            // and formatted by TripsUtils.secToTime.
            if (toplist.get(position)[PARKED] != DEFAULT_VALUE && toplist.get(position)[PARKED] != null) {
                val parkedTime = DEFAULT_VALUE + toplist.get(position)[PARKED]

                val PARKED_FOR = parkedTime.toInt()
                viewHolder.txt_trips_parked_time!!.setVisibility(View.VISIBLE)

                viewHolder.txt_trips_parked_time!!.setText(context.getResources().getString(R.string.str_Parked_for) + SEPARATOR + mTripsUtils.secToTime(PARKED_FOR))
            } else {
                viewHolder.txt_trips_parked_time!!.setVisibility(View.GONE)
            }


            val ENDTRIP = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypuy")
            val STARTTRIP = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypts")
            // The end title comes from the ENDTRIP field. STARTTRIP is read later, for the start
            // title and for the bottom rename button.
            viewHolder.txt_trips_endtitle!!.setText(toplist.get(position)[ENDTRIP])


            val TRIP_TYPE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypu{")
            val SET_UNCLASSIFIED = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypux")
            // An empty type, or one equal to SET_UNCLASSIFIED ignoring case, shows the localized
            // "unclassified" string in a fixed colour. Other values are checked below, in order,
            // against two special types.
            if (toplist.get(position)[TRIP_TYPE] == DEFAULT_VALUE || toplist.get(position)[TRIP_TYPE].equals(SET_UNCLASSIFIED, ignoreCase = true)) {
                viewHolder.txt_trips_type!!.setText(context.getResources().getString(R.string.str_unclassified))
                viewHolder.txt_trips_type!!.setTextColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq|z")))
            } else {
                val SPECIAL_TYPE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypu\u007f")
                if (toplist.get(position)[TRIP_TYPE].equals(SPECIAL_TYPE, ignoreCase = true)) {

                    // The uppercasing uses the default locale set during inflation, so the case
                    // mapping follows the chosen language.
                    viewHolder.txt_trips_type!!.setText(toplist.get(position)[TRIP_TYPE]!!.toUpperCase())
                    viewHolder.txt_trips_type!!.setTextColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypu}")))
                } else {
                    val LOCALIZED_TYPE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypu|")
                    // For this type, the stored value is shown uppercased only when the language
                    // preference equals LANGUAGE_CODE. Any other language shows a fixed
                    // replacement string; both cases use the same colour.
                    if (toplist.get(position)[TRIP_TYPE].equals(LOCALIZED_TYPE, ignoreCase = true)) {
                        val LANGUAGE_CODE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{ypu")
                        if (settings.getString(mAmberUtils.getLANGUAGE(), DEFAULT_VALUE) == LANGUAGE_CODE) {

                            viewHolder.txt_trips_type!!.setText(toplist.get(position)[TRIP_TYPE]!!.toUpperCase())
                            viewHolder.txt_trips_type!!.setTextColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypus")))
                        } else {
                            viewHolder.txt_trips_type!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypur"))
                            viewHolder.txt_trips_type!!.setTextColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypus")))
                        }
                    } else {

                        // Every other type is shown uppercased in its own colour. Color.parseColor
                        // throws IllegalArgumentException on a malformed colour string, and the
                        // outer catch handles it.
                        viewHolder.txt_trips_type!!.setText(toplist.get(position)[TRIP_TYPE]!!.toUpperCase())
                        viewHolder.txt_trips_type!!.setTextColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq|{")))
                    }
                }

            }


            val TOTAL_DISTANCE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~{")
            // Prefixing with DEFAULT_VALUE turns the field into a String before it is passed on.
            // getSepareteNumbers formats the number, and getDistanceUnit picks the unit from the
            // settings and that same value.
            viewHolder.txt_trips_distance!!.setText(mAmberUtils.getSepareteNumbers(DEFAULT_VALUE + toplist.get(position)[TOTAL_DISTANCE]) + SEPARATOR + mAmberUtils.getDistanceUnit(settings, DEFAULT_VALUE + toplist.get(position)[TOTAL_DISTANCE]))
            val FUEL = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urz\u007f")

            // The fuel field is compared with a sentinel string. If it differs, the row shows fuel
            // spend with a currency prefix. If it matches, the label switches to top speed, and
            // the value becomes the TOP_SPEED field plus the speed unit from the settings.
            if (toplist.get(position)[FUEL] != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u")) {
                viewHolder.txt_trips_fuel_logo!!.setText(context.getResources().getString(R.string.str_Fuel_Spend))

                // A fixed prefix and the stored currency code are joined into text in
                // java.util.Properties format and loaded. getProperty can then read one entry from
                // it; Properties.load also resolves backslash escapes in that text. If an
                // IOException occurs, the fuel text keeps its previous value.
                val p = Properties()
                try {
                    val SET_CURRENCY = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w|") + settings.getString(mAmberUtils.getCURRENCYCODE(), DEFAULT_VALUE)!!
                    p.load(StringReader(SET_CURRENCY))
                    viewHolder.txt_trips_fuel!!.setText(p.getProperty(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~|s}")) + SEPARATOR + toplist.get(position)[FUEL])
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            } else {
                viewHolder.txt_trips_fuel_logo!!.setText(context.getResources().getString(R.string.str_Top_Speed))
                val TOP_SPEED = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~y")
                viewHolder.txt_trips_fuel!!.setText(toplist.get(position)[TOP_SPEED] + SEPARATOR + mAmberUtils.getSpeedUnit(settings))
            }

            val TOTAL_TIME = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~z")
            // The total time is shown exactly as stored, with no formatting.
            viewHolder.txt_trips_time!!.setText(toplist.get(position)[TOTAL_TIME])


            // trims characters <= ' ' from both ends of the start title
            val startTitle = toplist.get(position)[STARTTRIP].toString()
            // Example: "  Home " gives startIndex = 2 and endIndex = 5, so the trimmed text is "Home". For an
            // empty string endIndex starts at -1, the loop never runs and the slice is empty.
            var startIndex = 0
            var endIndex = startTitle.length - 1
            var startFound = false
            while (startIndex <= endIndex) {
                val match = if (!startFound) startTitle[startIndex] <= ' ' else startTitle[endIndex] <= ' '
                if (!startFound) {
                    if (!match) startFound = true else startIndex++
                } else {
                    if (!match) break else endIndex--
                }
            }
            // The trimmed copy is used only to test for emptiness; the untrimmed title is what
            // gets displayed. A blank title hides the start date and title rows, and makes
            // view_bottom INVISIBLE, so it keeps its space, rather than GONE.
            if (startTitle.subSequence(startIndex, endIndex + 1).toString().length > 0) {

                viewHolder.llt_startdate!!.setVisibility(View.VISIBLE)
                viewHolder.llt_starttitle!!.setVisibility(View.VISIBLE)
                viewHolder.txt_trips_starttitle!!.setText(toplist.get(position)[STARTTRIP])
                viewHolder.view_bottom!!.setVisibility(View.VISIBLE)
            } else {

                viewHolder.llt_startdate!!.setVisibility(View.GONE)
                viewHolder.llt_starttitle!!.setVisibility(View.GONE)
                viewHolder.view_bottom!!.setVisibility(View.INVISIBLE)
            }


            try {
                val TRIP_DATA = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq|y")
                // Cancelling any pending load and clearing the drawable first stops a recycled row
                // from showing the previous row's map, or from receiving that row's late-arriving
                // image.
                picasso.cancelRequest(viewHolder.img_trips_map!!)
                viewHolder.img_trips_map!!.setImageDrawable(null)
                // A JSONException here is swallowed, so a bad TRIP_DATA only leaves the map blank
                // while binding continues. jsonObject1 is reused for this second parse.
                jsonObject1 = JSONObject(toplist.get(position)[TRIP_DATA])
                // The map loads only when the URL string is non-empty; otherwise the ImageView
                // stays cleared.
                if (mAmberUtils.hasStringForKey(jsonObject1, MAP).length != 0) {
                    picasso.load(mAmberUtils.hasStringForKey(jsonObject1, MAP)).into(viewHolder.img_trips_map)
                }
            } catch (ignored: JSONException) {
            }


            val INTERTRIP = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq|x")
            // Number of intermediate points. A non-numeric value throws on toInt and ends binding
            // through the outer catch.
            val temp = DEFAULT_VALUE + toplist.get(position)[INTERTRIP]
            val tempint = temp.toInt()
            // For a positive count n, one sub-row is inflated for each k from 0 to n-1. Each reads
            // the keys INTER_TITLE+k and INTER_DATE+k, so a count of 2 reads the suffixes 0 and 1.
            // removeAllViews runs first so a recycled row does not pile up old sub-rows.
            if (tempint > 0) {
                viewHolder.llt_inter_points!!.setVisibility(View.VISIBLE)
                viewHolder.llt_inter_points!!.removeAllViews()
                for (k in 0 until tempint) {
                    var intrs = mInflater.inflate(R.layout.row_trip_inter_points, null)
                    val txt_inter_points = intrs.findViewById<View>(R.id.txt_inter_points) as TextView
                    val img_inter = intrs.findViewById<View>(R.id.img_inter) as ImageView
                    img_inter.setBackgroundResource(R.drawable.trips_small)
                    val INTER_TITLE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fz")
                    val INTER_DATE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq|~")
                    val tripspendingpoint = INTER_DATE + k
                    // Each sub-row's text is the title, a joining string, then the date as
                    // reformatted by AmberUtils.convertion_date.
                    txt_inter_points.setText(toplist.get(position)[INTER_TITLE + k].toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq|\u007f") + mAmberUtils.convertion_date(toplist.get(position)[tripspendingpoint].toString()))
                    viewHolder.llt_inter_points!!.addView(intrs)
                }
            } else {
                // A count of zero or less empties and hides the container.
                viewHolder.llt_inter_points!!.removeAllViews()
                viewHolder.llt_inter_points!!.setVisibility(View.GONE)

            }

            // Listeners are reassigned on every bind, so a recycled row's lambdas always capture
            // the position and holder it currently shows.
            viewHolder.txt_trips_highlights!!.setOnClickListener {
                val panel = viewHolder.llt_statics

                // This runs MyCustomAnimation in EXPAND mode on the statistics panel, with a 500
                // duration argument and a 200 ms start offset.
                val a = MyCustomAnimation(panel!!, 500, MyCustomAnimation.EXPAND)
                a.startOffset = 200
                viewHolder.llt_statics!!.startAnimation(a)
                a.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {
                        // Records the tapped position and asks the list to rebind its visible
                        // rows. This reruns getView, including the data-driven visibility check on
                        // the statistics panel.
                        refreshvalue = position
                        notifyDataSetChanged()
                    }

                    override fun onAnimationEnd(animation: Animation) {
                        // Forces the panel visible once the expand finishes.
                        viewHolder.llt_statics!!.setVisibility(View.VISIBLE)
                    }

                    override fun onAnimationRepeat(animation: Animation) {
                    }
                })
            }


            // The top edit icon renames the end place. It passes the EDIT_PLACE_TOP marker, the
            // ENDTRIP title, the trip data and two more fields copied under their own keys, plus
            // the row position. The request code 100 lets Fragment_Trips match the result in its
            // onActivityResult.
            viewHolder.img_editplace_top!!.setOnClickListener { v ->
                val i = Intent(context, Activity_RenameTrip::class.java)
                val EDIT_PLACE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq}y")
                val EDIT_PLACE_TOP = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq}x")
                i.putExtra(EDIT_PLACE, EDIT_PLACE_TOP)
                val TRIPNAMETEXT = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq}\u007f")
                i.putExtra(TRIPNAMETEXT, toplist.get(position)[ENDTRIP])
                // The same key string serves as both the extra name and the key for the toplist
                // lookup, so the receiving activity sees the row's field under its original name.
                i.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq|y"), toplist.get(position)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq|y")])
                i.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}}t"), toplist.get(position)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}}t")])
                i.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq}~"), toplist.get(position)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq}~")])
                val THISPOS = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq}}")
                i.putExtra(THISPOS, position)
                fragment_Trips.startActivityForResult(i, 100)
            }

            // The bottom edit icon mirrors the top one for the start place. It passes
            // EDIT_PLACE_BTM and the STARTTRIP title instead.
            viewHolder.img_editplace_btm!!.setOnClickListener { v ->
                val i = Intent(context, Activity_RenameTrip::class.java)
                val EDIT_PLACE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq}y")
                val EDIT_PLACE_BTM = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq~x")
                i.putExtra(EDIT_PLACE, EDIT_PLACE_BTM)
                val TRIPNAMETEXT = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq}\u007f")
                i.putExtra(TRIPNAMETEXT, toplist.get(position)[STARTTRIP])
                i.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq|y"), toplist.get(position)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq|y")])


                if (toplist.get(position)[INTERTRIP] == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u")) {
                    i.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}}t"), toplist.get(position)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}}t")])
                } else {
                    i.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}}t"), toplist.get(position)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq}~")])
                }
                i.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq}~"), toplist.get(position)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq}~")])
                val THISPOS = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq}}")
                i.putExtra(THISPOS, position)
                fragment_Trips.startActivityForResult(i, 100)
            }
        } catch (e: Exception) {
            // Logs the exception text through AmberUtils.Logcats under a fixed tag and prefix; the
            // list keeps running.
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq|s"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq||") + e.toString())
        }
        // This can be null only if the failure happened before inflation returned a view.
        return convert_view
    }

    /*Color based On Date & Time */


    private fun comparedate(tempDate: String, view: ImageView, txt_view: TextView?, onoff: Boolean) {
        // comparedate calls TripsUtils.comparedate(tempDate) once for each branch and selects the
        // first branch whose label is the identical object (===) to the result. If no label
        // matches, nothing is changed. The DA and DM keys select the early-morning and morning
        // branches, while EARLY_MORNING and MORNING are used only as their text colours.
        val EARLY_MORNING = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yptx")
        val MORNING = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yptz")
        val NOON = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypt\u007f")
        val EVENING = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypty")
        val NIGHT = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypt{")
        val MIDNIGHT = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yp{s")
        val DM = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypt~")
        val DA = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypt}")
        val EVENING1 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yp{|")
        val NOON1 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yp{r")
        val MIDNIGHT1 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yp{~")
        val NIGHT1 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yp{}")

        // When onoff is true, the method sets the icon, the circular background and the text
        // colour. When it is false, it sets only a circle image and the text colour, and leaves
        // the background alone.
        if (onoff == true) {

            if (mTripsUtils.comparedate(tempDate) === DA) {

                view.setImageResource(R.drawable.trips_date_earlymorning)
                view.setBackgroundResource(R.drawable.trips_date_cirearlymorning)
                txt_view!!.setTextColor(Color.parseColor(EARLY_MORNING))

            } else if (mTripsUtils.comparedate(tempDate) === DM) {

                view.setImageResource(R.drawable.trips_date_morning)
                view.setBackgroundResource(R.drawable.trips_date_cirmorning)
                txt_view!!.setTextColor(Color.parseColor(MORNING))

            } else if (mTripsUtils.comparedate(tempDate) === NOON) {

                view.setImageResource(R.drawable.trips_date_noon)
                view.setBackgroundResource(R.drawable.trips_date_cirnoon)
                txt_view!!.setTextColor(Color.parseColor(NOON1))

            } else if (mTripsUtils.comparedate(tempDate) === EVENING) {

                view.setImageResource(R.drawable.trips_date_evening)
                view.setBackgroundResource(R.drawable.trips_date_cirevening)
                txt_view!!.setTextColor(Color.parseColor(EVENING1))

            } else if (mTripsUtils.comparedate(tempDate) === NIGHT) {

                view.setImageResource(R.drawable.trips_date_night)
                view.setBackgroundResource(R.drawable.trips_date_cirnight)
                txt_view!!.setTextColor(Color.parseColor(NIGHT1))

            } else if (mTripsUtils.comparedate(tempDate) === MIDNIGHT) {
                view.setImageResource(R.drawable.trips_date_midnight)
                view.setBackgroundResource(R.drawable.trips_date_cirmidnight)
                txt_view!!.setTextColor(Color.parseColor(MIDNIGHT1))
            }
        } else {
            if (mTripsUtils.comparedate(tempDate) === DA) {
                view.setImageResource(R.drawable.trips_date_cirearlymorning)
                // txt_view may be null only in this early-morning case. Every other branch
                // dereferences it with !! and requires it to be non-null.
                if (txt_view != null) {
                    txt_view.setTextColor(Color.parseColor(EARLY_MORNING))
                }
            } else if (mTripsUtils.comparedate(tempDate) === DM) {
                txt_view!!.setTextColor(Color.parseColor(MORNING))
                view.setImageResource(R.drawable.trips_date_cirmorning)
            } else if (mTripsUtils.comparedate(tempDate) === NOON) {
                txt_view!!.setTextColor(Color.parseColor(NOON1))
                view.setImageResource(R.drawable.trips_date_cirnoon)
            } else if (mTripsUtils.comparedate(tempDate) === EVENING) {
                txt_view!!.setTextColor(Color.parseColor(EVENING1))
                view.setImageResource(R.drawable.trips_date_cirevening)
            } else if (mTripsUtils.comparedate(tempDate) === NIGHT) {
                txt_view!!.setTextColor(Color.parseColor(NIGHT1))
                view.setImageResource(R.drawable.trips_date_cirnight)
            } else if (mTripsUtils.comparedate(tempDate) === MIDNIGHT) {
                txt_view!!.setTextColor(Color.parseColor(MIDNIGHT1))
                view.setImageResource(R.drawable.trips_date_cirmidnight)
            }
        }
    }

    /**
     * comparedateforview maps date2 to the top colour and date1 to the bottom colour, using the
     * same label checks as comparedate. Its MORNING and EARLY_MORNING keys are the strings that
     * comparedate calls DM and DA. A date matching no label keeps 0, which as an ARGB int is fully
     * transparent.
     */
    private fun comparedateforview(date1: String, date2: String, view: View) {

        var left = 0
        var right = 0

        val MIDNIGHT = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yp{s")
        val NIGHT = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypt{")
        val EVENING = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypty")
        val NOON = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypt\u007f")
        val MORNING = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypt~")
        val EARLY_MORNING = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypt}")

        if (mTripsUtils.comparedate(date2) === EARLY_MORNING) {

            // Each constant is a packed ARGB colour int of the kind GradientDrawable accepts. If
            // both dates map to the same label, the result is a single solid colour.
            left = -11776

        } else if (mTripsUtils.comparedate(date2) === MORNING) {

            left = -27136

        } else if (mTripsUtils.comparedate(date2) === NOON) {

            left = -40960

        } else if (mTripsUtils.comparedate(date2) === EVENING) {

            left = -10449183

        } else if (mTripsUtils.comparedate(date2) === NIGHT) {

            left = -9608008

        } else if (mTripsUtils.comparedate(date2) === MIDNIGHT) {

            left = -13688994

        }


        if (mTripsUtils.comparedate(date1) === EARLY_MORNING) {

            right = -11776

        } else if (mTripsUtils.comparedate(date1) === MORNING) {

            right = -27136

        } else if (mTripsUtils.comparedate(date1) === NOON) {

            right = -40960

        } else if (mTripsUtils.comparedate(date1) === EVENING) {

            right = -10449183

        } else if (mTripsUtils.comparedate(date1) === NIGHT) {

            right = -9608008

        } else if (mTripsUtils.comparedate(date1) === MIDNIGHT) {

            right = -13688994

        }


        // TOP_BOTTOM places the first array entry (left, from date2) at the top edge and right
        // (from date1) at the bottom, blending between them.
        val drawable = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(left, right))

        // Square corners. A new drawable replaces the view's background on each call.
        drawable.cornerRadius = 0f
        view.setBackgroundDrawable(drawable)
    }
}
