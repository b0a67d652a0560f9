package com.torvenex

import android.app.Activity
import android.content.SharedPreferences
import android.os.AsyncTask
import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import org.json.JSONObject

class StatisticsActivity : Activity() {
    val mAmberUtils: AmberUtils = AmberUtils()
    private var settings: SharedPreferences? = null
    private var AccessToken: String? = null
    private var UserToken: String? = null
    private var VinNumber: String? = null

    /**
     * Expects at least two params. params[0] and params[1] are joined into two request values.
     * Returns true whenever the response status matches, even when no row is stored. A thrown
     * exception or a null response gives false.
     */
    private inner class OlderMonthsTask : AsyncTask<String, Void, Boolean>() {
        internal var response: String? = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

        override fun doInBackground(vararg params: String): Boolean? {
            val mHashmap_text_key_time = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy\u007f")
            val mHashmap_text_key = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy}")
            val mHashmap_text_key_fuel = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy~")
            val paramSeparator = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~yuy")
            val firstParamSuffix = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}|")
            val defaultValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            try {
                // POST and POST_VALUES are parallel lists paired by index, so every key added to
                // POST must be followed by its value before the next key.
                val POST: ArrayList<String>
                val POST_VALUES: ArrayList<String?>
                val mAmberUtilsPost: PostDataHelper
                val jsonData: JSONObject

                POST = java.util.ArrayList<String>()
                POST_VALUES = java.util.ArrayList<String?>()
                POST.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                POST_VALUES.add(UserToken)
                POST.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                POST_VALUES.add(AccessToken)
                POST.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
                POST_VALUES.add(VinNumber)
                // This key's value is added only after the log call below. Inserting another key
                // in between would shift every later pair.
                POST.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}}"))
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xz\u007fz") + params[0] + firstParamSuffix
                        + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xz\u007fy") + params[0] + paramSeparator + params[1])
                POST_VALUES.add(params[0] + firstParamSuffix)
                POST.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}s"))
                POST_VALUES.add(params[0] + paramSeparator + params[1])
                POST.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}\u007f"))
                POST_VALUES.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{{}"))
                POST.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}~"))
                POST_VALUES.add(defaultValue)
                POST.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                // The stored language is sent after the defaultValue prefix. If the preference is
                // unset, defaultValue is sent twice in a row.
                POST_VALUES.add(defaultValue + settings!!.getString(mAmberUtils.getLANGUAGE(), defaultValue))
                mAmberUtilsPost = PostDataHelper(POST, POST_VALUES, applicationContext)
                // The trim drops spaces and control characters (anything <= ' ') at both ends of
                // the URL.
                response = mAmberUtilsPost.postData(mAmberUtils.getCHART_MONTH_OLD().trim({ it <= ' ' }))

                if (response != null) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xz\u007fx") + response!!)

                    jsonData = JSONObject(response)
                    val data = mAmberUtils.hasStringForKey(jsonData, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))
                    if (data.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase = true)) {
                        val data1 = mAmberUtils.hasArrayForKey(jsonData, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}r"))

                        // Only the first element of the array is read; any further elements are
                        // ignored.
                        if (data1 != null && data1.length() > 0) {

                            val date = mAmberUtils.hasStringForKey(data1.getJSONObject(0), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq~|"))
                            val distancekm = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(data1.getJSONObject(0), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~{")))
                            val fuel = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(data1.getJSONObject(0), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urz\u007f")))
                            val time = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(data1.getJSONObject(0), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~z")))

                            // parseFloat throws on text that is not a number. The catch then
                            // returns false, and the date entry is left unchanged.
                            val set_km = java.lang.Float.parseFloat(distancekm)
                            val set_fuel = java.lang.Float.parseFloat(fuel)
                            val set_time = java.lang.Float.parseFloat(time)

                            // Keep the highest values seen so far
                            if (molderMonthHashmap[mHashmap_text_key_fuel]!! < set_fuel) {
                                molderMonthHashmap[mHashmap_text_key_fuel] = set_fuel
                            }
                            // Each of the three running-maximum keys must already be in
                            // molderMonthHashmap. A missing key throws at !!, which ends the task
                            // with false. Values here only ever grow, so a smaller later month
                            // never lowers them.
                            if (molderMonthHashmap[mHashmap_text_key]!! < set_km) {
                                molderMonthHashmap[mHashmap_text_key] = set_km
                            }
                            if (molderMonthHashmap[mHashmap_text_key_time]!! < set_time) {
                                molderMonthHashmap[mHashmap_text_key_time] = set_time
                            }

                            val topspleed = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(data1.getJSONObject(0), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~y")))
                            val hardbreak = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(data1.getJSONObject(0), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~x")))

                            val accels = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(data1.getJSONObject(0), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~\u007f")))
                            val speeding = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(data1.getJSONObject(0), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~~")))
                            val mileage = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(data1.getJSONObject(0), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~}")))
                            val idletime = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(data1.getJSONObject(0), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uytx")))

                            val fuelused = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(data1.getJSONObject(0), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~|")))
                            val horshcorner = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(data1.getJSONObject(0), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~s")))
                            val idletimecost = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(data1.getJSONObject(0), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~r")))

                            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xz\u007f\u007f") + date)
                            // Only an entry already present for this date is updated. An unknown
                            // date is dropped without error, and the task still returns true.
                            val mdatesData = olderMonthHashmap[date]
                            if (mdatesData != null) {
                                mdatesData.fuelused = fuelused
                                mdatesData.horshcorner = horshcorner
                                mdatesData.idletimecost = idletimecost
                                mdatesData.select = true
                                mdatesData.fulldate = date
                                mdatesData.distance = distancekm
                                mdatesData.fuel = fuel
                                mdatesData.time = time
                                mdatesData.topspleed = topspleed
                                mdatesData.hardbreak = hardbreak
                                mdatesData.accels = accels
                                mdatesData.speeding = speeding
                                mdatesData.mileage = mileage
                                mdatesData.idletime = idletime
                            }
                        }
                        return true
                    }
                }
            } catch (e: Exception) {
                return false
            }

            return false
        }

        /**
         * The adapter is refreshed whatever the result, including after a failure.
         */
        override fun onPostExecute(aBoolean: Boolean?) {
            super.onPostExecute(aBoolean)
            adapterRefresh()
        }

    }

    /**
     * doInBackground does no work. The dates are built by getAllDates on the UI thread in
     * onPreExecute. The follow-up request is then chained from onPostExecute.
     */
    private inner class getOlder6MonthTask(private val mMonth: Int, private val mYear: Int, private val lastdate: Int) : AsyncTask<String, Void, Boolean>() {
        private var mProgressHUD: ProgressHUD? = null

        override fun onPreExecute() {
            super.onPreExecute()
            mProgressHUD = ProgressHUD.show(this@StatisticsActivity, resources.getString(R.string.str_Loading_dot), true, true)
            // The HUD cannot be cancelled, so it stays up until onPostExecute dismisses it.
            mProgressHUD!!.setCancelable(false)
            getAllDates(mMonth, mYear)
        }

        override fun doInBackground(vararg params: String): Boolean? {
            return false
        }

        override fun onPostExecute(aBoolean: Boolean?) {
            super.onPostExecute(aBoolean)
            mProgressHUD!!.dismiss()
            // The month is not zero-padded, e.g. mYear 5 and mMonth 3 give "5-3". The second param
            // is lastdate after the defaultValue prefix.
            OlderDaysTask().execute(mYear.toString() + "-" + mMonth, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + lastdate)
        }
    }

    companion object {
        /**
         * These maps live in the companion object. They are shared by every instance and outlive
         * the activity, so entries persist across recreations.
         */
        internal val olderMonthHashmap = HashMap<String, datesData>()
        private val molderMonthHashmap = HashMap<String, Float>()

    }
}
