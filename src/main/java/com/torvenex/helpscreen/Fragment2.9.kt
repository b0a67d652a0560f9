package com.torvenex.helpscreen

import android.content.SharedPreferences
import android.os.AsyncTask
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.renrafen.utils.FilterResultnterf
import com.renrafen.utils.PostDataHelper
import com.torvenex.LogStub
import com.torvenex.R
import com.dlazaro66.qrcodereaderview.QRCodeReaderView
import com.google.android.material.textfield.TextInputEditText
import com.telnenor.security.StringDecryptor
import org.json.JSONObject

class Fragment2 : Fragment(), QRCodeReaderView.OnQRCodeReadListener, FilterResultnterf {
    var edtCareditPlateno: EditText? = null
    var edt_car_name: TextInputEditText? = null
    var edt_caredit_seatingcapacity: EditText? = null
    var edt_veh_color: EditText? = null
    var edt_veh_name_personal: TextInputEditText? = null
    var txtCareditBrandmodel: EditText? = null
    var txtCareditBrandname: EditText? = null
    var txtCareditBrandyear: EditText? = null
    var txtCareditVehicle: EditText? = null
    private var UserToken: String = ""
    private var settings: SharedPreferences? = null
    private var error: String? = null
    var txtlbl_fuel_caredit: EditText? = null
    

    /**
     * Posts the form to the BarQRSCANNER endpoint off the main thread; the result is true only
     * when the reply's status equals SUCCESS.
     */
    inner class BarQRasyntask: AsyncTask<String, Void, Boolean>() {
        private var WaitingFlag: String? = null
        private var error: String? = null
        private var DeviceCategory: String? = null
        private var CarName: String? = null
        private var AuthToken: String = ""
        private var VinNumber: String? = null
        private var BarPakageType: String? = null

        override fun doInBackground(vararg params: String): Boolean {
            val response: String?
            val KEY_STATUS = StringDecryptor.decrypt("us{\u007f")
            val SUCCESS = StringDecryptor.decrypt("u\u007fw{")
            val KEY_CARNAME = StringDecryptor.decrypt("us{x")
            val KEY_AUTHTOKEN = StringDecryptor.decrypt("us{y")
            // keys and values are parallel lists, so every key added must be followed by exactly
            // one value, in the same order.
            val keys= arrayListOf<String>()
            val values = arrayListOf<String>()

            // prefixed to every value and used as the default for missing preferences
            val separator = StringDecryptor.decrypt("}z{")


            try {
                keys.add(StringDecryptor.decrypt("usz~"))
                values.add(UserToken)

                // When helpMeFlag matches SUCCESS, only the token fields and language are sent,
                // with code_helpme in place of AuthToken.
                if(helpMeFlag== SUCCESS){

                    keys.add(KEY_AUTHTOKEN)
                    values.add(code_helpme)
                }else{
                keys.add(KEY_AUTHTOKEN)
                // AuthToken starts empty and is only assigned from a successful reply.
                values.add(AuthToken)

                // A missing signup category falls back to separator, so it normally takes the
                // shorter else branch.
                if(settings!!.getString(mAmberUtils.SIGNUPCATOGORY,separator)==StringDecryptor.decrypt("\u007fxq\u007f")) {
                    keys.add(StringDecryptor.decrypt("us{z"))
                    values.add(separator+txtCareditBrandname!!.text.toString())

                keys.add(KEY_CARNAME)

                values.add(separator+edt_car_name!!.text.toString())

                keys.add(StringDecryptor.decrypt("us{{"))

                    values.add(separator+txtCareditBrandmodel!!.text.toString())
                    keys.add(StringDecryptor.decrypt("us{t"))
                    values.add(separator+edtCareditPlateno!!.text.toString())


                keys.add(StringDecryptor.decrypt("us{u"))

                    values.add(separator+txtlbl_fuel_caredit!!.text.toString())
                keys.add(StringDecryptor.decrypt("urr|"))
                values.add(separator+edt_caredit_seatingcapacity!!.text.toString())

                keys.add(StringDecryptor.decrypt("uxp~"))
                values.add(separator+edt_veh_color!!.text.toString())

                keys.add(StringDecryptor.decrypt("urr}"))
                values.add(separator+txtCareditVehicle!!.text.toString())

                keys.add(StringDecryptor.decrypt("urr~"))
                values.add(separator+txtCareditBrandyear!!.text.toString())

                }else{
                    keys.add(KEY_CARNAME)
                    values.add(separator+edt_veh_name_personal!!.text.toString())
                    keys.add(StringDecryptor.decrypt("urr\u007f"))
                    values.add(separator+settings!!.getString(mAmberUtils.SP_CAR_DUP_IMAGE, separator))

                }
                }
                // Language is sent on every path, including the helpMeFlag one.
                keys.add(StringDecryptor.decrypt("urrx"))
                values.add(separator+settings!!.getString(mAmberUtils.LANGUAGE,separator))

                // activity!! throws if the fragment is detached; the catch turns that into false.
                val obj_phd = PostDataHelper(keys=keys,vale = values, context = activity!!.applicationContext)

                // The trim strips spaces and control characters from both ends of the URL.
                response = obj_phd.postData(mAmberUtils.BarQRSCANNER.trim { it <= ' ' })
                LogStub.log(StringDecryptor.decrypt("uszz"), StringDecryptor.decrypt("usz{") + response)
                // A null response returns false without setting error.
                if (response != null) {
                    val jsonObject = JSONObject(response)
                    if (mAmberUtils.hasStringForKey(jsonObject, StringDecryptor.decrypt("uszt"))==SUCCESS) {
                        WaitingFlag = mAmberUtils.hasStringForKey(jsonObject, StringDecryptor.decrypt("urry"))
                        DeviceCategory = mAmberUtils.hasStringForKey(jsonObject, StringDecryptor.decrypt("uys\u007f"))
                        CarName= mAmberUtils.hasStringForKey(jsonObject, KEY_CARNAME)
                        AuthToken= mAmberUtils.hasStringForKey(jsonObject, KEY_AUTHTOKEN)
                        VinNumber= mAmberUtils.hasStringForKey(jsonObject, StringDecryptor.decrypt("urrz"))
                        // This writes the outer helpMeFlag, so it changes which branch the next
                        // request takes.
                        helpMeFlag = mAmberUtils.hasStringForKey(jsonObject, StringDecryptor.decrypt("uzpy"))
                        BarPakageType= mAmberUtils.hasStringForKey(jsonObject, StringDecryptor.decrypt("urr{"))
                        return true
                    } else if (mAmberUtils.hasStringForKey(jsonObject, KEY_STATUS)==StringDecryptor.decrypt("urrt")) {
                        error = this@Fragment2.resources.getString(R.string.str_the_device_you_are)


                    } else if (mAmberUtils.hasStringForKey(jsonObject, KEY_STATUS)==StringDecryptor.decrypt("urru")){
                        error = this@Fragment2.resources.getString(R.string.str_the_code_u_enter)

                    }else{

                        // Any other status shows the server's own message.
                        error=mAmberUtils.hasStringForKey(jsonObject, StringDecryptor.decrypt("y{vx"))

                    }
                }
            } catch (e: Exception) {
                return false
            }
            return false
        }
    }
}
