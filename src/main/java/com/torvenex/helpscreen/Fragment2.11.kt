package com.torvenex.helpscreen

import android.content.Context
import android.content.SharedPreferences
import android.os.AsyncTask
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.renrafen.utils.FilterResultnterf
import com.renrafen.utils.PostDataHelper
import com.torvenex.R
import com.dlazaro66.qrcodereaderview.QRCodeReaderView
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import org.json.JSONObject

class Fragment2 : Fragment(), QRCodeReaderView.OnQRCodeReadListener, FilterResultnterf {

    private var async_engine: AsyncTask<String, Void, Boolean>? = null
    var lay_veh: RelativeLayout? = null
    var lay_personal: RelativeLayout? = null
    var lay_enter_code: RelativeLayout? = null
    var lay_vec_persona: RelativeLayout? = null
    var settings: SharedPreferences? = null
    private var UserToken: String? = null
    private var error: String? = null

    // Sends the entered device code to the server and updates the screen from the reply.
    inner class DeviceTypeTask internal constructor(
        internal var context: Context, internal var text: String
    ) : AsyncTask<String, Void, Boolean>() {
        internal var WaitingFlag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        internal var error = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        internal var DeviceCategory = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        internal var CarName = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        internal var AuthToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        internal var Category = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        internal var VinNumber = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

        override fun onPreExecute() {
        }

        /**
         * The vararg params are never read; the request is built only from the token, the entered
         * code and the stored language.
         */
        override fun doInBackground(vararg params: String): Boolean? {
            val PARAM = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{\u007f")
            val VAL = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

            try {
                val params = ArrayList<String>()
                val valuse = ArrayList<String?>()

                params.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                valuse.add(UserToken)

                params.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uxp|"))
                valuse.add(text)

                params.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                // The stored language is sent with VAL in front, and VAL is also the default when
                // no language is saved.
                valuse.add(VAL + settings!!.getString(mAmberUtils!!.LANGUAGE, VAL))

                val mPostDataHelper = PostDataHelper(params, valuse, activity!!.applicationContext)
                var jObj: JSONObject? = null

                // Trimming with it <= ' ' removes spaces and control characters at both ends of
                // the endpoint.
                val jsonString = mPostDataHelper.postData(mAmberUtils!!.DEVICE_TYPE.trim { it <= ' ' })

                if (null != jsonString) {
                    jObj = JSONObject(jsonString!!)

                    // Success is judged by one key, while the error cases below test a different
                    // key, PARAM.
                    if (mAmberUtils!!.hasStringForKey(jObj!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {

                        AuthToken = mAmberUtils!!.hasStringForKey(jObj!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                        Category = mAmberUtils!!.hasStringForKey(jObj!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{rzy"))
                        helpMeFlag = mAmberUtils!!.hasStringForKey(jObj!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzpy"))

                        return true
                    } else if (mAmberUtils!!.hasStringForKey(jObj!!, PARAM) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrt")) {
                        error = resources.getString(R.string.str_the_device_you_are)
                    } else if (mAmberUtils!!.hasStringForKey(jObj!!, PARAM) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urru")) {
                        error = resources.getString(R.string.str_the_code_u_enter)
                    } else {
                        error = mAmberUtils!!.hasStringForKey(jObj!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{vx"))
                    }
                }
            } catch (e: Exception) {
                // Any failure, including a detached fragment making activity!! throw, is reported
                // as false, so the screen shows the error path.
                return false
            }

            // Reached when the reply is null or its status is not the success value; error keeps
            // its last value, which may still be the initial one.
            return false
        }

        override fun onPostExecute(res: Boolean?) {

            val VAL = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            try {
                // doInBackground never returns null, so res!! only fails if this is called some
                // other way.
                if (res!!) {
                    val editor = settings!!.edit()

                    editor.putString(mAmberUtils!!.AMBERAUTHTOKEN, AuthToken)
                    editor.putString(mAmberUtils!!.SIGNUPCATOGORY, Category)
                    // commit writes synchronously, so the token and category are stored before any
                    // follow-up task starts.
                    editor.commit()

                    // The help-me flag is checked before the category, so it wins when both match.
                    if (helpMeFlag == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                        code_helpme = text
                        qrscannerasyTasklist = BarQRasyntask(activity!!.applicationContext).execute()
                    } else if (Category == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fxq\u007f")) {
                        lay_veh!!.visibility = View.VISIBLE
                        lay_personal!!.visibility = View.GONE
                        lay_enter_code!!.visibility = View.GONE
                        lay_vec_persona!!.visibility = View.GONE
                        title_vehicle_details!!.text = resources.getString(R.string.str_third_veh_details)
                        // Only the brand task is kept in async_engine; the vehicle task's handle
                        // is dropped.
                        async_engine = BrandTask().execute()
                        VehicleTask().execute()
                    } else {
                        lay_veh!!.visibility = View.GONE
                        lay_personal!!.visibility = View.GONE
                        lay_enter_code!!.visibility = View.GONE
                        lay_vec_persona!!.visibility = View.VISIBLE
                        title_vehicle_details!!.text = resources.getString(R.string.str_Personal_Device_Details)
                    }
                } else {

                    mAmberUtils!!.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{rzx"))

                    // The three code boxes are cleared and the first is focused so the code can be
                    // entered again.
                    edt_code1!!.setText(VAL)
                    edt_code2!!.setText(VAL)
                    edt_code3!!.setText(VAL)

                    Toast.makeText(activity!!, error, Toast.LENGTH_SHORT).show()
                    edt_code1!!.requestFocus()
                }

            } catch (e: Exception) {
            }

        }
    }
}
