package com.torvenex

import android.app.Activity
import com.renrafen.utils.PostDataHelper
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap

class StatisticsActivity : Activity() {


    private val mAmberUtils: AmberUtils = AmberUtils()
    private var FirstWeekFirstday:String? = ""
    private var LastWeekLastday:String? = ""


    companion object {


        private val mWeekHashmap = HashMap<String, Float>()
        val WeekHashmap = HashMap<String, datesData>()
    }
    /**
     * Reads time as decimal hours. For "1.5", hrs = 1 and minutes = (5400 - 3600) / 60 = 30.
     * toFloat throws NumberFormatException on non-numeric text.
     */
    fun calculateDuration(time: String?): String {

        var duration: String

        if (time != null && time.length>0) {

            val f = time.toFloat()
            var hrs = f.toInt()
            // toInt truncates, so float error in the fraction can land a minute low instead of
            // rounding.
            var minutes = ((f * 3600 - hrs * 3600) / 60).toInt()


            if (hrs > 0) {

                // Exactly one hour with no minutes takes its own suffix; every other hour count
                // shares the next branch.
                if (hrs == 1 && minutes == 0) {
                    duration = (mAmberUtils.mins_roundoff(hrs)
                            + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~s")
                            + mAmberUtils.mins_roundoff(minutes)
                            + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvu\u007f"))
                } else {
                    duration = (mAmberUtils.mins_roundoff(hrs)
                            + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~s")
                            + mAmberUtils.mins_roundoff(minutes)
                            + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvu~"))
                }
            } else {
                // Under an hour, the suffix depends only on whether minutes is exactly 1.
                if (minutes == 1) {
                    duration = (mAmberUtils.mins_roundoff(minutes)
                            + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvu}"))
                } else {
                    duration = (mAmberUtils.mins_roundoff(minutes)
                            + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvu|"))
                }
            }
        } else {

            // A null or empty time returns a fixed string and never reaches toFloat.
            duration = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        }
        return duration
    }

    /**
     * Appends two parameters to the caller's lists, keeping key and value at matching positions.
     * Returns true when the status matches, even with no array; false on any other status or a
     * JSONException.
     */
    private fun getWeeksData(key: ArrayList<String>, value: ArrayList<String>):Boolean
    {
        val topspeed=q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy\u007f")
        val distance11=q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy}")
        val fuel11=q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy~")
        val workSucess=q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy")
        val  Dashboard=q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}y")

        key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}}"))
        value.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+FirstWeekFirstday)

        key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}s"))
        value.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+LastWeekLastday)

        val postData = PostDataHelper(key, value, applicationContext)

        // call post data

        val resultFromServer = postData.postData(mAmberUtils.getCHART_WEEK()!!.trim { it <= ' ' })


        // soon as we get result from server we are getting results to printing
        try {
            mAmberUtils.Logcats(workSucess, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvt{") + resultFromServer)
            // A null result throws NullPointerException, which the JSONException handler does not
            // catch.
            val statisticsfetch = JSONObject(resultFromServer!!)


            val orderdetails = mAmberUtils.hasStringForKey(statisticsfetch, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))

            // The status comparison ignores case.
            if (orderdetails.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase = true)) {

                val jsonarray = mAmberUtils.hasArrayForKey(statisticsfetch, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}r"))

                if (jsonarray != null) {
                        for (i in 0 until jsonarray.length()) {

                        val date = mAmberUtils.hasStringForKey(jsonarray.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvtz"))
                        val time = mAmberUtils.hasStringForKey(jsonarray.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvty"))
                        val distance = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(jsonarray.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~{")))
                        val fuel = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(jsonarray.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urz\u007f")))
                        val duration = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(jsonarray.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~z")))


                        // A non-numeric field throws NumberFormatException here, which is also
                        // outside the JSONException handler.
                        val totaldistance = distance.toFloat()
                        val totalfuel = fuel.toFloat()
                        val totaltime = duration.toFloat()
                        var existing: Float

                        // The three slots must already be in mWeekHashmap, or !! throws. They keep
                        // running maximums in the companion, so the values outlast this call and
                        // are never reset here.
                        existing = mWeekHashmap[fuel11]!!
                        if (existing < totalfuel)
                            mWeekHashmap[fuel11] = totalfuel

                        existing = mWeekHashmap[distance11]!!
                        if (existing < totaldistance)
                            mWeekHashmap[distance11] = totaldistance

                        // This slot tracks the largest duration value, not tpsped.
                        existing = mWeekHashmap[topspeed]!!
                        if (existing < totaltime)
                            mWeekHashmap[topspeed] = totaltime


                        val tpsped = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(jsonarray.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~y")))
                        val hbreak = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(jsonarray.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~x")))

                        val accels = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(jsonarray.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~\u007f")))
                        val spding = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(jsonarray.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~~")))
                        val mileage = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(jsonarray.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~}")))
                        val idle_time = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(jsonarray.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uytx")))


                        val fuelUsed = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(jsonarray.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~|")))
                        val horsecorner = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(jsonarray.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~s")))
                        val Idletimecost = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(jsonarray.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~r")))


                        // Only dates already in WeekHashmap are updated. Records for other dates
                        // are dropped, and a repeated date keeps the later record's values.
                        val datesDatas = WeekHashmap[date]

                        if (datesDatas != null) {
                            // Only the array's last element marks its day selected. If its date is
                            // not in the map, no entry is selected in this pass.
                            if (i == jsonarray.length() - 1) {
                                mAmberUtils.Logcats(workSucess,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yvtx") + date)
                                datesDatas.select = true
                            } else {
                                datesDatas.select = false
                            }

                            datesDatas!!.fulldate = date
                            datesDatas!!.distance = distance
                            datesDatas!!.fuel = fuel
                            datesDatas!!.time = duration

                            datesDatas!!.topspleed = tpsped
                            datesDatas!!.hardbreak = hbreak
                            datesDatas!!.accels = accels
                            datesDatas!!.speeding = spding
                            datesDatas!!.mileage = mileage
                            datesDatas!!.idletime = idle_time

                            datesDatas.fuelused= fuelUsed
                            datesDatas.horshcorner= horsecorner
                            datesDatas.idletimecost= Idletimecost



                        }
                    }
                }
                return true
            } else return false
        } catch (ex: JSONException) {
            return false
        }

    }



}
