package com.torvenex.helpscreen

import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.renrafen.utils.FilterResultnterf
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.dlazaro66.qrcodereaderview.QRCodeReaderView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.telnenor.security.StringDecryptor

/**
 * Add-device screen: a QR camera reader, three four-character code segments, an IMEI field,
 * vehicle and personal-device forms, and a help/callback form. It implements
 * QRCodeReaderView.OnQRCodeReadListener and FilterResultnterf.
 */
class Fragment2 : Fragment(), QRCodeReaderView.OnQRCodeReadListener, FilterResultnterf {
    private var settings: SharedPreferences? = null
    var outlinedTextField_veh_name: TextInputLayout? = null
    var edt_car_name: TextInputEditText? = null
    var error_txt_veh_name: TextView? = null
    var error_txt_veh_name_pers: TextView? = null
    var error_txt_brand: TextView? = null
    var error_txt_year: TextView? = null
    var lay_veh: RelativeLayout? = null
    var lay_personal: RelativeLayout? = null
    var lay_vec_persona: RelativeLayout? = null
    var lay_enter_code: RelativeLayout? = null
    var tab_veh: TextView? = null
    var tab_personal: TextView? = null
    private lateinit var AccessToken: String
    private lateinit var UserToken: String
    /**
     * Arms manual-code submission. enter_code_qr sets it and txt_settings_barcode clears it.
     */
    private var btnclick: Boolean = false
    private var enter_code_qr: TextView? = null
    internal lateinit var edt_code1: EditText
    internal lateinit var edt_code2: EditText
    internal lateinit var edt_code3: EditText
    internal lateinit var enter_imei: EditText
    internal lateinit var req_call: TextView
    internal lateinit var req_call_barcode: TextView
    private var qr_next: TextView? = null
    private var qr_next_personal: TextView? = null
    private var txt_subscription_barcode: TextView? = null
    internal lateinit var title_vehicle_details: TextView
    private var add_brand: TextView? = null
    private var add_model: TextView? = null
    private var txt_settings_barcode: TextView? = null
    private var dialog: AlertDialog? = null
    var del_brand: ImageView? = null
    var del_model: ImageView? = null
    var del_type: ImageView? = null
    var del_fuel_type: ImageView? = null
    internal lateinit var llt_cancel: LinearLayout
    internal lateinit var llyt_ok: LinearLayout
    internal lateinit var edt_help_Name: EditText
    internal lateinit var edt_help_email: EditText
    internal lateinit var edt_help_mob_no: EditText
    var imgCarLogo: ImageView? = null
    var outlinedTextField_brand: TextInputLayout? = null
    var outlinedTextField_model: TextInputLayout? = null
    var outlinedTextField_year: TextInputLayout? = null
    var outlinedTextField_veh_type: TextInputLayout? = null
    var outlinedTextField_veh_color: TextInputLayout? = null
    var outlinedTextField_fuel_type: TextInputLayout? = null
    var outlinedTextField_seating: TextInputLayout? = null
    var outlinedTextField_devi_name: TextInputLayout? = null
    var edt_veh_name_personal: TextInputEditText? = null
    private var img_vehicle_reg: ImageView? = null
    var outlinedTextField_pl_numb: TextInputLayout? = null
    private var edt_veh_color: EditText? = null
    private lateinit var llt_veh_scroll: LinearLayout


    private var edtCareditPlateno: EditText? = null
    /**
     * Cleared by both enter_code_qr and txt_settings_barcode whenever the reader is re-armed.
     */
    private var scanFlag: Boolean = false
    private lateinit var scroll_veh: ScrollView
    private var Image_upload: AsyncTask<String, Void, Boolean>? = null
    internal lateinit var lay_buton_help_me: LinearLayout
    internal lateinit var lay_helpme: LinearLayout
    internal lateinit var helpme_link: TextView
    internal lateinit var helpme_link_barcode: TextView
    internal lateinit var view: View
    private var callbackoption: AsyncTask<String, Void, Boolean>? = null
    internal lateinit var mydecoderview: QRCodeReaderView
    internal lateinit var layout_qrbg: LinearLayout
    private var img_barcode: ImageView? = null
    internal lateinit var myTextView: TextView
    var txtCareditBrandname: EditText? = null
    var txtCareditBrandmodel: EditText? = null
    var txtlbl_fuel_caredit: EditText? = null
    var txtCareditVehicle: EditText? = null
    private var edt_caredit_seatingcapacity: EditText? = null
    var txtCareditBrandyear: EditText? = null
    internal lateinit var layout_camera: LinearLayout
    internal lateinit var layout_enter_scan_code: LinearLayout
    internal lateinit var instatnce: Fragment2
    /**
     * The comparison is strictly greater than KITKAT, so a device on API 19 itself gets false and
     * inflates add_device_qr rather than add_device_qr_k.
     */
    private val isKitKat: Boolean = Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT

    val mAmberUtils = AmberUtils()


    // Builds the add-device view: picks the theme, looks up the widgets and wires their click and text listeners.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // instatnce is assigned before the permission check, so it is set on both the placeholder
        // path and the full path.
        instatnce = this
        // settings comes from the activity, so activity!! throws if the fragment is not attached.
        // Every preference read below depends on it.
        settings = activity!!.getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)

        // The theme is set on the context before any inflation, because styles are resolved when
        // the layout is inflated. A stored THEME_POSITION that matches none of the five values
        // falls back to Default_Theme.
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

        if (ContextCompat.checkSelfPermission(activity!!, StringDecryptor.decrypt("usvy")) != PackageManager.PERMISSION_GRANTED) {
            // Request code 120 is what the permission-result callback receives. Nothing in this
            // method rebuilds the view after a grant.
            ActivityCompat.requestPermissions(activity!!, arrayOf(StringDecryptor.decrypt("usvy"), StringDecryptor.decrypt("~\u007fs}")), 120)

            // Without the permission, this placeholder layout is returned and none of the lateinit
            // views below are assigned. Any later code that touches them on this instance throws
            // UninitializedPropertyAccessException, so listeners are wired only in the else
            // branch.
            return inflater.inflate(R.layout.dummy_view_screen, container, false) as ViewGroup
        } else {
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


            tab_veh!!.setTextColor(Color.parseColor(StringDecryptor.decrypt("urqy")))
            tab_personal!!.setTextColor(Color.parseColor(StringDecryptor.decrypt("~yv}")))
            tab_veh!!.setBackgroundResource(R.drawable.border_statistic_fuel)
            tab_personal!!.setBackgroundColor(resources.getColor(android.R.color.transparent))
            img_vehicle_reg!!.setImageResource(R.drawable.add_photo_qr_personal)
            // The tap needs dialog to be non-null or the !! throws. captureImageInitialization
            // runs later in this method, but still before any tap can be delivered.
            img_vehicle_reg!!.setOnClickListener { dialog!!.show() }
            val editor=settings!!.edit()
            // Resets every stored QR-flow vehicle selection each time the view is built, so a
            // brand, model, year or type from an earlier visit does not carry into a new one.
            // commit() writes synchronously, so the reset lands before any listener below can read
            // these keys.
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
            edt_car_name!!.requestFocus()
            // Both fields ask for focus. The second request wins, leaving the first code segment
            // focused.
            edt_code1.requestFocus()
            edt_code1.isEnabled = true
            // Only the first segment and the IMEI field start enabled. Segments two and three
            // unlock as the previous segment reaches four characters.
            edt_code2.isEnabled = false
            edt_code3.isEnabled = false

            enter_imei.isEnabled = true
            lay_personal!!.visibility = View.VISIBLE
            lay_veh!!.visibility = View.GONE
            lay_enter_code!!.visibility = View.GONE
            lay_vec_persona!!.visibility = View.GONE
            title_vehicle_details.text = resources.getString(R.string.str_AddDevice)
            error_txt_veh_name!!.visibility = View.GONE
            error_txt_year!!.visibility = View.GONE
            // A stored language that matches this one value shrinks the title text to 11, which
            // setTextSize with a float treats as sp.
            if (settings!!.getString(mAmberUtils.LANGUAGE, StringDecryptor.decrypt("}z{")).equals( StringDecryptor.decrypt("" +
                    "{\u007fqy"), ignoreCase = false)) {
                title_vehicle_details.textSize=11f
            }
            // The vehicle tab swaps lay_veh and lay_personal and restyles both tabs. It leaves
            // lay_vec_persona as it was.
            tab_veh!!.setOnClickListener{
                lay_veh!!.visibility = View.VISIBLE
                lay_personal!!.visibility = View.GONE
                tab_veh!!.setTextColor(Color.parseColor(StringDecryptor.decrypt("urqy")))
                tab_personal!!.setTextColor(Color.parseColor(StringDecryptor.decrypt("~yv}")))
                tab_veh!!.setBackgroundResource(R.drawable.border_statistic_fuel)
                tab_personal!!.setBackgroundColor(resources.getColor(android.R.color.transparent))
            }
            // The personal tab hides both lay_veh and lay_personal, shows lay_vec_persona and
            // retitles the screen.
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
            // A vehicle name is required. An empty name shows the error, refocuses the field and
            // restyles its box.
            qr_next!!.setOnClickListener {
                if (edt_car_name!!.length() != 0) {
                    // The year is optional, but if given it must be exactly four characters. An
                    // empty year and "2019" pass; "201" or "20190" show the year error.
                    if (txtCareditBrandyear!!.length() == 0 || txtCareditBrandyear!!.length() == 4) {
                        error_txt_veh_name!!.visibility = View.GONE
                        error_txt_year!!.visibility = View.GONE
                        qrscannerasyTasklist = BarQRasyntask(activity!!.applicationContext).execute()
                    } else {

                        error_txt_year!!.visibility = View.VISIBLE
                        error_txt_year!!.text = StringDecryptor.decrypt("}z" +
                                "{") + activity!!.resources.getString(R.string.str_Please_Enter_Year)

                    }
                } else {
                    error_txt_veh_name!!.visibility = View.VISIBLE
                    edt_car_name!!.requestFocus()
                    outlinedTextField_veh_name!!.setBoxStrokeColor(Color.parseColor(StringDecryptor.decrypt("urz~")))
                    outlinedTextField_veh_name!!.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
                    outlinedTextField_veh_name!!.setHintTextAppearance(R.style.OutlinedRoundedBox)

                }

            }
            // A personal device name is required before anything is sent.
            qr_next_personal!!.setOnClickListener {
                if (edt_veh_name_personal!!.length() != 0) {

                    error_txt_veh_name_pers!!.visibility = View.GONE
                    // With a photo picked, the upload task runs in place of BarQRasyntask. Without
                    // one, BarQRasyntask runs straight away.
                    if (mUserBitmap != null) {

                        Image_upload = ImageUploadTask().execute()
                    } else {
                        qrscannerasyTasklist = BarQRasyntask(activity!!.applicationContext).execute()
                    }
                } else {
                    error_txt_veh_name_pers!!.visibility = View.VISIBLE

                }

            }
            add_brand!!.setOnClickListener {
                add_value = StringDecryptor.decrypt("}{r|y")
                dialog_brand(add_value)
            }
            add_model!!.setOnClickListener {
                add_value = StringDecryptor.decrypt("~yvz")
                dialog_brand(add_value)
            }
            req_call.setOnClickListener {
                dialog_calback()
            }
            req_call_barcode.setOnClickListener {
                dialog_calback()
            }
            enter_code_qr!!.setOnClickListener {
                lay_enter_code!!.visibility = View.VISIBLE
                lay_personal!!.visibility = View.GONE
                lay_vec_persona!!.visibility = View.GONE
                title_vehicle_details.text = resources.getString(R.string.str_AddDevice)
                scanFlag = false
                // Switching to manual entry re-registers the QR listener and stops the camera
                // preview. Setting btnclick to true is what arms the submit handler on
                // txt_subscription_barcode.
                mydecoderview.setOnQRCodeReadListener(this)
                mydecoderview.cameraManager.stopPreview()
                btnclick = true
                // Each setText fires that field's watcher below, which resets the enabled state
                // and focus of the segments.
                edt_code1.setText(StringDecryptor.decrypt("}z" +
                        "{"))
                edt_code2.setText(StringDecryptor.decrypt("}z" +
                        "{"))
                edt_code3.setText(StringDecryptor.decrypt("}z" +
                        "{"))
            }
            // The focus listener runs on both focus gain and focus loss. The isFocused guard lets
            // only a gain forward to performClick, so the picker opens on keyboard focus as well
            // as on a tap.
            txtCareditBrandname!!.onFocusChangeListener = View.OnFocusChangeListener { _, _ ->
                if (txtCareditBrandname!!.isFocused) {
                    txtCareditBrandname!!.performClick()
                }
            }
            txtCareditBrandname!!.setOnClickListener(TxtCareditBrandnameClickListener(this))
            txtCareditBrandmodel!!.onFocusChangeListener = View.OnFocusChangeListener { _, _ ->
                if (txtCareditBrandmodel!!.isFocused) {
                    txtCareditBrandmodel!!.performClick()
                }
            }
            txtCareditBrandmodel!!.setOnClickListener {
                // Checks run in order: brand present, year non-empty, then year of at least four
                // characters. Only when all pass is ModelTask started. Unlike qr_next, a year of
                // five or more characters passes here.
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
            // Both tokens are read once per view creation. A token changed in preferences
            // afterwards is not seen until onCreateView runs again.
            AccessToken = StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.AMBERAUTHTOKEN, StringDecryptor.decrypt("}z{")).toString()
            UserToken = StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.USERTOKEN, StringDecryptor.decrypt("}z{")).toString()
            myTextView.text = Html.fromHtml(resources.getString(R.string.str_scan_the_QR))
            // mydecoderview is assigned after the enter_code_qr listener that uses it. This works
            // because that lambda reads the field only when tapped.
            mydecoderview = view.findViewById<View>(R.id.qrdecoderview) as QRCodeReaderView
            mydecoderview.setOnQRCodeReadListener(this)
            req_call.text = Html.fromHtml(StringDecryptor.decrypt("}{r\u007fx"))
            req_call_barcode.text = Html.fromHtml(StringDecryptor.decrypt("}{r\u007fx"))
            layout_qrbg.visibility = View.VISIBLE
            lay_buton_help_me.visibility = View.GONE
            lay_helpme.visibility = View.GONE
            // The callback-request and help links show only when the stored sign-up country
            // matches this one value. Any other value, including an unset one, hides them.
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


            // The help link hides the scanner and shows the help form, prefilled from the stored
            // sign-up help values. A missing key yields the default passed in.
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
            llyt_ok.setOnClickListener {
                // Validates name, then email, then phone, stopping at the first failure with its
                // own toast. trim { it <= ' ' } drops spaces and control characters, so a
                // whitespace-only name counts as empty.
                if (edt_help_Name.text.toString().trim { it <= ' ' }.isEmpty()) {
                    Toast.makeText(activity, resources.getString(R.string.signup_fullname), Toast.LENGTH_SHORT).show()
                } else if (!mAmberUtils.isValidEmail(edt_help_email.text.toString().trim {
                            it <= ' '
                        }.toString())) {
                    Toast.makeText(activity, resources.getString(R.string.signup_email_valid), Toast.LENGTH_SHORT).show()
                } else if ((edt_help_mob_no.text.toString().trim { it <= ' ' }.isEmpty())) {
                    Toast.makeText(activity, resources.getString(R.string.signup_mob_no), Toast.LENGTH_SHORT).show()

                } else {
                    callbackoption = Callbackasyntask(activity!!.applicationContext).execute()
                }

            }
            // Cancel goes back to the scanner and the personal layout, hiding the help form and
            // lay_veh.
            llt_cancel.setOnClickListener {
                layout_qrbg.visibility = View.VISIBLE
                lay_personal!!.visibility = View.VISIBLE
                lay_buton_help_me.visibility = View.GONE
                lay_helpme.visibility = View.GONE
                lay_veh!!.visibility = View.GONE

            }

            edt_code1.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                override fun onTextChanged(charSequence: CharSequence, start: Int, i1: Int, i2: Int) {
                    // Text holding the filtered sequence is rewritten with the sequence replaced.
                    // That setText re-enters this watcher with the new text, so the replacement
                    // must not reintroduce the sequence.
                    if (charSequence.toString().contains(StringDecryptor.decrypt("y{w"))) {
                        edt_code1.setText(
                            charSequence.toString().trim { it <= ' ' }.replace(StringDecryptor.decrypt("y{w"), StringDecryptor.decrypt("}z{")),
                        )
                        // setText resets the cursor, so this moves it to the end and typing
                        // continues after the last character.
                        edt_code1.setSelection(edt_code1.text.toString().length)
                        enter_imei.isEnabled = true
                    } else {
                        // The first segment drives the rest. Empty re-enables the IMEI field as an
                        // alternative. One to three characters lock segments two and three and the
                        // IMEI field. Four or more hands focus to segment two. So a code and an
                        // IMEI cannot be started together from here.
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

                override fun afterTextChanged(editable: Editable) {
                    // Repeats the four-character hand-off once the edit is final. onTextChanged
                    // already covers four or more, so this is a second pass for exactly four.
                    if (editable.toString().trim { it <= ' ' }.length == 4) {
                        edt_code2.requestFocus()
                        edt_code2.isEnabled = true
                        edt_code3.isEnabled = false
                        enter_imei.isEnabled = false
                        mAmberUtils.Logcats(StringDecryptor.decrypt("~~vz"), StringDecryptor.decrypt("}{rys"))
                    }
                }
            })
            edt_code2.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                override fun onTextChanged(charSequence: CharSequence, start: Int, i1: Int, i2: Int) {
                    if (charSequence.toString().contains(StringDecryptor.decrypt("y{w"))) {
                        edt_code2.setText(
                            charSequence.toString().trim { it <= ' ' }.replace(StringDecryptor.decrypt("y{w"), StringDecryptor.decrypt("}z{")),
                        )
                        edt_code2.setSelection(edt_code2.text.toString().length)
                    } else {
                        // An empty second segment does nothing here. afterTextChanged below moves
                        // focus back to segment one.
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
                    // Deleting segment two down to empty returns focus to segment one, so
                    // backspace walks back across segments.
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
            edt_code3.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                override fun onTextChanged(charSequence: CharSequence, start: Int, i1: Int, i2: Int) {
                    if (charSequence.toString().contains(StringDecryptor.decrypt("y{w"))) {
                        edt_code3.setText(
                            charSequence.toString().trim { it <= ' ' }.replace(StringDecryptor.decrypt("y{w"), StringDecryptor.decrypt("}z{")),
                        )
                        edt_code3.setSelection(edt_code3.text.toString().length)
                    } else {
                        // Four or more characters in the last segment unlocks all three segments
                        // for editing and keeps the IMEI field disabled.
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
                    // Emptying the last segment steps focus back to segment two.
                    if (editable.toString().trim { it <= ' ' }.length == 0) {
                        edt_code2.requestFocus()
                    }
                }
            })


            // The box style follows the same rule as the other fields. The personal-name error
            // also clears once the text no longer holds the filtered sequence.
            edt_veh_name_personal!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                override fun onTextChanged(charSequence: CharSequence, start: Int, i1: Int, i2: Int) {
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
            edt_car_name!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                override fun onTextChanged(charSequence: CharSequence, start: Int, i1: Int, i2: Int) {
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


            // Clearing the brand also clears the model field and resets the brand image and model
            // keys, both the plain and the _QR copies. It then refocuses the brand field.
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
            // Clears only the model. The brand, its logo and the stored brand image stay as they
            // are.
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
            del_type!!.setOnClickListener {
                txtCareditVehicle!!.setText(StringDecryptor.decrypt("}z{"
                ))
                outlinedTextField_veh_type!!.setBoxStrokeColor(Color.parseColor(StringDecryptor.decrypt("usz}")))
                outlinedTextField_veh_type!!.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
                outlinedTextField_veh_type!!.setHintTextAppearance(R.style.OutlinedRoundedBox)
                del_type!!.visibility = View.GONE

            }
            del_fuel_type!!.setOnClickListener {
                txtlbl_fuel_caredit!!.setText(StringDecryptor.decrypt("}z{"
                ))
                outlinedTextField_fuel_type!!.setBoxStrokeColor(Color.parseColor(StringDecryptor.decrypt("usz}")))
                outlinedTextField_fuel_type!!.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
                outlinedTextField_fuel_type!!.setHintTextAppearance(R.style.OutlinedRoundedBox)
                del_fuel_type!!.visibility = View.GONE

            }
            // Text holding the filtered sequence gets the first stroke color and hides the delete
            // icon. Otherwise the box takes the second color, the delete icon shows and the brand
            // error clears. A blank field in afterTextChanged reverts to the first color.
            txtCareditBrandname!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                override fun onTextChanged(charSequence: CharSequence, start: Int, i1: Int, i2: Int) {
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
            txtCareditBrandmodel!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                override fun onTextChanged(charSequence: CharSequence, start: Int, i1: Int, i2: Int) {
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
            txtCareditVehicle!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                override fun onTextChanged(charSequence: CharSequence, start: Int, i1: Int, i2: Int) {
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
            edt_caredit_seatingcapacity!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                override fun onTextChanged(charSequence: CharSequence, start: Int, i1: Int, i2: Int) {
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
            txtCareditBrandyear!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                override fun onTextChanged(charSequence: CharSequence, start: Int, i1: Int, i2: Int) {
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
                        // Every non-blank edit writes the year to both SP_CAR_DUP_YEAR and
                        // SP_CAR_DUP_YEAR_QR with a synchronous commit. A partial year such as
                        // "201" therefore stays stored until the next keystroke.
                        val yearEditor = settings!!.edit()
                        yearEditor.putString(mAmberUtils.SP_CAR_DUP_YEAR, StringDecryptor.decrypt("}z{") + txtCareditBrandyear!!.text)
                        yearEditor.putString(mAmberUtils.SP_CAR_DUP_YEAR_QR, StringDecryptor.decrypt("}z{") + txtCareditBrandyear!!.text)
                        yearEditor.commit()
                    }
                }
            })
            edtCareditPlateno!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                override fun onTextChanged(charSequence: CharSequence, start: Int, i1: Int, i2: Int) {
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
            edt_veh_color!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                override fun onTextChanged(charSequence: CharSequence, start: Int, i1: Int, i2: Int) {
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
            txtlbl_fuel_caredit!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                override fun onTextChanged(charSequence: CharSequence, start: Int, i1: Int, i2: Int) {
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



            enter_imei.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                override fun onTextChanged(charSequence: CharSequence, start: Int, i1: Int, i2: Int) {
                    if (charSequence.toString().contains(StringDecryptor.decrypt("y{w"))) {
                        enter_imei.setText(
                            charSequence.toString().trim { it <= ' ' }.replace(StringDecryptor.decrypt("y{w"), StringDecryptor.decrypt("}z{")),
                        )
                        enter_imei.setSelection(edt_code3.text.toString().length)
                        edt_code1.isEnabled = true
                        enter_imei.isEnabled = true
                    } else {
                        // Emptying the IMEI field restores the initial state: segment one enabled
                        // and focused, segments two and three locked.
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
            txt_subscription_barcode!!.setOnClickListener {
                // This handler does nothing until enter_code_qr has set btnclick.
                // txt_settings_barcode clears it again.
                if (btnclick) {
                    // qrvalues joins the three segments with a separator between each pair, so its
                    // length counts the separators as well as the typed characters.
                    qrvalues =
                        edt_code1.text.toString() + StringDecryptor.decrypt("}z" +
                                "{") + edt_code2.text.toString() + StringDecryptor.decrypt("}z" +
                                "{") + edt_code3.text.toString()
                    barvalue = enter_imei.text.toString()
                    if (qrvalues.isNullOrEmpty() && barvalue.isNullOrEmpty()) {
                        Toast.makeText(activity, StringDecryptor.decrypt("}{rz{"), Toast.LENGTH_SHORT).show()
                    } else {
                        mAmberUtils.Logcats(StringDecryptor.decrypt("ussy"), StringDecryptor.decrypt("}{rzz") + barvalue.length)
                        // Branch order matters. A 15-character IMEI gets the prefix prepended
                        // unless it already starts with it. An IMEI of 16 or more goes straight to
                        // DeviceTypeTask. A joined code of length 12 or more goes through when the
                        // IMEI is empty. Shorter inputs get the matching length toast. With both a
                        // code and an IMEI filled in, no branch matches and the tap does nothing.
                        if (qrvalues.isNullOrEmpty() && barvalue.length == 15) {
                            if (barvalue.substring(0, 1) == StringDecryptor.decrypt("}~u")) {
                                barvalue = barvalue
                                Toast.makeText(activity, resources.getString(R.string.tst_Please_enter_16_digit_unique_code_to_continue), Toast.LENGTH_SHORT).show()
                            } else {
                                // For example, a 15-character entry becomes the prefix followed by
                                // those 15 characters, and that string is what DeviceTypeTask
                                // receives.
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
            img_barcode!!.setOnClickListener {
                startScan()
            }
            // Returns to the scanner view with the manual-entry layouts hidden. btnclick and
            // scanFlag are cleared, which disarms the submit handler, and the camera preview
            // restarts only when the checked permission is granted.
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
            return view
        }
    }


}
