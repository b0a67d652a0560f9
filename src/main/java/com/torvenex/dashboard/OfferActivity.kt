/*
 * Loads a list of offers from a server and shows them in a ListView. onCreate reads the user token
 * from shared preferences and starts OfferTask. The task shows a progress HUD, posts the token and
 * a stored language value to the URL from getOFFER, and copies six string fields of each element
 * of the response array into maps in offerarray. onPostExecute dismisses the HUD and binds
 * OfferAdapter to that list when the task reports success. The activity and its inner task share
 * mProgressHUD, offerarray and settings, and onDestroy dismisses the HUD and cancels a running
 * task.
 */
package com.torvenex.dashboard

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import android.widget.ListView

import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.StringDecryptor

import java.util.ArrayList
import java.util.HashMap

import org.json.JSONObject

class OfferActivity : Activity() {
    private var mProgressHUD: ProgressHUD? = null
    private var async_offer: AsyncTask<String, Void, Boolean>? = null
    private val offerarray = ArrayList<HashMap<String, String>>()
    internal lateinit var list_offer: ListView
    /**
     * This starting value is replaced in onCreate before the task is built.
     */
    private var UserToken = StringDecryptor.decrypt("}z{")
    val mAmberUtils = AmberUtils()
    private var settings: SharedPreferences? = null
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_offers)
        list_offer = findViewById<View>(R.id.list_offer) as ListView
        // settings must be assigned before OfferTask starts, because doInBackground dereferences
        // it with !!.
        settings = applicationContext.getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
        // The stored token is appended to a decrypt result, and that same decrypt result is the
        // fallback when no token is saved.
        UserToken = StringDecryptor.decrypt("}z{") + settings!!.getString(
                mAmberUtils.getUSERTOKEN(),
                StringDecryptor.decrypt("}z{")
        )
        async_offer = OfferTask(applicationContext, UserToken)
        async_offer!!.execute(StringDecryptor.decrypt("}z{"))
    }

    /**
     * The HUD is dismissed while the activity's window still exists; a task that is pending or
     * already finished is left alone.
     */
    override fun onDestroy() {
        if (mProgressHUD != null && mProgressHUD!!.isShowing) {
            mProgressHUD!!.dismiss()
        }
        super.onDestroy()
        if (async_offer != null) {
            if (async_offer!!.status == AsyncTask.Status.RUNNING) {
                // cancel(true) may interrupt the worker thread, and a cancelled AsyncTask calls
                // onCancelled instead of onPostExecute.
                async_offer!!.cancel(true)
            }
        }
    }

    /**
     * Runs the offer request off the UI thread and writes the parsed rows into the outer
     * activity's offerarray.
     */
    inner class OfferTask(applicationContext: Context, internal var userToken: String) :
            AsyncTask<String, Void, Boolean>() {
        internal var context: Context? = null
        /**
         * Runs on the UI thread before doInBackground, so the HUD is visible for the whole
         * request.
         */
        override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(
                    this@OfferActivity, resources.getString(R.string.str_Loading_dot), true, true
            )
            mProgressHUD!!.setCancelable(false)
        }

        /**
         * Names and values are added in step, so the name at index i in nodes pairs with the value
         * at the same index in content.
         */
        override fun doInBackground(vararg params: String): Boolean? {
            try {
                val key = StringDecryptor.decrypt("}{qu~")
                val key1 = StringDecryptor.decrypt("}{qu\u007f")
                val key2 = StringDecryptor.decrypt("}{wuy")
                val key3 = StringDecryptor.decrypt("}{wux")
                val key4 = StringDecryptor.decrypt("}{qu}")
                val key5 = StringDecryptor.decrypt("uszu")
                var nodes: ArrayList<String?> = ArrayList()
                var content: ArrayList<String?> = java.util.ArrayList()
                nodes.add(StringDecryptor.decrypt("usz~"))
                content.add(userToken)
                nodes.add(StringDecryptor.decrypt("urrx"))
                content.add(
                        StringDecryptor.decrypt("}z{") + settings!!.getString(
                                mAmberUtils.getLANGUAGE(),
                                StringDecryptor.decrypt("}z{")
                        )
                )
                val _obj = PostDataHelper(nodes, content, applicationContext)
                // trim drops leading and trailing characters at or below a space from the URL.
                val outResult: String? = _obj.postData(mAmberUtils.getOFFER().trim { it <= ' ' })
                mAmberUtils.Logcats(StringDecryptor.decrypt("\u007fst"), outResult.toString())
                // A null response skips parsing and falls through to return false.
                if (outResult != null) {
                    val `object` = JSONObject(outResult)
                    // Success needs the status field to equal the expected value, ignoring case;
                    // any other value returns false.
                    if (mAmberUtils.hasStringForKey(`object`, StringDecryptor.decrypt("uszt"))
                                    .equals(StringDecryptor.decrypt("u\u007fw{"), ignoreCase = true)
                    ) {
                        val arrayresult = mAmberUtils.hasArrayForKey(`object`, StringDecryptor.decrypt("uzq{"))
                        // When the array is absent the method still returns true and offerarray
                        // keeps what it held, which is empty on a first run.
                        if (arrayresult != null) {
                            var map = java.util.HashMap<String, String>()
                            // Clearing first keeps a repeated run from appending duplicate rows.
                            offerarray.clear()
                            // For example, a three-element array yields three maps with six
                            // entries each.
                            for (ij in 0 until arrayresult.length()) {
                                map[key5] = mAmberUtils.hasStringForKey(arrayresult.getJSONObject(ij), key5)
                                map[key4] = mAmberUtils.hasStringForKey(arrayresult.getJSONObject(ij), key4)
                                map[key3] = mAmberUtils.hasStringForKey(arrayresult.getJSONObject(ij), key3)
                                map[key2] = mAmberUtils.hasStringForKey(arrayresult.getJSONObject(ij), key2)
                                map[key1] = mAmberUtils.hasStringForKey(arrayresult.getJSONObject(ij), key1)
                                map[key] = mAmberUtils.hasStringForKey(arrayresult.getJSONObject(ij), key)
                                offerarray.add(map)
                                // A fresh map after each add gives every row its own object;
                                // reusing one would leave all rows pointing at the last element's
                                // values.
                                map = java.util.HashMap()
                            }
                        }
                        return true
                    }
                }
            } catch (e: Exception) {
            }
            // Reached on a null response, a status mismatch, or any exception from the network or
            // JSON parsing.
            return false
        }

        /**
         * Runs on the UI thread; the HUD is dismissed on both success and failure.
         */
        override fun onPostExecute(resp: Boolean?) {
            try {
                if (mProgressHUD != null) {
                    mProgressHUD!!.dismiss()
                }
                if (resp!!) {
                    // The adapter receives the same list object that doInBackground filled.
                    val bca = OfferAdapter(this@OfferActivity, offerarray)
                    list_offer.adapter = bca
                }
            } catch (e: Exception) {
            }
        }
    }
}
