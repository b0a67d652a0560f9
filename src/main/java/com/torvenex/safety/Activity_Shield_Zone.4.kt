package com.torvenex.safety

import android.app.Activity
import android.os.AsyncTask
import com.renrafen.utils.PostDataHelper
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import org.json.JSONArray
import org.json.JSONObject

class Activity_Shield_Zone : Activity() {

    private var UserToken: String? = null
    private var AccessToken: String? = null
    val mAmberUtils: AmberUtils = AmberUtils()

    private var ServerCurrentTime: String? = null
    private val incidentlist: ArrayList<HashMap<String, String>> = ArrayList()


    // Fetches the shield zone list from the server and fills incidentlist.
    inner class IncidentList : AsyncTask<String, Void, Boolean>() {

        private var keys = ArrayList<String>()
        private var values = ArrayList<String>()
        private var list_count: String? = null
        private var ActiveZoneCount: String? = null
        private var InActiveZoneCount: String? = null
        private var OnEnableFlag: String? = null

        override fun doInBackground(vararg string: String): Boolean {

            // Keys are decoded at run time and named by their position in each entry map.
            val ninthFieldKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs}s")
            val eighthFieldKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wuy")
            val secondNestedKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~y")
            val firstNestedKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~x")
            val seventhFieldKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv|z")
            val sixthFieldKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xpu~")
            val fifthFieldKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007fz")
            val fourthFieldKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{\u007f{")
            val thirdFieldKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|t{")
            val secondFieldKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs~{")
            val firstFieldKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qu~")
            val nestedObjectKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fz")
            val enableFlagKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{rt{")
            val accessTokenKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y")
            val userTokenKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~")
            val valuePrefix = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

            // Clearing before the request means a null response or an error leaves no stale
            // entries.
            incidentlist.clear()
            try {
                keys.add(userTokenKey)
                // Each value is prefixed with valuePrefix, and a null token is appended as the
                // text "null".
                values.add(valuePrefix + UserToken)
                keys.add(accessTokenKey)
                values.add(valuePrefix + AccessToken)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                // When no language is saved, the default is valuePrefix, so the prefix is sent
                // twice.
                values.add(valuePrefix + settings!!.getString(mAmberUtils.LANGUAGE, valuePrefix))

                val userFunction = PostDataHelper(keys, values, applicationContext)
                // trim with it <= ' ' strips spaces and control characters from both ends of the
                // URL.
                val json = userFunction.postData(mAmberUtils.SHIELDZONEGETLIST.trim { it <= ' ' })

                if (json != null) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), json)
                    val json_obj = JSONObject(json)

                    // The list is cleared again just before the refill, so it holds only this
                    // response's entries.
                    incidentlist.clear()
                    // Only a status field matching the expected value, ignoring case, fills the
                    // list and returns true; any other status returns false with the list empty.
                    if (mAmberUtils.hasStringForKey(json_obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase = true)) {
                        // The counts and the flag are kept as the strings the server sent and are
                        // not parsed to numbers.
                        list_count = mAmberUtils.hasStringForKey(json_obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vu~"))

                        ActiveZoneCount = mAmberUtils.hasStringForKey(json_obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyw~"))
                        InActiveZoneCount = mAmberUtils.hasStringForKey(json_obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv|y"))
                        OnEnableFlag = mAmberUtils.hasStringForKey(json_obj, enableFlagKey)

                        var json_array_list: JSONArray?
                        json_array_list = mAmberUtils.hasArrayForKey(json_obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{zu{"))

                        ServerCurrentTime = mAmberUtils.hasStringForKey(json_obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wyr"))
                        // A missing array still counts as success and leaves the list empty.
                        if (json_array_list != null) {
                            // The list size logged here is always zero, because the list was just
                            // cleared.
                            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv|x"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv|\u007f") + incidentlist.size + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xv|~") + json_array_list.length())
                            for (i in 0 until json_array_list.length()) {
                                val map = HashMap<String, String>()
                                val e = json_array_list.getJSONObject(i)
                                map[firstFieldKey] = mAmberUtils.hasStringForKey(e, firstFieldKey)
                                map[accessTokenKey] = mAmberUtils.hasStringForKey(e, accessTokenKey)
                                map[secondFieldKey] = mAmberUtils.hasStringForKey(e, secondFieldKey)
                                map[thirdFieldKey] = mAmberUtils.hasStringForKey(e, thirdFieldKey)
                                map[fourthFieldKey] = mAmberUtils.hasStringForKey(e, fourthFieldKey)
                                map[fifthFieldKey] = mAmberUtils.hasStringForKey(e, fifthFieldKey)
                                map[sixthFieldKey] = mAmberUtils.hasStringForKey(e, sixthFieldKey)
                                map[enableFlagKey] = mAmberUtils.hasStringForKey(e, enableFlagKey)
                                map[seventhFieldKey] = mAmberUtils.hasStringForKey(e, seventhFieldKey)
                                map[nestedObjectKey] = mAmberUtils.hasStringForKey(e, nestedObjectKey)

                                // The nested object's two fields are copied flat into the same
                                // entry map next to the entry's own fields.
                                val nestedJsonObj: JSONObject = mAmberUtils.hasJsonForKey(e,
                                    nestedObjectKey)
                                map[firstNestedKey] = mAmberUtils.hasStringForKey(nestedJsonObj,
                                    firstNestedKey)
                                map[secondNestedKey] = mAmberUtils.hasStringForKey(nestedJsonObj,
                                    secondNestedKey)
                                map[eighthFieldKey] = mAmberUtils.hasStringForKey(e, eighthFieldKey)
                                map[ninthFieldKey] = mAmberUtils.hasStringForKey(e, ninthFieldKey)

                                // The key used for the user token in the request also names a
                                // field in each entry.
                                map[userTokenKey] = mAmberUtils.hasStringForKey(e, userTokenKey)
                                incidentlist.add(map)
                            }
                        }

                        return true
                    } else {
                        return false
                    }
                }
            } catch (e: Exception) {
                // Any exception, including a JSON parse error or a missing nested object, returns
                // false, and incidentlist may then hold the entries added before the failure.
                return false
            }

            // A null response from postData returns false.
            return false
        }

    }

}
