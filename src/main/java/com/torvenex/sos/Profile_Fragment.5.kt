package com.torvenex.sos

import android.content.Context
import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import androidx.fragment.app.Fragment
import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import org.json.JSONObject

class Profile_Fragment : Fragment() {
    val mAmberUtils: AmberUtils by lazy {
        // Resolved on first use and kept afterwards; first use before the fragment is attached
        // throws on activity!!.
        AmberUtils(this.activity!!)
    }
    private var mProgressHUD: ProgressHUD? = null

    private var UserToken: String? = null
    private var settings: SharedPreferences? = null


    companion object {
        @Throws(IOException::class)
        fun copyStream(input: InputStream, output: OutputStream) {
            // Copies in chunks of at most 1024 bytes until read returns -1. A 2500-byte stream
            // takes at least three writes, for example 1024, 1024 and 452. Neither stream is
            // closed here, so the caller owns both.
            val buffer = ByteArray(1024)
            var bytesRead = input.read(buffer)
            while (bytesRead != -1) {
                output.write(buffer, 0, bytesRead)
                bytesRead = input.read(buffer)
            }
        }
    }

    fun getAlbumStorageDir(context: Context, albumName: String?): File {
        // albumName is a child of the app's external Pictures directory.
        val file = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), albumName)
        // The mkdirs results are ignored and the File is returned either way, so callers must not
        // assume the directory exists.
        if (!file.mkdirs() && !file.mkdirs()) {
        }
        return file
    }


    fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
    fun onProviderEnabled(provider: String?) {}
    fun onProviderDisabled(provider: String?) {}




    //************************************ ASYNCTASK OFF  GetSettingsTask CURRENT SETTINGS **************************************//
    inner class GetSettingsTask(var context: Context) : AsyncTask<String?, Void?, Boolean>() {

        /**
         * These start from the default and change only when the response holds a subscription
         * object.
         */
        private var subenddate = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        private var substartdate = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        private var mProgressHUD: ProgressHUD? = null
        override fun onPreExecute() {
            if (mProgressHUD != null) {
                mProgressHUD!!.dismiss()
            }
            // Shown on the UI thread before the request starts, then made non-cancelable so it
            // cannot be dismissed while the request is in flight.
            mProgressHUD = ProgressHUD.show(activity!!, resources.getString(R.string.str_Loading_dot), true, true)
            mProgressHUD!!.setCancelable(false)
        }

        override fun doInBackground(vararg strings: String?): Boolean {
            val LogTag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy")
            val DefaultValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

            var encryptedMessages: String? = null

            var postDataHelper: PostDataHelper? = null
            try {
                // tokens and message are parallel lists: each value pairs with the token at the
                // same index, so entries must be added in lockstep.
                val tokens = ArrayList<String>()
                val message = ArrayList<String>()

                tokens.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                message.add(DefaultValue + UserToken)

                tokens.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                // The language is read from preferences under the key from getLANGUAGE(), falling
                // back to DefaultValue. If settings was never assigned, this throws and the task
                // returns false.
                message.add(DefaultValue + settings!!.getString(mAmberUtils.getLANGUAGE(), DefaultValue))
                postDataHelper = PostDataHelper(tokens, message, activity!!)

                // Leading and trailing characters up to and including space are trimmed from the
                // endpoint. A null reply leads to false.
                encryptedMessages = postDataHelper.postData(mAmberUtils.getGETACCOUNTINFO().trim { it <= ' ' })
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), encryptedMessages)

                if (encryptedMessages != null) {
                    // Malformed JSON throws here and ends in the catch, so the task returns false.
                    val jsonObject = JSONObject(encryptedMessages)
                    val responseMessageCode = mAmberUtils.hasStringForKey(jsonObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))
                    // The response code is compared case-insensitively. Any other code returns
                    // false before preferences or profile fields are touched.
                    if (responseMessageCode.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase = true)) {

                        val result = mAmberUtils.hasJsonForKey(jsonObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zqtr"))

                        val subscription = mAmberUtils.hasJsonForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zqu{"))
                        if (subscription != null) {
                            // The stored end date is logged before and after the write so the two
                            // values can be compared.
                            mAmberUtils.Logcats(LogTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zquz") + settings!!.getString(mAmberUtils.getSUB_END_DATE(), DefaultValue))
                            subenddate = mAmberUtils.hasStringForKey(subscription, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zquy"))
                            substartdate = mAmberUtils.hasStringForKey(subscription, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zqux"))

                            // Subscription dates are persisted before any profile field is set. A
                            // later exception still returns false but leaves the new dates saved.
                            val editor = settings!!.edit()
                            editor.putString(mAmberUtils.getSUB_START_DATE(), substartdate)
                            editor.putString(mAmberUtils.getSUB_END_DATE(), subenddate)
                            // apply() writes to disk asynchronously but updates the in-memory map
                            // at once, so the read for the next log already sees the new end date.
                            editor.apply()
                            mAmberUtils.Logcats(LogTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zqu\u007f") + settings!!.getString(mAmberUtils.getSUB_END_DATE(), DefaultValue))
                        }


                        //*********START CURRENT SETTINGS*********************************///

                        setProfileImage(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w|x")))
                        // Every profile field is read from the same result object, one key per
                        // setter.
                        setIdType(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpu~")))
                        setIdNumber(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpuz")))
                        setTRN(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u||")))
                        setPhone(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz\u007f")))
                        setHomeLatitude(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpux")))
                        setHomeLongitude(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpu\u007f")))

                        ///Profile Info
                        setFullName(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vu}")))
                        setEmail(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszx")))
                        setAddress(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|t{")))
                        setAddress1(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpts")))
                        setAddress2(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zptr")))
                        setCity(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpu{")))
                        setCountry1(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uywu")))
                        setState(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zp{x")))
                        setZipCode(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zp{y")))

                        setPhoneCountryCode(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpuy")))
                        setEmergencyContactName(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpu|")))
                        setEmergencyContactNo(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpus")))
                        setDob(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u}{")))
                        setGender(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpu}")))

                        ///Medical Info
                        setBloodType(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|x")))
                        setEmergencyContactName2(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zqu~")))
                        setEmergencyContactPhone2(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zqu}")))
                        setInsuranceCompany(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{tur")))
                        setMedicalNumber(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|y")))
                        setMedicalScheme(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|z")))

                        ///Secure Question and Answer

                        setSecureQustion1(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|r")))
                        setSecureQustion2(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq}{")))
                        setSecureAnswer1(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq}z")))
                        setSecureAnswer2(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq}y")))

                        ///Vehicle Details
                        setSubscriptionType(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|\u007f")))

                        setVehicleMake(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|~")))
                        setVehicleModel(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|}")))
                        setVehicleColour(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|s")))
                        setRegistrationNumber(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq||")))

                        //*********END CURRENT SETTINGS*********************************///
                        return true
                    } else {
                        return false
                    }
                } else {
                    return false
                }
            } catch (e: Exception) {
            }
            // Reached only when something inside the try threw; every such failure is reported as
            // false.
            return false
        }

    }

}
