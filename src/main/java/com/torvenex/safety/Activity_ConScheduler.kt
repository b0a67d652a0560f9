/*
 * Loads and shows a scheduler list. onCreate applies a theme and a layout chosen from saved
 * preferences, copies three stored values into the token fields, then starts AlertTask. AlertTask
 * shows a progress dialog and posts those values plus a stored language value to the address from
 * getSCHEDULER_LIST on a background thread. It turns each element of the response array into a
 * string map in schedulerlist. Back on the main thread it hides the dialog and, on success, binds
 * schedulerlist to lst_scheduler through SchedulerAdapter.
 */
package com.torvenex.safety

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.widget.ListView
import android.widget.RelativeLayout

import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.adapter.SchedulerAdapter
import com.torvenex.sub.AmberUtils
import com.telnenor.security.StringDecryptor

import org.json.JSONObject

class Activity_ConScheduler : Activity() {
    private var settings: SharedPreferences? = null
    /**
     * Rows for SchedulerAdapter, one map per response element. AlertTask fills it on the
     * background thread, and onPostExecute reads it only after doInBackground has returned.
     */
    private val schedulerlist = ArrayList<HashMap<String, String>>()
    private var mProgressHUD: ProgressHUD? = null
    private var async_configure: AsyncTask<String, Void, Boolean>? = null
    private var rlt_geo: RelativeLayout? = null
    private var rlt_geo1: RelativeLayout? = null
    private var rlt_geo2: RelativeLayout? = null
    /**
     * These are only starting values; onCreate replaces all three with stored preferences before
     * AlertTask reads them.
     */
    private var AccessToken: String = StringDecryptor.decrypt("}z{")
    private var UserToken: String = StringDecryptor.decrypt("}z{")
    private var VinNumber: String = StringDecryptor.decrypt("}z{")
    internal lateinit var lst_scheduler: ListView

    val mAmberUtils = AmberUtils()

    /**
     * True on API 19 and below, which selects the activity_conscheduler_k layout in onCreate.
     */
    val isKitKat = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT

    override fun onCreate(savedInstanceState: Bundle?) {
        settings = getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
        // Compares the stored theme position with five decoded values; a missing key or an
        // unmatched value falls through to Default_Theme. setTheme runs before setContentView so
        // the inflated views use that theme.
        if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), StringDecryptor.decrypt("}z{"))!! == StringDecryptor.decrypt("}{q|")) {
            setTheme(R.style.Block_Theme);
        } else if(settings!!.getString(mAmberUtils.getTHEME_POSITION(), StringDecryptor.decrypt("}z{"))!! == StringDecryptor.decrypt("z{u\u007f")) {
            setTheme(R.style.Green_Theme);
        } else if(settings!!.getString(mAmberUtils.getTHEME_POSITION(), StringDecryptor.decrypt("}z{"))!! == StringDecryptor.decrypt("x\u007fr{")) {
            setTheme(R.style.Pink_Theme);
        } else if(settings!!.getString(mAmberUtils.getTHEME_POSITION(), StringDecryptor.decrypt("}z{"))!! == StringDecryptor.decrypt("z{uz")) {
            setTheme(R.style.Orange_Theme);
        } else if(settings!!.getString(mAmberUtils.getTHEME_POSITION(), StringDecryptor.decrypt("}z{"))!! == StringDecryptor.decrypt("t|u")) {
            setTheme(R.style.Blue_Theme);
        } else {
            setTheme(R.style.Default_Theme);
        }
        super.onCreate(savedInstanceState)
        if (isKitKat)
            setContentView(R.layout.activity_conscheduler_k)
        else
            setContentView(R.layout.activity_conscheduler)

        // lateinit, so it must be assigned here before AlertTask's onPostExecute sets its adapter.
        lst_scheduler = findViewById<ListView>(R.id.lst_scheduler)

        init()
        // Each value is the decoded prefix followed by the stored preference, or by the decoded
        // fallback when the key is absent.
        AccessToken = StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.getAMBERAUTHTOKEN(), StringDecryptor.decrypt("}z{"))
        UserToken = StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.getUSERTOKEN(), StringDecryptor.decrypt("}z{"))
        VinNumber = StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.getVINNUMBER(), StringDecryptor.decrypt("}z{"))

        // Started last so that the three token fields already hold the stored values that
        // doInBackground sends.
        async_configure = AlertTask().execute()
    }

    private fun init() {
        rlt_geo = findViewById<RelativeLayout>(R.id.rlt_geo)
        rlt_geo1 = findViewById<RelativeLayout>(R.id.rlt_geo1)
        rlt_geo2 = findViewById<RelativeLayout>(R.id.rlt_geo2)

    }

    inner class AlertTask : AsyncTask<String, Void, Boolean>() {
        internal var context: Context? = null
        internal var response: String? = null
        internal var enginestatus: String? = null
        internal var enginecount: String? = null
        /**
         * Parallel request lists: doInBackground appends each key and its value in the same order,
         * so key i pairs with value i.
         */
        internal var keys = ArrayList<String>()
        internal var values = ArrayList<String>()
         override fun onPreExecute() {
             mProgressHUD = ProgressHUD.show(this@Activity_ConScheduler, resources.getString(R.string.str_Loading_dot), true, true)

             // Made non-cancelable, so the dialog stays until onPostExecute dismisses it.
             mProgressHUD!!.setCancelable(false)

         }
        override fun doInBackground(vararg params: String): Boolean? {
            // keys of the entries read from each element of the response array
            val sixthStringKey = StringDecryptor.decrypt("}xqxy")
            val fifthStringKey = StringDecryptor.decrypt("}xqxx")
            val secondArrayKey = StringDecryptor.decrypt("}y{~y")
            val fourthStringKey = StringDecryptor.decrypt("}xqx\u007f")
            val thirdStringKey = StringDecryptor.decrypt("}xqx~")
            val firstArrayKey = StringDecryptor.decrypt("}yq|r")
            val secondStringKey = StringDecryptor.decrypt("uyt\u007f")
            val firstStringKey = StringDecryptor.decrypt("}yq}{")
            val defaultValue = StringDecryptor.decrypt("}z{")

            // Cleared first so that running the task again replaces the rows instead of appending
            // duplicates.
            schedulerlist.clear()
            var response: String? = null
            var isSuccess = false
            try {

                keys.add(StringDecryptor.decrypt("us{y"))
                values.add(AccessToken)
                keys.add(StringDecryptor.decrypt("urzu"))
                values.add(VinNumber)
                keys.add(StringDecryptor.decrypt("usz~"))
                values.add(UserToken)
                keys.add(StringDecryptor.decrypt("urrx"))
                // Language value read with the same decoded fallback and prefix used for the token
                // fields.
                values.add(defaultValue + settings!!.getString(mAmberUtils!!.getLANGUAGE(), defaultValue))
                val serviceCaller = PostDataHelper(keys, values, applicationContext)


                // trim with this predicate strips leading and trailing characters whose code is at
                // or below a space, which includes control characters.
                val requestString = mAmberUtils!!.getSCHEDULER_LIST().trim { it <= ' ' }
                response = serviceCaller.postData(requestString)


                if (response != null) {
                    mAmberUtils.Logcats(StringDecryptor.decrypt("\u007fst"), response)
                    val arrjson = JSONObject(response)
                    val result = mAmberUtils!!.hasStringForKey(arrjson, StringDecryptor.decrypt("uszt"))
                    // Only a matching result value sets isSuccess. Any other value leaves it
                    // false, and no adapter is bound.
                    if (result == StringDecryptor.decrypt("u\u007fw{")) {
                        val jArray = mAmberUtils!!.hasArrayForKey(arrjson, StringDecryptor.decrypt("}xqx}"))
                        // A missing array still counts as success, because isSuccess is set after
                        // this block, so an empty list gets bound.
                        if (jArray != null) {
                            var mHashMaps = HashMap<String, String>()
                            val Size = jArray.length()
                            // When Size is 0, the range 0..-1 is empty, so the loop body never
                            // runs.
                            for (i in 0..Size - 1) {
                                val `object` = jArray.getJSONObject(i)

                                mHashMaps.put(firstStringKey, mAmberUtils!!.hasStringForKey(`object`, firstStringKey))
                                mHashMaps.put(secondStringKey, mAmberUtils!!.hasStringForKey(`object`, secondStringKey))
                                // Array entries are stored as their JSON text. If hasArrayForKey
                                // returns null, Kotlin's toString on a null value stores the text
                                // "null".
                                mHashMaps.put(firstArrayKey, mAmberUtils!!.hasArrayForKey(`object`, firstArrayKey).toString())
                                mHashMaps.put(thirdStringKey, mAmberUtils!!.hasStringForKey(`object`, thirdStringKey))
                                mHashMaps.put(fourthStringKey, mAmberUtils!!.hasStringForKey(`object`, fourthStringKey))
                                mHashMaps.put(secondArrayKey, mAmberUtils!!.hasArrayForKey(`object`, secondArrayKey).toString())
                                mHashMaps.put(fifthStringKey, mAmberUtils!!.hasStringForKey(`object`, fifthStringKey))
                                mHashMaps.put(sixthStringKey, mAmberUtils!!.hasStringForKey(`object`, sixthStringKey))
                                schedulerlist.add(mHashMaps)
                                // A fresh map is needed because schedulerlist holds the previous
                                // map by reference; reusing one map would make every row show the
                                // last element.
                                mHashMaps = HashMap<String,String>()
                            }
                        }
                        isSuccess = true
                    }




                }
            } catch (e: Exception) {
                // Any parse or network exception is logged, and the task reports false.
                mAmberUtils.Logcats(StringDecryptor.decrypt("\u007fst"), e.toString())
            }

            return isSuccess
        }

        override fun onPostExecute(resp: Boolean?) {
            try{
                // mProgressHUD was set in onPreExecute, which runs before this method.
                if (mProgressHUD!!.isShowing) {
                    mProgressHUD!!.dismiss()
                }
                // resp carries doInBackground's isSuccess, a non-null Boolean, so the !! does not
                // throw.
                if (resp!!) {
                    val mAdapter = SchedulerAdapter(applicationContext, schedulerlist)
                    lst_scheduler.adapter = mAdapter
                }

            }catch (e: Exception){

            }
        }

    }

}
