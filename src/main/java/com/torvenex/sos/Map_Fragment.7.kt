package com.torvenex.sos

import android.content.Context
import android.content.SharedPreferences
import android.location.Location
import android.os.AsyncTask
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.location.LocationListener
import com.google.android.gms.maps.OnMapReadyCallback
import com.telnenor.security.StringDecryptor
import java.util.ArrayList
import org.json.JSONObject

class Map_Fragment(): Fragment(), OnMapReadyCallback, CountDownAnimation.CountDownListener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, ResultCallback<com.google.android.gms.common.api.Result>,
        LocationListener, android.location.LocationListener, ShakeInterface {

    /**
     * Both stay 0.0 until a location is stored, and HelpMeNotify posts them as they stand.
     */
    private var currentLat: Double = 0.toDouble()
    private var currentLong: Double = 0.toDouble()

    private var location: Location? = null
    private var settings: SharedPreferences?  = null

    private var mProgressHUD: ProgressHUD? = null

    /**
     * These are shared by every instance of the fragment. HelpMeNotify and HelpMeLogin write key,
     * and CalcelHelpMe sends whatever key holds when it runs.
     */
    companion object {
        var helpMeType: String? = null
        var key: String? = null
        var dateCreate: String? = null
    }

    val mAmberUtils = AmberUtils()


    inner class HelpMeNotify : AsyncTask<Void, Void, Boolean>() {
        var msg: String = StringDecryptor.decrypt("}z{")

        override fun onPreExecute() {
            // Any HUD still showing is dismissed first, so only one is on screen. It is made
            // non-cancelable, so it cannot be closed by the user.
            super.onPreExecute()
            if (mProgressHUD != null) {
                mProgressHUD!!.dismiss()
            }
            mProgressHUD = context?.let { ProgressHUD.show(it,
                resources.getString(R.string.str_Loading_dot), true,
                true) }
            mProgressHUD!!.setCancelable(false)
        }

        override fun doInBackground(vararg voids: Void): Boolean {
            // allKey and allNames are parallel lists, paired by index. Every add to one needs a
            // matching add to the other, in the same order.
            val allKey = ArrayList<String>()
            val allNames = ArrayList<String>()
            var postData: PostDataHelper? = null
            var responseData: String? = null

            allKey.add(StringDecryptor.decrypt("us{y"))
            allNames.add(StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.AMBERAUTHTOKEN, StringDecryptor.decrypt("}z{")))
            allKey.add(StringDecryptor.decrypt("urzu"))
            allNames.add(StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.VINNUMBER, StringDecryptor.decrypt("}z{")))
            allKey.add(StringDecryptor.decrypt("usz~"))
            allNames.add(StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.USERTOKEN, StringDecryptor.decrypt("}z{")))
            allKey.add(StringDecryptor.decrypt("{rsz"))
            allNames.add(StringDecryptor.decrypt("}z{") + helpMeType)
            allKey.add(StringDecryptor.decrypt("}zs~x"))
            allNames.add(StringDecryptor.decrypt("}z{") + currentLat)
            allKey.add(StringDecryptor.decrypt("}zs~y"))
            allNames.add(StringDecryptor.decrypt("}z{") + currentLong)
            allKey.add(StringDecryptor.decrypt("urrx"))
            allNames.add(StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.LANGUAGE, StringDecryptor.decrypt("}z{")))

            // Without an attached activity nothing is posted, responseData stays null, and the
            // task returns false.
            if (activity != null)
                postData = PostDataHelper(allKey, allNames, activity as Context)
            if (postData != null)
                responseData = postData.postData(mAmberUtils.HELPMEEVENT!!.trim())
            if (responseData != null) {
                try {
                    mAmberUtils.Logcats(StringDecryptor.decrypt("ussy"), StringDecryptor.decrypt("}zpzy") + responseData)
                    val jsonObject = JSONObject(responseData)
                    if (jsonObject.getString(StringDecryptor.decrypt("uszt")) == StringDecryptor.decrypt("u\u007fw{")) {
                        key = mAmberUtils.hasStringForKey(jsonObject, StringDecryptor.decrypt("}zsx\u007f"))
                        msg = mAmberUtils.hasStringForKey(jsonObject, StringDecryptor.decrypt("uszu"))
                        dateCreate = mAmberUtils.hasStringForKey(jsonObject, StringDecryptor.decrypt("}{wyr"))
                        // The new key is saved to preferences as well as to the shared field.
                        // commit() writes synchronously, which is acceptable on this background
                        // thread.
                        val editor = settings!!.edit()
                        editor.putString(mAmberUtils.HELPME_Key, key)
                        editor.commit()
                    } else {
                        msg = mAmberUtils.hasStringForKey(jsonObject, StringDecryptor.decrypt("y{vx"))
                    }
                    // True means a response was parsed, not that the server accepted the request.
                    // On a non-matching status, msg holds the server's other field instead.
                    return true
                } catch (e: Exception) {
                    return false
                }

            }
            return false
        }

    }


    private inner class CalcelHelpMe : AsyncTask<Void, Void, Boolean>() {
        var msg: String = StringDecryptor.decrypt("}z{")

        override fun doInBackground(vararg voids: Void): Boolean {
            val allKey = ArrayList<String>()
            val allNames = ArrayList<String>()
            var postData: PostDataHelper? = null
            var responseData: String? = null

            allKey.add(StringDecryptor.decrypt("us{y"))
            allNames.add(StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.AMBERAUTHTOKEN, StringDecryptor.decrypt("}z{")))
            allKey.add(StringDecryptor.decrypt("urzu"))
            allNames.add(StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.VINNUMBER, StringDecryptor.decrypt("}z{")))
            allKey.add(StringDecryptor.decrypt("usz~"))
            allNames.add(StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.USERTOKEN, StringDecryptor.decrypt("}z{")))
            // key is read at run time. If no notify or login has set it, the concatenation sends
            // "null".
            allKey.add(StringDecryptor.decrypt("}zsx\u007f"))
            allNames.add(StringDecryptor.decrypt("}z{") + key)
            allKey.add(StringDecryptor.decrypt("urrx"))
            allNames.add(StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.LANGUAGE, StringDecryptor.decrypt("}z{")))


            if (activity != null)
                postData = PostDataHelper(allKey, allNames, activity as Context)
            if (postData != null)
                responseData = postData.postData(mAmberUtils.HELPME_CANCEL!!.trim())
            if (responseData != null) {
                try {
                    mAmberUtils.Logcats(StringDecryptor.decrypt("ussy"), StringDecryptor.decrypt("}zpzy") + responseData)
                    val jsonObject = JSONObject(responseData)
                    if (jsonObject.getString(StringDecryptor.decrypt("uszt")) == StringDecryptor.decrypt("u\u007fw{")) {
                        msg = mAmberUtils.hasStringForKey(jsonObject, StringDecryptor.decrypt("uszu"))
                    } else {
                        msg = mAmberUtils.hasStringForKey(jsonObject, StringDecryptor.decrypt("y{vx"))
                    }
                    return true
                } catch (e: Exception) {
                    return false
                }

            }
            return false
        }

        override fun onPostExecute(aBoolean: Boolean) {
            super.onPostExecute(aBoolean)

            Toast.makeText(activity as Context, StringDecryptor.decrypt("}z{") + msg, Toast.LENGTH_SHORT).show()
            // HelpMeLogin starts after every cancel attempt, whatever its result, so key is
            // fetched again from the server.
            HelpMeLogin().execute()
        }
    }


    private inner class HelpMeLogin : AsyncTask<Void, Void, Boolean>() {
        internal var msg = ""

        override fun doInBackground(vararg voids: Void?): Boolean {
            val allKey = ArrayList<String>()
            val allNames = ArrayList<String>()
            var postData: PostDataHelper? = null
            var responseData: String? = null

            allKey.add(AppConfig.KEY_AUTH_KEY)
            allNames.add("" + settings!!.getString(mAmberUtils.AMBERAUTHTOKEN, ""))
            allKey.add(AppConfig.KEY_VIN_NUMBER)
            allNames.add("" + settings!!.getString(mAmberUtils.VINNUMBER, ""))
            allKey.add(AppConfig.KEY_USERTOKEN)
            allNames.add("" + settings!!.getString(mAmberUtils.USERTOKEN, ""))

            if (activity != null)
                postData = PostDataHelper(allKey, allNames, activity as Context)
            if (postData != null)
                // The endpoint is trimmed because the stored URL may carry surrounding whitespace.
                responseData = postData.postData(mAmberUtils.GET_MY_HELPME_LOGIN!!.trim { it <= ' ' })
            if (responseData != null) {
                try {
                    mAmberUtils.Logcats("doInBackground", "response $responseData")
                    val jsonObject = JSONObject(responseData)
                    // Any status other than FAILED counts as success here, so a missing or
                    // unexpected status value still updates the stored key.
                    if (jsonObject.getString(AppConfig.KEY_STATUS) != AppConfig.FAILED) {
                        key = mAmberUtils.hasStringForKey(jsonObject, "keyvalue")
                        val editor = settings!!.edit()
                        editor.putString(mAmberUtils.HELPME_Key, key)
                        editor.commit()
                    } else {
                        msg = mAmberUtils.hasStringForKey(jsonObject, AppConfig.KEY_REASON)
                    }
                    return true
                } catch (e: Exception) {
                    return false
                }

            }
            return false
        }

    }

}
