package com.torvenex.menu

import android.content.Intent
import android.os.AsyncTask
import android.view.View
import androidx.fragment.app.Fragment
import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.sub.AmberUtils
import com.telnenor.security.StringDecryptor
import org.json.JSONObject

class Fragment_Cars : Fragment(), View.OnClickListener {

    val mAmberUtils = AmberUtils.sharedInstance
    private var mProgressHUD : ProgressHUD? = null
    /**
     * Posts the key/value lists to the URL off the main thread and, on success, opens
     * Installation_certificate with the fields of the returned object.
     */
    inner class ViewPdfTask(_keys: ArrayList<String>,
                            _values: ArrayList<String>,
                            url: String) : AsyncTask<String, Void, Boolean>() {

        private var response: String? = StringDecryptor.decrypt("}z{")
        var keys = _keys
        var values = _values
        private val _url = url


        override fun doInBackground(vararg params: String?): Boolean {
            // Needs the fragment to be attached while the background work runs, because the helper
            // is built from the host activity.
            val PD = PostDataHelper(keys, values, activity!!)
            response = PD.postData(_url.trim())
            // The raw response is logged before the null check, so a null response is logged too.
            mAmberUtils.Logcats(StringDecryptor.decrypt("}{r~~"), StringDecryptor.decrypt("}{t|r") + response)

            if(response != null) {
                try {
                    val jsonObject = JSONObject(response)
                    val success = mAmberUtils.hasStringForKey(jsonObject, StringDecryptor.decrypt("uszt"))
                    // Kotlin == compares string content here, so a missing or different value just
                    // fails the match.
                    if(success == StringDecryptor.decrypt("u\u007fw{")) {
                        return true
                    }
                    else {
                        // error is only replaced when the server answers with a non-matching
                        // status; a parse failure or a null response leaves it at its initial
                        // value.
                        error = mAmberUtils.hasStringForKey(jsonObject, StringDecryptor.decrypt("y{vx"))
                        return false
                    }
                }
                catch (e : Exception) {
                    mAmberUtils.Logcats(StringDecryptor.decrypt("}{r~~"), StringDecryptor.decrypt("}{t}{") + e.message)
                    // Malformed JSON counts as a failed call instead of ending the task with an
                    // exception.
                    return false
                }
            }
            return false
        }

        /**
         * Initialised at construction, so it already holds a value before doInBackground can
         * overwrite it.
         */
        internal var error: String = StringDecryptor.decrypt("}z{")
        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)
            // A true result means the response already parsed and matched in doInBackground, so
            // parsing it again here gives the same outcome.
            if(result!!) {
                val jsonObject = JSONObject(response)
                val success = mAmberUtils.hasStringForKey(jsonObject, StringDecryptor.decrypt("uszt"))
                if(success == StringDecryptor.decrypt("u\u007fw{")) {
                    // org.json's getJSONObject throws if this key is absent or does not hold an
                    // object.
                    val jsonObject1 = jsonObject.getJSONObject(StringDecryptor.decrypt("uru|"))
                    // Each field of the returned object is passed on under its own key
                    val intent = Intent(activity, Installation_certificate::class.java)
                    intent.putExtra(StringDecryptor.decrypt("zx"),mAmberUtils.hasStringForKey(jsonObject1, StringDecryptor.decrypt("zx")))
                    intent.putExtra(StringDecryptor.decrypt("}{u||"),mAmberUtils.hasStringForKey(jsonObject1, StringDecryptor.decrypt("}{u||")))
                    intent.putExtra(StringDecryptor.decrypt("}y{ux"),mAmberUtils.hasStringForKey(jsonObject1, StringDecryptor.decrypt("}y{ux")))
                    intent.putExtra(StringDecryptor.decrypt("usz\u007f"),mAmberUtils.hasStringForKey(jsonObject1, StringDecryptor.decrypt("usz\u007f")))
                    intent.putExtra(StringDecryptor.decrypt("}y{u\u007f"),mAmberUtils.hasStringForKey(jsonObject1, StringDecryptor.decrypt("}y{u\u007f")))
                    intent.putExtra(StringDecryptor.decrypt("}y{u~"),mAmberUtils.hasStringForKey(jsonObject1, StringDecryptor.decrypt("}y{u~")))
                    intent.putExtra(StringDecryptor.decrypt("}zq{z"),mAmberUtils.hasStringForKey(jsonObject1, StringDecryptor.decrypt("}zq{z")))
                    intent.putExtra(StringDecryptor.decrypt("}y{u}"),mAmberUtils.hasStringForKey(jsonObject1, StringDecryptor.decrypt("}y{u}")))
                    intent.putExtra(StringDecryptor.decrypt("}zpts"),mAmberUtils.hasStringForKey(jsonObject1, StringDecryptor.decrypt("}zpts")))
                    intent.putExtra(StringDecryptor.decrypt("}zptr"),mAmberUtils.hasStringForKey(jsonObject1, StringDecryptor.decrypt("}zptr")))
                    intent.putExtra(StringDecryptor.decrypt("}zpu{"),mAmberUtils.hasStringForKey(jsonObject1, StringDecryptor.decrypt("}zpu{")))
                    intent.putExtra(StringDecryptor.decrypt("uywu"),mAmberUtils.hasStringForKey(jsonObject1, StringDecryptor.decrypt("uywu")))
                    intent.putExtra(StringDecryptor.decrypt("}y{u|"),mAmberUtils.hasStringForKey(jsonObject1, StringDecryptor.decrypt("}y{u|")))
                    intent.putExtra(StringDecryptor.decrypt("us{{"),mAmberUtils.hasStringForKey(jsonObject1, StringDecryptor.decrypt("us{{")))
                    intent.putExtra(StringDecryptor.decrypt("urr~"),mAmberUtils.hasStringForKey(jsonObject1, StringDecryptor.decrypt("urr~")))
                    intent.putExtra(StringDecryptor.decrypt("}y{us"),mAmberUtils.hasStringForKey(jsonObject1, StringDecryptor.decrypt("}y{us")))
                    intent.putExtra(StringDecryptor.decrypt("}y{ur"),mAmberUtils.hasStringForKey(jsonObject1, StringDecryptor.decrypt("}y{ur")))
                    intent.putExtra(StringDecryptor.decrypt("}xr|{"),mAmberUtils.hasStringForKey(jsonObject1, StringDecryptor.decrypt("}xr|{")))
                    intent.putExtra(StringDecryptor.decrypt("}xr|z"),mAmberUtils.hasStringForKey(jsonObject1, StringDecryptor.decrypt("}xr|z")))
                    intent.putExtra(StringDecryptor.decrypt("}{u}}"),mAmberUtils.hasStringForKey(jsonObject1, StringDecryptor.decrypt("}{u}}")))
                    intent.putExtra(StringDecryptor.decrypt("us{u"),mAmberUtils.hasStringForKey(jsonObject1, StringDecryptor.decrypt("us{u")))
                    intent.putExtra(StringDecryptor.decrypt("urr|"),mAmberUtils.hasStringForKey(jsonObject1, StringDecryptor.decrypt("urr|")))
                    intent.putExtra(StringDecryptor.decrypt("}xr|y"),mAmberUtils.hasStringForKey(jsonObject1, StringDecryptor.decrypt("}xr|y")))
                    intent.putExtra(StringDecryptor.decrypt("uxp|"),mAmberUtils.hasStringForKey(jsonObject1, StringDecryptor.decrypt("uxp|")))
                    intent.putExtra(StringDecryptor.decrypt("}xr|x"),mAmberUtils.hasStringForKey(jsonObject1, StringDecryptor.decrypt("}xr|x")))
                    intent.putExtra(StringDecryptor.decrypt("}xr|\u007f"),mAmberUtils.hasStringForKey(jsonObject1, StringDecryptor.decrypt("}xr|\u007f")))
                    intent.putExtra(StringDecryptor.decrypt("}xr|~"),mAmberUtils.hasStringForKey(jsonObject1, StringDecryptor.decrypt("}xr|~")))
                    intent.putExtra(StringDecryptor.decrypt("}xr|}"),mAmberUtils.hasStringForKey(jsonObject1, StringDecryptor.decrypt("}xr|}")))
                    intent.putExtra(StringDecryptor.decrypt("}{wuy"),mAmberUtils.hasStringForKey(jsonObject1, StringDecryptor.decrypt("}{wuy")))
                    intent.putExtra(StringDecryptor.decrypt("}xr||"),mAmberUtils.hasStringForKey(jsonObject1, StringDecryptor.decrypt("}xr||")))
                    // The new screen is started before the progress indicator is dismissed.
                    activity!!.startActivity(intent)

                }
            }
            // Runs for every result, so the indicator is cleared whether the call succeeded or
            // failed. mProgressHUD must be assigned before the task finishes.
            if(mProgressHUD!!.isShowing())
            {
                mProgressHUD!!.dismiss()
            }
        }
    }
}
