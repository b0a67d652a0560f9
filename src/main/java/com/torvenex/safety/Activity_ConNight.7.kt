package com.torvenex.safety

import android.app.Activity
import android.content.SharedPreferences
import android.os.AsyncTask
import com.renrafen.utils.PostDataHelper
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import org.json.JSONObject

class Activity_ConNight : Activity() {

    private lateinit var UserToken: String
    private lateinit var AccessToken: String
    private lateinit var VinNumber: String
    var settings: SharedPreferences? = null
    private var Hours: String? = null
    var RESET_FLAG = false


    internal inner class FatigueTimeTask : AsyncTask<String, Void, Boolean>() {

        internal lateinit var error: String
        internal lateinit var responsevalue: String
        internal var passworddnt: String? = null
        internal lateinit var Hours: String
        /**
         * keys and values are parallel lists: every key add is followed by exactly one value add,
         * so an entry at index i pairs with the value at index i. They must be assigned before
         * execute runs, or the first add throws and the task returns false.
         */
        internal lateinit var keys: ArrayList<String>
        internal lateinit var values: ArrayList<String>

        /**
         * Expected params: [0] the mode key being changed, [1] its new value, [2] start, [3] end,
         * [4] an extra value, and [5] only when [0] matches rcr_mode. Too few params throws inside
         * a try and yields false.
         */
        override fun doInBackground(vararg params: String): Boolean? {
            val key_end = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007fz")
            val key_start = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f{")
            val key_user_token = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~")
            val key_access_token = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y")
            val key_vin = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu")
            val key_timenight = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xquz")
            val key_extra = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u{\u007f")
            val defaultValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            val markerValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|")
            val fallbackValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}")
            val okValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")

            // Each block returns false on any exception, so a partial key list is never posted.
            try {
                keys.add(key_user_token)
                values.add(UserToken)
                keys.add(key_access_token)
                values.add(AccessToken)
                keys.add(key_vin)
                values.add(VinNumber)
                keys.add(key_start)
                values.add(params[2])
                keys.add(key_end)
                values.add(params[3])
                keys.add(key_timenight)
                values.add(defaultValue)
            } catch (e: Exception) {
                return false
            }

            val rcr_unlock = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyqu")
            val rcr_locktype = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyvx")
            val night_mode = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyvz")
            val rcr_mode = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyvy")

            try {
                // flag_all is a shared static, so every instance of this task sees the same
                // setting.
                if (Activity_ConNight.flag_all) {
                    keys.add(key_start)
                    values.add(params[2])
                    keys.add(key_end)
                    values.add(params[3])
                    keys.add(rcr_unlock)
                    values.add(markerValue)
                    if (params[0].equals(night_mode, ignoreCase = true)) {
                        // The two modes not being changed are filled from stored preferences. The
                        // one in params[0] is appended last, with the caller's value.
                        if (params[1] == markerValue) {
                            keys.add(rcr_locktype)
                            values.add(markerValue)
                            keys.add(rcr_mode)
                            values.add(markerValue)
                        } else {
                            keys.add(rcr_locktype)
                            // settings must be non-null here. Otherwise the !! throws and the task
                            // returns false.
                            values.add(defaultValue + settings!!.getString(mAmberUtils.shield_SentryModeType, fallbackValue))
                            keys.add(rcr_mode)
                            values.add(defaultValue + settings!!.getString(mAmberUtils.shield_LockModeType, fallbackValue))
                        }
                        keys.add(key_extra)
                        values.add(params[4])
                    } else if (params[0].equals(rcr_mode, ignoreCase = true)) {
                        if (params[1] == markerValue) {
                            keys.add(rcr_locktype)
                            values.add(markerValue)
                            keys.add(night_mode)
                            values.add(defaultValue + settings!!.getString(mAmberUtils.shield_NightModeType, fallbackValue))
                        } else {
                            keys.add(rcr_locktype)
                            values.add(defaultValue + settings!!.getString(mAmberUtils.shield_SentryModeType, fallbackValue))
                            keys.add(night_mode)
                            values.add(defaultValue + settings!!.getString(mAmberUtils.shield_NightModeType, fallbackValue))
                        }
                        keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyv\u007f"))
                        values.add(params[4])
                        // This assigns the task's own Hours, which shadows the activity's Hours
                        // field.
                        Hours = params[4]
                        keys.add(key_extra)
                        values.add(params[5])
                    } else {
                        if (params[1] == markerValue) {
                            keys.add(rcr_mode)
                            values.add(defaultValue + settings!!.getString(mAmberUtils.shield_LockModeType, fallbackValue))

                            keys.add(night_mode)
                            values.add(defaultValue + settings!!.getString(mAmberUtils.shield_NightModeType, fallbackValue))
                        } else {
                            keys.add(rcr_mode)
                            values.add(defaultValue + settings!!.getString(mAmberUtils.shield_LockModeType, fallbackValue))

                            keys.add(night_mode)
                            values.add(defaultValue + settings!!.getString(mAmberUtils.shield_NightModeType, fallbackValue))
                        }
                    }
                    // Appended after the other mode entries, so the requested mode's key and value
                    // come last in this group.
                    keys.add(params[0])
                    values.add(params[1])
                } else {
                    keys.add(key_start)
                    values.add(defaultValue)
                    keys.add(key_end)
                    values.add(defaultValue)
                    keys.add(rcr_unlock)
                    values.add(fallbackValue)
                    keys.add(rcr_mode)
                    values.add(fallbackValue)
                    keys.add(night_mode)
                    values.add(fallbackValue)
                    keys.add(rcr_locktype)
                    values.add(fallbackValue)
                }
            } catch (e: Exception) {
                return false
            }

            try {
                // The extra reset entry is added only while RESET_FLAG is set on the activity.
                if (RESET_FLAG) {
                    keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yqx|"))
                    values.add(okValue)
                }
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyv~"))
                values.add(params[0])
            } catch (e: Exception) {
                return false
            }

            try {
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                values.add(defaultValue + settings!!.getString(mAmberUtils.LANGUAGE, defaultValue))

                val postDataHelper = PostDataHelper(keys, values, applicationContext)
                var data: String? = mAmberUtils.NIGHTMODE
                // trim with it <= ' ' strips spaces and control characters from both ends of the
                // endpoint string.
                data = data!!.trim { it <= ' ' }

                val response = postDataHelper.postData(data)
                // A null response skips parsing and reaches the final return false.
                if (response != null) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), response)
                    val jsonObject = JSONObject(response)
                    val res = mAmberUtils.hasStringForKey(jsonObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))

                    // responsevalue is set only on success and error only on a non-matching
                    // result. Callers must read the one that matches the returned Boolean.
                    if (res == okValue) {
                        responsevalue = mAmberUtils.hasArrayForKey(jsonObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u~{u")).toString()
                        return true
                    } else {
                        error = jsonObject.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{vx"))
                        return false
                    }
                }
            } catch (e: Exception) {
            }

            // This is reached on a null response or on any exception from posting or JSON parsing.
            return false
        }


    }

    companion object {
        @JvmField
        var flag_all = false
    }
}
