package com.torvenex.sos

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TabHost
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.settings.DeviceAdapter
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.squareup.picasso.Picasso

class Profile_Fragment : Fragment() {
    private var view: View? = null
    var tv_full_name: TextView? = null
    var txt_email: TextView? = null
    var dropdown_country: Spinner? = null
    var dropdown_qn_one: Spinner? = null
    var dropdown_qn_two: Spinner? = null
    var spinner1: Spinner? = null
    var edt_txt_first_ans: EditText? = null
    var edt_txt_second_ans: EditText? = null
    var tv_id_num_type: EditText? = null
    val stringArrayList: ArrayList<String?> = ArrayList()
    /**
     * Entry i holds the id shown at position i + 1 in dropdown_qn_one.
     */
    val stringArrayListQnId: ArrayList<String?> = ArrayList()
    /**
     * Entry i holds the id shown at position i + 1 in dropdown_qn_two.
     */
    val stringArrayListTwoId: ArrayList<String?> = ArrayList()
    var tv_id_type_national_id_name: TextView? = null
    var edt_phone_number: EditText? = null
    var edt_id_home_address_name: EditText? = null
    var edt_id_home_address_name1: EditText? = null
    var edt_id_home_city: EditText? = null
    var tv_id__sub_exp_date: TextView? = null
    var et_id_subs_type: EditText? = null
    var et_veh_mke: EditText? = null
    var et_veh_model: EditText? = null
    var et_veh_colour: EditText? = null
    var et_veh_reg: EditText? = null
    var edt_id_home_country: EditText? = null
    var edt_id_home_state: EditText? = null
    var edt_id_home_ZipCode: EditText? = null
    var edt_phone_code: EditText? = null
    var et_emer_contact_name: EditText? = null
    var et_emer_contact_no: EditText? = null
    var et_emer_contact_name1: EditText? = null
    var et_emer_contact_no1: EditText? = null
    var et_emer_inc_company: EditText? = null
    var et_emer_med_aid_num: EditText? = null
    var et_emer_med_aid_sch: EditText? = null
    var et_emer_blood: EditText? = null
    var tv_in_dob: TextView? = null
    private var radioSexGroup: RadioGroup? = null
    private var radioMale: RadioButton? = null
    private var radioFemale: RadioButton? = null
    var fullName: String? = null
    var idType: String? = null
    var idNumber: String? = null
    var email: String? = null
    var tRN: String? = null
    var phone: String? = null
    var address1: String? = null
    var address2: String? = null
    var city: String? = null
    var subscriptionType: String? = null
    private var purchaseDate: String? = null
    private var expiryDate: String? = null
    var vehicleMake: String? = null
    var vehicleModel: String? = null
    var vehicleColour: String? = null
    var registrationNumber: String? = null
    var country1: String? = null
    var state: String? = null
    var zipCode: String? = null
    var phoneCountryCode: String? = null
    var emergencyContactName: String? = null
    var emergencyContactNo: String? = null
    var emergencyContactName2: String? = null
    var emergencyContactPhone2: String? = null
    var insuranceCompany: String? = null
    var medicalNumber: String? = null
    var medicalScheme: String? = null
    var bloodType: String? = null
    var dob: String? = null
    private var userFlag: String? = null
    var gender: String? = null
    var profileImage: String? = null
    var secureQustion1: String? = null
    var secureQustion2: String? = null
    var secureAnswer1: String? = null
    var secureAnswer2: String? = null
    private var async_configure: AsyncTask<String, Void?, Boolean>? = null
    private var settings: SharedPreferences? = null
    var picasso: Picasso? = null
    private var adapter: DeviceAdapter? = null
    private var check = 0
    lateinit var mAmberUtils: AmberUtils
    var img_proff_setting: ImageView? = null
    private var mProgressHUD: ProgressHUD? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity : Activity? = activity
        mAmberUtils = AmberUtils(activity)


        edt_txt_first_ans?.let { InputFiltersUtills.whiteSpceEmoji(it) }
        edt_txt_second_ans?.let { InputFiltersUtills.whiteSpceEmoji(it) }
        tv_id_num_type?.let { InputFiltersUtills.whiteSpceEmoji(it) }
        edt_id_home_address_name?.let { InputFiltersUtills.alphaletterEmojiWithSpace(it) }
        edt_id_home_address_name1?.let { InputFiltersUtills.alphaletterEmojiWithSpace(it) }
        edt_id_home_city?.let { InputFiltersUtills.alphaletterEmojiWithSpace(it) }
        edt_id_home_country?.let { InputFiltersUtills.alphaletterEmojiWithSpace(it) }
        edt_id_home_state?.let { InputFiltersUtills.alphaletterEmojiWithSpace(it) }
        edt_id_home_ZipCode?.let { InputFiltersUtills.alphaletterEmojiWithSpace(it) }
        edt_phone_number?.let { InputFiltersUtills.whiteSpceEmoji(it) }
        edt_phone_code?.let { InputFiltersUtills.whiteSpceEmoji(it) }
        et_emer_blood?.let { InputFiltersUtills.alphaletterEmojiWithSpace(it) }
        et_emer_contact_name?.let { InputFiltersUtills.alphaletterEmojiWithSpace(it) }
        et_emer_contact_name1?.let { InputFiltersUtills.alphaletterEmojiWithSpace(it) }
        et_emer_contact_no?.let { InputFiltersUtills.whiteSpceEmoji(it) }
        et_emer_contact_no1?.let { InputFiltersUtills.whiteSpceEmoji(it) }
        edt_txt_first_ans?.let { InputFiltersUtills.alphaletterEmojiWithSpace(it) }
        edt_txt_second_ans?.let { InputFiltersUtills.alphaletterEmojiWithSpace(it) }
        edt_id_home_country?.let { InputFiltersUtills.alphaletterEmojiWithSpace(it) }
        edt_id_home_state?.let { InputFiltersUtills.alphaletterEmojiWithSpace(it) }

        val tabHost: TabHost? = activity?.findViewById(android.R.id.tabhost)
        if (tabHost != null) {
            // The callback dismisses the dialog it is handed and ignores a null one.
            mProgressHUD = ProgressHUD(activity, mAmberUtils.getPleaseWait(), true) { dialogInterface: DialogInterface? ->
                if (dialogInterface != null) {
                    dialogInterface.dismiss()
                }
            }
        }
        // dropdown_country must already be assigned when this runs, or !! throws before the
        // spinners are looked up.
        dropdown_country!!.onItemSelectedListener = ItemSelectedListener(this)
        spinner1 = view!!.findViewById(R.id.secure_qn_spinner)
        dropdown_qn_one = view!!.findViewById(R.id.dropdown_qn_one)
        dropdown_qn_two = view!!.findViewById(R.id.dropdown_qn_two)
        // This must come after the spinner lookups above, because onPostExecute sets adapters and
        // selections on spinner1, dropdown_qn_one and dropdown_qn_two.
        async_configure = GetSettingsTask(context).execute(*arrayOfNulls(0))
        check = 0
    }

    /**
     * This is an inner class so it can read and write the fragment's fields. It holds a reference
     * to the fragment until onPostExecute finishes.
     */
    inner class GetSettingsTask(private var context: Context?) : AsyncTask<Any, Any, Boolean>() {
        private var mProgressHUD: ProgressHUD? = null

        override fun onPreExecute() {
            // This needs the fragment's HUD to exist already. It is only created when the activity
            // has a TabHost; without one, show() throws before the task runs.
            mProgressHUD = this@Profile_Fragment.mProgressHUD
            mProgressHUD!!.show()
        }

        override fun doInBackground(vararg params: Any): Boolean {
            // Runs off the main thread. Its result is the only thing deciding whether
            // onPostExecute fills the views.
            val result = DownloadDataUtils.getHelperSettings(context)
            return result
        }

        override fun onPostExecute(aBoolean: Boolean) {
            val s = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz")
            val s1 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zqu|")
            val s2 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zqus")
            val s3 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zqur")
            val s4 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            val s5 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy")
            // Any exception in this block, including a null field hit by !!, stops the rest of the
            // population at that step. Fields set before it keep their new values and later ones
            // are left as they were.
            try {
                // The HUD is dismissed before the result is checked, so it closes whether or not
                // the settings were fetched.
                if (mProgressHUD!!.isShowing) mProgressHUD!!.dismiss()
                // On a false result no view is filled and the Country task is not started.
                if (aBoolean) {
                    // This replaces the fragment's reference to GetSettingsTask, so
                    // async_configure always points to the most recently started task.
                    async_configure = Country(context).execute()
                    tv_full_name!!.text = fullName
                    val spinmartList = ArrayList<String>()
                    spinmartList.add(s3)
                    spinmartList.add(s2)
                    spinmartList.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpz{"))
                    spinmartList.add(s1)
                    // If the fragment is detached, activity is null and no adapter is built.
                    // spinner1 then gets a null adapter and the selection calls below have no
                    // entries to pick.
                    val dataAdapter = activity?.let { ArrayAdapter(it, android.R.layout.simple_spinner_item, spinmartList) }
                    dataAdapter?.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
                    spinner1!!.adapter = dataAdapter
                    // The first matching check wins, so the order of these tests decides the
                    // outcome when idType contains more than one value. If nothing matches,
                    // spinner1 stays at position 0. A null idType throws here.
                    if (idType!!.contains(s3)) {
                        spinner1!!.setSelection(0)
                    } else if (idType!!.contains(s2)) {
                        spinner1!!.setSelection(1)
                    } else if (idType!!.contains(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpzz"))) {
                        spinner1!!.setSelection(2)
                    } else if (idType!!.contains(s1)) {
                        spinner1!!.setSelection(3)
                    }
                    spinner1!!.onItemSelectedListener = ItemSelectedListener(this, spinmartList)
                    mAmberUtils!!.Logcats(s, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zv|{") + secureQustion1 + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zv|z") + secureQustion2)
                    for (i in stringArrayListQnId.indices) {
                        if (secureQustion1 == stringArrayListQnId[i]) {
                            // List index i maps to spinner position i + 1, so position 0 has no id
                            // in stringArrayListQnId. An id found at index 2 selects position 3.
                            // If no id matches, the spinner keeps its current position.
                            dropdown_qn_one!!.setSelection(i + 1)
                        }
                    }
                    for (i in stringArrayListTwoId.indices) {
                        if (secureQustion2 == stringArrayListTwoId[i]) {
                            // Uses the same one-position offset as the first question, but against
                            // stringArrayListTwoId.
                            dropdown_qn_two!!.setSelection(i + 1)
                        }
                    }
                    mAmberUtils!!.Logcats(s, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zv|y") + profileImage)
                    try {
                        // An empty string skips loading. A null profileImage throws, but the inner
                        // catch absorbs it, so the preference writes below still run.
                        if (profileImage!!.length != 0) {
                            picasso!!.load(profileImage).into(img_proff_setting)
                        }
                    } catch (e: Exception) {
                    }
                    // commit() writes synchronously on the main thread. Its boolean result is not
                    // checked.
                    val editor = settings!!.edit()
                    editor.putString(mAmberUtils!!.getUSERIMAGE(), profileImage)
                    editor.putBoolean(mAmberUtils!!.getUSERFLAG(), true)
                    editor.commit()
                    edt_txt_first_ans!!.setText(secureAnswer1)
                    edt_txt_second_ans!!.setText(secureAnswer2)
                    tv_id_num_type!!.setText(idNumber)
                    txt_email!!.text = email


                    mAmberUtils!!.Logcats(s5, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zv|x") + settings!!.getString(mAmberUtils!!.getSUB_END_DATE(), s4))
                    tv_id_type_national_id_name!!.text = tRN
                    edt_phone_number!!.setText(phone)
                    edt_id_home_address_name!!.setText(address1)
                    edt_id_home_address_name1!!.setText(address2)
                    edt_id_home_city!!.setText(city)
                    tv_id__sub_exp_date!!.text = mAmberUtils!!.convertion_date_inc_date_MMM_Remarks(s4 + settings!!.getString(mAmberUtils!!.getSUB_END_DATE(), s4))
                    et_id_subs_type!!.setText(subscriptionType)
                    et_veh_mke!!.setText(vehicleMake)
                    et_veh_model!!.setText(vehicleModel)
                    et_veh_colour!!.setText(vehicleColour)
                    et_veh_reg!!.setText(registrationNumber)
                    et_id_subs_type!!.setText(subscriptionType)
                    // Select the matching country; until one matches, fall back to the last entry and show the free-text field
                    for (i in stringArrayList.indices) {
                        if (stringArrayList[i] == country1) {
                            dropdown_country!!.setSelection(i)
                            edt_id_home_country!!.visibility = View.GONE
                            break
                        }
                        dropdown_country!!.setSelection(stringArrayList.size - 1)
                        edt_id_home_country!!.visibility = View.VISIBLE
                        edt_id_home_country!!.setText(country1)
                    }
                    edt_id_home_state!!.setText(state)
                    edt_id_home_ZipCode!!.setText(zipCode)
                    edt_phone_code!!.setText(phoneCountryCode)
                    et_emer_contact_name!!.setText(emergencyContactName)
                    et_emer_contact_no!!.setText(emergencyContactNo)
                    et_emer_contact_name1!!.setText(emergencyContactName2)
                    et_emer_contact_no1!!.setText(emergencyContactPhone2)
                    et_emer_inc_company!!.setText(insuranceCompany)
                    et_emer_med_aid_num!!.setText(medicalNumber)
                    et_emer_med_aid_sch!!.setText(medicalScheme)
                    et_emer_blood!!.setText(bloodType)
                    tv_in_dob!!.text = mAmberUtils!!.convertion_date_inc_date_MMM_HelpMe(dob)
                    mAmberUtils!!.Logcats(s5, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zv|\u007f") + gender)
                    // Any other value, including null, checks the female button.
                    if (gender == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zst}")) {
                        mAmberUtils!!.Logcats(s5, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zv|~") + gender)
                        radioSexGroup!!.check(R.id.radioMale)
                    } else {
                        mAmberUtils!!.Logcats(s5, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zv|}") + gender)
                        radioSexGroup!!.check(R.id.radioFemale)
                    }
                }
            } catch (e: Exception) {
            }
        }

    }
}
