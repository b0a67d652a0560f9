package com.torvenex.menu

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.os.AsyncTask
import android.view.View
import androidx.fragment.app.Fragment
import com.renrafen.utils.PostDataHelper
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import org.json.JSONObject

class Fragment_Trip_Recyle : Fragment() {

    companion object {

        @JvmStatic
        fun newInstance(): Fragment_Trip_Recyle {
            val fragment_name = Fragment_Trip_Recyle()
            return fragment_name
        }
    }

    private var filter: String? = null

    private var AccessToken: String? = null
    private var UserToken: String? = null
    private var VinNumber: String? = null
    private var tripstype: String? = null
    var settings: SharedPreferences? = null
    private var filterstartdate: String? = null
    private var filterendate: String? = null

    val mAmberUtils: AmberUtils = AmberUtils()
    var dr_name:String ?=null


    // Loads the next page of trips, parses them and appends them to tripList
    @SuppressLint("StaticFieldLeak")
    private inner class GetmoreCouponlist : AsyncTask<String, Void, Boolean>() {

        override fun doInBackground(vararg arg0: String): Boolean? {

            // The size is taken before any row is appended, so it counts the rows already loaded
            // and later gives how many this page added. With an empty tripList, the last-item
            // lookup below throws, and the task returns false.
            val otherSize = tripList.size
            return try {
                val method1 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{z}\u007f")
                val method2 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")
                val method3 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{~~")
                val method4 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypu{")
                val method5 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

                // POST and VALUE are parallel lists sent as name/value pairs, so every POST.add
                // must be followed by exactly one VALUE.add in the same order.
                val POST = ArrayList<String>()
                val VALUE = ArrayList<String?>()

                POST.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                // Prefixing with method5 turns each field into a String. In Kotlin a null field
                // becomes the text "null".
                VALUE.add(method5+AccessToken)
                POST.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
                VALUE.add(method5+VinNumber)
                POST.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                VALUE.add(method5+UserToken)
                POST.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ywty"))
                if (filter == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yz{}"))
                {
                    VALUE.add(method5)
                }
                else
                {
                    VALUE.add(method5 + filter)
                }
                POST.add(method4)
                VALUE.add(method5+tripstype)
                POST.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~~"))//Date filter startdate
                // For a null receiver, Kotlin's equals extension returns false, so a null date
                // still reaches the null check and sends only method5.
                if (filterstartdate.equals(method5) || filterstartdate == null)
                {
                    VALUE.add(method5)
                }
                else
                {
                    VALUE.add(method5+filterstartdate+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ywtx"))
                }
                POST.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~}"))//Date filter enddate
                if (filterendate.equals(method5) || filterendate == null)
                {
                    VALUE.add(method5)
                }
                else
                {
                    VALUE.add(method5+filterendate+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zwzs"))
                }
                POST.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vur"))
                VALUE.add(page.toString())

                POST.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}\u007f"))
                VALUE.add(LIST_LIMIT.toString())

                POST.add(method3)
                // The timelineid of the last loaded trip is the paging cursor, which is why
                // tripList must already hold at least one row.
                VALUE.add(tripList[otherSize - 1].timelineid.toString())

                POST.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{~}"))
                // This sends back the value that the previous response gave, and it is updated
                // below for the next request.
                VALUE.add(laststarttime)
                POST.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                VALUE.add(method5 + settings!!.getString(mAmberUtils.LANGUAGE, method5))
                // The endpoint depends on the stored OLDER_SIX_MONTH_TRIPS flag. TRIPSOLD is used
                // only when the flag equals method2. Both URLs are trimmed of leading and trailing
                // characters up to and including space.
                var result: String? = PostDataHelper(POST, VALUE, activity!!.applicationContext)
                        .postData(if (settings!!.getString(mAmberUtils.OLDER_SIX_MONTH_TRIPS, method5)
                            == method2)
                            mAmberUtils.TRIPSOLD.trim { it <= ' ' }
                        else
                            mAmberUtils.TRIPS.trim { it <= ' ' })
                // A null response makes the task return false, so onPostExecute only hides the
                // bottom view.
                if (result == null) {
                    false
                } else {
                    val `object` = JSONObject(result)
                    val status = mAmberUtils.hasStringForKey(`object`, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))
                    // Rows are read only when the status equals method2. Any other status returns
                    // false without touching tripList.
                    if (status == method2) {

                        val array= mAmberUtils.hasArrayForKey(`object`, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzqz"))
                        // laststarttime is replaced even when the array is missing, so the next
                        // request carries the new value.
                        laststarttime = mAmberUtils.hasStringForKey(`object`, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{~|"))
                        if (array != null) {
                            val arrayList = HashMap<String,Any>()
                            val length = array.length()
                            for (j_inner in 0 until length) {
                                val response = array.getJSONObject(j_inner)

                                val VIN =       mAmberUtils.hasStringForKey(response,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}}t"))
                                val TRIPID =    mAmberUtils.hasStringForKey(response,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq}~"))
                                val TRIPIDS =   mAmberUtils.hasStringForKey(response,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{~s"))
                                val TRIPUUID=   mAmberUtils.hasStringForKey(response,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{~r"))
                                val TRIPTYPE =  mAmberUtils.hasStringForKey(response,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yptr"))
                                // Start and end dates are converted with the timezone value from
                                // the top-level object, not from each row.
                                val TRIPSTDT =  mAmberUtils.getDate(mAmberUtils.hasStringForKey(`object`, method1),mAmberUtils.hasStringForKey(response,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f{")))
                                val TRIPEDDT =  mAmberUtils.getDate(mAmberUtils.hasStringForKey(`object`, method1),mAmberUtils.hasStringForKey(response,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007fz")))
                                val STIME =     mAmberUtils.hasStringForKey(`object`, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007fy"))
                                val ETIME =     mAmberUtils.hasStringForKey(`object`, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wyr"))
                                val DRVER =     mAmberUtils.hasArrayForKey(response, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u|\u007f"))
                                if (DRVER.length()>0)
                                {
                                    dr_name= DRVER.get(0).toString()
                                }
                                // The method5 prefix makes the argument a String even when the
                                // date value is null.
                                val enddate = convertStringtoDate(method5 + TRIPEDDT)
                                val startdate = convertStringtoDate(method5 + TRIPSTDT)
                                val TRPEND_time = calculateday(enddate)
                                val TRIPS_st = calculateday(startdate)

                                val DISTCOV =   mAmberUtils.hasStringForKey(response, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~{"))
                                val TIPUUID =   mAmberUtils.hasStringForKey(response, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urz\u007f"))
                                val RPSTAT =    mAmberUtils.hasStringForKey(response, method4)
                                val TRECST =    mAmberUtils.hasStringForKey(response, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~y"))
                                val TREND =     calculateDuration(mAmberUtils.hasStringForKey(response, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~z")))
                                val RVSETRIMTVER =      mAmberUtils.hasStringForKey(response, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~}"))
                                val RVSETRIPVERTID =    mAmberUtils.hasStringForKey(response, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007fx"))
                                val TRIPLISTID =        mAmberUtils.hasStringForKey(response, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f\u007f"))
                                val SOURCE =            mAmberUtils.hasJsonForKey(response, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq|y")).toString()
                                val VINNN =             mAmberUtils.hasStringForKey(response, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f~"))

                                val TRID =              mAmberUtils.hasStringForKey(response, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypuz"))
                                val TIMELINID =         mAmberUtils.hasStringForKey(response, method3)
                                val TRIPSTS =           mAmberUtils.hasStringForKey(response, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypuy"))
                                val TRIPU_ID =          mAmberUtils.hasStringForKey(response, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ypts"))
                                val TRIPTVERT =         mAmberUtils.hasStringForKey(response, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f}"))
                                val TRIP_MD =           mAmberUtils.hasStringForKey(response, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f|"))
                                val TRIMVER_I =         mAmberUtils.hasStringForKey(response, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007fs"))
                                val TIMELNS =           mAmberUtils.hasJsonForKey(response, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzq")).toString()
                                val END_A =             mAmberUtils.hasArrayForKey(response, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq|x"))

                                val arrayend: ArrayList<TerminateData> = ArrayList()
                                // The count stays 0 when the terminate array is empty, matching
                                // the empty arrayend list.
                                var TERMINATEDLEN=0
                                if (END_A.length()>0)
                                {
                                    TERMINATEDLEN=END_A.length()
                                    val arrayendSize = END_A.length()
                                    for (k_inner in 0 until arrayendSize)
                                    {

                                        val endresponse = END_A.getJSONObject(k_inner)

                                        val LOG =           mAmberUtils.hasStringForKey(endresponse,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fz"))
                                        val TERMINATED_ON = mAmberUtils.hasStringForKey(endresponse,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~x"))
                                        val DIST_RDN =      mAmberUtils.hasStringForKey(endresponse,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~y"))
                                        // This conversion uses the timezone field, not the value
                                        // read from the response for the trip dates.
                                        val HR_SET =        mAmberUtils.getDate(timezone,mAmberUtils.hasStringForKey(endresponse, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq|~")))
                                        val terminator = TerminateData(LOG,TERMINATED_ON, DIST_RDN, HR_SET)
                                        arrayend.add(terminator)
                                    }

                                }

                                val `val` =     TripData(VIN, TRIPID, TRIPIDS, TRIPUUID, TRIPTYPE, TRIPSTDT,
                                        TRIPEDDT, STIME, ETIME, dr_name, TRPEND_time, TRIPS_st, DISTCOV, TIPUUID, RPSTAT, TRECST,
                                        TREND, RVSETRIMTVER, RVSETRIPVERTID, TRIPLISTID, SOURCE, VINNN, TRID, TIMELINID, TRIPSTS,
                                        TRIPU_ID, TRIPTVERT, TRIP_MD, TRIMVER_I, TIMELNS, TERMINATEDLEN, arrayend)

                                tripList.add(`val`)
                            }
                        }

                        val finalSize = tripList.size
                        // A page with fewer rows than LIST_LIMIT is taken as the last page. For
                        // example, with LIST_LIMIT 10, going from 20 to 27 rows adds 7, which is
                        // less than 10, so noMoreList becomes true.
                        if (finalSize - otherSize < LIST_LIMIT) {
                            noMoreList = true
                        } else {
                            noMoreList = false
                        }
                        true
                    } else {
                        false
                    }
                }
            } catch (e: Exception) {
                false
            }

        }

        /**
         * The bottom view is hidden whether the load succeeded or not. Every return path in
         * doInBackground gives a non-null value, so res!! does not throw there.
         */
        override fun onPostExecute(res: Boolean?) {
            bottom!!.visibility = View.GONE
            if (res!!) {
                if (noMoreList) {
                    // The scroll listener's flag mirrors noMoreList from the background pass.
                    listscrollclass.myloading = true
                } else {
                    listscrollclass.myloading = false
                }
                trip_adapter.notifyDataSetChanged()

                // This local value shadows the field of the same name for the rest of the block.
                val settings = settings!!
                val editor = settings.edit()
                // After a successful page, the flag is overwritten, so the endpoint choice above
                // uses TRIPS unless the flag is set back to method2.
                editor.putString(mAmberUtils.OLDER_SIX_MONTH_TRIPS, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                editor.apply()
                whole.visibility = View.GONE
            }
        }
    }
}
