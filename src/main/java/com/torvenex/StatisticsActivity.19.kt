package com.torvenex

import android.app.Activity
import android.content.SharedPreferences
import android.os.AsyncTask
import com.renrafen.utils.PostDataHelper
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import org.json.JSONObject

class StatisticsActivity : Activity() {
    private var settings: SharedPreferences? = null
    private var AccessToken: String? = null
    private var UserToken: String? = null
    private var VinNumber: String? = null
    val mAmberUtils = AmberUtils()

    /**
     * Expects aurl[0] and aurl[1]; with fewer, the index error is caught below and the task
     * reports false.
     */
    private inner class MonthsTask : AsyncTask<String, Void, Boolean>() {
        internal var response: String? = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

        override fun doInBackground(vararg aurl: String): Boolean? {
            val rKey: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy\u007f")
            val dkey: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy}")
            val ykey: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy~")
            val namkey: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            try {
                // name and values are parallel lists: the i-th name pairs with the i-th value, so
                // add to both in the same order.
                val name = ArrayList<String>()
                val values = ArrayList<String?>()
                name.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                values.add(UserToken)
                name.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                values.add(AccessToken)
                name.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
                values.add(VinNumber)
                name.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}}"))
                values.add(aurl[0] + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}|"))
                name.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}s"))
                values.add(aurl[0] + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~yuy") + aurl[1])
                name.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}\u007f"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|"))
                name.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}~"))
                values.add(namkey)
                name.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                // A null settings throws here, which is caught and reported as false before any
                // request is sent.
                values.add(namkey + settings!!.getString(mAmberUtils.getLANGUAGE(), namkey))
                val newAsyncGetTokenCall =
                    PostDataHelper(name, values, applicationContext)
                // Trimming with it <= ' ' strips spaces and every control character from both
                // ends, not just line breaks.
                val chartMonth = mAmberUtils.getCHART_MONTH().trim({ it <= ' ' })
                response = newAsyncGetTokenCall.postData(chartMonth)
                // A null response skips parsing and falls through to return false.
                if (response != null) {
                    val obj = JSONObject(response)
                    val status = mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))
                    // The status is matched ignoring case; any other status also ends in return
                    // false.
                    if (status.equals(
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"),
                            ignoreCase = true
                        )
                    ) {
                        val data = mAmberUtils.hasArrayForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}r"))
                        // An empty or missing array still counts as success, but nothing is
                        // recorded.
                        if (data != null && data.length() > 0) {
                            // Only the first element of the array is read; later ones are ignored.
                            val s = mAmberUtils.hasStringForKey(data.getJSONObject(0), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq~|"))
                            val distance = mAmberUtils.zeroForEmptyValue(
                                mAmberUtils.hasStringForKey(
                                    data.getJSONObject(0), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~{"))
                            )
                            val fuel = mAmberUtils.zeroForEmptyValue(
                                mAmberUtils.hasStringForKey(
                                    data.getJSONObject(0), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urz\u007f"))
                            )
                            val time = mAmberUtils.zeroForEmptyValue(
                                mAmberUtils.hasStringForKey(
                                    data.getJSONObject(0), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~z"))
                            )
                            // A value that is not a number throws here, before either map changes,
                            // so the task returns false and leaves the stored maxima as they were.
                            val fdistance = java.lang.Float.parseFloat(distance)
                            val ffuel = java.lang.Float.parseFloat(fuel)
                            val ftime = java.lang.Float.parseFloat(time)

                            // keep the highest value seen for each chart axis
                            if (mMonthHashmap[ykey]!! < ffuel) {
                                mMonthHashmap[ykey] = ffuel
                            }
                            if (mMonthHashmap[dkey]!! < fdistance) {
                                mMonthHashmap[dkey] = fdistance
                            }
                            if (mMonthHashmap[rKey]!! < ftime) {
                                mMonthHashmap[rKey] = ftime
                            }

                            val topspped = mAmberUtils.zeroForEmptyValue(
                                mAmberUtils.hasStringForKey(
                                    data.getJSONObject(0), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~y"))
                            )
                            val hardbreak = mAmberUtils.zeroForEmptyValue(
                                mAmberUtils.hasStringForKey(
                                    data.getJSONObject(0), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~x"))
                            )
                            val accels = mAmberUtils.zeroForEmptyValue(
                                mAmberUtils.hasStringForKey(
                                    data.getJSONObject(0), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~\u007f"))
                            )
                            val speeding = mAmberUtils.zeroForEmptyValue(
                                mAmberUtils.hasStringForKey(
                                    data.getJSONObject(0),
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~~")
                                )
                            )
                            val mileage = mAmberUtils.zeroForEmptyValue(
                                mAmberUtils.hasStringForKey(
                                    data.getJSONObject(0),
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~}")
                                )
                            )
                            val idletime = mAmberUtils.zeroForEmptyValue(
                                mAmberUtils.hasStringForKey(
                                    data.getJSONObject(0), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uytx"))
                            )
                            val fuelused = mAmberUtils.zeroForEmptyValue(
                                mAmberUtils.hasStringForKey(
                                    data.getJSONObject(0),
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~|")
                                )
                            )
                            val hornshcorner = mAmberUtils.zeroForEmptyValue(
                                mAmberUtils.hasStringForKey(
                                    data.getJSONObject(0),
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~s")
                                )
                            )
                            val idletimecost = mAmberUtils.zeroForEmptyValue(
                                mAmberUtils.hasStringForKey(
                                    data.getJSONObject(0),
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~r")
                                )
                            )
                            this@StatisticsActivity.mAmberUtils.Logcats(
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq~s") + s
                            )
                            // Stats are stored only when MonthHashmap already holds an entry for
                            // s; otherwise they are dropped but the task still returns true.
                            val mdata = MonthHashmap[s]
                            if (mdata != null) {
                                mdata!!.fuelused = fuelused
                                mdata!!.horshcorner = hornshcorner
                                mdata!!.idletimecost = idletimecost
                                mdata!!.select = true
                                mdata!!.fulldate = s
                                mdata!!.distance = distance
                                mdata!!.fuel = fuel
                                mdata!!.time = time
                                mdata!!.topspleed = topspped
                                mdata!!.hardbreak = hardbreak
                                mdata!!.accels = accels
                                mdata!!.speeding = speeding
                                mdata!!.mileage = mileage
                                mdata!!.idletime = idletime
                            }
                            return true
                        } else {
                            return true
                        }
                    }
                }
            } catch (e: Exception) {
                return false
            }

            return false

        }

        // Runs on the main thread and refreshes the adapter whatever the result, so a failed fetch
        // still redraws with the current map contents.
        override fun onPostExecute(aVoid: Boolean?) {
            super.onPostExecute(aVoid)
            adapterRefresh()
        }
    }

    /**
     * These maps belong to the class rather than to one activity, so every instance shares them
     * and they outlive a recreated activity. doInBackground writes to them off the main thread.
     */
    companion object {
        private val mMonthHashmap = HashMap<String, Float>()
        internal val MonthHashmap = HashMap<String, datesData>()
    }

}
