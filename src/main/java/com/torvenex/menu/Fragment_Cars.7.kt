package com.torvenex.menu

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.AsyncTask
import android.view.View
import androidx.fragment.app.Fragment
import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.StringDecryptor
import org.json.JSONObject

class Fragment_Cars : Fragment(), View.OnClickListener {
    private var settings: SharedPreferences? = null
    private var mProgressHUD: ProgressHUD? = null
    private var AccessToken: String? = null
    private var UserToken: String? = null
    private var VinNumber: String? = null
    val mAmberUtils = AmberUtils()

    // Loads the car details, stores them in the settings and updates the subscription banner.
    internal inner class HighlightsTask : AsyncTask<String, Void, Boolean>() {
        internal var response: String? = null

        override fun onPreExecute() {
            mProgressHUD = ProgressHUD
                    .show(activity!!, resources.getString(R.string.str_Loading_dot), true, true)
            // Not cancelable, so the HUD stays up until onPostExecute dismisses it.
            mProgressHUD!!.setCancelable(false)
        }

        override fun doInBackground(vararg params: String): Boolean? {
            // The same value is the fallback for the stored language, the prefix added in front of
            // it, and the marker that onPostExecute compares the subscription flag against.
            val defaultValue = StringDecryptor.decrypt("}z{")
            try {

                val label = ArrayList<String>()
                val data = ArrayList<String?>()
                label.add(StringDecryptor.decrypt("us{y"))
                data.add(AccessToken)
                label.add(StringDecryptor.decrypt("urzu"))
                data.add(VinNumber)
                label.add(StringDecryptor.decrypt("usz~"))
                data.add(UserToken)
                label.add(StringDecryptor.decrypt("urrx"))
                // The language entry is defaultValue followed by the stored language, so with no
                // stored language the value sent is defaultValue twice.
                data.add(defaultValue + settings!!.getString(mAmberUtils.LANGUAGE, defaultValue))

                val postDataHelper = PostDataHelper(label, data, activity!!.applicationContext)
                val result = postDataHelper.postData(mAmberUtils.MENU_CAR.trim())

                // A null response falls through to return false and leaves the settings untouched.
                if (result != null) {
                    val root = JSONObject(result)
                    // Only a status equal to the expected value, ignoring case, is processed
                    // further; any other status returns false.
                    if (mAmberUtils.hasStringForKey(root, StringDecryptor.decrypt("uszt")).equals(StringDecryptor.decrypt("u\u007fw{"), ignoreCase = true)) {

                        val CarInfo = mAmberUtils.hasJsonForKey(root, StringDecryptor.decrypt("}{wt|"))
                        // The subscription fields are assigned before the CarInfo check, so they
                        // change even when the task then returns false.
                        subscriptionFlag = mAmberUtils.hasStringForKey(root, StringDecryptor.decrypt("}{w}y"))
                        subscriptionText = mAmberUtils.hasStringForKey(root, StringDecryptor.decrypt("}y{t{"))
                        subscriptionLink = mAmberUtils.hasStringForKey(root, StringDecryptor.decrypt("}zq~\u007f"))
                        dashSubscriptionText = mAmberUtils.hasStringForKey(root, StringDecryptor.decrypt("}yuzz"))
                        profileImage = mAmberUtils.hasStringForKey(root, StringDecryptor.decrypt("}{w|x"))
                        serverTz = mAmberUtils.hasStringForKey(root, StringDecryptor.decrypt("}{z}\u007f"))

                        if (CarInfo != null) {

                            // Every car field is written through one editor, and nothing is stored
                            // unless CarInfo is present.
                            val editor = settings!!.edit()
                            editor.putString(mAmberUtils.SP_CAR_NAME, mAmberUtils.hasStringForKey(CarInfo, StringDecryptor.decrypt("us{x")))
                            editor.putString(mAmberUtils.SP_CAR_COLOR, mAmberUtils.hasStringForKey(CarInfo, StringDecryptor.decrypt("uxp~")))
                            editor.putString(mAmberUtils.SP_CAR_IMAGE, mAmberUtils.hasStringForKey(CarInfo, StringDecryptor.decrypt("urr\u007f")))
                            editor.putString(mAmberUtils.SP_CAR_BRAND, mAmberUtils.hasStringForKey(CarInfo, StringDecryptor.decrypt("us{z")))
                            editor.putString(mAmberUtils.SP_CAR_MODEL, mAmberUtils.hasStringForKey(CarInfo, StringDecryptor.decrypt("us{{")))
                            editor.putString(mAmberUtils.SP_CAR_FUELTYPE, mAmberUtils.hasStringForKey(CarInfo, StringDecryptor.decrypt("us{u")))
                            editor.putString(mAmberUtils.SP_CAR_YEAR, mAmberUtils.hasStringForKey(CarInfo, StringDecryptor.decrypt("urr~")))
                            editor.putString(mAmberUtils.SP_CAR_VINNO, mAmberUtils.hasStringForKey(CarInfo, StringDecryptor.decrypt("}{z}}")))
                            editor.putString(mAmberUtils.SP_CAR_PLATENO, mAmberUtils.hasStringForKey(CarInfo, StringDecryptor.decrypt("us{t")))
                            editor.putString(mAmberUtils.SP_CAR_TRIM, mAmberUtils.hasStringForKey(CarInfo, StringDecryptor.decrypt("urzy")))
                            editor.putString(mAmberUtils.SP_CAR_BRANDIMAGE, mAmberUtils.hasStringForKey(CarInfo, StringDecryptor.decrypt("}{p\u007fz")))
                            editor.putString(mAmberUtils.SP_CAR_FUELLOGAMOUNT, mAmberUtils.hasStringForKey(CarInfo, StringDecryptor.decrypt("}{z}|")))
                            // Both log dates pass through getDate with the root-level value that
                            // is also read into serverTz.
                            editor.putString(mAmberUtils.SP_CAR_FUELLOGDATE, mAmberUtils.getDate(mAmberUtils.hasStringForKey(root, StringDecryptor.decrypt("}{z}\u007f")), mAmberUtils.hasStringForKey(CarInfo, StringDecryptor.decrypt("}{z}s"))))
                            editor.putString(mAmberUtils.SP_CAR_REPAIRLOGAMOUNT, mAmberUtils.hasStringForKey(CarInfo, StringDecryptor.decrypt("}{z}r")))
                            editor.putString(mAmberUtils.SP_CAR_REPAIRLOGDATE, mAmberUtils.getDate(mAmberUtils.hasStringForKey(root, StringDecryptor.decrypt("}{z}\u007f")), mAmberUtils.hasStringForKey(CarInfo, StringDecryptor.decrypt("}{z~{"))))
                            editor.putString(mAmberUtils.SP_CAR_MAKEID, mAmberUtils.hasStringForKey(CarInfo, StringDecryptor.decrypt("urv\u007f")))
                            editor.putString(mAmberUtils.SP_CAR_MODELID, mAmberUtils.hasStringForKey(CarInfo, StringDecryptor.decrypt("urv}")))
                            editor.putString(mAmberUtils.SP_CAR_MILEAGE, mAmberUtils.hasStringForKey(CarInfo, StringDecryptor.decrypt("}{q~}")))
                            editor.putString(mAmberUtils.SP_CAR_ODAMETER, mAmberUtils.hasStringForKey(CarInfo, StringDecryptor.decrypt("}{u}}")))
                            editor.putString(mAmberUtils.SP_CAR_SEATINGCAPACITY, mAmberUtils.hasStringForKey(CarInfo, StringDecryptor.decrypt("urr|")))
                            editor.putString(mAmberUtils.SP_CAR_VEHICLETYPE, mAmberUtils.hasStringForKey(CarInfo, StringDecryptor.decrypt("urr}")))
                            // The reminder array is stored as its JSON text, so readers must parse
                            // it back.
                            editor.putString(mAmberUtils.SP_CAR_REMINDER, mAmberUtils.hasArrayForKey(CarInfo, StringDecryptor.decrypt("}{z~z")).toString())
                            editor.putString(mAmberUtils.SP_CAR_FUELCOST, mAmberUtils.hasStringForKey(CarInfo, StringDecryptor.decrypt("}{z~y")))
                            editor.putString(mAmberUtils.FLEETTYPE, mAmberUtils.hasStringForKey(CarInfo, StringDecryptor.decrypt("uxru")))
                            editor.putString(mAmberUtils.FLEETMSG, mAmberUtils.hasStringForKey(CarInfo, StringDecryptor.decrypt("uxs|")))
                            // commit() writes synchronously, which is acceptable here because this
                            // runs off the main thread.
                            editor.commit()
                            return true
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception, including one thrown by the !! operators on activity or settings,
                // ends the task with false.
                return false
            }

            return false
        }

        override fun onPostExecute(result: Boolean?) {
            val defaultValue = StringDecryptor.decrypt("}z{")

            try {
                // The HUD is dismissed before the result is checked, so it closes on both success
                // and failure.
                if (mProgressHUD!!.isShowing) {
                    mProgressHUD!!.dismiss()
                }
                if (result!!) {

                    // A flag equal to defaultValue opens the empty-subscription dialog; a flag
                    // matching the success status hides the banner; any other flag shows it.
                    if (subscriptionFlag == defaultValue) {
                        mAmberUtils.emptysubscriptiondialog(settings!!, activity!!)
                    } else if (subscriptionFlag == StringDecryptor.decrypt("u\u007fw{")) {

                        whole.visibility = View.GONE
                        activity!!.getSharedPreferences(mAmberUtils.helpPreferenceName, 0)
                        setCarInfo()

                    } else {

                        whole.visibility = View.VISIBLE
                        tv_username.text = resources.getString(R.string.str_Hi) + StringDecryptor.decrypt("y{w") + settings!!.getString(mAmberUtils.USERNAME, defaultValue)
                        tv_desc.text = subscriptionText

                        // The profile image is loaded only when it is neither null nor
                        // defaultValue.
                        if (profileImage != null) {
                            if (profileImage != defaultValue) {
                                picasso
                                        .load(profileImage).into(img_profile)

                            }
                        }

                        // subscriptionLink is read when the view is clicked, not when the listener
                        // is set.
                        tv_subscribe.setOnClickListener {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(subscriptionLink)))
                        }
                        tv_cancel.setOnClickListener {
                            whole.visibility = View.GONE
                        }


                    }
                }
            } catch (e: Exception) {
            }


        }
    }
}
