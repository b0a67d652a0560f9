package com.torvenex.helpscreen

import android.content.SharedPreferences
import android.os.AsyncTask
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.renrafen.utils.FilterResultnterf
import com.renrafen.utils.PostDataHelper
import com.torvenex.R
import com.torvenex.signup.Activity_HelpScreen
import com.dlazaro66.qrcodereaderview.QRCodeReaderView
import com.telnenor.security.StringDecryptor
import java.util.ArrayList
import org.json.JSONException
import org.json.JSONObject

class Fragment2 : Fragment(), QRCodeReaderView.OnQRCodeReadListener, FilterResultnterf {
    private var LogoutTaskAsync: AsyncTask<String, Void, Boolean>? = null
    var settings: SharedPreferences? = null
    private var UserToken: String? = null
    private var error: String? = null

    inner class BarQRasyntask(private var BarPakageType: String) :
        AsyncTask<String, Void, Boolean>() {
        private var CarName: String? = null
        private var VinNumber: String? = null
        private var DeviceCategory: String? = null
        private var AuthToken: String? = null
        private var WaitingFlag: String? = null
        private var error: String? = null
        override fun onPostExecute(res: Boolean?) {
            try {
                val tagCN = StringDecryptor.decrypt("~~vz")
                val logout_flag_normal = StringDecryptor.decrypt("}z{")
                val amber_waitingflag_waitingstate = StringDecryptor.decrypt("uyr\u007f")
                // A null result throws here and lands in the catch below, which shows the 12-digit
                // code prompt instead of the server error.
                if (res!!) {
                    val loginFlag = settings!!.getString(mAmberUtils.getLOGINFLAG(), logout_flag_normal)
                    val editor = settings!!.edit()
                    // The car name is stored only in this waiting state, whichever branch follows.
                    if (WaitingFlag == amber_waitingflag_waitingstate) {
                        editor.putString(mAmberUtils.getCARNAME(), CarName)
                    }
                    val logout_flag_help_screen = StringDecryptor.decrypt("urs|")
                    // In this login state every scanned field is overwritten, including the step
                    // count.
                    if (loginFlag == logout_flag_help_screen) {
                        editor.putString(mAmberUtils.getAMBERAUTHTOKEN(), AuthToken)
                        editor.putString(mAmberUtils.getVINNUMBER(), VinNumber)
                        editor.putString(mAmberUtils.getAMBER_WAITINGFLAG(), WaitingFlag)
                        editor.putString(mAmberUtils.getDEVICECATEGORY(), DeviceCategory)
                        editor.putString(mAmberUtils.getHELPME_FLAG(), helpMeFlag)
                        editor.putString(mAmberUtils.getSTEPCOUNT(), StringDecryptor.decrypt("z{u\u007f"))
                    } else {
                        // The token and VIN are written only while no token is stored yet, so an
                        // existing token is kept in this branch.
                        if (settings!!.getString(mAmberUtils.getAMBERAUTHTOKEN(), logout_flag_normal) == logout_flag_normal) {
                            editor.putString(mAmberUtils.getAMBERAUTHTOKEN(), AuthToken)
                            editor.putString(mAmberUtils.getVINNUMBER(), VinNumber)
                        }
                        editor.putString(mAmberUtils.getHELPME_FLAG(), helpMeFlag)
                        editor.putString(mAmberUtils.getAMBER_WAITINGFLAG(), WaitingFlag)
                        editor.putString(mAmberUtils.getDEVICECATEGORY(), DeviceCategory)
                    }
                    editor.commit()
                    mAmberUtils.Logcats(tagCN, StringDecryptor.decrypt("urs}") + settings!!.getString(mAmberUtils.getSIGNUPPAKAGETYPE(), logout_flag_normal) + StringDecryptor.decrypt("urs~") + BarPakageType)
                    // A package type that differs from the stored one is posted first, and
                    // TraceCommand advances the page; a matching type advances straight away.
                    if (!settings!!.getString(mAmberUtils.getSIGNUPPAKAGETYPE(), logout_flag_normal)
                            .equals(BarPakageType)
                    ) {
                        TraceCommand(BarPakageType).execute()
                        mAmberUtils.Logcats(tagCN, StringDecryptor.decrypt("urs\u007f"))
                    } else {
                        val helpScreen = activity as Activity_HelpScreen
                        helpScreen.viewPager.setCurrentItem(position + 1, true)
                        mAmberUtils.Logcats(tagCN, StringDecryptor.decrypt("ursx"))
                    }
                } else {
                    // On failure, all three code fields are cleared, the error is shown and focus
                    // returns to the first field.
                    mAmberUtils.Logcats(tagCN, StringDecryptor.decrypt("ursz") + error)
                    edt_code1.setText(logout_flag_normal)
                    edt_code2.setText(logout_flag_normal)
                    edt_code3.setText(logout_flag_normal)
                    Toast.makeText(activity, error, Toast.LENGTH_SHORT).show()
                    edt_code1.requestFocus()
                }
            } catch (e: Exception) {
                Toast.makeText(activity, resources.getString(R.string.tst_Please_enter_12_digit_unique_code_to_continue), Toast.LENGTH_SHORT).show()
            }
        }
    }

    // Posts the chosen package type and stores the settings the server returns for it.
    inner class TraceCommand(BarPakageTypeStr: String) : AsyncTask<String, Void, Boolean>() {
        var BarPakageTypeStr: String = BarPakageTypeStr
        var response: String? = null
        protected override fun onPreExecute() {
            super.onPreExecute()
        }

        protected override fun doInBackground(vararg params: String?): Boolean {
            val status = StringDecryptor.decrypt("u\u007fw{")
            // Labels and values are matched by index, so each add to one list must be paired with
            // an add to the other.
            val parasLabels = ArrayList<String?>()
            val paramsVales = ArrayList<String?>()
            parasLabels.add(StringDecryptor.decrypt("usz~"))
            paramsVales.add(UserToken)
            parasLabels.add(StringDecryptor.decrypt("}{r{}"))
            paramsVales.add(BarPakageTypeStr)
            parasLabels.add(StringDecryptor.decrypt("uywu"))
            paramsVales.add(StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.getSIGNUPCOUNTRYNAME(), StringDecryptor.decrypt("}z{")))
            val postDataHelper = PostDataHelper(parasLabels, paramsVales, activity!!.applicationContext)
            // trim with it <= ' ' strips leading and trailing spaces and control characters from
            // the address.
            response = postDataHelper.postData(mAmberUtils.getTRACEANDCOMMAND().trim { it <= ' ' })
            // A null response skips parsing and still returns true, so the page advances.
            if (response != null) {
                try {
                    val obj = JSONObject(response)
                    // Both fields must equal the same status value; otherwise the logout task is
                    // started and false stops the page change.
                    if (mAmberUtils.hasStringForKey(obj, StringDecryptor.decrypt("uszt")) == status
                        && mAmberUtils.hasStringForKey(obj, StringDecryptor.decrypt("}{r{|")).equals(status)
                    ) {
                        val editor = settings!!.edit()
                        val jsonArray = mAmberUtils.hasArrayForKey(obj, StringDecryptor.decrypt("}{r{s"))
                        if (jsonArray != null) {
                            // Each array entry supplies one preference key and its value.
                            for (i in 0 until jsonArray.length()) {
                                editor.putString(mAmberUtils.hasStringForKey(jsonArray.getJSONObject(i), StringDecryptor.decrypt("}{r{r")), StringDecryptor.decrypt("}z{") + mAmberUtils.hasStringForKey(jsonArray.getJSONObject(i), StringDecryptor.decrypt("}{rt{")))
                            }
                        }
                        editor.putString(mAmberUtils.getSIGNUPPAKAGETYPE(), StringDecryptor.decrypt("}z{") + mAmberUtils.hasArrayForKey(obj, StringDecryptor.decrypt("urr{")))
                        // apply() writes in the background, so the log below may run before the
                        // disk write ends.
                        editor.apply()
                        mAmberUtils.Logcats(StringDecryptor.decrypt("~~vz"), StringDecryptor.decrypt("}{rtz"))
                    } else {
                        LogoutTaskAsync = LogoutTask().execute()
                        return false
                    }
                } catch (e: JSONException) {
                }
            }
            return true
        }

        override fun onPostExecute(resp: Boolean) {
            super.onPostExecute(resp)
            // The page moves only when doInBackground returned true.
            if (resp) {
                val helpScreen = activity as Activity_HelpScreen
                helpScreen.viewPager.setCurrentItem(position + 1, true)
                mAmberUtils.Logcats(StringDecryptor.decrypt("~~vz"), StringDecryptor.decrypt("}{rty"))
            }
        }

    }

}
