package com.torvenex

import android.content.Context
import android.content.SharedPreferences
import android.os.AsyncTask
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import com.renrafen.utils.ForceUpdateChecker
import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import java.util.ArrayList

import org.json.JSONObject

class MainActivity : AppCompatActivity(), ForceUpdateChecker.OnUpdateNeededListener, TabSelectInterface,
    DrawerLayout.DrawerListener {
    private var list: ListView? = null
    private var mProgressHUD: ProgressHUD? = null
    private var noMoreList = false
    var settings: SharedPreferences? = null
    var settings1: SharedPreferences? = null
    private var page = 0
    private var LIST_LIMIT = 0
    val mAmberUtils = AmberUtils()

    // Requests the next page of cars and sorts them into the car and family lists
    internal inner class MoreAddNewCarTask(
        applicationContext: Context, userToken: String
    ) : AsyncTask<String, Void, Boolean>() {
        internal var context: Context? =
            null
        private var mProgressHUD: ProgressHUD? =
            null

        internal var userToken: String

        internal var FullName = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        internal var ConnectedCarsCount = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        internal var TotalCarsCount = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        internal var FaqLink = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") // Will be sent from server
        internal var ProfileImage = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") // Will be sent from server

        override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(
                this@MainActivity,
                resources.getString(R.string.str_Loading_dot),
                true,
                true
            )
            mProgressHUD!!.setCancelable(false)
        }

        init {
            this.userToken = userToken
        }

        override fun doInBackground(vararg params: String): Boolean? {
            val key = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                ""
            )
            val carNameKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            val keyType = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            val totalCarsCountKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")

            val defaultLanguage = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")

            try {
                val paramKeyList = ArrayList<String>()
                val paramValueList = ArrayList<String>()
                paramKeyList.add(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                )
                paramValueList.add(userToken)
                paramKeyList.add(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                )
                paramValueList.add(page.toString() + "")
                paramKeyList.add(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                )
                paramValueList.add(LIST_LIMIT.toString() + "")
                paramKeyList.add(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                )
                paramValueList.add(
                    defaultLanguage + if (settings != null) settings!!.getString(
                        mAmberUtils.LANGUAGE,
                        defaultLanguage
                    ) else null
                )

                val PD = PostDataHelper(paramKeyList, paramValueList, applicationContext)
                val result = PD.postData(mAmberUtils.ADD_SWITCH_CARSCATEGORY.trim { it <= ' ' })

                mAmberUtils.Logcats(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + result
                )

                if (result != null) {
                    val jsonObject = JSONObject(result)

                    if (mAmberUtils.hasStringForKey(
                            jsonObject,
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                        ).equals(
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                                ""
                            ),
                            ignoreCase = true
                        )
                    ) {
                        FullName = mAmberUtils.hasStringForKey(
                            jsonObject,
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                        )
                        ConnectedCarsCount = mAmberUtils.hasStringForKey(
                            jsonObject,
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                        )
                        TotalCarsCount = mAmberUtils.hasStringForKey(
                            jsonObject,
                            totalCarsCountKey
                        )
                        FaqLink = mAmberUtils.hasStringForKey(
                            jsonObject,
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                        )
                        ProfileImage = mAmberUtils.hasStringForKey(
                            jsonObject,
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                        )

                        val jparray = mAmberUtils.hasArrayForKey(
                            jsonObject,
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                        )

                        // Save fleet type and message in shared preferences
                        val ed: SharedPreferences.Editor? = if (settings != null) settings!!.edit() else null
                        ed?.putString(
                            mAmberUtils.FLEETTYPE,
                            mAmberUtils.hasStringForKey(
                                jsonObject,
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                            )
                        )
                        ed?.putString(
                            mAmberUtils.FLEETMSG,
                            mAmberUtils.hasStringForKey(
                                jsonObject,
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                            )
                        )
                        ed?.commit()

                        val temp = mAmberUtils.hasStringForKey(
                            jsonObject,
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                        ).toInt()
                        val temp2 = mAmberUtils.hasStringForKey(jsonObject, totalCarsCountKey).toInt()

                        if (jparray != null) {
                            for (i in 0 until jparray.length()) {
                                val jsonObject2 = jparray.getJSONObject(i)
                                val jsonArray2 = mAmberUtils.hasArrayForKey(
                                    jsonObject2,
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                                )
                                for (j in 0 until jsonArray2.length()) {
                                    var viewtype: Int

                                    val carname = mAmberUtils.hasStringForKey(
                                        jsonArray2.getJSONObject(j),
                                        carNameKey
                                    )
                                    val address = mAmberUtils.hasStringForKey(
                                        jsonArray2.getJSONObject(j),
                                        keyType
                                    )
                                    val categoryname =
                                        mAmberUtils.hasStringForKey(jsonArray2.getJSONObject(j), key)
                                    val carid =
                                        mAmberUtils.hasStringForKey(jsonArray2.getJSONObject(j), keyType)
                                    val licensenumber = mAmberUtils.hasStringForKey(
                                        jsonArray2.getJSONObject(j),
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                                    )
                                    val lastupdate = mAmberUtils.hasStringForKey(
                                        jsonArray2.getJSONObject(j),
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                                    )
                                    val telestat = mAmberUtils.hasStringForKey(
                                        jsonArray2.getJSONObject(j),
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                                    )
                                    val lowGsm = mAmberUtils.hasStringForKey(
                                        jsonArray2.getJSONObject(j),
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                                    )
                                    val latest = mAmberUtils.hasStringForKey(
                                        jsonArray2.getJSONObject(j),
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                                    )
                                    val engineFlag = mAmberUtils.hasStringForKey(
                                        jsonArray2.getJSONObject(j),
                                        carNameKey
                                    )
                                    val gsmStatus = mAmberUtils.hasStringForKey(
                                        jsonArray2.getJSONObject(j),
                                        key
                                    )
                                    val parkFlag = mAmberUtils.hasStringForKey(
                                        jsonArray2.getJSONObject(j),
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                                    )
                                    val hasOBdAlertFlag = mAmberUtils.hasStringForKey(
                                        jsonArray2.getJSONObject(j),
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                                    )
                                    val ignitionFlag = mAmberUtils.hasStringForKey(
                                        jsonArray2.getJSONObject(j),
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                                    )
                                    val idlflag = mAmberUtils.hasStringForKey(
                                        jsonArray2.getJSONObject(j),
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                                    )
                                    val unitsupdate = mAmberUtils.hasStringForKey(
                                        jsonArray2.getJSONObject(j),
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                                    )
                                    val subscriptionFlag = mAmberUtils.hasStringForKey(
                                        jsonArray2.getJSONObject(j),
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                                    )
                                    val devicetype = mAmberUtils.hasStringForKey(
                                        jsonArray2.getJSONObject(j),
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                                    )

                                    viewtype = checkType(
                                        telestat,
                                        unitsupdate,
                                        idlflag,
                                        lowGsm,
                                        parkFlag,
                                        subscriptionFlag,
                                        devicetype,
                                        latest
                                    )

                                    val enItem = EntryItem(
                                        carid, carname, viewtype, telestat, unitsupdate, idlflag, lowGsm,
                                        parkFlag, subscriptionFlag, address, lastupdate, licensenumber,
                                        gsmStatus, engineFlag, ignitionFlag, categoryname, latest
                                    )
                                    mAmberUtils.Logcats(
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + orgi_carList.size + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                                            ""
                                        ) + orgi_famList.size
                                    )

                                    if (categoryname == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") || categoryname == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                                            ""
                                        )
                                    ) {
                                        orgi_carList.add(enItem)
                                    } else if (categoryname == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") || categoryname == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                                            ""
                                        )
                                    ) {
                                        orgi_famList.add(enItem)
                                    } else {
                                        orgi_carList.add(enItem)
                                    }

                                }
                            }
                        }

                        // No more pages to load once both counts in the response match
                        if (temp == temp2) {
                            noMoreList = true
                        } else {
                            noMoreList = false
                        }

                        return true
                    }
                }

            } catch (e: Exception) {

                return false
            }

            return false
        }

    }
}
