package com.torvenex.menu

import android.content.SharedPreferences
import android.os.AsyncTask
import android.view.View
import android.widget.AbsListView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.renrafen.utils.PostDataHelper
import com.torvenex.adapter.Tripsadapter
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import org.json.JSONObject

class Fragment_Trips : Fragment() {
    private var AccessToken: String? = null
    private var UserToken: String? = null
    private var VinNumber: String? = null
    private var adap: Tripsadapter? = null
    private var btm_loader: LinearLayout? = null
    private var filter: String? = null
    private var filterendate: String? = null
    private var filterendate_old: String? = null
    private var filterstartdate: String? = null
    private var filterstartdate_old: String? = null
    private var settings: SharedPreferences? = null
    private var tripstype: String? = null
    private val tripslist = ArrayList<HashMap<String, String>>()
    val mAmberUtils = AmberUtils()


    private inner class GetmoreCouponlist : AsyncTask<String, Void, Boolean>() {
        override fun doInBackground(vararg params: String): Boolean? {
            // Prepended to request values and used as the default for preference lookups
            val prefix = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            val startCommittedPage = tripslist.size

            var res_act: String? = null
            try {

                val key = ArrayList<String>()
                val value = ArrayList<String>()

                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                value.add(prefix + AccessToken)
                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                value.add(prefix + VinNumber)
                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                value.add(prefix + UserToken)
                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                if (filter == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
                    value.add(prefix)
                } else {
                    value.add(prefix + filter)
                }

                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                value.add(prefix + tripstype)
                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

                if (!filterstartdate.equals(prefix) && filterstartdate != null) {
                    value.add(prefix + filterstartdate + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                } else if (filterstartdate_old.equals(prefix)) {
                    value.add(prefix + filterstartdate_old)
                } else {
                    value.add(prefix + filterstartdate_old + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                }

                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))

                if (!filterendate.equals(prefix) && filterendate != null) {
                    value.add(prefix + filterendate + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                } else if (filterendate_old.equals(prefix)) {
                    value.add(prefix + filterendate_old)
                } else {
                    value.add(prefix + filterendate_old + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                }

                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                value.add(page.toString())
                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                value.add(LIST_LIMIT.toString())
                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                value.add(tripslist[startCommittedPage - 1][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")].toString())
                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                value.add(laststarttime)
                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                value.add(prefix + settings!!.getString(mAmberUtils.LANGUAGE, prefix))

                val ph = PostDataHelper(key, value, activity!!.applicationContext)
                if (settings!!.getString(mAmberUtils.OLDER_SIX_MONTH_TRIPS, prefix) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
                    res_act = ph.postData(mAmberUtils.TRIPSOLD.trim { it <= ' ' })
                } else {
                    res_act = ph.postData(mAmberUtils.TRIPS.trim { it <= ' ' })
                }

                if (res_act == null) {
                    return false
                } else {
                    val root = JSONObject(res_act)
                    val success = mAmberUtils.hasStringForKey(root, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                    if (success == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
                        val result = mAmberUtils.hasArrayForKey(root, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        laststarttime = mAmberUtils.hasStringForKey(root, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        if (result != null) {
                            var HashMap = HashMap<String, String>()
                            for (i in 0..result.length() - 1) {
                                val obj = result.getJSONObject(i)
                                HashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                HashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                HashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                HashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))

                                HashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.getDate(mAmberUtils.hasStringForKey(root, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")), mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))))
                                HashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.getDate(mAmberUtils.hasStringForKey(root, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")), mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))))
                                val alertjson = mAmberUtils.hasJsonForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                HashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), alertjson.toString())
                                val bolt = mAmberUtils.hasArrayForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                if (bolt.length() > 0) {
                                    HashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), bolt.get(0).toString())
                                } else {
                                    HashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), prefix)
                                }
                                val strDate = convertStringtoDate(prefix + HashMap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])
                                val endDate = convertStringtoDate(prefix + HashMap[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")])

                                if (endDate == strDate) {
                                    HashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), calculateday(strDate))
                                    HashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), prefix)
                                } else {
                                    HashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), calculateday(strDate))
                                    HashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), calculateday(endDate))
                                }

                                HashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                HashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                HashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                HashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                HashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), calculateDuration(mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))))
                                HashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                HashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                HashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                HashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.hasJsonForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")).toString())
                                HashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                HashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                HashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                HashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                HashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                HashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                HashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                HashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))

                                val avrAccelerationjson = mAmberUtils.hasJsonForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                HashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), avrAccelerationjson.toString())
                                HashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.hasStringForKey(root, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                HashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.hasStringForKey(root, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                HashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))

                                val routeElements = mAmberUtils.hasArrayForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                if (routeElements.length() > 0) {
                                    HashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), prefix + routeElements.length())
                                    for (j in 0..routeElements.length() - 1) {
                                        val obp = routeElements.getJSONObject(j)
                                        HashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + j, mAmberUtils.hasStringForKey(obp, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                        HashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + j, mAmberUtils.hasStringForKey(obp, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                        HashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + j, mAmberUtils.hasStringForKey(obp, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                        HashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + j, mAmberUtils.getDate(timezone, mAmberUtils.hasStringForKey(obp, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))))
                                    }
                                } else {
                                    HashMap.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                }

                                tripslist.add(HashMap)
                                HashMap = HashMap()
                            }
                        }

                        // A page shorter than LIST_LIMIT means there are no more trips to load
                        try {
                            if (tripslist.size - startCommittedPage < LIST_LIMIT) {
                                noMoreList = true
                            } else {
                                noMoreList = false
                            }
                            if (noMoreList) {
                                listscrollclass.myloading = true
                                adap!!.notifyDataSetChanged()
                            } else {
                                adap!!.notifyDataSetChanged()
                                listscrollclass.myloading = false
                            }
                        } catch (e: Exception) {
                            return false
                        }
                    } else {
                        return false
                    }

                }

            } catch (e: Exception) {
                return false
            }

            return true
        }

        override fun onPostExecute(result: Boolean?) {
            btm_loader!!.visibility = View.GONE
            if (result!!) {
                val editor = settings!!.edit()
                editor.putString(mAmberUtils.OLDER_SIX_MONTH_TRIPS, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                editor.apply()

                whole.visibility = View.GONE
            }
        }
    }

    inner class FeaturedListScrollClass : AbsListView.OnScrollListener {
        private val myvisibleThreshold = 1
        private var mystopOverLoading = 0
        internal var myloading = true

        override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
            if (mystopOverLoading == 0) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    myloading = true
                } else {
                    myloading = false
                }
            }

        }
    }
}
