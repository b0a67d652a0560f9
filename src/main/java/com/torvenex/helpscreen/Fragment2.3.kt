package com.torvenex.helpscreen

import android.graphics.Bitmap
import android.os.Build
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.renrafen.utils.FilterResultnterf
import com.torvenex.carinfo.Brandadapter
import com.torvenex.carinfo.Modeladapter
import com.torvenex.carinfo.Vehicleadapter
import com.dlazaro66.qrcodereaderview.QRCodeReaderView
import com.google.android.material.textfield.TextInputEditText
import com.squareup.picasso.Picasso

class Fragment2 : Fragment(), QRCodeReaderView.OnQRCodeReadListener, FilterResultnterf {

    /**
     * Reading this or the lateinit adapters before they are assigned throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var view: View

    lateinit var listview: View
    var edtCareditPlateno: EditText? = null
    var edt_veh_name_personal: TextInputEditText? = null
    var txtCareditBrandyear: EditText? = null
    var edt_veh_color: EditText? = null
    var txtlbl_fuel_caredit: EditText? = null
    var edt_caredit_seatingcapacity: EditText? = null
    var imgCarLogo: ImageView? = null
    var img_barcode: ImageView? = null

    /**
     * Picasso.get() returns the shared singleton instance, not one per fragment.
     */
    val picasso: Picasso = Picasso.get()

    internal lateinit var brandadapter: Brandadapter
    internal lateinit var modeladapter: Modeladapter
    internal lateinit var vehicleadapter: Vehicleadapter
    lateinit var instatnce: Fragment2

    internal var mUserBitmap: Bitmap? = null

    /**
     * Each value has a separate _qr twin; all start as empty strings rather than null.
     */
    internal var brand_makeid: String = ""
    internal var brand_makeid_qr: String = ""
    internal var brand_makename: String = ""
    internal var brand_makename_qr: String = ""
    internal var brand_makelogo: String = ""
    internal var brand_makelogo_qr: String = ""
    internal var model_id: String = ""
    internal var model_id_qr: String = ""
    internal var model_name: String = ""
    internal var model_name_qr: String = ""
    internal var vehicle_name: String = ""
    internal var vehicle_name_qr: String = ""
    internal var trim_name: String = ""
    internal var trim_name_qr: String = ""
    internal var fuel: String = ""
    internal var fuel_qr: String = ""
    internal var str_year_qr: String = ""
    var add_value: String = ""


    /**
     * True on API 19 (KitKat) and above; read once when the fragment object is created, not on
     * each use.
     */
    val isKitKat = Build.VERSION.SDK_INT >= 19
    /**
     * These request codes must stay distinct so each returned result can be matched to the request
     * that started it.
     */
    val REQUEST_CODE_GALLERY = 0x1
    val REQUEST_CODE_TAKE_PICTURE = 0x2
    val REQUEST_CODE_CROP_IMAGE = 0x3
    val TEMP_PHOTO_FILE_NAME = "temp_photo.jpg"
    var code_helpme: String = ""

}
