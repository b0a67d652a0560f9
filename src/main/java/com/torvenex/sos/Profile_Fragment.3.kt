package com.torvenex.sos

import android.app.AlertDialog
import android.content.Intent
import android.content.SharedPreferences
import android.location.LocationManager
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment

import com.renrafen.utils.GoogleAnalyticsApplication
import com.torvenex.R
import com.torvenex.settings.ChangePassword
import com.torvenex.sub.AmberUtils
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Calendar

class Profile_Fragment : Fragment() {

    private var AccessToken: String? = null
    /**
     * Handles to the running upload and save tasks. Each save tap that passes the checks replaces
     * them.
     */
    private var Image_upload: AsyncTask<String, Void, Boolean>? = null
    private var UserToken: String? = null
    private var VinNumber: String? = null
    private var async_save: AsyncTask<String, Void, Boolean>? = null
    /**
     * Counts onItemSelected calls on the country dropdown, which is how the automatic first call
     * is told apart from user choices.
     */
    var check = 0
    @JvmField
    var country_text: String? = null
    private var day = 0
    private var dialog: AlertDialog? = null
    var dropdown_country: Spinner? = null
    var dropdown_qn_one: Spinner? = null
    var dropdown_qn_two: Spinner? = null
    var edt_id_home_ZipCode: EditText? = null
    var edt_id_home_address_name: EditText? = null
    var edt_id_home_address_name1: EditText? = null
    lateinit var edt_id_home_city: EditText
    var edt_id_home_country: EditText? = null
    var edt_id_home_state: EditText? = null
    var edt_phone_code: EditText? = null
    var edt_phone_number: EditText? = null
    var edt_txt_first_ans: EditText? = null
    var edt_txt_second_ans: EditText? = null
    var et_emer_blood: EditText? = null
    var et_emer_contact_name: EditText? = null
    var et_emer_contact_name1: EditText? = null
    var et_emer_contact_no: EditText? = null
    var et_emer_contact_no1: EditText? = null
    var et_emer_inc_company: EditText? = null
    var et_emer_med_aid_num: EditText? = null
    var et_emer_med_aid_sch: EditText? = null
    var et_id_subs_type: EditText? = null
    var et_veh_colour: EditText? = null
    var et_veh_mke: EditText? = null
    var et_veh_model: EditText? = null
    var et_veh_reg: EditText? = null
    private var img_proff_setting: ImageView? = null
    /**
     * Set on the first renew tap to block repeated launches. Nothing in this fragment resets it.
     */
    var isClicked = false
    private var layout_change_password: TextView? = null
    private var llt_dob: LinearLayout? = null
    private var locationManager: LocationManager? = null
    private var mFileTemp: File? = null
    private var month = 0
    private var options: DisplayImageOptions? = null
    private lateinit var radioFemale: RadioButton
    private lateinit var radioMale: RadioButton
    private var radioSexButton: RadioButton? = null
    private var radioSexGroup: RadioGroup? = null
    private var renew_subs: TextView? = null
    private var settings: SharedPreferences? = null
    var spinner1: Spinner? = null
    var tv_full_name: TextView? = null
    private var tv_id__sub_exp_date: TextView? = null
    var tv_id_num_type: EditText? = null
    private var tv_id_subexp_date_name: TextView? = null
    private var tv_id_type_national_id_name: TextView? = null
    var tv_in_dob: TextView? = null
    private var tv_save: TextView? = null
    var txt_email: TextView? = null
    private var year = 0
    private lateinit var imageLoader: ImageLoader
    private var gender_val: String? = null
    val mAmberUtils = AmberUtils()

    companion object {

        // Copies input to output in chunks until read() returns -1. Neither stream is closed or
        // flushed here, so the caller owns both. An empty input writes nothing. Any IOException
        // from either side reaches the caller.
        @Throws(IOException::class)
        fun copyStream(input: InputStream, output: OutputStream) {
            val buffer = ByteArray(1024) // Adjust if you want
            var bytesRead: Int
            while (true) {
                bytesRead = input.read(buffer)
                // read() may return fewer bytes than the buffer holds, so only bytesRead bytes are
                // written. Writing the whole buffer would repeat stale bytes from the previous
                // chunk.
                if (bytesRead == -1) break
                output.write(buffer, 0, bytesRead)
            }

        }
    }

    /**
     * Binds every form field, reads the stored tokens, and wires the listeners. The save handler
     * checks the fields in a fixed order and then starts one of two background tasks.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.sos_profile_fragment, container, false)
        // Today's date is captured once at inflation. Calendar.MONTH is zero-based, so January is
        // stored as 0.
        val c = Calendar.getInstance()
        year = c.get(Calendar.YEAR)
        month = c.get(Calendar.MONTH)
        day = c.get(Calendar.DAY_OF_MONTH)
        dropdown_country = rootView.findViewById<View>(R.id.dropdown_country) as Spinner
        tv_full_name = rootView.findViewById<View>(R.id.tv_full_name) as EditText
        // Images are cached in memory and on disk. An empty URI shows the new_profile drawable.
        // RoundedBitmapDisplayer(0) gives a corner radius of 0, so the corners stay square.
        options = DisplayImageOptions.Builder().cacheInMemory(true)
                .showImageForEmptyUri(R.drawable.new_profile)
                .cacheOnDisc(true).displayer(RoundedBitmapDisplayer(0)).build()
        // ImageLoader must be initialised before any display call. Here it uses the library
        // defaults with the hosting activity as context.
        imageLoader.init(ImageLoaderConfiguration.createDefault(activity))
        spinner1 = rootView.findViewById<View>(R.id.spinner1) as Spinner
        dropdown_qn_one = rootView.findViewById<View>(R.id.dropdown_qn_one) as Spinner
        dropdown_qn_two = rootView.findViewById<View>(R.id.dropdown_qn_two) as Spinner
        tv_id_num_type = rootView.findViewById<View>(R.id.tv_id_num_type) as EditText
        tv_id__sub_exp_date = rootView
                .findViewById<View>(R.id.tv_id_subexp_date_name) as TextView
        tv_save = rootView.findViewById<View>(R.id.tv_save) as TextView
        txt_email = rootView.findViewById<View>(R.id.txt_email) as TextView
        tv_in_dob = rootView.findViewById<View>(R.id.tv_in_dob) as TextView
        tv_id_type_national_id_name = rootView
                .findViewById<View>(R.id.tv_id_type_national_id_name) as TextView
        edt_id_home_address_name = rootView
                .findViewById<View>(R.id.edt_id_home_address_name) as EditText
        edt_id_home_address_name1 = rootView
                .findViewById<View>(R.id.edt_id_home_address_name1) as EditText
        edt_id_home_country = rootView.findViewById<View>(R.id.edt_id_home_country) as EditText
        edt_id_home_city = rootView.findViewById<View>(R.id.edt_id_home_city) as EditText
        edt_id_home_ZipCode = rootView.findViewById<View>(R.id.edt_id_home_ZipCode) as EditText
        edt_id_home_state = rootView.findViewById<View>(R.id.edt_id_home_state) as EditText
        edt_phone_code = rootView.findViewById<View>(R.id.edt_phone_code) as EditText
        edt_phone_number = rootView.findViewById<View>(R.id.edt_phone_number) as EditText
        et_emer_contact_no = rootView.findViewById<View>(R.id.et_emer_contact_no) as EditText
        et_emer_inc_company = rootView.findViewById<View>(R.id.et_emer_inc_company) as EditText
        et_emer_med_aid_sch = rootView.findViewById<View>(R.id.et_emer_med_aid_sch) as EditText
        et_emer_contact_name1 = rootView
                .findViewById<View>(R.id.et_emer_contact_name1) as EditText
        et_emer_contact_no1 = rootView.findViewById<View>(R.id.et_emer_contact_no1) as EditText
        et_emer_med_aid_num = rootView.findViewById<View>(R.id.et_emer_med_aid_num) as EditText
        et_emer_blood = rootView.findViewById<View>(R.id.et_emer_blood) as EditText
        et_emer_contact_name = rootView.findViewById<View>(R.id.et_emer_contact_name) as EditText
        img_proff_setting = rootView.findViewById<View>(R.id.img_proff_setting) as ImageView
        layout_change_password = rootView
                .findViewById<View>(R.id.layout_change_password) as TextView
        llt_dob = rootView.findViewById<View>(R.id.llt_dob) as LinearLayout
        edt_txt_first_ans = rootView.findViewById<View>(R.id.edt_txt_first_ans) as EditText
        edt_txt_second_ans = rootView.findViewById<View>(R.id.edt_txt_second_ans) as EditText
        /******** vehicle details ********/
        et_veh_reg = rootView.findViewById<View>(R.id.et_veh_reg) as EditText
        et_veh_mke = rootView.findViewById<View>(R.id.et_veh_mke) as EditText
        et_veh_colour = rootView.findViewById<View>(R.id.et_veh_colour) as EditText
        et_veh_model = rootView.findViewById<View>(R.id.et_veh_model) as EditText
        et_id_subs_type = rootView.findViewById<View>(R.id.et_id_subs_type) as EditText
        radioSexGroup = rootView.findViewById<View>(R.id.radioSexGroup) as RadioGroup
        radioMale = rootView.findViewById<View>(R.id.radioMale) as RadioButton
        radioMale = rootView.findViewById<View>(R.id.radioFemale) as RadioButton
        renew_subs = rootView.findViewById<View>(R.id.renew_subs) as TextView
        // Phone code, country and subscription type cannot be edited by the user. The country
        // dropdown is only re-enabled by the save check, when its selection is empty.
        edt_phone_code!!.isEnabled = false
        dropdown_country!!.isEnabled = false
        et_id_subs_type!!.isEnabled = false

        locationManager = activity!!.getSystemService(
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t\u007f{")) as LocationManager
        settings = activity!!.getSharedPreferences(
                mAmberUtils.getPreferenceName(), 0) // 0 - for private mode
        // Each stored value falls back to the given default when its key is absent from the
        // preferences.
        UserToken = settings!!.getString(
                mAmberUtils.getUSERTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        AccessToken = settings!!.getString(
                mAmberUtils.getAMBERAUTHTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        VinNumber = settings!!.getString(
                mAmberUtils.getVINNUMBER(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        // Request code 2 identifies this request when the permission result comes back to the
        // activity.
        ActivityCompat.requestPermissions(activity!!,
                arrayOf(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uus")), 2)

        // Both labels are built from HTML markup, so their text carries formatting rather than
        // plain strings.
        renew_subs!!.setText(Html.fromHtml(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsuy")))
        layout_change_password!!.setText(Html.fromHtml(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsux")))

        captureImageInitialization()
        // The temp file goes on external storage when the storage state matches the given value.
        // Otherwise it goes in the app's private files directory, under the same file name.
        if (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~\u007fr|") == Environment.getExternalStorageState()) {
            mFileTemp = File(Environment.getExternalStorageDirectory(),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsu{"))
        } else {
            mFileTemp = File(activity!!.filesDir, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsu{"))
        }
        renew_subs!!.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {
                // isClicked is set before launching, so repeated taps start only one
                // QR_code_helpme screen. Nothing in this fragment resets it.
                if(!isClicked) {
                    isClicked = true
                    val intent = Intent(activity, QR_code_helpme::class.java)
                    intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u{vt"),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zqzy"))
                    startActivity(intent)
                }
            }
        })
        // Spinner calls onItemSelected once on its own when it is first laid out. check counts the
        // calls, so the first one (check == 1) only sets the free-text field's visibility. Later
        // calls are treated as user choices.
        dropdown_country!!.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>?, view: View?,
                                        position: Int, id: Long) {
                // check only grows. After the first call, every selection takes the check > 1
                // branch.
                check = check + 1
                val selectedItem = dropdown_country!!.getItemAtPosition(position)
                        .toString()
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs\u007f\u007f") + check)
                if (check > 1) {
                    country_text = dropdown_country!!.getSelectedItem().toString()
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs\u007f}")
                            + country_text + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs\u007f|") + selectedItem)
                    // One specific entry means the country is typed by hand. The field is shown,
                    // cleared, focused and given a hint. Any other entry hides the field and fills
                    // it with country1.
                    if (selectedItem == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs\u007f~")) {
                        edt_id_home_country!!.visibility = View.VISIBLE
                        edt_id_home_country!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        edt_id_home_country!!.requestFocus()
                        edt_id_home_country!!.hint = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs\u007fs")
                    } else {
                        edt_id_home_country!!.setText(country1)
                        edt_id_home_country!!.visibility = View.GONE
                    }
                } else {
                    // On the initial call the field's text is left as it is, so a value already
                    // loaded is not overwritten.
                    if (selectedItem == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs\u007f~")) {
                        edt_id_home_country!!.visibility = View.VISIBLE
                    } else {
                        edt_id_home_country!!.visibility = View.GONE
                    }
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        })

        img_proff_setting!!.setOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View?) {
                // dialog must be non-null by the time of the tap, or the !! throws.
                dialog!!.show()
            }
        })

        layout_change_password!!.setOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View?) {
                val intent = Intent(activity, ChangePassword::class.java)
                startActivity(intent)
            }
        })

        llt_dob!!.setOnClickListener {
            setDateToField(888)
        }

        tv_save!!.setOnClickListener {
            // A button in radioSexGroup must be checked. With none checked, checkedRadioButtonId
            // is -1.
            val radioSexId = radioSexGroup!!.checkedRadioButtonId
            radioSexButton = rootView.findViewById<View>(radioSexId) as RadioButton
            gender_val = radioSexButton!!.text.toString()
            // The gender label is reduced to two values. Only an exact match with the one label
            // keeps it, and any other text becomes the other value.
            gender_val = if (gender_val!! != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zst}")) {
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zqz\u007f")
            } else {
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zst}")
            }
            // The analytics event is sent before any check runs, so it is recorded on every tap,
            // including ones that fail validation.
            GoogleAnalyticsApplication.getInstance()!!.trackEvent(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zqz~"),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zqz}"),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zqz|"))
            // Checks run top to bottom. The first failure shows its toast and nothing is saved, so
            // the order decides which message the user sees first.
            if (dropdown_qn_one!!.selectedItem == resources
                            .getString(R.string.str_security_qn1)) {
                Toast.makeText(activity, resources
                        .getString(R.string.str_security_qn1_toast), Toast.LENGTH_SHORT).show()
            } else if (edt_txt_first_ans!!.text.toString().isEmpty()) {
                Toast.makeText(activity, resources.getString(R.string.signup_enter_ur_answer1), Toast.LENGTH_SHORT).show()
            } else if (dropdown_qn_two!!.selectedItem == resources
                            .getString(R.string.str_security_qn2)) {
                Toast.makeText(activity, resources
                        .getString(R.string.str_security_qn2_toast), Toast.LENGTH_SHORT).show()
            } else if (edt_txt_second_ans!!.text.toString().isEmpty()) {
                Toast.makeText(activity, resources.getString(R.string.signup_enter_ur_answer2), Toast.LENGTH_SHORT).show()
            } else if (!(tv_full_name!!.text.length > 0)) {
                Toast.makeText(activity, resources.getString(R.string.str_Please_enter_a_name), Toast.LENGTH_SHORT).show()
            } else if (!(edt_phone_number!!.text.length > 0)) {
                Toast.makeText(activity, resources.getString(R.string.str_Please_enter_a_phone_number), Toast.LENGTH_SHORT).show()
            } else if (!(txt_email!!.text.length > 0)) {
                Toast.makeText(activity, resources.getString(R.string.str_Please_enter_Email), Toast.LENGTH_SHORT).show()
            } else if (!(spinner1!!.selectedItem.toString().length > 0)) {
                Toast.makeText(activity, resources.getString(R.string.str_Please_enter_ID_Type), Toast.LENGTH_SHORT).show()
            } else if (!(tv_id_num_type!!.text.length > 0)) {
                Toast.makeText(activity, resources.getString(R.string.str_Please_enter_ID_no), Toast.LENGTH_SHORT).show()
            } else if (!(et_emer_contact_name!!.text.length > 0)) {
                Toast.makeText(activity, resources.getString(R.string.str_Please_enter_emergency_contact_name), Toast.LENGTH_SHORT).show()
            } else if (!(et_emer_contact_no!!.text.length > 0)) {
                Toast.makeText(activity, resources.getString(R.string.str_Please_enter_emergency_contact_no), Toast.LENGTH_SHORT).show()
            } else if (!(et_emer_inc_company!!.text.length > 0)) {
                Toast.makeText(activity, resources.getString(R.string.str_Please_enter_insurance_company_name), Toast.LENGTH_SHORT).show()
            } else if (!(et_emer_med_aid_sch!!.text.length > 0)) {
                Toast.makeText(activity, resources.getString(R.string.str_Please_enter_medical_aid_scheme), Toast.LENGTH_SHORT).show()
            } else if (!(et_veh_mke!!.text.length > 0)) {
                Toast.makeText(activity, resources
                        .getString(R.string.str_Please_enter_veh_make), Toast.LENGTH_SHORT).show()
            } else if (!(et_veh_model!!.text.length > 0)) {
                Toast.makeText(activity, resources
                        .getString(R.string.str_Please_enter_veh_model), Toast.LENGTH_SHORT).show()
            } else if (!(et_veh_colour!!.text.length > 0)) {
                Toast.makeText(activity, resources
                        .getString(R.string.str_Please_enter_veh_colour), Toast.LENGTH_SHORT).show()
            } else if (!(edt_phone_number!!.text.length > 0)) {
                Toast.makeText(activity, resources.getString(R.string.tst_Please_add_your_Phone_Number), Toast.LENGTH_SHORT).show()
            } else if (!(dropdown_country!!.selectedItem.toString().length > 0)) {
                dropdown_country!!.isEnabled = true
                Toast.makeText(activity, resources.getString(R.string.signup_country_name), Toast.LENGTH_SHORT).show()
            } else {
                // With a picked bitmap the profile goes through ImageUploadTask, otherwise through
                // AddSaveTask. Both receive the same fields in the same order.
                if (mUserBitmap != null) {
                    // The date of birth text has one substring replaced before it is sent. The
                    // field's displayed text is left unchanged.
                    val dob = tv_in_dob!!.text.toString().replace(
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rr"),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~yuy"))

                    // Arguments are passed by position, so their order must match the task's
                    // constructor exactly. Swapping two strings would not fail to compile.
                    Image_upload = ImageUploadTask(edt_phone_code!!.text.toString(),
                            edt_phone_number!!.text.toString(), edt_id_home_address_name!!.text
                            .toString(),
                            edt_id_home_address_name1!!.text.toString(),
                            edt_id_home_city.text.toString(), if (dropdown_country!!
                            .selectedItem.toString() == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs\u007f~")) edt_id_home_country!!.text.toString() else dropdown_country!!.selectedItem
                                    .toString(), edt_id_home_ZipCode!!
                            .text.toString(), edt_id_home_state!!.text.toString(),
                            tv_id_num_type!!.text.toString(), gender_val, et_emer_contact_name!!
                            .text.toString(), et_emer_contact_no!!
                            .text.toString(), dob, tv_full_name!!
                            .text.toString(), et_emer_contact_name1!!.text.toString(),
                            et_emer_contact_no1!!.text.toString(), et_emer_inc_company!!.text
                            .toString(),
                            et_emer_med_aid_sch!!.text.toString(), et_emer_med_aid_num!!
                            .text.toString(), et_emer_blood!!.text.toString(), et_id_subs_type!!.text.toString(),
                            et_veh_mke!!.text.toString(), et_veh_model!!.text.toString(), et_veh_reg!!.text.toString(), et_veh_colour!!.text.toString()).execute()
                } else {
                    val dob = tv_in_dob!!.text.toString().replace(
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rr"),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~yuy"))
                    async_save = AddSaveTask(edt_phone_code!!.text.toString(),
                            edt_phone_number!!.text.toString(), edt_id_home_address_name!!.text.toString(),
                            edt_id_home_address_name1!!.text.toString(), edt_id_home_city.text.toString(), dropdown_country!!.selectedItem
                                    .toString(), edt_id_home_ZipCode!!
                            .text.toString(), edt_id_home_state!!.text.toString(),
                            tv_id_num_type!!.text.toString(),
                            gender_val, et_emer_contact_name!!.text.toString(), et_emer_contact_no!!
                            .text.toString(), dob, tv_full_name!!
                            .text.toString(), et_emer_contact_name1!!.text.toString(),
                            et_emer_contact_no1!!.text.toString(), et_emer_inc_company!!.text
                            .toString(), et_emer_med_aid_sch!!.text.toString(), et_emer_med_aid_num!!
                            .text.toString(), et_emer_blood!!.text.toString(), et_id_subs_type!!.text.toString(),
                            et_veh_mke!!.text.toString(), et_veh_model!!.text.toString(), et_veh_reg!!.text.toString(), et_veh_colour!!.text.toString()).execute()
                }
            }
        }

        return rootView
    }

}
