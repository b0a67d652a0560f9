package com.torvenex

import android.content.SharedPreferences
import android.os.AsyncTask
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import com.renrafen.utils.ForceUpdateChecker
import com.renrafen.utils.PostDataHelper
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import java.util.ArrayList
import java.util.HashMap
import org.json.JSONObject

class MainActivity : AppCompatActivity(), ForceUpdateChecker.OnUpdateNeededListener, TabSelectInterface , DrawerLayout.DrawerListener{

    private var HelpMeFlag: String? = null
    private var HelpMeLink: String? = null
    private var HelpSubScriptionLink: String? = null
    private var HelpSupportLink: String? = null
    private var JamHelpMeFlag: String? = null
    private lateinit var list: ListView
    private var search_boolean = false
    lateinit var settings: SharedPreferences
    lateinit var settings1: SharedPreferences
    private var page = 0
    private var LIST_LIMIT = 0
    val mAmberUtils: AmberUtils = AmberUtils()
    private val addnewcarlist = ArrayList<HashMap<String, String>>()

    /**
     * Runs on a background thread and reads page, LIST_LIMIT, search_boolean and settings from the
     * activity when it runs. It writes its results back into activity fields. The result is true
     * only when the response carries the expected status; any other outcome, including any
     * exception, gives false.
     */
    inner class AddNewCarTask : AsyncTask<String, Void, Boolean>() {
        private var total_devices_end = 0
        private var userToken: String? = null
        private var FullName: String? = null
        private var ConnectedCarsCount: String? = null
        private var ProfileImage: String? = null
        private var FaqLink: String? = null
        private var TotalCarsCount: String? = null

        override fun doInBackground(vararg params: String): Boolean? {
            // Every request and response key is resolved at runtime through this call, not kept as
            // a literal. A key must be passed to the same call to match what the server sends.
            val KEY_USERTOKEN = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~")
            val KEY_PAGE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vur")
            val KEY_Count = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}\u007f")
            val KEY_SEARCHKEY = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vus")
            val KEY_LANGUAGE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx")

            val KEY_TOTALCARSCOUNT = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vu~")
            val KEY_FULLNAME = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vu}")
            val KEY_REFERENCE_LAN = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            val KEY_REFERENCE_CARARRAY = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w|}")
            val KEY_REFERENCE_PUSHKEY = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y")
            val KEY_REFERENCE_DEVICE_TYPE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrz")
            val KEY_REFERENCE_IMG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{x")
            val KEY_REFERENCE_LABEL = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p\u007fz")
            val KEY_REFERENCE_CATEGORY = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uys\u007f")
            val KEY_REFERENCE_SUBSCRIPTION_FLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w}y")
            val KEY_REFERENCE_DEVICETYPE_FLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w}x")
            val KEY_REFERENCE_UNITSUPDATE_FLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w}s")

            val KEY_REFERENCE_TELESTATUS_FLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w}|")
            val KEY_REFERENCE_IDLFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w}~")
            val KEY_REFERENCE_LOWGSM_FLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w}}")
            val KEY_REFERENCE_PARKFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w}\u007f")

            val KEY_CONNECTEDCARSCOUNT = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w|z")
            val KEY_REFERENCE_TYPE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p}r")
            val KEY_PROFILEIMAGE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w|x")
            val KEY_FAQLINK = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w|y")
            val KEY_HELPSUPPORT_LINK = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w|\u007f")
            val KEY_HELPME_LINK = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyrx")
            val KEY_HELPME_FLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzpy")
            val KEY_JAMHELPME_FLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w|~")
            val KEY_REFERENCE_HELPSUBSCRIPTION_LINK = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uys}")
            val KEY_TOTAL_DEVICES = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w|r")

            // Every failure inside this block is caught and turned into false. That covers JSON
            // parsing, a non-numeric count, and the NullPointerException thrown below.
            try {
                val ali_postParametersList = ArrayList<String>()
                val ali_postDataList = ArrayList<String?>()
                // Names and values are kept in two parallel lists, so each name must be added
                // together with its value. The order sent is token, then the optional search key,
                // page, count and language.
                ali_postParametersList.add(KEY_USERTOKEN)
                ali_postDataList.add(userToken)
                if (search_boolean) {
                    ali_postParametersList.add(KEY_SEARCHKEY)
                    ali_postDataList.add(searchKey)
                }
                ali_postParametersList.add(KEY_PAGE)
                ali_postDataList.add(page.toString())
                ali_postParametersList.add(KEY_Count)
                ali_postDataList.add(LIST_LIMIT.toString())
                ali_postParametersList.add(KEY_LANGUAGE)
                // The value is KEY_REFERENCE_LAN followed by the stored language. If no language
                // is stored, the fallback is KEY_REFERENCE_LAN again, so the prefix appears twice.
                ali_postDataList.add(KEY_REFERENCE_LAN + if (settings != null) settings.getString(mAmberUtils.getLANGUAGE(), KEY_REFERENCE_LAN) else null)
                val mPostHelper = PostDataHelper(ali_postParametersList, ali_postDataList, applicationContext)
                val ali_myDeviceFamilyUrl1 = mAmberUtils.getADD_SWITCH_CARSCATEGORY()
                val response = mPostHelper.postData(ali_myDeviceFamilyUrl1.trim())
                // The whole response body is written to the log.
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w|{") + response)

                // A null response skips parsing and ends at the final return false.
                if (response != null) {
                    val ali_jsonDeviceDetailsResultObj = JSONObject(response)
                    val ali_jsonDeviceValue = mAmberUtils.hasStringForKey(ali_jsonDeviceDetailsResultObj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))
                    // The status is compared without regard to case. Any other status returns
                    // false and leaves the lists and preferences untouched.
                    if (ali_jsonDeviceValue.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase = true)) {
                        FullName = mAmberUtils.hasStringForKey(ali_jsonDeviceDetailsResultObj, KEY_FULLNAME)
                        ConnectedCarsCount = mAmberUtils.hasStringForKey(ali_jsonDeviceDetailsResultObj, KEY_CONNECTEDCARSCOUNT)
                        TotalCarsCount = mAmberUtils.hasStringForKey(ali_jsonDeviceDetailsResultObj, KEY_TOTALCARSCOUNT)
                        FaqLink = mAmberUtils.hasStringForKey(ali_jsonDeviceDetailsResultObj, KEY_FAQLINK)
                        ProfileImage = mAmberUtils.hasStringForKey(ali_jsonDeviceDetailsResultObj, KEY_PROFILEIMAGE)

                        HelpSupportLink = mAmberUtils.hasStringForKey(ali_jsonDeviceDetailsResultObj, KEY_HELPSUPPORT_LINK)
                        HelpMeLink = mAmberUtils.hasStringForKey(ali_jsonDeviceDetailsResultObj, KEY_HELPME_LINK)
                        HelpSubScriptionLink = mAmberUtils.hasStringForKey(ali_jsonDeviceDetailsResultObj, KEY_REFERENCE_HELPSUBSCRIPTION_LINK)
                        HelpMeFlag = mAmberUtils.hasStringForKey(ali_jsonDeviceDetailsResultObj, KEY_HELPME_FLAG)
                        JamHelpMeFlag = mAmberUtils.hasStringForKey(ali_jsonDeviceDetailsResultObj, KEY_JAMHELPME_FLAG)
                        // This overwrites the value assigned on the line above. The fixed value,
                        // not the response value, is what gets stored under getJAMHELPME_FLAG().
                        this@MainActivity.JamHelpMeFlag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")
                        val ali_jsonDeviceArray = mAmberUtils.hasArrayForKey(ali_jsonDeviceDetailsResultObj, KEY_REFERENCE_CARARRAY)
                        // All preference writes share one editor. commit() writes synchronously,
                        // which runs here off the main thread.
                        val settingsEditor = if (settings != null) settings.edit() else null
                        if (settingsEditor != null)
                        {
                            settingsEditor.putString(mAmberUtils.getFLEETTYPE(), mAmberUtils.hasStringForKey(ali_jsonDeviceDetailsResultObj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uxru")))
                        }
                        if (settingsEditor != null) {
                            settingsEditor.putString(mAmberUtils.getFLEETMSG(), mAmberUtils.hasStringForKey(ali_jsonDeviceDetailsResultObj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uxs|")))
                        }

                        if (settingsEditor != null) {
                            settingsEditor.putString(mAmberUtils.getSIGNUPHELPMENAME(), mAmberUtils.hasStringForKey(ali_jsonDeviceDetailsResultObj, KEY_FULLNAME))
                            settingsEditor.putString(mAmberUtils.getSIGNUPHELPMEPHONE(), mAmberUtils.hasStringForKey(ali_jsonDeviceDetailsResultObj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w||")))
                            settingsEditor.putString(mAmberUtils.getSIGNUPCOUNTRYNAME(), mAmberUtils.hasStringForKey(ali_jsonDeviceDetailsResultObj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uywu")))
                            settingsEditor.putString(mAmberUtils.getSIGNUPHELPMEEMAIL(), mAmberUtils.hasStringForKey(ali_jsonDeviceDetailsResultObj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w|s")))
                            settingsEditor.putString(mAmberUtils.getHELPME_LINK(), HelpMeLink)
                            settingsEditor.putString(mAmberUtils.getHELPME_FLAG(), HelpMeFlag)
                            settingsEditor.putString(mAmberUtils.getJAMHELPME_FLAG(), JamHelpMeFlag)
                            settingsEditor.putString(mAmberUtils.getHELPME_SUBSCRIPTION_LINK(), HelpSubScriptionLink)
                            settingsEditor.commit()
                        }
                        else { throw NullPointerException() }

                        // Runs only after the preferences are committed, so a failure in the
                        // preference step keeps the previous list.
                        addnewcarlist.clear()


                        // Both counts must parse as integers. A missing or non-numeric value makes
                        // the task return false, but the preferences are already committed by
                        // then.
                        total_devices = Integer.parseInt(mAmberUtils.hasStringForKey(ali_jsonDeviceDetailsResultObj, KEY_TOTALCARSCOUNT))
                        total_devices_end = Integer.parseInt(mAmberUtils.hasStringForKey(ali_jsonDeviceDetailsResultObj, KEY_TOTAL_DEVICES))

                        // A missing or empty array still counts as success. addnewcarlist is left
                        // empty and orgi_carList and orgi_famList are not touched.
                        if (null == ali_jsonDeviceArray || 0 == ali_jsonDeviceArray.length()) {
                            return true
                        }

                        val ali_hashMap = HashMap<String, String>()
                        addnewcarlist.clear()
                        var i = 0
                        val ilen = ali_jsonDeviceArray.length()
                        // Each outer element holds its own array of items, and both levels are
                        // flattened into the two lists.
                        while (i < ilen) {
                            val ja_page = mAmberUtils.hasArrayForKey(ali_jsonDeviceArray.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uru|"))
                            for (j in 0 until ja_page.length()) {
                                val cid = mAmberUtils.hasStringForKey(ja_page.getJSONObject(j), KEY_REFERENCE_IMG)
                                val label = mAmberUtils.hasStringForKey(ja_page.getJSONObject(j), KEY_REFERENCE_LABEL)
                                val img = mAmberUtils.hasStringForKey(ja_page.getJSONObject(j), KEY_REFERENCE_IMG)
                                val pushKey = mAmberUtils.hasStringForKey(ja_page.getJSONObject(j), KEY_REFERENCE_PUSHKEY)
                                val device_type = mAmberUtils.hasStringForKey(ja_page.getJSONObject(j), KEY_REFERENCE_DEVICE_TYPE)
                                val carCategory = mAmberUtils.hasStringForKey(ja_page.getJSONObject(j), KEY_REFERENCE_CATEGORY)
                                val labelText = mAmberUtils.hasStringForKey(ja_page.getJSONObject(j), KEY_REFERENCE_LABEL)
                                val extraInfo = mAmberUtils.hasStringForKey(ja_page.getJSONObject(j), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w}z"))
                                val category = mAmberUtils.hasStringForKey(ja_page.getJSONObject(j), KEY_REFERENCE_CATEGORY)
                                val subscription_flag = mAmberUtils.hasStringForKey(ja_page.getJSONObject(j), KEY_REFERENCE_SUBSCRIPTION_FLAG)
                                val devicetype = mAmberUtils.hasStringForKey(ja_page.getJSONObject(j), KEY_REFERENCE_DEVICETYPE_FLAG)
                                mAmberUtils.hasStringForKey(ja_page.getJSONObject(j), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r{|"))
                                val park_flag = mAmberUtils.hasStringForKey(ja_page.getJSONObject(j), KEY_REFERENCE_PARKFLAG)
                                val idle_flag = mAmberUtils.hasStringForKey(ja_page.getJSONObject(j), KEY_REFERENCE_IDLFLAG)
                                val lowGsm_flag = mAmberUtils.hasStringForKey(ja_page.getJSONObject(j), KEY_REFERENCE_LOWGSM_FLAG)
                                val telestat_flag = mAmberUtils.hasStringForKey(ja_page.getJSONObject(j), KEY_REFERENCE_TELESTATUS_FLAG)
                                val unitsupdate_flag = mAmberUtils.hasStringForKey(ja_page.getJSONObject(j), KEY_REFERENCE_UNITSUPDATE_FLAG)
                                val type = mAmberUtils.hasStringForKey(ja_page.getJSONObject(j), KEY_REFERENCE_TYPE)
                                // The icon is chosen from the item's status flags, its
                                // subscription and device type flags, and its type.
                                val drawableId = checkType(telestat_flag, unitsupdate_flag, idle_flag, lowGsm_flag, park_flag, subscription_flag, devicetype, type)
                                val entryitem = EntryItem(cid, label, drawableId, telestat_flag, unitsupdate_flag, idle_flag, lowGsm_flag, park_flag, subscription_flag, img, pushKey, device_type, carCategory, labelText, extraInfo, category, type)

                                // two categories go to the family list, everything else to the car list
                                if (category == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fxq\u007f") || category == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w}r")) {
                                    // This task appends to orgi_carList and orgi_famList and never
                                    // clears them, so each successful run adds to what is already
                                    // there.
                                    orgi_carList.add(entryitem)
                                } else if (category == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p|\u007f") || category == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w~{")) {
                                    // Only these two category values reach orgi_famList. Every
                                    // other value, including the two checked above, goes to
                                    // orgi_carList.
                                    orgi_famList.add(entryitem)
                                } else {
                                    orgi_carList.add(entryitem)
                                }
                            }
                            i++
                        }
                        // Returned after every nested item has been added.
                        return true
                    }
                }
            } catch (e: Exception) {
                return false
            }

            // Reached when the response is null or its status does not match.
            return false
        }
    }}
