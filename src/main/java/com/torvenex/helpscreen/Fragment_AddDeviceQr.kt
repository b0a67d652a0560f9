/*
 * Runs one page of the help-screen flow that registers a device: it binds a QR camera reader, a
 * three-segment code entry, an IMEI-style field, a vehicle form, a personal-device form and a
 * callback-request form. A decoded QR frame or a submitted code goes to DeviceTypeTask, which
 * stores the returned auth token and category. It then starts BarQRasyntask at once, shows the
 * vehicle form (filled by BrandTask and VehicleTask), or shows the personal form. Submitting a
 * form runs BarQRasyntask, with ImageUploadTask first when a cropped photo exists. Its success
 * writes session values to the shared preferences, then runs TraceCommand or advances the
 * Activity_HelpScreen pager; a TraceCommand failure runs LogoutTask. The UI and the tasks share
 * the settings preferences, the flags scanFlag, btnclick and helpMeFlag, and fields such as
 * code_helpme and mUserBitmap, so every task expects onCreateView to have bound the views first.
 */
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
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.torvenex.R
import android.graphics.PointF
import android.widget.ListView
import com.renrafen.utils.MyTextView
import com.edwardvanraak.materialbarcodescanner.MaterialBarcodeScanner
import com.edwardvanraak.materialbarcodescanner.MaterialBarcodeScannerBuilder
import com.google.android.gms.vision.barcode.Barcode
import android.app.Dialog
import android.view.MenuItem
import android.widget.Button
import android.widget.PopupMenu
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.widget.ArrayAdapter
import com.torvenex.crop.CropImage
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import android.app.ProgressDialog
import com.renrafen.utils.PostDataHelper
import com.torvenex.signup.Activity_HelpScreen
import org.json.JSONObject
import com.torvenex.LogStub
import org.json.JSONException
import org.json.JSONArray
import android.widget.AdapterView
import java.io.ByteArrayOutputStream
import org.apache.http.client.HttpClient
import org.apache.http.client.methods.HttpPost
import org.apache.http.entity.mime.HttpMultipartMode
import org.apache.http.entity.mime.MultipartEntity
import org.apache.http.entity.mime.content.ByteArrayBody
import org.apache.http.entity.mime.content.StringBody
import org.apache.http.impl.client.BasicResponseHandler
import org.apache.http.impl.client.DefaultHttpClient
import com.torvenex.newwalk.NewWalkActivity

/**
 * Suppresses the deprecation warnings for AsyncTask, which types five of the task fields and
 * Image_upload. It also suppresses the warnings for redeclared names, so neither warning hides a
 * real one elsewhere in this class.
 *
 * Add-device screen: a QR camera reader, three four-character code segments, an IMEI field,
 * vehicle and personal-device forms, and a help/callback form. It implements
 * QRCodeReaderView.OnQRCodeReadListener and FilterResultnterf.
 *
 * Implementing both interfaces makes this fragment the callback target for decoded QR codes and
 * for FilterResultnterf results.
 *
 * Fragment that loads the user's vehicle list and uploads the picture in mUserBitmap along with
 * the name typed into edt_veh_name_personal.
 */
@Suppress("DEPRECATION", "NAME_SHADOWING", "UNNECESSARY_NOT_NULL_ASSERTION")
class Fragment_AddDeviceQr() : Fragment(), QRCodeReaderView.OnQRCodeReadListener, FilterResultnterf {

    /**
     * Bound only on the permission-granted path of onCreateView, which is why onResume and onPause
     * test isInitialized before starting or stopping its preview.
     */
    internal lateinit var mydecoderview: QRCodeReaderView
    /**
     * Page index of this fragment inside the help-screen pager; every success path moves the pager
     * to position + 1, so a wrong value skips or repeats a page.
     */
    internal var position: Int = 0
    /**
     * Cleared by both enter_code_qr and txt_settings_barcode whenever the reader is re-armed.
     *
     * Only onQRCodeRead sets this here, and it blocks every further lookup for as long as it stays
     * true.
     */
    private var scanFlag = false
    /**
     * Rebuilt on each submit tap from the three code segments joined by a decrypted separator; the
     * submit handler compares its length with 12.
     */
    private var qrvalues = StringDecryptor.decrypt("}z{")
    /**
     * Copied from enter_imei on each submit tap; a 15-character value may get a decrypted prefix
     * prepended before it is sent.
     */
    private var barvalue = StringDecryptor.decrypt("}z{")

    /**
     * Written by DeviceTypeTask and by BarQRasyntask from server replies. BarQRasyntask reads it
     * to choose between sending code_helpme and sending the full form, so each reply changes how
     * the next submission is built.
     */
    private var helpMeFlag = StringDecryptor.decrypt("}z{")
    /**
     * Filled once in onCreateView from the AMBERAUTHTOKEN preference, with a decrypted prefix.
     */
    private var AccessToken = StringDecryptor.decrypt("}z{")
    //user token is used for api call
    private var UserToken = StringDecryptor.decrypt("}z{")
    /**
     * Supplies the preference keys, endpoint URLs, JSON lookups (hasStringForKey, hasArrayForKey),
     * email validation and logging used throughout the fragment and its tasks.
     */
    val mAmberUtils: AmberUtils = AmberUtils()
    /**
     * Set by Callbackasyntask from the success reply and shown as a toast in its onPostExecute.
     */
    private var message = StringDecryptor.decrypt("}z{")
    /**
     * Fragment-level error text set only by Callbackasyntask; QRasyntask, BarQRasyntask and
     * DeviceTypeTask declare their own error fields that shadow this one.
     */
    private var error = StringDecryptor.decrypt("}z{")
    /**
     * Shared Picasso instance used by setCarValues to load a stored brand logo URL into
     * imgCarLogo.
     */
    private val picasso = Picasso.get()

    /**
     * This stays null until preferences are attached. Read it with a null check.
     *
     * Must be assigned before LogoutTask runs, because onPreExecute and doInBackground dereference
     * it with !!.
     */
    var settings: SharedPreferences? = null
    /**
     * Set to this at the start of onCreateView.
     */
    internal lateinit var instatnce: Fragment_AddDeviceQr

    /**
     * Android rebuilds fragments through the no-argument constructor, so after a recreation this
     * value falls back to 0.
     */
    constructor(position: Int) : this() {
        this.position = position
    }

    lateinit var layout_qrbg: LinearLayout
    lateinit var layout_camera: LinearLayout

    /**
     * Container of the manual code-entry controls.
     */
    internal lateinit var layout_enter_scan_code: LinearLayout
    /**
     * First of three code segments; its watcher enables the next segment once four characters are
     * present, and the segments and enter_imei disable each other.
     */
    internal lateinit var edt_code1: EditText
    internal lateinit var edt_code2: EditText
    internal lateinit var edt_code3: EditText

    internal var tv_scan_code: TextView? = null
    /**
     * dialog_calback rebinds this field and the two help fields below to the dialog's own
     * EditTexts, so from then on llyt_ok's handler and Callbackasyntask read the dialog's views
     * rather than the inline form's.
     */
    internal lateinit var edt_help_mob_no: EditText

    internal lateinit var edt_help_Name: EditText
    internal lateinit var edt_help_email: EditText

    //VehiclePersonalDetals Add Fragment
    private var edt_veh_color: EditText? = null
    /**
     * Plate number field of the vehicle form; BarQRasyntask sends its text and setCarValues
     * restores it from the QR draft preferences.
     */
    private var edtCareditPlateno: EditText? = null
    private var edt_caredit_seatingcapacity: EditText? = null
    /**
     * Vehicle name field; qr_next refuses to submit while it is empty.
     */
    private var edt_car_name: TextInputEditText? = null
    /**
     * Personal device name; qr_next_personal requires it and ImageUploadTask sends it with the
     * photo.
     */
    private var edt_veh_name_personal: TextInputEditText? = null

    /**
     * Model field; clicking it runs ModelTask only after brand and a four-character year pass
     * validation.
     */
    var txtCareditBrandmodel: EditText? = null
    var txtCareditVehicle: EditText? = null
    var txtCareditBrandname: EditText? = null
    /**
     * Year field; its watcher saves every non-empty edit into both the plain and QR year
     * preferences.
     */
    var txtCareditBrandyear: EditText? = null
    var txtlbl_fuel_caredit: EditText? = null


    /**
     * Each outlinedTextField_* layout has its box stroke colour switched by its field's watcher
     * and turned to an error colour by the validation handlers.
     */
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

    /**
     * Submit button of the manual code panel; it acts only while btnclick is true.
     */
    private var txt_subscription_barcode: TextView? = null
    /**
     * Returns from manual entry to camera scanning and restarts the preview.
     */
    private var txt_settings_barcode: TextView? = null

    internal lateinit var req_call: TextView
    internal lateinit var helpme_link: TextView
    internal lateinit var helpme_link_barcode: TextView
    internal lateinit var req_call_barcode: TextView
    lateinit var lay_helpme: LinearLayout
    lateinit var lay_buton_help_me: LinearLayout
    /**
     * The four panels lay_enter_code, lay_vec_persona, lay_personal and lay_veh are shown and
     * hidden in sets by the tab, panel and task handlers to switch between scanning, manual entry,
     * personal form and vehicle form.
     */
    private var lay_enter_code: RelativeLayout? = null
    private var lay_vec_persona: RelativeLayout? = null
    private var lay_personal: RelativeLayout? = null
    private var lay_veh: RelativeLayout? = null
    internal lateinit var title_vehicle_details: TextView
    /**
     * True while manual code entry is active; it makes onQRCodeRead ignore frames, stops onResume
     * from restarting the preview, and is required by the submit handler.
     */
    private var btnclick: Boolean = false
    private var add_brand: TextView? = null
    private var add_model: TextView? = null
    //VehiclePersonalDetals Texterrors
    private var error_txt_brand: TextView? = null
    /**
     * Error label for an empty vehicle name; hidden again by the name watcher once text appears.
     */
    private var error_txt_veh_name: TextView? = null
    /**
     * Error label for an empty personal device name, shown by qr_next_personal.
     */
    private var error_txt_veh_name_pers: TextView? = null
    /**
     * Shared year error label; its text is set to either the missing-year or the invalid-year
     * message.
     */
    private var error_txt_year: TextView? = null
    private var llt_veh_scroll: LinearLayout? = null

    private var tab_personal: TextView? = null
    private var tab_veh: TextView? = null
    private var scroll_veh: ScrollView? = null
    private var enter_code_qr: TextView? = null
    /**
     * Free-form device code; its watcher disables the three segments as soon as it holds text.
     */
    internal lateinit var enter_imei: EditText

    lateinit var vehicleadapter: Vehicleadapter
    /**
     * Assigned in ModelTask.onPostExecute before its popup is shown; the popup's filter watcher
     * reads it.
     */
    lateinit var modeladapter: Modeladapter
    lateinit var brandadapter: Brandadapter
    private var qr_next: TextView? = null
    private var qr_next_personal: TextView? = null
    internal lateinit var myTextView: TextView

    lateinit var Brabd_popupWindow: PopupWindow
    /**
     * Shared progress HUD created by Callbackasyntask, BrandTask and ModelTask; VehicleTask only
     * dismisses it, so one of those tasks must have initialised it before VehicleTask finishes.
     * ImageUploadTask uses its own private HUD instead.
     */
    private lateinit var mProgressHUD: ProgressHUD
    /**
     * Set by add_brand or add_model just before dialog_brand, which reads it to pick the title and
     * the save branch.
     */
    private var add_value = StringDecryptor.decrypt("}z{")

    /**
     * OK and cancel buttons of the inline help-me form, distinct from the buttons inside
     * dialog_calback's dialog.
     */
    lateinit var llyt_ok: LinearLayout
    lateinit var llt_cancel: LinearLayout
    /**
     * Package-type dialog built by onQrPakageType; its OK view dismisses whichever dialog was
     * created last.
     */
    private var alert1: AlertDialog? = null
    /**
     * Image-source chooser built by captureImageInitialization in onCreateView; img_vehicle_reg's
     * click calls dialog!!.show(), so the chooser must be built before that tap.
     */
    private var dialog: AlertDialog? = null
    /**
     * Root of the full add-device layout; assigned only when the permission check passes.
     */
    internal lateinit var view: View

    /**
     * Compared with each brand entry's id in BrandTask and sent as the first ModelTask parameter.
     */
    internal var brand_makeid = StringDecryptor.decrypt("}z{")
    private var brand_makeid_qr = StringDecryptor.decrypt("}z{")
    /**
     * Compared with each brand entry's name in BrandTask; an entry counts as selected only when
     * both name and id match.
     */
    private var brand_makename = StringDecryptor.decrypt("}z{")
    private var brand_makename_qr = StringDecryptor.decrypt("}z{")
    private var brand_makelogo = StringDecryptor.decrypt("}z{")
    private var brand_makelogo_qr = StringDecryptor.decrypt("}z{")

    internal var model_id = StringDecryptor.decrypt("}z{")
    private var model_id_qr = StringDecryptor.decrypt("}z{")
    /**
     * Matched case-insensitively against each model's name in ModelTask to flag the selected
     * entry.
     */
    internal var model_name = StringDecryptor.decrypt("}z{")
    private var model_name_qr = StringDecryptor.decrypt("}z{")

    /**
     * Matched case-insensitively against each vehicle type name in VehicleTask to flag the
     * selected entry.
     */
    internal var vehicle_name = StringDecryptor.decrypt("}z{")
    private var vehicle_name_qr = StringDecryptor.decrypt("}z{")
    private var str_year_qr = StringDecryptor.decrypt("}z{")
    private var fuel = StringDecryptor.decrypt("}z{")
    private var fuel_qr = StringDecryptor.decrypt("}z{")

    private var trim_name = StringDecryptor.decrypt("}z{")
    private var trim_name_qr = StringDecryptor.decrypt("}z{")
    /**
     * Handle of the last Callbackasyntask started from the help form or the callback dialog.
     */
    private var callbackoption: AsyncTask<String?, Void?, Boolean>? = null
    /**
     * Handle of the last BrandTask started.
     */
    private var async_engine: AsyncTask<*, *, *>? = null
    private var DeviceTypeVehicle: AsyncTask<String, Void, Boolean>? = null
    private var LogoutTaskAsync: AsyncTask<String, Void, Boolean>? = null
    /**
     * Reused for DeviceTypeTask and BarQRasyntask, so it always points at the most recently
     * started one; onDestroy cancels only that task if it is still running.
     */
    private var qrscannerasyTasklist: AsyncTask<String, Void, Boolean>? = null
    /**
     * True on API 19 and below, where onCreateView inflates add_device_qr_k instead of
     * add_device_qr.
     */
    private val isKitKat = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT
    internal var code1: String? = null
    internal var code2: String? = null
    internal var code3: String? = null
    private var qrtoken: String? = null

    /**
     * Filled by BrandTask, which clears it at the start of its background pass; each entry is its
     * own map of brand fields plus a selection flag.
     */
    internal val brandlist = ArrayList<HashMap<String, String>>()
    /**
     * Filled by ModelTask and handed to Modeladapter for the model popup.
     */
    private val modellist = ArrayList<HashMap<String, String>>()
    /**
     * Filled by VehicleTask with one map per vehicle type, each carrying a selection flag.
     */
    internal val vehiclelist = ArrayList<HashMap<String, String>>()

    private var del_brand: ImageView? = null
    private var del_fuel_type: ImageView? = null
    var del_model: ImageView? = null
    private var del_type: ImageView? = null
    private var imgCarLogo: ImageView? = null
    private var img_vehicle_reg: ImageView? = null
    private var img_barcode: ImageView? = null
    private var Image_upload: AsyncTask<String, Void, Boolean>? = null
    /**
     * Temporary photo file inside the app's picture album; the gallery and camera branches write
     * it, the crop activity is given its path, and the crop result is decoded from it.
     */
    private var mFileTemp: File? = null
    /**
     * Decoded crop result; when non-null, qr_next_personal uploads it through ImageUploadTask
     * before BarQRasyntask runs.
     */
    private var mUserBitmap: Bitmap? = null

    /**
     * Request codes that onActivityResult uses to tell gallery, camera and crop results apart.
     */
    private val REQUEST_CODE_GALLERY = 1
    private val REQUEST_CODE_TAKE_PICTURE = 2
    private val REQUEST_CODE_CROP_IMAGE = 3
    /**
     * File name of the temporary photo written inside the album directory.
     */
    private val TEMP_PHOTO_FILE_NAME = StringDecryptor.decrypt("ur{x")
    /**
     * Set by DeviceTypeTask to the scanned or typed code when the help-me flag matches;
     * BarQRasyntask then sends it under the auth-token key instead of the stored token.
     */
    private var code_helpme = StringDecryptor.decrypt("}z{")


    lateinit var listview: View
    internal var scannerView: QRCodeReaderView? = null
    private val txt_key1: String? = null
    private val txt_key2: String? = null
    private val txt_key3: String? = null
    /**
     * Fragment-level token; QRasyntask, BarQRasyntask and DeviceTypeTask each declare their own
     * AuthToken that shadows it.
     */
    internal var AuthToken = ""
    private var ProgressDailog: ProgressDialog? = null
    private var UserCode: String? = null

    // Builds the add-device view: picks the theme, looks up the widgets and wires their click and text listeners.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Stored before anything else so later code can refer to this fragment through instatnce.
        instatnce = this
        // Loaded first because the theme choice, the token fields and every later task read these
        // preferences.
        settings = activity!!.getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)

        // Compares the saved theme position with five decrypted values; any other value, including
        // the default, falls to Default_Theme. setTheme runs on the hosting context before
        // inflation, so the inflated views resolve their attributes from the chosen style.
        if (settings!!.getString(mAmberUtils.THEME_POSITION, StringDecryptor.decrypt("}z{"))!!.equals(StringDecryptor.decrypt("}{q|"))) {
            mAmberUtils.Logcats(StringDecryptor.decrypt("~~vz"), StringDecryptor.decrypt("}{r~s"))
            context!!.setTheme(R.style.Block_Theme)
        } else if (settings!!.getString(mAmberUtils.THEME_POSITION, StringDecryptor.decrypt("}z{"))!!.equals(StringDecryptor.decrypt("z{u\u007f"))) {
            mAmberUtils.Logcats(StringDecryptor.decrypt("~~vz"), StringDecryptor.decrypt("}{r~s"))
            context!!.setTheme(R.style.Green_Theme)
        } else if (settings!!.getString(mAmberUtils.THEME_POSITION, StringDecryptor.decrypt("}z{"))!!.equals(StringDecryptor.decrypt("x\u007fr{"))) {
            mAmberUtils.Logcats(StringDecryptor.decrypt("~~vz"), StringDecryptor.decrypt("}{r~r"))
            context!!.setTheme(R.style.Pink_Theme)
        } else if (settings!!.getString(mAmberUtils.THEME_POSITION, StringDecryptor.decrypt("}z{"))!!.equals(StringDecryptor.decrypt("z{uz"))) {
            mAmberUtils.Logcats(StringDecryptor.decrypt("~~vz"), StringDecryptor.decrypt("}{r~s"))
            context!!.setTheme(R.style.Orange_Theme)
        } else if (settings!!.getString(mAmberUtils.THEME_POSITION, StringDecryptor.decrypt("}z{"))!!.equals(StringDecryptor.decrypt("t|u"))) {
            mAmberUtils.Logcats(StringDecryptor.decrypt("~~vz"), StringDecryptor.decrypt("}{r\u007f{"))
            context!!.setTheme(R.style.Blue_Theme)
        } else {
            mAmberUtils.Logcats(StringDecryptor.decrypt("~~vz"), StringDecryptor.decrypt("}{r\u007fz"))
            context!!.setTheme(R.style.Default_Theme)
        }

        // Without the first permission, both permissions are requested with code 120 and a
        // placeholder layout is returned; no field below is bound on that path, so later callbacks
        // must test isInitialized or skip work.
        if (ContextCompat.checkSelfPermission(activity!!, StringDecryptor.decrypt("usvy")) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity!!, arrayOf(StringDecryptor.decrypt("usvy"), StringDecryptor.decrypt("~\u007fs}")), 120)

            return inflater.inflate(R.layout.dummy_view_screen, container, false) as ViewGroup
        } else {
            // The two layouts must share the view ids below, because every findViewById result is
            // forced non-null or cast.
            if (isKitKat) {
                view = inflater.inflate(R.layout.add_device_qr_k, container, false) as ViewGroup
            } else {
                view = inflater.inflate(R.layout.add_device_qr, container, false) as ViewGroup
            }
            myTextView = view.findViewById(R.id.exampleTextView)
            edt_code1 = view.findViewById(R.id.edt_code1)
            edt_code2 = view.findViewById(R.id.edt_code2)
            edt_code3 = view.findViewById(R.id.edt_code3)

            edt_help_Name = view.findViewById(R.id.edt_help_Name)
            edt_help_email = view.findViewById(R.id.edt_help_email)
            edt_help_mob_no = view.findViewById(R.id.edt_help_mob_no)
            enter_imei = view.findViewById(R.id.enter_imei)
            layout_camera = view.findViewById(R.id.layout_camera)
            helpme_link = view.findViewById(R.id.helpme_link)
            req_call = view.findViewById(R.id.req_call)
            req_call_barcode = view.findViewById(R.id.req_call_barcode)
            title_vehicle_details = view.findViewById(R.id.title_vehicle_details)
            helpme_link_barcode = view.findViewById(R.id.helpme_link_barcode)
            scroll_veh = view.findViewById(R.id.scroll_veh)
            llt_veh_scroll = view.findViewById(R.id.llt_veh_type_scroll)
            // The cast throws if the id is missing from the chosen layout or is not a
            // TextInputLayout.
            outlinedTextField_veh_name = view.findViewById<View>(R.id.outlinedTextField_veh_name) as TextInputLayout
            outlinedTextField_brand = view.findViewById<View>(R.id.outlinedTextField_brand) as TextInputLayout
            outlinedTextField_year = view.findViewById<View>(R.id.outlinedTextField_year) as TextInputLayout
            outlinedTextField_model = view.findViewById<View>(R.id.outlinedTextField_model) as TextInputLayout
            outlinedTextField_pl_numb = view.findViewById<View>(R.id.outlinedTextField_pl_numb) as TextInputLayout
            outlinedTextField_veh_type = view.findViewById<View>(R.id.outlinedTextField_veh_type) as TextInputLayout
            outlinedTextField_fuel_type = view.findViewById<View>(R.id.outlinedTextField_fuel_type) as TextInputLayout
            outlinedTextField_seating = view.findViewById<View>(R.id.outlinedTextField_seating) as TextInputLayout
            outlinedTextField_veh_color = view.findViewById<View>(R.id.outlinedTextField_veh_color) as TextInputLayout
            outlinedTextField_devi_name = view.findViewById<View>(R.id.outlinedTextField_devi_name) as TextInputLayout
            llt_cancel = view.findViewById(R.id.llt_cancel)
            llyt_ok = view.findViewById(R.id.llyt_ok)
            layout_enter_scan_code = view.findViewById(R.id.layout_enter_scan_code)
            layout_qrbg = view.findViewById(R.id.layout_qrbg)
            lay_buton_help_me = view.findViewById(R.id.lay_buton_help_me)
            lay_helpme = view.findViewById(R.id.lay_helpme)
            tab_veh = view.findViewById(R.id.tab_veh)
            error_txt_veh_name_pers = view.findViewById(R.id.error_txt_veh_name_pers)
            tab_personal = view.findViewById(R.id.tab_personal)
            error_txt_veh_name = view.findViewById(R.id.error_txt_veh_name)
            error_txt_year = view.findViewById(R.id.error_txt_year)
            error_txt_brand = view.findViewById(R.id.error_txt_brand)
            qr_next = view.findViewById(R.id.qr_next)
            qr_next_personal = view.findViewById(R.id.qr_next_personal)
            add_brand = view.findViewById(R.id.add_brand)
            add_model = view.findViewById(R.id.add_model)
            enter_code_qr = view.findViewById(R.id.enter_code_qr)
            del_brand = view.findViewById(R.id.del_brand)
            del_model = view.findViewById(R.id.del_model)
            del_type = view.findViewById(R.id.del_type)
            del_fuel_type = view.findViewById(R.id.del_fuel_type)
            txt_subscription_barcode = view.findViewById(R.id.txt_subscription_barcode)
            txt_settings_barcode = view.findViewById(R.id.txt_settings_barcode)
            lay_veh = view.findViewById(R.id.lay_veh)
            imgCarLogo = view.findViewById(R.id.img_car_logo)
            img_barcode = view.findViewById(R.id.img_barcode)
            lay_personal = view.findViewById(R.id.lay_personal)
            lay_vec_persona = view.findViewById(R.id.lay_vec_persona)
            lay_enter_code = view.findViewById(R.id.lay_enter_code)


            txtCareditBrandname = view.findViewById(R.id.edt_txt_brand)
            txtCareditBrandmodel = view.findViewById(R.id.edt_txt_model)
            txtCareditVehicle = view.findViewById(R.id.edt_veh_type)
            edt_caredit_seatingcapacity = view.findViewById(R.id.edt_txt_seating)
            txtCareditBrandyear = view.findViewById(R.id.edt_txt_year)
            edtCareditPlateno = view.findViewById(R.id.edt_veh_pl_num)
            edt_veh_color = view.findViewById(R.id.edt_veh_color)
            txtlbl_fuel_caredit = view.findViewById(R.id.edt_txt_sel_fuel_type)
            edt_car_name = view.findViewById(R.id.edt_veh_name)
            edt_veh_name_personal = view.findViewById(R.id.edt_veh_name_personal)
            img_vehicle_reg = view.findViewById(R.id.img_vehicle_reg)


            // Starts with the vehicle tab styled as active and the personal tab transparent,
            // matching the tab_veh click handler.
            tab_veh!!.setTextColor(Color.parseColor(StringDecryptor.decrypt("urqy")))
            tab_personal!!.setTextColor(Color.parseColor(StringDecryptor.decrypt("~yv}")))
            tab_veh!!.setBackgroundResource(R.drawable.border_statistic_fuel)
            tab_personal!!.setBackgroundColor(resources.getColor(android.R.color.transparent))
            img_vehicle_reg!!.setImageResource(R.drawable.add_photo_qr_personal)
            // The chooser dialog is built later in this method, but the lambda reads the field
            // only on a tap, by which time it exists.
            img_vehicle_reg!!.setOnClickListener { dialog!!.show() }
            // Resets nine QR draft keys so setCarValues on the following onResume starts from a
            // blank vehicle draft; seat capacity, plate number and colour draft keys are left as
            // they were. commit writes synchronously, so onResume already reads the reset values.
            val editor=settings!!.edit()
            editor.putString(mAmberUtils.SP_CAR_DUP_MAKEID_QR, StringDecryptor.decrypt("}z{"))
            editor.putString(mAmberUtils.SP_CAR_DUP_BRANDIMAGE_QR, StringDecryptor.decrypt("}z{"))
            editor.putString(mAmberUtils.SP_CAR_DUP_YEAR_QR, StringDecryptor.decrypt("}z{"))
            editor.putString(mAmberUtils.SP_CAR_DUP_MODEL_QR, StringDecryptor.decrypt("}z{"))
            editor.putString(mAmberUtils.SP_CAR_DUP_MODELID_QR, StringDecryptor.decrypt("}z{"))
            editor.putString(mAmberUtils.SP_CAR_DUP_TRIM_QR, StringDecryptor.decrypt("}z{"))
            editor.putString(mAmberUtils.SP_CAR_DUP_FUELTYPE_QR, StringDecryptor.decrypt("}z{"))
            editor.putString(mAmberUtils.SP_CAR_DUP_VEHICLETYPE_QR, StringDecryptor.decrypt("}z{"))
            editor.putString(mAmberUtils.SP_CAR_DUP_BRAND_QR, StringDecryptor.decrypt("}z{"))
            editor.commit()
            captureImageInitialization()
            // Both fields request focus in turn; edt_code1 asks last, so it ends up focused.
            edt_car_name!!.requestFocus()
            edt_code1.requestFocus()
            // Only the first segment starts enabled; the segment watchers enable the next ones as
            // each reaches four characters.
            edt_code1.isEnabled = true
            edt_code2.isEnabled = false
            edt_code3.isEnabled = false

            // Initial panel state: scanning panel visible, vehicle form, manual entry and personal
            // form hidden.
            enter_imei.isEnabled = true
            lay_personal!!.visibility = View.VISIBLE
            lay_veh!!.visibility = View.GONE
            lay_enter_code!!.visibility = View.GONE
            lay_vec_persona!!.visibility = View.GONE
            title_vehicle_details.text = resources.getString(R.string.str_AddDevice)
            error_txt_veh_name!!.visibility = View.GONE
            error_txt_year!!.visibility = View.GONE
            // For one stored language value the title shrinks to 11sp.
            if (settings!!.getString(mAmberUtils.LANGUAGE, StringDecryptor.decrypt("}z{")).equals( StringDecryptor.decrypt("" +
                    "{\u007fqy"), ignoreCase = false)) {
                title_vehicle_details.textSize=11f
            }
            // Shows the vehicle form and restyles both tabs; lay_enter_code and lay_vec_persona
            // keep their current visibility.
            tab_veh!!.setOnClickListener{
                lay_veh!!.visibility = View.VISIBLE
                lay_personal!!.visibility = View.GONE
                tab_veh!!.setTextColor(Color.parseColor(StringDecryptor.decrypt("urqy")))
                tab_personal!!.setTextColor(Color.parseColor(StringDecryptor.decrypt("~yv}")))
                tab_veh!!.setBackgroundResource(R.drawable.border_statistic_fuel)
                tab_personal!!.setBackgroundColor(resources.getColor(android.R.color.transparent))
            }
            // Hides both the scan panel and the vehicle form and shows the personal form,
            // restyling the tabs the other way round.
            tab_personal!!.setOnClickListener {
                lay_veh!!.visibility = View.GONE
                lay_personal!!.visibility = View.GONE
                lay_vec_persona!!.visibility = View.VISIBLE
                title_vehicle_details.text = resources.getString(R.string.str_Personal_Device_Details)
                tab_personal!!.setTextColor(Color.parseColor(StringDecryptor.decrypt("urqy")))
                tab_veh!!.setTextColor(Color.parseColor(StringDecryptor.decrypt("~yv}")))
                tab_personal!!.setBackgroundResource(R.drawable.border_statistics_time)
                tab_veh!!.setBackgroundColor(resources.getColor(android.R.color.transparent))
            }
            // Vehicle submit: the name must be non-empty and the year empty or exactly four
            // characters, e.g. year "2019" or "" passes while "201" shows the year error; only
            // then does BarQRasyntask post the form.
            qr_next!!.setOnClickListener {
                if (edt_car_name!!.length() != 0) {
                    if (txtCareditBrandyear!!.length() == 0 || txtCareditBrandyear!!.length() == 4) {
                        error_txt_veh_name!!.visibility = View.GONE
                        error_txt_year!!.visibility = View.GONE
                        qrscannerasyTasklist = BarQRasyntask(activity!!.applicationContext).execute()
                    } else {

                        error_txt_year!!.visibility = View.VISIBLE
                        // The message is the decrypted prefix followed by the localized
                        // please-enter-year text.
                        error_txt_year!!.text = StringDecryptor.decrypt("}z" +
                                "{") + activity!!.resources.getString(R.string.str_Please_Enter_Year)

                    }
                } else {
                    // An empty name shows its error, refocuses the field and outlines it in the
                    // error colour.
                    error_txt_veh_name!!.visibility = View.VISIBLE
                    edt_car_name!!.requestFocus()
                    outlinedTextField_veh_name!!.setBoxStrokeColor(Color.parseColor(StringDecryptor.decrypt("urz~")))
                    outlinedTextField_veh_name!!.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
                    outlinedTextField_veh_name!!.setHintTextAppearance(R.style.OutlinedRoundedBox)

                }

            }
            // Personal submit: the device name is required; with a cropped photo ImageUploadTask
            // runs first and starts BarQRasyntask itself after a successful upload, otherwise
            // BarQRasyntask runs directly.
            qr_next_personal!!.setOnClickListener {
                if (edt_veh_name_personal!!.length() != 0) {

                    error_txt_veh_name_pers!!.visibility = View.GONE
                    if (mUserBitmap != null) {

                        Image_upload = ImageUploadTask().execute()
                    } else {
                        qrscannerasyTasklist = BarQRasyntask(activity!!.applicationContext).execute()
                    }
                } else {
                    error_txt_veh_name_pers!!.visibility = View.VISIBLE

                }

            }
            // add_value is set to the constant that dialog_brand tests for the brand branch;
            // add_model does the same with the model constant.
            add_brand!!.setOnClickListener {
                add_value = StringDecryptor.decrypt("}{r|y")
                dialog_brand(add_value)
            }
            add_model!!.setOnClickListener {
                add_value = StringDecryptor.decrypt("~yvz")
                dialog_brand(add_value)
            }
            // Both call-request links open the same callback dialog.
            req_call.setOnClickListener {
                dialog_calback()
            }
            req_call_barcode.setOnClickListener {
                dialog_calback()
            }
            // Switches to manual entry: clears scanFlag, re-attaches the listener, stops the
            // camera preview and sets btnclick so onQRCodeRead starts no lookup. Clearing the
            // segments fires their watchers, which reset which segments are enabled.
            enter_code_qr!!.setOnClickListener {
                lay_enter_code!!.visibility = View.VISIBLE
                lay_personal!!.visibility = View.GONE
                lay_vec_persona!!.visibility = View.GONE
                title_vehicle_details.text = resources.getString(R.string.str_AddDevice)
                scanFlag = false
                mydecoderview.setOnQRCodeReadListener(this)
                mydecoderview.cameraManager.stopPreview()
                btnclick = true
                edt_code1.setText(StringDecryptor.decrypt("}z" +
                        "{"))
                edt_code2.setText(StringDecryptor.decrypt("}z" +
                        "{"))
                edt_code3.setText(StringDecryptor.decrypt("}z" +
                        "{"))
            }
            // The listener fires on focus gain and loss; isFocused limits it to gain, so moving
            // focus here opens the same picker as a tap.
            txtCareditBrandname!!.onFocusChangeListener = View.OnFocusChangeListener { _, _ ->
                if (txtCareditBrandname!!.isFocused) {
                    txtCareditBrandname!!.performClick()
                }
            }
            // The listener receives the fragment, giving it access to the fragment's fields and
            // lists.
            txtCareditBrandname!!.setOnClickListener(TxtCareditBrandnameClickListener(this))
            txtCareditBrandmodel!!.onFocusChangeListener = View.OnFocusChangeListener { _, _ ->
                if (txtCareditBrandmodel!!.isFocused) {
                    txtCareditBrandmodel!!.performClick()
                }
            }
            // Model picker: checks run in order, brand empty, then year empty, then year shorter
            // than four characters, and only if all pass does ModelTask fetch models for the
            // chosen brand and year. For brand set and year "19" the invalid-year message appears.
            txtCareditBrandmodel!!.setOnClickListener {
                if (txtCareditBrandname?.text!!.isEmpty()) {
                    error_txt_brand!!.visibility = View.VISIBLE
                    outlinedTextField_brand!!.setBoxStrokeColor(Color.parseColor(StringDecryptor.decrypt("urz~")))
                    outlinedTextField_brand!!.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
                    outlinedTextField_brand!!.setHintTextAppearance(R.style.OutlinedRoundedBox)

                } else if (txtCareditBrandyear?.text!!.isEmpty()) {
                    error_txt_brand!!.visibility = View.GONE
                    error_txt_year!!.visibility = View.VISIBLE
                    error_txt_year!!.text = resources.getString(R.string.str_Please_Enter_Year)
                    outlinedTextField_year!!.setBoxStrokeColor(Color.parseColor(StringDecryptor.decrypt("urz~")))
                    outlinedTextField_year!!.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
                    outlinedTextField_year!!.setHintTextAppearance(R.style.OutlinedRoundedBox)

                } else if (txtCareditBrandyear?.text!!.length < 4) {
                    error_txt_year!!.visibility = View.VISIBLE
                    error_txt_brand!!.visibility = View.GONE
                    error_txt_year!!.text = StringDecryptor.decrypt("}z{"
                    )+activity!!.resources.getString(R.string.str_enter_valide_yr)
                    outlinedTextField_year!!.setBoxStrokeColor(Color.parseColor(StringDecryptor.decrypt("urz~")))
                    outlinedTextField_year!!.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
                    outlinedTextField_year!!.setHintTextAppearance(R.style.OutlinedRoundedBox)

                } else
                    ModelTask().execute()

              }
            txtCareditVehicle!!.onFocusChangeListener = View.OnFocusChangeListener { _, _ ->
                if (txtCareditVehicle!!.isFocused) {
                    txtCareditVehicle!!.performClick()
                }
            }
            txtCareditVehicle!!.setOnClickListener(TxtCareditVehicleClickListener(this))
            txtlbl_fuel_caredit!!.onFocusChangeListener = View.OnFocusChangeListener { _, _ ->
                if (txtlbl_fuel_caredit!!.isFocused) {
                    txtlbl_fuel_caredit!!.performClick()
                }
            }
            txtlbl_fuel_caredit!!.setOnClickListener(TxtlblFuelCareditClickListener(this))
            // Both tokens are read once per view creation; a token saved later (for example by
            // DeviceTypeTask) reaches these fields only when the view is rebuilt, whereas
            // BarQRasyntask rereads AMBERAUTHTOKEN itself.
            AccessToken = StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.AMBERAUTHTOKEN, StringDecryptor.decrypt("}z{")).toString()
            UserToken = StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.USERTOKEN, StringDecryptor.decrypt("}z{")).toString()
            myTextView.text = Html.fromHtml(resources.getString(R.string.str_scan_the_QR))
            // The reader is bound and given this fragment as its listener only on the
            // permission-granted path.
            mydecoderview = view.findViewById<View>(R.id.qrdecoderview) as QRCodeReaderView
            mydecoderview.setOnQRCodeReadListener(this)
            req_call.text = Html.fromHtml(StringDecryptor.decrypt("}{r\u007fx"))
            req_call_barcode.text = Html.fromHtml(StringDecryptor.decrypt("}{r\u007fx"))
            // The inline help-me form starts hidden behind the QR panel.
            layout_qrbg.visibility = View.VISIBLE
            lay_buton_help_me.visibility = View.GONE
            lay_helpme.visibility = View.GONE
            // Call-request and help-me links are shown only when the stored signup country equals
            // one decrypted value; every other country hides all six help views.
            if (settings!!.getString(mAmberUtils.SIGNUPCOUNTRYNAME, StringDecryptor.decrypt("}z{")) == StringDecryptor.decrypt("" +
                            "urtu")) {
                req_call.visibility = View.VISIBLE
                req_call_barcode.visibility = View.VISIBLE
                helpme_link_barcode.visibility = View.VISIBLE
                helpme_link.visibility = View.VISIBLE
            } else {
                lay_buton_help_me.visibility = View.GONE
                lay_helpme.visibility = View.GONE
                req_call.visibility = View.GONE
                req_call_barcode.visibility = View.GONE
                helpme_link_barcode.visibility = View.GONE
                helpme_link.visibility = View.GONE
            }


            // Replaces the QR panel with the inline help form and prefills name, email and phone
            // from the signup preferences.
            helpme_link.setOnClickListener {
                layout_qrbg.visibility = View.GONE
                lay_buton_help_me.visibility = View.VISIBLE
                lay_helpme.visibility = View.VISIBLE
                edt_help_Name.setText(settings!!.getString(mAmberUtils.SIGNUPHELPMENAME, StringDecryptor.decrypt("}z" +
                        "{")))
                edt_help_email.setText(settings!!.getString(mAmberUtils.SIGNUPHELPMEEMAIL, StringDecryptor.decrypt("}z" +
                        "{")))
                edt_help_mob_no.setText(settings!!.getString(mAmberUtils.SIGNUPHELPMEPHONE, StringDecryptor.decrypt("}z" +
                        "{")))
            }
            // Validation order is name, then email via isValidEmail, then phone; the first failure
            // shows its toast, and only a fully valid form starts Callbackasyntask. trim { it <= '
            // ' } strips spaces and control characters from both ends.
            llyt_ok.setOnClickListener {
                if (edt_help_Name.text.toString().trim { it <= ' ' }.isEmpty()) {
                    Toast.makeText(activity, resources.getString(R.string.signup_fullname), Toast.LENGTH_SHORT).show()
                } else if (!mAmberUtils.isValidEmail(edt_help_email.text.toString().trim {
                            it <= ' '
                        })) {
                    Toast.makeText(activity, resources.getString(R.string.signup_email_valid), Toast.LENGTH_SHORT).show()
                } else if ((edt_help_mob_no.text.toString().trim { it <= ' ' }.isEmpty())) {
                    Toast.makeText(activity, resources.getString(R.string.signup_mob_no), Toast.LENGTH_SHORT).show()

                } else {
                    callbackoption = Callbackasyntask(activity!!.applicationContext).execute()
                }

            }
            // Restores the scanning panel and hides the help form and the vehicle form.
            llt_cancel.setOnClickListener {
                layout_qrbg.visibility = View.VISIBLE
                lay_personal!!.visibility = View.VISIBLE
                lay_buton_help_me.visibility = View.GONE
                lay_helpme.visibility = View.GONE
                lay_veh!!.visibility = View.GONE

            }

            // Segment-one watcher. When the text contains the decrypted substring it is removed
            // through setText, which re-enters this watcher with the cleaned text. Otherwise:
            // empty leaves only this segment and enter_imei enabled; 1 to 3 characters disable
            // enter_imei so segments and IMEI are never filled together; 4 or more move focus to
            // segment two. Typing "AB12" therefore jumps to edt_code2 on the fourth character.
            edt_code1.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                    if (charSequence.toString().contains(StringDecryptor.decrypt("y{w"))) {
                        edt_code1.setText(
                            charSequence.toString().trim { it <= ' ' }.replace(StringDecryptor.decrypt("y{w"), StringDecryptor.decrypt("}z{")),
                        )
                        // setText puts the cursor at the start, so it is moved back to the end.
                        edt_code1.setSelection(edt_code1.text.toString().length)
                        enter_imei.isEnabled = true
                    } else {
                        if (charSequence.toString().trim { it <= ' ' }.length == 0) {
                            edt_code1.requestFocus()
                            edt_code1.isEnabled = true
                            edt_code2.isEnabled = false
                            edt_code3.isEnabled = false
                            enter_imei.isEnabled = true
                        } else if (charSequence.toString().trim { it <= ' ' }.length != 0 && charSequence.toString().trim { it <= ' ' }
                                .length < 4) {
                            edt_code1.isEnabled = true
                            edt_code2.isEnabled = false
                            edt_code3.isEnabled = false
                            enter_imei.isEnabled = false
                            mAmberUtils.Logcats(StringDecryptor.decrypt("~~vz"), StringDecryptor.decrypt("}{ryr"))
                        } else if (charSequence.toString().trim { it <= ' ' }.length >= 4) {
                            edt_code2.requestFocus()
                            edt_code2.isEnabled = true
                            edt_code3.isEnabled = false
                            enter_imei.isEnabled = false
                            mAmberUtils.Logcats(StringDecryptor.decrypt("~~vz"), StringDecryptor.decrypt("}{rys"))
                        }
                    }
                }

                // Repeats the four-character hand-off after the edit settles, covering pasted text
                // that reaches exactly four characters.
                override fun afterTextChanged(editable: Editable) {
                    if (editable.toString().trim { it <= ' ' }.length == 4) {
                        edt_code2.requestFocus()
                        edt_code2.isEnabled = true
                        edt_code3.isEnabled = false
                        enter_imei.isEnabled = false
                        mAmberUtils.Logcats(StringDecryptor.decrypt("~~vz"), StringDecryptor.decrypt("}{rys"))
                    }
                }
            })
            // Segment-two watcher: 1 to 3 characters keep segment three disabled; 4 or more enable
            // all three segments and move focus to segment three. An emptied segment needs no
            // action here because afterTextChanged sends focus back to segment one.
            edt_code2.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                    if (charSequence.toString().contains(StringDecryptor.decrypt("y{w"))) {
                        edt_code2.setText(
                            charSequence.toString().trim { it <= ' ' }.replace(StringDecryptor.decrypt("y{w"), StringDecryptor.decrypt("}z{")),
                        )
                        edt_code2.setSelection(edt_code2.text.toString().length)
                    } else {
                        if (charSequence.toString().trim { it <= ' ' }.length == 0) {
                        } else if (charSequence.toString().trim { it <= ' ' }.length != 0 && charSequence.toString().trim { it <= ' ' }
                                .length < 4) {
                            edt_code2.requestFocus()
                            edt_code1.isEnabled = true

                            edt_code2.isEnabled = true
                            edt_code3.isEnabled = false
                            enter_imei.isEnabled = false
                            mAmberUtils.Logcats(StringDecryptor.decrypt("~~vz"), StringDecryptor.decrypt("}{rt\u007f"))
                        } else if (charSequence.toString().trim { it <= ' ' }.length >= 4) {
                            edt_code3.requestFocus()
                            edt_code1.isEnabled = true
                            edt_code2.isEnabled = true
                            edt_code3.isEnabled = true
                            enter_imei.isEnabled = false
                            mAmberUtils.Logcats(StringDecryptor.decrypt("~~vz"), StringDecryptor.decrypt("}{rtx"))
                        }
                    }
                }

                override fun afterTextChanged(editable: Editable) {
                    // Deleting the last character here returns focus to segment one, letting
                    // backspace walk back across segments.
                    if (editable.toString().trim { it <= ' ' }.length == 0) {
                        edt_code1.requestFocus()
                    }
                    if (editable.toString().trim { it <= ' ' }.length == 4) {
                        edt_code3.requestFocus()
                        edt_code1.isEnabled = true
                        edt_code2.isEnabled = true
                        edt_code3.isEnabled = true
                        enter_imei.isEnabled = false
                        mAmberUtils.Logcats(StringDecryptor.decrypt("~~vz"), StringDecryptor.decrypt("}{rtx"))
                    }
                }
            })
            // Segment-three watcher: at 4 or more characters all segments stay enabled and
            // enter_imei stays disabled.
            edt_code3.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                    if (charSequence.toString().contains(StringDecryptor.decrypt("y{w"))) {
                        edt_code3.setText(
                            charSequence.toString().trim { it <= ' ' }.replace(StringDecryptor.decrypt("y{w"), StringDecryptor.decrypt("}z{")),
                        )
                        edt_code3.setSelection(edt_code3.text.toString().length)
                    } else {
                        if (charSequence.toString().trim { it <= ' ' }.length >= 4) {
                            edt_code1.isEnabled = true
                            edt_code2.isEnabled = true
                            edt_code3.isEnabled = true
                            enter_imei.isEnabled = false
                            mAmberUtils.Logcats(StringDecryptor.decrypt("~~vz"), StringDecryptor.decrypt("urux"))
                        }
                    }
                }

                override fun afterTextChanged(editable: Editable) {
                    // Emptying segment three returns focus to segment two.
                    if (editable.toString().trim { it <= ' ' }.length == 0) {
                        edt_code2.requestFocus()
                    }
                }
            })


            // Device-name watcher: text containing the decrypted substring gets one stroke colour,
            // any other text the normal colour and hides the name error; afterTextChanged restores
            // the first colour when the field is emptied.
            edt_veh_name_personal!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                    if (charSequence.toString().contains(StringDecryptor.decrypt("y{w"))) {
                        outlinedTextField_devi_name!!.setBoxStrokeColor(Color.parseColor(StringDecryptor.decrypt("usz}")))
                        outlinedTextField_devi_name!!.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
                        outlinedTextField_devi_name!!.setHintTextAppearance(R.style.OutlinedRoundedBox)
                    } else {
                        outlinedTextField_devi_name!!.setBoxStrokeColor(Color.parseColor(StringDecryptor.decrypt("urqy")))
                        outlinedTextField_devi_name!!.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
                        outlinedTextField_devi_name!!.setHintTextAppearance(R.style.OutlinedRoundedBox)
                        error_txt_veh_name_pers!!.visibility = View.GONE
                    }
                }

                override fun afterTextChanged(editable: Editable) {
                    if (editable.toString().trim { it <= ' ' }.length == 0) {
                        outlinedTextField_devi_name!!.setBoxStrokeColor(Color.parseColor(StringDecryptor.decrypt("usz}")))
                        outlinedTextField_devi_name!!.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
                        outlinedTextField_devi_name!!.setHintTextAppearance(R.style.OutlinedRoundedBox)
                    }
                }
            })
            // Same styling rules for the vehicle name, hiding error_txt_veh_name once text is
            // typed.
            edt_car_name!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                    if (charSequence.toString().contains(StringDecryptor.decrypt("y{w"))) {
                        outlinedTextField_veh_name!!.setBoxStrokeColor(Color.parseColor(StringDecryptor.decrypt("usz}")))
                        outlinedTextField_veh_name!!.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
                        outlinedTextField_veh_name!!.setHintTextAppearance(R.style.OutlinedRoundedBox)
                    } else {
                        outlinedTextField_veh_name!!.setBoxStrokeColor(Color.parseColor(StringDecryptor.decrypt("urqy")))
                        outlinedTextField_veh_name!!.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
                        outlinedTextField_veh_name!!.setHintTextAppearance(R.style.OutlinedRoundedBox)
                        error_txt_veh_name!!.visibility = View.GONE
                    }
                }

                override fun afterTextChanged(editable: Editable) {
                    if (editable.toString().trim { it <= ' ' }.length == 0) {
                        outlinedTextField_veh_name!!.setBoxStrokeColor(Color.parseColor(StringDecryptor.decrypt("usz}")))
                        outlinedTextField_veh_name!!.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
                        outlinedTextField_veh_name!!.setHintTextAppearance(R.style.OutlinedRoundedBox)
                    }
                }
            })


            // Clearing the brand also clears the model, because models are fetched for a brand.
            // The setText calls fire the watchers, which can show del_brand again, so the delete
            // icons are hidden afterwards. Brand image and model keys are reset in both plain and
            // QR forms, so setCarValues does not restore them.
            del_brand!!.setOnClickListener {
                txtCareditBrandname!!.setText(StringDecryptor.decrypt("}z{"
                    ))
                txtCareditBrandmodel!!.setText(StringDecryptor.decrypt("}z{"
                    ))
                outlinedTextField_brand!!.setBoxStrokeColor(Color.parseColor(StringDecryptor.decrypt("usz}")))
                outlinedTextField_brand!!.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
                outlinedTextField_brand!!.setHintTextAppearance(R.style.OutlinedRoundedBox)
                del_brand!!.visibility = View.GONE
                del_model!!.visibility = View.GONE
                txtCareditBrandname!!.requestFocus()
                imgCarLogo!!.setImageResource(R.drawable.empty_log_amb)
                val brandEditor = settings!!.edit()
                brandEditor.putString(mAmberUtils.SP_CAR_DUP_BRANDIMAGE_QR,
                    StringDecryptor.decrypt("}z{"
                    ))
                brandEditor.putString(mAmberUtils.SP_CAR_DUP_BRANDIMAGE,
                    StringDecryptor.decrypt("}z{"
                    ))
                brandEditor.putString(mAmberUtils.SP_CAR_DUP_MODEL_QR,
                    StringDecryptor.decrypt("}z{"
                    ))
                brandEditor.putString(mAmberUtils.SP_CAR_DUP_MODEL,
                    StringDecryptor.decrypt("}z{"
                    ))
                brandEditor.commit()

            }
            // Clears only the model and its plain and QR preference keys, leaving the brand in
            // place.
            del_model!!.setOnClickListener {
                txtCareditBrandmodel!!.setText(StringDecryptor.decrypt("}z{"
                    ))
                outlinedTextField_model!!.setBoxStrokeColor(Color.parseColor(StringDecryptor.decrypt("usz}")))
                outlinedTextField_model!!.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
                outlinedTextField_model!!.setHintTextAppearance(R.style.OutlinedRoundedBox)
                del_model!!.visibility = View.GONE
                val modelEditor = settings!!.edit()
                modelEditor.putString(mAmberUtils.SP_CAR_DUP_MODEL_QR, StringDecryptor.decrypt("}z{"))
                modelEditor.putString(mAmberUtils.SP_CAR_DUP_MODEL, StringDecryptor.decrypt("}z{"))
                modelEditor.commit()

            }
            // Clears the vehicle type text; no preference is changed.
            del_type!!.setOnClickListener {
                txtCareditVehicle!!.setText(StringDecryptor.decrypt("}z{"
                ))
                outlinedTextField_veh_type!!.setBoxStrokeColor(Color.parseColor(StringDecryptor.decrypt("usz}")))
                outlinedTextField_veh_type!!.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
                outlinedTextField_veh_type!!.setHintTextAppearance(R.style.OutlinedRoundedBox)
                del_type!!.visibility = View.GONE

            }
            // Clears the fuel type text; no preference is changed.
            del_fuel_type!!.setOnClickListener {
                txtlbl_fuel_caredit!!.setText(StringDecryptor.decrypt("}z{"
                ))
                outlinedTextField_fuel_type!!.setBoxStrokeColor(Color.parseColor(StringDecryptor.decrypt("usz}")))
                outlinedTextField_fuel_type!!.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
                outlinedTextField_fuel_type!!.setHintTextAppearance(R.style.OutlinedRoundedBox)
                del_fuel_type!!.visibility = View.GONE

            }
            // Brand watcher: in the non-substring branch it shows del_brand and hides the brand
            // error; in the substring branch it hides del_brand.
            txtCareditBrandname!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                    if (charSequence.toString().contains(StringDecryptor.decrypt("y{w"))) {
                        outlinedTextField_brand!!.setBoxStrokeColor(Color.parseColor(StringDecryptor.decrypt("usz}")))
                        outlinedTextField_brand!!.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
                        outlinedTextField_brand!!.setHintTextAppearance(R.style.OutlinedRoundedBox)
                        del_brand!!.visibility = View.GONE
                    } else {
                        outlinedTextField_brand!!.setBoxStrokeColor(Color.parseColor(StringDecryptor.decrypt("urqy")))
                        outlinedTextField_brand!!.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
                        outlinedTextField_brand!!.setHintTextAppearance(R.style.OutlinedRoundedBox)
                        del_brand!!.visibility = View.VISIBLE
                        error_txt_brand!!.visibility = View.GONE
                    }
                }

                override fun afterTextChanged(editable: Editable) {
                    if (editable.toString().trim { it <= ' ' }.length == 0) {
                        outlinedTextField_brand!!.setBoxStrokeColor(Color.parseColor(StringDecryptor.decrypt("usz}")))
                        outlinedTextField_brand!!.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
                        outlinedTextField_brand!!.setHintTextAppearance(R.style.OutlinedRoundedBox)

                    }
                }
            })
            // Model watcher: toggles del_model the same way the brand watcher toggles del_brand.
            txtCareditBrandmodel!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                    if (charSequence.toString().contains(StringDecryptor.decrypt("y{w"))) {
                        outlinedTextField_model!!.setBoxStrokeColor(Color.parseColor(StringDecryptor.decrypt("usz}")))
                        outlinedTextField_model!!.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
                        outlinedTextField_model!!.setHintTextAppearance(R.style.OutlinedRoundedBox)
                        del_model!!.visibility = View.GONE
                    } else {
                        outlinedTextField_model!!.setBoxStrokeColor(Color.parseColor(StringDecryptor.decrypt("urqy")))
                        outlinedTextField_model!!.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
                        outlinedTextField_model!!.setHintTextAppearance(R.style.OutlinedRoundedBox)
                        del_model!!.visibility = View.VISIBLE
                    }
                }

                override fun afterTextChanged(editable: Editable) {
                    if (editable.toString().trim { it <= ' ' }.length == 0) {
                        outlinedTextField_model!!.setBoxStrokeColor(Color.parseColor(StringDecryptor.decrypt("usz}")))
                        outlinedTextField_model!!.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
                        outlinedTextField_model!!.setHintTextAppearance(R.style.OutlinedRoundedBox)
                    }
                }
            })
            // Vehicle-type watcher: toggles del_type along with the outline colour.
            txtCareditVehicle!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                    if (charSequence.toString().contains(StringDecryptor.decrypt("y{w"))) {
                        outlinedTextField_veh_type!!.setBoxStrokeColor(Color.parseColor(StringDecryptor.decrypt("usz}")))
                        outlinedTextField_veh_type!!.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
                        outlinedTextField_veh_type!!.setHintTextAppearance(R.style.OutlinedRoundedBox)
                        del_type!!.visibility = View.GONE
                    } else {
                        outlinedTextField_veh_type!!.setBoxStrokeColor(Color.parseColor(StringDecryptor.decrypt("urqy")))
                        outlinedTextField_veh_type!!.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
                        outlinedTextField_veh_type!!.setHintTextAppearance(R.style.OutlinedRoundedBox)
                        del_type!!.visibility = View.VISIBLE
                    }
                }

                override fun afterTextChanged(editable: Editable) {
                    if (editable.toString().trim { it <= ' ' }.length == 0) {
                        outlinedTextField_veh_type!!.setBoxStrokeColor(Color.parseColor(StringDecryptor.decrypt("usz}")))
                        outlinedTextField_veh_type!!.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
                        outlinedTextField_veh_type!!.setHintTextAppearance(R.style.OutlinedRoundedBox)

                    }
                }
            })
            // Seat-capacity watcher: only changes the outline colour.
            edt_caredit_seatingcapacity!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                    if (charSequence.toString().contains(StringDecryptor.decrypt("y{w"))) {
                        outlinedTextField_seating!!.setBoxStrokeColor(Color.parseColor(StringDecryptor.decrypt("usz}")))
                        outlinedTextField_seating!!.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
                        outlinedTextField_seating!!.setHintTextAppearance(R.style.OutlinedRoundedBox)
                    } else {
                        outlinedTextField_seating!!.setBoxStrokeColor(Color.parseColor(StringDecryptor.decrypt("urqy")))
                        outlinedTextField_seating!!.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
                        outlinedTextField_seating!!.setHintTextAppearance(R.style.OutlinedRoundedBox)
                    }
                }

                override fun afterTextChanged(editable: Editable) {
                    if (editable.toString().trim { it <= ' ' }.length == 0) {
                        outlinedTextField_seating!!.setBoxStrokeColor(Color.parseColor(StringDecryptor.decrypt("usz}")))
                        outlinedTextField_seating!!.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
                        outlinedTextField_seating!!.setHintTextAppearance(R.style.OutlinedRoundedBox)
                    }
                }
            })
            // Year watcher: every non-empty edit is committed at once to both year keys, so
            // setCarValues can restore a partly typed year such as "20" after a pause and resume.
            txtCareditBrandyear!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                    if (charSequence.toString().contains(StringDecryptor.decrypt("y{w"))) {
                        outlinedTextField_year!!.setBoxStrokeColor(Color.parseColor(StringDecryptor.decrypt("usz}")))
                        outlinedTextField_year!!.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
                        outlinedTextField_year!!.setHintTextAppearance(R.style.OutlinedRoundedBox)
                    } else {
                        outlinedTextField_year!!.setBoxStrokeColor(Color.parseColor(StringDecryptor.decrypt("urqy")))
                        outlinedTextField_year!!.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
                        outlinedTextField_year!!.setHintTextAppearance(R.style.OutlinedRoundedBox)
                        error_txt_year!!.visibility = View.GONE
                    }
                }

                override fun afterTextChanged(editable: Editable) {
                    if (editable.toString().trim { it <= ' ' }.length == 0) {
                        outlinedTextField_year!!.setBoxStrokeColor(Color.parseColor(StringDecryptor.decrypt("usz}")))
                        outlinedTextField_year!!.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
                        outlinedTextField_year!!.setHintTextAppearance(R.style.OutlinedRoundedBox)
                    } else {
                        val yearEditor = settings!!.edit()
                        yearEditor.putString(mAmberUtils.SP_CAR_DUP_YEAR, StringDecryptor.decrypt("}z{") + txtCareditBrandyear!!.text)
                        yearEditor.putString(mAmberUtils.SP_CAR_DUP_YEAR_QR, StringDecryptor.decrypt("}z{") + txtCareditBrandyear!!.text)
                        yearEditor.commit()
                    }
                }
            })
            // Plate-number watcher: only changes the outline colour.
            edtCareditPlateno!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                    if (charSequence.toString().contains(StringDecryptor.decrypt("y{w"))) {
                        outlinedTextField_pl_numb!!.setBoxStrokeColor(Color.parseColor(StringDecryptor.decrypt("usz}")))
                        outlinedTextField_pl_numb!!.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
                        outlinedTextField_pl_numb!!.setHintTextAppearance(R.style.OutlinedRoundedBox)
                    } else {
                        outlinedTextField_pl_numb!!.setBoxStrokeColor(Color.parseColor(StringDecryptor.decrypt("urqy")))
                        outlinedTextField_pl_numb!!.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
                        outlinedTextField_pl_numb!!.setHintTextAppearance(R.style.OutlinedRoundedBox)
                    }
                }

                override fun afterTextChanged(editable: Editable) {
                    if (editable.toString().trim { it <= ' ' }.length == 0) {
                        outlinedTextField_pl_numb!!.setBoxStrokeColor(Color.parseColor(StringDecryptor.decrypt("usz}")))
                        outlinedTextField_pl_numb!!.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
                        outlinedTextField_pl_numb!!.setHintTextAppearance(R.style.OutlinedRoundedBox)
                    }
                }
            })
            // Colour watcher: only changes the outline colour.
            edt_veh_color!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                    if (charSequence.toString().contains(StringDecryptor.decrypt("y{w"))) {
                        outlinedTextField_veh_color!!.setBoxStrokeColor(Color.parseColor(StringDecryptor.decrypt("usz}")))
                        outlinedTextField_veh_color!!.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
                        outlinedTextField_veh_color!!.setHintTextAppearance(R.style.OutlinedRoundedBox)
                    } else {
                        outlinedTextField_veh_color!!.setBoxStrokeColor(Color.parseColor(StringDecryptor.decrypt("urqy")))
                        outlinedTextField_veh_color!!.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
                        outlinedTextField_veh_color!!.setHintTextAppearance(R.style.OutlinedRoundedBox)
                    }
                }

                override fun afterTextChanged(editable: Editable) {
                    if (editable.toString().trim { it <= ' ' }.length == 0) {
                        outlinedTextField_veh_color!!.setBoxStrokeColor(Color.parseColor(StringDecryptor.decrypt("usz}")))
                        outlinedTextField_veh_color!!.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
                        outlinedTextField_veh_color!!.setHintTextAppearance(R.style.OutlinedRoundedBox)
                    }
                }
            })
            // Fuel-type watcher: toggles del_fuel_type along with the outline colour.
            txtlbl_fuel_caredit!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                    if (charSequence.toString().contains(StringDecryptor.decrypt("y{w"))) {
                        outlinedTextField_fuel_type!!.setBoxStrokeColor(Color.parseColor(StringDecryptor.decrypt("usz}")))
                        outlinedTextField_fuel_type!!.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
                        outlinedTextField_fuel_type!!.setHintTextAppearance(R.style.OutlinedRoundedBox)
                        del_fuel_type!!.visibility = View.GONE
                    } else {
                        outlinedTextField_fuel_type!!.setBoxStrokeColor(Color.parseColor(StringDecryptor.decrypt("urqy")))
                        outlinedTextField_fuel_type!!.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
                        outlinedTextField_fuel_type!!.setHintTextAppearance(R.style.OutlinedRoundedBox)
                        del_fuel_type!!.visibility = View.VISIBLE
                    }
                }

                override fun afterTextChanged(editable: Editable) {
                    if (editable.toString().trim { it <= ' ' }.length == 0) {
                        outlinedTextField_fuel_type!!.setBoxStrokeColor(Color.parseColor(StringDecryptor.decrypt("usz}")))
                        outlinedTextField_fuel_type!!.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
                        outlinedTextField_fuel_type!!.setHintTextAppearance(R.style.OutlinedRoundedBox)
                    }
                }
            })



            // IMEI watcher: any text disables all three segments, keeping the two entry methods
            // exclusive; only an emptied field re-enables segment one. The 16-character branch and
            // the shorter branch set the same state.
            enter_imei.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                    if (charSequence.toString().contains(StringDecryptor.decrypt("y{w"))) {
                        enter_imei.setText(
                            charSequence.toString().trim { it <= ' ' }.replace(StringDecryptor.decrypt("y{w"), StringDecryptor.decrypt("}z{")),
                        )
                        enter_imei.setSelection(enter_imei.text.toString().length)
                        edt_code1.isEnabled = true
                        enter_imei.isEnabled = true
                    } else {
                        if (charSequence.toString().trim { it <= ' ' }.length == 0) {
                            edt_code1.requestFocus()
                            edt_code1.isEnabled = true
                            edt_code2.isEnabled = false
                            edt_code3.isEnabled = false
                            enter_imei.isEnabled = true
                        } else if (charSequence.toString().trim { it <= ' ' }.length != 0 && charSequence.toString().trim { it <= ' ' }
                                .length < 16) {
                            edt_code1.isEnabled = false
                            edt_code2.isEnabled = false
                            edt_code3.isEnabled = false
                            enter_imei.isEnabled = true
                            enter_imei.requestFocus()
                        } else if (charSequence.toString().trim { it <= ' ' }.length >= 16) {
                            enter_imei.requestFocus()
                            edt_code1.isEnabled = false
                            edt_code2.isEnabled = false
                            edt_code3.isEnabled = false
                            enter_imei.isEnabled = true
                        }
                    }
                }

                override fun afterTextChanged(editable: Editable) {
                }
            })
            // Manual submit, active only in manual mode. With both inputs present no branch
            // matches and nothing happens. A 15-character barvalue starting with the decrypted
            // prefix gets the 16-digit toast; one not starting with it gets the prefix prepended,
            // e.g. 15 to 16 characters, and goes to DeviceTypeTask. A barvalue of 16 or more goes
            // as typed, and a qrvalues of 12 or more goes when barvalue is empty.
            txt_subscription_barcode!!.setOnClickListener {
                if (btnclick) {
                    qrvalues =
                        edt_code1.text.toString() + StringDecryptor.decrypt("}z" +
                                "{") + edt_code2.text.toString() + StringDecryptor.decrypt("}z" +
                                "{") + edt_code3.text.toString()
                    barvalue = enter_imei.text.toString()
                    if (qrvalues.isNullOrEmpty() && barvalue.isNullOrEmpty()) {
                        // Shown when both the joined segments and the IMEI text are empty.
                        Toast.makeText(activity, StringDecryptor.decrypt("}{rz{"), Toast.LENGTH_SHORT).show()
                    } else {
                        mAmberUtils.Logcats(StringDecryptor.decrypt("ussy"), StringDecryptor.decrypt("}{rzz") + barvalue.length)
                        if (qrvalues.isNullOrEmpty() && barvalue.length == 15) {
                            if (barvalue.substring(0, 1) == StringDecryptor.decrypt("}~u")) {
                                barvalue = barvalue
                                Toast.makeText(activity, resources.getString(R.string.tst_Please_enter_16_digit_unique_code_to_continue), Toast.LENGTH_SHORT).show()
                            } else {
                                barvalue = StringDecryptor.decrypt("}~u") + barvalue
                                qrscannerasyTasklist = DeviceTypeTask(activity!!.applicationContext, barvalue).execute()
                            }
                        } else if (qrvalues.isNullOrEmpty() && barvalue.length >= 16) {

                            qrscannerasyTasklist = DeviceTypeTask(activity!!.applicationContext, barvalue).execute()
                        } else if (qrvalues.length >= 12 && barvalue.isNullOrEmpty()) {
                            qrscannerasyTasklist = DeviceTypeTask(activity!!.applicationContext, qrvalues).execute()
                        } else if (qrvalues.isNullOrEmpty() && barvalue.length < 16) {
                            Toast.makeText(activity, resources.getString(R.string.tst_Please_enter_16_digit_unique_code_to_continue), Toast.LENGTH_SHORT).show()

                        } else if (qrvalues.length < 12 && barvalue.isNullOrEmpty()) {
                            Toast.makeText(activity, resources.getString(R.string.tst_Please_enter_12_digit_unique_code_to_continue), Toast.LENGTH_SHORT).show()
                        }
                    }
                }

            }
            // Opens the barcode scanner, whose result is written into enter_imei.
            img_barcode!!.setOnClickListener {
                startScan()
            }
            // Leaves manual mode: shows the scanning panel, clears btnclick and scanFlag and
            // restarts the preview if the permission is granted, so the next decoded frame
            // triggers a lookup again.
            txt_settings_barcode!!.setOnClickListener {
                lay_personal!!.visibility = View.VISIBLE
                lay_veh!!.visibility = View.GONE
                lay_enter_code!!.visibility = View.GONE
                lay_vec_persona!!.visibility = View.GONE
                title_vehicle_details.text = resources.getString(R.string.str_AddDevice)
                if (ContextCompat.checkSelfPermission(activity!!, StringDecryptor.decrypt("usvy")) == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(activity!!, StringDecryptor.decrypt("usvy")) == PackageManager.PERMISSION_GRANTED) {
                        btnclick = false
                        scanFlag = false
                        mydecoderview.cameraManager.startPreview()
                    }
                }
            }
            // Only this branch returns the full layout with all listeners attached.
            return view
        }
    }

    /**
     * Called for each decoded frame. The text is always displayed, but a lookup starts only
     * outside manual mode and while no lookup has been started; scanFlag is raised before
     * DeviceTypeTask starts so later frames start no second request. It stays raised after a
     * failed lookup until enter_code_qr or txt_settings_barcode clears it.
     */
    override fun onQRCodeRead(text: String, points: Array<PointF>) {

        myTextView.text = text

        mAmberUtils.Logcats(StringDecryptor.decrypt("~~vz"), StringDecryptor.decrypt("}{r\u007f|") + text)


        if (!btnclick && !scanFlag) {
            mAmberUtils.Logcats(StringDecryptor.decrypt("~~vz"), StringDecryptor.decrypt("}{r\u007fs") + text)
            scanFlag = true
            qrscannerasyTasklist = DeviceTypeTask(activity!!.applicationContext, text).execute()


        }

    }

    /**
     * Returns at once when the list has no adapter. getView with a null convertView builds every
     * row afresh just to measure it, and the summed height is only logged.
     */
    fun setListViewHeightBasedOnChildren(listView: ListView) {
        val listAdapter = listView.adapter ?: return


        var totalHeight = 0
        for (i in 0 until listAdapter.count) {
            val view = listAdapter.getView(i, null, listView)
            view.measure(0, 0)
            totalHeight += view.measuredHeight
        }
        val params = listView.layoutParams
        mAmberUtils.Logcats(StringDecryptor.decrypt("ussy"), StringDecryptor.decrypt("}{rxy") + totalHeight + StringDecryptor.decrypt("z|u~") + listView.dividerHeight + StringDecryptor.decrypt("}{rxx") + (listAdapter.count - 1))

        // The list gets a fixed height; the measured total is only logged
        params.height = listView.resources.getDimensionPixelSize(R.dimen._100sdp)

        listView.layoutParams = params
        listView.requestLayout()

    }


    /**
     * Outside manual mode and once the reader is bound with permission granted, restores the QR
     * draft into the form and starts the camera preview.
     */
    override fun onResume() {
        super.onResume()
        if (!btnclick && ::mydecoderview.isInitialized) {
            if (ContextCompat.checkSelfPermission(activity!!, StringDecryptor.decrypt("usvy")) == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(activity!!, StringDecryptor.decrypt("usvy")) == PackageManager.PERMISSION_GRANTED) {
                    setCarValues()
                    mydecoderview.cameraManager.startPreview()

                }
            }
        }

    }


    override fun onPause() {
        super.onPause()
        // Unlike onResume, this does not check btnclick; the preview is stopped when the
        // permission is granted and the reader view was bound.
        if (ContextCompat.checkSelfPermission(activity!!, StringDecryptor.decrypt("usvy")) == PackageManager.PERMISSION_GRANTED && ::mydecoderview.isInitialized) {
            mydecoderview.cameraManager.stopPreview()

        }
    }


    /**
     * Builds a non-cancelable dialog from find_type_pakage; only its ok view closes it. alert1 is
     * replaced on each call, so the ok view dismisses the most recently created dialog.
     */
    fun onQrPakageType() {
        val layoutInflater = layoutInflater
        val view = layoutInflater.inflate(R.layout.find_type_pakage, null)
        val myTextView = view.findViewById<MyTextView>(R.id.ok)

        val builder = AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle)
        builder.setView(view)
        builder.setCancelable(false)



        myTextView.setOnClickListener {

            if (alert1 != null) {
                alert1!!.dismiss()
            }


        }


        alert1 = builder.create()
        alert1?.show()


    }


    /**
     * Cancels only the task held in qrscannerasyTasklist; cancel(true) interrupts its background
     * thread, and AsyncTask then skips onPostExecute. Other tasks keep running after the fragment
     * is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (qrscannerasyTasklist != null) {
            if (qrscannerasyTasklist!!.status == AsyncTask.Status.RUNNING) {
                qrscannerasyTasklist!!.cancel(true)
            }
        }

    }


    /**
     * Restores the vehicle form from the QR draft preferences. A field is overwritten only when
     * its stored value differs from the decrypted default, so untouched keys leave current text
     * alone. Each setText fires its watcher; the year watcher writes the restored year back to
     * both year keys.
     */
    internal fun setCarValues() {

        val sp_CAR_DUP_BRANDIMAGE_QR = settings!!.getString(mAmberUtils.getSP_CAR_DUP_BRANDIMAGE_QR(), StringDecryptor.decrypt("}z{"))
        // A stored logo equal to the default, ignoring case, shows the placeholder; otherwise the
        // stored string is handed to Picasso as the image to load.
        if (sp_CAR_DUP_BRANDIMAGE_QR!!.equals(StringDecryptor.decrypt("}z{"), ignoreCase = true)) {

            imgCarLogo!!.setImageResource(R.drawable.empty_log_amb)
        } else {

            val sp_CAR_DUP_QR = settings!!.getString(mAmberUtils.getSP_CAR_DUP_BRANDIMAGE_QR(), StringDecryptor.decrypt("}z{"))
            if (sp_CAR_DUP_QR!!.isNotEmpty()) {
                picasso.load(settings!!.getString(mAmberUtils.getSP_CAR_DUP_BRANDIMAGE_QR(), StringDecryptor.decrypt("}z{"))).into(imgCarLogo)

            }

        }




        // Places the cursor at the trimmed length, which never exceeds the text length, so the
        // position stays in range.
        edt_car_name!!.setSelection(edt_car_name!!.text.toString().trim { it <= ' ' }.length)


        val car_CAR_BRAND_qr = settings!!.getString(mAmberUtils.getSP_CAR_DUP_BRAND_QR(), StringDecryptor.decrypt("}z{"))

        if (car_CAR_BRAND_qr != StringDecryptor.decrypt("}z{")) {
            txtCareditBrandname!!.setText(settings!!.getString(mAmberUtils.getSP_CAR_DUP_BRAND_QR(), StringDecryptor.decrypt("}z{")))

        }
        val car_CAR_MODEL_qr = settings!!.getString(mAmberUtils.getSP_CAR_DUP_MODEL_QR(), StringDecryptor.decrypt("}z{"))

        if (car_CAR_MODEL_qr != StringDecryptor.decrypt("}z{")) {
            txtCareditBrandmodel!!.setText(settings!!.getString(mAmberUtils.getSP_CAR_DUP_MODEL_QR(), StringDecryptor.decrypt("}z{")))

        }
        val car_CAR_VEHICLETYPE_qr = settings!!.getString(mAmberUtils.getSP_CAR_DUP_VEHICLETYPE_QR(), StringDecryptor.decrypt("}z{"))
        if (car_CAR_VEHICLETYPE_qr != StringDecryptor.decrypt("}z{")) {
            txtCareditVehicle!!.setText(settings!!.getString(mAmberUtils.getSP_CAR_DUP_VEHICLETYPE_QR(), StringDecryptor.decrypt("}z{")))

        }
        val car_CAR_SEATCAPACITY_qr = settings!!.getString(mAmberUtils.getSP_CAR_DUP_SEATCAPACITY_QR(), StringDecryptor.decrypt("}z{"))
        if (car_CAR_SEATCAPACITY_qr != StringDecryptor.decrypt("}z{")) {
            edt_caredit_seatingcapacity!!.setText(settings!!.getString(mAmberUtils.getSP_CAR_DUP_SEATCAPACITY_QR(), StringDecryptor.decrypt("}z{")))
            // The cursor position comes from the trimmed stored value, which is no longer than the
            // text just set.
            edt_caredit_seatingcapacity!!.setSelection(settings!!.getString(mAmberUtils.getSP_CAR_DUP_SEATCAPACITY_QR(), StringDecryptor.decrypt("}z{"))!!.trim { it <= ' ' }.length)
        }

        val car_CAR_YEAR_qr = settings!!.getString(mAmberUtils.getSP_CAR_DUP_YEAR_QR(), StringDecryptor.decrypt("}z{"))

        if (car_CAR_YEAR_qr != StringDecryptor.decrypt("}z{")) {
            txtCareditBrandyear!!.setText(settings!!.getString(mAmberUtils.getSP_CAR_DUP_YEAR_QR(), StringDecryptor.decrypt("}z{")))

        }


        val car_CAR_PLATENO_qr = settings!!.getString(mAmberUtils.getSP_CAR_DUP_PLATENO_QR(), StringDecryptor.decrypt("}z{"))
        if (car_CAR_PLATENO_qr != StringDecryptor.decrypt("}z{")) {
            edtCareditPlateno!!.setText(settings!!.getString(mAmberUtils.getSP_CAR_DUP_PLATENO_QR(), StringDecryptor.decrypt("}z{")))

        }

        val car_CAR_COLOR_qr = settings!!.getString(mAmberUtils.getSP_CAR_DUP_COLOR_QR(), StringDecryptor.decrypt("}z{"))
        if (car_CAR_COLOR_qr != StringDecryptor.decrypt("}z{")) {
            edt_veh_color!!.setText(settings!!.getString(mAmberUtils.getSP_CAR_DUP_COLOR_QR(), StringDecryptor.decrypt("}z{")))
        }

        val car_FUELTYPE_qr = settings!!.getString(mAmberUtils.getSP_CAR_DUP_FUELTYPE_QR(), StringDecryptor.decrypt("}z{"))
        if (car_FUELTYPE_qr != StringDecryptor.decrypt("}z{")) {
            txtlbl_fuel_caredit!!.setText(settings!!.getString(mAmberUtils.getSP_CAR_DUP_FUELTYPE_QR(), StringDecryptor.decrypt("}z{")))

        }


    }

    /**
     * Needs an attached activity: with none the scanner is null and the !! on startScan throws.
     * The result listener writes the raw barcode value into enter_imei, which fires its watcher
     * and disables the three segments.
     */
    private fun startScan() { /**
     * Build a new MaterialBarcodeScanner
     */
        val activity = activity
        val scanner: MaterialBarcodeScanner? = if (activity != null) MaterialBarcodeScannerBuilder()
                .withActivity(activity)
                .withEnableAutoFocus(true)
                .withBleepEnabled(true)
                .withBackfacingCamera()
                .withText(StringDecryptor.decrypt("ur{t"))
                .withResultListener(object : MaterialBarcodeScanner.OnResultListener {
                    override fun onResult(barcode: Barcode) {
                        enter_imei.setText(barcode.rawValue)
                    }
                })
                .build() else null
        scanner!!.startScan()
    }

    // Shows the pop-up fuel type menu and the dialogs for adding a car brand, model or year
    // and for the callback request.
    fun showPopup(v: View) {
        // The three menu entries all copy their title into the fuel field; any other item is
        // consumed without change. A null item makes the !! throw.
        val popup = PopupMenu(context, v)
        popup.inflate(R.menu.fueltype_menu)
        popup.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem?): Boolean {
                when (item!!.itemId) {
                    R.id.header1 -> {
                        txtlbl_fuel_caredit!!.setText(item.title)
                        return true
                    }
                    R.id.header2 -> {
                        txtlbl_fuel_caredit!!.setText(item.title)
                        return true
                    }
                    R.id.header3 -> {
                        txtlbl_fuel_caredit!!.setText(item.title)
                        return true
                    }
                    else -> return true
                }
            }
        })
        popup.show()
    }

    /**
     * Cancels the dialog it was built with; a null dialog is ignored.
     */
    inner private class BrandCancelListener internal constructor(private val brandcancel: Dialog?) : View.OnClickListener {

        override fun onClick(v: View) {
            brandcancel?.cancel()
        }
    }

    /**
     * Shows the add-value dialog. The title and save branch depend on add_value, which the click
     * handlers set through StringDecryptor while the comparisons here use
     * q4etlbsnckoasn710k7l69ii7n on the same inputs, so a branch runs only when both produce the
     * same string. Input equal to the default marks the field red and keeps the dialog open; any
     * other input is saved and closes it.
     */
    fun dialog_brand(add_value: String) {
        val brandcancel = Dialog(this!!.context!!)
        brandcancel.setContentView(R.layout.add_qr_edit)
        val title_add = brandcancel.findViewById<View>(R.id.title_add) as TextView
        val btn_yes = brandcancel.findViewById<View>(R.id.btn_yes) as Button
        val brandcancelbtn = brandcancel.findViewById<View>(R.id.btn_cancel) as Button
        val et_value = brandcancel.findViewById<View>(R.id.et_value) as EditText
        if (add_value== q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r|y")){
            title_add.setText(resources.getString(R.string.str_Add_Brand_Name))
        }
        else if (add_value== q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~yvz")){
            title_add.setText(resources.getString(R.string.str_Add_Model_Name))
        }

        brandcancelbtn.setOnClickListener(BrandCancelListener(brandcancel))

        btn_yes.setOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View?) {

                if ((et_value.text).toString() == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")){
                    et_value.setBackgroundResource(R.drawable.border_addnotes_red)
                }
                else{
                    // A typed brand has no server make id, so make id and logo are reset and year
                    // and model are cleared in both plain and QR keys, because models depend on
                    // brand and year.
                    if (add_value== q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r|y")){
                        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),""+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{ry}")+ et_value.text)
                        txtCareditBrandname!!.setText(et_value.text)
                        error_txt_brand!!.setVisibility(View.GONE)
                        imgCarLogo!!.setImageResource(R.drawable.empty_log_amb)
                        val editor = settings!!.edit()
                        editor.putString(mAmberUtils.sP_CAR_DUP_MAKEID, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.sP_CAR_DUP_MAKEID_QR, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.sP_CAR_DUP_BRAND, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+ et_value.text)
                        editor.putString(mAmberUtils.sP_CAR_DUP_BRAND_QR, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+ et_value.text)
                        editor.putString(mAmberUtils.sP_CAR_DUP_BRANDIMAGE_QR, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.sP_CAR_DUP_BRANDIMAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.SP_CAR_DUP_MODEL, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.sP_CAR_DUP_MODEL_QR, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.sP_CAR_DUP_YEAR, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.sP_CAR_DUP_YEAR_QR, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.commit()
                        txtCareditBrandyear!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        txtCareditBrandmodel!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        del_model!!.setVisibility(View.GONE)
                    }
                    else if (add_value== q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{ry|")){
                        txtCareditBrandyear!!.setText(et_value.text)
                        val editor = settings!!.edit()
                        editor.putString(mAmberUtils.sP_CAR_DUP_YEAR, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+ et_value.text)
                        editor.putString(mAmberUtils.sP_CAR_DUP_YEAR_QR, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+ et_value.text)
                        editor.commit()
                    }
                    else if (add_value== q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~yvz")){
                        txtCareditBrandmodel!!.setText(et_value.text)
                        val editor = settings!!.edit()
                        editor.putString(mAmberUtils.SP_CAR_DUP_MODEL, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+ et_value.text)
                        editor.putString(mAmberUtils.sP_CAR_DUP_MODEL_QR, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+ et_value.text)
                        editor.commit()
                    }
                    // Reached for any accepted input, even when add_value matches none of the
                    // branches.
                    brandcancel.dismiss()
                }

            }

        })

        // A transparent window background lets the layout's own shape show through.
        val dialogWindow = brandcancel.window
        dialogWindow!!.setBackgroundDrawableResource(android.R.color.transparent)
        brandcancel!!.show()
    }

    /**
     * Opens the callback dialog. Rebinding the edt_help_* fields here means Callbackasyntask,
     * started after dismiss, reads name, phone and email from this dialog's views, which keep
     * their text after dismissal. Validation order matches the inline form.
     */
    fun dialog_calback() {
        val dialog = Dialog(this!!.context!!)
        dialog.setContentView(R.layout.calback_popup)

        val tv_title = dialog.findViewById<View>(R.id.tv_title) as TextView
            val okLayout = dialog.findViewById<View>(R.id.llyt_ok) as LinearLayout
            val cancelLayout = dialog.findViewById<View>(R.id.llt_cancel) as LinearLayout
            edt_help_Name = dialog.findViewById<View>(R.id.edt_help_Name) as EditText
            edt_help_email = dialog.findViewById<View>(R.id.edt_help_email) as EditText
            edt_help_mob_no = dialog.findViewById<View>(R.id.edt_help_mob_no) as EditText
            edt_help_Name.setText(settings!!.getString(mAmberUtils.sIGNUPHELPMENAME,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
            edt_help_email.setText(settings!!.getString(mAmberUtils.sIGNUPHELPMEEMAIL,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
            edt_help_mob_no.setText(settings!!.getString(mAmberUtils.sIGNUPHELPMEPHONE,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
            cancelLayout.setOnClickListener(View.OnClickListener { dialog.dismiss() })

            okLayout.setOnClickListener(View.OnClickListener {
                if ((edt_help_Name.text.toString().trim { it <= ' ' }).length == 0) {
                    Toast.makeText(activity, "" + resources.getString(R.string.signup_fullname), Toast.LENGTH_SHORT)
                        .show()
                } else if (!mAmberUtils.isValidEmail(edt_help_email.text.toString().trim { it <= ' ' })) {

                    Toast.makeText(activity, "" + resources.getString(R.string.signup_email_valid), Toast.LENGTH_SHORT)
                        .show()

                } else if ((edt_help_mob_no.text.toString().trim { it <= ' ' }).length == 0) {
                    Toast.makeText(activity, "" + resources.getString(R.string.signup_mob_no), Toast.LENGTH_SHORT).show()
                } else {
                        val applicationContext = activity!!.applicationContext
                        callbackoption = Callbackasyntask(applicationContext).execute(*arrayOfNulls<String>(0))
                        dialog.dismiss()
                }
            })

        val dialogWindow = dialog.window
        dialogWindow!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
    }

    /**
     * Copies the typed year into the year field with no length check; a detached fragment leaves
     * dialog null and the !! throws.
     */
    fun dialog_year(add_value: String) {
        val dialog = context?.let { Dialog(it) }
        dialog!!.setContentView(R.layout.add_qr_edit_year)
        val title_add = dialog.findViewById<View>(R.id.title_add) as TextView
        val caredit_yes = dialog.findViewById<View>(R.id.tv_yes) as TextView
        val caredit_cancel = dialog.findViewById<View>(R.id.tv_cancel) as TextView
        val value_edit = dialog.findViewById<View>(R.id.et_value) as EditText
        title_add.setText(StringDecryptor.decrypt("}{r|x"))
        caredit_cancel.setOnClickListener(View.OnClickListener { dialog.dismiss() })
        caredit_yes.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                txtCareditBrandyear!!.setText(value_edit.text)
                dialog.dismiss()
            }
        })
        val window = dialog.window
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
    }



    /**
     * Ignores any non-OK result before calling super. Gallery: the picked content is copied into
     * mFileTemp, then cropped. Camera: the returned bitmap is scaled to 512 pixels wide, saved as
     * JPEG quality 100, then cropped. Crop: mFileTemp is decoded into mUserBitmap and shown.
     * Exceptions in the first two branches are swallowed, so a failed copy or write starts no
     * crop.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) return
        val separator = StringDecryptor.decrypt("{rr")
        val albumName = StringDecryptor.decrypt("}{r~~")
        if (requestCode == REQUEST_CODE_GALLERY) {
            try {
                val inputStream = context!!.contentResolver.openInputStream(data?.data!!)
                val albumDirectory = context?.let { getAlbumStorageDir(it, albumName) }
                mFileTemp = File(albumDirectory!!.absolutePath + separator + TEMP_PHOTO_FILE_NAME)
                val fileOutputStream = FileOutputStream(mFileTemp!!)
                copyStream(inputStream!!, fileOutputStream)
                fileOutputStream.close()
                inputStream.close()
                startCropImage()
            } catch (e: Exception) {
            }
        } else if (requestCode == REQUEST_CODE_TAKE_PICTURE) {
            val extras = data?.extras
            val imageBitmap = extras!![StringDecryptor.decrypt("~\u007fry")] as Bitmap
            if (imageBitmap == null) {
                return
            }
            // Keeps the aspect ratio: a 160x120 bitmap gives ratio 3.2 and a 512x384 result.
            val ratio = 512.0 / imageBitmap.width
            val finalHeight = (imageBitmap.height * ratio).toInt()
            val rescaledImage = Bitmap.createScaledBitmap(imageBitmap, 512, finalHeight, true)
            val albumDirectory = context?.let { getAlbumStorageDir(it, albumName) }
            mFileTemp = File(albumDirectory!!.absolutePath + separator + TEMP_PHOTO_FILE_NAME)
            try {
                val fileOutputStream = FileOutputStream(mFileTemp!!)
                rescaledImage.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                fileOutputStream.flush()
                fileOutputStream.close()
                Uri.parse(mFileTemp!!.absolutePath)
                startCropImage()
            } catch (e: IOException) {
            }

        } else if (requestCode == REQUEST_CODE_CROP_IMAGE) {
            // decodeFile returns null for an unreadable file, leaving mUserBitmap null so
            // qr_next_personal skips the upload.
            mUserBitmap = BitmapFactory.decodeFile(mFileTemp!!.path)
            img_vehicle_reg!!.setImageBitmap(mUserBitmap)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    // Select image from camera
    private fun takePicture() {
        // Checks the first permission, then the second; any missing permission is requested with
        // code 0 instead of launching, so the picture intent starts only on a tap made once both
        // are granted. The cast needs the fragment's context to be an Activity.
        val intent = Intent(StringDecryptor.decrypt("ur{u"))
        try {
            val context = getContext()
            val firstPermission = StringDecryptor.decrypt("usvy")
            val secondPermission = StringDecryptor.decrypt("~\u007fs}")
            if (context != null && ContextCompat.checkSelfPermission(context, firstPermission) == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(getContext()!!, secondPermission) != PackageManager.PERMISSION_GRANTED) {
                    val permissions = arrayOf<String>(secondPermission)
                    ActivityCompat.requestPermissions(getContext() as Activity, permissions, 0)
                } else {
                    startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE)
                }
            } else {
                val permissions = arrayOf<String>(firstPermission, secondPermission)
                ActivityCompat.requestPermissions(getContext() as Activity, permissions, 0)
            }
        } catch (e: ActivityNotFoundException) {
        }
    }

    /**
     * Hands the temp file path to CropImage with scaling on and a 40:30 aspect, i.e. 4:3; the
     * result comes back under REQUEST_CODE_CROP_IMAGE.
     */
    private fun startCropImage() {
        val intent = Intent(getActivity(), CropImage::class.java)
        intent.putExtra(CropImage.IMAGE_PATH, mFileTemp!!.path)
        intent.putExtra(CropImage.SCALE, true)
        intent.putExtra(CropImage.ASPECT_X, 40)
        intent.putExtra(CropImage.ASPECT_Y, 30)
        startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE)
    }

    /**
     * Item 0 of the chooser starts the camera flow; any other item opens the gallery.
     */
    private fun captureImageInitialization() {
        val items = arrayOf(resources.getString(R.string.str_Take_from_camera), resources.getString(R.string.str_Select_from_gallery))
        val adapter = getContext()?.let { ArrayAdapter(it, android.R.layout.select_dialog_item, items) }
        val builder = AlertDialog.Builder(getContext())
        builder.setTitle(resources.getString(R.string.str_Select_Image))
        builder.setAdapter(adapter) { dialog, item ->  //pick from camera
            if (item == 0) {
                takePicture()
            } else {
                openGallery()
            }
        }
        dialog = builder.create()
    }

    //Select image from gallery
    private fun openGallery() {
        try {
            val context = getContext()
            val firstPermission = StringDecryptor.decrypt("usvy")
            val secondPermission = StringDecryptor.decrypt("~\u007fs}")
            if (context != null && ContextCompat.checkSelfPermission(context, firstPermission) == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(getContext()!!, secondPermission) != PackageManager.PERMISSION_GRANTED) {
                    val permissions = arrayOf<String>(secondPermission)
                    ActivityCompat.requestPermissions(getContext() as Activity, permissions, 0)
                } else {
                    val photoPickerIntent = Intent(StringDecryptor.decrypt("ur{z"))
                    photoPickerIntent.type = StringDecryptor.decrypt("ur{{")
                    startActivityForResult(photoPickerIntent, REQUEST_CODE_GALLERY)
                }
            } else {
                val permissions = arrayOf<String>(firstPermission, secondPermission)
                ActivityCompat.requestPermissions(getContext() as Activity, permissions, 0)
            }
        } catch (e: ActivityNotFoundException) {
        }
    }

    /**
     * mkdirs returns false both on failure and when the folder exists, so the repeated call
     * changes nothing in the second case; the returned File may point at a folder that could not
     * be created.
     */
    fun getAlbumStorageDir(context: Context, albumName: String): File {
        var file = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), albumName)
        if (!file.mkdirs()) {
            file.mkdirs()
        }
        return file
    }

    /**
     * Copies in 1 KiB chunks until read returns -1 and leaves both streams open for the caller to
     * close.
     */
    @Throws(IOException::class)
    fun copyStream(input: InputStream, output: OutputStream) {
        val buffer = ByteArray(1024)
        var bytesRead = input.read(buffer)
        while (bytesRead != -1) {
            output.write(buffer, 0, bytesRead)
            bytesRead = input.read(buffer)
        }
    }

    fun QRCodeNotFoundOnCamImage() {

    }

    fun cameraNotFound() {

    }


    /**
     * FilterResultnterf callback: logs the received count behind a decrypted prefix.
     */
    override fun getRest(c: Int) {
        val message = StringDecryptor.decrypt("}{r~z") + c
        mAmberUtils.Logcats(StringDecryptor.decrypt("}{r~y"), message)
    }

    fun onCameraPermissionDenied() {}

    /**
     * Posts a scanned code to the QRSCANNER endpoint and, on success, stores session values and
     * advances the pager, like BarQRasyntask without the package-type step.
     */
    inner class QRasyntask(internal var context: Context, internal var text: String) : AsyncTask<String, Void, Boolean>() {
        internal var WaitingFlag: String = StringDecryptor.decrypt("}z{")
        internal var error: String = StringDecryptor.decrypt("}z{")
        internal var DeviceCategory: String = StringDecryptor.decrypt("}z{")
        internal var CarName: String = StringDecryptor.decrypt("}z{")
        internal var AuthToken: String = StringDecryptor.decrypt("}z{")
        internal var VinNumber: String = StringDecryptor.decrypt("}z{")
        internal var HelpMeFlag: String = StringDecryptor.decrypt("}z{")
        internal var QrPakageType: String = StringDecryptor.decrypt("}z{")

        override fun onPreExecute() {

        }

        /**
         * Returns true only for a reply whose status key equals the success value; a null reply,
         * any other status or any exception, including a JSON parse error, gives false with error
         * set where the status is recognised.
         */
        override fun doInBackground(vararg params: String): Boolean? {

            try {

                val Params: MutableList<String>
                val ParamValues: MutableList<String>
                Params = ArrayList()
                ParamValues = ArrayList()

                Params.add(StringDecryptor.decrypt("usz~"))
                ParamValues.add(UserToken)
                Params.add(StringDecryptor.decrypt("us{y"))
                ParamValues.add(text)
                Params.add(StringDecryptor.decrypt("urrx"))
                ParamValues.add(StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.LANGUAGE, StringDecryptor.decrypt("}z{")))
                val helper = PostDataHelper(Params, ParamValues, activity!!.applicationContext)
                val data: String? = helper.postData(mAmberUtils.QRSCANNER.trim { it <= ' ' })
                if ((data != null)) {
                    val json = JSONObject(data)
                    if (mAmberUtils.hasStringForKey(json, StringDecryptor.decrypt("uszt")) == StringDecryptor.decrypt("u\u007fw{")) {
                        WaitingFlag = mAmberUtils.hasStringForKey(json, StringDecryptor.decrypt("urry"))
                        DeviceCategory = mAmberUtils.hasStringForKey(json, StringDecryptor.decrypt("uys\u007f"))
                        CarName = mAmberUtils.hasStringForKey(json, StringDecryptor.decrypt("us{x"))
                        AuthToken = mAmberUtils.hasStringForKey(json, StringDecryptor.decrypt("us{y"))
                        VinNumber = mAmberUtils.hasStringForKey(json, StringDecryptor.decrypt("urrz"))
                        HelpMeFlag = mAmberUtils.hasStringForKey(json, StringDecryptor.decrypt("uzpy"))
                        QrPakageType = mAmberUtils.hasStringForKey(json, StringDecryptor.decrypt("urr{"))
                        return true
                    } else if (mAmberUtils.hasStringForKey(json, StringDecryptor.decrypt("us{\u007f")) == StringDecryptor.decrypt("urrt")) {
                        error = resources.getString(R.string.str_the_device_you_are)
                    } else if (mAmberUtils.hasStringForKey(json, StringDecryptor.decrypt("us{\u007f")) == StringDecryptor.decrypt("urru")) {
                        error = resources.getString(R.string.str_the_code_u_enter)
                    } else {
                        error = mAmberUtils.hasStringForKey(json, StringDecryptor.decrypt("y{vx"))
                    }
                }
                return false
            } catch (e: Exception) {
                return false
            }
        }

        /**
         * A null result makes res!! throw, which the catch turns into the 12-digit toast. A
         * success writes preferences and moves the pager; the cast to Activity_HelpScreen throws
         * under any other host and lands in the same catch.
         */
        override fun onPostExecute(res: Boolean?) {
           try {

               if ((res!!)) {
                   val Loginflag = settings!!.getString(mAmberUtils.LOGINFLAG, StringDecryptor.decrypt("}z{"))
                   val editor = settings!!.edit()
                   if (WaitingFlag == StringDecryptor.decrypt("uyr\u007f")) {
                       editor.putString(mAmberUtils.CARNAME, CarName)
                   }
                   // Under the help-screen login flag every session value is overwritten and
                   // STEPCOUNT is set; otherwise token and VIN are written only when no token is
                   // stored yet.
                   if (Loginflag == StringDecryptor.decrypt("urs|")) {
                       editor.putString(mAmberUtils.AMBERAUTHTOKEN, AuthToken)
                       editor.putString(mAmberUtils.VINNUMBER, AuthToken)
                       editor.putString(mAmberUtils.AMBER_WAITINGFLAG, WaitingFlag)
                       editor.putString(mAmberUtils.DEVICECATEGORY, DeviceCategory)
                       editor.putString(mAmberUtils.HELPME_FLAG, HelpMeFlag)
                       editor.putString(mAmberUtils.STEPCOUNT, StringDecryptor.decrypt("z{u\u007f"))

                   } else {
                       if ((settings!!.getString(mAmberUtils.AMBERAUTHTOKEN, StringDecryptor.decrypt("}z{")) == StringDecryptor.decrypt("}z{"))) {
                           editor.putString(mAmberUtils.AMBERAUTHTOKEN, AuthToken)
                           editor.putString(mAmberUtils.VINNUMBER, VinNumber)
                       }

                       editor.putString(mAmberUtils.HELPME_FLAG, HelpMeFlag)
                       editor.putString(mAmberUtils.AMBER_WAITINGFLAG, WaitingFlag)
                       editor.putString(mAmberUtils.DEVICECATEGORY, DeviceCategory)
                   }
                   editor.commit()
                   (activity as Activity_HelpScreen).getViewPager().setCurrentItem(position + 1, true)
               } else {
                   // Clearing the segments fires their watchers, which reset the enabled segments
                   // before focus returns to the first one.
                   edt_code1.setText(StringDecryptor.decrypt("}z{"))
                   edt_code2.setText(StringDecryptor.decrypt("}z{"))
                   edt_code3.setText(StringDecryptor.decrypt("}z{"))
                   Toast.makeText(activity, error, Toast.LENGTH_SHORT).show()
                   edt_code1.requestFocus()

               }
           }
           catch (e : Exception)
           {
               Toast.makeText(activity, resources.getString(R.string.tst_Please_enter_12_digit_unique_code_to_continue),
                       Toast.LENGTH_SHORT).show()
           }


        }
    }

    /**
     * Posts the completed device form to the BarQRSCANNER endpoint; on success it stores session
     * values and runs TraceCommand or advances the pager.
     */
    inner class BarQRasyntask(internal var context: Context) : AsyncTask<String, Void, Boolean>() {
        internal var WaitingFlag: String = StringDecryptor.decrypt("}z{")
        internal var error: String = StringDecryptor.decrypt("}z{")
        internal var DeviceCategory: String = StringDecryptor.decrypt("}z{")
        internal var CarName: String = StringDecryptor.decrypt("}z{")
        internal var AuthToken: String = StringDecryptor.decrypt("}z{")
        internal var VinNumber: String = StringDecryptor.decrypt("}z{")
        internal var BarPakageType: String = StringDecryptor.decrypt("}z{")

        /**
         * Reads the stored auth token on the main thread before the background pass builds the
         * request.
         */
        override fun onPreExecute() {
            AuthToken = settings!!.getString(mAmberUtils.AMBERAUTHTOKEN, StringDecryptor.decrypt("}z{")).toString()
        }

        /**
         * Parameters always start with the user token and end with language. With helpMeFlag equal
         * to SUCCESS only code_helpme follows under the auth-token key; otherwise the stored token
         * follows, and then either the nine vehicle fields (brand, name, model, plate, fuel,
         * seats, colour, type, year) for the vehicle category, or the personal name and stored
         * image value for any other category.
         */
        override fun doInBackground(vararg params: String): Boolean {
            val response: String?
            val KEY_STATUS = StringDecryptor.decrypt("us{\u007f")
            val SUCCESS = StringDecryptor.decrypt("u\u007fw{")
            val KEY_CARNAME = StringDecryptor.decrypt("us{x")
            val KEY_AUTHTOKEN = StringDecryptor.decrypt("us{y")
            val keys= arrayListOf<String>()
            val values = arrayListOf<String>()

            // prefixed to every value and used as the default for missing preferences
            val separator = StringDecryptor.decrypt("}z{")


            try {
                keys.add(StringDecryptor.decrypt("usz~"))
                values.add(UserToken)

                if(helpMeFlag== SUCCESS){

                    keys.add(KEY_AUTHTOKEN)
                    values.add(code_helpme)
                }else{
                keys.add(KEY_AUTHTOKEN)
                values.add(AuthToken)

                // Tests the same literal input that DeviceTypeTask uses to choose the vehicle
                // form, so the parameters match the form the user saw.
                if(settings!!.getString(mAmberUtils.SIGNUPCATOGORY,separator)==StringDecryptor.decrypt("\u007fxq\u007f")) {
                    keys.add(StringDecryptor.decrypt("us{z"))
                    values.add(separator+txtCareditBrandname!!.text.toString())

                keys.add(KEY_CARNAME)

                values.add(separator+edt_car_name!!.text.toString())

                keys.add(StringDecryptor.decrypt("us{{"))

                    values.add(separator+txtCareditBrandmodel!!.text.toString())
                    keys.add(StringDecryptor.decrypt("us{t"))
                    values.add(separator+edtCareditPlateno!!.text.toString())


                keys.add(StringDecryptor.decrypt("us{u"))

                    values.add(separator+txtlbl_fuel_caredit!!.text.toString())
                keys.add(StringDecryptor.decrypt("urr|"))
                values.add(separator+edt_caredit_seatingcapacity!!.text.toString())

                keys.add(StringDecryptor.decrypt("uxp~"))
                values.add(separator+edt_veh_color!!.text.toString())

                keys.add(StringDecryptor.decrypt("urr}"))
                values.add(separator+txtCareditVehicle!!.text.toString())

                keys.add(StringDecryptor.decrypt("urr~"))
                values.add(separator+txtCareditBrandyear!!.text.toString())

                }else{
                    keys.add(KEY_CARNAME)
                    values.add(separator+edt_veh_name_personal!!.text.toString())
                    keys.add(StringDecryptor.decrypt("urr\u007f"))
                    values.add(separator+settings!!.getString(mAmberUtils.SP_CAR_DUP_IMAGE, separator))

                }
                }
                keys.add(StringDecryptor.decrypt("urrx"))
                values.add(separator+settings!!.getString(mAmberUtils.LANGUAGE,separator))

                val obj_phd = PostDataHelper(keys, values, activity!!.applicationContext)

                response = obj_phd.postData(mAmberUtils.BarQRSCANNER.trim { it <= ' ' })
                LogStub.log(StringDecryptor.decrypt("uszz"), StringDecryptor.decrypt("usz{") + response)
                if (response != null) {
                    val jsonObject = JSONObject(response)
                    if (mAmberUtils.hasStringForKey(jsonObject, StringDecryptor.decrypt("uszt"))==SUCCESS) {
                        WaitingFlag = mAmberUtils.hasStringForKey(jsonObject, StringDecryptor.decrypt("urry"))
                        DeviceCategory = mAmberUtils.hasStringForKey(jsonObject, StringDecryptor.decrypt("uys\u007f"))
                        CarName= mAmberUtils.hasStringForKey(jsonObject, KEY_CARNAME)
                        AuthToken= mAmberUtils.hasStringForKey(jsonObject, KEY_AUTHTOKEN)
                        VinNumber= mAmberUtils.hasStringForKey(jsonObject, StringDecryptor.decrypt("urrz"))
                        // Overwrites the fragment-level helpMeFlag, so the next BarQRasyntask
                        // builds its parameters from this reply's flag.
                        helpMeFlag = mAmberUtils.hasStringForKey(jsonObject, StringDecryptor.decrypt("uzpy"))
                        BarPakageType= mAmberUtils.hasStringForKey(jsonObject, StringDecryptor.decrypt("urr{"))
                        return true
                    } else if (mAmberUtils.hasStringForKey(jsonObject, KEY_STATUS)==StringDecryptor.decrypt("urrt")) {
                        error = this@Fragment_AddDeviceQr.resources.getString(R.string.str_the_device_you_are)


                    } else if (mAmberUtils.hasStringForKey(jsonObject, KEY_STATUS)==StringDecryptor.decrypt("urru")){
                        error = this@Fragment_AddDeviceQr.resources.getString(R.string.str_the_code_u_enter)

                    }else{

                        error=mAmberUtils.hasStringForKey(jsonObject, StringDecryptor.decrypt("y{vx"))

                    }
                }
            } catch (e: Exception) {
                return false
            }
            // A null reply or an unsuccessful status falls through to false.
            return false
        }

        /**
         * On success the stored package type is compared with the returned one: if they differ,
         * e.g. stored "A" and returned "B", TraceCommand("B") runs and advances the pager itself
         * after storing "B"; if equal the pager advances here. Failure clears the segments and
         * shows the error; any exception shows the 12-digit toast.
         */
        override fun onPostExecute(res: Boolean?) {
            try {
                val tagCN = StringDecryptor.decrypt("~~vz")
                val logout_flag_normal = StringDecryptor.decrypt("}z{")
                val amber_waitingflag_waitingstate = StringDecryptor.decrypt("uyr\u007f")
                if (res!!) {
                    val loginFlag = settings!!.getString(mAmberUtils.getLOGINFLAG(), logout_flag_normal)
                    val editor = settings!!.edit()
                    if (WaitingFlag == amber_waitingflag_waitingstate) {
                        editor.putString(mAmberUtils.getCARNAME(), CarName)
                    }
                    val logout_flag_help_screen = StringDecryptor.decrypt("urs|")
                    if (loginFlag == logout_flag_help_screen) {
                        editor.putString(mAmberUtils.getAMBERAUTHTOKEN(), AuthToken)
                        editor.putString(mAmberUtils.getVINNUMBER(), VinNumber)
                        editor.putString(mAmberUtils.getAMBER_WAITINGFLAG(), WaitingFlag)
                        editor.putString(mAmberUtils.getDEVICECATEGORY(), DeviceCategory)
                        editor.putString(mAmberUtils.getHELPME_FLAG(), helpMeFlag)
                        editor.putString(mAmberUtils.getSTEPCOUNT(), StringDecryptor.decrypt("z{u\u007f"))
                    } else {
                        // An existing token and VIN are kept; they are written only when the
                        // stored token equals the default.
                        if (settings!!.getString(mAmberUtils.getAMBERAUTHTOKEN(), logout_flag_normal) == logout_flag_normal) {
                            editor.putString(mAmberUtils.getAMBERAUTHTOKEN(), AuthToken)
                            editor.putString(mAmberUtils.getVINNUMBER(), VinNumber)
                        }
                        editor.putString(mAmberUtils.getHELPME_FLAG(), helpMeFlag)
                        editor.putString(mAmberUtils.getAMBER_WAITINGFLAG(), WaitingFlag)
                        editor.putString(mAmberUtils.getDEVICECATEGORY(), DeviceCategory)
                    }
                    editor.commit()
                    mAmberUtils.Logcats(tagCN, StringDecryptor.decrypt("urs}") + settings!!.getString(mAmberUtils.getSIGNUPPAKAGETYPE(), logout_flag_normal) + StringDecryptor.decrypt("urs~") + BarPakageType)
                    if (!settings!!.getString(mAmberUtils.getSIGNUPPAKAGETYPE(), logout_flag_normal)
                            .equals(BarPakageType)
                    ) {
                        TraceCommand(BarPakageType).execute()
                        mAmberUtils.Logcats(tagCN, StringDecryptor.decrypt("urs\u007f"))
                    } else {
                        val helpScreen = activity as Activity_HelpScreen
                        helpScreen.viewPager.setCurrentItem(position + 1, true)
                        mAmberUtils.Logcats(tagCN, StringDecryptor.decrypt("ursx"))
                    }
                } else {
                    mAmberUtils.Logcats(tagCN, StringDecryptor.decrypt("ursz") + error)
                    edt_code1.setText(logout_flag_normal)
                    edt_code2.setText(logout_flag_normal)
                    edt_code3.setText(logout_flag_normal)
                    Toast.makeText(activity, error, Toast.LENGTH_SHORT).show()
                    edt_code1.requestFocus()
                }
            } catch (e: Exception) {
                Toast.makeText(activity, resources.getString(R.string.tst_Please_enter_12_digit_unique_code_to_continue), Toast.LENGTH_SHORT).show()
            }
        }
    }

    // Posts the chosen package type and stores the settings the server returns for it.
    inner class TraceCommand(BarPakageTypeStr: String) : AsyncTask<String, Void, Boolean>() {
        /**
         * Package type sent to TRACEANDCOMMAND.
         */
        var BarPakageTypeStr: String = BarPakageTypeStr
        var response: String? = null
        protected override fun onPreExecute() {
            super.onPreExecute()
        }

        /**
         * A reply succeeds only when both the status key and a second key equal the success value;
         * then every array element becomes a preference pair and the package type is saved with
         * apply, which writes asynchronously. A failing status starts LogoutTask and returns
         * false; a null reply or a JSONException changes nothing and still returns true, so the
         * pager still advances.
         */
        protected override fun doInBackground(vararg params: String?): Boolean {
            val status = StringDecryptor.decrypt("u\u007fw{")
            val parasLabels = ArrayList<String>()
            val paramsVales = ArrayList<String>()
            parasLabels.add(StringDecryptor.decrypt("usz~"))
            paramsVales.add(UserToken)
            parasLabels.add(StringDecryptor.decrypt("}{r{}"))
            paramsVales.add(BarPakageTypeStr)
            parasLabels.add(StringDecryptor.decrypt("uywu"))
            paramsVales.add(StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.getSIGNUPCOUNTRYNAME(), StringDecryptor.decrypt("}z{")))
            val postDataHelper = PostDataHelper(parasLabels, paramsVales, activity!!.applicationContext)
            response = postDataHelper.postData(mAmberUtils.getTRACEANDCOMMAND().trim { it <= ' ' })
            if (response != null) {
                try {
                    val obj = JSONObject(response)
                    if (mAmberUtils.hasStringForKey(obj, StringDecryptor.decrypt("uszt")) == status
                        && mAmberUtils.hasStringForKey(obj, StringDecryptor.decrypt("}{r{|")).equals(status)
                    ) {
                        val editor = settings!!.edit()
                        val jsonArray = mAmberUtils.hasArrayForKey(obj, StringDecryptor.decrypt("}{r{s"))
                        if (jsonArray != null) {
                            for (i in 0 until jsonArray.length()) {
                                // Each element supplies its own preference key; if two elements
                                // share a key, the later value wins in the editor.
                                editor.putString(mAmberUtils.hasStringForKey(jsonArray.getJSONObject(i), StringDecryptor.decrypt("}{r{r")), StringDecryptor.decrypt("}z{") + mAmberUtils.hasStringForKey(jsonArray.getJSONObject(i), StringDecryptor.decrypt("}{rt{")))
                            }
                        }
                        editor.putString(mAmberUtils.getSIGNUPPAKAGETYPE(), StringDecryptor.decrypt("}z{") + mAmberUtils.hasStringForKey(obj, StringDecryptor.decrypt("urr{")))
                        editor.apply()
                        mAmberUtils.Logcats(StringDecryptor.decrypt("~~vz"), StringDecryptor.decrypt("}{rtz"))
                    } else {
                        // runOnUiThread is used because LogoutTask must be started from the main
                        // thread and this code runs on the background thread.
                        activity?.runOnUiThread { LogoutTaskAsync = LogoutTask().execute() }
                        return false
                    }
                } catch (e: JSONException) {
                }
            }
            return true
        }

        /**
         * Only a true result advances the pager; the cast throws if the host is not
         * Activity_HelpScreen.
         */
        override fun onPostExecute(resp: Boolean) {
            super.onPostExecute(resp)
            if (resp) {
                val helpScreen = activity as Activity_HelpScreen
                helpScreen.viewPager.setCurrentItem(position + 1, true)
                mAmberUtils.Logcats(StringDecryptor.decrypt("~~vz"), StringDecryptor.decrypt("}{rty"))
            }
        }

    }

    // Sends the entered device code to the server and updates the screen from the reply.
    inner class DeviceTypeTask internal constructor(
        internal var context: Context, internal var text: String
    ) : AsyncTask<String, Void, Boolean>() {
        internal var WaitingFlag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        internal var error = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        internal var DeviceCategory = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        internal var CarName = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        internal var AuthToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        internal var Category = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        internal var VinNumber = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

        override fun onPreExecute() {
        }

        /**
         * Posts user token, code and language to DEVICE_TYPE; success fills AuthToken and Category
         * and writes the fragment-level helpMeFlag from the background thread. The local list
         * named params shadows the vararg parameter.
         */
        override fun doInBackground(vararg params: String): Boolean? {
            val PARAM = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{\u007f")
            val VAL = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

            try {
                val params = ArrayList<String>()
                val valuse = ArrayList<String>()

                params.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                valuse.add(UserToken)

                params.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uxp|"))
                valuse.add(text)

                params.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                valuse.add(VAL + settings!!.getString(mAmberUtils!!.LANGUAGE, VAL))

                val mPostDataHelper = PostDataHelper(params, valuse, activity!!.applicationContext)
                var jObj: JSONObject? = null

                val jsonString = mPostDataHelper.postData(mAmberUtils!!.DEVICE_TYPE.trim { it <= ' ' })

                if (null != jsonString) {
                    jObj = JSONObject(jsonString!!)

                    if (mAmberUtils!!.hasStringForKey(jObj!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {

                        AuthToken = mAmberUtils!!.hasStringForKey(jObj!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                        Category = mAmberUtils!!.hasStringForKey(jObj!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{rzy"))
                        helpMeFlag = mAmberUtils!!.hasStringForKey(jObj!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzpy"))

                        return true
                    } else if (mAmberUtils!!.hasStringForKey(jObj!!, PARAM) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrt")) {
                        error = resources.getString(R.string.str_the_device_you_are)
                    } else if (mAmberUtils!!.hasStringForKey(jObj!!, PARAM) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urru")) {
                        error = resources.getString(R.string.str_the_code_u_enter)
                    } else {
                        error = mAmberUtils!!.hasStringForKey(jObj!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{vx"))
                    }
                }
            } catch (e: Exception) {
                return false
            }

            return false
        }

        /**
         * Success stores token and category, then chooses the next step; any exception here is
         * swallowed with no message.
         */
        override fun onPostExecute(res: Boolean?) {

            val VAL = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            try {
                if (res!!) {
                    val editor = settings!!.edit()

                    editor.putString(mAmberUtils!!.AMBERAUTHTOKEN, AuthToken)
                    editor.putString(mAmberUtils!!.SIGNUPCATOGORY, Category)
                    editor.commit()

                    // The help-me check comes before the category check, so a help-me reply
                    // submits immediately with the code as credential and no form is shown.
                    if (helpMeFlag == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                        code_helpme = text
                        qrscannerasyTasklist = BarQRasyntask(activity!!.applicationContext).execute()
                    } else if (Category == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fxq\u007f")) {
                        lay_veh!!.visibility = View.VISIBLE
                        lay_personal!!.visibility = View.GONE
                        lay_enter_code!!.visibility = View.GONE
                        lay_vec_persona!!.visibility = View.GONE
                        title_vehicle_details!!.text = resources.getString(R.string.str_third_veh_details)
                        // execute runs AsyncTasks one at a time, so VehicleTask's background work
                        // starts after BrandTask's finishes; BrandTask shows the shared HUD and
                        // VehicleTask's onPostExecute dismisses it.
                        async_engine = BrandTask().execute()
                        VehicleTask().execute()
                    } else {
                        lay_veh!!.visibility = View.GONE
                        lay_personal!!.visibility = View.GONE
                        lay_enter_code!!.visibility = View.GONE
                        lay_vec_persona!!.visibility = View.VISIBLE
                        title_vehicle_details!!.text = resources.getString(R.string.str_Personal_Device_Details)
                    }
                } else {

                    // Failure clears the segments, shows the error toast and refocuses the first
                    // segment.
                    mAmberUtils!!.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{rzx"))

                    edt_code1!!.setText(VAL)
                    edt_code2!!.setText(VAL)
                    edt_code3!!.setText(VAL)

                    Toast.makeText(activity!!, error, Toast.LENGTH_SHORT).show()
                    edt_code1!!.requestFocus()
                }

            } catch (e: Exception) {
            }

        }
    }

    /**
     * Sends the help-me callback request. A success reply returns to the scanning panel with the
     * server message; any failure shows the vehicle form, loads brands and vehicles, and toasts
     * error, which a null reply leaves holding its earlier value.
     */
    inner class Callbackasyntask(context: Context) : AsyncTask<String?, Void?, Boolean>() {
        var context: Context = context

        override fun onPreExecute() {
            // The HUD is shown non-cancelable so the user waits for the reply.
            mProgressHUD = ProgressHUD.show(activity!!, resources.getString(R.string.str_Loading_dot), true, true)
            mProgressHUD!!.setCancelable(false)
        }

        /**
         * getString throws when the message or error key is missing, which the catch turns into
         * false.
         */
        override fun doInBackground(vararg theParams: String?): Boolean {
            return try {
                val slot = ArrayList<String>()
                val slotvalue = ArrayList<String>()
                slot.add(StringDecryptor.decrypt("usz~"))
                slotvalue.add(StringDecryptor.decrypt("}z{") + UserToken)
                slot.add(StringDecryptor.decrypt("zx"))
                slotvalue.add(edt_help_Name.text.toString())
                slot.add(StringDecryptor.decrypt("usz\u007f"))
                slotvalue.add(edt_help_mob_no.text.toString())
                slot.add(StringDecryptor.decrypt("uszx"))
                slotvalue.add(edt_help_email.text.toString())

                val postDataHelper = PostDataHelper(slot, slotvalue, activity!!.applicationContext)
                val response = postDataHelper.postData(mAmberUtils.HELPMECALLBACK.trim { it <= ' ' })
                if (response != null) {
                    val responseObj = JSONObject(response)
                    if (mAmberUtils.hasStringForKey(responseObj, StringDecryptor.decrypt("uszt")) == StringDecryptor.decrypt("u\u007fw{")) {
                        message = responseObj.getString(StringDecryptor.decrypt("uszu"))
                        true
                    } else {
                        error = responseObj.getString(StringDecryptor.decrypt("y{vx"))
                        false
                    }
                } else
                    false
            } catch (e: Exception) {
                false
            }

        }

        override fun onPostExecute(res: Boolean) {
            if (mProgressHUD!!.isShowing)
                mProgressHUD!!.dismiss()
            if (res) {
                lay_veh!!.visibility = View.GONE
                lay_personal!!.visibility = View.VISIBLE
                layout_qrbg!!.visibility = View.VISIBLE
                lay_buton_help_me!!.visibility = View.GONE
                lay_helpme!!.visibility = View.GONE
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            } else {
                lay_veh!!.visibility = View.VISIBLE
                title_vehicle_details!!.text = resources.getString(R.string.str_third_veh_details)
                async_engine = BrandTask().execute()
                VehicleTask().execute()
                Toast.makeText(activity, error, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * keys and values belong to this task instance; an AsyncTask executes only once, so they are
     * never reused.
     */
    inner class BrandTask : AsyncTask<String?, Void?, Boolean>() {

        internal var keys = ArrayList<String>()
        internal var values = ArrayList<String>()

        override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(activity!!, resources.getString(R.string.str_Loading_dot), true, true)
            mProgressHUD!!.setCancelable(false)
        }

        /**
         * Clears brandlist and posts the user token. On a success status, compared ignoring case,
         * each array entry copies id, name and one more field and gets a selection flag; a missing
         * array returns true with an empty list. Any exception or other status returns false.
         */
        override fun doInBackground(vararg params: String?): Boolean {
            val extraKey = StringDecryptor.decrypt("urwy")
            val matchValue = StringDecryptor.decrypt("u\u007fw{")
            val value = StringDecryptor.decrypt("}z{")
            val field = StringDecryptor.decrypt("urwx")
            val key = StringDecryptor.decrypt("urv\u007f")
            try {
                brandlist.clear()
                keys.add(StringDecryptor.decrypt("usz~"))
                values.add(value + settings?.getString(mAmberUtils.USERTOKEN, value))
                val postDataHelper = PostDataHelper(keys, values, activity!!)
                val response = postDataHelper.postData(mAmberUtils.CARBRANDS.trim { it <= ' ' })
                if (response != null) {
                    mAmberUtils.Logcats(StringDecryptor.decrypt("\u007fst"), response)
                    val json = JSONObject(response)
                    if (mAmberUtils.hasStringForKey(json, StringDecryptor.decrypt("uszt")).equals(matchValue, ignoreCase = true)) {
                        val resArray: JSONArray = mAmberUtils.hasArrayForKey(json, StringDecryptor.decrypt("urvx")) ?: return true
                        var brandobj: HashMap<String, String>
                        brandobj = HashMap()
                        for (i in 0 until resArray.length()) {
                            val datobj = resArray.getJSONObject(i)
                            brandobj[key] = mAmberUtils.hasStringForKey(datobj, key)
                            brandobj[field] = mAmberUtils.hasStringForKey(datobj, field)
                            // Selection needs both matches after trimming: name "Ford" with a
                            // different id still gets the unselected value.
                            var selectbrand = brand_makename == brandobj[field]!!.trim { it <= ' ' }
                            if (selectbrand) {
                                selectbrand = brand_makeid == brandobj[key]!!.trim { it <= ' ' }
                                if (selectbrand) {
                                    brandobj[StringDecryptor.decrypt("urqz")] = matchValue
                                } else {
                                    brandobj[StringDecryptor.decrypt("urqz")] = StringDecryptor.decrypt("uyr\u007f")
                                }
                            } else {
                                brandobj[StringDecryptor.decrypt("urqz")] = StringDecryptor.decrypt("uyr\u007f")
                            }
                            brandobj[extraKey] = mAmberUtils.hasStringForKey(datobj, extraKey)
                            brandlist.add(brandobj)
                            // A fresh map per entry keeps list entries from sharing one map.
                            brandobj = HashMap()
                        }
                        return true
                    }
                }
            } catch (e: Exception) {
            }
            return false
        }

        /**
         * Only dismisses the HUD; the result is not otherwise used here.
         */
        override fun onPostExecute(resp: Boolean?) {
            if (mProgressHUD!!.isShowing) {
                mProgressHUD!!.dismiss()
            }
        }

    }

    inner class ModelTask : AsyncTask<String, Void, Boolean>() {
        /** The owning fragment, read by ModelTaskItemClickListener and ModelTaskTextWatcher. */
        val fragment get() = this@Fragment_AddDeviceQr
        internal var keys = ArrayList<String>()
        internal var values = ArrayList<String>()
        /**
         * Builds make id, year and language on the main thread, reading the year field there;
         * doInBackground then appends the user token, so the request order is make id, year,
         * language, token.
         */
        override fun onPreExecute() {

            mProgressHUD = ProgressHUD.show(
                activity!!,
                resources.getString(R.string.str_Loading_dot),
                true,
                true
            )
            keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv\u007f"))

            values.add(brand_makeid)

            keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urr~"))
            values.add(
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + txtCareditBrandyear!!.text.toString()
            )

            keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
            values.add(
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                        + settings!!.getString(
                    mAmberUtils.LANGUAGE,
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                )
            )
            mProgressHUD!!.setCancelable(false)
        }

        override fun doInBackground(vararg params: String): Boolean? {

            try {

                // Clearing first keeps a previous brand's models from mixing into this reply.
                modellist.clear()

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                values.add(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings?.getString(
                        mAmberUtils.USERTOKEN,
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                    )
                )

                val postDataHelper = PostDataHelper(keys, values, activity!!)
                val response = postDataHelper.postData(mAmberUtils.CARMODEL.trim { it <= ' ' })
                val c: JSONObject
                if (response != null) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), response)
                    c = JSONObject(response)
                    if (mAmberUtils.hasStringForKey(c, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))
                            .equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase = true)
                    ) {
                        val models = mAmberUtils.hasArrayForKey(
                            c,
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urvx")
                        )
                        // A success reply without the array still returns true, which shows the
                        // popup with the no-results text.
                        if (models != null) {
                            var map: HashMap<String, String> = HashMap()
                            for (i in 0 until models.length()) {
                                val model = models.getJSONObject(i)
                                map[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}}t")] =
                                    mAmberUtils.hasStringForKey(
                                        model,
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}}t")
                                    )
                                map[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv}")] =
                                    mAmberUtils.hasStringForKey(
                                        model,
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv}")
                                    )
                                map[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv~")] =
                                    mAmberUtils.hasStringForKey(
                                        model,
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv~")
                                    )

                                // Case-insensitive match on the trimmed name marks the current
                                // model as selected.
                                if (model_name.equals(
                                        map[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv~")]!!.trim { it <= ' ' },
                                        ignoreCase = true
                                    )
                                ) {
                                    map[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz")] =
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")
                                } else {
                                    map[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz")] =
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")
                                }
                                map[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv|")] =
                                    mAmberUtils.hasStringForKey(
                                        model,
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv|")
                                    )
                                modellist.add(map)
                                map = HashMap()
                            }
                        }
                        return true
                    }
                } else {
                    return false
                }

            } catch (e: Exception) {
                return false

            }


            return false

        }

        /**
         * On success builds the model popup. The filter watcher is attached before modeladapter is
         * assigned, but it runs only on typing, which happens after the assignment.
         */
        override fun onPostExecute(resp: Boolean?) {

            if (mProgressHUD!!.isShowing) {
                mProgressHUD!!.dismiss()
            }

            if (resp!!) {

                val popUpContents = activity?.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urs{")) as LayoutInflater
                val popUpView = popUpContents.inflate(R.layout.popup_window, null)

                val pw: PopupWindow
                val listView = popUpView.findViewById<View>(R.id.lst_brand) as ListView
                val edt_filter = popUpView.findViewById<View>(R.id.edt_search_brand) as EditText
                val tv_no_results = popUpView.findViewById<View>(R.id.tv_no_results) as TextView


                edt_filter.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // Narrow the model list to entries matching the typed text
                        modeladapter?.filter?.filter(s)
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                })
                modeladapter = Modeladapter(activity!!, modellist)
                listView.adapter = modeladapter

                // An empty list hides the ListView and shows the add-option no-results text.
                if (modellist.size == 0) {
                    listView.visibility = View.GONE
                    tv_no_results.text = resources.getString(R.string.str_No_Results_Found_add)
                }


                // Focusable popup sized to its content; the item click set here only dismisses it.
                pw = PopupWindow(popUpView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

                listView.onItemClickListener = AdapterView.OnItemClickListener { _, _, _, _ ->
                    pw.dismiss()
                }
                // Anchored directly below the model field.
                pw.showAsDropDown(txtCareditBrandmodel, 0, 0)
            }



        }
    }

    /**
     * Loads vehicle types into vehiclelist; it shows no HUD and relies on the shared HUD created
     * by an earlier task.
     */
    inner class VehicleTask : AsyncTask<String, Void, Boolean>() {
        internal var keys: ArrayList<String>
        internal var values: ArrayList<String>

        init {
            keys = ArrayList()
            values = ArrayList()
        }


        /**
         * Posts the user token; on a success status, compared ignoring case, each type gets its
         * name and a selection flag. A missing array returns true with an empty list; any failure
         * returns false.
         */
        override fun doInBackground(vararg params: String): Boolean? {
            try {
                vehiclelist.clear()
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings?.getString(mAmberUtils.USERTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
                val helper = PostDataHelper(keys, values, activity!!)
                val resp = helper.postData(mAmberUtils.VEHICLE_LIST.trim { it <= ' ' })
                if (resp != null) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), resp)
                    val jo = JSONObject(resp)
                    if (mAmberUtils.hasStringForKey(jo, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), true))
                    {

                        val ja = mAmberUtils.hasArrayForKey(jo, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uru|"))
                        if (ja != null) {
                            var map = HashMap<String, String>()
                            var i = 0
                            val len = ja.length()
                            while (i < len)
                            {
                                val jobj = ja.getJSONObject(i)
                                map.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urr}"), mAmberUtils.hasStringForKey(jobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urr}")))

                                // Flags the entry whose name matches the current vehicle
                                if (vehicle_name.equals(map[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urr}")]!!.trim {it <= ' '}, true))
                                {
                                    map.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"))
                                } else {
                                    map.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f"))
                                }
                                vehiclelist.add(map)
                                map = HashMap()
                                i++
                            }
                        }

                        return true
                    }

                }

            } catch (e: Exception) {
                return false
            }

            return false
        }

        override fun onPreExecute() {
        }

        /**
         * Dismisses the shared HUD if it is showing; the result is not otherwise used.
         */
        override fun onPostExecute(resp: Boolean?) {
            if (mProgressHUD!! != null) {
                if (mProgressHUD!!.isShowing()) {
                    mProgressHUD!!.dismiss()
                }
            }
            resp!!
        }
    }

    /**
     * Uploads mUserBitmap with the personal device name and, after a successful reply, stores the
     * returned image value and starts BarQRasyntask; its private mProgressHUD shadows the
     * fragment's.
     */
    inner class ImageUploadTask : AsyncTask<String, Void, Boolean>() {

        var amt: String? = null
        var image: Bitmap? = null
        var responseValue: String? = null
        private var mProgressHUD: ProgressHUD? = null

        /**
         * Dismisses any HUD this task still holds, then shows a new non-cancelable one.
         */
        override fun onPreExecute() {

            if (mProgressHUD != null) {
                (mProgressHUD ?: throw NullPointerException()).dismiss()
            }

            mProgressHUD = ProgressHUD.show(
                activity ?: throw NullPointerException(),
                resources.getString(R.string.str_Loading_dot),
                true,
                true
            )

            (mProgressHUD ?: throw NullPointerException()).setCancelable(false)
        }

        /**
         * Compresses the bitmap to JPEG quality 100 and posts a multipart request with an
         * authorisation-style header built from the AMB_KENOFEND preference. Parts are the image
         * bytes, user token, stored auth token under two names, and the device name.
         * BasicResponseHandler throws for error statuses, which the catch turns into false.
         */
        override fun doInBackground(vararg params: String): Boolean? {
            try {
                // Takes the bitmap at run time; if it is null the compress call throws and the
                // task returns false.
                image = mUserBitmap
                val bos = ByteArrayOutputStream()
                (image ?: throw NullPointerException()).compress(
                    Bitmap.CompressFormat.JPEG,
                    100,
                    bos
                )
                val data = bos.toByteArray()
                val httpClient: HttpClient = DefaultHttpClient()
                val postRequest = HttpPost(mAmberUtils.UPLOAD_IMAGE)
                postRequest.setHeader(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007f}v"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urz{") + settings?.getString(mAmberUtils.AMB_KENOFEND, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))

                val reqEntity = ByteArrayBody(data, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzt"))
                val multipartEntityBuilder = MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE)
                multipartEntityBuilder.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~ry"), reqEntity)
                multipartEntityBuilder.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"), StringBody(UserToken))
                multipartEntityBuilder.addPart(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"),
                    StringBody((settings ?: throw NullPointerException()).getString(mAmberUtils.AMBERAUTHTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")).toString())
                )
                multipartEntityBuilder.addPart(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"),
                    StringBody((settings ?: throw NullPointerException()).getString(mAmberUtils.AMBERAUTHTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")).toString())
                )

                multipartEntityBuilder.addPart(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{x"),
                    StringBody(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + edt_veh_name_personal!!.getText())
                )

                postRequest.entity = multipartEntityBuilder

                val responseHandler = BasicResponseHandler()

                // finally shuts the connection manager down whether or not execute throws.
                responseValue = try {
                    httpClient.execute(postRequest, responseHandler)
                } finally {
                    httpClient.connectionManager.shutdown()
                }

                // Any reply other than the default value, ignoring case, counts as success here;
                // the status is checked in onPostExecute.
                if (responseValue != null && !responseValue.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"), ignoreCase = true)) {
                    return true
                }

            } catch (e: Exception) {
            }

            return false
        }

        /**
         * On a success status the returned image value is committed before BarQRasyntask starts,
         * so that task's personal branch sends it. Otherwise the toast text is read from the reply
         * under the key named by the tst_Reason resource; JSON errors are swallowed.
         */
        override fun onPostExecute(resp: Boolean) {
            if (resp) {
                if (mProgressHUD != null) {
                    (mProgressHUD ?: throw NullPointerException()).dismiss()
                }

                try {

                    val jsonlistread = JSONObject(responseValue)
                    if (mAmberUtils.hasStringForKey(jsonlistread, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), true))
                     {
                        val editor = (settings ?: throw NullPointerException()).edit()
                        editor.putString(
                            mAmberUtils.SP_CAR_DUP_IMAGE,
                            mAmberUtils.hasStringForKey(jsonlistread, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ur{}"))
                        )
                        editor.commit()

                        qrscannerasyTasklist = BarQRasyntask(
                            activity?.applicationContext ?: throw NullPointerException()
                        )
                            .execute()


                    } else {
                        if (mProgressHUD != null) {
                            (mProgressHUD ?: throw NullPointerException()).dismiss()
                        }
                        Toast.makeText(activity ?: throw NullPointerException(),
                            mAmberUtils.hasStringForKey(jsonlistread, resources.getString(R.string.tst_Reason)) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"), Toast.LENGTH_SHORT)
                            .show()
                    }
                } catch (e: Exception) {
                }

            } else {
                // A failed upload only dismisses the HUD; BarQRasyntask is not started.
                if (mProgressHUD != null) {
                    (mProgressHUD ?: throw NullPointerException()).dismiss()
                }
            }
        }
    }

    // Posts the logout request and clears the saved preferences when the server accepts it.
    inner class LogoutTask : AsyncTask<String, Void, Boolean>() {

        /**
         * Request lists for the logout call, filled on the main thread in onPreExecute.
         */
        internal var keys = ArrayList<String>()
        internal var values = ArrayList<String>()

        /**
         * Collects user, auth and push tokens from preferences; it shows no HUD and only makes an
         * existing one non-cancelable.
         */
        override fun onPreExecute() {

            keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
            values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.USERTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
            keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
            values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.AMBERAUTHTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
            keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw}"))
            values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.pushToken, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
            // The HUD is made non-cancelable only when one has been created.
            if (this@Fragment_AddDeviceQr::mProgressHUD.isInitialized) mProgressHUD.setCancelable(false)

        }

        /**
         * On a success status clears the session and vehicle preferences, resets the pass and
         * fingerprint flags, sets CHANGELANGFLAG, commits, launches NewWalkActivity and finishes
         * the host activity. Other statuses show a toast. The result is false in every path.
         */
        override fun doInBackground(vararg param: String): Boolean? {
            try {
                val mPostDataHelper = PostDataHelper(keys, values, activity!!)
                val response: String?
                response = mPostDataHelper.postData(mAmberUtils.LOGOUT.trim { it <= ' ' })
                if (response != null) {
                    try {

                        val obj = JSONObject(response)

                        if (mAmberUtils.hasStringForKey(obj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {

                            val edit = settings!!.edit()
                            edit.putString(mAmberUtils.USERTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            edit.putString(mAmberUtils.STEPCOUNT, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            edit.putString(mAmberUtils.USERNAME, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            edit.putString(mAmberUtils.CARNAME, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            edit.putString(mAmberUtils.AMBERAUTHTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            edit.putString(mAmberUtils.DISTANCEUNIT, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            edit.putString(mAmberUtils.CURRENCYCODE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            edit.putString(mAmberUtils.VINNUMBER, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            edit.putString(mAmberUtils.LOGINFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            edit.putString(mAmberUtils.pushToken, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            edit.putString(mAmberUtils.SP_CAR_NAME, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            edit.putString(mAmberUtils.SP_CAR_IMAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            edit.putString(mAmberUtils.SP_CAR_BRAND, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            edit.putString(mAmberUtils.SP_CAR_MODEL, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            edit.putString(mAmberUtils.SP_CAR_FUELTYPE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            edit.putString(mAmberUtils.SP_CAR_YEAR, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            edit.putString(mAmberUtils.SP_CAR_VINNO, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            edit.putString(mAmberUtils.SP_CAR_PLATENO, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            edit.putString(mAmberUtils.SP_CAR_TRIM, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            edit.putString(mAmberUtils.SP_CAR_BRANDIMAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            edit.putString(mAmberUtils.SP_CAR_FUELLOGAMOUNT, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            edit.putString(mAmberUtils.SP_CAR_FUELLOGDATE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            edit.putString(mAmberUtils.SP_CAR_REPAIRLOGAMOUNT, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            edit.putString(mAmberUtils.SP_CAR_REPAIRLOGDATE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            edit.putString(mAmberUtils.SP_CAR_MAKEID, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            edit.putString(mAmberUtils.SP_CAR_MODELID, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            edit.putString(mAmberUtils.DEVICELOADINGIMAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            edit.putString(mAmberUtils.TRACEANDCOMMANDPAKAGEDATE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            edit.putString(mAmberUtils.LOADINGIMAGEDASHBOARD, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            edit.putBoolean(mAmberUtils.PASSFLAG, false)
                            edit.putBoolean(mAmberUtils.FINGFLAG, false)
                            edit.putBoolean(mAmberUtils.CHANGELANGFLAG,true)
                            edit.commit()

                            val mainAct = Intent(context!!, NewWalkActivity::class.java)
                            // CLEAR_TASK with NEW_TASK discards the existing back stack, so back
                            // cannot return to the logged-out screens.
                            mainAct.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK

                            startActivity(mainAct)

                            activity!!.finish()

                        } else {

                            // Toast needs the main thread, so the error is posted there from the
                            // background thread.
                            activity?.let { act -> act.runOnUiThread { Toast.makeText(act, act.getString(R.string.tst_Logout_error), Toast.LENGTH_SHORT).show() } }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
            } catch (e: Exception) {

            }

            return false
        }

        override fun onPostExecute(resp: Boolean?) {
        }
    }

    companion object {

        /**
         * Returns null for any argument.
         */
        fun newInstance(dg : String) : Fragment? {
            return null
        }

        /**
         * A null position makes the !! throw. The value is placed only in the arguments bundle
         * under "position"; the position field keeps 0 unless the secondary constructor set it.
         */
        fun newInstance(position: Int?): Fragment_AddDeviceQr {
            val b = Bundle()
            b.putInt("position", position!!)
            val f = Fragment_AddDeviceQr()
            f.arguments = b
            return f
        }

        private val TEXT_ATTRIBUTE_URL = "key"
    }
}

// The click listeners named in onCreateView are the popup listeners beside this class.
internal typealias TxtCareditBrandnameClickListener = BrandPopupClickListener
internal typealias TxtCareditVehicleClickListener = VehiclePopupClickListener
internal typealias TxtlblFuelCareditClickListener = FuelPopupClickListener

/**
 * QRCodeReaderView 2.0.2 keeps its CameraManager private; its startCamera()/stopCamera() start and
 * stop that manager's preview, which is what the calls on cameraManager ask for.
 */
internal val QRCodeReaderView.cameraManager: QRCodePreview get() = QRCodePreview(this)

/**
 * A new wrapper is created on every cameraManager read; it holds only the view, so any two
 * instances act the same.
 */
internal class QRCodePreview(private val view: QRCodeReaderView) {
    fun startPreview() = view.startCamera()
    fun stopPreview() = view.stopCamera()
}

/** Activity_HelpScreen exposes its pager through getViewPager(); the property form callers use. */
internal val Activity_HelpScreen.viewPager: androidx.viewpager.widget.ViewPager get() = getViewPager()
