package com.torvenex.helpscreen

import android.os.AsyncTask
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.renrafen.utils.FilterResultnterf
import com.torvenex.sub.AmberUtils
import com.dlazaro66.qrcodereaderview.QRCodeReaderView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Implementing both interfaces makes this fragment the callback target for decoded QR codes and
 * for FilterResultnterf results.
 */
class Fragment2 : Fragment(), QRCodeReaderView.OnQRCodeReadListener,FilterResultnterf {
    /**
     * Reading any lateinit view before it is assigned throws UninitializedPropertyAccessException,
     * unlike the nullable views, which need safe calls.
     */
    internal lateinit var  layout_enter_scan_code :LinearLayout
     var enter_code_qr:TextView? = null
    internal lateinit var llt_cancel:LinearLayout
     var qr_next:TextView? = null
     var lay_enter_code:RelativeLayout? = null
     var lay_veh:RelativeLayout? = null
     var lay_vec_persona:RelativeLayout? = null
     var lay_personal:RelativeLayout? = null
     var tab_veh:TextView? = null
     var tab_personal:TextView? = null
     var qr_next_personal:TextView? = null
    internal lateinit var llyt_ok:LinearLayout
    internal lateinit var layout_qrbg:LinearLayout
    var txt_settings_barcode:TextView? = null
    var txt_subscription_barcode:TextView? = null
    internal lateinit var layout_camera:LinearLayout
    /**
     * Starts as an empty string rather than null, so callers test for emptiness instead of null.
     */
    internal var qrvalues=""
    internal var barvalue=""
    internal lateinit var mydecoderview: QRCodeReaderView
   internal lateinit var lay_buton_help_me:LinearLayout
   internal lateinit var lay_helpme:LinearLayout
    internal var qrtoken:String? =null
    internal var code1:String? =null
    internal var code2:String? =null
    internal var code3:String? =null
    internal var HelpMeFlag:String=""
    /**
     * This is read when the fragment is constructed, including when the system recreates it, so
     * AmberUtils.instance must already be set then or the !! throws a NullPointerException.
     */
    val mAmberUtils: AmberUtils = AmberUtils.instance!!

    //VehiclePersonalDetals Add Fragment
     var img_vehicle_reg:ImageView? = null
     var scroll_veh:ScrollView? = null
    var edt_car_name: TextInputEditText? = null
     var txtCareditBrandname: EditText? = null
     var txtCareditVehicle: EditText? = null
     var txtCareditBrandmodel: EditText? = null
     var add_brand:TextView? = null
     var add_model:TextView? = null
     var llt_veh_scroll:LinearLayout?=null
     var del_type:ImageView? = null
     var del_brand:ImageView? = null
     var del_model:ImageView? = null
     var del_fuel_type:ImageView? = null
     var outlinedTextField_veh_name:TextInputLayout? = null
     var outlinedTextField_year:TextInputLayout? = null
     var outlinedTextField_pl_numb:TextInputLayout? = null
     var outlinedTextField_veh_color:TextInputLayout? = null
     var outlinedTextField_seating:TextInputLayout? = null
     var outlinedTextField_fuel_type:TextInputLayout? = null
     var outlinedTextField_model:TextInputLayout? = null
     var outlinedTextField_brand:TextInputLayout? = null
     var outlinedTextField_veh_type:TextInputLayout? = null
     var outlinedTextField_devi_name:TextInputLayout? = null

    var message:String =""
    var error:String =""

    //VehiclePersonalDetals Texterrors
     var error_txt_year:TextView? = null
     var error_txt_veh_name:TextView? = null
     var error_txt_veh_name_pers:TextView? = null
     var error_txt_brand:TextView? = null
    /**
     * Null until a task is started. Keeping the reference lets a running task be checked or
     * cancelled later. AsyncTask is deprecated from API 30.
     */
    internal var DeviceTypeVehicle: AsyncTask<String,Void,Boolean> ?=null
    internal var QrscannerasyTasklist: AsyncTask<String,Void,Boolean> ?=null

}
