package com.torvenex.sos

import android.content.SharedPreferences
import android.os.AsyncTask
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.ArrayList
import org.json.JSONObject

class Profile_Fragment : Fragment() {
    var mProgressHUD: ProgressHUD? = null
    var settings: SharedPreferences? = null
    private var State: String? = null
    private var ZipCode: String? = null

    companion object {
        @Throws(IOException::class)
        fun copyStream(input: InputStream, output: OutputStream) {
            // A 3000-byte input is copied in reads of 1024, 1024 and 952 bytes.
            val buffer = ByteArray(1024)
            var bytesRead: Int
            // read returns -1 only at end of stream. Each write uses bytesRead, so a short final
            // read is not padded. Neither stream is closed here.
            while (input.read(buffer).also { bytesRead = it } != -1) {
                output.write(buffer, 0, bytesRead)
            }
        }
    }

    inner class ImageUploadTask : AsyncTask<String?, Void?, Boolean>() {
        private var responseValue: String? = null
        override fun onPostExecute(resp: Boolean) {
            val status_success = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")
            if (resp == true) {
                try {
                    // responseValue must hold the JSON body by now. A null or unparsable body
                    // lands in the catch and leaves the preferences unchanged.
                    val obj = JSONObject(responseValue)
                    val status = mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))
                    // The status is compared case-insensitively. Any other status writes nothing
                    // and keeps the activity open.
                    if (status.equals(status_success, ignoreCase = true)) {
                        val PrefEditor = settings!!.edit()
                        val user_name = mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("zx"))
                        val user_image = mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w|x"))
                        PrefEditor.putString(mAmberUtils.getUSERNAME(), user_name)
                        PrefEditor.putString(mAmberUtils.getUSERIMAGE(), user_image)
                        PrefEditor.putBoolean(mAmberUtils.getUSERFLAG(), true)
                        // The same success string is stored as the profile-complete flag.
                        PrefEditor.putString(mAmberUtils.getHELPME_PROFILE_COMPLETEFLAG(), status_success)
                        // commit writes synchronously, so the values are saved before the activity
                        // finishes.
                        PrefEditor.commit()
                        Toast.makeText(
                            activity!!,
                            resources.getString(R.string.tst_Successfully_Updated),
                            Toast.LENGTH_SHORT
                        ).show()
                        activity!!.finish()
                    }
                } catch (e: Exception) {
                }
            } else {
                saveStatus = false
            }
        }
    }

    private inner class AddSaveTask(
        edt_code: String,
        edt_phone: String,
        edt_address: String,
        edt_address1: String,
        edt_city: String,
        edt_country: String,
        ZipCode: String,
        state: String,
        idNumber: String,
        var radioflag: String, var emer_name: String, var emer_no: String, var dob: String, var username: String,
        var emer_name1: String, var emer_no1: String, var ins_company: String,
        var medical_aid_scheme: String, var medical_aid_num: String, var blood_type: String,
        var subs_type: String, var make: String, var model: String, var reg_num: String, var colour: String
    ) :
        AsyncTask<String?, Void?, Boolean>() {
        var edt_code: String
        var edt_phone: String
        var edt_address: String
        var edt_address1: String
        var edt_city: String
        var edt_country: String
        var ZipCode: String
        var State: String
        var idNumber: String
        var keys: ArrayList<String> = ArrayList()
        var values: ArrayList<String> = ArrayList()
        var amt:String?=null;


        private var mProgressHUD: ProgressHUD? = null


        override fun onPreExecute() {
            // Dismiss any earlier indicator so only one is showing.
            if (mProgressHUD != null) mProgressHUD!!.dismiss()
            mProgressHUD = ProgressHUD.show(
                activity!!,
                resources.getString(R.string.str_Loading_dot),
                true,
                true
            )
            mProgressHUD!!.setCancelable(false)
        }

        init {
            this.edt_code = edt_code
            this.edt_phone = edt_phone
            this.edt_address = edt_address
            this.edt_address1 = edt_address1
            this.edt_city = edt_city
            this.edt_country = edt_country
            // this. is required because the constructor parameter ZipCode shadows the property.
            this.ZipCode = ZipCode
            // This resolves to this task's State property, not the fragment's private State,
            // because the inner class member takes precedence.
            State = state
            this.idNumber = idNumber
        }
    }
}
