/*
 * Inflates the help-me profile form, binds its views, and runs three loads: the security questions
 * through QuestionOne, the profile through ProfileViewModel, and, when started elsewhere, the
 * country list through Country. The calls come in pairs that must run in order: setupModel before
 * setupObserve, setupUpdateModel before setupObserveUpdate, and setupRefresh before
 * observeRefresh, because each observe or read step dereferences the model the setup step just
 * built. A request code (PROFILE_VAL or UPDATE_PROFILE_VAL) travels with each observer so that
 * observeRefresh can rebuild and resend the same request after new keys are stored. The progress
 * HUD field is shared by all of these paths.
 */
package com.torvenex.helpme.ui.profile

import android.content.Context
import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.helpme.api.ApiClient
import com.torvenex.helpme.api.ApiHelper
import com.torvenex.helpme.ui.MainActivity
import com.torvenex.helpme.ui.contacts.ContactsRepo
import com.torvenex.helpme.utils.RefYEKData
import com.torvenex.helpme.utils.RefreshModel
import com.torvenex.helpme.utils.RefreshReo
import com.torvenex.helpme.utils.Resource
import com.torvenex.sub.AmberUtils
import com.squareup.picasso.Picasso
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import org.json.JSONArray
import org.json.JSONObject

/**
 * The help-me profile tab. It loads the profile through ProfileViewModel (ProfileFragmentObserver
 * fills the form), loads the security questions and the country list, and saves the form through
 * ProfileUpdateModel (SetupObserveUpdateObserver reports the result). The sos part's
 * Profile_Fragment is another screen (its own layout, AsyncTask posts and no view models), so this
 * class is the help-me one the observers beside it were written for.
 */
class ProfileFragment : Fragment() {

    /**
     * One HUD reference serves the load, save and refresh paths. Each setup call overwrites it,
     * and only the refresh paths dismiss the HUD that is showing.
     */
    var mProgressHUD: ProgressHUD? = null
    /**
     * Set in onCreateView from MainActivity.instance. setupModel, setupUpdateModel and
     * setupRefresh dereference it with !!, so they throw if it is still null.
     */
    var mMainactivity: MainActivity? = null
    /**
     * Opened in onCreateView. userToken and parts of setupRefresh read it with ?., while
     * setupRefresh's first token and onCreateView's callers rely on it being set.
     */
    var settings: SharedPreferences? = null
    val mAmberUtils = AmberUtils()
    /**
     * by lazy means Picasso.get() runs only on first access, not when the fragment is created.
     */
    val picasso: Picasso by lazy { Picasso.get() }

    /**
     * Assigned only in setupObserve, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contd: LiveData<Resource<Data_Profile>>
    /**
     * Starts as an empty MutableLiveData so getContd1 returns a non-null value before the first
     * save. setupObserveUpdate replaces it.
     */
    private var contd1: LiveData<Resource<Data_Update_Profile>> = MutableLiveData()
    /**
     * Null until setupModel runs. setupObserve uses !! on it.
     */
    private var profileViewModel: ProfileViewModel? = null
    /**
     * Null until setupUpdateModel runs. setupObserveUpdate uses !! on it.
     */
    private var profileUpdateModel: ProfileUpdateModel? = null
    /**
     * Null until setupRefresh. observeRefresh reads it with ?., so without a refresh model it
     * stores nothing and still repeats the request.
     */
    private var refreshModel: RefreshModel? = null
    /**
     * observeRefresh reads this LiveData's current value once and never observes it.
     */
    private var refData: MutableLiveData<Resource<RefYEKData>>? = null

    /** Request codes handed to the observers and back to observeRefresh. */
    val PROFILE_VAL = 801
    /**
     * Must differ from PROFILE_VAL, because observeRefresh compares the code to choose between
     * re-running the load and re-running the save.
     */
    val UPDATE_PROFILE_VAL = 802

    /**
     * All lateinit views are assigned in setupUI. Touching one before onCreateView has called
     * setupUI throws.
     */
    lateinit var edt_full_name: EditText
    lateinit var txt_edit: TextView
    lateinit var edt_prof_emil_id: EditText
    lateinit var edt_phone_number: EditText
    lateinit var edt_prof_address_name: EditText
    lateinit var edt_id_home_city: EditText
    lateinit var edt_id_home_state: EditText
    lateinit var edt_id_home_country: EditText
    lateinit var edt_id_home_ZipCode: EditText
    lateinit var txt_drop_prof_gender: TextView
    lateinit var txt_Age: TextView
    lateinit var edt_txt_first_ans: EditText
    lateinit var edt_txt_second_ans: EditText
    lateinit var edt_height: EditText
    lateinit var edt_build: EditText
    lateinit var edt_hair_clr: EditText
    lateinit var edt_eye_clr: EditText
    lateinit var edt_ethnicity: EditText
    lateinit var edt_nationality: EditText
    lateinit var edt_language: EditText
    lateinit var edt_veh_licence_num: EditText
    lateinit var edt_veh_type: EditText
    lateinit var edt_veh_make: EditText
    lateinit var edt_veh_model: EditText
    lateinit var edt_veh_color: EditText
    lateinit var edt_branding_explain: EditText
    lateinit var edt_med_aid_provider: EditText
    lateinit var edt_plan: EditText
    lateinit var edt_med_aid_number: EditText
    lateinit var edt_chronic: EditText
    lateinit var edt_allergies: EditText
    lateinit var img_proff_setting: ImageView
    /**
     * The spinners are nullable. onCreateView and QuestionOne use !!, while setupUpdateModel and
     * selectedQuestionId tolerate null through ?.
     */
    var dropdown_qn_one: Spinner? = null
    var dropdown_qn_two: Spinner? = null
    var dropdown_country: Spinner? = null

    /**
     * selectedQuestionId returns this value for both spinners whenever the selected position has
     * no matching id.
     */
    var SecureQustion1: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    var SecureQustion2: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    var country_text: String? = null
    /**
     * Country selects this value in the country spinner. If the value is not in the loaded list,
     * the selection is left unchanged.
     */
    var country1: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    var async_configure: AsyncTask<String, Void, Boolean>? = null

    /** Question texts (a prompt first) and their ids, so spinner position p is id index p - 1. */
    val stringArrayListQn = ArrayList<String>()
    /**
     * This list runs parallel to stringArrayListQn without the prompt. For example, texts [prompt,
     * A, B] pair with ids [idA, idB].
     */
    val stringArrayListQnId = ArrayList<String>()
    /**
     * These are the second spinner's texts and ids, with the same prompt-first layout.
     */
    val stringArrayListTwo = ArrayList<String>()
    val stringArrayListTwoId = ArrayList<String>()
    /**
     * Refilled only in Country.onPostExecute on the UI thread, and then bound to the country
     * spinner's adapter.
     */
    val countryList = ArrayList<String>()

    /** The id stored for each position of the two question spinners. */
    var type1qn1_id: String? = null
    var type1qn2_id: String? = null
    var type1qn3_id: String? = null
    var type1qn4_id: String? = null
    var type1qn5_id: String? = null
    var type1qn6_id: String? = null
    var type1qn7_id: String? = null
    var type2qn1_id: String? = null
    var type2qn2_id: String? = null
    var type2qn3_id: String? = null
    var type2qn4_id: String? = null

    /**
     * setupUI must run before the spinner listeners are set and before any model call. Settings
     * and mMainactivity must be set before setupModel builds its body. The profile request starts
     * last, after everything is wired.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_profile_helpme, container, false)
        // activity!! throws if the fragment is not attached.
        settings = activity!!.getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
        // The cast throws ClassCastException if the host is not a MainActivity.
        mMainactivity = (activity as MainActivity).instance
        setupUI(root)

        // One task instance is shared with both spinner listeners. An AsyncTask can execute only
        // once, so executing this instance again throws IllegalStateException.
        val questionOne = QuestionOne()
        dropdown_qn_one!!.onItemSelectedListener = QuestionOneItemSelectedListener(questionOne)
        dropdown_qn_two!!.onItemSelectedListener = QuestionTwoItemSelectedListener(questionOne)
        questionOne.execute()

        // Each tap builds a new update model and attaches a new observer to the new LiveData,
        // replacing contd1 in the field.
        root.findViewById<View>(R.id.btn_save_profile).setOnClickListener {
            setupUpdateModel()
            setupObserveUpdate(UPDATE_PROFILE_VAL)
        }

        setupModel()
        setupObserve(PROFILE_VAL)
        return root
    }

    /**
     * Each lookup's id must exist in fragment_profile_helpme with the matching view type, or the
     * assignment fails.
     */
    fun setupUI(root: View) {
        edt_full_name = root.findViewById(R.id.edt_full_name)
        txt_edit = root.findViewById(R.id.txt_edit)
        edt_prof_emil_id = root.findViewById(R.id.edt_prof_emil_id)
        edt_phone_number = root.findViewById(R.id.edt_phone_number)
        edt_prof_address_name = root.findViewById(R.id.edt_prof_address_name)
        edt_id_home_city = root.findViewById(R.id.edt_id_home_city)
        edt_id_home_state = root.findViewById(R.id.edt_id_home_state)
        edt_id_home_country = root.findViewById(R.id.edt_id_home_country)
        edt_id_home_ZipCode = root.findViewById(R.id.edt_id_home_ZipCode)
        txt_drop_prof_gender = root.findViewById(R.id.txt_drop_prof_gender)
        txt_Age = root.findViewById(R.id.txt_Age)
        edt_txt_first_ans = root.findViewById(R.id.edt_txt_first_ans)
        edt_txt_second_ans = root.findViewById(R.id.edt_txt_second_ans)
        edt_height = root.findViewById(R.id.edt_height)
        edt_build = root.findViewById(R.id.edt_build)
        edt_hair_clr = root.findViewById(R.id.edt_hair_clr)
        edt_eye_clr = root.findViewById(R.id.edt_eye_clr)
        edt_ethnicity = root.findViewById(R.id.edt_ethnicity)
        edt_nationality = root.findViewById(R.id.edt_nationality)
        edt_language = root.findViewById(R.id.edt_language)
        edt_veh_licence_num = root.findViewById(R.id.edt_veh_licence_num)
        edt_veh_type = root.findViewById(R.id.edt_veh_type)
        edt_veh_make = root.findViewById(R.id.edt_veh_make)
        edt_veh_model = root.findViewById(R.id.edt_veh_model)
        edt_veh_color = root.findViewById(R.id.edt_veh_color)
        edt_branding_explain = root.findViewById(R.id.edt_branding_explain)
        edt_med_aid_provider = root.findViewById(R.id.edt_med_aid_provider)
        edt_plan = root.findViewById(R.id.edt_plan)
        edt_med_aid_number = root.findViewById(R.id.edt_med_aid_number)
        edt_chronic = root.findViewById(R.id.edt_chronic)
        edt_allergies = root.findViewById(R.id.edt_allergies)
        img_proff_setting = root.findViewById(R.id.img_proff_setting)
        dropdown_qn_one = root.findViewById(R.id.dropdown_qn_one)
        dropdown_qn_two = root.findViewById(R.id.dropdown_qn_two)
        dropdown_country = root.findViewById(R.id.dropdown_country)
    }

    /**
     * Reads the help-me token from preferences and puts the fixed prefix in front of it. The same
     * fixed string is used as the default when the key is absent.
     */
    private fun userToken(): String =
        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings?.getString(mAmberUtils.getHELPME_USERTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

    /** Builds the profile view model, which sends the request at once. */
    fun setupModel() {
        // The HUD is shown only while attached. Otherwise the field becomes null, which the
        // dismiss checks guard against.
        mProgressHUD = if (activity != null) ProgressHUD.show(activity!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zwz\u007f"), true, false) else null
        val jsonObject = JSONObject()
        jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"), userToken())
        // The body is built here, before the view model exists. The request itself is sent by the
        // view model, with setupObserve reading the result.
        val body = mMainactivity!!.reqBody(jsonObject)
        profileViewModel = ProfileViewModel(ContactsRepo(ApiHelper(ApiClient().instance, body)))
    }

    /**
     * The fragment is the lifecycle owner, so the observer is removed when the fragment is
     * destroyed. The code is handed on so a key refresh can repeat this load.
     */
    fun setupObserve(code: Int) {
        contd = profileViewModel!!.getProfile()
        contd.observe(this, ProfileFragmentObserver(this, code))
    }

    /**
     * Sends the form. Phone and email go encrypted, the way the profile answer carries them; the
     * keys are the ones the profile answer uses.
     */
    fun setupUpdateModel() {
        mProgressHUD = if (activity != null) ProgressHUD.show(activity!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zwz\u007f"), true, false) else null
        // When mMainactivity or its crypto is null, encrypt is skipped and null is put. With
        // org.json, putting null removes the key, so Email and PhoneNumber are left out of the
        // body.
        val crypto = mMainactivity?.cryptoInstance
        val jsonObject = JSONObject()
        jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"), userToken())
        jsonObject.put("FullName", edt_full_name.text.toString())
        jsonObject.put("Email", crypto?.encrypt(edt_prof_emil_id.text.toString()))
        jsonObject.put("PhoneNumber", crypto?.encrypt(edt_phone_number.text.toString()))
        jsonObject.put("Gender", txt_drop_prof_gender.text.toString())
        jsonObject.put("Address", edt_prof_address_name.text.toString())
        jsonObject.put("City", edt_id_home_city.text.toString())
        jsonObject.put("State", edt_id_home_state.text.toString())
        // Uses the spinner's selected item when there is one. If the spinner is null or has no
        // selection, the text field is sent instead.
        jsonObject.put("Country", dropdown_country?.selectedItem?.toString() ?: edt_id_home_country.text.toString())
        jsonObject.put("ZipCode", edt_id_home_ZipCode.text.toString())
        // Each spinner maps through its own id list. For example, position 2 with ids [q7, q9]
        // sends q9.
        jsonObject.put("SecureQustionId1", selectedQuestionId(dropdown_qn_one, stringArrayListQnId))
        jsonObject.put("SecureQustionId2", selectedQuestionId(dropdown_qn_two, stringArrayListTwoId))
        jsonObject.put("SecureAnswer1", edt_txt_first_ans.text.toString())
        jsonObject.put("SecureAnswer2", edt_txt_second_ans.text.toString())
        jsonObject.put("PersonalHeight", edt_height.text.toString())
        jsonObject.put("PersonalBuild", edt_build.text.toString())
        jsonObject.put("PersonalHairColor", edt_hair_clr.text.toString())
        jsonObject.put("PersonalEyeColor", edt_eye_clr.text.toString())
        jsonObject.put("PersonalEthnicity", edt_ethnicity.text.toString())
        jsonObject.put("PersonalNationality", edt_nationality.text.toString())
        jsonObject.put("PersonalLanguage", edt_language.text.toString())
        jsonObject.put("VehicleBrand", edt_branding_explain.text.toString())
        jsonObject.put("VehicleMake", edt_veh_make.text.toString())
        jsonObject.put("VehicleColor", edt_veh_color.text.toString())
        jsonObject.put("VehicleModel", edt_veh_model.text.toString())
        jsonObject.put("VehicleType", edt_veh_type.text.toString())
        jsonObject.put("VehicleLicenceNumber", edt_veh_licence_num.text.toString())
        jsonObject.put("MedicalAidNumber", edt_med_aid_number.text.toString())
        jsonObject.put("MedicalAllergies", edt_allergies.text.toString())
        jsonObject.put("MedicalChronic", edt_chronic.text.toString())
        jsonObject.put("MedicalProvider", edt_med_aid_provider.text.toString())
        jsonObject.put("MedicalPlan", edt_plan.text.toString())
        val body = mMainactivity!!.reqBody(jsonObject)
        profileUpdateModel = ProfileUpdateModel(ContactsRepo(ApiHelper(ApiClient().instance, body)))
    }

    /** Spinner position p (the prompt is 0) holds the question of id index p - 1. */
    private fun selectedQuestionId(spinner: Spinner?, ids: ArrayList<String>): String {
        val pos = spinner?.selectedItemPosition ?: 0
        return if (pos in 1..ids.size) ids[pos - 1] else SecureQustion1
    }

    /**
     * Returns the LiveData from the latest save, or the initial empty one if no save has run.
     */
    fun getContd1(): LiveData<Resource<Data_Update_Profile>> = contd1

    /**
     * Like setupObserve, this needs the model from setupUpdateModel to exist first, and it passes
     * the code for a possible retry.
     */
    fun setupObserveUpdate(code: Int) {
        contd1 = profileUpdateModel!!.getUpdateProfile()
        contd1.observe(this, SetupObserveUpdateObserver<Any>(code, this))
    }

    /** Prepares the key refresh; observeRefresh reads its answer. */
    fun setupRefresh() {
        // The previous HUD is dismissed first, so only one is on screen.
        if (mProgressHUD != null && mProgressHUD!!.isShowing) {
            mProgressHUD!!.dismiss()
        }
        mProgressHUD = if (activity != null) ProgressHUD.show(activity!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zt\u007f}"), true, false) else null
        val jsonObject = JSONObject()
        // The token here comes from getUSERTOKEN, not the help-me token, and settings is used with
        // !!, unlike the next two lines.
        jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getUSERTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
        jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u{\u007f"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings?.getString(mAmberUtils.getGOTPASSWORD(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
        jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zwu{"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings?.getString(mAmberUtils.getKENOFEND_SHR(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
        val body = mMainactivity!!.reqBody(jsonObject)
        // Uses getInstance2 rather than instance, unlike the profile and update models.
        refreshModel = RefreshModel(RefreshReo(ApiHelper(ApiClient().getInstance2(), body)))
    }

    /** Stores the refreshed keys and repeats the request named by code. */
    fun observeRefresh(code: Int) {
        // Only the value present at call time is used. If it is null, no keys are written.
        refData = refreshModel?.yekReq
        val data = refData?.value?.data
        // The editor exists only when data is non-null, so every put and commit below is skipped
        // for null data. commit writes synchronously.
        val prefsEditor = if (data != null) settings?.edit() else null
        prefsEditor?.putString(mAmberUtils.getKENOFEND(), data?.getHelpTHuAYEK())
        prefsEditor?.putString(mAmberUtils.getKENOFEND_SHR(), data?.getSHFresYEK())
        prefsEditor?.commit()
        // Set from preferences after the write, so with null data it keeps the previously stored
        // key.
        AmberUtils.m_BAMBER_KEN = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings?.getString(mAmberUtils.getKENOFEND(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        if (mProgressHUD != null && mProgressHUD!!.isShowing) {
            mProgressHUD!!.dismiss()
        }
        // When data is null, the receiver is null and equals returns false, so the code goes on to
        // repeat the request.
        if (data?.getForceLogout().equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"))) {
            // On a forced logout only this toast appears, and neither request is repeated.
            Toast.makeText(activity, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zw{~"), Toast.LENGTH_SHORT).show()
        } else if (code == PROFILE_VAL) {
            setupModel()
            setupObserve(PROFILE_VAL)
        } else if (code == UPDATE_PROFILE_VAL) {
            setupUpdateModel()
            setupObserveUpdate(UPDATE_PROFILE_VAL)
        }
    }

    /** Loads the two security question lists and binds them to the question spinners. */
    inner class QuestionOne : AsyncTask<String, Void, Boolean>() {
        /**
         * Gives holders of this task, such as the spinner listeners, the enclosing fragment.
         */
        val fragment get() = this@ProfileFragment

        override fun doInBackground(vararg params: String): Boolean {
            try {
                // The trim lambda drops leading and trailing characters at or below a space.
                val jobj = JSONObject(PostDataHelper().postData(mAmberUtils.QUESTION_LIST.trim { it <= ' ' }))
                // The lists are filled only when the status key holds the expected value.
                // Otherwise false is returned and no adapters are set.
                if (mAmberUtils.hasStringForKey(jobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                    fill(mAmberUtils.hasArrayForKey(jobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsyx")), stringArrayListQn, stringArrayListQnId)
                    fill(mAmberUtils.hasArrayForKey(jobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsy\u007f")), stringArrayListTwo, stringArrayListTwoId)
                    return true
                }
            } catch (e: Exception) {
                // a failed load leaves the spinners empty
            }
            return false
        }

        private fun fill(array: JSONArray?, texts: ArrayList<String>, ids: ArrayList<String>) {
            texts.clear()
            ids.clear()
            // The prompt goes first, so text index = id index + 1. A JSON array of 2 gives 3 texts
            // and 2 ids, and a null array leaves only the prompt.
            texts.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            if (array == null) return
            for (i in 0 until array.length()) {
                // A missing key throws JSONException, which doInBackground catches after some
                // pairs may already have been added.
                ids.add(array.getJSONObject(i).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsy}")))
                texts.add(array.getJSONObject(i).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsy~")))
            }
        }

        override fun onPostExecute(resp: Boolean) {
            // If the fragment detached during the load, the adapters are not set.
            if (resp && activity != null) {
                dropdown_qn_one!!.adapter = ArrayAdapter(activity!!, android.R.layout.simple_spinner_dropdown_item, stringArrayListQn)
                dropdown_qn_two!!.adapter = ArrayAdapter(activity!!, android.R.layout.simple_spinner_dropdown_item, stringArrayListTwo)
            }
        }
    }

    /** Loads the country list and selects country1 in dropdown_country. */
    inner class Country(var context: Context) : AsyncTask<String, Void, Boolean>() {
        // Filled off the UI thread and copied into countryList in onPostExecute.
        private var countries: ArrayList<String>? = null

        override fun doInBackground(vararg uri: String): Boolean {
            try {
                val jObj = JSONObject(PostDataHelper().postData(mAmberUtils.COUNTRY_LIST.trim()))
                if (mAmberUtils.hasStringForKey(jObj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                    // A missing array returns true with countries still null, so onPostExecute
                    // keeps whatever countryList already held.
                    val array = mAmberUtils.hasArrayForKey(jObj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uru|")) ?: return true
                    val list = ArrayList<String>()
                    for (i in 0 until array.length()) {
                        list.add(array.getJSONObject(i).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uywu")))
                    }
                    countries = list
                    return true
                }
            } catch (e: Exception) {
                // a failed load leaves the country spinner as it was
            }
            return false
        }

        override fun onPostExecute(resp: Boolean) {
            // The list is copied here on the UI thread, so the adapter's list is never changed
            // from the background thread.
            countries?.let { countryList.clear(); countryList.addAll(it) }
            if (resp && countryList.isNotEmpty()) {
                dropdown_country!!.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, countryList)
                // indexOf returns -1 when country1 is absent, leaving the spinner on its default
                // selection.
                val pos = countryList.indexOf(country1)
                if (pos >= 0) dropdown_country!!.setSelection(pos)
            }
        }
    }

    /**
     * Runs after a saved profile changed the country: the help-me token is dropped and the help-me
     * screen closes, so the next visit signs in for the new country.
     */
    inner class GetLogoutTask : AsyncTask<String, Void, Boolean>() {
        override fun doInBackground(vararg params: String): Boolean {
            // The token is removed off the UI thread. The result is false when settings is null.
            return settings?.edit()?.remove(mAmberUtils.getHELPME_USERTOKEN())?.commit() ?: false
        }

        override fun onPostExecute(result: Boolean) {
            // finish runs whatever the result was, including a failed removal.
            activity?.finish()
        }
    }

    /** The code of a picture upload, kept for the delayed retry after a key refresh. */
    inner class ImageUploadTask(val code: Int) {
        /**
         * The same outer-fragment accessor as QuestionOne. It gives the retry code a way back to
         * this screen.
         */
        val fragment get() = this@ProfileFragment
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, not only on creation. activity!! assumes the fragment is
        // attached.
        if (!mAmberUtils.isDataConnected(activity!!)) {
            mAmberUtils.InternetAlert(activity!!)
        }
    }
}

/** The names the retry runnables use for this screen's observers. */
typealias ProfileFragmentUpdateObserver = ProfileFragmentObserver
/**
 * These are aliases, so each name is the same type as its target and no new class exists.
 */
typealias ProfileFragmentRefreshRunnable = ObserveRefreshRunnable
/**
 * The star projection lets this name stand for the observer whatever its type argument.
 */
typealias SetupObserveAction = SetupObserveUpdateObserver<*>
