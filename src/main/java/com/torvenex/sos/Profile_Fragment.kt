/*
 * Shows and edits the signed-in user's profile: personal and address details, emergency contacts,
 * medical data, vehicle details, two security questions and a photo. On resume, QuestionOne fills
 * the question spinners and GetSettingsTask loads the account into the fragment's fields, then
 * starts Country to fill the country spinner and select the user's country. The save tap checks
 * the form in a fixed order. It posts the form through ImageUploadTask when a cropped photo sits
 * in mUserBitmap, or through AddSaveTask otherwise. The inner tasks share the fragment's fields
 * and its SharedPreferences.
 */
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
import android.app.Activity
import android.app.Dialog
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.Html
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.TabHost
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer
import com.renrafen.utils.GoogleAnalyticsApplication
import com.renrafen.utils.PostDataHelper
import com.telnenor.security.StringDecryptor
import com.torvenex.R
import com.torvenex.crop.CropImage
import com.torvenex.newwalk.NewWalkActivity
import com.torvenex.settings.ChangePassword
import java.io.ByteArrayOutputStream
import java.io.FileOutputStream
import java.math.BigInteger
import java.security.Key
import java.security.MessageDigest
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import javax.crypto.Cipher
import org.apache.commons.codec.binary.Base64
import org.apache.http.client.methods.HttpPost
import org.apache.http.entity.mime.HttpMultipartMode
import org.apache.http.entity.mime.MultipartEntity
import org.apache.http.entity.mime.content.ByteArrayBody
import org.apache.http.entity.mime.content.StringBody
import org.apache.http.impl.client.BasicResponseHandler
import org.apache.http.impl.client.DefaultHttpClient
import org.json.JSONObject

/**
 * Keep a public no-argument constructor. Android re-creates fragments through it after
 * configuration changes or process death, so inputs must not come in as constructor parameters.
 *
 * Profile screen. Saving runs AddSaveTask, and a changed country runs GetLogoutTask afterwards.
 */
class Profile_Fragment : Fragment(), LocationListener {
    var adapter: DeviceAdapter? = null
    /**
     * Opened in onCreateView. It holds the tokens read at start-up and receives the values each
     * task writes back, so it must be set before any task runs.
     */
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
    /**
     * Holds the ID-type spinner that GetSettingsTask.onPostExecute fills. onActivityCreated
     * re-points it to R.id.secure_qn_spinner, replacing the R.id.spinner1 view found in
     * onCreateView.
     */
    private var spinner1: Spinner? = null
    private var radioSexButton: RadioButton? = null
    private var radioSexGroup: RadioGroup? = null
    private var radioMale: RadioButton? = null
    private var radioFemale: RadioButton? = null
    private var tv_in_dob: TextView? = null
    var edt_id_home_address_name: EditText? = null
    var edt_id_home_address_name1: EditText? = null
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
    /**
     * Set true when an image upload starts and back to false when that upload reports failure.
     */
    private var saveStatus: Boolean = false
    // Java-style setter ImageUploadTask.onPreExecute calls.
    fun setSaveStatus(value: Boolean) { saveStatus = value }
    private var et_veh_model: EditText? = null
    private var et_veh_mke: EditText? = null
    private var et_emer_inc_company: EditText? = null
    private var et_emer_med_aid_sch: EditText? = null
    var et_emer_med_aid_num: EditText? = null
    var et_emer_blood: EditText? = null
    private var et_id_subs_type: EditText? = null
    private var et_veh_reg: EditText? = null
    private var et_veh_colour: EditText? = null
    /**
     * Latitude text from the last location fix, or a fixed default when the fix is zero or the
     * location permission is denied. It stays null until one of those happens, and both save tasks
     * check for null before sending it.
     */
    private var str_lat: String? = null
    private var str_long: String? = null


    /**
     * An AsyncTask instance can be executed only once, so each run needs a new task stored in its
     * field.
     * Handles to the running upload and save tasks. Each save tap that passes the checks replaces
     * them.
     */
    private var async_save: AsyncTask<*, *, *>? = null
    private var Image_upload: AsyncTask<String, Void, Boolean>? = null
    private var async_addnewcar: AsyncTask<*, *, *>? = null
    private var securityQn: AsyncTask<String, Void, Boolean>? = null
    /**
     * Reused. It first holds the GetSettingsTask from onActivityCreated, then the Country task
     * that GetSettingsTask.onPostExecute starts.
     */
    private var async_configure: AsyncTask<*, *, *>? = null


    /**
     * Created in onActivityCreated only when the host activity has a TabHost. The inner tasks each
     * declare their own mProgressHUD, which shadows this one inside them.
     */
    private var mProgressHUD: ProgressHUD? = null



    /**
     * Ids sent for the security questions. AddSaveTask and ImageUploadTask pick type1qnN_id from
     * dropdown_qn_one position N, with positions above 3 using type1qn4_id, and pick type2qnN_id
     * the same way from dropdown_qn_two.
     */
    var type1qn1_id: String? = null
    var type1qn2_id: String? = null
    var type1qn3_id: String? = null
    var type1qn4_id: String? = null
    var type2qn1_id: String? = null
    var type2qn2_id: String? = null
    var type2qn3_id: String? = null
    var type2qn4_id: String? = null

    var receiveFormat = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|r}"))
    var needformat = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|r~"))

    /**
     * GetSettingsTask overwrites these with the stored question ids and answers. The question ids
     * are matched against stringArrayListQnId and stringArrayListTwoId to select the spinners.
     */
    var SecureQustion1: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    var SecureQustion2: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    var SecureAnswer1: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    var SecureAnswer2: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private val devicelist = ArrayList<HashMap<String, String>>()

    private var layout_name: RelativeLayout? = null
    private var layout_change_password: TextView? = null
    /**
     * Request code for the result that carries a new full name in an extra. onActivityResult
     * copies that name into tv_full_name and fullName.
     */
    var CHANGE_NAME = 100

    private var layout_exp_date: RelativeLayout? = null
    private var imageLoader = ImageLoader.getInstance()

    /**
     * Set on the second and later selections handled by the country listener from onCreateView.
     */
    internal var country_text: String? = null
    /**
     * Counts calls of the country listener set in onCreateView. The first call only toggles the
     * free-text field, and later calls also clear or refill it. onActivityCreated resets it to 0.
     */
    private var check: Int = 0
    /**
     * The ID type value that both save tasks send. It keeps its initial value until the ID-type
     * spinner's listener writes a selection into it.
     */
    internal var spinvalue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private val qn_One = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zst~")
    /**
     * Country names backing dropdown_country. Country.onPostExecute replaces the list with a
     * leading entry, the server's names in order, then the free-text entry last.
     */
    private var stringArrayList = ArrayList<String>()
    /**
     * Starts at the same constant that the save tap compares against and that
     * GetSettingsTask.onPostExecute maps to the radioMale button. The save tap then sets it to one
     * of exactly two values.
     */
    private var gender_val = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zst}")
    /**
     * Question texts and ids from QuestionOne. Each text list has a prompt at index 0 with no id,
     * so spinner position p matches id index p - 1.
     */
    private var stringArrayListQn = ArrayList<String>()
    var stringArrayListQnId = ArrayList<String>()
    private var stringArrayListTwo = ArrayList<String>()
    var stringArrayListTwoId = ArrayList<String>()
    var edt_txt_first_ans: EditText? = null
    var edt_txt_second_ans: EditText? = null
    private var qnoneadapter: ArrayAdapter<String>? = null
    private var qntwoadapter: ArrayAdapter<String>? = null
    var dropdown_qn_one: Spinner? = null
    var dropdown_qn_two: Spinner? = null
    private var dropdown_country: Spinner? = null
    //country
    private var countryadapter: ArrayAdapter<String>? = null

    /**
     * Read once in onCreateView. GetSettingsTask, AddSaveTask, ImageUploadTask and GetLogoutTask
     * send it.
     */
    private var UserToken: String? = null
    var IdType: String? = null
    var IdNumber: String? = null
    /**
     * Read from preferences in onCreateView and sent by both save tasks, together with VinNumber.
     */
    var AccessToken: String? = null
    var VehicleColour: String? = null
    var VehicleMake: String? = null
    var VehicleModel: String? = null
    var RegistrationNumber: String? = null
    var SubscriptionType: String? = null
    var Email: String? = null
    /**
     * Image location from the account reply. GetSettingsTask.onPostExecute loads it with Picasso
     * and stores it under the user-image preference.
     */
    var ProfileImage: String? = null

    var Phone: String? = null
    var PhoneCountryCode: String? = null
    private val picasso = Picasso.get()

    /**
     * The date the date dialog opens on. month is zero-based as Calendar returns it, so the text
     * built from it adds 1.
     */
    private var day: Int = 0
    private var month: Int = 0
    private var year: Int = 0

    var fullName: String? = null
    var Address: String? = null
    var Address1: String? = null
    var Address2: String? = null
    var BloodType: String? = null
    /**
     * lateinit, so reading it before setDob runs throws. GetSettingsTask.onPostExecute reads it
     * only after a true result, and doInBackground returns true only after calling setDob.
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

    /**
     * The file that camera and gallery images are written to and whose path CropImage receives.
     * onCreateView gives it a first location, and each camera or gallery result moves it into the
     * album directory before cropping.
     */
    private var mFileTemp: File? = null
    /**
     * Assigned only in the crop branch of onActivityResult. When it is non-null, the save tap uses
     * ImageUploadTask instead of AddSaveTask.
     */
    private var mUserBitmap: Bitmap? = null
    private var options: DisplayImageOptions? = null
    private var connect_array: JSONArray? = null
    private var datedialog: DatePickerDialog? = null
    /**
     * The camera-or-gallery chooser. captureImageInitialization builds it once, and a tap on the
     * profile image shows it.
     */
    private var dialog: AlertDialog? = null
    /**
     * Set on the first renew tap to block repeated launches. onResume resets it.
     */
    private var isClicked: Boolean = false
    private var locationListener: LocationListener? = null
    // The handler onCreateView put on the country dropdown; ItemSelectedListener(this) keeps it.
    internal val countryDropdownListener get() = dropdown_country?.onItemSelectedListener

    // Java-style setters that GetSettingsTask.onPostExecute calls on the profile fields; each stores the
    // value under the field of the same name (the JVM names differ from the properties' own setters).
    @JvmName("setProfileImage_") fun setProfileImage(value: String) { ProfileImage = value }
    @JvmName("setIdType_") fun setIdType(value: String) { IdType = value }
    @JvmName("setIdNumber_") fun setIdNumber(value: String) { IdNumber = value }
    @JvmName("setTRN_") fun setTRN(value: String) { TRN = value }
    @JvmName("setPhone_") fun setPhone(value: String) { Phone = value }
    @JvmName("setHomeLatitude_") fun setHomeLatitude(value: String) { HomeLatitude = value }
    @JvmName("setHomeLongitude_") fun setHomeLongitude(value: String) { HomeLongitude = value }
    @JvmName("setFullName_") fun setFullName(value: String) { fullName = value }
    @JvmName("setEmail_") fun setEmail(value: String) { Email = value }
    @JvmName("setAddress_") fun setAddress(value: String) { Address = value }
    @JvmName("setAddress1_") fun setAddress1(value: String) { Address1 = value }
    @JvmName("setAddress2_") fun setAddress2(value: String) { Address2 = value }
    @JvmName("setCity_") fun setCity(value: String) { City = value }
    @JvmName("setCountry1_") fun setCountry1(value: String) { Country1 = value }
    @JvmName("setState_") fun setState(value: String) { State = value }
    @JvmName("setZipCode_") fun setZipCode(value: String) { ZipCode = value }
    @JvmName("setPhoneCountryCode_") fun setPhoneCountryCode(value: String) { PhoneCountryCode = value }
    @JvmName("setEmergencyContactName_") fun setEmergencyContactName(value: String) { EmergencyContactName = value }
    @JvmName("setEmergencyContactNo_") fun setEmergencyContactNo(value: String) { EmergencyContactNo = value }
    @JvmName("setDob_") fun setDob(value: String) { Dob = value }
    @JvmName("setGender_") fun setGender(value: String) { Gender = value }
    @JvmName("setBloodType_") fun setBloodType(value: String) { BloodType = value }
    @JvmName("setEmergencyContactName2_") fun setEmergencyContactName2(value: String) { EmergencyContactName2 = value }
    @JvmName("setEmergencyContactPhone2_") fun setEmergencyContactPhone2(value: String) { EmergencyContactPhone2 = value }
    @JvmName("setInsuranceCompany_") fun setInsuranceCompany(value: String) { InsuranceCompany = value }
    @JvmName("setMedicalNumber_") fun setMedicalNumber(value: String) { MedicalNumber = value }
    @JvmName("setMedicalScheme_") fun setMedicalScheme(value: String) { MedicalScheme = value }
    @JvmName("setSecureQustion1_") fun setSecureQustion1(value: String) { SecureQustion1 = value }
    @JvmName("setSecureQustion2_") fun setSecureQustion2(value: String) { SecureQustion2 = value }
    @JvmName("setSecureAnswer1_") fun setSecureAnswer1(value: String) { SecureAnswer1 = value }
    @JvmName("setSecureAnswer2_") fun setSecureAnswer2(value: String) { SecureAnswer2 = value }
    @JvmName("setSubscriptionType_") fun setSubscriptionType(value: String) { SubscriptionType = value }
    @JvmName("setVehicleMake_") fun setVehicleMake(value: String) { VehicleMake = value }
    @JvmName("setVehicleModel_") fun setVehicleModel(value: String) { VehicleModel = value }
    @JvmName("setVehicleColour_") fun setVehicleColour(value: String) { VehicleColour = value }
    @JvmName("setRegistrationNumber_") fun setRegistrationNumber(value: String) { RegistrationNumber = value }
    /**
     * Obtained in onCreateView. The fragment registers itself for updates after the location
     * permission is granted and unregisters in onDestroy.
     */
    private var locationManager: LocationManager? = null
    private val refresTag = -1

    /**
     * Created without a context here. onActivityCreated replaces it with AmberUtils(activity), and
     * code in onCreateView runs before that replacement.
     */
    var mAmberUtils = AmberUtils()
    private var dob_onclick: TextView? = null
    private var renew_subs: TextView? = null

    /**
     * Root view from onCreateView, which onActivityCreated uses to look the spinners up again.
     */
    private var view: View? = null
    private var purchaseDate: String? = null
    private var expiryDate: String? = null
    private var userFlag: String? = null
    private var edt_siren_first_name: EditText? = null
    private var edt_siren0_mobile_number: EditText? = null
    private var edt_siren_first_surname: EditText? = null
    private var edt_siren_mobile_number: EditText? = null
    private var edt_siren_second_surname: EditText? = null
    private var edt_siren_second_name: EditText? = null
    private var edt_siren1_mobile_number: EditText? = null
    private var dropdown_insurance_name: Spinner? = null
    private var dropdown_quest: Spinner? = null
    private var dropdown_gender: Spinner? = null
    var question_set: TextView? = null
    var regr_vehicleinfo_makelabel: TextView? = null
    var regr_vehicleinfo_modellabel: TextView? = null
    var regr_vehicleinfo_registationnumlabel: TextView? = null
    var regr_vehicleinfo_colorlabel: TextView? = null
    private var btn_save: AmberPrimaryButton? = null

    var rl_popup_body: RelativeLayout? = null
    var btn_popup_yes: AmberSecondaryButton? = null
    var btn_popup_no: AmberSecondaryButton? = null
    var pop_up_tv_heading: TextView? = null
    var pop_up_tv_msg: TextView? = null


    companion object {

        const val TEMP_PHOTO_FILE_NAME = "profile.jpg"
        /**
         * The three request codes must stay distinct, because onActivityResult tells the results
         * apart only by them. REQUEST_CODE_GALLERY equals the literal 1 that openGallery and
         * onActivityResult use for the gallery.
         */
        const val REQUEST_CODE_GALLERY = 0x1
        const val REQUEST_CODE_TAKE_PICTURE = 0x2
        const val REQUEST_CODE_CROP_IMAGE = 0x3
        const val DATE_DIALOG_ID = 999
        /**
         * DATE_DIALOG_ID1 has the same value, 888, that the date-of-birth click passes to
         * setDateToField.
         */
        const val DATE_DIALOG_ID1 = 888

        // Code for location access.
        private const val LOCATION_PERMISSION_REQUEST_CODE = 2


        /**
         * Copies all remaining bytes from the input stream to the output stream.
         */
        @Throws(IOException::class)
        fun copyStream(input: InputStream, output: OutputStream) {

            // A 1024-byte buffer bounds memory for any stream length. A 2,500-byte stream may be
            // read as 1,024, 1,024 and 452 bytes, then -1 ends the loop. Neither stream is closed
            // here, so the caller closes both.
            val buf = ByteArray(1024)
            var len: Int = 0
            do {
                len = input.read(buf)
                if (len == -1) {
                    break
                }
                // Only the first len bytes are written, because the rest of buf may still hold
                // bytes from an earlier, longer read.
                output.write(buf, 0, len)
            } while (true)
        }

        const val IMAGE_FILE_NAME = "billImage.jpg"
    }

    /**
     * Inflates the form, looks up every view, reads tokens from preferences, asks for the location
     * permission and wires the click handlers. The data arrives later from the tasks started in
     * onResume and onActivityCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.sos_profile_fragment, container, false)
        // Seeds the date fields with today. setDateToField resets them each time it opens.
        val c = Calendar.getInstance()
        year = c.get(Calendar.YEAR)
        month = c.get(Calendar.MONTH)
        day = c.get(Calendar.DAY_OF_MONTH)
        dropdown_country = rootView.findViewById<View>(R.id.dropdown_country) as Spinner
        tv_full_name = rootView.findViewById<View>(R.id.tv_full_name) as EditText
        // ImageLoader options: images are cached in memory and on disc, and R.drawable.new_profile
        // is shown for an empty URI.
        options = DisplayImageOptions.Builder().cacheInMemory(true)
                .showImageForEmptyUri(R.drawable.new_profile)
                .cacheOnDisc(true).displayer(RoundedBitmapDisplayer(0)).build()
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
        // Phone code, country and subscription type cannot be edited here. The save tap enables
        // the country spinner only when it finds no country selected.
        edt_phone_code!!.isEnabled = false
        dropdown_country!!.isEnabled = false
        et_id_subs_type!!.isEnabled = false

        locationManager = activity!!.getSystemService(
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t\u007f{")) as LocationManager
        settings = activity!!.getSharedPreferences(
                mAmberUtils.getPreferenceName(), 0) // 0 - for private mode
        // getString returns the given default when a key is missing, so each token falls back to
        // that default instead of null.
        UserToken = settings!!.getString(
                mAmberUtils.getUSERTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        AccessToken = settings!!.getString(
                mAmberUtils.getAMBERAUTHTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        VinNumber = settings!!.getString(
                mAmberUtils.getVINNUMBER(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        // Asked on every view creation. Location updates start only from the permission callback,
        // so without a grant str_lat and str_long stay null.
        ActivityCompat.requestPermissions(activity!!,
                arrayOf(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uus")), LOCATION_PERMISSION_REQUEST_CODE)

        renew_subs!!.setText(Html.fromHtml(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsuy")))
        layout_change_password!!.setText(Html.fromHtml(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsux")))

        // Builds the chooser before the image click handler can show it. That handler calls
        // dialog!! and would throw if dialog were still null.
        captureImageInitialization()
        // When the external storage state equals a fixed value, the temporary file goes to the
        // external storage root. Otherwise it goes to the app's private files directory.
        // onActivityResult moves it again before any crop.
        if (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~\u007fr|") == Environment.getExternalStorageState()) {
            mFileTemp = File(Environment.getExternalStorageDirectory(),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsu{"))
        } else {
            mFileTemp = File(activity!!.filesDir, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsu{"))
        }
        renew_subs!!.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {
                // isClicked is set before launching, so repeated taps start only one
                // QR_code_helpme screen. onResume resets it.
                if(!isClicked) {
                    isClicked = true
                    val intent = Intent(activity, QR_code_helpme::class.java)
                    // Passes one fixed extra key and value to QR_code_helpme.
                    intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u{vt"),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zqzy"))
                    startActivity(intent)
                }
            }
        })
        // Counting lets the first call, which a Spinner makes for its initial selection, leave the
        // text field's content alone. Only later calls clear or refill it.
        dropdown_country!!.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>?, view: View?,
                                        position: Int, id: Long) {
                check = check + 1
                val selectedItem = dropdown_country!!.getItemAtPosition(position)
                        .toString()
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs\u007f\u007f") + check)
                // Example: setting the adapter fires once (check is 1, visibility only). The user
                // then picks the free-text entry (check is 2), so the field is shown, cleared and
                // focused.
                if (check > 1) {
                    country_text = dropdown_country!!.getSelectedItem().toString()
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs\u007f}")
                            + country_text + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs\u007f|") + selectedItem)
                    // One specific entry means the country is typed by hand. The field is shown,
                    // cleared, focused and given a hint. Any other entry hides the field and fills
                    // it with Country1.
                    if (selectedItem == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs\u007f~")) {
                        edt_id_home_country!!.visibility = View.VISIBLE
                        edt_id_home_country!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        edt_id_home_country!!.requestFocus()
                        edt_id_home_country!!.hint = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs\u007fs")
                    } else {
                        edt_id_home_country!!.setText(Country1)
                        edt_id_home_country!!.visibility = View.GONE
                    }
                } else {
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

        // Choosing an item in this chooser sets the helpme flag, so the onResume after returning
        // does not reload over the picked image.
        img_proff_setting!!.setOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View?) {
                dialog!!.show()
            }
        })

        layout_change_password!!.setOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View?) {
                val intent = Intent(activity, ChangePassword::class.java)
                startActivity(intent)
            }
        })

        // 888 matches DATE_DIALOG_ID1.
        llt_dob!!.setOnClickListener {
            setDateToField(888)
        }

        // Checks run top to bottom and stop at the first failure with its toast. One save task
        // starts only when all checks pass.
        tv_save!!.setOnClickListener {
            // With no radio button checked the id is -1, findViewById returns null and the cast
            // throws.
            val radioSexId = radioSexGroup!!.checkedRadioButtonId
            radioSexButton = rootView.findViewById<View>(radioSexId) as RadioButton
            gender_val = radioSexButton!!.text.toString()
            // Collapses the button text to one of two constants. Text equal to the first constant
            // keeps it, and any other text gets the second.
            gender_val = if (gender_val!! != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zst}")) {
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zqz\u007f")
            } else {
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zst}")
            }
            // Logged before validation, so the event counts save taps, not successful saves.
            GoogleAnalyticsApplication.getInstance()!!.trackEvent(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zqz~"),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zqz}"),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zqz|"))
            // The question spinners start on the prompt string that QuestionOne puts at index 0,
            // so equality with that string means no question was picked.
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
                // Enables the otherwise disabled country spinner so the user can pick a country.
                dropdown_country!!.isEnabled = true
                Toast.makeText(activity, resources.getString(R.string.signup_country_name), Toast.LENGTH_SHORT).show()
            } else {
                // A cropped image in mUserBitmap selects the multipart upload. Otherwise only the
                // fields are posted.
                if (mUserBitmap != null) {
                    // Replaces the separator that setDateToField writes (the same constant) with
                    // another fixed string before sending.
                    val dob = tv_in_dob!!.text.toString().replace(
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rr"),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~yuy"))

                    // Both task calls pass the same 25 values in the same order, and the tasks'
                    // constructors bind them by position. Adding a field means changing both calls
                    // and both constructors.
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
                    // Sends the spinner's text as the country, including when the free-text entry
                    // is selected.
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

        // Stored so onActivityCreated can look views up again.
        view = rootView
        return rootView
    }

    override fun onResume() {
        super.onResume()

        // The flag is set when the user leaves for the camera or gallery. Skipping the reload then
        // keeps the picked image and the unsaved edits that GetSettingsTask.onPostExecute would
        // overwrite. Both branches clear the flag, so the next resume reloads.
        val flag_value = mAmberUtils.helpme_Profile_FLAG
        val str_value = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")


        if (flag_value == false) {
            mAmberUtils.helpme_Profile_FLAG = false
            // QuestionOne starts before GetSettingsTask. GetSettingsTask.onPostExecute selects the
            // stored questions only if QuestionOne.onPostExecute has already replaced the id
            // lists.
            securityQn = QuestionOne().execute()
            val txt = GetSettingsTask(activity!!).execute(str_value)
            this.async_addnewcar = txt
        } else {
            mAmberUtils.helpme_Profile_FLAG = false
        }

        isClicked = false

        // Shows the subscription end date from preferences, as last written by GetSettingsTask.
        // Before any load, the default value is passed.
        tv_id__sub_exp_date!!.text = mAmberUtils.convertion_date_inc_date_MMM_Remarks(str_value + settings!!.getString(mAmberUtils.SUB_END_DATE,
                str_value))
    }

    private fun setDateToField(flag: Int) {
        val currentapiVersion = Build.VERSION.SDK_INT
        val myCalendar = Calendar.getInstance()
        year = myCalendar.get(Calendar.YEAR)
        month = myCalendar.get(Calendar.MONTH)
        day = myCalendar.get(Calendar.DAY_OF_MONTH)
        datedialog = if (activity == null) {
            null
        } else if (currentapiVersion == Build.VERSION_CODES.LOLLIPOP_MR1) {
            DatePickerDialog(activity!!, AlertDialog.THEME_HOLO_LIGHT,
                    DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                        this@Profile_Fragment.year = year
                        month = monthOfYear
                        day = dayOfMonth

                        // Example: picking 5 March 2020 delivers monthOfYear 2, so the text is 5,
                        // 3 and 2020 joined by the separator constant, followed by one more
                        // constant.
                        tv_in_dob!!.text = day.toString() + "" + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rr") + (month + 1).toString() + "" + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rr") + year + "" + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                    }, year, month, day)
        } else {
            DatePickerDialog(activity!!, AlertDialog.THEME_DEVICE_DEFAULT_DARK,
                    DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
                        this@Profile_Fragment.year = year
                        // Here the month parameter also shadows the field, so each value is stored
                        // through this@Profile_Fragment. The text below uses the parameters, which
                        // hold the same values.
                        this@Profile_Fragment.month = month
                        this@Profile_Fragment.day = dayOfMonth

                        tv_in_dob!!.text = day.toString() + "" + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rr") + (month + 1).toString() + "" + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rr") + year + "" + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                    }, year, month, day)
        }

        datedialog!!.show()
    }

    private fun captureImageInitialization() {
        val itemCamera: String
        val itemGallery: String

        itemCamera = resources.getString(R.string.str_Take_from_camera)

        itemGallery = resources.getString(R.string.str_Select_from_gallery)

        val captionArray = arrayOf(itemCamera, itemGallery)

        val dialogAdapter = activity?.let {
            ArrayAdapter<String>(it,
                    android.R.layout.select_dialog_item, captionArray)
        }

        val builder = AlertDialog.Builder(activity)
        builder.setTitle(resources
                .getString(R.string.str_Select_Image))
        // Item 0 is the camera and any other item is the gallery, matching the order of
        // captionArray.
        builder.setAdapter(dialogAdapter, object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, item: Int) {
                // Set before either launch, so the onResume after returning skips the reload.
                mAmberUtils.helpme_Profile_FLAG = true
                if (item == 0) {
                    takePicture()
                } else {
                    openGallery()
                }
            }
        })

        dialog = builder.create()

    }

    private fun openGallery() {
        val firstPermission = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usvy")
        val secondPermission = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~\u007fs}")
        val intentAction = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ur{z")
        val intentType = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ur{{")
        try {
            // Permissions are checked one at a time. A missing first permission requests both, a
            // missing second requests it alone, and the picker starts only when both are already
            // granted. Request code 0 has no branch in onRequestPermissionsResult, so nothing here
            // opens the picker after a grant.
            if (ContextCompat.checkSelfPermission(activity!!, "" + firstPermission)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity!!, arrayOf(firstPermission + "", secondPermission + ""), 0
                )
            } else {
                if (ContextCompat.checkSelfPermission(activity!!, "" + secondPermission)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity!!, arrayOf(secondPermission + ""), 0
                    )
                } else {
                    val intent = Intent().setAction(intentAction)
                    intent.type = intentType + ""
                    // Request code 1 is REQUEST_CODE_GALLERY, which the branch labelled 1 in
                    // onActivityResult handles.
                    startActivityForResult(intent, 1)
                }
            }

        } catch (praEx1: ActivityNotFoundException) {
            // If no app handles the intent, the tap does nothing.
            return
        }

    }

    private fun startCropImage() {
        // CropImage gets the path of mFileTemp. When it returns, the crop branch of
        // onActivityResult decodes the file at that same path.
        val intent = Intent(activity, CropImage::class.java)
        intent.putExtra(CropImage.IMAGE_PATH, mFileTemp!!.path)
        intent.putExtra(CropImage.SCALE, true)
        // 40 by 30 gives a 4:3 crop ratio.
        intent.putExtra(CropImage.ASPECT_X, 40)
        intent.putExtra(CropImage.ASPECT_Y, 30)
        startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed results return here. They leave mFileTemp and mUserBitmap unchanged
        // and skip the super call.
        if (resultCode != Activity.RESULT_OK) return

        var bitmap: Bitmap? = null


        // A CHANGE_NAME result updates both the field and fullName. The when below has no branch
        // for 100, so nothing else happens for it.
        if (requestCode == CHANGE_NAME && data != null) {

            tv_full_name!!.text = data.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zstr"))
            fullName = data.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zstr"))

        }

        // The album directory path, stringtemp and strimageName are joined as plain strings to
        // form the target file.
        val strimageName = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsu{")
        val stringtemp = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rr")
        val albumName = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r~~")

        // 1: picked from gallery, 2: taken with camera, 3: returned from CropImage
        when (requestCode) {
            REQUEST_CODE_CROP_IMAGE -> {

                // Returns early when CropImage sends no path extra. Otherwise the bitmap comes
                // from mFileTemp, not from that extra. If decoding fails, decodeFile returns null,
                // so the next save falls back to AddSaveTask.
                val path = data!!.getStringExtra(CropImage.IMAGE_PATH) ?: return
                mUserBitmap = BitmapFactory.decodeFile(mFileTemp!!.path)
                img_proff_setting!!.setImageBitmap(mUserBitmap)
            }

            // Gallery result: the picked content is copied into mFileTemp so CropImage works on a
            // local file.
            1 -> {
                var inputStream: InputStream? = null
                try {
                    data!!.let {
                        // With no URI in the result, inputStream stays null, and an empty file is
                        // written before cropping starts.
                        if (it.data != null) {
                            inputStream = activity!!.contentResolver.openInputStream(it.data!!)
                        }
                    }

                    mFileTemp = File(getAlbumStorageDir(activity!!, albumName).absolutePath + stringtemp + strimageName)
                    val fileOutputStream = FileOutputStream(mFileTemp)

                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsuz") + fileOutputStream)

                    inputStream?.let {
                        copyStream(it, fileOutputStream)
                    }
                    // copyStream leaves closing to the caller. A failure anywhere in this branch
                    // shows the error toast, and no crop starts.
                    fileOutputStream.close()
                    inputStream?.close()



                    startCropImage()
                } catch (e: Exception) {
                    Toast.makeText(activity, resources.getString(R.string.tst_errorMessage), Toast.LENGTH_SHORT).show()
                }

            }

            REQUEST_CODE_TAKE_PICTURE -> {
                val extras = data!!.extras
                // Camera result: the result's extras hold a bitmap under a fixed key.
                bitmap = extras?.get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~\u007fry")) as Bitmap

                if (bitmap == null) return

                // Scales the image to 512 pixels wide and keeps the aspect ratio. A 256x192 bitmap
                // gives a ratio of 2.0 and becomes 512x384. A 1024x768 bitmap gives 0.5 and also
                // ends at 512x384.
                val newWidth = 512.0
                val ratio = newWidth / bitmap!!.width.toDouble()
                val newHeight = bitmap!!.height.toDouble() * ratio
                val scaledBitmap = Bitmap.createScaledBitmap(bitmap, 512, newHeight.toInt(), true)

                mFileTemp = File(getAlbumStorageDir(activity!!, albumName).absolutePath + stringtemp + strimageName)
                var fOutputStream: OutputStream

                try {
                    fOutputStream = FileOutputStream(mFileTemp)
                    // Written as JPEG at quality 100, so CropImage gets the scaled image. An
                    // IOException skips the crop without a message.
                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOutputStream)
                    fOutputStream.flush()
                    fOutputStream.close()

                    val path = Uri.parse(mFileTemp!!.absolutePath)

                    startCropImage()
                } catch (e: IOException) {
                }

            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }


    private fun takePicture() {
        val firstPermission = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usvy")
        val intentAction = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ur{u")
        val intent = Intent(intentAction + "")
        val secondPermission = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~\u007fs}")
        // Same two-step permission check as openGallery. The camera starts only when both
        // permissions are already granted.
        try {
            if (ContextCompat.checkSelfPermission(activity!!, "" + firstPermission)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity!!, arrayOf(firstPermission + "", secondPermission + ""), 0
                )
            } else {
                if (ContextCompat.checkSelfPermission(activity!!, "" + secondPermission)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity!!, arrayOf(secondPermission + ""), 0
                    )
                } else {
                    // Handled by the REQUEST_CODE_TAKE_PICTURE branch of onActivityResult.
                    startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE)
                }
            }

        } catch (praEx1: ActivityNotFoundException) {
            return
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the updates registered in onRequestPermissionsResult. The safe call skips this
        // when the manager was never obtained.
        locationManager?.removeUpdates(this)
        // Only RUNNING tasks are cancelled. Their own HUD is dismissed here, because a cancelled
        // AsyncTask gets onCancelled instead of the onPostExecute that would dismiss it. The casts
        // hold because async_save is assigned only an AddSaveTask and async_addnewcar only a
        // GetSettingsTask.
        if (async_save != null) {
            if (async_save!!.status == AsyncTask.Status.RUNNING) {

                async_save!!.cancel(true)
                (async_save as AddSaveTask).mProgressHUD?.dismiss()
            }

        }
        // ImageUploadTask shows no HUD, so it is only cancelled.
        if (Image_upload != null) {
            if (Image_upload!!.status == AsyncTask.Status.RUNNING) {

                Image_upload!!.cancel(true)
            }

        }
        if (async_addnewcar != null) {
            if (async_addnewcar!!.status == AsyncTask.Status.RUNNING) {

                async_addnewcar!!.cancel(true)
                (async_addnewcar as GetSettingsTask).mProgressHUD?.dismiss()
            }

        }


    }


    private fun Logout() {
        val defaultValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        try {
            // Keys and values are parallel lists: index i of one pairs with index i of the other,
            // so each key add is followed by its value add.
            val arg_key = ArrayList<String>()
            val arg_value = ArrayList<String>()
            arg_key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
            // Values are read from preferences at call time, not from the fields read in
            // onCreateView.
            arg_value.add(defaultValue + settings!!.getString(mAmberUtils.USERTOKEN, defaultValue))
            arg_key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
            arg_value.add(defaultValue + settings!!.getString(mAmberUtils.AMBERAUTHTOKEN, defaultValue))
            arg_key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw}"))
            arg_value.add(defaultValue + settings!!.getString(mAmberUtils.pushToken, defaultValue))
            // Any exception while building or starting the task is ignored.
            LogoutTask(arg_key, arg_value, mAmberUtils.LOGOUT).execute()
        } catch (e: Exception) {
        }

    }


    override fun onLocationChanged(location: Location?) {
        val str_value = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        if (location != null) {
            // A coordinate of exactly 0.0 is stored as str_value, the same as a missing fix. Any
            // other coordinate becomes its text followed by str_value. For example, 12.97 becomes
            // the text of 12.97 and then str_value.
            str_lat = if (location.latitude == 0.0) {
                str_value
            } else {
                location.latitude.toString() + "" + str_value
            }
            str_long = if (location.longitude == 0.0) {
                str_value
            } else {
                location.longitude.toString() + "" + str_value
            }
        } else {
            str_lat = str_value
            str_long = str_value

        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            LOCATION_PERMISSION_REQUEST_CODE -> {
                // Only the first result is checked, which matches the single permission requested
                // in onCreateView.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // requestLocationUpdates throws without the permission, hence the second
                    // check. Any exception is swallowed and leaves str_lat and str_long unset.
                    if (ContextCompat.checkSelfPermission(activity!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uus")) == PackageManager.PERMISSION_GRANTED) {
                        try {
                            // Uses the first provider when it is enabled, else the second. minTime
                            // 0 and minDistance 0 ask for every update, and each update is handled
                            // by onLocationChanged.
                            if (locationManager!!.isProviderEnabled(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uux"))) {
                                locationManager!!.requestLocationUpdates(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{uux"),
                                        0, 0f, this as LocationListener)
                            } else {
                                locationManager!!.requestLocationUpdates(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("yzpy"), 0, 0f, this as LocationListener)
                            }
                        } catch (ex: Exception) {

                        }
                    }
                } else {
                    // A denial sets both coordinates to the same default that the save tasks send.
                    str_lat = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                    str_long = str_lat
                }
            }
        }
    }

    fun getAlbumStorageDir(context: Context, albumName: String?): File {
        // Creates a sub-directory named albumName under the app's external Pictures directory.
        // mkdirs returns false when the directory already exists, so its result is not used, and
        // callers always get the File back.
        val file = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), albumName)
        if (!file.mkdirs() && !file.mkdirs()) {
        }
        return file
    }


    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
    override fun onProviderEnabled(provider: String?) {}
    override fun onProviderDisabled(provider: String?) {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity : Activity? = activity
        // Replaces the context-free AmberUtils created with the field, so calls from here on use
        // the activity.
        mAmberUtils = AmberUtils(activity)


        // The answer fields, country and state are each passed twice below. The answers go to two
        // different filter helpers.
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

        // The HUD is created only when the host activity has a TabHost. Its cancel callback only
        // dismisses the dialog.
        val tabHost: TabHost? = activity?.findViewById(android.R.id.tabhost)
        if (tabHost != null) {
            mProgressHUD = ProgressHUD(activity, mAmberUtils.getPleaseWait(), true) { dialogInterface: DialogInterface? ->
                if (dialogInterface != null) {
                    dialogInterface.dismiss()
                }
            }
        }
        // Installs ItemSelectedListener(this) on the country spinner in place of the listener
        // assigned in onCreateView.
        dropdown_country!!.onItemSelectedListener = ItemSelectedListener(this)
        // spinner1 now refers to R.id.secure_qn_spinner, so the ID-type adapter set by
        // GetSettingsTask lands on that view.
        spinner1 = view!!.findViewById(R.id.secure_qn_spinner)
        dropdown_qn_one = view!!.findViewById(R.id.dropdown_qn_one)
        dropdown_qn_two = view!!.findViewById(R.id.dropdown_qn_two)
        // Starts a settings load with no arguments. onResume starts another one unless the helpme
        // flag is set.
        async_configure = GetSettingsTask(context).execute(*arrayOfNulls(0))
        // check restarts at 0, so the count starts fresh from this point.
        check = 0
    }

    //************************************ ASYNCTASK OFF  GetSettingsTask CURRENT SETTINGS **************************************//
    inner class GetSettingsTask(private var context: Context?) : AsyncTask<String?, Void?, Boolean>() {
        // The fragment this task fills; its extracted spinner listener writes spinvalue there.
        val fragment get() = this@Profile_Fragment

        /**
         * Subscription dates from the last reply. doInBackground writes them to preferences.
         */
        private var subenddate = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        private var substartdate = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        /**
         * This task's own HUD. onDestroy dismisses it when it cancels the task.
         */
        var mProgressHUD: ProgressHUD? = null
        override fun onPreExecute() {
            if (mProgressHUD != null) {
                mProgressHUD!!.dismiss()
            }
            // setCancelable(false) keeps back presses from closing the HUD. onPostExecute
            // dismisses it.
            mProgressHUD = ProgressHUD.show(activity!!, resources.getString(R.string.str_Loading_dot), true, true)
            mProgressHUD!!.setCancelable(false)
        }

        /**
         * Posts the user token and the stored language to the account-info URL. On a matching
         * status it stores the subscription dates, copies each result value into the fragment
         * through the setters and returns true. A null reply or another status returns false. An
         * exception can stop part way, after some fields are already set.
         */
        override fun doInBackground(vararg strings: String?): Boolean {
            val LogTag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy")
            val DefaultValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

            var encryptedMessages: String? = null

            var postDataHelper: PostDataHelper? = null
            try {
                val tokens = ArrayList<String>()
                val message = ArrayList<String>()

                tokens.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                // The prefix turns a null UserToken into text instead of a null entry.
                message.add(DefaultValue + UserToken)

                tokens.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                message.add(DefaultValue + settings!!.getString(mAmberUtils.getLANGUAGE(), DefaultValue))
                postDataHelper = PostDataHelper(tokens, message, activity!!)

                encryptedMessages = postDataHelper.postData(mAmberUtils.getGETACCOUNTINFO().trim { it <= ' ' })
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), encryptedMessages)

                if (encryptedMessages != null) {
                    val jsonObject = JSONObject(encryptedMessages)
                    val responseMessageCode = mAmberUtils.hasStringForKey(jsonObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))
                    if (responseMessageCode.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase = true)) {

                        val result = mAmberUtils.hasJsonForKey(jsonObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zqtr"))

                        // The subscription block is optional. When it is absent, the stored dates
                        // are left alone.
                        val subscription = mAmberUtils.hasJsonForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zqu{"))
                        if (subscription != null) {
                            mAmberUtils.Logcats(LogTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zquz") + settings!!.getString(mAmberUtils.getSUB_END_DATE(), DefaultValue))
                            subenddate = mAmberUtils.hasStringForKey(subscription, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zquy"))
                            substartdate = mAmberUtils.hasStringForKey(subscription, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zqux"))

                            // apply writes to disk later, but the in-memory value changes at once,
                            // so the log line below already reads the new end date.
                            val editor = settings!!.edit()
                            editor.putString(mAmberUtils.getSUB_START_DATE(), substartdate)
                            editor.putString(mAmberUtils.getSUB_END_DATE(), subenddate)
                            editor.apply()
                            mAmberUtils.Logcats(LogTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zqu\u007f") + settings!!.getString(mAmberUtils.getSUB_END_DATE(), DefaultValue))
                        }


                        //*********START CURRENT SETTINGS*********************************///

                        setProfileImage(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w|x")))
                        // These setters run on the worker thread. onPostExecute reads the values
                        // back on the UI thread.
                        setIdType(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpu~")))
                        setIdNumber(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpuz")))
                        setTRN(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u||")))
                        setPhone(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz\u007f")))
                        setHomeLatitude(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpux")))
                        setHomeLongitude(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpu\u007f")))

                        ///Profile Info
                        setFullName(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vu}")))
                        setEmail(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszx")))
                        setAddress(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|t{")))
                        setAddress1(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpts")))
                        setAddress2(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zptr")))
                        setCity(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpu{")))
                        setCountry1(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uywu")))
                        setState(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zp{x")))
                        setZipCode(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zp{y")))

                        setPhoneCountryCode(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpuy")))
                        setEmergencyContactName(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpu|")))
                        setEmergencyContactNo(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpus")))
                        // setDob initialises the lateinit Dob, which onPostExecute reads.
                        setDob(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u}{")))
                        setGender(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpu}")))

                        ///Medical Info
                        setBloodType(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|x")))
                        setEmergencyContactName2(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zqu~")))
                        setEmergencyContactPhone2(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zqu}")))
                        setInsuranceCompany(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{tur")))
                        setMedicalNumber(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|y")))
                        setMedicalScheme(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|z")))

                        ///Secure Question and Answer

                        setSecureQustion1(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|r")))
                        setSecureQustion2(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq}{")))
                        setSecureAnswer1(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq}z")))
                        setSecureAnswer2(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq}y")))

                        ///Vehicle Details
                        setSubscriptionType(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|\u007f")))

                        setVehicleMake(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|~")))
                        setVehicleModel(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|}")))
                        setVehicleColour(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|s")))
                        setRegistrationNumber(mAmberUtils.hasStringForKey(result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq||")))

                        //*********END CURRENT SETTINGS*********************************///
                        return true
                    } else {
                        return false
                    }
                } else {
                    return false
                }
            } catch (e: Exception) {
            }
            // Reached only after a swallowed exception.
            return false
        }

        override fun onPostExecute(aBoolean: Boolean) {
            val s = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz")
            val s1 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zqu|")
            val s2 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zqus")
            val s3 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zqur")
            val s4 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            val s5 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy")
            try {
                // Everything below sits in one try block. A failure part way leaves the rest of
                // the form unfilled, with no message.
                if (mProgressHUD!!.isShowing) mProgressHUD!!.dismiss()
                if (aBoolean) {
                    // Country needs Country1, which doInBackground sets, so Country starts only
                    // after a successful load. It runs after this method returns.
                    async_configure = Country(context!!).execute()
                    tv_full_name!!.text = fullName
                    // ID-type options in a fixed order. Positions 0 to 3 of this list are what the
                    // IdType checks below select.
                    val spinmartList = ArrayList<String>()
                    spinmartList.add(s3)
                    spinmartList.add(s2)
                    spinmartList.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpz{"))
                    spinmartList.add(s1)
                    val dataAdapter = activity?.let { ArrayAdapter(it, android.R.layout.simple_spinner_item, spinmartList) }
                    dataAdapter?.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
                    spinner1!!.adapter = dataAdapter
                    // The first matching check wins, so the order of these tests decides the
                    // outcome when IdType contains more than one value. If nothing matches,
                    // spinner1 stays at position 0. A null IdType throws here.
                    if (IdType!!.contains(s3)) {
                        spinner1!!.setSelection(0)
                    } else if (IdType!!.contains(s2)) {
                        spinner1!!.setSelection(1)
                    } else if (IdType!!.contains(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpzz"))) {
                        spinner1!!.setSelection(2)
                    } else if (IdType!!.contains(s1)) {
                        spinner1!!.setSelection(3)
                    }
                    // Installed after setSelection and given the same list that backs the adapter.
                    spinner1!!.onItemSelectedListener = ItemSelectedListener(this, spinmartList)
                    mAmberUtils!!.Logcats(s, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zv|{") + SecureQustion1 + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zv|z") + SecureQustion2)
                    // Uses position i + 1 because index 0 of the question spinner is the prompt,
                    // which has no id. A stored id equal to stringArrayListQnId[2] selects
                    // position 3. There is no break, so with repeated ids the last match wins.
                    for (i in stringArrayListQnId.indices) {
                        if (SecureQustion1 == stringArrayListQnId[i]) {
                            dropdown_qn_one!!.setSelection(i + 1)
                        }
                    }
                    for (i in stringArrayListTwoId.indices) {
                        if (SecureQustion2 == stringArrayListTwoId[i]) {
                            dropdown_qn_two!!.setSelection(i + 1)
                        }
                    }
                    mAmberUtils!!.Logcats(s, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zv|y") + ProfileImage)
                    try {
                        // An empty string skips loading. A null ProfileImage throws, but the inner
                        // catch absorbs it, so the preference writes below still run.
                        if (ProfileImage!!.length != 0) {
                            // Picasso loads asynchronously into img_proff_setting. No placeholder
                            // or error image is set.
                            picasso!!.load(ProfileImage).into(img_proff_setting)
                        }
                    } catch (e: Exception) {
                    }
                    val editor = settings!!.edit()
                    editor.putString(mAmberUtils!!.getUSERIMAGE(), ProfileImage)
                    editor.putBoolean(mAmberUtils!!.getUSERFLAG(), true)
                    // commit writes synchronously, on the UI thread here.
                    editor.commit()
                    edt_txt_first_ans!!.setText(SecureAnswer1)
                    edt_txt_second_ans!!.setText(SecureAnswer2)
                    tv_id_num_type!!.setText(IdNumber)
                    txt_email!!.text = Email


                    mAmberUtils!!.Logcats(s5, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zv|x") + settings!!.getString(mAmberUtils!!.getSUB_END_DATE(), s4))
                    tv_id_type_national_id_name!!.text = TRN
                    edt_phone_number!!.setText(Phone)
                    edt_id_home_address_name!!.setText(Address1)
                    edt_id_home_address_name1!!.setText(Address2)
                    edt_id_home_city!!.setText(City)
                    // Same date rendering as in onResume, using the end date that doInBackground
                    // stored.
                    tv_id__sub_exp_date!!.text = mAmberUtils!!.convertion_date_inc_date_MMM_Remarks(s4 + settings!!.getString(mAmberUtils!!.getSUB_END_DATE(), s4))
                    et_id_subs_type!!.setText(SubscriptionType)
                    et_veh_mke!!.setText(VehicleMake)
                    et_veh_model!!.setText(VehicleModel)
                    et_veh_colour!!.setText(VehicleColour)
                    et_veh_reg!!.setText(RegistrationNumber)
                    et_id_subs_type!!.setText(SubscriptionType)
                    // Select the matching country; until one matches, fall back to the last entry and show the free-text field
                    for (i in stringArrayList.indices) {
                        if (stringArrayList[i] == Country1) {
                            dropdown_country!!.setSelection(i)
                            edt_id_home_country!!.visibility = View.GONE
                            break
                        }
                        dropdown_country!!.setSelection(stringArrayList.size - 1)
                        edt_id_home_country!!.visibility = View.VISIBLE
                        edt_id_home_country!!.setText(Country1)
                    }
                    edt_id_home_state!!.setText(State)
                    edt_id_home_ZipCode!!.setText(ZipCode)
                    edt_phone_code!!.setText(PhoneCountryCode)
                    et_emer_contact_name!!.setText(EmergencyContactName)
                    et_emer_contact_no!!.setText(EmergencyContactNo)
                    et_emer_contact_name1!!.setText(EmergencyContactName2)
                    et_emer_contact_no1!!.setText(EmergencyContactPhone2)
                    et_emer_inc_company!!.setText(InsuranceCompany)
                    et_emer_med_aid_num!!.setText(MedicalNumber)
                    et_emer_med_aid_sch!!.setText(MedicalScheme)
                    et_emer_blood!!.setText(BloodType)
                    // Dob is set here, because a true result means doInBackground called setDob.
                    tv_in_dob!!.text = mAmberUtils!!.convertion_date_inc_date_MMM_HelpMe(Dob)
                    mAmberUtils!!.Logcats(s5, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zv|\u007f") + Gender)
                    // An exact match with the constant checks the male button. Any other value,
                    // including null, checks the female one.
                    if (Gender == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zst}")) {
                        mAmberUtils!!.Logcats(s5, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zv|~") + Gender)
                        radioSexGroup!!.check(R.id.radioMale)
                    } else {
                        mAmberUtils!!.Logcats(s5, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zv|}") + Gender)
                        radioSexGroup!!.check(R.id.radioFemale)
                    }
                }
            } catch (e: Exception) {
            }
        }

    }

    fun isValidPhoneNumber(editText: EditText?): Boolean {
        Log.d("At Here", "isValidPhoneNumber: " + editText!!.text.toString())
        var flag = false
        // Empty input gets the mandatory message and non-matching input gets the invalid message.
        // Both set the error on the field and focus it. matches requires the whole text to fit the
        // pattern.
        if (!mAmberUtils.isNullOrEmpty(editText.text.toString())) {
            val phonePattern = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\"'iiii")
            if (editText.text.toString().matches(Regex(phonePattern))) {
                flag = true
            } else {
                editText.error = resources.getString(R.string.str_invalid_phnum)
                editText.requestFocus()
            }
        } else {
            editText.error = resources.getString(R.string.str_mandatory_phnum)
            editText.requestFocus()
        }
        return flag
    }

    /**
     * Started by AddSaveTask when the saved country differs from the sign-up country. It posts the
     * user token, a fixed hash string and a platform value to the logout URL, then clears the
     * stored tokens and shows a non-cancelable dialog that leads to LoginActivity.
     */
    inner class GetLogoutTask : AsyncTask<String, Void, Boolean>() {
        var mProgressHUD: ProgressHUD? = null
        // Whether the device is online; offline, no logout request is sent.
        private val isNetPresent: Boolean get() = mAmberUtils.isInternetWorking(activity!!)

    /**
     * Captured when the task is constructed. The dialog and toasts in onPostExecute use it.
     */
    internal var context: Context? = activity

    internal var serverTz: String? = null


    override fun onPreExecute() {
      // Shown for the length of the request and dismissed in onPostExecute.
      mProgressHUD = ProgressHUD.show(activity!!, resources.getString(R.string.str_Loading_dot), true, true)
      mProgressHUD!!.setCancelable(false)

    }

        protected override fun doInBackground(vararg params: String): Boolean {

            // md5 is cut from the hex digest of zero bytes, so it is the same on every call.
            // %1$032x pads the digest to 32 hex digits, so substring(10, 26) always yields 16
            // characters.
            var md5 = ""
            try {
                val digest: MessageDigest =
                    MessageDigest.getInstance(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("q{v"))
                digest.update("".toByteArray(), 0, "".length)
                val `object` = String.format("%1$032x", BigInteger(1, digest.digest()))
                md5 =
                    "" + `object`.substring(10, 26) + "" + "" + "" + "" + "" + "" + "" + "" + "" +
                            "" + "" + ""  + ""
            } catch (e: Exception) {
            }
            // Offline, no request is sent, and the method still ends with true.
            if (isNetPresent) {
                try {
                    val urlString: String = mAmberUtils.getHELPME_LOGOUT()
                    // keys and values are parallel lists posted as pairs, index by index.
                    var keys: ArrayList<String?> = ArrayList()
                    var values: ArrayList<String?> = ArrayList()
                    keys = ArrayList()
                    values = ArrayList()
                    keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                    values.add("" + "" + UserToken)
                    keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("qzqv~~x"))
                    values.add("" + md5)
                    keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("vq|"))
                    values.add("android")
                    val pdh = PostDataHelper(keys, values, activity!!)
                    val responseStr = pdh.postData(urlString.trim { it <= ' ' })
                    // Every path returns true, so onPostExecute always takes its first branch. The
                    // status check only decides which return statement is reached.
                    if (responseStr != null) {
                        val `object` = JSONObject(responseStr)
                        if (!mAmberUtils.hasStringForKey(
                                `object`,
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{twr")
                            )
                            .equals(
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("qmphmpf"),
                                ignoreCase = true
                            )
                        ) {
                            return true
                        }
                    }
                } catch (e: Exception) {
                    return true
                }
            }
            return true
        }

        override fun onPostExecute(result: Boolean) {
            // onPreExecute assigns this task's mProgressHUD; the null check still decides whether
            // dismiss is called.
            if (mProgressHUD != null && mProgressHUD!!.isShowing) {
                mProgressHUD!!.dismiss()
            }
            // Clears the tokens and flags with commit before building the dialog, so they are gone
            // even if the dialog code fails.
            if (result) {
                val editor = settings!!.edit()
                editor.putString(mAmberUtils.getHELPME_ACCESSTOKEN(), null)
                editor.putString(mAmberUtils.getUSERTOKEN(), null)
                editor.putBoolean(mAmberUtils.getUSERFLAG(), false)
                editor.putString(mAmberUtils.getNEWUSERFLAG(), null)
                editor.commit()

                //*****POPUP MESSAGE**************
                try {
                    // A non-cancelable dialog. The OK button is the only way out, and it goes to
                    // LoginActivity and finishes the host.
                    val dialog = Dialog(context)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setContentView(R.layout.dialog_message)
                    dialog.setCanceledOnTouchOutside(false)
                    val Window = dialog.window
                    Window!!.setLayout(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    dialog.setCancelable(false)
                    var dialog_message =
                        dialog.findViewById<View>(R.id.tv_pop_message) as TextView

                    // The message comes from getTypeFaceBold with a fixed text only when the
                    // default locale's display language equals one fixed name. Every other
                    // language uses the string resource.
                    if (Locale.getDefault()
                        .displayLanguage.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u~"))
                    ) {
                        dialog_message.text =
                            mAmberUtils.getTypeFaceBold(
                                context,
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("H\u007fduhzjwuf\u007f{\"{nz}iylyx\u007f\u007f")
                            )
                    } else {
                        dialog_message.text =
                            resources.getString(R.string.tst_Successfully_Logged_Out)
                    }

                    val btn_ok =
                        dialog.findViewById<View>(R.id.btn_OK) as AmberPrimaryButton
                    var btn_title = dialog.findViewById<View>(R.id.tv_pop_btn) as TextView

                    // Button title: one fixed text for the first language, another for a second
                    // language, and the first text again, without getTypeFaceBold, for all others.
                    if (Locale.getDefault()
                            .displayLanguage.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u~"))
                    ) {

                        btn_title.text = mAmberUtils.getTypeFaceBold(
                            context,
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("Erzvq")
                        )
                    } else if (Locale.getDefault()
                            .getDisplayLanguage().equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                            "v{|{sq"
                        ))
                    ) {
                        btn_title.text = mAmberUtils.getTypeFaceBold(
                            context,
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("K{z~rfzua")
                        )
                    } else {
                        btn_title.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("Erzvq")
                    }


                    btn_ok.setOnClickListener {
                        dialog.dismiss()
                        // Starts LoginActivity with fade transitions, then finishes the host
                        // activity so it leaves the back stack.
                        val intent = Intent(context, LoginActivity::class.java)
                        startActivity(intent)
                        getActivity()!!.overridePendingTransition(R.anim.activityfadein, R.anim.activityfadeout)
                        getActivity()!!.finish()
                    }
                    dialog.show()
                    //*****POPUP MESSAGE END**************
                    if (mAmberUtils.isInternetWorking(activity!!)) {
                    } else {
                        if (Locale.getDefault()
                                .getDisplayLanguage().equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u~"))
                        ) {
                            ToastUtils.showToastInUiThread(
                                context,
                                mAmberUtils.getTypeFaceBold(
                                    context,
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("H\u007fduhzjwqf|{uz\u007finy\"ry~{y\"fnziwudN{fq\u007f{")
                                )
                            )
                        } else {
                            val toast = Toast.makeText(
                                context,
                                resources.getString(R.string.tst_internet_connection),
                                Toast.LENGTH_SHORT
                            )
                            toast.setGravity(Gravity.TOP, 0, 0)
                            toast.show()
                        }

                    }
                } catch (e: Exception) {
                }
            } else {
                ToastUtils.showToastInUiThread(
                    context,
                    resources.getString(R.string.tst_errorMessage)
                )
            }
        }
    }

    /**
     * Posts the form as key and value pairs, without the image, to the getCAR_UPDATEFLAG address.
     * A matching status marks the profile complete in preferences. onPostExecute then stores the
     * name, shows a toast and starts GetLogoutTask when the country differs from the one stored at
     * sign-up.
     */
    private inner class AddSaveTask(
        edt_code: String,
        edt_phone: String,
        edt_address: String,
        edt_address1: String,
        edt_city: String,
        edt_country: String,
        ZipCode: String,
        state: String,
        idNumber: String,
        var radioflag: String, var emer_name: String, var emer_no: String, var dob: String, var username: String,
        var emer_name1: String, var emer_no1: String, var ins_company: String,
        var medical_aid_scheme: String, var medical_aid_num: String, var blood_type: String,
        var subs_type: String, var make: String, var model: String, var reg_num: String, var colour: String
    ) :
        AsyncTask<String?, Void?, Boolean>() {
        /**
         * Copies of the first nine constructor parameters, set in the init block. The other
         * sixteen parameters are properties directly.
         */
        var edt_code: String
        var edt_phone: String
        var edt_address: String
        var edt_address1: String
        var edt_city: String
        var edt_country: String
        var ZipCode: String
        var State: String
        var idNumber: String
        /**
         * Parallel lists: every key add is followed by its value add, so index i of one pairs with
         * index i of the other.
         */
        private var keys: ArrayList<String?>? = ArrayList()
        private var values: ArrayList<String?>? = ArrayList()
        var amt:String?=null;


        var mProgressHUD: ProgressHUD? = null


        override fun onPreExecute() {
            if (mProgressHUD != null) mProgressHUD!!.dismiss()
            mProgressHUD = ProgressHUD.show(
                activity!!,
                resources.getString(R.string.str_Loading_dot),
                true,
                true
            )
            // Non-cancelable. onPostExecute dismisses it, or onDestroy does when it cancels the
            // task.
            mProgressHUD!!.setCancelable(false)
        }

        init {
            this.edt_code = edt_code
            this.edt_phone = edt_phone
            this.edt_address = edt_address
            this.edt_address1 = edt_address1
            this.edt_city = edt_city
            this.edt_country = edt_country
            this.ZipCode = ZipCode
            State = state
            this.idNumber = idNumber
        }

        /**
         * Builds an AES key from mAmberUtils.getSECRETKEY() and a cipher from a fixed
         * transformation string, then encodes the output with commons-codec Base64 in URL-safe
         * mode with an empty line separator. Any exception is printed, and the initial value of
         * res is returned.
         */
        fun encrypt(strToEncrypt: String): String? {
            var res: String? = ""
            try {
                val key: Key = AesEncryption.generateKey(mAmberUtils.getSECRETKEY())
                val cipher = Cipher.getInstance(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("q{v\"qr}|{r"))
                cipher.init(Cipher.ENCRYPT_MODE, key)
                val encryptedByteValue = cipher
                    .doFinal(strToEncrypt.toByteArray(charset(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("qvv~~w`"))))
                val encryptedValue64 = Base64(16, byteArrayOf(), true)
                res = String(encryptedValue64.encode(encryptedByteValue))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return res
        }

        /**
         * Builds the pairs in order: tokens, address, ID, phone, location, personal, medical and
         * vehicle fields, the security questions and answers, then the language.
         */
        override fun doInBackground(vararg p0: String?): Boolean {
            val argval = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")
            val argvval = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            try {
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                // Prefixing with argvval turns a null token into text. The form values are already
                // non-null strings.
                values!!.add(argvval + UserToken)
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                values!!.add(argvval + AccessToken)
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
                values!!.add(argvval + VinNumber)
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpts"))
                values!!.add(edt_address)
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zptr"))
                values!!.add(edt_address1)
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpu{"))
                values!!.add(edt_city)
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uywu"))
                values!!.add(edt_country)
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpuz"))
                values!!.add(idNumber)
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz\u007f"))
                values!!.add(edt_phone)
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpuy"))
                values!!.add(edt_code)
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpux"))
                // With no location fix, argvval alone is sent for each coordinate.
                if (str_lat != null) {
                    values!!.add(argvval + str_lat)
                } else {
                    values!!.add(argvval)
                }
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpu\u007f"))
                if (str_long != null) {
                    values!!.add(argvval + str_long)
                } else {
                    values!!.add(argvval)
                }
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zp{y"))
                values!!.add(ZipCode)
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zp{x"))
                values!!.add(State)
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpu~"))
                // spinvalue is whatever the ID-type listener last wrote into the fragment.
                values!!.add(spinvalue)
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpu}"))
                values!!.add(radioflag)
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpu|"))
                values!!.add(emer_name)
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpus"))
                values!!.add(emer_no)
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u}{"))
                values!!.add(dob)
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vu}"))
                values!!.add(username)
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpur"))
                values!!.add(emer_name1)
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|{"))
                values!!.add(emer_no1)
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{tur"))
                values!!.add(ins_company)
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|z"))
                values!!.add(medical_aid_scheme)
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|y"))
                values!!.add(medical_aid_num)
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|x"))
                values!!.add(blood_type)
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|\u007f"))
                values!!.add(subs_type)
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|~"))
                values!!.add(make)
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|}"))
                values!!.add(model)
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq||"))
                values!!.add(reg_num)
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|s"))
                values!!.add(colour)
                // No first question id is sent while the first entry of the spinner is selected
                if (dropdown_qn_one!!.selectedItemPosition == 0) {

                } else {
                     // Positions 1 to 3 send type1qn1_id to type1qn3_id. Any higher position sends
                     // type1qn4_id.
                     if (dropdown_qn_one!!.selectedItemPosition == 1) {
                        keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|r"))
                        values!!.add(argvval + type1qn1_id)
                    } else if (dropdown_qn_one!!.selectedItemPosition == 2) {
                        keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|r"))
                        values!!.add(argvval + type1qn2_id)
                    } else if (dropdown_qn_one!!.selectedItemPosition == 3) {
                        keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|r"))
                        values!!.add(argvval + type1qn3_id)
                    } else {
                        keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|r"))
                        values!!.add(argvval + type1qn4_id)
                    }
                }
                if (dropdown_qn_two!!.selectedItemPosition == 1) {
                    keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq}{"))
                    values!!.add(argvval + type2qn1_id)
                } else if (dropdown_qn_two!!.selectedItemPosition == 2) {
                    keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq}{"))
                    values!!.add(argvval + type2qn2_id)
                } else if (dropdown_qn_two!!.selectedItemPosition == 3) {
                    keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq}{"))
                    values!!.add(argvval + type2qn3_id)
                } else {
                    keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq}{"))
                    values!!.add(argvval + type2qn4_id)
                }
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq}z"))
                // The answers are read from the views on the worker thread when the request is
                // built, not when save was tapped.
                values!!.add(edt_txt_first_ans!!.text.toString())
                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq}y"))
                values!!.add(edt_txt_second_ans!!.text.toString())

                keys!!.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                values!!.add(argvval + settings!!.getString(mAmberUtils.getLANGUAGE(), argvval))
                val pdh = PostDataHelper(keys, values, activity!!)
                val urlString: String = mAmberUtils.getCAR_UPDATEFLAG()
                val responseStr = pdh.postData(urlString.trim { it <= ' ' })
                if (responseStr != null) {
                    val `object` = JSONObject(responseStr)
                    // An exact string comparison with argval, unlike the ignoreCase check in
                    // ImageUploadTask.onPostExecute.
                    if (mAmberUtils.hasStringForKey(
                            `object`,
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")
                        ) == argval
                    ) {
                        val editor = settings!!.edit()
                        editor.putString(mAmberUtils.getHELPME_PROFILE_COMPLETEFLAG(), argval)
                        editor.commit()
                        return true
                    }
                }
                // A null reply or a different status returns false, and onPostExecute then stores
                // a different flag value.
                return false
            } catch (e: Exception) {
                return false
            }
        }

        override fun onPostExecute(result: Boolean) {
            // mProgressHUD!! holds because AsyncTask runs onPreExecute before onPostExecute.
            if (mProgressHUD!!.isShowing) {
                mProgressHUD!!.dismiss()
            }
            if (result) {
                val editor = settings!!.edit()
                editor.putString(mAmberUtils.getUSERNAME(), username)
                editor.putString(
                    mAmberUtils.getHELPME_PROFILE_COMPLETEFLAG(),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                        "u\u007fw{"
                    )
                )
                editor.putBoolean(mAmberUtils.getUSERFLAG(), true)
                editor.commit()
                Toast.makeText(
                    activity!!,
                    resources.getString(R.string.tst_Successfully_Updated),
                    Toast.LENGTH_SHORT
                ).show()
                // When nothing is stored, getString returns the default, and that default is
                // compared like any stored name.
                val currentSignCode = settings!!.getString(
                    mAmberUtils.getSIGNUPCOUNTRYNAME(),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                )
                // A changed country logs the user out
                if (!currentSignCode.equals(dropdown_country!!.selectedItem.toString(), ignoreCase = false)) {
                    val objLogout = GetLogoutTask()
                    objLogout.execute()
                }
            } else {
                val editor = settings!!.edit()
                editor.putString(
                    mAmberUtils.getHELPME_PROFILE_COMPLETEFLAG(),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                        "uyr\u007f"
                    )
                )
                editor.commit()
            }
        }
    }

  // ---------------------------------------------------------
  // Logout task
  // ---------------------------------------------------------
  inner class LogoutTask : AsyncTask<String, Void, Boolean?> {
    /**
     * Parallel key and value lists, replaced by the constructor's arguments.
     */
    var keys: ArrayList<String> = ArrayList()
    var values: ArrayList<String> = ArrayList()

    /**
     * _url, response and error start from the same fixed default. The constructor sets _url,
     * doInBackground sets response, and error is set from the reply when the status does not
     * match.
     */
    private var _url: String = StringDecryptor.decrypt("}z{")
    private var response: String? = StringDecryptor.decrypt("}z{")
    internal var error: String = StringDecryptor.decrypt("}z{")

    /**
     * Takes the pairs and the URL. Logout() then calls execute with no arguments, so urls is
     * empty.
     */
    constructor(_keys: ArrayList<String>, _values: ArrayList<String>, url: String) : super() {
      this.keys = _keys
      this.values = _values
      this._url = url

    }

    /**
     * Posts the pairs. It returns true only for a reply whose status equals the fixed success
     * value. A null reply, another status or unparseable JSON returns false.
     */
    protected override fun doInBackground(vararg urls: String): Boolean? {
      val mps = PostDataHelper(keys, values, activity!!)
      this.response = mps.postData(_url.trim({ it <= ' ' }))

      mAmberUtils.Logcats(StringDecryptor.decrypt("}{r~~"), StringDecryptor.decrypt("}{t|r") + response)
      if (response != null) {
        try {
          val jObject = JSONObject(response)
          if (mAmberUtils.hasStringForKey(jObject, StringDecryptor.decrypt("uszt")) == StringDecryptor.decrypt("u\u007fw{")) {
            return true
          } else {
            this.error = mAmberUtils.hasStringForKey(jObject, StringDecryptor.decrypt("y{vx"))
            return false
          }
        } catch (e: Exception) {
          mAmberUtils.Logcats(StringDecryptor.decrypt("}{r~~"), StringDecryptor.decrypt("}{t}{") + e.message)
          return false
        }

      }

      return false
    }

    override fun onPostExecute(result: Boolean?) {
      super.onPostExecute(result)
      // result!! holds because doInBackground returns true or false on every path.
      if (result!!) {
        // The reply is parsed again and its status checked a second time before any state is
        // cleared.
        val jObject = JSONObject(this.response)
        if (mAmberUtils.hasStringForKey(jObject, StringDecryptor.decrypt("uszt")) == StringDecryptor.decrypt("u\u007fw{")) {
          // Overwrites every session, car and cached-image entry with the same default value and
          // resets three flags. commit writes them before the screen is left.
          val editor = settings!!.edit()
          val passtmp = StringDecryptor.decrypt("}z{")
          editor.putString(mAmberUtils.USERTOKEN, passtmp)
          editor.putString(mAmberUtils.STEPCOUNT, passtmp)
          editor.putString(mAmberUtils.USERNAME, passtmp)
          editor.putString(mAmberUtils.CARNAME, passtmp)
          editor.putString(mAmberUtils.AMBERAUTHTOKEN, passtmp)
          editor.putString(mAmberUtils.DISTANCEUNIT, passtmp)
          editor.putString(mAmberUtils.CURRENCYCODE, passtmp)
          editor.putString(mAmberUtils.VINNUMBER, passtmp)
          editor.putString(mAmberUtils.LOGINFLAG, passtmp)
          editor.putString(mAmberUtils.pushToken, passtmp)

          editor.putString(mAmberUtils.SP_CAR_NAME, passtmp)
          editor.putString(mAmberUtils.SP_CAR_IMAGE, passtmp)
          editor.putString(mAmberUtils.SP_CAR_BRAND, passtmp)
          editor.putString(mAmberUtils.SP_CAR_MODEL, passtmp)
          editor.putString(mAmberUtils.SP_CAR_FUELTYPE, passtmp)
          editor.putString(mAmberUtils.SP_CAR_YEAR, passtmp)
          editor.putString(mAmberUtils.SP_CAR_VINNO, passtmp)
          editor.putString(mAmberUtils.SP_CAR_PLATENO, passtmp)
          editor.putString(mAmberUtils.SP_CAR_TRIM, passtmp)
          editor.putString(mAmberUtils.SP_CAR_BRANDIMAGE, passtmp)
          editor.putString(mAmberUtils.SP_CAR_FUELLOGAMOUNT, passtmp)
          editor.putString(mAmberUtils.SP_CAR_FUELLOGDATE, passtmp)
          editor.putString(mAmberUtils.SP_CAR_REPAIRLOGAMOUNT, passtmp)
          editor.putString(mAmberUtils.SP_CAR_REPAIRLOGDATE, passtmp)

          editor.putString(mAmberUtils.SP_CAR_MAKEID, passtmp)
          editor.putString(mAmberUtils.SP_CAR_MODELID, passtmp)

          editor.putString(mAmberUtils.DEVICELOADINGIMAGE, passtmp)
          editor.putString(mAmberUtils.TRACEANDCOMMANDPAKAGEDATE, passtmp)
          editor.putString(mAmberUtils.LOADINGIMAGEDASHBOARD, passtmp)

          editor.putBoolean(mAmberUtils.PASSFLAG, false)
          editor.putBoolean(mAmberUtils.FINGFLAG, false)
          editor.putBoolean(mAmberUtils.CHANGELANGFLAG, true)

          editor.putString(mAmberUtils.HELP_DIALOUGE, passtmp)

          editor.commit()

          // Clears every notification the app is showing.
          val mNotificationManager =
            activity!!.getSystemService(StringDecryptor.decrypt("{|p{")) as NotificationManager
          mNotificationManager.cancelAll()

          val i = Intent(context, NewWalkActivity::class.java)
          // NEW_TASK together with CLEAR_TASK starts NewWalkActivity in a fresh task and removes
          // the existing activities. finish then closes the host.
          i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
          startActivity(i)
          activity!!.finish()

        } else {
          Toast.makeText(context, resources.getString(R.string.tst_Logout_error), Toast.LENGTH_SHORT).show()
        }
      } else {
        Toast.makeText(context, resources.getString(R.string.tst_Logout_error), Toast.LENGTH_SHORT).show()
      }

    }
  }

    /**
     * Task holding the profile fields and image to be uploaded.
     *
     * Image upload task.
     *
     * Sends the profile, image and device details as one multipart POST. It returns true only when
     * the server's reply passes the check at the end of doInBackground.
     */
    internal inner class ImageUploadTask(edt_phone_code:String,
                                         edt_phone:String,
                                         edt_address:String, edt_address1:String, edt_city:String,
                                         edt_country:String,ZipCode:String, State:String,
                                         idnumber:String, radioflag:String, emer_name:String, emer_no:String,
                                         dob:String,username:String, emer_name1:String, emer_no1:String,
                                         ins_company:String, medical_aid_scheme:String, medical_aid_num:String,
                                         blood_type:String, subs_type:String, make:String,model:String,reg_num:String,colour:String) : AsyncTask<String, Void, Boolean>() {

        /**
         * Each constructor value is kept in a property of the same name and sent as one multipart
         * text part in doInBackground.
         */
        var edt_phone_code = edt_phone_code
        var edt_phone = edt_phone
        var edt_address = edt_address
        var edt_address1 = edt_address1
        var edt_city = edt_city
        var edt_country = edt_country
        var ZipCode = ZipCode
        var State = State
        var idnumber = idnumber
        var radioflag = radioflag
        var emer_name = emer_name
        var emer_no = emer_no
        var dob = dob
        var username = username
        var emer_name1 = emer_name1
        var emer_no1 = emer_no1
        var ins_company = ins_company
        var medical_aid_scheme = medical_aid_scheme
        var medical_aid_num = medical_aid_num
        var blood_type = blood_type
        var subs_type = subs_type
        var make = make
        var model = model
        var reg_num = reg_num
        var colour = colour
        var amt: String? = null
        /**
         * Raw reply body. onPostExecute parses it when doInBackground returns true.
         */
        internal var responseValue: String? = null
        internal var image:Bitmap? = null

        override fun onPreExecute() {
            setSaveStatus(true)
        }

        override fun doInBackground(vararg params: String): Boolean? {

            // Sent for a missing coordinate, and compared with the reply to decide success.
            val DecryptedStrKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            try {

                // Takes mUserBitmap as it is now and re-encodes it in memory as JPEG at quality
                // 100, on the worker thread.
                image = mUserBitmap
                val bos = ByteArrayOutputStream()
                image!!.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                val byteArray = bos.toByteArray()

                // A new DefaultHttpClient is created for each upload, posting to
                // mAmberUtils.CAR_UPDATEFLAG.
                val httpClient = DefaultHttpClient()

                var httpPost: HttpPost? = null

                httpPost = HttpPost(mAmberUtils.CAR_UPDATEFLAG)

                //  to add request header
                httpPost!!.setHeader(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007f}v"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urz{") + (settings?.getString(mAmberUtils.AMB_KENOFEND, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))))

                // The image part gets a fixed file name.
                val fbp = ByteArrayBody(byteArray, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{\u007f|"))
                val multipartEntity = MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE)

                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~ry"), fbp)

                // Same fields and keys as in AddSaveTask, each sent as a separate text part.
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"), StringBody(UserToken))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"), StringBody(AccessToken))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"), StringBody(VinNumber))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpuz"), StringBody(idnumber))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz\u007f"), StringBody(edt_phone))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpuy"), StringBody(edt_phone_code))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpts"), StringBody(edt_address))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zptr"), StringBody(edt_address1))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpu{"), StringBody(edt_city))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uywu"), StringBody(edt_country))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zp{y"), StringBody(ZipCode))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zp{x"),StringBody(State))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpu~"), StringBody(spinvalue))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpu}"), StringBody(radioflag))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpu|"), StringBody(emer_name))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpus"), StringBody(emer_no))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u}{"), StringBody(dob))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vu}"), StringBody(username))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpur"), StringBody(emer_name1))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|{"), StringBody(emer_no1))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{tur"), StringBody(ins_company))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|z"), StringBody(medical_aid_scheme))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|y"), StringBody(medical_aid_num))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|x"), StringBody(blood_type))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|\u007f"), StringBody(subs_type))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|~"), StringBody(make))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|}"), StringBody(model))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq||"), StringBody(reg_num))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|s"), StringBody(colour))

                // position 0 is the unselected entry; nothing is sent for it
                if (dropdown_qn_one!!.selectedItemPosition == 0) {

                } else if (dropdown_qn_one!!.selectedItemPosition == 1) {
                    multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|r"), StringBody(type1qn1_id))
                } else if (dropdown_qn_one!!.selectedItemPosition == 2) {
                    multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|r"), StringBody(type1qn2_id))
                } else if (dropdown_qn_one!!.selectedItemPosition == 3) {
                    multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|r"), StringBody(type1qn3_id))
                } else {
                    multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|r"), StringBody(type1qn4_id))
                }


                // Position 0 sends no second question id, the same as for the first question.
                if (dropdown_qn_two!!.selectedItemPosition == 0) {
                } else if (dropdown_qn_two!!.selectedItemPosition == 1) {
                    multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq}{"), StringBody(type2qn1_id))
                } else if (dropdown_qn_two!!.selectedItemPosition == 2) {
                    multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq}{"), StringBody(type2qn2_id))
                } else if (dropdown_qn_two!!.selectedItemPosition == 3) {
                    multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq}{"), StringBody(type2qn3_id))
                } else {
                    multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq}{"), StringBody(type2qn4_id))
                }

                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq}z"), StringBody(edt_txt_first_ans!!.text.toString()))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq}y"), StringBody(edt_txt_second_ans!!.text.toString()))

                if (str_lat != null) {
                    multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpux"), StringBody(str_lat))
                } else {
                    multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpux"), StringBody(DecryptedStrKey))
                }

                if (str_long != null) {
                    multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpu\u007f"), StringBody(str_long))
                } else {
                    multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpu\u007f"), StringBody(DecryptedStrKey))
                }

                // Device parts: a fixed platform value, the Android ID, the device offset divided
                // by 1000, the time zone, two fixed values and a timestamp.
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007fs"), StringBody(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~\u007frx")))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007f\u007f"), StringBody(mAmberUtils.getAndroidID(activity!!)))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007fx"), StringBody(DecryptedStrKey + mAmberUtils.getDeviceOffset(activity!!)/1000))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007f~"), StringBody(mAmberUtils.gettimezone(activity!!)))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w"), StringBody(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{t~|")))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{t~s"), StringBody(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007f|")))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{t~r"), StringBody(mAmberUtils.getDeviceTimeStamp()))

                httpPost!!.entity = multipartEntity

                // Create a response handler
                val responseHandler = BasicResponseHandler()
                // BasicResponseHandler returns the body as a string and throws for a status of 300
                // or more, so error replies end in the catch and return false.
                responseValue = httpClient.execute(httpPost, responseHandler)


                // True only for a non-null body that differs, ignoring case, from DecryptedStrKey.
                // The JSON status is checked later, in onPostExecute.
                return (responseValue != null && !responseValue!!.equals(DecryptedStrKey, ignoreCase = true))


            } catch (e: Exception) {
                // any failure reports the upload as unsuccessful
            }

            return false
        }

        override fun onPostExecute(resp: Boolean) {
            val status_success = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")
            if (resp == true) {
                try {
                    val obj = JSONObject(responseValue)
                    val status = mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))
                    // On a matching status, the returned name and image replace the stored ones,
                    // the flags are set and the host activity is finished. A true result with
                    // another status, or unparseable JSON, changes nothing and leaves saveStatus
                    // true.
                    if (status.equals(status_success, ignoreCase = true)) {
                        val PrefEditor = settings!!.edit()
                        val user_name = mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("zx"))
                        val user_image = mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w|x"))
                        PrefEditor.putString(mAmberUtils.getUSERNAME(), user_name)
                        PrefEditor.putString(mAmberUtils.getUSERIMAGE(), user_image)
                        PrefEditor.putBoolean(mAmberUtils.getUSERFLAG(), true)
                        PrefEditor.putString(mAmberUtils.getHELPME_PROFILE_COMPLETEFLAG(), status_success)
                        PrefEditor.commit()
                        Toast.makeText(
                            activity!!,
                            resources.getString(R.string.tst_Successfully_Updated),
                            Toast.LENGTH_SHORT
                        ).show()
                        activity!!.finish()
                    }
                } catch (e: Exception) {
                }
            } else {
                saveStatus = false
            }
        }
    }

    /**
     * Loads the two security question lists and binds them to the question spinners.
     */
    inner class QuestionOne : AsyncTask<String, Void, Boolean>() {
        // The fragment whose question dropdowns the extracted Qn1/Qn2 listeners read and fill.
        val fragment get() = this@Profile_Fragment

        var response: String? = null

        var context: Context?=null

        // Filled off the UI thread and handed to the fragment in onPostExecute.
        private val qn = ArrayList<String>()
        private val qnId = ArrayList<String>()
        private val two = ArrayList<String>()
        private val twoId = ArrayList<String>()


        override fun onPreExecute() {
            super.onPreExecute()
            // A missing connection only shows the alert. The task still runs.
            if (!mAmberUtils.isDataConnected(activity!!)) {
                mAmberUtils.InternetAlert(activity!!)
            }
        }

        override fun doInBackground(vararg params: String): Boolean? {


            try {
                val postDataHelper = PostDataHelper()
                val response = postDataHelper.postData(mAmberUtils.QUESTION_LIST.trim { it <= ' ' })
                if (response != null) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), response)
                    val jobj = JSONObject(response)
                    if (mAmberUtils.hasStringForKey(
                            jobj,
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")
                        ) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {


                        // Either array may be absent. Each array that is present gets its prompt
                        // entry first.
                        val qnOneArray: JSONArray? = mAmberUtils.hasArrayForKey(jobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsyx"))
                        val qnTwoArray: JSONArray? = mAmberUtils.hasArrayForKey(jobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsy\u007f"))

                        // The new lists replace the shown ones in onPostExecute, so a repeated load
                        // replaces entries instead of appending to them, and a failed reply keeps
                        // the previous lists.
                        if (qnOneArray != null) {
                            mAmberUtils.Logcats(qn.toString(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsxr"))

                            // This prompt is the same string the save tap compares against to
                            // detect an unpicked question, so both must use
                            // R.string.str_security_qn1.
                            qn.add(resources.getString(R.string.str_security_qn1))
                            // Example: three questions give qn = [prompt, q1, q2, q3] and qnId =
                            // [id1, id2, id3]. Spinner position 2 shows q2, whose id is qnId[1].
                            for (i in 0 until qnOneArray.length()) {
                                val jobj = qnOneArray.getJSONObject(i)
                                // getString throws if an entry lacks either key. That aborts the
                                // loop and the task reports false, so the partly filled lists are
                                // dropped.
                                qnId.add(jobj.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsy}")))
                                qn.add(jobj.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsy~")))


                            }
                            mAmberUtils.Logcats(qn.toString(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsy|"))

                        }

                        // If this array is absent, its new lists stay empty, yet the task still
                        // reports true.
                        if (qnTwoArray != null) {

                            // Same layout as the first list, headed by the
                            // R.string.str_security_qn2 prompt that the save tap checks for.
                            two.add(resources.getString(R.string.str_security_qn2))
                            for (i in 0 until qnTwoArray.length()) {
                                val jobj = qnTwoArray.getJSONObject(i)
                                twoId.add(jobj.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsy}")))
                                two.add(jobj.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsy~")))

                            }

                        }

                        return true
                    }
                }

            } catch (e: Exception) {
                // Any failure while loading the lists is reported as false
            }

            return false
        }

        override fun onPostExecute(resp: Boolean) {


            // On false, or once the user has left the screen, nothing is rebound, so the spinners
            // keep whatever adapters they had.
            if (resp && activity != null) {
                // The whole lists are swapped in on the UI thread rather than filled in place.
                stringArrayListQn = qn
                stringArrayListQnId = qnId
                stringArrayListTwo = two
                stringArrayListTwoId = twoId
                qnoneadapter = activity?.let {
                    ArrayAdapter<String>(it, R.layout.sec_qn,
                        stringArrayListQn)
                }
                // The fragment is attached here (checked above), and both spinners must be set
                // when the task completes.
                qnoneadapter!!.setDropDownViewResource(R.layout.qn_spinner_text)


                qntwoadapter = activity?.let {
                    ArrayAdapter<String>(it, R.layout.sec_qn,
                        stringArrayListTwo)
                }
                qntwoadapter!!.setDropDownViewResource(R.layout.qn_spinner_text)

                // A new adapter starts each spinner at position 0, the prompt.
                // GetSettingsTask.onPostExecute selects the stored question if it runs after this.
                dropdown_qn_one!!.setAdapter(qnoneadapter)
                dropdown_qn_two!!.setAdapter(qntwoadapter)

                // Both listeners do nothing. They replace any listener set on these spinners
                // before.
                dropdown_qn_one!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }
                }
                dropdown_qn_two!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }
                }

            }
            super.onPostExecute(resp)

        }

    }

    /**
     * Fetches the country list, builds the spinner entries and finds Country1's position.
     * onPostExecute binds the adapter and selects that entry or the free-text one.
     * GetSettingsTask.onPostExecute starts it, so Country1 is set by then.
     */
    inner class Country(var context: Context)
        : AsyncTask<String, Void, Boolean>() {
        var response: String? = null
        /**
         * Index of Country1 in the server array, not in the spinner list. -1 means no match.
         */
        var country_pos: Int = -1
        // Filled off the UI thread and handed to the fragment in onPostExecute.
        private var countries: ArrayList<String>? = null

        /*The system calls this to perform work in a worker thread and delivers it the parameters given
         to AsyncTask.execute() */
        override fun doInBackground(vararg uri:String): Boolean {
            val TAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsxr")
            try{
                val mPostDataHelper:PostDataHelper= PostDataHelper()
                var input= mAmberUtils.COUNTRY_LIST.trim()
                val result = mPostDataHelper.postData(input)
                // !== is a reference check, and against null it behaves the same as !=.
                if (result !== null) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"),result)
                    val jObj = JSONObject(result)
                    if(mAmberUtils.hasStringForKey(jObj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                        val streamDataArray:JSONArray? = mAmberUtils.hasArrayForKey(jObj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uru|"))
                        // A missing array still counts as success, with countries left null, so
                        // onPostExecute rebinds the previous stringArrayList.
                        if (streamDataArray == null) { return true; }
                        val list = ArrayList<String>()
                        // A leading entry, then each server name at index i + 1, then the
                        // free-text entry last.
                        list.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsyz"))
                        mAmberUtils.Logcats(list.toString(), TAG)
                        // 0..length - 1 is empty for an empty array, which leaves just the two
                        // fixed entries.
                        for (i in 0..streamDataArray.length() - 1) {
                            val `object` = streamDataArray.getJSONObject(i)
                            // An empty Country1 never matches, so country_pos stays -1.
                            if(Country1!!.length > 0) {
                                // There is no break, so if the name occurs twice, the later index
                                // wins.
                                if(Country1 == `object`.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uywu"))) {
                                    country_pos= i
                                }
                            }
                            list.add(`object`.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uywu")))
                        }
                        // The free-text entry goes last. The country listener from onCreateView
                        // and the save tap compare against this same constant.
                        list.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs\u007f~"))
                        mAmberUtils.Logcats(list.toString(), TAG)
                        countries = list
                    } else {
                        return false
                    }
                } else {
                    return false
                }
            }catch (e:Exception){
                return false
            }
            return true
        }

        /*The system calls this to perform work in the UI thread and delivers the result
         from doInBackground() */
        override fun onPostExecute(result: Boolean) {
            if(result) {
                // countries is null only when the reply had no array. The old list is then kept.
                countries?.let { stringArrayList = it }
                // context is the one passed in from GetSettingsTask.onPostExecute.
                countryadapter = ArrayAdapter(context,
                    android.R.layout.simple_spinner_item, stringArrayList!!)
                countryadapter!!.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
                dropdown_country!!.setAdapter(countryadapter);
                // A value of -1 means no match, so the last entry is selected and Country1 is
                // shown in the text field.
                if(country_pos == -1) {
                    dropdown_country!!.setSelection(stringArrayList!!.size - 1)
                    edt_id_home_country!!.setVisibility(View.VISIBLE)
                    edt_id_home_country!!.setText(Country1)
                } else {
                    // +1 skips the leading entry. Country1 at array index 1 of [A, B, C] is entry
                    // 2 of [lead, A, B, C, free-text].
                    dropdown_country!!.setSelection(country_pos + 1)
                }

            }
            super.onPostExecute(result)
        }
    }
}
