package com.torvenex.helpscreen

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.AsyncTask
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.renrafen.utils.FilterResultnterf
import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.dlazaro66.qrcodereaderview.QRCodeReaderView
import com.google.android.material.textfield.TextInputEditText
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import java.io.ByteArrayOutputStream
import org.apache.http.client.HttpClient
import org.apache.http.client.methods.HttpPost
import org.apache.http.entity.mime.HttpMultipartMode
import org.apache.http.entity.mime.MultipartEntity
import org.apache.http.entity.mime.content.ByteArrayBody
import org.apache.http.entity.mime.content.StringBody
import org.apache.http.impl.client.BasicResponseHandler
import org.apache.http.impl.client.DefaultHttpClient
import org.json.JSONObject

/**
 * Fragment that loads the user's vehicle list and uploads the picture in mUserBitmap along with
 * the name typed into edt_veh_name_personal.
 */
class Fragment2 : Fragment(), QRCodeReaderView.OnQRCodeReadListener, FilterResultnterf {
    var edt_veh_name_personal: TextInputEditText? = null
    private var mProgressHUD: ProgressHUD? = null
    var settings: SharedPreferences? = null
    private var UserToken: String? = null //user token is used for api call
    val mAmberUtils = AmberUtils()
    val vehiclelist: ArrayList<HashMap<String, String>> = ArrayList()

    companion object {
        fun newInstance(s: String): Fragment? {
            return null
        }
    }


    /**
     * Returns true only when the response's status field equals the success value. A missing
     * response, a non-matching status or any exception gives false.
     */
    inner class VehicleTask : AsyncTask<String, Void, Boolean>() {
        internal var keys: ArrayList<String>
        internal var values: ArrayList<String>

        init {
            keys = ArrayList()
            values = ArrayList()
        }


        override fun doInBackground(vararg params: String): Boolean? {
            try {
                // Cleared before posting so that a rerun replaces the list instead of appending to
                // it. If parsing fails partway, the entries added so far stay in the list.
                vehiclelist.clear()
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings?.getString(mAmberUtils.USERTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
                // activity!! throws if the fragment is detached. The catch below turns that into
                // false.
                val helper = PostDataHelper(keys, values, activity!!)
                val resp = helper.postData(mAmberUtils.VEHICLE_LIST.trim { it <= ' ' })
                if (resp != null) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), resp)
                    val jo = JSONObject(resp)
                    if (mAmberUtils.hasStringForKey(jo, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), true))
                    {

                        val ja = mAmberUtils.hasArrayForKey(jo, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uru|"))
                        if (ja != null) {
                            // Each entry gets its own map because vehiclelist keeps references.
                            // Reusing one map would make every entry show the last vehicle.
                            var map = HashMap<String, String>()
                            var i = 0
                            val len = ja.length()
                            while (i < len)
                            {
                                val jobj = ja.getJSONObject(i)
                                map.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urr}"), mAmberUtils.hasStringForKey(jobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urr}")))

                                // Flags the entry whose name matches the current vehicle
                                if (vehicle_name.equals(map[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urr}")]!!.toString().trim {it <= ' '}, true))
                                {
                                    // The flag key takes the same value that marks success in the
                                    // status field. Only entries whose trimmed name matches
                                    // vehicle_name, ignoring case, get it.
                                    map.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"))
                                } else {
                                    map.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f"))
                                }
                                vehiclelist.add(map)
                                map = HashMap()
                                i++
                            }
                        }

                        // Also reached when the array key is absent, which leaves vehiclelist
                        // empty but still returns true.
                        return true
                    }

                }

            } catch (e: Exception) {
                return false
            }

            return false
        }

        override fun onPreExecute() {
        }

        /**
         * This dismisses the fragment-level HUD. doInBackground never returns null, so resp!! does
         * not throw.
         */
        override fun onPostExecute(resp: Boolean?) {
            if (mProgressHUD!! != null) {
                if (mProgressHUD!!.isShowing()) {
                    mProgressHUD!!.dismiss()
                }
            }
            resp!!
        }
    }

    inner class ImageUploadTask : AsyncTask<String, Void, Boolean>() {

        var amt: String? = null
        var image: Bitmap? = null
        var responseValue: String? = null
        /**
         * Shadows the fragment's mProgressHUD, so VehicleTask's dismissal never touches this
         * task's HUD.
         */
        private var mProgressHUD: ProgressHUD? = null

        override fun onPreExecute() {

            if (mProgressHUD != null) {
                (mProgressHUD ?: throw NullPointerException()).dismiss()
            }

            mProgressHUD = ProgressHUD.show(
                activity ?: throw NullPointerException(),
                resources.getString(R.string.str_Loading_dot),
                true,
                true
            )

            (mProgressHUD ?: throw NullPointerException()).setCancelable(false)
        }

        override fun doInBackground(vararg params: String): Boolean? {
            try {
                image = mUserBitmap
                val bos = ByteArrayOutputStream()
                (image ?: throw NullPointerException()).compress(
                    Bitmap.CompressFormat.JPEG,
                    100,
                    bos
                )
                val data = bos.toByteArray()
                val httpClient: HttpClient = DefaultHttpClient()
                val postRequest = HttpPost(mAmberUtils.UPLOAD_IMAGE)
                postRequest.setHeader(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007f}v"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urz{") + settings?.getString(mAmberUtils.AMB_KENOFEND, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))

                val reqEntity = ByteArrayBody(data, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzt"))
                val multipartEntityBuilder = MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE)
                multipartEntityBuilder.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~ry"), reqEntity)
                multipartEntityBuilder.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"), StringBody(UserToken))
                multipartEntityBuilder.addPart(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"),
                    StringBody((settings ?: throw NullPointerException()).getString(mAmberUtils.AMBERAUTHTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")).toString())
                )
                // Sends the same stored auth token as the previous part, under a second part name.
                multipartEntityBuilder.addPart(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"),
                    StringBody((settings ?: throw NullPointerException()).getString(mAmberUtils.AMBERAUTHTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")).toString())
                )

                multipartEntityBuilder.addPart(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{x"),
                    StringBody(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + edt_veh_name_personal!!.getText())
                )

                postRequest.entity = multipartEntityBuilder

                val responseHandler = BasicResponseHandler()

                // BasicResponseHandler throws for HTTP status 300 or above. That lands in the
                // empty catch, so the task returns false.
                responseValue = httpClient.execute(postRequest, responseHandler)

                // Success needs a body that is non-null and different, ignoring case, from the
                // fallback literal used elsewhere.
                if (responseValue != null && !responseValue.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"), ignoreCase = true)) {
                    return true
                }

            } catch (e: Exception) {
            }

            return false
        }

        override fun onPostExecute(resp: Boolean) {
            // The HUD is dismissed before parsing, so a JSON error caught below cannot leave it
            // showing.
            if (resp) {
                if (mProgressHUD != null) {
                    (mProgressHUD ?: throw NullPointerException()).dismiss()
                }

                try {

                    val jsonlistread = JSONObject(responseValue)
                    if (mAmberUtils.hasStringForKey(jsonlistread, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), true))
                     {
                        // commit writes synchronously on the main thread. The image value is saved
                        // before BarQRasyntask is started.
                        val editor = (settings ?: throw NullPointerException()).edit()
                        editor.putString(
                            mAmberUtils.SP_CAR_DUP_IMAGE,
                            mAmberUtils.hasStringForKey(jsonlistread, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ur{}"))
                        )
                        editor.commit()

                        qrscannerasyTasklist = BarQRasyntask(
                            activity?.applicationContext ?: throw NullPointerException()
                        )
                            .execute()


                    } else {
                        if (mProgressHUD != null) {
                            (mProgressHUD ?: throw NullPointerException()).dismiss()
                        }
                        // The reason is looked up using a string resource as the JSON key.
                        Toast.makeText(activity ?: throw NullPointerException(),
                            mAmberUtils.hasStringForKey(jsonlistread, resources.getString(R.string.tst_Reason)).toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"), Toast.LENGTH_SHORT)
                            .show()
                    }
                } catch (e: Exception) {
                }

            } else {
                if (mProgressHUD != null) {
                    (mProgressHUD ?: throw NullPointerException()).dismiss()
                }
            }
        }
    }


}
