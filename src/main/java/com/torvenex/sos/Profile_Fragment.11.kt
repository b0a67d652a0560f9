package com.torvenex.sos

import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.os.AsyncTask
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import org.apache.commons.codec.binary.Base64
import org.json.JSONObject
import java.math.BigInteger
import java.security.Key
import java.security.MessageDigest
import java.util.Locale
import javax.crypto.Cipher

/**
 * Profile screen. Saving runs AddSaveTask, and a changed country runs GetLogoutTask afterwards.
 */
class Profile_Fragment : Fragment() {
    private var settings: SharedPreferences? = null
    var mAmberUtils = AmberUtils()
    private var edt_siren_first_name: EditText? = null
    private var edt_siren0_mobile_number: EditText? = null
    private var edt_siren_first_surname: EditText? = null
    private var edt_siren_mobile_number: EditText? = null
    private var edt_siren_second_surname: EditText? = null
    private var edt_siren_second_name: EditText? = null
    private var edt_siren1_mobile_number: EditText? = null
    var edt_txt_first_ans: EditText? = null
    var edt_txt_second_ans: EditText? = null
    var dropdown_country: Spinner? = null
    private var dropdown_insurance_name: Spinner? = null
    private var dropdown_quest: Spinner? = null
    private var dropdown_gender: Spinner? = null
    var dropdown_qn_one: Spinner? = null
    var dropdown_qn_two: Spinner? = null
    var question_set: TextView? = null
    var regr_vehicleinfo_makelabel: TextView? = null
    var regr_vehicleinfo_modellabel: TextView? = null
    var regr_vehicleinfo_registationnumlabel: TextView? = null
    var regr_vehicleinfo_colorlabel: TextView? = null
    private var btn_save: AmberPrimaryButton? = null
    private var UserToken: String? = null
    var str_lat: String? = null
    var str_long: String? = null
    var spinvalue: String? = null
    private var mProgressHUD: ProgressHUD? = null
    private var State: String? = null
    private var ZipCode: String? = null
    var type1qn1_id: String? = null
    var type1qn2_id: String? = null
    var type1qn3_id: String? = null
    var type1qn4_id: String? = null
    var type2qn1_id: String? = null
    var type2qn2_id: String? = null
    var type2qn3_id: String? = null
    var type2qn4_id: String? = null
    var vinNumber: String? = null
    var accessToken: String? = null

    var rl_popup_body: RelativeLayout? = null
    var btn_popup_yes: AmberSecondaryButton? = null
    var btn_popup_no: AmberSecondaryButton? = null
    var pop_up_tv_heading: TextView? = null
    var pop_up_tv_msg: TextView? = null
    /**
     * Returns true only for a non-empty value that matches the pattern. On failure the field gets
     * an error and takes focus so the user sees which entry is wrong. A null field throws.
     */
    fun isValidPhoneNumber(editText: EditText?): Boolean {
        Log.d("At Here", "isValidPhoneNumber: " + editText!!.text.toString())
        var flag = false
        if (!mAmberUtils.isNullOrEmpty(editText.text.toString())) {
            // The pattern is decoded on every call.
            val s = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\"'iiii")
            if (editText.text.toString().matches(Regex(s))) {
                flag = true
            } else {
                editText.error = resources.getString(R.string.str_invalid_phnum)
                editText.requestFocus()
            }
        } else {
            editText.error = resources.getString(R.string.str_mandatory_phnum)
            editText.requestFocus()
        }
        return flag
    }

    /**
     * Sends the logout request, then clears the stored tokens and flags and shows a dialog whose
     * OK button opens LoginActivity.
     */
    inner class GetLogoutTask : AsyncTask<String, Void, Boolean>() {
        var mProgressHUD: ProgressHUD? = null

        override fun onPreExecute() {
        }

        /**
         * Every path returns true, including an offline skip, a null response and an exception.
         * onPostExecute therefore clears the stored session whatever the server answers.
         */
        protected override fun doInBackground(vararg params: String): Boolean {

            var md5 = ""
            try {
                val digest: MessageDigest =
                    MessageDigest.getInstance(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("q{v"))
                // Only zero bytes are hashed, so for a given algorithm this value never changes
                // between calls. If getInstance throws, md5 stays empty and is sent empty.
                digest.update("".toByteArray(), 0, "".length)
                // Padding to at least 32 hex digits keeps the digest's leading zeros, so
                // substring(10, 26) always has enough characters. It takes the 16 characters at
                // indexes 10 to 25 of the 32.
                val `object` = String.format("%1$032x", BigInteger(1, digest.digest()))
                md5 =
                    "" + `object`.substring(10, 26) + "" + "" + "" + "" + "" + "" + "" + "" + "" +
                            "" + "" + ""  + ""
            } catch (e: Exception) {
            }
            // When offline, no request is made and the task still reports true.
            if (isNetPresent) {
                try {
                    val urlString: String = mAmberUtils.getHELPME_LOGOUT()
                    var keys: ArrayList<String?> = ArrayList()
                    var values: ArrayList<String?> = ArrayList()
                    keys = ArrayList()
                    values = ArrayList()
                    keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                    values.add("" + "" + UserToken)
                    keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("qzqv~~x"))
                    values.add("" + md5)
                    keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("vq|"))
                    values.add("android")
                    val pdh = PostDataHelper(keys, values, activity)
                    // trim with "<= ' '" strips spaces and every control character from both ends
                    // of the URL.
                    val responseStr = pdh.postData(urlString.trim { it <= ' ' })
                    if (responseStr != null) {
                        val `object` = JSONObject(responseStr)
                        // The reply field is compared ignoring case. Any match or mismatch still
                        // ends in true.
                        if (!mAmberUtils.hasStringForKey(
                                `object`,
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{twr")
                            )
                            .equals(
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("qmphmpf"),
                                ignoreCase = true
                            )
                        ) {
                            return true
                        }
                    }
                } catch (e: Exception) {
                    return true
                }
            }
            return true
        }

        override fun onPostExecute(result: Boolean) {
            // This task never assigns its own mProgressHUD, so the null check decides whether
            // dismiss is called.
            if (mProgressHUD != null && mProgressHUD!!.isShowing) {
                mProgressHUD!!.dismiss()
            }
            if (result) {
                // Passing null to putString removes the key, so the tokens and the new-user flag
                // are deleted rather than stored as empty.
                val editor = settings!!.edit()
                editor.putString(mAmberUtils.getHELPME_ACCESSTOKEN(), null)
                editor.putString(mAmberUtils.getUSERTOKEN(), null)
                editor.putBoolean(mAmberUtils.getUSERFLAG(), false)
                editor.putString(mAmberUtils.getNEWUSERFLAG(), null)
                // commit writes synchronously, so the cleared session is on disk before the login
                // screen can be opened from the dialog.
                editor.commit()

                //*****POPUP MESSAGE**************
                try {
                    val dialog = Dialog(context)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setContentView(R.layout.dialog_message)
                    dialog.setCanceledOnTouchOutside(false)
                    val Window = dialog.window
                    Window!!.setLayout(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    // With both cancel paths disabled, only the OK button closes the dialog, which
                    // makes sure navigation to the login screen happens.
                    dialog.setCancelable(false)
                    var dialog_message =
                        dialog.findViewById<View>(R.id.tv_pop_message) as TextView

                    // displayLanguage is the language name as written in the default locale, and
                    // equals is case-sensitive. Any other spelling falls to the resource string.
                    if (Locale.getDefault()
                        .displayLanguage.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u~"))
                    ) {
                        dialog_message.text =
                            mAmberUtils.getTypeFaceBold(
                                context,
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("H\u007fduhzjwuf\u007f{\"{nz}iylyx\u007f\u007f")
                            )
                    } else {
                        dialog_message.text =
                            resources.getString(R.string.tst_Successfully_Logged_Out)
                    }

                    val btn_ok =
                        dialog.findViewById<View>(R.id.btn_OK) as AmberPrimaryButton
                    var btn_title = dialog.findViewById<View>(R.id.tv_pop_btn) as TextView

                    // The same locale decides the button label. Locales that match neither literal
                    // get the plain encoded label without the bold typeface.
                    if (Locale.getDefault()
                            .displayLanguage.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u~"))
                    ) {

                        btn_title.text = mAmberUtils.getTypeFaceBold(
                            context,
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("Erzvq")
                        )
                    } else if (Locale.getDefault()
                            .getDisplayLanguage().equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                            "v{|{sq"
                        ))
                    ) {
                        btn_title.text = mAmberUtils.getTypeFaceBold(
                            context,
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("K{z~rfzua")
                        )
                    } else {
                        btn_title.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("Erzvq")
                    }


                    btn_ok.setOnClickListener {
                        dialog.dismiss()
                        val intent = Intent(context, LoginActivity::class.java)
                        startActivity(intent)
                        getActivity()!!.overridePendingTransition(R.anim.activityfadein, R.anim.activityfadeout)
                        // Finishing the host activity removes it from the back stack, so Back on
                        // the login screen does not return to the logged-out profile.
                        getActivity()!!.finish()
                    }
                    dialog.show()
                    //*****POPUP MESSAGE END**************
                    if (mAmberUtils.isInternetWorking(activity!!)) {
                    } else {
                        if (Locale.getDefault()
                                .getDisplayLanguage().equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u~"))
                        ) {
                            ToastUtils.showToastInUiThread(
                                context,
                                mAmberUtils.getTypeFaceBold(
                                    context,
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("H\u007fduhzjwqf|{uz\u007finy\"ry~{y\"fnziwudN{fq\u007f{")
                                )
                            )
                        } else {
                            val toast = Toast.makeText(
                                context,
                                resources.getString(R.string.tst_internet_connection),
                                Toast.LENGTH_SHORT
                            )
                            // Gravity.TOP places the toast at the top edge with no offset.
                            toast.setGravity(Gravity.TOP, 0, 0)
                            toast.show()
                        }

                    }
                } catch (e: Exception) {
                }
            } else {
                ToastUtils.showToastInUiThread(
                    context,
                    resources.getString(R.string.tst_errorMessage)
                )
            }
        }
    }

    /**
     * Posts the profile form and stores the profile-complete flag. On success it also saves the
     * user name and user flag, and logs out if the country changed.
     */
    private inner class AddSaveTask : AsyncTask<String?, Void?, Boolean>() {
        private var emer_name1: String? = null
        private var emer_no1: String? = null
        private var dob: String? = null
        private var blood_type: String? = null
        private var username: String? = null
        private var subs_type: String? = null
        private var medical_aid_scheme: String? = null
        private var medical_aid_num: String? = null
        private var ins_company: String? = null
        private var emer_name: String? = null
        private var emer_no: String? = null
        private var edt_city: String? = null
        private var edt_address: String? = null
        private var edt_address1: String? = null
        private var radioflag: String? = null
        private var edt_country: String? = null
        private var edt_phone: String? = null
        private var edt_code: String? = null
        private var ZipCode: String? = null
        private var State: String? = null
        /**
         * The lists belong to one task instance. An AsyncTask can execute only once, so each save
         * starts from empty lists.
         */
        private var keys: ArrayList<String?>? = ArrayList()
        private var values: ArrayList<String?>? = ArrayList()
        private var mProgressHUD: ProgressHUD? = null
        private var make: String? = null
        private var model: String? = null
        private var reg_num: String? = null
        private var idNumber: String? = null
        private var colour: String? = null
        fun encrypt(strToEncrypt: String): String? {
            var res: String? = ""
            try {
                // The key is rebuilt from getSECRETKEY on every call.
                val key: Key = AesEncryption.generateKey(mAmberUtils.getSECRETKEY())
                val cipher = Cipher.getInstance(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("q{v\"qr}|{r"))
                cipher.init(Cipher.ENCRYPT_MODE, key)
                val encryptedByteValue = cipher
                    .doFinal(strToEncrypt.toByteArray(charset(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("qvv~~w`"))))
                // Arguments are line length 16, an empty separator and URL-safe mode. With no
                // separator the output stays on one line, and URL-safe mode uses '-' and '_' with
                // no '=' padding.
                val encryptedValue64 = Base64(16, byteArrayOf(), true)
                res = String(encryptedValue64.encode(encryptedByteValue))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // On any exception the stack trace is printed and an empty string is returned instead
            // of null.
            return res
        }

        override fun doInBackground(vararg p0: String?): Boolean {
            val argval = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")
            val argvval = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            try {
                // Each keys.add is followed by its values.add, so every value sits at the same
                // index as its key. Adding to one list without the other shifts every later pair.
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                // Kotlin string concatenation turns a null token into the text "null" after the
                // prefix, so a missing token is still sent as non-empty text.
                values!!.add(argvval + UserToken)
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                values!!.add(argvval + accessToken)
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
                values!!.add(argvval + vinNumber)
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpts"))
                values!!.add(edt_address)
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zptr"))
                values!!.add(edt_address1)
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpu{"))
                values!!.add(edt_city)
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uywu"))
                values!!.add(edt_country)
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpuz"))
                values!!.add(idNumber)
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz\u007f"))
                values!!.add(edt_phone)
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpuy"))
                values!!.add(edt_code)
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpux"))
                // The null check sends the bare prefix rather than the text "null" when no
                // location is known.
                if (str_lat != null) {
                    values!!.add(argvval + str_lat)
                } else {
                    values!!.add(argvval)
                }
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpu\u007f"))
                if (str_long != null) {
                    values!!.add(argvval + str_long)
                } else {
                    values!!.add(argvval)
                }
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zp{y"))
                values!!.add(ZipCode)
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zp{x"))
                values!!.add(State)
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpu~"))
                values!!.add(spinvalue)
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpu}"))
                values!!.add(radioflag)
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpu|"))
                values!!.add(emer_name)
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpus"))
                values!!.add(emer_no)
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u}{"))
                values!!.add(dob)
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vu}"))
                values!!.add(username)
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpur"))
                values!!.add(emer_name1)
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|{"))
                values!!.add(emer_no1)
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{tur"))
                values!!.add(ins_company)
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|z"))
                values!!.add(medical_aid_scheme)
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|y"))
                values!!.add(medical_aid_num)
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|x"))
                values!!.add(blood_type)
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|\u007f"))
                values!!.add(subs_type)
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|~"))
                values!!.add(make)
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|}"))
                values!!.add(model)
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq||"))
                values!!.add(reg_num)
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|s"))
                values!!.add(colour)
                // No first question id is sent while the first entry of the spinner is selected
                if (dropdown_qn_one!!.selectedItemPosition == 0) {

                } else {
                     // Positions 1 to 3 map to type1qn1_id to type1qn3_id. Any position above 3
                     // sends type1qn4_id.
                     if (dropdown_qn_one!!.selectedItemPosition == 1) {
                        keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|r"))
                        values!!.add(argvval + type1qn1_id)
                    } else if (dropdown_qn_one!!.selectedItemPosition == 2) {
                        keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|r"))
                        values!!.add(argvval + type1qn2_id)
                    } else if (dropdown_qn_one!!.selectedItemPosition == 3) {
                        keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|r"))
                        values!!.add(argvval + type1qn3_id)
                    } else {
                        keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|r"))
                        values!!.add(argvval + type1qn4_id)
                    }
                }
                // Unlike the first question, this has no position 0 guard. Position 0 and any
                // position above 3 both fall to the else branch and send type2qn4_id.
                if (dropdown_qn_two!!.selectedItemPosition == 1) {
                    keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq}{"))
                    values!!.add(argvval + type2qn1_id)
                } else if (dropdown_qn_two!!.selectedItemPosition == 2) {
                    keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq}{"))
                    values!!.add(argvval + type2qn2_id)
                } else if (dropdown_qn_two!!.selectedItemPosition == 3) {
                    keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq}{"))
                    values!!.add(argvval + type2qn3_id)
                } else {
                    keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq}{"))
                    values!!.add(argvval + type2qn4_id)
                }
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq}z"))
                values!!.add(edt_txt_first_ans!!.text.toString())
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq}y"))
                values!!.add(edt_txt_second_ans!!.text.toString())

                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                // When no language is stored, the stored-value fallback is argvval, so the value
                // sent is argvval twice.
                values!!.add(argvval + settings!!.getString(mAmberUtils.getLANGUAGE(), argvval))
                // activity!! throws if the fragment is detached before the background work reaches
                // this line. The catch then returns false.
                val pdh = PostDataHelper(keys, values, activity!!)
                val urlString: String = mAmberUtils.getCAR_UPDATEFLAG()
                val responseStr = pdh.postData(urlString.trim { it <= ' ' })
                if (responseStr != null) {
                    val `object` = JSONObject(responseStr)
                    // Success requires the reply field to equal argval exactly, case included. The
                    // same value is then stored as the profile-complete flag.
                    if (mAmberUtils.hasStringForKey(
                            `object`,
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")
                        ) == argval
                    ) {
                        val editor = settings!!.edit()
                        editor.putString(mAmberUtils.getHELPME_PROFILE_COMPLETEFLAG(), argval)
                        editor.commit()
                        return true
                    }
                }
                return false
            } catch (e: Exception) {
                return false
            }
        }

        /**
         * The HUD cannot be dismissed by the user (both flags false), so it stays until
         * onPostExecute.
         */
        protected override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(
                activity, resources.getString(R.string.str_title_Loading),
                false, false
            )
        }

        override fun onPostExecute(result: Boolean) {
            // mProgressHUD is set in onPreExecute, which always runs before this on the UI thread,
            // so the non-null assertion holds.
            if (mProgressHUD!!.isShowing) {
                mProgressHUD!!.dismiss()
            }
            if (result) {
                val editor = settings!!.edit()
                editor.putString(mAmberUtils.getUSERNAME(), username)
                // This is the same encoded literal as argval, so the flag written in
                // doInBackground is written again with the same value.
                editor.putString(
                    mAmberUtils.getHELPME_PROFILE_COMPLETEFLAG(),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                        "u\u007fw{"
                    )
                )
                editor.putBoolean(mAmberUtils.getUSERFLAG(), true)
                editor.commit()
                Toast.makeText(
                    activity!!,
                    resources.getString(R.string.tst_Successfully_Updated),
                    Toast.LENGTH_SHORT
                ).show()
                // The comparison below is case-sensitive. A stored name that differs from the
                // spinner text only in case still triggers a logout.
                val currentSignCode = settings!!.getString(
                    mAmberUtils.getSIGNUPCOUNTRYNAME(),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                )
                // A changed country logs the user out
                if (!currentSignCode.equals(dropdown_country!!.selectedItem.toString(), ignoreCase = false)) {
                    // A fresh task is created because an AsyncTask instance cannot be executed a
                    // second time.
                    val objLogout = GetLogoutTask()
                    objLogout.execute()
                }
            } else {
                // A failed save stores a different encoded literal, so the flag tells a completed
                // profile from a failed attempt.
                val editor = settings!!.edit()
                editor.putString(
                    mAmberUtils.getHELPME_PROFILE_COMPLETEFLAG(),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                        "uyr\u007f"
                    )
                )
                editor.commit()
            }
        }
    }

    companion object {
        const val IMAGE_FILE_NAME = "billImage.jpg"
    }
}
