package com.torvenex.helpscreen

import android.app.AlertDialog
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.AsyncTask
import android.os.Build
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.renrafen.utils.FilterResultnterf
import com.renrafen.utils.ProgressHUD
import com.torvenex.carinfo.Brandadapter
import com.torvenex.carinfo.Modeladapter
import com.torvenex.carinfo.Vehicleadapter
import com.torvenex.sub.AmberUtils
import com.dlazaro66.qrcodereaderview.QRCodeReaderView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.telnenor.security.StringDecryptor
import com.squareup.picasso.Picasso
import java.io.File
import java.util.ArrayList
import java.util.HashMap

/**
 * Suppresses the deprecation warnings for AsyncTask, which types five of the task fields and
 * Image_upload. It also suppresses the warnings for redeclared names, so neither warning hides a
 * real one elsewhere in this class.
 */
@Suppress("DEPRECATION", "NAME_SHADOWING")
class Fragment2 : Fragment, QRCodeReaderView.OnQRCodeReadListener, FilterResultnterf {

    /**
     * This is assigned after construction. Reading it earlier throws
     * UninitializedPropertyAccessException rather than returning null.
     */
    internal lateinit var mydecoderview: QRCodeReaderView
    internal var position: Int = 0
    private var scanFlag = false
    /**
     * Every text field set from StringDecryptor.decrypt is given its value at construction, before
     * any view or preference exists.
     */
    private var qrvalues = StringDecryptor.decrypt("}z{")
    private var barvalue = StringDecryptor.decrypt("}z{")

    private var HelpMeFlag = StringDecryptor.decrypt("}z{")
    private var AccessToken = StringDecryptor.decrypt("}z{")
    private var UserToken = StringDecryptor.decrypt("}z{")
    private val mAmberUtils: AmberUtils = AmberUtils()
    private var message = StringDecryptor.decrypt("}z{")
    private var error = StringDecryptor.decrypt("}z{")
    /**
     * The shared Picasso instance is fetched once, when the fragment is built, and is not fetched
     * again for each image load.
     */
    private val picasso = Picasso.get()

    /**
     * This stays null until preferences are attached. Read it with a null check.
     */
    private var settings: SharedPreferences? = null
    internal lateinit var instatnce: Fragment2

    /**
     * The position is set only here, at construction, and nothing in this class changes it
     * afterwards.
     */
    constructor(position: Int) : super() {
        this.position = position
    }

    lateinit var layout_qrbg: LinearLayout
    lateinit var layout_camera: LinearLayout

    internal lateinit var layout_enter_scan_code: LinearLayout
    internal lateinit var edt_code1: EditText
    internal lateinit var edt_code2: EditText
    internal lateinit var edt_code3: EditText

    /**
     * Unlike the lateinit views around it, this one is nullable, so callers must handle the case
     * where it was never bound.
     */
    internal var tv_scan_code: TextView? = null
    internal lateinit var edt_help_mob_no: EditText

    internal lateinit var edt_help_Name: EditText
    internal lateinit var edt_help_email: EditText

    private var edt_veh_color: EditText? = null
    private var edtCareditPlateno: EditText? = null
    private var edt_caredit_seatingcapacity: EditText? = null
    private var edt_car_name: TextInputEditText? = null
    private var edt_veh_name_personal: TextInputEditText? = null

    private var txtCareditBrandmodel: EditText? = null
    private var txtCareditVehicle: EditText? = null
    private var txtCareditBrandname: EditText? = null
    private var txtCareditBrandyear: EditText? = null
    private var txtlbl_fuel_caredit: EditText? = null


    private var outlinedTextField_brand: TextInputLayout? = null
    private var outlinedTextField_model: TextInputLayout? = null
    private var outlinedTextField_veh_name: TextInputLayout? = null
    private var outlinedTextField_veh_type: TextInputLayout? = null
    private var outlinedTextField_pl_numb: TextInputLayout? = null
    private var outlinedTextField_year: TextInputLayout? = null
    private var outlinedTextField_fuel_type: TextInputLayout? = null
    private var outlinedTextField_seating: TextInputLayout? = null
    private var outlinedTextField_veh_color: TextInputLayout? = null
    private var outlinedTextField_devi_name: TextInputLayout? = null

    private var txt_subscription_barcode: TextView? = null
    private var txt_settings_barcode: TextView? = null

    internal lateinit var req_call: TextView
    internal lateinit var helpme_link: TextView
    internal lateinit var helpme_link_barcode: TextView
    internal lateinit var req_call_barcode: TextView
    lateinit var lay_helpme: LinearLayout
    lateinit var lay_buton_help_me: LinearLayout
    private var lay_enter_code: RelativeLayout? = null
    private var lay_vec_persona: RelativeLayout? = null
    private var lay_personal: RelativeLayout? = null
    private var lay_veh: RelativeLayout? = null
    internal lateinit var title_vehicle_details: TextView
    private var btnclick: Boolean = false
    private var add_brand: TextView? = null
    private var add_model: TextView? = null
    private var error_txt_brand: TextView? = null
    private var error_txt_veh_name: TextView? = null
    private var error_txt_veh_name_pers: TextView? = null
    private var error_txt_year: TextView? = null
    private var llt_veh_scroll: LinearLayout? = null

    private var tab_personal: TextView? = null
    private var tab_veh: TextView? = null
    private var scroll_veh: ScrollView? = null
    private var enter_code_qr: TextView? = null
    internal lateinit var enter_imei: EditText

    lateinit var vehicleadapter: Vehicleadapter
    lateinit var modeladapter: Modeladapter
    lateinit var brandadapter: Brandadapter
    private var qr_next: TextView? = null
    private var qr_next_personal: TextView? = null
    internal lateinit var myTextView: TextView

    private lateinit var Brabd_popupWindow: PopupWindow
    private lateinit var mProgressHUD: ProgressHUD
    private var add_value = StringDecryptor.decrypt("}z{")

    lateinit var llyt_ok: LinearLayout
    lateinit var llt_cancel: LinearLayout
    private var alert1: AlertDialog? = null
    private var dialog: AlertDialog? = null
    internal lateinit var view: View

    private var brand_makeid = StringDecryptor.decrypt("}z{")
    /**
     * Each attribute has a _qr twin beside its plain field, so the two can hold different values
     * at the same time.
     */
    private var brand_makeid_qr = StringDecryptor.decrypt("}z{")
    private var brand_makename = StringDecryptor.decrypt("}z{")
    private var brand_makename_qr = StringDecryptor.decrypt("}z{")
    private var brand_makelogo = StringDecryptor.decrypt("}z{")
    private var brand_makelogo_qr = StringDecryptor.decrypt("}z{")

    private var model_id = StringDecryptor.decrypt("}z{")
    private var model_id_qr = StringDecryptor.decrypt("}z{")
    private var model_name = StringDecryptor.decrypt("}z{")
    private var model_name_qr = StringDecryptor.decrypt("}z{")

    private var vehicle_name = StringDecryptor.decrypt("}z{")
    private var vehicle_name_qr = StringDecryptor.decrypt("}z{")
    private var str_year_qr = StringDecryptor.decrypt("}z{")
    private var fuel = StringDecryptor.decrypt("}z{")
    private var fuel_qr = StringDecryptor.decrypt("}z{")

    private var trim_name = StringDecryptor.decrypt("}z{")
    private var trim_name_qr = StringDecryptor.decrypt("}z{")
    /**
     * Each task handle stays null until a task is started, so any code that uses one must check
     * for null first.
     */
    private var callbackoption: AsyncTask<String, Void, Boolean>? = null
    private var async_engine: AsyncTask<String, Void, Boolean>? = null
    private var DeviceTypeVehicle: AsyncTask<String, Void, Boolean>? = null
    private var LogoutTaskAsync: AsyncTask<String, Void, Boolean>? = null
    private var QrscannerasyTasklist: AsyncTask<String, Void, Boolean>? = null
    /**
     * This is true on API level 19 and on every older release, because it tests with <= rather
     * than ==. The flag is fixed once when the fragment is constructed.
     */
    private val isKitKat = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT
    internal var code1: String? = null
    internal var code2: String? = null
    internal var code3: String? = null
    private var qrtoken: String? = null

    /**
     * Each row is one HashMap with string keys and string values. Rows keep the order in which
     * they are added.
     */
    internal val brandlist = ArrayList<HashMap<String, String>>()
    private val modellist = ArrayList<HashMap<String, String>>()
    internal val vehiclelist = ArrayList<HashMap<String, String>>()

    private var del_brand: ImageView? = null
    private var del_fuel_type: ImageView? = null
    private var del_model: ImageView? = null
    private var del_type: ImageView? = null
    private var imgCarLogo: ImageView? = null
    private var img_vehicle_reg: ImageView? = null
    private var img_barcode: ImageView? = null
    private var Image_upload: AsyncTask<String, Void, Boolean>? = null
    /**
     * The file and the bitmap both stay null until an image is chosen or taken.
     */
    private var mFileTemp: File? = null
    private var mUserBitmap: Bitmap? = null

    /**
     * The request codes 1, 2 and 3 must stay distinct, so a returned result can be matched to
     * gallery, camera or crop.
     */
    private val REQUEST_CODE_GALLERY = 1
    private val REQUEST_CODE_TAKE_PICTURE = 2
    private val REQUEST_CODE_CROP_IMAGE = 3
    private val TEMP_PHOTO_FILE_NAME = StringDecryptor.decrypt("ur{x")
    private var code_helpme = StringDecryptor.decrypt("}z{")

    companion object {

        fun newInstance(string: String): Fragment? {
            return null
        }
    }
}
