/*
 * Builds the account-creation form. Two background tasks, Country and QuestionOne, are started
 * from onCreate to fill the country dropdown and the two security-question dropdowns. Each task
 * adds server items to list fields of the activity in doInBackground. In onPostExecute it inserts
 * the prompt entries, then binds the adapters and the selection listeners. The signup button
 * checks every field in a fixed order and starts SignupTask, which posts the form and, on success,
 * stores the country and replaces this screen with Activity_Login. countryName() alone decides
 * between the dropdown text and the typed Other country, and it is used for validation, for the
 * request and for the stored value.
 */
package com.torvenex.signup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.Toast

import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONObject

/**
 * Account creation, opened from NewWalkActivity and from SplashActivity. The country list and the
 * two security question lists are loaded from the server into their dropdowns; the new account is
 * then signed in with Activity_Login.
 */
class Activity_Signup : Activity() {
    /**
     * These lateinit views are set in onCreate after setContentView. The nullable views below are
     * set there too, so their later reads use !!.
     */
    internal lateinit var edt_fullname: EditText
    internal lateinit var edt_email: EditText
    internal lateinit var edt_mobile: EditText
    internal lateinit var edt_password: EditText
    internal lateinit var edt_txt_other: EditText
    internal lateinit var chk_terms: CheckBox
    internal lateinit var btn_signup: Button
    internal lateinit var dropdown_country: Spinner
    internal lateinit var dropdown_qnone: Spinner
    internal lateinit var dropdown_qntwo: Spinner
    /**
     * Hidden in onCreate. While it is hidden, countryName ignores edt_txt_other.
     */
    internal lateinit var linear_txt_other: LinearLayout
    internal var dropdown_edt_country: EditText? = null
    internal var dropdown_edt_qn_one: EditText? = null
    internal var dropdown_edt_qn_two: EditText? = null
    internal var edt_txt_first_ans: EditText? = null
    internal var edt_txt_second_ans: EditText? = null

    /**
     * Each id list holds the sentinel at index 0 for the prompt entry, so a spinner position
     * indexes the id list directly.
     */
    internal var stringArrayListQn = ArrayList<String>()
    /**
     * Each question text list pairs index for index with its id list, because QuestionOne adds one
     * text and one id per server entry and inserts both prompts at index 0. If the server sends
     * questions A (id 7) and B (id 9), the lists become [prompt, A, B] and [initial value, 7, 9],
     * and position 2 maps to id 9.
     */
    internal var stringArrayListQnId = ArrayList<String>()
    internal var stringArrayListTwo = ArrayList<String>()
    internal var stringArrayListTwoId = ArrayList<String>()
    /**
     * Country names. After Country.onPostExecute the list holds the prompt at index 0, the loaded
     * names, and the Other entry last.
     */
    internal var stringArrayList = ArrayList<String>()
    /**
     * Both question ids start with the same value that fills index 0 of the id lists. The signup
     * checks treat that value as no question chosen.
     */
    internal var type1qn1_id: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var type2qn2_id: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    val mAmberUtils = AmberUtils()
    private var mProgressHUD: ProgressHUD? = null
    private var settings: SharedPreferences? = null
    private var async_signup: AsyncTask<String, Void, Boolean>? = null

    /**
     * No theme is set here, unlike the login screen, so the preferences are used only for the
     * language and for the stored country.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        settings = getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_signup)
        edt_fullname = findViewById(R.id.edt_fullname) as EditText
        edt_email = findViewById(R.id.edt_email) as EditText
        edt_mobile = findViewById(R.id.edt_mobile) as EditText
        edt_password = findViewById(R.id.edt_password) as EditText
        edt_txt_other = findViewById(R.id.edt_txt_other) as EditText
        chk_terms = findViewById(R.id.chk_terms) as CheckBox
        btn_signup = findViewById(R.id.btn_signup) as Button
        dropdown_country = findViewById(R.id.dropdown_country) as Spinner
        dropdown_qnone = findViewById(R.id.dropdown_qnone) as Spinner
        dropdown_qntwo = findViewById(R.id.dropdown_qntwo) as Spinner
        linear_txt_other = findViewById(R.id.linear_txt_other) as LinearLayout
        dropdown_edt_country = findViewById(R.id.dropdown_edt_country) as EditText
        dropdown_edt_qn_one = findViewById(R.id.dropdown_edt_qn_one) as EditText
        dropdown_edt_qn_two = findViewById(R.id.dropdown_edt_qn_two) as EditText
        edt_txt_first_ans = findViewById(R.id.edt_txt_first_ans) as EditText
        edt_txt_second_ans = findViewById(R.id.edt_txt_second_ans) as EditText
        // Hidden at start, so countryName reads the dropdown text until this row is made visible.
        linear_txt_other.visibility = View.GONE

        // Both tasks start together and may finish in either order. Each one touches only its own
        // lists and dropdowns, and the dropdowns have no adapter until their task finishes.
        Country(applicationContext).execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        QuestionOne(applicationContext).execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

        btn_signup.setOnClickListener {
            // Checks run top to bottom; the first one that fails shows a single toast and nothing
            // is sent.
            if (edt_fullname.text.toString().trim { it <= ' ' }.isEmpty()) {
                Toast.makeText(applicationContext, resources.getString(R.string.signup_fullname), Toast.LENGTH_SHORT).show()
            } else if (!mAmberUtils.isValidEmail(edt_email.text.toString().trim { it <= ' ' })) {
                Toast.makeText(applicationContext, resources.getString(R.string.signup_email_valid), Toast.LENGTH_SHORT).show()
            } else if (edt_mobile.text.toString().trim { it <= ' ' }.isEmpty()) {
                Toast.makeText(applicationContext, resources.getString(R.string.signup_mob_no), Toast.LENGTH_SHORT).show()
            } else if (edt_password.text.toString().isEmpty()) {
                Toast.makeText(applicationContext, resources.getString(R.string.login_pwd), Toast.LENGTH_SHORT).show()
            } else if (dropdown_country.selectedItemPosition <= 0 || countryName().isEmpty()) {
                Toast.makeText(applicationContext, resources.getString(R.string.signup_country_name), Toast.LENGTH_SHORT).show()
            } else if (type1qn1_id == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) {
                Toast.makeText(applicationContext, resources.getString(R.string.str_security_qn1_toast), Toast.LENGTH_SHORT).show()
            } else if (edt_txt_first_ans!!.text.toString().isEmpty()) {
                Toast.makeText(applicationContext, resources.getString(R.string.signup_enter_ur_answer1), Toast.LENGTH_SHORT).show()
            } else if (type2qn2_id == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) {
                Toast.makeText(applicationContext, resources.getString(R.string.str_security_qn2_toast), Toast.LENGTH_SHORT).show()
            } else if (edt_txt_second_ans!!.text.toString().isEmpty()) {
                Toast.makeText(applicationContext, resources.getString(R.string.signup_enter_ur_answer2), Toast.LENGTH_SHORT).show()
            } else if (!chk_terms.isChecked) {
                Toast.makeText(applicationContext, resources.getString(R.string.signup_checkbox), Toast.LENGTH_SHORT).show()
            } else {
                // Only the most recent SignupTask is kept, and onDestroy can cancel only that one.
                async_signup = SignupTask(applicationContext).execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            }
        }

        val btn_back = findViewById(R.id.btn_back) as Button
        btn_back.setOnClickListener { finish() }
    }

    /**
     * The picked country, or the typed one when Other is picked.
     */
    internal fun countryName(): String {
        if (linear_txt_other.visibility == View.VISIBLE) {
            return edt_txt_other.text.toString().trim { it <= ' ' }
        }
        return dropdown_edt_country!!.text.toString()
    }

    /**
     * As on the login screen, only a running SignupTask is cancelled, and the overlay is closed so
     * it does not outlive the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (async_signup != null) {
            if (async_signup!!.status == AsyncTask.Status.RUNNING) {
                async_signup!!.cancel(true)
            }
        }
        if (mProgressHUD != null && mProgressHUD!!.isShowing) {
            mProgressHUD!!.dismiss()
        }
    }

    /**
     * Fetches the country list and fills dropdown_country with it, between the prompt entry and
     * the Other entry that CountryItemSelectedListener compares against.
     */
    inner class Country(var context: Context) : AsyncTask<String, Void, Boolean>() {
        /**
         * Gives anything holding this task, such as the listener it is passed to, access to the
         * outer Activity_Login.
         */
        val activity: Activity_Signup get() = this@Activity_Signup

        /**
         * It only appends names in the background. The list is handed to an adapter on the main
         * thread in onPostExecute, after this returns.
         */
        override fun doInBackground(vararg uri: String): Boolean {
            try {
                val result = PostDataHelper().postData(mAmberUtils.COUNTRY_LIST.trim())
                if (result != null) {
                    val jObj = JSONObject(result)
                    if (mAmberUtils.hasStringForKey(jObj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                        val streamDataArray: JSONArray? = mAmberUtils.hasArrayForKey(jObj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uru|"))
                        if (streamDataArray != null) {
                            // An empty array gives an empty range, so nothing is added. If an
                            // entry lacks the name key, getString throws and the names added
                            // before it are kept.
                            for (i in 0..streamDataArray.length() - 1) {
                                stringArrayList.add(streamDataArray.getJSONObject(i).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uywu")))
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Without the list, the dropdown keeps only the prompt and Other entries.
            }
            // Always true. onPostExecute builds the dropdown whatever happened here.
            return true
        }

        override fun onPostExecute(result: Boolean) {
            // Inserting at 0 before appending keeps the prompt first and Other last, however many
            // names were loaded. With three names the list has five entries and Other is at
            // position 4.
            stringArrayList.add(0, resources.getString(R.string.str_Select_your_country))
            stringArrayList.add(resources.getString(R.string.str_Other_signup))
            val countryadapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, stringArrayList)
            countryadapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
            dropdown_country.adapter = countryadapter
            // The listener is attached after the adapter and receives this task.
            dropdown_country.onItemSelectedListener = CountryItemSelectedListener(this)
        }
    }

    /**
     * Loads the two security question lists and binds them to the question dropdowns.
     */
    inner class QuestionOne(var context: Context) : AsyncTask<String, Void, Boolean>() {
        val activity: Activity_Signup get() = this@Activity_Signup

        /**
         * Both question arrays come from one response, so a single failure leaves both dropdowns
         * with only their prompts.
         */
        override fun doInBackground(vararg params: String): Boolean {
            try {
                val response = PostDataHelper().postData(mAmberUtils.QUESTION_LIST.trim { it <= ' ' })
                if (response != null) {
                    val jobj = JSONObject(response)
                    if (mAmberUtils.hasStringForKey(jobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                        val qnOneArray: JSONArray? = mAmberUtils.hasArrayForKey(jobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsyx"))
                        val qnTwoArray: JSONArray? = mAmberUtils.hasArrayForKey(jobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsy\u007f"))
                        if (qnOneArray != null) {
                            // For each entry the id is added first and then the text, which keeps
                            // the two lists aligned index for index.
                            for (i in 0 until qnOneArray.length()) {
                                stringArrayListQnId.add(qnOneArray.getJSONObject(i).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsy}")))
                                stringArrayListQn.add(qnOneArray.getJSONObject(i).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsy~")))
                            }
                        }
                        if (qnTwoArray != null) {
                            for (i in 0 until qnTwoArray.length()) {
                                stringArrayListTwoId.add(qnTwoArray.getJSONObject(i).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsy}")))
                                stringArrayListTwo.add(qnTwoArray.getJSONObject(i).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsy~")))
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Without the lists, each dropdown keeps only its prompt entry.
            }
            // Always true. onPostExecute builds both dropdowns regardless.
            return true
        }

        override fun onPostExecute(resp: Boolean) {
            // The prompt text and its id are inserted at index 0 of both lists of a pair, so
            // spinner positions still line up with the ids.
            stringArrayListQn.add(0, resources.getString(R.string.str_security_qn1))
            stringArrayListQnId.add(0, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            stringArrayListTwo.add(0, resources.getString(R.string.str_security_qn2))
            stringArrayListTwoId.add(0, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            val qnoneadapter = ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, stringArrayListQn)
            qnoneadapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
            val qntwoadapter = ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, stringArrayListTwo)
            qntwoadapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
            dropdown_qnone.adapter = qnoneadapter
            dropdown_qntwo.adapter = qntwoadapter
            // Each question listener receives this task rather than the activity.
            dropdown_qnone.onItemSelectedListener = QuestionOneDropdownQn1Listener(this)
            dropdown_qntwo.onItemSelectedListener = QuestionOneDropdownQn2Listener(this)
        }
    }

    /**
     * Posts the new account. On success the entered email is kept as the signup values and
     * Activity_Login opens to sign in; otherwise the server's message is shown.
     */
    internal inner class SignupTask(var context: Context) : AsyncTask<String, Void, Boolean>() {
        /**
         * Set only on the failure paths and shown in the failure toast.
         */
        internal var error: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

        /**
         * When offline, an alert is shown instead of the progress overlay, and mProgressHUD keeps
         * its previous value.
         */
        override fun onPreExecute() {
            if (mAmberUtils.isDataConnected(applicationContext) == false) {
                mAmberUtils.InternetAlert(this@Activity_Signup)
            } else {
                mProgressHUD = ProgressHUD.show(this@Activity_Signup,
                        resources.getString(R.string.str_Loading_dot), true, true)
                mProgressHUD!!.setCancelable(false)
            }
        }

        /**
         * Ten key/value pairs are added in matching order. The question ids come from the two
         * fields, not from the spinner positions.
         */
        override fun doInBackground(vararg params: String): Boolean {
            val defaultStr = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            try {
                val key = ArrayList<String>()
                val value = ArrayList<String>()
                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("zx"))
                value.add(edt_fullname.text.toString().trim { it <= ' ' })
                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszx"))
                value.add(edt_email.text.toString().trim { it <= ' ' })
                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz\u007f"))
                value.add(edt_mobile.text.toString().trim { it <= ' ' })
                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{tz"))
                value.add(edt_password.text.toString())
                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uywu"))
                // countryName gives the typed country when the Other row is showing, and the
                // dropdown field's text otherwise.
                value.add(countryName())
                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|r"))
                value.add(type1qn1_id)
                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq}{"))
                value.add(type2qn2_id)
                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq}z"))
                value.add(edt_txt_first_ans!!.text.toString())
                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq}y"))
                value.add(edt_txt_second_ans!!.text.toString())
                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                // Adding the getString result to defaultStr turns its nullable String? into a
                // String, as on the login screen.
                value.add(defaultStr + settings!!.getString(mAmberUtils.LANGUAGE, defaultStr))
                val response = PostDataHelper(key, value, context).postData(mAmberUtils.SIGNUP.trim { it <= ' ' })
                if (response != null) {
                    val output = JSONObject(response)
                    // Only an exact match of the status counts as success. Any other status reads
                    // the reply's message into error.
                    if (mAmberUtils.hasStringForKey(output, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                        return true
                    }
                    error = mAmberUtils.hasStringForKey(output, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{vx"))
                }
            } catch (e: Exception) {
                // localizedMessage can be null, so toString supplies at least the exception's
                // class name.
                error = e.localizedMessage ?: e.toString()
            }
            return false
        }

        override fun onPostExecute(result: Boolean) {
            if (mProgressHUD != null && mProgressHUD!!.isShowing) {
                mProgressHUD!!.dismiss()
            }
            if (result) {
                val editor = settings!!.edit()
                // The stored country is the same countryName() value that was sent, and commit
                // writes it before the next screen starts.
                editor.putString(mAmberUtils.SIGNUPCOUNTRYNAME, countryName())
                editor.commit()
                // Activity_Login is started without the extra it checks, so a sign-in from there
                // leaves PASSFLAG untouched.
                startActivity(Intent(applicationContext, Activity_Login::class.java))
                // Finishing here removes the signup form from the back stack, so Back from the
                // login screen does not return to it.
                finish()
            } else {
                // error holds either the server's message or the exception text.
                Toast.makeText(applicationContext, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + error, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
