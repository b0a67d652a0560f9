package com.torvenex

import android.app.Activity
import android.content.SharedPreferences
import android.os.AsyncTask
import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import org.json.JSONObject

/**
 * Statistics screen whose older-day figures are filled by a background task and then shown through
 * a custom adapter.
 */
class StatisticsActivity : Activity() {

    private var AccessToken: String = ""
    private var UserToken: String = ""
    private var VinNumber : String = ""
    val mAmberUtils : AmberUtils = AmberUtils()
    private var DMW_TAG: Int = 0
    private var LEVEL_TAG:Int = 0

    private var settings: SharedPreferences? = null


    companion object {


        /**
         * These maps belong to the companion object, so all instances share them and they outlive
         * the activity. They are written from a background thread and read on the UI thread once
         * the task ends.
         */
        private val molderDayHashmap = HashMap<String, Float>()
        internal val olderDayHashmap = HashMap<String, datesData>()

    }

    // Loads the statistics of the older days and stores them in olderDayHashmap.
    private inner  class OlderDaysTask : AsyncTask<String, Void, Boolean>() {

        private var mProgressHUD:ProgressHUD? = null
        /**
         * These stay at their initial values until doInBackground runs. If it fails before reading
         * params, onPostExecute passes these values on to the next task.
         */
        internal var response:String? = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        internal var lastdate = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        internal var selectedDate = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        override fun onPreExecute(){
            super.onPreExecute()
            mProgressHUD=ProgressHUD.show(this@StatisticsActivity,resources.getString(R.string.str_Loading_dot),true,true);
            // The loading indicator cannot be dismissed by the user; only onPostExecute closes it.
            mProgressHUD!!.setCancelable(false);
        }

        override fun doInBackground(vararg params: String): Boolean? {
            val timeCAL = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy\u007f")
            val distanceCAL = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy}")
            val fuelCAL = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy~")
            val messageCAL = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

            try {
                // Needs at least two params; fewer throws, and the catch below returns false.
                selectedDate = params[0]
                lastdate = params[1]

                val keys = ArrayList<String>()
                val values = ArrayList<String>()

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                values.add(UserToken)

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                values.add(AccessToken)

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
                values.add(VinNumber)



                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}\u007f"))
                values.add(messageCAL + lastdate)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}~"))
                values.add(messageCAL)


                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                values.add(messageCAL + settings!!.getString(mAmberUtils!!.LANGUAGE, messageCAL))

                // Called with only the pairs added so far; the two pairs below are appended after
                // it returns.
                getolderWeeksData(keys, values)

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}}"))
                values.add(selectedDate + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}|"))

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}s"))
                values.add(params[0]!! + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~yuy") + lastdate!!)

                val collection = PostDataHelper(keys, values, applicationContext)

                var result = mAmberUtils!!.CHART_DAY_OLD

                // Strips leading and trailing characters up to and including the space, control
                // characters among them, before the value is posted to.
                result = result.trim { it <= ' ' }

                response = collection.postData(result)
                if(response != null){
                    val jsonobj= JSONObject(response)

                    // The status is compared ignoring case.
                    if(mAmberUtils!!.hasStringForKey(jsonobj,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"),true)){
                        val jsonArray= mAmberUtils!!.hasArrayForKey(jsonobj,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}r"))


                        if(jsonArray != null){
                            // An empty array runs no iterations, and the task still returns true.
                            for(i in 0..jsonArray.length()-1){

                                var fullDate =  mAmberUtils!!.hasStringForKey(jsonArray.getJSONObject(i),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xz"))
                                var distance =  mAmberUtils!!.zeroForEmptyValue( mAmberUtils!!.hasStringForKey(jsonArray.getJSONObject(i),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~{")))
                                var fuel =  mAmberUtils!!.zeroForEmptyValue( mAmberUtils!!.hasStringForKey(jsonArray.getJSONObject(i),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urz\u007f")))
                                var time =  mAmberUtils!!.zeroForEmptyValue( mAmberUtils!!.hasStringForKey(jsonArray.getJSONObject(i),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~z")))

                                // Text that does not parse as a float throws, and the whole task
                                // returns false. Entries already updated in earlier iterations
                                // keep their new values.
                                var disResult = java.lang.Float.parseFloat(distance)
                                var fuelResult = java.lang.Float.parseFloat(fuel)
                                var timeResult = java.lang.Float.parseFloat(time)

                                // keeps the largest fuel, distance and time values seen so far
                                if (molderDayHashmap[fuelCAL]!! < fuelResult) {
                                    molderDayHashmap[fuelCAL] = fuelResult
                                }

                                if (molderDayHashmap[distanceCAL]!! < disResult) {
                                    molderDayHashmap[distanceCAL] = disResult
                                }
                                if (molderDayHashmap[timeCAL]!! < timeResult) {
                                    molderDayHashmap[timeCAL] = timeResult
                                }

                                var topspleed =  mAmberUtils!!.zeroForEmptyValue( mAmberUtils!!.hasStringForKey(jsonArray.getJSONObject(i),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~y")))

                                var hardbreak =  mAmberUtils!!.zeroForEmptyValue( mAmberUtils!!.hasStringForKey(jsonArray.getJSONObject(i),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~x")))

                                var accels =  mAmberUtils!!.zeroForEmptyValue( mAmberUtils!!.hasStringForKey(jsonArray.getJSONObject(i),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~\u007f")))

                                var speeding =  mAmberUtils!!.zeroForEmptyValue( mAmberUtils!!.hasStringForKey(jsonArray.getJSONObject(i),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~~")))

                                var mileage =  mAmberUtils!!.zeroForEmptyValue( mAmberUtils!!.hasStringForKey(jsonArray.getJSONObject(i),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~}")))

                                var idletime =  mAmberUtils!!.zeroForEmptyValue( mAmberUtils!!.hasStringForKey(jsonArray.getJSONObject(i),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uytx")))

                                var fuelused =  mAmberUtils!!.zeroForEmptyValue( mAmberUtils!!.hasStringForKey(jsonArray.getJSONObject(i),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~|")))

                                var horshcorner =  mAmberUtils!!.zeroForEmptyValue( mAmberUtils!!.hasStringForKey(jsonArray.getJSONObject(i),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~s")))

                                var idletimecost =  mAmberUtils!!.zeroForEmptyValue( mAmberUtils!!.hasStringForKey(jsonArray.getJSONObject(i),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~r")))


                                var select = false
                                // Only the last element of the array is marked as selected.
                                if(i==jsonArray.length()-1){
                                    mAmberUtils!!.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q\u007f{")+fullDate)
                                    select = true
                                }

                                // An entry for this date must already exist. It is updated in
                                // place and never created here, and a missing date ends the task
                                // with false.
                                var l = olderDayHashmap[fullDate]!!

                                (l).fulldate = fullDate
                                (l).distance = distance
                                (l).fuel = fuel
                                (l).time = time
                                (l).topspleed = topspleed
                                (l).hardbreak = hardbreak
                                (l).accels = accels
                                (l).speeding = speeding
                                (l).mileage = mileage
                                (l).idletime = idletime
                                (l).fuelused = fuelused
                                (l).horshcorner = horshcorner
                                (l).idletimecost = idletimecost
                                (l).select = select
                            }
                        }
                        return true
                    }else{
                        return false
                    }
                }else{
                    return false
                }
            } catch (e: Exception) {
                // Any failure, including parse errors and missing map entries, is reported only as
                // false.
                return false
            }
        }



        override fun onPostExecute(bool:Boolean?){
            super.onPostExecute(bool)
            // This runs whether doInBackground returned true or false.
            LEVEL_TAG = 2
            reset(DMW_TAG)
            setCustomAdapter()
            mProgressHUD!!.dismiss()
            // The next task is started with the same date range, even when this one failed.
            OlderMonthsTask().execute(selectedDate,lastdate)
        }
    }
}
