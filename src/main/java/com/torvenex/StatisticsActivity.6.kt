package com.torvenex

import android.app.Activity
import android.content.SharedPreferences
import android.widget.TextView
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import java.io.IOException
import java.io.StringReader
import java.util.Properties

class StatisticsActivity : Activity() {

    /**
     * These tags live in the companion object, so every instance of this activity shares them.
     */
    companion object {
        private var FUELTAG = 0
        private var TIMETAG = 0
    }

    private var STATISTIC_TAG = 0

    private var firstvalue: TextView? = null
    private var secondvalue: TextView? = null
    private var thirdvalue: TextView? = null
    private var firstvalue_header: TextView? = null
    private var secondvalue_header: TextView? = null
    private var thirdvalue_header: TextView? = null
    private var firstvalue_unit: TextView? = null
    private var secondvalue_unit: TextView? = null
    private var thirdvalue_unit: TextView? = null

    private var speedingTxt: TextView? = null
    private var hardbreakTxt: TextView? = null
    private var accelTxt: TextView? = null
    private var harshCornerTxt: TextView? = null

    private var settings: SharedPreferences? = null
    private lateinit var mAmberUtils: AmberUtils

    // Fills the three value fields with their headers and units for the current statistic,
    // then the event counters, for the selected date.
    fun ChartValue(selectDate: datesData?) {
        // The tag is read once so the whole call works with a single statistic, even if
        // STATISTIC_TAG changes during the call.
        val tag = STATISTIC_TAG
        val timeTag = TIMETAG
        val propertyKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~|s}")
        val propertiesPrefix = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w|")
        val durationMarker = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvyx")
        val fallback = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        val separator = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w")

        // Time is tested before fuel, so if TIMETAG and FUELTAG hold the same value, the time
        // layout is shown.
        if (tag == timeTag) {
            firstvalue_header!!.setText(resources.getString(R.string.str_run_time))
            secondvalue_header!!.setText(resources.getString(R.string.str_Idle_Time))
            thirdvalue_header!!.setText(resources.getString(R.string.str_idle_time_cost))

            // Both branches split on separator and read two parts, so calculateDuration must
            // return at least two non-empty parts or duration[1] throws.
            if (calculateDuration(selectDate!!.time).contains(durationMarker)) {
                val duration = calculateDuration(selectDate.time).split(separator.toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                firstvalue!!.setText(duration[0])
                firstvalue_unit!!.setText(duration[1])

            } else {
                val duration = calculateDuration(selectDate.time).split(separator.toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                firstvalue!!.setText(duration[0])
                firstvalue_unit!!.setText(duration[1])
            }

            try {
                var imperialprops = Properties()

                // The stored currency entry, or fallback when none is saved, is joined to
                // propertiesPrefix and parsed as properties text so it can be looked up by
                // propertyKey.
                imperialprops.load(
                    StringReader(
                        propertiesPrefix + settings!!.getString(
                            mAmberUtils.getCURRENCYCODE(), fallback
                        )!!
                    )
                )


                // The cost is rounded to a whole number before grouping, e.g. 12.5 becomes 13 and
                // 12.4 becomes 12.
                thirdvalue!!.setText(imperialprops.getProperty(propertyKey) + separator + mAmberUtils.getSepareteNumbers((Math.round(selectDate.idletimecost!!.toDouble())).toString() + fallback))

                // If loading throws IOException, this value and unit keep whatever text they
                // already had.
                thirdvalue_unit!!.setText(fallback)
            } catch (e: IOException) {
            }

            if (calculateDuration(selectDate.idletime).contains(durationMarker)) {
                val duration = calculateDuration(selectDate.idletime).split(separator.toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                secondvalue!!.setText(duration[0])
                secondvalue_unit!!.setText(duration[1])
            } else {
                val duration = calculateDuration(selectDate.idletime).split(separator.toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                secondvalue!!.setText(duration[0])
                secondvalue_unit!!.setText(duration[1])
            }
        } else if (tag == FUELTAG) {
            firstvalue_header!!.setText(resources.getString(R.string.str_Fuel_Spend))
            secondvalue_header!!.setText(resources.getString(R.string.str_Mileage))
            thirdvalue_header!!.setText(resources.getString(R.string.str_fuel_used))
            try {
                var imperialprops = Properties()
                imperialprops.load(
                    StringReader(
                        propertiesPrefix + settings!!.getString(
                            mAmberUtils.getCURRENCYCODE(), fallback
                        )!!
                    )
                )

                // selectDate and fuel must be non-null here, or a NullPointerException is thrown
                // inside the try and is not caught by the IOException handler.
                firstvalue!!.setText(imperialprops.getProperty(propertyKey) + separator + mAmberUtils.getSepareteNumbers((Math.round(selectDate!!.fuel!!.toDouble())).toString() + fallback))
            } catch (e: IOException) {
            }

            secondvalue!!.setText(mAmberUtils.zeroForEmptyValue(selectDate!!.mileage!!))
            thirdvalue!!.setText(mAmberUtils.zeroForEmptyValue(selectDate.fuelused!!))

            firstvalue_unit!!.setText(fallback)
            secondvalue_unit!!.setText(mAmberUtils.getMileageUnit(settings!!))
            // When no fuel unit is saved, fallback is used for both parts.
            thirdvalue_unit!!.setText(fallback + settings!!.getString(mAmberUtils.getFUELUNIT(), fallback)!!)
        } else {
            firstvalue_header!!.setText(resources.getString(R.string.str_Distance))
            secondvalue_header!!.setText(resources.getString(R.string.str_run_time))
            thirdvalue_header!!.setText(resources.getString(R.string.str_Top_Speed))

            firstvalue!!.setText(mAmberUtils.getSepareteNumbers(selectDate!!.distance!!))
            thirdvalue!!.setText(mAmberUtils.zeroForEmptyValue(selectDate.topspleed!!))

            // The distance string also chooses the unit, so the value and unit shown come from the
            // same reading.
            firstvalue_unit!!.setText(mAmberUtils.getDistanceUnit(settings!!, selectDate.distance!!))
            thirdvalue_unit!!.setText(mAmberUtils.getSpeedUnit(settings!!))

            if (calculateDuration(selectDate.time).contains(durationMarker)) {
                val duration = calculateDuration(selectDate.time).split(separator.toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                secondvalue!!.setText(duration[0])
                secondvalue_unit!!.setText(duration[1])
            } else {
                val duration = calculateDuration(selectDate.time).split(separator.toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                secondvalue!!.setText(duration[0])
                secondvalue_unit!!.setText(duration[1])
            }
        }

        // The event counters are filled for every statistic. They rely on selectDate having been
        // asserted non-null in whichever branch ran.
        speedingTxt!!.setText(mAmberUtils.zeroForEmptyValue(selectDate.speeding!!) + separator + resources.getString(R.string.str_Speeding))
        hardbreakTxt!!.setText(mAmberUtils.zeroForEmptyValue(selectDate.hardbreak!!) + separator + resources.getString(R.string.str_Hard_Brakes))
        accelTxt!!.setText(mAmberUtils.zeroForEmptyValue(selectDate.accels!!) + separator + resources.getString(R.string.str_Sudden_Accels))
        harshCornerTxt!!.setText(mAmberUtils.zeroForEmptyValue(selectDate.horshcorner!!) + separator + resources.getString(R.string.str_Harsh_Corner))
    }

}
