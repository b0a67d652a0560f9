package com.torvenex.menu

import android.content.SharedPreferences
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.renrafen.utils.MyTextView
import com.torvenex.LogStub
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.squareup.picasso.Picasso
import java.io.IOException
import java.io.StringReader
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Properties
import org.json.JSONArray
import org.json.JSONException

/**
 * setCarInfo expects settings and every view field to be set first, since each !! throws
 * NullPointerException otherwise.
 */
class Fragment_Cars : Fragment(), View.OnClickListener {

    private val mAmberUtils = AmberUtils()
    private var settings: SharedPreferences? = null

    private var imgCarHeader: ImageView? = null
    private var imgCarLogo: ImageView? = null
    private var tv_ser_exp: MyTextView? = null
    private var tv_mil_fuel: MyTextView? = null
    private var tv_fuel_ex: MyTextView? = null
    private var tv_ser_rem: MyTextView? = null
    private var btn_reminder_expense: MyTextView? = null

    private var txtCarName: MyTextView? = null
    private var txtCarValue: MyTextView? = null

    private var txt_expenseamt_car: MyTextView? = null
    private var txt_expview_car: MyTextView? = null
    private var txt_expensedate_car: MyTextView? = null
    private var rlyt_expenselog_car: RelativeLayout? = null
    private var txt_repairamt_car: MyTextView? = null
    private var txt_repview_car: MyTextView? = null
    private var txt_repairdate_car: MyTextView? = null
    private var rlyt_repairlog_car: RelativeLayout? = null
    private var txtFuelBelow: MyTextView? = null
    private var txtRepairBelow: MyTextView? = null
    /**
     * Written by setCarInfo when a mileage is stored, so it must be bound before that call.
     */
    lateinit var txt_milamt_car: MyTextView
    private var txt_milview_car: MyTextView? = null
    lateinit var txt_mildate_car: MyTextView

    private var txt_reminderamt_car: MyTextView? = null
    private var txt_reminderview_car: MyTextView? = null
    private var txt_reminderdate_car: MyTextView? = null
    /**
     * Default-pattern parser shared by all stored dates, so the fuel, repair and converted
     * reminder dates must match its pattern. SimpleDateFormat is not thread-safe, so calls must
     * not overlap across threads.
     */
    private var format = SimpleDateFormat()
    private val picasso: Picasso = Picasso.get()
    private var carValue: String? = null

    /**
     * Must be assigned before setCarInfo reaches a reminder whose first field is non-empty, or
     * reading it throws UninitializedPropertyAccessException.
     */
    lateinit var ServerTz: String

    // Fills the car details screen from the saved settings: image, logo, name, value,
    // fuel and repair logs, mileage and reminders.
    internal fun setCarInfo() {
        val logPrefix = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yut}")
        val lsData = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yut|")
        // defaultValue is both the fallback for every getString call and the marker for "not set".
        // A stored value equal to it, ignoring case, is treated as absent.
        val defaultValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        val noAmountValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u")
        val valueSeparator = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w")
        val brandYearSeparator = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{")
        val propertyKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~|s}")
        val propertiesPrefix = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w|")
        val displayDatePattern = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yut\u007f")
        // A default image gives a solid header color and clears any previous image. Otherwise
        // Picasso loads the stored value into the header.
        settings!!.getString(mAmberUtils.SP_CAR_IMAGE, defaultValue)!!.run {
            if (equals(defaultValue, ignoreCase = true))
                with(imgCarHeader!!) {
                    this.setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yuts")))
                    setImageResource(0)
                }
            else picasso.load(settings!!.getString(mAmberUtils.SP_CAR_IMAGE, defaultValue)).into(imgCarHeader)
        }
        settings!!.getString(mAmberUtils.SP_CAR_BRANDIMAGE, defaultValue)!!.run {
            if (equals(defaultValue, ignoreCase = true))
                imgCarLogo!!.setImageResource(R.drawable.ic_launcher)
            else picasso.load(settings!!.getString(mAmberUtils.SP_CAR_BRANDIMAGE, defaultValue)).into(imgCarLogo)
        }
        // Shows the fallback string resource when SP_CAR_NAME holds defaultValue; otherwise the
        // text is read from the CARNAME key.
        settings!!.getString(mAmberUtils.SP_CAR_NAME, defaultValue)!!
                .run { if (equals(defaultValue, ignoreCase = true)) txtCarName!!.text = resources.getString(R.string.str_Ambers_Car) else txtCarName!!.text = settings!!.getString(mAmberUtils.CARNAME, defaultValue) }
        settings!!.getString(mAmberUtils.SP_CAR_BRAND, defaultValue)!!.run {
            // Worked cases: brand B and year Y give B + brandYearSeparator + Y, only B gives B,
            // and only Y gives Y. With neither set, the result is the stored year, which then
            // equals defaultValue.
            carValue = if (equals(defaultValue, ignoreCase = true) || settings!!.getString(mAmberUtils.SP_CAR_YEAR, defaultValue)!!.equals(defaultValue, ignoreCase = true))
                if (settings!!.getString(mAmberUtils.SP_CAR_BRAND, defaultValue)!!.equals(defaultValue, ignoreCase = true)) settings!!.getString(mAmberUtils.SP_CAR_YEAR, defaultValue)
                else settings!!.getString(mAmberUtils.SP_CAR_BRAND, defaultValue) + if (!settings!!.getString(mAmberUtils.SP_CAR_YEAR, defaultValue)!!.equals(defaultValue, ignoreCase = true)) brandYearSeparator + settings!!.getString(mAmberUtils.SP_CAR_YEAR, defaultValue) else ""
            else settings!!.getString(mAmberUtils.SP_CAR_BRAND, defaultValue).toString() + brandYearSeparator + settings!!.getString(mAmberUtils.SP_CAR_YEAR, defaultValue)
        }
        txtCarValue!!.text = carValue
        settings!!.getString(mAmberUtils.SP_CAR_FUELLOGAMOUNT, defaultValue)!!.run {
            // Both defaultValue and noAmountValue count as no fuel entry and show the placeholder
            // instead of the log row.
            if (equals(defaultValue, ignoreCase = true) || settings!!.getString(mAmberUtils.SP_CAR_FUELLOGAMOUNT, defaultValue)!!.equals(noAmountValue, ignoreCase = true)) {
                txtFuelBelow!!.visibility = View.VISIBLE
                rlyt_expenselog_car!!.visibility = View.GONE
            } else {
                this@Fragment_Cars.txtFuelBelow!!.visibility = View.GONE
                rlyt_expenselog_car!!.visibility = View.VISIBLE
                val properties = Properties()
                try {
                    // Properties.load parses propertiesPrefix plus the currency code as one
                    // properties line, so escape sequences in the stored code are decoded. The
                    // value under propertyKey goes before the amount.
                    properties.load(StringReader(propertiesPrefix + settings!!.getString(mAmberUtils.CURRENCYCODE, defaultValue)!!))
                    txt_expenseamt_car!!.text = properties.getProperty(propertyKey) + valueSeparator + mAmberUtils.getSepareteNumbers(settings!!.getString(mAmberUtils.SP_CAR_FUELLOGAMOUNT, defaultValue)!!)
                } catch (e: IOException) {
                }
                var dtDate: Date? = null
                try {
                    // On ParseException dtDate stays null and the date text keeps whatever it
                    // showed before.
                    dtDate = format.parse(settings!!.getString(mAmberUtils.SP_CAR_FUELLOGDATE, defaultValue))
                } catch (e: ParseException) {
                }
                // Parsed with format, then re-rendered with displayDatePattern for display.
                val dateFormatter = SimpleDateFormat(displayDatePattern)
                if (dtDate != null) txt_expensedate_car!!.text = resources.getString(R.string.str_on) + valueSeparator + dateFormatter.format(dtDate)
            }
        }
        settings!!.getString(mAmberUtils.SP_CAR_REPAIRLOGAMOUNT, defaultValue)!!.run {
            // Same rule as the fuel block: defaultValue or noAmountValue hides the repair row.
            if (equals(defaultValue, ignoreCase = true) || settings!!.getString(mAmberUtils.SP_CAR_REPAIRLOGAMOUNT, defaultValue)!!.equals(noAmountValue, ignoreCase = true)) {
                txtRepairBelow!!.visibility = View.VISIBLE
                rlyt_repairlog_car!!.visibility = View.GONE
            } else {
                txtRepairBelow!!.visibility = View.GONE
                rlyt_repairlog_car!!.visibility = View.VISIBLE
                val properties = Properties()
                try {
                    properties.load(StringReader(propertiesPrefix + settings!!.getString(mAmberUtils.CURRENCYCODE, defaultValue)!!))
                    txt_repairamt_car!!.text = properties.getProperty(propertyKey) + valueSeparator + mAmberUtils.getSepareteNumbers(settings!!.getString(mAmberUtils.SP_CAR_REPAIRLOGAMOUNT, defaultValue)!!)
                } catch (e: IOException) {
                }
                var dtDate: Date? = null
                try {
                    dtDate = format.parse(settings!!.getString(mAmberUtils.SP_CAR_REPAIRLOGDATE, defaultValue))
                } catch (e: ParseException) {
                }
                val dateFormatter = SimpleDateFormat(displayDatePattern)
                if (dtDate != null) txt_repairdate_car!!.text = resources.getString(R.string.str_on) + valueSeparator + dateFormatter.format(dtDate)
            }
        }
        // Compared case-sensitively, unlike the ignoreCase checks above.
        if (settings!!.getString(mAmberUtils.SP_CAR_MILEAGE, defaultValue) != defaultValue) {
            // These views are looked up in the host activity's layout, and activity!! throws if
            // the fragment is not attached.
            activity!!.findViewById<View>(R.id.txt_mil_below).visibility = View.GONE
            activity!!.findViewById<View>(R.id.rlyt_millog_car).visibility = View.VISIBLE
            txt_mildate_car.text = settings!!.getString(mAmberUtils.SP_CAR_MILEAGE, defaultValue)
            txt_milamt_car.text = resources.getString(R.string.str_avg_milage_empty) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{su~") + mAmberUtils.getMileageUnit(settings!!) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fu") + valueSeparator + settings!!.getString(mAmberUtils.SP_CAR_MILEAGE, defaultValue)
        } else {
            activity!!.findViewById<View>(R.id.txt_mil_below).visibility = View.VISIBLE
            activity!!.findViewById<View>(R.id.rlyt_millog_car).visibility = View.GONE
        }
        // Malformed reminder JSON, or a missing field in the first item, ends the method here.
        // Views already set above keep their values.
        try {
            mAmberUtils.Logcats(lsData, logPrefix + settings!!.getString(mAmberUtils.SP_CAR_REMINDER, defaultValue)!!)
            val jsonReminderList = JSONArray(settings!!.getString(mAmberUtils.SP_CAR_REMINDER, defaultValue))
            // An empty array shows the placeholder text instead of the reminder block.
            if (jsonReminderList.length() == 0) {
                mAmberUtils.Logcats(lsData, jsonReminderList.length().toString() + defaultValue)
                activity!!.findViewById<View>(R.id.txt_reminder_below).visibility = View.VISIBLE
                activity!!.findViewById<View>(R.id.rlyt_reminder).visibility = View.GONE
            } else {
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yutr"), jsonReminderList.length().toString() + defaultValue)
                activity!!.findViewById<View>(R.id.txt_reminder_below).visibility = View.GONE
                activity!!.findViewById<View>(R.id.rlyt_reminder).visibility = View.VISIBLE
                val strLan = settings!!.getString(mAmberUtils.LANGUAGE, defaultValue)
                LogStub.log(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yuu{"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yuuz") + strLan)
                // Text sizes depend on the chosen language
                if (strLan != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{ypu")) {
                    // A language equal to the first compared value keeps the layout sizes. This
                    // one gets 12 on the header texts and button, and every other language shrinks
                    // the values to 11 and two headers further.
                    if (strLan == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fqy")) {
                        tv_mil_fuel!!.setTextSize(12.toFloat())
                        tv_fuel_ex!!.setTextSize(12.toFloat())
                        tv_ser_exp!!.setTextSize(12.toFloat())
                        tv_ser_rem!!.setTextSize(12.toFloat())
                        btn_reminder_expense!!.setPadding(3, 3, 3, 3)
                        btn_reminder_expense?.setTextSize(12.toFloat())
                    } else {
                        txt_milview_car!!.setTextSize(11.toFloat())
                        txt_expview_car!!.setTextSize(11.toFloat())
                        txt_repview_car!!.setTextSize(11.toFloat())
                        txt_reminderview_car!!.setTextSize(11.toFloat())
                        txt_repairamt_car!!.setTextSize(11.toFloat())
                        txt_repairdate_car!!.setTextSize(11.toFloat())
                        txt_expenseamt_car!!.setTextSize(11.toFloat())
                        txt_expensedate_car!!.setTextSize(11.toFloat())
                        txt_reminderamt_car!!.setTextSize(11.toFloat())
                        tv_mil_fuel!!.setTextSize(8.toFloat())
                        tv_fuel_ex!!.setTextSize(12.toFloat())
                        tv_ser_exp!!.setTextSize(12.toFloat())
                        tv_ser_rem!!.setTextSize(9.toFloat())
                    }
                }
                // Only the first reminder is shown. A non-empty first field is treated as a date
                // and converted with ServerTz; an empty one falls back to the second field
                // followed by the car unit.
                if (jsonReminderList.getJSONObject(0).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yt|z")).length > 0) try {
                    val reminderDateConvert = mAmberUtils.getDate(ServerTz, jsonReminderList.getJSONObject(0).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yt|z")))
                    val reminderDate = format.parse(reminderDateConvert)
                    val dateFormatter = SimpleDateFormat(displayDatePattern)
                    if (reminderDate != null) txt_reminderamt_car!!.text = resources.getString(R.string.str_Next_reminder_is_at) + valueSeparator + dateFormatter.format(reminderDate)
                    txt_reminderdate_car!!.text = dateFormatter.format(reminderDate)
                } catch (e: ParseException) {
                    e.printStackTrace()
                } else {
                    txt_reminderamt_car!!.text = resources.getString(R.string.str_Next_reminder_is_at) + valueSeparator + jsonReminderList.getJSONObject(0).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yt|}")) + valueSeparator + mAmberUtils.getCarUnit(settings!!)
                    txt_reminderdate_car!!.text = jsonReminderList.getJSONObject(0).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yt|}")) + valueSeparator + mAmberUtils.getCarUnit(settings!!)
                }
            }
        } catch (e: JSONException) {
            mAmberUtils.Logcats(lsData, logPrefix + e)
        }
    }
}
