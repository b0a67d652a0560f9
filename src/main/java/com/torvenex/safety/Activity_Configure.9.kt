package com.torvenex.safety

import android.app.Activity
import android.content.SharedPreferences
import android.os.AsyncTask
import com.renrafen.utils.PostDataHelper
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import org.json.JSONObject

class Activity_Configure : Activity() {

    private var settings: SharedPreferences? = null
    private lateinit var AccessToken: String
    private lateinit var UserToken: String
    private lateinit var VinNumber: String

    private inner class SaveTask : AsyncTask<String, Void, Boolean>() {
        /**
         * keys and values are parallel lists; each key pairs with the value at the same index.
         */
        private var keys = ArrayList<String>()
        private var values = ArrayList<String>()
        private var type: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        private var flag: String = type
        override fun doInBackground(vararg params: String): Boolean {
            // params must hold at least three entries: target, type and value. Fewer throws before
            // any try block.
            type = params[1]
            flag = params[2]
            val defaultValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

            // The token fields are lateinit; reading one before it is set throws here, and the
            // task returns false without posting.
            try {
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                values.add(UserToken)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                values.add(AccessToken)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
                values.add(VinNumber)
            } catch (e: Exception) {
                return false
            }
            val typeKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u{~")
            // Assigned inside the try; any exception there returns, so it is always set before the
            // next block reads it.
            val includesSpeedLimit: Boolean
            try {
                // Identity comparisons, not equality checks
                if (type === "CollisionAlert") {
                    keys.add(typeKey)
                    values.add(params[2])
                }
                if (type === q4etlbsnckoasn710k7l69ii7n
                        .ic901dmpd6mavaekekqhjnmqm7("}xv~|"))
                {
                    keys.add(typeKey)
                    values.add(params[2])
                }
                if (type === q4etlbsnckoasn710k7l69ii7n
                        .ic901dmpd6mavaekekqhjnmqm7("}xv~}"))
                {
                    keys.add(typeKey)
                    values.add(params[2])
                }
                includesSpeedLimit =
                    type == q4etlbsnckoasn710k7l69ii7n
                        .ic901dmpd6mavaekekqhjnmqm7("}xsy}")
            } catch (e: Exception) {
                return false
            }

            try {
                if (includesSpeedLimit) {
                    keys.add(params[1]) // key
                    values.add(params[2])
                    keys.add(
                        q4etlbsnckoasn710k7l69ii7n
                            .ic901dmpd6mavaekekqhjnmqm7("uyz\u007f"))
                    // String concatenation keeps this a String even if getString returns null.
                    values.add(defaultValue + settings!!.getString(mAmberUtils.SHRD_OVRSPDLMT, defaultValue))
                } else if (type == q4etlbsnckoasn710k7l69ii7n
                        .ic901dmpd6mavaekekqhjnmqm7(
                            "uyt{"
                        )
                )
                {
                    keys.add(typeKey)
                    values.add(params[2])
                } else {
                    keys.add(params[1]) // key
                    values.add(params[2])
                }
                // Language is appended last, for every type.
                keys.add(q4etlbsnckoasn710k7l69ii7n
                        .ic901dmpd6mavaekekqhjnmqm7("urrx"))
                values.add(defaultValue + settings!!.getString(mAmberUtils.LANGUAGE, defaultValue))

                // Post the values
                val mPost = PostDataHelper(keys, values, applicationContext)

                val resultString = mPost.postData(params[0])

                // A null response gives false; unparsable JSON throws and is caught, also giving
                // false.
                if (resultString != null) {
                    val data = JSONObject(resultString)
                    val resultKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")
                    val expectedValue =
                        q4etlbsnckoasn710k7l69ii7n
                            .ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")
                    // True only when the response holds the expected value under the result key.
                    return mAmberUtils.hasStringForKey(data, resultKey) == expectedValue
                }
            } catch (e: Exception) {
            }
            // Every exception from posting or parsing ends here as false.
            return false
        }

    }
}
