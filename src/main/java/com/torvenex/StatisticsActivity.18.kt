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
    companion object {
        /**
         * Both maps live in the companion object, so all instances share them and they persist
         * after this activity is destroyed, as long as the process runs.
         */
        private val mDayHashmap = HashMap<String, Float>();
        private val DayHashmap = HashMap<String, datesData>();
    }

    val mAmberUtils = AmberUtils();
    private var settings: SharedPreferences? = null;
    private var LEVEL_TAG: Int = 0;
    private var DMW_TAG = 0;
    private var UserToken = "";
    private var AccessToken = "";
    private var VinNumber = "";

    // Loads the day statistics, stores the highest values and fills the day entries.
    private inner class DaysTask : AsyncTask<String, Void, Boolean>() {
        private var mProgressHUD: ProgressHUD? = null;
        internal var response: String? = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{");
        internal var selectedDate: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{");
        internal var lastdate: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{");

        override fun onPreExecute() {
            super.onPreExecute();
            mProgressHUD = ProgressHUD.show(
                    this@StatisticsActivity, resources.getString(R.string.str_Loading_dot), true, true);
            // The loading overlay cannot be dismissed by the user; only onPostExecute closes it.
            mProgressHUD!!.setCancelable(false);
        }

        override fun doInBackground(vararg params: String): Boolean {
            val strTemDate = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy\u007f");
            val strTemDate1 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy}");
            val strTemDate2 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sy~");
            val val1 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{");
            try {
                // At least two params are required. If they are missing, selectedDate and lastdate
                // keep their initial values for onPostExecute.
                selectedDate = params[0];
                lastdate = params[1];
                // Keys and values are paired by position, so every add to one list is followed by
                // an add to the other.
                var subkeysArrayList = ArrayList<String>();
                var subvaluesArrayList = ArrayList<String>();
                subkeysArrayList.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"));
                subvaluesArrayList.add(UserToken);
                subkeysArrayList.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"));
                subvaluesArrayList.add(AccessToken);
                subkeysArrayList.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"));
                subvaluesArrayList.add(VinNumber);
                subkeysArrayList.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}\u007f"));
                subvaluesArrayList.add(lastdate);
                subkeysArrayList.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}~"));
                subvaluesArrayList.add(val1);
                subkeysArrayList.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"));
                subvaluesArrayList.add(val1 + settings!!.getString(mAmberUtils.LANGUAGE, val1));

                // getWeeksData is called after the first six pairs and before the two date-range
                // pairs are appended.
                getWeeksData(subkeysArrayList, subvaluesArrayList);

                subkeysArrayList.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}}"));
                subvaluesArrayList.add(params[0] + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}|"));

                subkeysArrayList.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}s"));
                subvaluesArrayList.add(params[0] + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~yuy") + params[1]);
                val mHelper = PostDataHelper(subkeysArrayList, subvaluesArrayList, applicationContext);
                // The trim removes every leading and trailing character up to and including space,
                // control characters included.
                response = mHelper.postData(mAmberUtils.CHART_DAY.trim { it <= ' ' });

                if (response != null) {
                    val jobj = JSONObject(response);
                    val missionString = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt");
                    if (mAmberUtils.hasStringForKey(jobj, missionString).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase = true)) {
                        val journey = mAmberUtils.hasArrayForKey(jobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}r"));
                        if (journey != null) {
                            var i = 0;
                            val n = journey.length();
                            while (i < n) {
                                var srl = mAmberUtils.hasStringForKey(journey.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xz"));
                                var distance = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(journey.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~{")));
                                var fuel = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(journey.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urz\u007f")));
                                var time = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(journey.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~z")));
                                // The strings only become floats for the maximum comparison. The
                                // day entries store the original strings.
                                val localdistance = distance.toFloat();
                                var localfuel = fuel.toFloat();
                                var localtime = time.toFloat();

                                // mDayHashmap must already hold all three keys, or the !! throws
                                // and the task ends with false. Each value only ever rises, so it
                                // keeps the highest fuel, distance and time seen across calls.
                                val fuelHassmath = mDayHashmap[strTemDate2]!!;
                                if (fuelHassmath < localfuel) mDayHashmap[strTemDate2] = localfuel;
                                val distHaspmath = mDayHashmap[strTemDate1]!!;
                                if (distHaspmath < localdistance) mDayHashmap[strTemDate1] = localdistance;
                                val timeHashmath = mDayHashmap[strTemDate]!!;
                                if (timeHashmath < localtime) mDayHashmap[strTemDate] = localtime;

                                var topspleed = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(journey.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~y")));
                                var hardbreak = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(journey.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~x")));
                                var accels = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(journey.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~\u007f")));
                                var speeding = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(journey.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~~")));
                                var mileage = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(journey.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~}")));
                                var idletime = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(journey.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uytx")));
                                var fuelused = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(journey.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~|")));
                                var horshcorner = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(journey.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~s")));
                                var idletimecost = mAmberUtils.zeroForEmptyValue(mAmberUtils.hasStringForKey(journey.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~r")));


                                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xty{") + srl);
                                // Every srl returned must already have an entry in DayHashmap. A
                                // missing one throws, and the task returns false with the earlier
                                // entries already changed in place.
                                var modifydatesData = DayHashmap[srl]!!;
                                // Only the last journey in the array is marked selected. Each
                                // earlier entry's flag is cleared as it is visited.
                                var select = i == n - 1;
                                modifydatesData.fuelused = fuelused;
                                modifydatesData.horshcorner = horshcorner;
                                modifydatesData.idletimecost = idletimecost;
                                modifydatesData.select = select;
                                modifydatesData.fulldate = srl;
                                modifydatesData.distance = distance;
                                modifydatesData.fuel = fuel;
                                modifydatesData.time = time;
                                modifydatesData.topspleed = topspleed;
                                modifydatesData.hardbreak = hardbreak;
                                modifydatesData.accels = accels;
                                modifydatesData.speeding = speeding;
                                modifydatesData.mileage = mileage;
                                modifydatesData.idletime = idletime;


                                i++;
                            }
                        }
                        // This returns true even when the response has no journey array, leaving
                        // the stored day entries untouched.
                        return true;
                    }

                }
            } catch (ex: Exception) {
                // Any failure ends the task with false: too few params, bad JSON, a non-numeric
                // field in toFloat, or a missing map key. Maps updated before the failure keep
                // their changes.
                return false;
            }
            return false;
        }

        /**
         * This runs whether doInBackground returned true or false. It always chains MonthsTask
         * with the same two dates, so a failed day load still moves on to months.
         */
        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result);
            if (mProgressHUD != null) {
                if (mProgressHUD!!.isShowing) {
                    mProgressHUD!!.dismiss();
                }
            }
            // LEVEL_TAG is set before reset and setCustomAdapter run, since both run right after
            // it.
            LEVEL_TAG = 1;
            reset(DMW_TAG);
            setCustomAdapter();
            MonthsTask().execute(selectedDate, lastdate);
        }
    }

}
