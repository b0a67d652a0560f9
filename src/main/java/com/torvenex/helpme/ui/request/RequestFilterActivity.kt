/*
 * Lets the user choose a date range for filtering requests and saves it in shared preferences.
 * onCreate sets up two calendars. The CalendarPickerView shows a one-month window that the prev
 * and next arrows move. The confirm button reads only the selection of the second calendar, a
 * CalendarView. Confirm reformats the first and last selected dates through convertDate, writes
 * them under the filter start and end keys, and finishes with RESULT_OK. An empty or single-date
 * selection, or a failed end date, only shows a toast. Cancel resets both keys and finishes.
 */
package com.torvenex.helpme.ui.request

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.applandeo.materialcalendarview.CalendarView
import com.telnenor.security.StringDecryptor
import com.squareup.timessquare.CalendarPickerView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.json.JSONArray

class RequestFilterActivity : Activity() {
    private var calendar: CalendarPickerView? = null
    internal var alerts_flag: String = StringDecryptor.decrypt("}z{")
    /**
     * Start of the picker's visible window. It is set to day 1 of a month on creation and on
     * "next"; "prev" moves it back exactly one month.
     */
    internal lateinit var start: Calendar
    /**
     * End of the visible window. Every place that sets start rebuilds end as a clone of start plus
     * one month, so the window always spans exactly one month.
     */
    internal lateinit var end: Calendar
    internal lateinit var settings: SharedPreferences
    val mAmberUtils: AmberUtils = AmberUtils()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sample_calendar_picker)

        settings = getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
        calendar = findViewById(R.id.calendar_view) as CalendarPickerView

        val today = Calendar.getInstance()

        val calendarView = findViewById(R.id.calendarView) as CalendarView
        start = Calendar.getInstance()
        // Only the day changes; the time of day stays. If today is the 17th of March, start
        // becomes 1 March and end becomes 1 April.
        start.set(Calendar.DAY_OF_MONTH, today.getActualMinimum(Calendar.DAY_OF_MONTH))
        end = start.clone() as Calendar
        end.add(Calendar.MONTH, 1)
        calendar!!.init(start.time, end.time)
                .inMode(CalendarPickerView.SelectionMode.RANGE)
                .withHighlightedDate(Date())

        val img_prev = findViewById(R.id.img_prev) as ImageView
        val img_next = findViewById(R.id.img_next) as ImageView
        val tv_custom_date = findViewById(R.id.tv_custom_date) as TextView
        val lang = mAmberUtils.getLANGUAGE()
        // Uses a smaller text size whenever the stored language value differs from the one
        // compared here.
        if (settings.getString(lang, StringDecryptor.decrypt("}z{")) != StringDecryptor.decrypt("{ypu")) {
            tv_custom_date.setTextSize(10f)
        }

        val maxDate = Calendar.getInstance()
        // Adding zero months leaves maxDate at the current moment, so the CalendarView cannot
        // select a later date.
        maxDate.add(Calendar.MONTH, 0)
        calendarView.setMaximumDate(maxDate)

        val start_date_temp = settings.getString(mAmberUtils.getREQUEST_FILTER_STARTDATE(), StringDecryptor.decrypt("}z{"))
        if (start_date_temp == StringDecryptor.decrypt("}z{")) {
            settings.getString(mAmberUtils.getREQUEST_FILTER_STARTDATE(), StringDecryptor.decrypt("}z{"))
            settings.getString(mAmberUtils.getREQUEST_FILTER_ENDDATE(), StringDecryptor.decrypt("}z{"))
        }

        // Shift the shown range one month back
        img_prev.setOnClickListener() {
            // start gets a fresh clone before it is shifted, so the Calendar object it held before
            // is not changed.
            start = start.clone() as Calendar

            // A window of 1 Mar–1 Apr becomes 1 Feb–1 Mar, because end is then rebuilt one month
            // after the new start.
            start.add(Calendar.MONTH, -1)

            end = start.clone() as Calendar

            end.add(Calendar.MONTH, 1)

            calendar!!.init(start.time, end.time).inMode(CalendarPickerView.SelectionMode.RANGE)

        }
        // Shift the shown range to start at the beginning of the following month
        img_next.setOnClickListener() {
            // The new start comes from end rather than from start plus one month. Pinning it to
            // day 1 keeps the window aligned to months. A window of 1 Mar–1 Apr becomes 1 Apr–1
            // May.
            start = end.clone() as Calendar
            start.set(Calendar.DAY_OF_MONTH, start.getActualMinimum(Calendar.DAY_OF_MONTH))
            end = start.clone() as Calendar
            end.add(Calendar.MONTH, 1)
            calendar!!.init(start.time, end.time).inMode(CalendarPickerView.SelectionMode.RANGE)
        }
        // Cancel writes the default value used for missing keys into both filter keys. It then
        // finishes without calling setResult, so the caller gets the activity's default canceled
        // result.
        findViewById<View>(R.id.tv_cancel).setOnClickListener({
            val editor = settings.edit()
            editor.putString(mAmberUtils.getREQUEST_FILTER_STARTDATE(), StringDecryptor.decrypt("}z{"))
            editor.putString(mAmberUtils.getREQUEST_FILTER_ENDDATE(), StringDecryptor.decrypt("}z{"))
            editor.commit()
            finish();
        })

        findViewById<View>(R.id.getDate).setOnClickListener(View.OnClickListener {
            // Only the CalendarView's selection is read here; any range picked on the
            // CalendarPickerView is ignored.
            val array = JSONArray(calendarView.getSelectedDates())
            if(!(array.length() ==0)) {
                // Exactly one selected date counts as an incomplete range, and the user is asked
                // to pick the last date.
                if (array.length() != 1) {
                    var startDate: String? = null
                    var endDate: String? = null
                    var i = 0
                    // One pass over the list: index 0 gives startDate and the last index gives
                    // endDate. For selected dates 5, 6 and 7 the start is the 5th and the end the
                    // 7th. Which date counts as the start depends on the list's order.
                    for (dateObj in calendarView.getSelectedDates()) {
                        if (i == 0) {
                            // The text from Date.toString() is parsed back inside convertDate,
                            // which returns null if that parse fails.
                            startDate = convertDate(dateObj.getTime().toString())
                            mAmberUtils.Logcats(StringDecryptor.decrypt("}zt}{"), StringDecryptor.decrypt("}zt}y") + startDate!!)
                        }
                        if (i == calendarView.getSelectedDates().size - 1) {
                            endDate = convertDate(dateObj.getTime().toString())
                            mAmberUtils.Logcats(StringDecryptor.decrypt("}zt}{"), StringDecryptor.decrypt("}zt}x") + endDate!!)
                        }
                        i++
                    }
                    // With two or more dates the loop always reaches the last index. So endDate is
                    // null here only when convertDate failed on the last date.
                    if (endDate != null) {
                        val editor = settings.edit()
                        // Each stored value is the decrypted prefix followed by the formatted
                        // date.
                        editor.putString(mAmberUtils.getREQUEST_FILTER_STARTDATE(), StringDecryptor.decrypt("}z{") + startDate)
                        editor.putString(mAmberUtils.getREQUEST_FILTER_ENDDATE(), StringDecryptor.decrypt("}z{") + endDate)
                        editor.commit()
                        // The extra is only logged and has no effect on the result.
                        val check = intent.getStringExtra(StringDecryptor.decrypt("}{{t}"))
                        mAmberUtils.Logcats(StringDecryptor.decrypt("}zt}~"), StringDecryptor.decrypt("}zt}\u007f") + check)
                        val returnIntent = Intent()
                        // The result intent carries no dates. The caller has to read the range
                        // back from the same preference keys.
                        setResult(RESULT_OK, returnIntent)
                        finish()
                    } else {
                        Toast.makeText(this, resources.getString(R.string.str_validate_select_date), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(this, resources.getString(R.string.str_select_last_date), Toast.LENGTH_SHORT).show()
                }
            }else{
                Toast.makeText(this, resources.getString(R.string.str_validate_select_date), Toast.LENGTH_SHORT).show()
            }
        })

    }

    /**
     * Parses the input with one pattern under a fixed locale and formats it with a second pattern.
     * Any exception, including a failed parse, is swallowed and null is returned.
     */
    private fun convertDate(inputPattern: String): String? {

        var str: String? = null
        try {
            val locale = Locale(StringDecryptor.decrypt("{ypu"), StringDecryptor.decrypt("}zuyz"))
            var inputFormat = SimpleDateFormat(StringDecryptor.decrypt("}zuyy"), locale);
            val dt = inputFormat.parse(inputPattern);
            val cal: Calendar = Calendar.getInstance();
            cal.setTime(dt);
            val outputFormat = SimpleDateFormat(StringDecryptor.decrypt("u|r}"),locale);
            outputFormat.setCalendar(cal);
            val formattedDate: String = outputFormat.format(cal.getTime());
            str = formattedDate

        } catch (e: Exception) {
        }
        return str
    }

    /**
     * Back does nothing extra: the stored filter dates stay as they were and no result is set.
     */
    override fun onBackPressed() {
        super.onBackPressed()

    }

    companion object {
        private val TAG = StringDecryptor.decrypt("}zuy{")
    }
}

/** Java-style getter this screen calls on the calendar's selection. */
private fun CalendarView.getSelectedDates(): List<Calendar> = selectedDates
