package com.torvenex

import android.content.Context
import android.content.SharedPreferences
import android.os.AsyncTask
import android.view.View
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import com.renrafen.utils.ForceUpdateChecker
import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.sub.AmberUtils
import com.telnenor.security.StringDecryptor
import com.squareup.picasso.Picasso
import org.json.JSONException
import org.json.JSONObject

class MainActivity : AppCompatActivity(), ForceUpdateChecker.OnUpdateNeededListener,
        TabSelectInterface, DrawerLayout.DrawerListener {
    val picasso: Picasso = Picasso.get()
    private var mProgressHUD: ProgressHUD? = null
    val mAmberUtils = AmberUtils.getInstance()
    lateinit var settings: SharedPreferences
    lateinit var settings1: SharedPreferences
    var list: ListView? = null
    var frame_helpme: FrameLayout? = null
    var txt_helpme: TextView? = null
    var jamhelpme_txt: TextView? = null
    var txt_fidelity_helpme: TextView? = null
    var txt_profile_name: TextView? = null
    var txt_profile_devices: TextView? = null
    private var HelpMeFlag: String? = null

    inner class AddNewCarTask : AsyncTask<String, Void, Boolean>() {
        private var mProgressHUD: ProgressHUD? = null
        private var total_devices_end: Int = 0
        private var FullName: String? = null
        private var ProfileImage: String = ""
        private var FaqLink: String? = null
        private var TotalCarsCount: String? = null

        override fun onPostExecute(resp: Boolean?) {
            val separator = StringDecryptor.decrypt("usw~")
            val logTag = StringDecryptor.decrypt("ussy")
            val flagValue = StringDecryptor.decrypt("u\u007fw{")
            val defaultValue = StringDecryptor.decrypt("}z{")

            try {
                mProgressHUD!!.dismiss()
                // The frame is shown when either help flag matches flagValue, and hidden
                // otherwise, including when a key is missing and defaultValue comes back.
                if (settings!!.getString(mAmberUtils.HELPME_FLAG, defaultValue) == flagValue || settings!!.getString(mAmberUtils.JAMHELPME_FLAG, defaultValue) == flagValue) {
                    if (frame_helpme != null)
                        frame_helpme!!.visibility = View.VISIBLE
                } else {
                    if (frame_helpme != null)
                        frame_helpme!!.visibility = View.GONE
                }

                // HELPME_FLAG wins over JAMHELPME_FLAG. If neither matches, the three text views
                // keep their previous visibility.
                if (settings!!.getString(mAmberUtils.HELPME_FLAG, defaultValue) == flagValue) {
                    txt_helpme!!.visibility = View.VISIBLE
                    jamhelpme_txt!!.visibility = View.GONE
                    txt_fidelity_helpme!!.visibility = View.GONE
                } else if (settings!!.getString(mAmberUtils.JAMHELPME_FLAG, defaultValue) == flagValue) {
                    txt_helpme!!.visibility = View.GONE
                    jamhelpme_txt!!.visibility = View.VISIBLE
                    txt_fidelity_helpme!!.visibility = View.GONE
                }

                // On a false result the method returns here, so the FAQ link is not saved and the
                // list is not rebuilt.
                if (!resp!!) {
                    Toast.makeText(applicationContext, resources.getString(R.string.str_No_Vehicles_Found), Toast.LENGTH_LONG).show()
                    if (list != null)
                        list!!.visibility = View.INVISIBLE
                    return
                }

                var mEditor: SharedPreferences.Editor? = null
                if (settings != null) {
                    mEditor = settings!!.edit()
                }


                if (mEditor != null) {
                    mEditor.putString(mAmberUtils.FAQLINK, FaqLink)
                }

                if (mEditor != null) {
                    // commit() writes synchronously on the main thread, so FAQLINK is stored
                    // before the list is populated.
                    mEditor.commit()

                }

                // The singular device label is used only when the count string equals this fixed
                // value. Any other value, including null, gets the plural label.
                val useSingularLabel = TotalCarsCount == StringDecryptor.decrypt("}{q|")

                val countSeparator = StringDecryptor.decrypt("y{w")
                if (useSingularLabel) {
                    txt_profile_devices?.text = TotalCarsCount + countSeparator + resources.getString(R.string.str_device)
                    txt_profile_name?.text = FullName
                } else {
                    txt_profile_devices?.text = TotalCarsCount + countSeparator + resources.getString(R.string.str_devices)
                    txt_profile_name?.text = FullName
                }

                try {
                    // An empty image path skips loading. Any exception from Picasso is swallowed
                    // so the rest of the list setup still runs.
                    if (ProfileImage.length != 0)
                        picasso.load(ProfileImage).into(img_profile)
                } catch (e: Exception) {
                }

                if (list != null)
                    list!!.visibility = View.VISIBLE
                // A section header goes in front of each group only when that group has items. The
                // car group always comes before the family group.
                if (orgi_carList.size > 0) {
                    carList.add(SectionItem(StringDecryptor.decrypt("}{w}r"), defaultValue, 0))
                    carList.addAll(orgi_carList)
                }

                if (orgi_famList.size > 0) {
                    carList.add(SectionItem(StringDecryptor.decrypt("}{w~{"), defaultValue, 0))
                    carList.addAll(orgi_famList)
                }
                list?.adapter = list_adapter
                val allcountry = orgi_carList.size + orgi_famList.size
                mAmberUtils.Logcats(logTag, StringDecryptor.decrypt("}{w~z") + total_devices_end + separator + allcountry + separator + total_devices)
                // The scroll listener stays attached while fewer devices have been received than
                // the reported total, so scrolling can fetch more. It is removed once the counts
                // match.
                if (total_devices_end != total_devices) {
                    list?.setOnScrollListener(listscrollclass)
                    mAmberUtils.Logcats(logTag, StringDecryptor.decrypt("}{w~y") + carList.size)
                } else {
                    list?.setOnScrollListener(null)
                    mAmberUtils.Logcats(logTag, StringDecryptor.decrypt("}{w~x") + carList.size)

                }

                mAmberUtils.Logcats(logTag, StringDecryptor.decrypt("}{w~\u007f") + carList.size)
            } catch (e: Exception) {
            }

        }
    }

    inner class LanguageTask(var context: Context) : AsyncTask<String, Void, Boolean>() {
        val picasso: Picasso = Picasso.get()
        var response: String? = StringDecryptor.decrypt("}z{")
        var helpmedashimg: String? = StringDecryptor.decrypt("}z{")
        var msg: String = StringDecryptor.decrypt("}z{")
        var HelpSubScriptionFlag: String = StringDecryptor.decrypt("}z{")
        var HelpMeFlag: String = StringDecryptor.decrypt("}z{")
        var message: String? = null
        var typE: String = StringDecryptor.decrypt("}~u")
        private var mProgress_HUD: ProgressHUD? = null
        var dateCreate: String? = null
        var Type: String = StringDecryptor.decrypt("}z{")

        override fun onPreExecute() {
            // The progress HUD appears only for these two typE values. Because typE starts at the
            // first one, it shows by default, and it cannot be cancelled by the user.
            if (typE == StringDecryptor.decrypt("}~u") || typE == StringDecryptor.decrypt("z{z}")) {
                if (context != null) {
                    mProgress_HUD = ProgressHUD.show(this@MainActivity, context.resources.getString(R.string.str_Loading_dot), true, true)
                    mProgress_HUD!!.setCancelable(false)
                }
            }

            // HELPME_Key is reset to the default string before the task runs.
            var mEditor = settings!!.edit()
            mEditor.putString(mAmberUtils.HELPME_Key, StringDecryptor.decrypt("}z{"))
            mEditor.commit()
        }
    }

    inner class TraceCommand : AsyncTask<String, Void, Boolean>() {
        private var response: String? = null

        fun getResponse(): String? {
            return response
        }

        fun setResponse(response: String?) {
            this.response = response
        }

        override fun onPreExecute() {
            super.onPreExecute()

        }

        /**
         * Posts the user token and the stored signup country. Parsing, preference writes and
         * Logout() all run on the background thread.
         */
        override fun doInBackground(vararg params: String): Boolean? {
            val baseValue = StringDecryptor.decrypt("}z{")
            val expectedValue = StringDecryptor.decrypt("u\u007fw{")
            val keys = ArrayList<String>()
            val values = ArrayList<String>()
            keys.add(StringDecryptor.decrypt("usz~"))
            values.add(userToken)
            keys.add(StringDecryptor.decrypt("uywu"))
            values.add(baseValue + settings!!.getString(mAmberUtils.SIGNUPCOUNTRYNAME, baseValue))
            val helper = PostDataHelper(keys, values, applicationContext)
            response = helper.postData(mAmberUtils.TRACEANDCOMMAND.trim { it <= ' ' })
            if (response != null) {
                try {
                    val re: JSONObject
                    re = JSONObject(response!!)

                    // Both status fields must equal expectedValue. Anything else, including a
                    // missing field, logs and calls Logout().
                    if (mAmberUtils.hasStringForKey(re, StringDecryptor.decrypt("uszt")) == expectedValue && mAmberUtils.hasStringForKey(re, StringDecryptor.decrypt("}{r{|")).equals(expectedValue)) {
                        val mEditor = settings.edit()
                        val jsonArray = mAmberUtils.hasArrayForKey(re, StringDecryptor.decrypt("}{r{s"))
                        if (jsonArray != null) {
                            for (k in 0 until jsonArray.length()) {

                                // Each array element supplies its own preference key. Its value is
                                // stored with the baseValue prefix.
                                mEditor.putString(mAmberUtils.hasStringForKey(jsonArray.getJSONObject(k), StringDecryptor.decrypt("}{r{r")), baseValue + mAmberUtils.hasStringForKey(jsonArray.getJSONObject(k), StringDecryptor.decrypt("}{rt{")))
                            }
                        }
                        // apply() saves asynchronously, so these values may not be on disk yet
                        // when the task returns.
                        mEditor.apply()
                    } else {

                        mAmberUtils.Logcats(StringDecryptor.decrypt("ussy"), StringDecryptor.decrypt("}zs}x"))
                        Logout()
                    }

                } catch (e: JSONException) {
                }

            }
            // Always returns true, whether the request failed, the JSON was malformed, or the user
            // was logged out.
            return true
        }

        override fun onPostExecute(resp: Boolean) {
            super.onPostExecute(resp)
        }

    }
}
