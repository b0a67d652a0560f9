package com.torvenex.helpscreen

import android.app.ProgressDialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.PointF
import android.os.AsyncTask
import android.os.Bundle
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.renrafen.utils.FilterResultnterf
import com.renrafen.utils.PostDataHelper
import com.torvenex.R
import com.torvenex.signup.Activity_HelpScreen
import com.dlazaro66.qrcodereaderview.QRCodeReaderView
import com.telnenor.security.StringDecryptor
import java.util.ArrayList
import org.json.JSONObject

class Fragment2 : Fragment(), QRCodeReaderView.OnQRCodeReadListener, FilterResultnterf {

    internal var position: Int = 0
    internal var scannerView: QRCodeReaderView? = null

    internal lateinit var edt_code1: EditText
    internal lateinit var edt_code2: EditText
    internal lateinit var edt_code3: EditText
    private val txt_key1: String? = null
    private val txt_key2: String? = null
    private val txt_key3: String? = null
    var settings: SharedPreferences? = null
    internal var AuthToken = ""
    private var ProgressDailog: ProgressDialog? = null
    private var UserToken: String? = null
    private var UserCode: String? = null
    private var error: String? = ""

    override fun onQRCodeRead(text: String, points: Array<PointF>) {

        // Each decoded frame starts its own task. activity!! throws if the fragment is already
        // detached.
        QRasyntask(activity!!, text).execute()
    }

    override fun onCameraPermissionDenied() {}

    inner class QRasyntask(internal var context: Context, internal var text: String) : AsyncTask<String, Void, Boolean>() {
        internal var WaitingFlag: String = StringDecryptor.decrypt("}z{")
        internal var error: String = StringDecryptor.decrypt("}z{")
        internal var DeviceCategory: String = StringDecryptor.decrypt("}z{")
        internal var CarName: String = StringDecryptor.decrypt("}z{")
        internal var AuthToken: String = StringDecryptor.decrypt("}z{")
        internal var VinNumber: String = StringDecryptor.decrypt("}z{")
        internal var HelpMeFlag: String = StringDecryptor.decrypt("}z{")
        internal var QrPakageType: String = StringDecryptor.decrypt("}z{")

        override fun onPreExecute() {

        }

        override fun doInBackground(vararg params: String): Boolean? {

            try {

                val Params: MutableList<String>
                val ParamValues: MutableList<String?>
                Params = ArrayList()
                ParamValues = ArrayList()

                // Names and values are parallel lists paired by index, so every add to Params must
                // be followed by its matching add to ParamValues.
                Params.add(StringDecryptor.decrypt("usz~"))
                ParamValues.add(UserToken)
                Params.add(StringDecryptor.decrypt("us{y"))
                ParamValues.add(text)
                Params.add(StringDecryptor.decrypt("urrx"))
                // If no language is stored, the default passed to getString is sent instead.
                ParamValues.add(StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.LANGUAGE, StringDecryptor.decrypt("}z{")))
                val helper = PostDataHelper(Params, ParamValues, activity!!.applicationContext)
                val data: String? = helper.postData(mAmberUtils.QRSCANNER.trim { it <= ' ' })
                // A null response falls through to return false, leaving error at its initial
                // value.
                if ((data != null)) {
                    val json = JSONObject(data)
                    // Only this status yields true. The fields below are filled only on that path
                    // and are read in onPostExecute.
                    if (mAmberUtils.hasStringForKey(json, StringDecryptor.decrypt("uszt")) == StringDecryptor.decrypt("u\u007fw{")) {
                        WaitingFlag = mAmberUtils.hasStringForKey(json, StringDecryptor.decrypt("urry"))
                        DeviceCategory = mAmberUtils.hasStringForKey(json, StringDecryptor.decrypt("uys\u007f"))
                        CarName = mAmberUtils.hasStringForKey(json, StringDecryptor.decrypt("us{x"))
                        AuthToken = mAmberUtils.hasStringForKey(json, StringDecryptor.decrypt("us{y"))
                        VinNumber = mAmberUtils.hasStringForKey(json, StringDecryptor.decrypt("urrz"))
                        HelpMeFlag = mAmberUtils.hasStringForKey(json, StringDecryptor.decrypt("uzpy"))
                        QrPakageType = mAmberUtils.hasStringForKey(json, StringDecryptor.decrypt("urr{"))
                        return true
                    } else if (mAmberUtils.hasStringForKey(json, StringDecryptor.decrypt("us{\u007f")) == StringDecryptor.decrypt("urrt")) {
                        error = resources.getString(R.string.str_the_device_you_are)
                    } else if (mAmberUtils.hasStringForKey(json, StringDecryptor.decrypt("us{\u007f")) == StringDecryptor.decrypt("urru")) {
                        error = resources.getString(R.string.str_the_code_u_enter)
                    } else {
                        // For any status code not handled above, the server's own message is shown
                        // as the error.
                        error = mAmberUtils.hasStringForKey(json, StringDecryptor.decrypt("y{vx"))
                    }
                }
                return false
            } catch (e: Exception) {
                return false
            }
        }

        override fun onPostExecute(res: Boolean?) {
           try {

               // doInBackground never returns null here, so res!! only fails if that changes.
               if ((res!!)) {
                   val Loginflag = settings!!.getString(mAmberUtils.LOGINFLAG, StringDecryptor.decrypt("}z{"))
                   val editor = settings!!.edit()
                   // The car name is stored only when the waiting flag matches. Otherwise the
                   // saved name is left unchanged.
                   if (WaitingFlag == StringDecryptor.decrypt("uyr\u007f")) {
                       editor.putString(mAmberUtils.CARNAME, CarName)
                   }
                   // In this branch the stored token is always overwritten and the step count is
                   // reset. In the else branch, an existing token is kept.
                   if (Loginflag == StringDecryptor.decrypt("urs|")) {
                       editor.putString(mAmberUtils.AMBERAUTHTOKEN, AuthToken)
                       editor.putString(mAmberUtils.VINNUMBER, AuthToken)
                       editor.putString(mAmberUtils.AMBER_WAITINGFLAG, WaitingFlag)
                       editor.putString(mAmberUtils.DEVICECATEGORY, DeviceCategory)
                       editor.putString(mAmberUtils.HELPME_FLAG, HelpMeFlag)
                       editor.putString(mAmberUtils.STEPCOUNT, StringDecryptor.decrypt("z{u\u007f"))

                   } else {
                       if ((settings!!.getString(mAmberUtils.AMBERAUTHTOKEN, StringDecryptor.decrypt("}z{")) == StringDecryptor.decrypt("}z{"))) {
                           editor.putString(mAmberUtils.AMBERAUTHTOKEN, AuthToken)
                           editor.putString(mAmberUtils.VINNUMBER, VinNumber)
                       }

                       editor.putString(mAmberUtils.HELPME_FLAG, HelpMeFlag)
                       editor.putString(mAmberUtils.AMBER_WAITINGFLAG, WaitingFlag)
                       editor.putString(mAmberUtils.DEVICECATEGORY, DeviceCategory)
                   }
                   // commit blocks the main thread until the write completes, and that happens
                   // before the pager moves to the next page.
                   editor.commit()
                   (activity as Activity_HelpScreen).getViewPager().setCurrentItem(position + 1, true)
               } else {
                   // On failure, all three code fields are cleared and focus returns to the first
                   // one so the code can be typed again.
                   edt_code1.setText(StringDecryptor.decrypt("}z{"))
                   edt_code2.setText(StringDecryptor.decrypt("}z{"))
                   edt_code3.setText(StringDecryptor.decrypt("}z{"))
                   // This error is the task's own field, which shadows the fragment's field of the
                   // same name.
                   Toast.makeText(activity, error, Toast.LENGTH_SHORT).show()
                   edt_code1.requestFocus()

               }
           }
           catch (e : Exception)
           {
               // A failed cast to Activity_HelpScreen or a detached fragment lands here and shows
               // a generic prompt.
               Toast.makeText(activity, resources.getString(R.string.tst_Please_enter_12_digit_unique_code_to_continue),
                       Toast.LENGTH_SHORT).show()
           }


        }
    }
    inner class BarQRasyntask(internal var context: Context) : AsyncTask<String, Void, Boolean>() {
        internal var WaitingFlag: String = StringDecryptor.decrypt("}z{")
        internal var error: String = StringDecryptor.decrypt("}z{")
        internal var DeviceCategory: String = StringDecryptor.decrypt("}z{")
        internal var CarName: String = StringDecryptor.decrypt("}z{")
        internal var AuthToken: String = StringDecryptor.decrypt("}z{")
        internal var VinNumber: String = StringDecryptor.decrypt("}z{")
        internal var BarPakageType: String = StringDecryptor.decrypt("}z{")

        override fun onPreExecute() {
            // If no token is stored, toString turns null into the text "null".
            AuthToken = settings!!.getString(mAmberUtils.AMBERAUTHTOKEN, StringDecryptor.decrypt("}z{")).toString()
        }

        override fun doInBackground(vararg params: String): Boolean? {
            // This task always reports failure.
            return false
        }
    }

    companion object {

        fun newInstance(position: Int?): Fragment2 {
            val b = Bundle()
            // position!! throws when null is passed.
            b.putInt("position", position!!)
            val f = Fragment2()
            f.arguments = b
            return f
        }

        private val TEXT_ATTRIBUTE_URL = "key"
    }

}
