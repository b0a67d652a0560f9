package com.torvenex.sos

import android.content.Context
import android.graphics.Bitmap
import android.os.AsyncTask
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import androidx.fragment.app.Fragment
import com.renrafen.utils.PostDataHelper
import com.torvenex.R
import com.torvenex.settings.DeviceAdapter
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import org.json.JSONArray
import org.json.JSONObject

class Profile_Fragment : Fragment() {

    val mAmberUtils: AmberUtils = AmberUtils()

    private var State: String? = null
    private var ZipCode: String? = null
    var adapter: DeviceAdapter? = null
    var qnoneadapter: ArrayAdapter<String>? = null
    var qntwoadapter: ArrayAdapter<String>? = null


    private var edt_phone_code: EditText?=null

    var dropdown_qn_one: Spinner?=null

    var dropdown_qn_two: Spinner?=null

    /**
     * Task holding the profile fields and image to be uploaded.
     */
    internal inner class ImageUploadTask(edt_phone_code:String,
                                         edt_phone:String,
                                         edt_address:String, edt_address1:String, edt_city:String,
                                         edt_country:String,ZipCode:String, State:String,
                                         idnumber:String, radioflag:String, emer_name:String, emer_no:String,
                                         dob:String,username:String, emer_name1:String, emer_no1:String,
                                         ins_company:String, medical_aid_scheme:String, medical_aid_num:String,
                                         blood_type:String, subs_type:String, make:String,model:String,reg_num:String,colour:String) : AsyncTask<String, Void, Boolean>() {

        var edt_phone_code = edt_phone_code
        var edt_phone = edt_phone
        var edt_address = edt_address
        var edt_address1 = edt_address1
        var edt_city = edt_city
        var edt_country = edt_country
        var ZipCode = ZipCode
        var State = State
        var idnumber = idnumber
        var radioflag = radioflag
        var emer_name = emer_name
        var emer_no = emer_no
        var dob = dob
        var username = username
        var emer_name1 = emer_name1
        var emer_no1 = emer_no1
        var ins_company = ins_company
        var medical_aid_scheme = medical_aid_scheme
        var medical_aid_num = medical_aid_num
        var blood_type = blood_type
        var subs_type = subs_type
        var make = make
        var model = model
        var reg_num = reg_num
        var colour = colour
        /**
         * These three fields start as null and are not filled by the constructor.
         */
        var amt: String? = null
        internal var responseValue: String? = null
        internal var image:Bitmap? = null






    }

    /**
     * Loads the two security question lists and binds them to the question spinners.
     */
    inner class QuestionOne : AsyncTask<String, Void, Boolean>() {

        var response: String? = null

        var context: Context?=null


        override fun onPreExecute() {
            super.onPreExecute()
            // This only shows an alert. The request in doInBackground still runs without a
            // connection.
            if (!mAmberUtils.isDataConnected(activity!!)) {
                mAmberUtils.InternetAlert(activity!!)
            }
        }

        override fun doInBackground(vararg params: String): Boolean? {


            try {
                val postDataHelper = PostDataHelper()
                // trim removes spaces and control characters (everything up to ' ') from both ends
                // of the URL.
                val response = postDataHelper.postData(mAmberUtils.QUESTION_LIST.trim { it <= ' ' })
                if (response != null) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), response)
                    // A reply that is not valid JSON throws here and ends up as false.
                    val jobj = JSONObject(response)
                    if (mAmberUtils.hasStringForKey(
                            jobj,
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")
                        ) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {


                        val joArray1: JSONArray? = mAmberUtils.hasArrayForKey(jobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsyx"))
                        val joArray2: JSONArray? = mAmberUtils.hasArrayForKey(jobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsy\u007f"))

                        // Clearing all four lists first means a repeated load replaces entries
                        // instead of appending to them. The lists are cleared only when the status
                        // matches, so a failed reply keeps the previous lists.
                        stringArrayListQn.clear()
                        stringArrayListQnId.clear()
                        stringArrayListTwo.clear()
                        stringArrayListTwoId.clear()


                        if (joArray1 != null) {
                            mAmberUtils.Logcats(stringArrayListQn.toString(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsxr"))

                            // A prompt entry takes index 0 of the question list, but the id list
                            // has no prompt. For example, two questions give three spinner entries
                            // and two ids, so spinner position p maps to id index p - 1.
                            stringArrayListQn.add(resources.getString(R.string.str_security_qn1))
                            for (i in 0 until joArray1.length()) {
                                val jobj = joArray1.getJSONObject(i)
                                // getString throws if an entry lacks either key. That aborts the
                                // loop, leaving the lists partly filled, and the task reports
                                // false.
                                stringArrayListQnId.add(jobj.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsy}")))
                                stringArrayListQn.add(jobj.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsy~")))


                            }
                            mAmberUtils.Logcats(stringArrayListQn.toString(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsy|"))

                        }

                        // If this array is absent, its lists stay empty after the clear above, yet
                        // the task still reports true.
                        if (joArray2 != null) {

                            stringArrayListTwo.add(resources.getString(R.string.str_security_qn2))
                            for (i in 0 until joArray2.length()) {
                                val jobj = joArray2.getJSONObject(i)
                                stringArrayListTwoId.add(jobj.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsy}")))
                                stringArrayListTwo.add(jobj.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsy~")))

                            }

                        }

                        return true
                    }
                }

            } catch (e: Exception) {
                // Any failure while loading the lists is reported as false
            }

            // This is reached when the reply is null or its status does not match the expected
            // value.
            return false
        }

        override fun onPostExecute(resp: Boolean) {


            // On false nothing is rebound, so the spinners keep whatever adapters they had.
            if (resp) {
                qnoneadapter = activity?.let {
                    ArrayAdapter<String>(it, R.layout.sec_qn,
                        stringArrayListQn)
                }
                // This expects the fragment to still be attached and both spinners to be set when
                // the task completes.
                qnoneadapter!!.setDropDownViewResource(R.layout.qn_spinner_text)


                qntwoadapter = activity?.let {
                    ArrayAdapter<String>(it, R.layout.sec_qn,
                        stringArrayListTwo)
                }
                qntwoadapter!!.setDropDownViewResource(R.layout.qn_spinner_text)

                dropdown_qn_one!!.setAdapter(qnoneadapter)
                dropdown_qn_two!!.setAdapter(qntwoadapter)

                dropdown_qn_one!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }
                }
                dropdown_qn_two!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }
                }

            }
            super.onPostExecute(resp)

        }

    }



}
