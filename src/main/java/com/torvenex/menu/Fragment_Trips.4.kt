package com.torvenex.menu

import android.content.SharedPreferences
import android.os.AsyncTask
import androidx.fragment.app.Fragment
import com.renrafen.utils.PostDataHelper
import com.torvenex.sub.AmberUtils
import com.telnenor.security.StringDecryptor
import java.util.HashMap
import org.json.JSONArray
import org.json.JSONObject

class Fragment_Trips : Fragment() {
    internal var settings: SharedPreferences? = null
    private var UserToken: String? = null
    private var AccessToken: String? = null
    private var VinNumber: String? = null
    private var filter: String? = null
    private var tripstype: String? = null
    internal var profileImage: String?=null
    private var filterstartdate: String? = null
    private var filterendate: String? = null
    private var filterstartdate_old: String? = null
    internal var subscriptionFlag: String? = null
    private var filterendate_old: String? = null
    internal var subscriptionText: String? = null
    internal var subscriptionLink: String? = null
    internal var dashSubscriptionText: String? = null
    internal var laststarttime: String? = null
    internal var timezone: String? = null
    internal var page: Int = 0

    val tripslist = ArrayList<HashMap<String, String>>()
    val mAmberUtils = AmberUtils()

    inner class TripsTask : AsyncTask<String, Void, Boolean>() {
        private var parking = StringDecryptor.decrypt("")
        private var servertime = StringDecryptor.decrypt("")
        override fun doInBackground(vararg params: String): Boolean? {
            val fourthCopiedKey = StringDecryptor.decrypt("")
            val thirdCopiedKey = StringDecryptor.decrypt("")
            val secondCopiedKey = StringDecryptor.decrypt("")
            val firstCopiedKey = StringDecryptor.decrypt("")
            val expectedFlag = StringDecryptor.decrypt("")
            val waypointsKey = StringDecryptor.decrypt("")
            val tripsDetailKey = StringDecryptor.decrypt("")
            val secondTimestampKey = StringDecryptor.decrypt("")
            val firstTimestampKey = StringDecryptor.decrypt("")
            val timezoneKey = StringDecryptor.decrypt("")
            val servertimeKey = StringDecryptor.decrypt("")
            val parkingKey = StringDecryptor.decrypt("")
            val blankFieldKey = StringDecryptor.decrypt("")
            val tripstypeKey = StringDecryptor.decrypt("")
            val data = StringDecryptor.decrypt("")

            try {
                tripslist.clear()
                val name = ArrayList<String>()
                val value = ArrayList<String>()

                name.add(StringDecryptor.decrypt(""))
                value.add(data + AccessToken)

                name.add(StringDecryptor.decrypt(""))
                value.add(data + VinNumber)

                name.add(StringDecryptor.decrypt(""))
                value.add(data + UserToken)

                name.add(StringDecryptor.decrypt(""))
                value.add(StringDecryptor.decrypt(""))

                page = 1
                name.add(StringDecryptor.decrypt(""))
                value.add(StringDecryptor.decrypt(""))

                //Filter the trip
                name.add(StringDecryptor.decrypt(""))
                if (filter == StringDecryptor.decrypt(""))
                    value.add(data)
                else
                    value.add(data + filter)

                name.add(tripstypeKey)
                value.add(data + tripstype)

                name.add(StringDecryptor.decrypt(""))
                val startDateSuffix = StringDecryptor.decrypt("")
                if (!filterstartdate.equals(data) && filterstartdate != null)
                    value.add(data + filterstartdate + startDateSuffix)
                else
                    if(filterstartdate_old.equals(data)) {
                value.add(data +filterstartdate_old)
                        }
                else
                    value.add(data + filterstartdate_old + startDateSuffix)

                name.add(StringDecryptor.decrypt(""))
                val endDateSuffix = StringDecryptor.decrypt("")
                if (!filterendate.equals(data) && filterendate != null)
                    value.add(data + filterendate + endDateSuffix)
                else
                    if(filterendate_old.equals(data)) {
                        value.add(data +filterendate_old)
                    }
                    else
                value.add(data + filterendate_old + endDateSuffix)

                name.add(blankFieldKey)
                value.add(data)

                name.add(StringDecryptor.decrypt(""))
                value.add(data)

                name.add(StringDecryptor.decrypt(""))
                value.add(data + settings!!.getString(mAmberUtils.LANGUAGE, data))


                val postDataHelper = PostDataHelper(name, value, activity!!.applicationContext)
                val result: String?
                result = if (settings!!.getString(mAmberUtils.OLDER_SIX_MONTH_TRIPS, data) == expectedFlag) {
                    postDataHelper.postData(mAmberUtils.TRIPSOLD.trim { it <= ' ' })
                } else {
                    postDataHelper.postData(mAmberUtils.TRIPS.trim { it <= ' ' })
                }

                var trip: JSONObject?
                var latlng: JSONArray?

                if (result == null) {

                    return false
                } else {

                    trip = JSONObject(result)

                }
                if (mAmberUtils.hasStringForKey(trip, StringDecryptor.decrypt("")) == expectedFlag) {

                    subscriptionFlag = mAmberUtils.hasStringForKey(trip, StringDecryptor.decrypt(""))
                    subscriptionText = mAmberUtils.hasStringForKey(trip, StringDecryptor.decrypt(""))
                    subscriptionLink = mAmberUtils.hasStringForKey(trip, StringDecryptor.decrypt(""))
                    dashSubscriptionText = mAmberUtils.hasStringForKey(trip, StringDecryptor.decrypt(""))
                   profileImage= mAmberUtils.hasStringForKey(trip, StringDecryptor.decrypt(""))
                    latlng = mAmberUtils.hasArrayForKey(trip, StringDecryptor.decrypt(""))
                    parking = mAmberUtils.hasStringForKey(trip, parkingKey)
                    servertime = mAmberUtils.hasStringForKey(trip, servertimeKey)
                    timezone = mAmberUtils.hasStringForKey(trip, timezoneKey)
                    laststarttime = mAmberUtils.hasStringForKey(trip, StringDecryptor.decrypt(""))
                    var map: HashMap<String, String>
                    if (latlng != null) {

                        map = HashMap();

                        val numberOfItems = latlng.length()
                        for (i in 0 until numberOfItems) {
                            val positions = latlng.getJSONObject(i)
                            map.put(firstCopiedKey, mAmberUtils.hasStringForKey(positions, firstCopiedKey))
                            map.put(secondCopiedKey, mAmberUtils.hasStringForKey(positions, secondCopiedKey))
                            map.put(thirdCopiedKey, mAmberUtils.hasStringForKey(positions, thirdCopiedKey))
                            map.put(fourthCopiedKey, mAmberUtils.hasStringForKey(positions, fourthCopiedKey))
                            map.put(StringDecryptor.decrypt(""), mAmberUtils.hasStringForKey(positions, StringDecryptor.decrypt("")))
                            map.put(firstTimestampKey, mAmberUtils.getDate(mAmberUtils.hasStringForKey(trip, timezoneKey), mAmberUtils.hasStringForKey(positions, firstTimestampKey)))
                            map.put(secondTimestampKey, mAmberUtils.getDate(mAmberUtils.hasStringForKey(trip, timezoneKey), mAmberUtils.hasStringForKey(positions, secondTimestampKey)))
                            map.put(parkingKey, mAmberUtils.hasStringForKey(trip, parkingKey))
                            map.put(servertimeKey, mAmberUtils.hasStringForKey(trip, servertimeKey))
                            val tripsdetailinfo = mAmberUtils.hasArrayForKey(positions, tripsDetailKey)
                            if (tripsdetailinfo!!.length() > 0)
                                map.put(tripsDetailKey, tripsdetailinfo.get(0).toString())
                            else
                                map.put(tripsDetailKey, data)

                            val secondDate = convertStringtoDate(data + map[secondTimestampKey])
                            val firstDate = convertStringtoDate(data + map[firstTimestampKey])


                            if (firstDate == secondDate) {
                                map[StringDecryptor.decrypt("")] = calculateday(secondDate)
                                map[StringDecryptor.decrypt("")] = data
                            }
                            else
                            {
                                map[StringDecryptor.decrypt("")] = calculateday(secondDate)
                                map[StringDecryptor.decrypt("")] = calculateday(firstDate)

                            }

                            map.put(StringDecryptor.decrypt(""), mAmberUtils.hasStringForKey(positions, StringDecryptor.decrypt("")))
                            map.put(StringDecryptor.decrypt(""), mAmberUtils.hasStringForKey(positions, StringDecryptor.decrypt("")))
                            map.put(tripstypeKey, mAmberUtils.hasStringForKey(positions, tripstypeKey))
                            map.put(StringDecryptor.decrypt(""), mAmberUtils.hasStringForKey(positions, StringDecryptor.decrypt("")))
                            map.put(StringDecryptor.decrypt(""), calculateDuration(mAmberUtils.hasStringForKey(positions, StringDecryptor.decrypt(""))))
                            map.put(StringDecryptor.decrypt(""), mAmberUtils.hasStringForKey(positions, StringDecryptor.decrypt("")))
                            map.put(StringDecryptor.decrypt(""), mAmberUtils.hasStringForKey(positions, StringDecryptor.decrypt("")))
                            map.put(StringDecryptor.decrypt(""), mAmberUtils.hasStringForKey(positions, StringDecryptor.decrypt("")))
                            map.put(StringDecryptor.decrypt(""), mAmberUtils.hasJsonForKey(positions, StringDecryptor.decrypt("")).toString())
                            map.put(StringDecryptor.decrypt(""), mAmberUtils.hasStringForKey(positions, StringDecryptor.decrypt("")))
                            map.put(StringDecryptor.decrypt(""), mAmberUtils.hasStringForKey(positions, StringDecryptor.decrypt("")))
                            map.put(blankFieldKey, mAmberUtils.hasStringForKey(positions, blankFieldKey))
                            map.put(StringDecryptor.decrypt(""), mAmberUtils.hasStringForKey(positions, StringDecryptor.decrypt("")))
                            map.put(StringDecryptor.decrypt(""), mAmberUtils.hasStringForKey(positions, StringDecryptor.decrypt("")))
                            map.put(StringDecryptor.decrypt(""), mAmberUtils.hasStringForKey(positions, StringDecryptor.decrypt("")))
                            map.put(StringDecryptor.decrypt(""), mAmberUtils.hasStringForKey(positions, StringDecryptor.decrypt("")))
                            map.put(StringDecryptor.decrypt(""), mAmberUtils.hasJsonForKey(positions, StringDecryptor.decrypt("")).toString())

                            // Each nested entry is stored under its own index-suffixed keys
                            val waypoints = mAmberUtils.hasArrayForKey(positions, waypointsKey)

                            if (waypoints!!.length() > 0) {
                                map.put(waypointsKey, data + waypoints.length())
                                for (j in 0 until waypoints.length()) {
                                    val info = waypoints.getJSONObject(j)
                                    map.put(StringDecryptor.decrypt("") + j, mAmberUtils.hasStringForKey(info, StringDecryptor.decrypt("")))
                                    map.put(StringDecryptor.decrypt("") + j, mAmberUtils.hasStringForKey(info, StringDecryptor.decrypt("")))
                                    map.put(StringDecryptor.decrypt("") + j, mAmberUtils.hasStringForKey(info, StringDecryptor.decrypt("")))
                                    map.put(StringDecryptor.decrypt("") + j, mAmberUtils.getDate(timezone, mAmberUtils.hasStringForKey(info, StringDecryptor.decrypt(""))))
                                }
                            } else {
                                map.put(waypointsKey, StringDecryptor.decrypt(""))
                            }

                            tripslist.add(map);
                            map = HashMap();

                        }

                    }
                    return true

                }
            } catch (e: Exception) {

                return false

            }
            return false
        }

    }


}
