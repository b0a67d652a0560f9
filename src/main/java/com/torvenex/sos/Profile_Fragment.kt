package com.torvenex.sos

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.location.LocationListener
import android.location.LocationManager
import android.os.AsyncTask
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.renrafen.utils.ProgressHUD
import com.torvenex.settings.DeviceAdapter
import com.torvenex.sub.AmberUtils
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.squareup.picasso.Picasso
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import org.json.JSONArray

class Profile_Fragment : Fragment() {
    var adapter: DeviceAdapter? = null
    private var settings: SharedPreferences? = null

    private var txt_email: TextView? = null
    private var tv_full_name: TextView? = null
    private var tv_id_num_type: EditText? = null
    private var tv_id_subexp_date_name: TextView? = null
    private var tv_id_type_national_id_name: TextView? = null
    private var tv_id__sub_exp_date: TextView? = null
    private var tv_change_password_name: TextView? = null
    private var img_proff_setting: ImageView? = null
    private var llt_dob: LinearLayout? = null
    var edt_phone_number: EditText? = null
    var edt_phone_code: EditText? = null
    private var spinner1: Spinner? = null
    private var radioSexButton: RadioButton? = null
    private var radioSexGroup: RadioGroup? = null
    private var radioMale: RadioButton? = null
    private var radioFemale: RadioButton? = null
    private var tv_in_dob: TextView? = null
    var edt_id_home_address_name: EditText? = null
    var edt_id_home_address_name1: EditText? = null
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var edt_id_home_city: EditText
    var edt_id_home_ZipCode: EditText? = null
    var edt_id_home_state: EditText? = null
    var edt_id_home_country: EditText? = null
    var et_emer_contact_name: EditText? = null
    var et_emer_contact_name1: EditText? = null
    var et_emer_contact_no: EditText? = null
    var et_emer_contact_no1: EditText? = null
    private var tv_save: TextView? = null
    private var selectedId: Int = 0
    private var saveStatus: Boolean = false
    private var et_veh_model: EditText? = null
    private var et_veh_mke: EditText? = null
    private var et_emer_inc_company: EditText? = null
    private var et_emer_med_aid_sch: EditText? = null
    var et_emer_med_aid_num: EditText? = null
    var et_emer_blood: EditText? = null
    private var et_id_subs_type: EditText? = null
    private var et_veh_reg: EditText? = null
    private var et_veh_colour: EditText? = null
    private var str_lat: String? = null
    private var str_long: String? = null


    /**
     * An AsyncTask instance can be executed only once, so each run needs a new task stored in its
     * field.
     */
    private var async_save: AsyncTask<String, Void, Boolean>? = null
    private var Image_upload: AsyncTask<String, Void, Boolean>? = null
    private var async_addnewcar: AsyncTask<String, Void, Boolean>? = null
    private var securityQn: AsyncTask<String, Void, Boolean>? = null
    private var async_configure: AsyncTask<String, Void, Boolean>? = null


    private var mProgressHUD: ProgressHUD? = null



    var type1qn1_id: String? = null
    var type1qn2_id: String? = null
    var type1qn3_id: String? = null
    var type1qn4_id: String? = null
    var type2qn1_id: String? = null
    var type2qn2_id: String? = null
    var type2qn3_id: String? = null
    var type2qn4_id: String? = null

    /**
     * SimpleDateFormat is not thread-safe, so these shared instances must not be used by a
     * background task and the main thread at the same time.
     */
    var receiveFormat = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|r}"))
    var needformat = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|r~"))

    /**
     * All four start from the same value until the user supplies questions and answers.
     */
    var SecureQustion1: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    var SecureQustion2: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    var SecureAnswer1: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    var SecureAnswer2: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private val devicelist = ArrayList<HashMap<String, String>>()

    private var layout_name: RelativeLayout? = null
    private var layout_change_password: TextView? = null
    var CHANGE_NAME = 100

    private var layout_exp_date: RelativeLayout? = null
    /**
     * This is the shared ImageLoader instance, which must be initialised with a configuration
     * before any display call or it throws.
     */
    private var imageLoader = ImageLoader.getInstance()

    internal var country_text: String? = null
    private var check: Int = 0
    internal var spinvalue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private val qn_One = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zst~")
    private var stringArrayList = ArrayList<String>()
    private var gender_val = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zst}")
    private var stringArrayListQn = ArrayList<String>()
    private var stringArrayListQnId = ArrayList<String>()
    private var stringArrayListTwo = ArrayList<String>()
    private var stringArrayListTwoId = ArrayList<String>()
    var edt_txt_first_ans: EditText? = null
    var edt_txt_second_ans: EditText? = null
    private var qnoneadapter: ArrayAdapter<String>? = null
    private var qntwoadapter: ArrayAdapter<String>? = null
    private var dropdown_qn_one: Spinner? = null
    private var dropdown_qn_two: Spinner? = null
    private var dropdown_country: Spinner? = null
    private var countryadapter: ArrayAdapter<String>? = null

    private var UserToken: String? = null
    var IdType: String? = null
    var IdNumber: String? = null
    var AccessToken: String? = null
    var VehicleColour: String? = null
    var VehicleMake: String? = null
    var VehicleModel: String? = null
    var RegistrationNumber: String? = null
    var SubscriptionType: String? = null
    var Email: String? = null
    var ProfileImage: String? = null

    var Phone: String? = null
    var PhoneCountryCode: String? = null
    /**
     * Picasso.get() returns the single global instance shared across the app.
     */
    private val picasso = Picasso.get()

    private var day: Int = 0
    private var month: Int = 0
    private var year: Int = 0

    var fullName: String? = null
    var Address: String? = null
    var Address1: String? = null
    var Address2: String? = null
    var BloodType: String? = null
    /**
     * Like edt_id_home_city, reading this before assignment throws.
     */
    lateinit var Dob: String
    var Gender: String? = null
    var City: String? = null
    var State: String? = null
    var ZipCode: String? = null
    var Country1: String? = null
    var MedicalNumber: String? = null
    var MedicalScheme: String? = null
    var InsuranceCompany: String? = null
    var EmergencyContactName: String? = null
    var EmergencyContactName2: String? = null
    var EmergencyContactPhone2: String? = null
    var EmergencyContactNo: String? = null

    var TRN: String? = null
    var VinNumber: String? = null

    var HomeLatitude: String? = null
    var HomeLongitude: String? = null

    private var mFileTemp: File? = null
    private var mUserBitmap: Bitmap? = null
    private var options: DisplayImageOptions? = null
    private var connect_array: JSONArray? = null
    private var datedialog: DatePickerDialog? = null
    private var dialog: AlertDialog? = null
    private var isClicked: Boolean = false
    private var locationListener: LocationListener? = null
    private var locationManager: LocationManager? = null
    private val refresTag = -1

    private val mAmberUtils = AmberUtils()
    private var dob_onclick: TextView? = null
    private var renew_subs: TextView? = null



    companion object {

        const val TEMP_PHOTO_FILE_NAME = "profile.jpg"
        /**
         * These request codes (1, 2, 3) must stay distinct from each other so each returning
         * result maps to one source.
         */
        const val REQUEST_CODE_GALLERY = 0x1
        const val REQUEST_CODE_TAKE_PICTURE = 0x2
        const val REQUEST_CODE_CROP_IMAGE = 0x3
        /**
         * The two dialog ids must differ so each maps to its own dialog.
         */
        const val DATE_DIALOG_ID = 999
        const val DATE_DIALOG_ID1 = 888

        // Code for location access.
        private const val LOCATION_PERMISSION_REQUEST_CODE = 2


        /**
         * Copies all remaining bytes from the input stream to the output stream.
         */
        @Throws(IOException::class)
        fun copyStream(input: InputStream, output: OutputStream) {

            // The 1024-byte buffer bounds memory per pass; streams of any length are copied in
            // chunks of at most this size.
            val buf = ByteArray(1024)
            var len: Int = 0
            // The loop ends only at end of stream, so it blocks as long as the input blocks.
            // Neither stream is flushed or closed here; the caller owns both.
            do {
                len = input.read(buf)
                // A return of -1 marks end of stream and must stop the loop before the write,
                // since a negative length makes write throw. An empty input writes nothing.
                if (len == -1) {
                    break
                }
                // Only the first len bytes are written, because a read may fill the buffer partly.
                // Writing the whole buffer would repeat stale bytes from the previous pass. For
                // example, 2500 bytes go out as 1024, 1024 and 452.
                output.write(buf, 0, len)
            } while (true)
        }
    }
}
