package com.torvenex.menu

import android.content.SharedPreferences
import android.os.AsyncTask
import androidx.fragment.app.Fragment
import com.renrafen.utils.PostDataHelper
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import org.json.JSONObject

class Fragment_Trip_Recyle : Fragment() {

    internal var settings: SharedPreferences? = null
    val mAmberUtils = AmberUtils()

    private var filterstartdate: String? = null
    private var filterendate: String? = null


    private var VinNumber: String? = null
    private var AccessToken: String? = null
    private var UserToken: String? = null
    private var filter: String? = null
    private var tripstype: String? = null

    var dr_name: String? = null

    inner class TripsTask: AsyncTask<String, Void, Boolean>() {
        private var servertime: String? = null
        private var parking: String? = null


        override fun doInBackground(vararg args: String): Boolean? {
            // Values used more than once by the request and the response parsing
            val serverTimeKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            val parkingKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            val responseTag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            val expectedValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            val boundaryKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            val tripsTypeKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            val tripCountLabel = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            val timeZoneKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            val logTag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            val defaultValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            try {
                tripList.clear()


                //Parameters
                val List1 = ArrayList<String>()
                val vList = ArrayList<String>()

                List1.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                vList.add(defaultValue + AccessToken)

                List1.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                vList.add(defaultValue + VinNumber)

                List1.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                vList.add(defaultValue + UserToken)

                List1.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                vList.add(defaultValue + page)

                List1.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                vList.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

                List1.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                if (filter == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
                    vList.add(defaultValue);
                } else {
                    vList.add(defaultValue + filter)
                }

                List1.add(tripsTypeKey)
                vList.add(defaultValue + tripstype)

                List1.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                if (!filterstartdate.equals(defaultValue) && filterstartdate != null) {
                    vList.add(defaultValue + filterstartdate + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                } else {
                    vList.add(defaultValue)
                }

                List1.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                if (!filterendate.equals(defaultValue) && filterendate != null) {
                    vList.add(defaultValue + filterendate + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                } else {
                    vList.add(defaultValue)
                }

                List1.add(boundaryKey)
                vList.add(defaultValue)

                List1.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                vList.add(defaultValue)

                List1.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                vList.add(defaultValue + settings!!.getString(mAmberUtils.LANGUAGE, defaultValue))

                val sh = PostDataHelper(List1, vList, activity!!.applicationContext)

                var s: String?=null
                if(settings!!.getString(mAmberUtils.OLDER_SIX_MONTH_TRIPS,defaultValue)==(expectedValue)){
                     s = sh.postData(mAmberUtils.TRIPSOLD.trim())
                }
                else{
                    s = sh.postData(mAmberUtils.TRIPS.trim())
                }


                if (s != null) {
                    mAmberUtils.Logcats(responseTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + s!!)
//run when response came from server
                    val jsonObj = JSONObject(s)
                    val serverResp = mAmberUtils.hasStringForKey(jsonObj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                    if (serverResp == expectedValue) {

                        subscriptionFlag = mAmberUtils.hasStringForKey(jsonObj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        subscriptionText = mAmberUtils.hasStringForKey(jsonObj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        subscriptionLink = mAmberUtils.hasStringForKey(jsonObj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        dashSubscriptionText = mAmberUtils.hasStringForKey(jsonObj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        profileImage = mAmberUtils.hasStringForKey(jsonObj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

                        val trips = mAmberUtils.hasArrayForKey(jsonObj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

                        parking = mAmberUtils.hasStringForKey(jsonObj, parkingKey)
                        mAmberUtils.Logcats(
                            responseTag,
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + parking
                        )

                        servertime = mAmberUtils.hasStringForKey(jsonObj, serverTimeKey)
                        timezone = mAmberUtils.hasStringForKey(jsonObj, timeZoneKey)
                        laststarttime = mAmberUtils.hasStringForKey(jsonObj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))


                        mAmberUtils.Logcats(
                            logTag,
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +
                                    tripList!!.size +
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +
                                    trips.length() +
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +
                                    servertime +
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +
                                    parking
                        )

                        if (trips != null) {

                            val HouseBuilder: MutableMap<String, String> = HashMap()

                            for (index in 0 until trips.length()) {

                                val vTrips = trips.getJSONObject(index)
                                val duration = mAmberUtils.hasStringForKey(vTrips, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                val endTime = mAmberUtils.hasStringForKey(vTrips, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                val id = mAmberUtils.hasStringForKey(vTrips, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                val startTime = mAmberUtils.hasStringForKey(vTrips, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                val tripLog = mAmberUtils.hasStringForKey(vTrips, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                val mStartDate = mAmberUtils.getDate(
                                    mAmberUtils.hasStringForKey(jsonObj, timeZoneKey),
                                    mAmberUtils.hasStringForKey(vTrips, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                )
                                val mEndDate = mAmberUtils.getDate(
                                    mAmberUtils.hasStringForKey(jsonObj, timeZoneKey),
                                    mAmberUtils.hasStringForKey(vTrips, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                )
                                val user = mAmberUtils.hasStringForKey(jsonObj, parkingKey)
                                val vin = mAmberUtils.hasStringForKey(jsonObj, serverTimeKey)
                                mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                val driver = mAmberUtils.hasArrayForKey(vTrips, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                if (driver.length() > 0) {
                                    dr_name = driver[0].toString()
                                }

                                val mAEndDate = convertStringtoDate(defaultValue + mEndDate)
                                val mAStartDate = convertStringtoDate(defaultValue + mStartDate)

                                mAmberUtils.Logcats(
                                    logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                                )

                                val TripEndDate = calculateday(mAEndDate)
                                val TripStartDate = calculateday(mAStartDate)
                                val endLocation = mAmberUtils.hasStringForKey(vTrips, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                val startLocation =
                                    mAmberUtils.hasStringForKey(vTrips, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                val movingTime =
                                    mAmberUtils.hasStringForKey(vTrips, tripsTypeKey)
                                var averageSpeed =
                                    mAmberUtils.hasStringForKey(vTrips, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                val CalSurationMin =
                                    calculateDuration(mAmberUtils.hasStringForKey(vTrips, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))

                                var myDrivingScore =
                                    mAmberUtils.hasStringForKey(vTrips, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                var distance =
                                    mAmberUtils.hasStringForKey(vTrips, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                var mapURL =
                                    mAmberUtils.hasStringForKey(vTrips, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                var fuelUsed = mAmberUtils.hasJsonForKey(vTrips, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                    .toString()
                                var tripUrl =
                                    mAmberUtils.hasStringForKey(vTrips, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                var vehicle =
                                    mAmberUtils.hasStringForKey(vTrips, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                var boundary =
                                    mAmberUtils.hasStringForKey(vTrips, boundaryKey)
                                var tripType =
                                    mAmberUtils.hasStringForKey(vTrips, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                var rapidEvent =
                                    mAmberUtils.hasStringForKey(vTrips, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                var iDrivingScore =
                                    mAmberUtils.hasStringForKey(vTrips, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                var tripScore =
                                    mAmberUtils.hasStringForKey(vTrips, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                var other = mAmberUtils.hasStringForKey(vTrips, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                var tripLogIdling = mAmberUtils.hasJsonForKey(vTrips, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                    .toString()

                                mAmberUtils.Logcats(
                                    logTag,
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                                )

                                var counter = 0
                                val arrTResult = mAmberUtils.hasArrayForKey(vTrips, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                var TerminateList: ArrayList<TerminateData> = ArrayList<TerminateData>()
                                if(arrTResult.length()>0){
                                    counter = arrTResult.length()
                                    for (ter in 0 until arrTResult.length()) {
                                        var vTerminate = arrTResult.getJSONObject(ter)
                                        var terArt =
                                            mAmberUtils.hasStringForKey(vTerminate, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                        var terCount =
                                            mAmberUtils.hasStringForKey(vTerminate, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                        var terTitle =
                                            mAmberUtils.hasStringForKey(vTerminate, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                        var terStartDate = mAmberUtils.getDate(timezone,
                                            mAmberUtils.hasStringForKey(vTerminate, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                        )


                                        var mTerminate = TerminateData(
                                            terArt,
                                            terCount,
                                            terTitle,
                                            terStartDate
                                        )
                                        TerminateList.add(mTerminate)

                                    }
                                }
                                mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + counter)

                                tripList!!.add(
                                    TripData(
                                        duration,
                                        endTime,
                                        id,
                                        startTime,
                                        tripLog,
                                        mStartDate,
                                        mEndDate,
                                        user,
                                        vin,
                                        dr_name,
                                        TripEndDate,
                                        TripStartDate,
                                        endLocation,
                                        startLocation,
                                        movingTime,
                                        averageSpeed,
                                        CalSurationMin,
                                        myDrivingScore,
                                        distance,
                                        mapURL,
                                        fuelUsed,
                                        tripUrl,
                                        vehicle,
                                        boundary,
                                        tripType,
                                        rapidEvent,
                                        iDrivingScore,
                                        tripScore,
                                        other,
                                        tripLogIdling,
                                        counter,
                                        TerminateList
                                    )
                                )
                            }

                        }

                        mAmberUtils.Logcats(
                            logTag,
                            tripCountLabel + tripList!!.size
                        )
                        return true
                    }
                }

            } catch (e: Exception) {
                mAmberUtils.Logcats(
                    logTag,
                    tripCountLabel + tripList!!.size + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + e.message
                )
            }

            mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + tripList!!.size)
            return false
        }

    }
}
