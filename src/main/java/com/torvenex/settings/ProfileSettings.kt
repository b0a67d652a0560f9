/*
 * Shows the signed-in account's profile and can start a verification request for the alternate
 * e-mail. onCreate reads the stored token, binds the views, and starts QuestionOne and then
 * GetSettingsTask. Each task reads the network in doInBackground into fields of the activity, then
 * fills the views in onPostExecute on the main thread. GetSettingsTask selects the saved security
 * questions by looking up ids in the lists that QuestionOne fills, so the two tasks share those
 * lists as well as the profile fields. The listeners in the other files read and write the same
 * internal fields, and VerificationTask sends whatever type and typeVerify hold when its
 * background work runs.
 */
package com.torvenex.settings

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import com.renrafen.utils.PostDataHelper
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

import org.json.JSONArray
import org.json.JSONObject

/**
 * The account's profile, opened from menu/Activity_Settings: name, e-mail, phone, date of birth,
 * id type, home country and the two security questions, read from the account-info service, with
 * the phone and alternate e-mail verification (VerifyPhoneClickListener, VerifyEmailClickListener).
 * ChangeEmail closes it through MyClass.getInstance() once the e-mail has changed.
 */
class ProfileSettings : Activity() {

    /**
     * Holds the activity that last ran onCreate, so code outside it can reach the open screen;
     * getInstance returns null once that activity has been destroyed or before any has been
     * created.
     */
    companion object MyClass {
        private var instance: ProfileSettings? = null

        fun getInstance(): ProfileSettings? {
            return instance
        }
    }

    val mAmberUtils = AmberUtils()
    internal var settings: SharedPreferences? = null
    /**
     * Rebuilt in onCreate from the stored token; GetSettingsTask and VerificationTask both send it
     * with their requests.
     */
    internal var UserToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    // Filled by GetSettingsTask.
    internal var fullName = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    /**
     * Shown in tv_email; VerifyEmailClickListener reads it to decide between its confirmation
     * dialog and a toast.
     */
    internal var AlterEmail = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var phone = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    /**
     * Written by GetSettingsTask and again by the date picker of dialog 999, whichever runs last.
     */
    internal var dob = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    /**
     * Matched by containment, not equality, against the fixed id type entries in
     * GetSettingsTask.onPostExecute.
     */
    internal var IdType = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    /**
     * Compared by exact, case-sensitive equality with each server country name to find the country
     * spinner position.
     */
    internal var country1 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    /**
     * Holds a question id, not its text; it is matched against stringArrayListQnId (and
     * SecureQustion2 against stringArrayListTwoId).
     */
    internal var SecureQustion1 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var SecureQustion2 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    // Written by the spinner listeners.
    internal var check = 0
    internal var country_text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var spinvalue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var type1qn1_id = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var type1qn2_id = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var type1qn3_id = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var type1qn4_id = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var type2qn1_id = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var type2qn2_id = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var type2qn3_id = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var type2qn4_id = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    // Set by the confirm listeners before VerificationTask runs.
    internal var type = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    /**
     * Sent as the value whose key is held in type.
     */
    internal var typeVerify = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    /**
     * Country spinner entries: one fixed entry, then the server names in server order, then one
     * fixed entry. Filled on the background thread and read in onPostExecute.
     */
    internal val stringArrayList = ArrayList<String>()
    /**
     * This list and stringArrayListQnId are parallel but offset by one. Qn[0] is the prompt
     * string, so the text for QnId[i] is Qn[i + 1]. With two questions from the server, Qn has
     * three entries and QnId has two.
     */
    internal val stringArrayListQn = ArrayList<String>()
    internal val stringArrayListQnId = ArrayList<String>()
    /**
     * Same layout for the second question spinner: the prompt at 0, so TwoId[i] matches Two[i +
     * 1].
     */
    internal val stringArrayListTwo = ArrayList<String>()
    internal val stringArrayListTwoId = ArrayList<String>()

    internal var tv_full_name: TextView? = null
    internal var tv_email: TextView? = null
    internal var tv_phone: TextView? = null
    internal var tv_dob: TextView? = null
    internal var txt_verify_phone: TextView? = null
    internal var txt_verify_email: TextView? = null
    internal var spinner_id_type: Spinner? = null
    internal var dropdown_country: Spinner? = null
    internal var edt_id_home_country: EditText? = null
    internal var dropdown_qn_one: Spinner? = null
    internal var dropdown_qn_two: Spinner? = null
    /**
     * Kept only so that onDestroy can cancel the settings read.
     */
    internal var async_settings: AsyncTask<String, Void, Boolean>? = null

    /**
     * True on API 19 and below; VerifyEmailClickListener uses it to choose between its two dialog
     * layouts.
     */
    fun isKitKat(): Boolean {
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_settings)
        // Registered before the tasks start, so getInstance returns this screen while its data is
        // still loading.
        instance = this
        settings = getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
        // settings was just assigned, so the !! cannot fail here; a missing token falls back to
        // the default argument.
        UserToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getUSERTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

        tv_full_name = findViewById(R.id.tv_full_name) as TextView
        tv_email = findViewById(R.id.tv_email) as TextView
        tv_phone = findViewById(R.id.tv_phone) as TextView
        tv_dob = findViewById(R.id.tv_dob) as TextView
        txt_verify_phone = findViewById(R.id.txt_verify_phone) as TextView
        txt_verify_email = findViewById(R.id.txt_verify_email) as TextView
        spinner_id_type = findViewById(R.id.spinner_id_type) as Spinner
        dropdown_country = findViewById(R.id.dropdown_country) as Spinner
        edt_id_home_country = findViewById(R.id.edt_id_home_country) as EditText
        dropdown_qn_one = findViewById(R.id.dropdown_qn_one) as Spinner
        dropdown_qn_two = findViewById(R.id.dropdown_qn_two) as Spinner

        // Both listeners hold the activity and read its fields only when clicked, so they see the
        // profile values only once GetSettingsTask has finished.
        txt_verify_phone!!.setOnClickListener(VerifyPhoneClickListener(this))
        txt_verify_email!!.setOnClickListener(VerifyEmailClickListener(this))

        // QuestionOne must be started first. execute() runs tasks one at a time in the order
        // given, so its lists are filled before GetSettingsTask.onPostExecute looks up the saved
        // question ids. If QuestionOne fails, the lists stay empty and no question is selected.
        QuestionOne().execute()
        async_settings = GetSettingsTask().execute()
    }

    override fun onDestroy() {
        // Cleared only while it still points at this activity, so a newer ProfileSettings that
        // registered in its own onCreate is not lost when an older one is destroyed.
        if (instance === this) {
            instance = null
        }
        if (async_settings != null) {
            // With cancel(true), AsyncTask calls onCancelled instead of onPostExecute, so the
            // views of a destroyed activity are not written.
            async_settings!!.cancel(true)
        }
        super.onDestroy()
    }

    /**
     * Dialog 999 (ShowDialogClickListener) picks the date of birth and writes it to tv_dob.
     */
    @Deprecated("Activity.onCreateDialog")
    override fun onCreateDialog(id: Int): Dialog? {
        // 999 is the id the date picker is requested with; any other id gets no dialog.
        if (id == 999) {
            // The picker opens at today's date, not at the stored dob.
            val calendar = java.util.Calendar.getInstance()
            // DatePicker months are zero-based, so picking March gives month 2 and 3 is what gets
            // formatted. The parts are joined in year, month, day order with the same separator
            // twice, and the result replaces both dob and tv_dob.
            return DatePickerDialog(this, { _, year, month, day ->
                dob = mAmberUtils.Formatnumber(year.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rr") + mAmberUtils.Formatnumber((month + 1).toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rr") + mAmberUtils.Formatnumber(day.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                tv_dob!!.text = dob
            }, calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH), calendar.get(java.util.Calendar.DAY_OF_MONTH))
        }
        // Unknown ids get no dialog.
        return null
    }

    /**
     * Reads the account (GETACCOUNTINFO) and the country list (COUNTRY_LIST), then fills the
     * views and attaches the spinner listeners that take this task.
     */
    inner class GetSettingsTask : AsyncTask<String, Void, Boolean>() {
        /**
         * Lets the listeners that are given this task (the date, id-type and country listeners)
         * reach the activity.
         */
        val profileSettings get() = this@ProfileSettings
        /**
         * Index of the saved country within the server array, or -1 until found. The spinner
         * position is one higher because of the entry added before the names.
         */
        private var country_pos = -1

        override fun doInBackground(vararg params: String): Boolean {
            val DefaultValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            try {
                val tokens = ArrayList<String>()
                val message = ArrayList<String>()
                // Keys and values are matched by index: token first, then language.
                tokens.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                message.add(DefaultValue + UserToken)
                tokens.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                message.add(DefaultValue + settings!!.getString(mAmberUtils.getLANGUAGE(), DefaultValue))
                // The trim strips leading and trailing characters up to and including space, so
                // stray whitespace or control characters in the stored address do not reach the
                // request.
                val response = PostDataHelper(tokens, message, this@ProfileSettings).postData(mAmberUtils.getGETACCOUNTINFO().trim { it <= ' ' })
                val jsonObject = JSONObject(response)
                // Any status other than the success value (compared ignoring case) returns false,
                // and onPostExecute then changes nothing.
                if (!mAmberUtils.hasStringForKey(jsonObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase = true)) {
                    return false
                }
                // Every profile field is read from this nested result object.
                val result = mAmberUtils.hasJsonForKey(jsonObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zqtr"))
                fullName = mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vu}"))
                AlterEmail = mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszx"))
                phone = mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz\u007f"))
                dob = mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u}{"))
                IdType = mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpu~"))
                country1 = mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uywu"))
                SecureQustion1 = mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|r"))
                SecureQustion2 = mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq}{"))

                // The country list: one entry before the server's entries and one after them,
                // as the profile fragment of the help-me part builds it.
                val countries = PostDataHelper().postData(mAmberUtils.COUNTRY_LIST.trim())
                val jObj = JSONObject(countries)
                // The country list is optional. When its status differs (compared case-sensitively
                // here), stringArrayList is left as it is, and the task still returns true, so the
                // profile is shown without a country spinner on the first load.
                if (mAmberUtils.hasStringForKey(jObj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                    val streamDataArray: JSONArray? = mAmberUtils.hasArrayForKey(jObj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uru|"))
                    stringArrayList.clear()
                    // A missing array leaves the list empty after the clear, so onPostExecute
                    // skips the country spinner.
                    if (streamDataArray != null) {
                        stringArrayList.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsyz"))
                        for (i in 0 until streamDataArray.length()) {
                            val name = streamDataArray.getJSONObject(i).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uywu"))
                            // An exact match is required; with duplicate names the last matching
                            // index wins, because the loop does not stop. Example: names [A, B, C]
                            // with country1 B give country_pos 1 and the spinner list [first, A,
                            // B, C, last].
                            if (country1.length > 0 && country1 == name) {
                                country_pos = i
                            }
                            stringArrayList.add(name)
                        }
                        // This trailing entry is the one selected when no name matches country1.
                        stringArrayList.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs\u007f~"))
                    }
                }
                // true means the account part succeeded; the country part may have been skipped.
                return true
            } catch (e: Exception) {
                // Any exception, such as a JSONException from a response that is not a JSON
                // object, gives false.
                return false
            }
        }

        override fun onPostExecute(resp: Boolean) {
            if (!resp) {
                // On failure the views keep their layout values and no listeners are attached, so
                // the date picker and the id-type and country spinners stay inactive.
                return
            }
            tv_full_name!!.text = fullName
            tv_email!!.text = AlterEmail
            tv_phone!!.text = phone
            tv_dob!!.text = dob
            // The date picker becomes reachable only here, so a picked date cannot be overwritten
            // later by the loaded dob.
            tv_dob!!.setOnClickListener(ShowDialogClickListener(this))

            // Fixed id type entries in this order; the order decides which one matches first
            // below.
            val spinmartList = ArrayList<String>()
            spinmartList.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zqur"))
            spinmartList.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zqus"))
            spinmartList.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpz{"))
            spinmartList.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zqu|"))
            val idAdapter = ArrayAdapter(this@ProfileSettings, android.R.layout.simple_spinner_item, spinmartList)
            idAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
            spinner_id_type!!.adapter = idAdapter
            for (i in spinmartList.indices) {
                // The first entry contained in IdType wins and the loop stops; no match leaves
                // position 0.
                if (IdType.contains(spinmartList[i])) {
                    spinner_id_type!!.setSelection(i)
                    break
                }
            }
            spinner_id_type!!.onItemSelectedListener = CountrySpinnerListener(this, spinmartList)

            // Empty when the country request failed or had no array; the country spinner then gets
            // no adapter.
            if (stringArrayList.size > 0) {
                val countryadapter = ArrayAdapter(this@ProfileSettings, android.R.layout.simple_spinner_item, stringArrayList)
                countryadapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
                dropdown_country!!.adapter = countryadapter
                // Example: with 3 server names, a match at index 1 selects position 2; no match
                // selects position 4, the trailing entry.
                dropdown_country!!.setSelection(if (country_pos < 0) stringArrayList.size - 1 else country_pos + 1)
                dropdown_country!!.onItemSelectedListener = CountryChangeListener(this)
            }

            // A question id at index i is spinner position i + 1 (position 0 is the prompt).
            for (i in stringArrayListQnId.indices) {
                // The loop does not stop, so a repeated id would select its later index.
                if (SecureQustion1 == stringArrayListQnId[i]) {
                    dropdown_qn_one!!.setSelection(i + 1)
                }
            }
            for (i in stringArrayListTwoId.indices) {
                if (SecureQustion2 == stringArrayListTwoId[i]) {
                    dropdown_qn_two!!.setSelection(i + 1)
                }
            }
        }
    }

    /**
     * Loads the two security-question lists (QUESTION_LIST) into the question spinners.
     */
    inner class QuestionOne : AsyncTask<String, Void, Boolean>() {
        /**
         * Lets the question spinner listeners, which are given this task, reach the activity.
         */
        val profileSettings get() = this@ProfileSettings

        override fun doInBackground(vararg params: String): Boolean {
            try {
                val response = PostDataHelper().postData(mAmberUtils.QUESTION_LIST.trim { it <= ' ' })
                val jobj = JSONObject(response)
                // A non-success status (compared case-sensitively) returns before the lists are
                // cleared, so they keep any earlier contents and the spinners get no adapter.
                if (mAmberUtils.hasStringForKey(jobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                    return false
                }
                val questionOneArray: JSONArray? = mAmberUtils.hasArrayForKey(jobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsyx"))
                val questionTwoArray: JSONArray? = mAmberUtils.hasArrayForKey(jobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsy\u007f"))
                // Cleared before refilling, so a repeated run does not append duplicates; the
                // prompts then go in at position 0.
                stringArrayListQn.clear()
                stringArrayListQnId.clear()
                stringArrayListTwo.clear()
                stringArrayListTwoId.clear()
                stringArrayListQn.add(resources.getString(R.string.str_security_qn1))
                stringArrayListTwo.add(resources.getString(R.string.str_security_qn2))
                if (questionOneArray != null) {
                    for (i in 0 until questionOneArray.length()) {
                        // Each id and its text are added in the same step, which keeps the id list
                        // exactly one shorter than the text list. A missing key throws partway,
                        // leaves the lists partly filled, and returns false.
                        stringArrayListQnId.add(questionOneArray.getJSONObject(i).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsy}")))
                        stringArrayListQn.add(questionOneArray.getJSONObject(i).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsy~")))
                    }
                }
                if (questionTwoArray != null) {
                    for (i in 0 until questionTwoArray.length()) {
                        stringArrayListTwoId.add(questionTwoArray.getJSONObject(i).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsy}")))
                        stringArrayListTwo.add(questionTwoArray.getJSONObject(i).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsy~")))
                    }
                }
                return true
            } catch (e: Exception) {
                return false
            }
        }

        /**
         * On failure the question spinners get no adapter. On success they show the prompt until
         * GetSettingsTask selects the saved questions.
         */
        override fun onPostExecute(resp: Boolean) {
            if (resp) {
                val qnoneadapter = ArrayAdapter(this@ProfileSettings, R.layout.sec_qn, stringArrayListQn)
                qnoneadapter.setDropDownViewResource(R.layout.qn_spinner_text)
                val qntwoadapter = ArrayAdapter(this@ProfileSettings, R.layout.sec_qn, stringArrayListTwo)
                qntwoadapter.setDropDownViewResource(R.layout.qn_spinner_text)
                dropdown_qn_one!!.adapter = qnoneadapter
                dropdown_qn_two!!.adapter = qntwoadapter
                dropdown_qn_one!!.onItemSelectedListener = QuestionOneSpinnerListener(this)
                dropdown_qn_two!!.onItemSelectedListener = QuestionTwoSpinnerListener(this)
            }
        }
    }

    /**
     * Asks the verification service (VERIFYEMAIL) to verify what type/typeVerify name, and shows
     * its answer.
     */
    inner class VerificationTask(private val context: Context) : AsyncTask<String, Void, Boolean>() {
        /**
         * Text for the toast; it keeps its starting value when the request throws before the
         * message is read.
         */
        private var message = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

        override fun doInBackground(vararg params: String): Boolean {
            val DefaultValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            try {
                val keys = ArrayList<String>()
                val values = ArrayList<String>()
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                values.add(DefaultValue + UserToken)
                // The key and value are read from the activity here, on the background thread, so
                // they must be set before execute(), as VerifyEmailConfirmListener does.
                keys.add(type)
                values.add(typeVerify)
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                values.add(DefaultValue + settings!!.getString(mAmberUtils.getLANGUAGE(), DefaultValue))
                val response = PostDataHelper(keys, values, context).postData(mAmberUtils.VERIFYEMAIL.trim { it <= ' ' })
                val jsonObject = JSONObject(response)
                message = mAmberUtils.hasStringForKey(jsonObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{vx"))
                // Success is a status equal to the success value, ignoring case.
                return mAmberUtils.hasStringForKey(jsonObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase = true)
            } catch (e: Exception) {
                return false
            }
        }

        override fun onPostExecute(resp: Boolean) {
            // The toast depends only on message being non-empty, so the server's message is shown
            // after success and failure alike.
            if (message.length > 0) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
