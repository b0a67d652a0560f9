package com.torvenex.trips

import android.content.SharedPreferences
import android.os.AsyncTask
import androidx.fragment.app.FragmentActivity
import com.renrafen.utils.PostDataHelper
import com.torvenex.sub.AmberUtils
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import java.util.ArrayList
import java.util.HashMap
import org.json.JSONObject

/**
 * Implements OnMapReadyCallback, so the map is handed back through onMapReady. The companion
 * members are shared by every instance of this activity.
 */
class Activity_TripsDetail : FragmentActivity(), OnMapReadyCallback {

    private var ServerTz: String? = null
    private val tripslist: ArrayList<HashMap<String, String>> = ArrayList()
    val mAmberUtils: AmberUtils = AmberUtils()

    companion object {
        // Reading map before it is assigned throws UninitializedPropertyAccessException.
        lateinit var map: GoogleMap
        // Must be assigned before TripsDetail runs, because doInBackground dereferences it with
        // !!.
        var settings: SharedPreferences? = null
    }

    // Fetches the trip details from the server in the background and rebuilds tripslist.
    inner class TripsDetail() : AsyncTask<String, Void, Boolean>() {
        /**
         * Both must be assigned before execute(). Otherwise doInBackground throws, the catch turns
         * that into false, and no request is sent.
         */
        private lateinit var userToken: String
        private lateinit var TripId: String

        override fun doInBackground(vararg params: String): Boolean? {
            // These are evaluated before the try, so an exception here is not turned into false.
            var fifteenthFieldKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f|")
            var fourteenthFieldKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f}")
            var thirteenthFieldKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzq")
            var twelfthFieldKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypuz")
            var eleventhFieldKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f~")
            var tenthFieldKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f\u007f")
            var ninthFieldKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007fx")
            var eighthFieldKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~}")
            var seventhFieldKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~z")
            var sixthFieldKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~y")
            var fifthFieldKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urz\u007f")
            var fourthFieldKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~{")
            var thirdFieldKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{~r")
            var secondFieldKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{~s")
            var firstFieldKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}}t")
            var startDateKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007fz")
            var stopDateKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f{")
            var fallbackValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            var repeatedFieldKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq|y")

            try {
                val name = ArrayList<String>()
                val value = ArrayList<String>()
                // name and value are parallel lists: entry i of name is paired with entry i of
                // value, so add to both in the same order.
                name.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                value.add(userToken)
                name.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zt}}"))
                value.add(TripId)
                name.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                // fallbackValue is both the default when no language is stored and a prefix on the
                // stored value.
                value.add(fallbackValue + settings!!.getString(mAmberUtils.LANGUAGE, fallbackValue))

                val post = PostDataHelper(name, value, this@Activity_TripsDetail.applicationContext)
                // trim strips leading and trailing characters at or below ' ', which covers spaces
                // and control characters.
                val responseStr = post.postData(mAmberUtils.TRIPS_DETAIL.trim { it <= ' ' })
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), responseStr)
                if (responseStr != null) {
                    val tripDetailObject = JSONObject(responseStr)
                    val mStatus = mAmberUtils.hasStringForKey(tripDetailObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))
                    // The status match ignores case. Any other status, or a null response, returns
                    // false with tripslist untouched.
                    if (mStatus.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), true)) {
                        val tripDetailArray  = mAmberUtils.hasArrayForKey(tripDetailObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzqz"))
                        ServerTz = mAmberUtils.hasStringForKey(tripDetailObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{z}\u007f"))
                        // When the array is missing, this still returns true, but tripslist keeps
                        // its previous rows because clear() is skipped.
                        if (tripDetailArray != null) {
                            // A fresh map is created per row because tripslist stores references.
                            // Reusing one map would make every row show the last trip.
                            var mTripDetailsMap : HashMap<String, String> = HashMap()
                            tripslist.clear()
                            for (i in 0 until tripDetailArray.length()) {
                                mTripDetailsMap[firstFieldKey] = mAmberUtils.hasStringForKey(tripDetailArray.getJSONObject(i), firstFieldKey);
                                mTripDetailsMap[stopDateKey] = mAmberUtils.hasStringForKey(tripDetailArray.getJSONObject(i),stopDateKey);
                                mTripDetailsMap[startDateKey] = mAmberUtils.hasStringForKey(tripDetailArray.getJSONObject(i),startDateKey);
                                mTripDetailsMap[secondFieldKey] = mAmberUtils.hasStringForKey(tripDetailArray.getJSONObject(i),secondFieldKey);
                                mTripDetailsMap[thirdFieldKey] = mAmberUtils.hasStringForKey(tripDetailArray.getJSONObject(i),thirdFieldKey);
                                mTripDetailsMap[fourthFieldKey] = mAmberUtils.hasStringForKey(tripDetailArray.getJSONObject(i),fourthFieldKey);
                                mTripDetailsMap[fifthFieldKey] = mAmberUtils.hasStringForKey(tripDetailArray.getJSONObject(i),fifthFieldKey);
                                mTripDetailsMap[sixthFieldKey] = mAmberUtils.hasStringForKey(tripDetailArray.getJSONObject(i),sixthFieldKey);
                                mTripDetailsMap[seventhFieldKey] = mAmberUtils.hasStringForKey(tripDetailArray.getJSONObject(i),seventhFieldKey);
                                mTripDetailsMap[eighthFieldKey] = mAmberUtils.hasStringForKey(tripDetailArray.getJSONObject(i),eighthFieldKey);
                                mTripDetailsMap[ninthFieldKey] = mAmberUtils.hasStringForKey(tripDetailArray.getJSONObject(i),ninthFieldKey);
                                mTripDetailsMap[tenthFieldKey] = mAmberUtils.hasStringForKey(tripDetailArray.getJSONObject(i),tenthFieldKey);
                                mTripDetailsMap[eleventhFieldKey] = mAmberUtils.hasStringForKey(tripDetailArray.getJSONObject(i),eleventhFieldKey);
                                mTripDetailsMap[repeatedFieldKey] = mAmberUtils.hasStringForKey(tripDetailArray.getJSONObject(i),repeatedFieldKey);
                                mTripDetailsMap[twelfthFieldKey] = mAmberUtils.hasStringForKey(tripDetailArray.getJSONObject(i),twelfthFieldKey);
                                mTripDetailsMap[thirteenthFieldKey] = mAmberUtils.hasStringForKey(tripDetailArray.getJSONObject(i),thirteenthFieldKey);
                                mTripDetailsMap[fourteenthFieldKey] = mAmberUtils.hasStringForKey(tripDetailArray.getJSONObject(i),fourteenthFieldKey);
                                mTripDetailsMap[fifteenthFieldKey] = mAmberUtils.hasStringForKey(tripDetailArray.getJSONObject(i),fifteenthFieldKey);
                                // This value comes from the top-level object, not the row, so
                                // every row gets the same value.
                                mTripDetailsMap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzz~")] = mAmberUtils.hasStringForKey(tripDetailObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzz~"))
                                mTripDetailsMap[repeatedFieldKey] = mAmberUtils.hasStringForKey(tripDetailArray.getJSONObject(i),repeatedFieldKey);
                                var mStartDateTime = convertStringtoDate(mTripDetailsMap[startDateKey])
                                var mStopDateTime = convertStringtoDate(mTripDetailsMap[stopDateKey])
                                // If both parses return null they compare equal, and the !! below
                                // throws. Rows added before that stay in tripslist even though the
                                // call returns false.
                                if (mStopDateTime == mStartDateTime) {
                                    mTripDetailsMap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{z~")] = calculateday(mStartDateTime!!)
                                     // When start and stop are equal, only the start day is
                                     // computed and the second slot gets fallbackValue.
                                     mTripDetailsMap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{z}")] = fallbackValue
                                }
                                else{
                                    mTripDetailsMap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{z~")] = calculateday(mStartDateTime!!)
                                    mTripDetailsMap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{z}")] = calculateday(mStopDateTime!!)
                                }
                                tripslist.add(mTripDetailsMap)
                                mTripDetailsMap = HashMap()

                            }
                            
                        }
                        // An empty array still counts as success, leaving tripslist empty.
                        return true
                    }
                }
                return false

            } catch (e: Exception) {
                return false
            }

        }

    }
}
