package com.torvenex.safety

import android.app.Activity
import android.content.SharedPreferences
import android.os.AsyncTask
import com.renrafen.utils.PostDataHelper
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import org.json.JSONObject

class Activity_Configure : Activity() {
    private var settings: SharedPreferences? = null
    private var AccessToken: String? = null
    private var UserToken: String? = null
    private var VinNumber: String? = null

    private var NightMode: String? = null

    /**
     * Loads the device configuration from the server and stores it in the activity and the shared preferences.
     */
    private inner class ConfigureTask : AsyncTask<String, Void, Boolean>() {

        /**
         * These two lists are parallel and matched by index, so each name must be added together
         * with its value. An AsyncTask instance runs only once, so the lists start empty on every
         * run and are never cleared.
         */
        private val strParameterNames = ArrayList<String>()
        private val strParameterValues = ArrayList<String?>()

        /**
         * Any exception here, including a missing key on one of the getString calls below, ends
         * the task with false. The fields assigned before the failing call keep their new values,
         * but no preference edit is saved.
         */
        override fun doInBackground(vararg params: String): Boolean? {
            // STanguage is both the language prefix and the radius value that gets replaced below,
            // so changing it affects both.
            val STanguage = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

            val radiuskey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyt\u007f")
            val overspeedkey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xsy}")
            val geoFencekey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{~y")
            val idleTimekey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyty")
            val vibrationkey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uytz")
            val notificationkey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyt{")
            val collisionAlertkey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xq|{")
            val harshCorneringAlertkey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv~|")
            val accelerationAlertkey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv~}")
            val collisionEnableFlagkey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv~~")
            val harshCorneringEnableFlagkey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv~\u007f")
            val accelerationEnableFlagkey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv~x")
            val doorNotificationkey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uy{y")
            val fatigueTimekey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpus")
            val devicePhoneNumberReqFlagkey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xp{~")

            try {
                var status = false

                strParameterNames.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                strParameterValues.add(AccessToken)

                strParameterNames.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
                strParameterValues.add(VinNumber)

                strParameterNames.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                strParameterValues.add(UserToken)

                strParameterNames.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                // The stored language is sent with STanguage in front of it. If no language is
                // saved, the default is STanguage itself, so the prefix appears twice.
                strParameterValues.add(STanguage + settings!!.getString(mAmberUtils.lANGUAGE, STanguage))

                val postDataHelper = PostDataHelper(strParameterNames, strParameterValues, applicationContext)
                // The trim removes leading and trailing spaces and control characters (anything at
                // or below ' ') from the endpoint before posting.
                val strParamet = postDataHelper.postData(mAmberUtils.cONFIGURE_SETTING.trim { it <= ' ' })

                // A null response skips parsing, so the task returns false.
                if (strParamet != null) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv~s") + strParamet)

                    val jObject = JSONObject(strParamet)
                    val strResultStamBy = mAmberUtils.hasStringForKey(jObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))
                    // Only a status matching this value, ignoring case, applies the settings. Any
                    // other status returns false and changes nothing.
                    if (strResultStamBy.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase = true)) {

                        val jResultArray = mAmberUtils.hasJsonForKey(jObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xp{x"))
                        if (jResultArray != null) {

                            // getString fails on an absent key, while the preference writes below
                            // mostly go through hasStringForKey. A key missing from this block
                            // aborts the whole update.
                            overSpeedStatus = jResultArray.getString(overspeedkey)
                            geoFenceStatus = jResultArray.getString(geoFencekey)
                            idleTimeStatus = jResultArray.getString(idleTimekey)
                            vibrationStatus = jResultArray.getString(vibrationkey)
                            emergencyNotifyStatus = jResultArray.getString(notificationkey)
                            collisionAlert = jResultArray.getString(collisionAlertkey)
                            harshCorneringAlert = jResultArray.getString(harshCorneringAlertkey)
                            accelerationAlert = jResultArray.getString(accelerationAlertkey)
                            collisionEnableFlag = jResultArray.getString(collisionEnableFlagkey)
                            harshCorneringEnableFlag = jResultArray.getString(harshCorneringEnableFlagkey)
                            accelerationEnableFlag = jResultArray.getString(accelerationEnableFlagkey)
                            doorNotificationStatus = jResultArray.getString(doorNotificationkey)

                            // NightMode is kept only in this activity and is not written to
                            // preferences.
                            NightMode = jResultArray.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyqu"))

                            fatigueTimeStatus = jResultArray.getString(fatigueTimekey)
                            devicePhoneNumberReqFlag = jResultArray.getString(devicePhoneNumberReqFlagkey)

                            val editer = settings!!.edit()
                            // The hasJsonForKey result may be null, as the check above shows. A
                            // null here is stored as the text "null".
                            editer.putString(mAmberUtils.sHRD_GFCORD, mAmberUtils.hasJsonForKey(jResultArray, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyt}")).toString())
                            // A radius equal to the language prefix is replaced by a fixed value
                            if (mAmberUtils.hasStringForKey(jResultArray, radiuskey).equals(STanguage, ignoreCase = true)) {
                                editer.putString(mAmberUtils.sHRD_GFRADIUS, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"))
                            } else {
                                editer.putString(mAmberUtils.sHRD_GFRADIUS, mAmberUtils.hasStringForKey(jResultArray, radiuskey))
                            }
                            editer.putString(mAmberUtils.sHRD_DOORSTATUS, mAmberUtils.hasStringForKey(jResultArray, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uy{y")))
                            editer.putString(mAmberUtils.sHRD_DOOROPTION, mAmberUtils.hasStringForKey(jResultArray, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uy{z")))

                            editer.putString(mAmberUtils.sHRD_GFLOCATION, mAmberUtils.hasStringForKey(jResultArray, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yq|r")))
                            editer.putString(mAmberUtils.sHRD_FTQUETIME, mAmberUtils.hasStringForKey(jResultArray, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyz~")))
                            editer.putString(mAmberUtils.sHRD_IDLETIME, mAmberUtils.hasStringForKey(jResultArray, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uytx")))
                            // The same idle status is read twice, once into idleTimeStatus above
                            // and once here into preferences.
                            editer.putString(mAmberUtils.sHRD_IDLETIMESTATUS, mAmberUtils.hasStringForKey(jResultArray, idleTimekey))

                            editer.putString(mAmberUtils.sHRD_NOTIFYSTATUS, mAmberUtils.hasStringForKey(jResultArray, notificationkey))
                            editer.putString(mAmberUtils.sHRD_COLLISONSTATUS, mAmberUtils.hasStringForKey(jResultArray, collisionAlertkey))
                            editer.putString(mAmberUtils.sHRD_HARSHSTATUS, mAmberUtils.hasStringForKey(jResultArray, harshCorneringAlertkey))
                            editer.putString(mAmberUtils.sHRD_ACCELSTATUS, mAmberUtils.hasStringForKey(jResultArray, accelerationAlertkey))
                            editer.putString(mAmberUtils.sHRD_COLLISONSTATUSFLAG, mAmberUtils.hasStringForKey(jResultArray, collisionEnableFlagkey))
                            editer.putString(mAmberUtils.sHRD_HARSHSTATUS, mAmberUtils.hasStringForKey(jResultArray, harshCorneringEnableFlagkey))
                            editer.putString(mAmberUtils.sHRD_ACCELSTATUSFLAG, mAmberUtils.hasStringForKey(jResultArray, accelerationEnableFlagkey))
                            editer.putString(mAmberUtils.sHRD_VIBRATIONSTATUS, mAmberUtils.hasStringForKey(jResultArray, vibrationkey))

                            editer.putString(mAmberUtils.sHRD_OVRSPDLMT, mAmberUtils.hasStringForKey(jResultArray, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyz\u007f")))
                            editer.putString(mAmberUtils.sHRD_EMRGNYCNT, mAmberUtils.hasArrayForKey(jResultArray, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyzx")).toString())
                            editer.putString(mAmberUtils.sHRD_RECORYCNT, mAmberUtils.hasArrayForKey(jResultArray, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyz{")).toString())

                            // These reads also use getString, so a missing phone or time key
                            // throws before commit and discards every edit made so far.
                            editer.putString(mAmberUtils.sHRD_DEVICEPHONE, jResultArray.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyzt")))
                            editer.putString(mAmberUtils.sHRD_DEVICEPHONEFLAG, jResultArray.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xp{~")))

                            editer.putString(mAmberUtils.sHRD_GEOSTARTTIME, jResultArray.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uy{|")))
                            editer.putString(mAmberUtils.sHRD_GEOENDTIME, jResultArray.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uy{}")))

                            editer.putString(mAmberUtils.sHRD_NOTIFYSTARTTIME, jResultArray.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uytt")))
                            editer.putString(mAmberUtils.sHRD_NOTIFYENDTIME, jResultArray.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uytu")))
                            // All puts above reach storage only here. commit() writes
                            // synchronously, which is acceptable because doInBackground runs off
                            // the main thread.
                            editer.commit()
                            status = true
                        } else {
                            status = false
                        }
                    } else {
                        status = false
                    }
                }
                // status only becomes true after the preferences are committed.
                return status
            } catch (e: Exception) {
                return false
            }

        }
    }
}
