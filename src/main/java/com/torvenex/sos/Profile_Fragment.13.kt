package com.torvenex.sos

import android.content.Context
import android.os.AsyncTask
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import androidx.fragment.app.Fragment
import com.renrafen.utils.PostDataHelper
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import java.io.InputStream
import java.io.OutputStream
import org.json.JSONArray
import org.json.JSONObject

class Profile_Fragment : Fragment(){
    val mAmberUtils: AmberUtils = AmberUtils()
    var dropdown_country: Spinner? = null
    var edt_id_home_country: EditText? = null
    var countryadapter: ArrayAdapter<String>? = null
    /**
     * Fetches the country list off the UI thread and fills dropdown_country with it when the fetch
     * succeeds.
     */
    inner class Country(var context: Context)
        : AsyncTask<String, Void, Boolean>() {
        var response: String? = null
        var country_pos: Int = 0

        /*The system calls this to perform work in a worker thread and delivers it the parameters given
         to AsyncTask.execute() */
        override fun doInBackground(vararg uri:String): Boolean {
            val TAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsxr")
            try{
                val mPostDataHelper:PostDataHelper= PostDataHelper()
                var input= mAmberUtils.COUNTRY_LIST.trim()
                val result = mPostDataHelper.postData(input)
                if (result !== null) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"),result as String)
                    val jObj = JSONObject(result)
                    if(mAmberUtils.hasStringForKey(jObj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                        val streamDataArray:JSONArray? = mAmberUtils.hasArrayForKey(jObj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uru|"))
                        // A reply without the array still reports success, with no entries added.
                        if (streamDataArray == null) { return true; }
                        // One entry goes before the server entries, so server item i sits at list
                        // position i+1.
                        stringArrayList!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsyz"))
                        mAmberUtils.Logcats(stringArrayList!!.toString(), TAG)
                        for (i in 0..streamDataArray.length() - 1) {
                            val `object` = streamDataArray.getJSONObject(i)
                            // An empty country1 never matches, so country_pos stays 0.
                            if(country1!!.length > 0) {
                                if(country1 == `object`.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uywu"))) {
                                    country_pos= i
                                }
                            }
                            stringArrayList!!.add(`object`.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uywu")))
                        }
                        // One entry follows the server entries: 3 countries give 5 entries, the
                        // last at position 4.
                        stringArrayList!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs\u007f~"))
                        mAmberUtils.Logcats(stringArrayList!!.toString(), TAG)
                    } else {
                        return false
                    }
                } else {
                    return false
                }
            }catch (e:Exception){
                // Any network or JSON failure reports false, and the dropdown is left as it was.
                return false
            }
            return true
        }

        /*The system calls this to perform work in the UI thread and delivers the result
         from doInBackground() */
        override fun onPostExecute(result: Boolean) {
            if(result) {
                countryadapter = ArrayAdapter(context,
                    android.R.layout.simple_spinner_item, stringArrayList!!)
                countryadapter!!.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
                dropdown_country!!.setAdapter(countryadapter);
                // Position 0 also means no match, so the last entry is selected and country1 is
                // shown in the text field.
                if(country_pos == 0) {
                    dropdown_country!!.setSelection(stringArrayList!!.size - 1)
                    edt_id_home_country!!.setVisibility(View.VISIBLE)
                    edt_id_home_country!!.setText(country1)
                } else {
                    // Shifts past the leading entry: country_pos 1 selects position 2.
                    dropdown_country!!.setSelection(country_pos + 1)
                }

            }
            super.onPostExecute(result)
        }
    }
    companion object {
        /**
         * Copies until read returns -1 and closes neither stream.
         */
        fun copyStream(`in`: InputStream, os: OutputStream) {
            val buffer = ByteArray(1024)
            var bytesRead = `in`.read(buffer)
            while (bytesRead != -1) {
                // Only bytesRead bytes are written, since a read can fill less than the buffer.
                os.write(buffer, 0, bytesRead)
                bytesRead = `in`.read(buffer)
            }
        }
    }
}
