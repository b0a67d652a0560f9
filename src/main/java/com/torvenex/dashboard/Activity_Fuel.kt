package com.torvenex.dashboard

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.renrafen.utils.MyTextView
import com.renrafen.utils.ProgressHUD
import com.torvenex.sub.AmberUtils
import com.telnenor.security.StringDecryptor
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar

class Activity_Fuel : AppCompatActivity() {

    private var logo: ImageView? = null
    private var txt_expense_date_lay: RelativeLayout? = null

    private val mAmberUtils = AmberUtils()

    private var settings: SharedPreferences? = null
    private var scroll_flag: Boolean = false
    private var flag: Boolean = false
    /**
     * True on API level 19 and below, since KITKAT itself is included; it is computed once, when
     * the activity object is built.
     */
    private val isKitKat = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT



    var calendar: Calendar? = null
    /**
     * Reading this before a dialog is assigned throws UninitializedPropertyAccessException, and
     * the same rule applies to every lateinit view below.
     */
    lateinit var datedialog: DatePickerDialog
    private var month: Int = 0
    private var day: Int = 0
    private var year1: Int = 0
    private var mHour: Int = 0
    private var mMinute: Int = 0
    private var month1: Int = 0
    private var day1: Int = 0
    private var mHour1: Int = 0
    private var mMinute1: Int = 0


    private var tv_sybol: TextView? = null
    internal lateinit var txt_odameter_label: TextView
    internal lateinit var txt_fuel_label: TextView
    internal lateinit var txt_ltr: TextView
    internal lateinit var txt_ltr1: TextView
    internal lateinit var txt_percentage: TextView
    internal lateinit var txt_average_labe: TextView
    internal lateinit var txt_expense_save: TextView
    internal lateinit var edt_current: EditText
    internal lateinit var edt_mileage: EditText
    private var edt_mileage_cost: EditText? = null
    private var edt_mileage_cost1: EditText? = null
    internal lateinit var edt_odameter_volume: EditText
    private var edtExpenseCost: EditText? = null
    internal lateinit var edt_price: EditText
    internal lateinit var edt_price_volume: EditText
    private var edt_mileage_cost1_volume: EditText? = null
    internal lateinit var edt_odameter: EditText
    internal lateinit var edt_mileage_volume: EditText
    private var edt_mileage_cost_volume: EditText? = null
    internal lateinit var edt_total: EditText
    private var txtExpenseDate: LinearLayout? = null
    private var txtExpenseDate1: MyTextView? = null
    private var txt_mileage1: MyTextView? = null
    private var txt_expense_time: MyTextView? = null
    internal lateinit var top_fuel_meter1: TextView
    internal lateinit var tv_head_fuel_meter: TextView
    lateinit var top_fuel_expense: TextView
    internal lateinit var top_fuel_price: TextView
    lateinit var img_crop: ImageView
    lateinit var img_fuel1: ImageView
    lateinit var img_fuel2: ImageView
    lateinit var img_fuel3: ImageView
    lateinit var img_fuel4: ImageView
    lateinit var img_fuel5: ImageView
    lateinit var img_fuel6: ImageView
    lateinit var img_fuel7: ImageView
    lateinit var img_fuel8: ImageView
    lateinit var img_fuel9: ImageView
    lateinit var img_fuel10: ImageView
    lateinit var top_fuel_expense_view: View
    lateinit var top_fuel_price_view: View
    lateinit var tv_head_fuel_meter_view: View
    lateinit var llt_fuel_price: LinearLayout
    lateinit var llt_fuel_meter: LinearLayout
    lateinit var llt_fuel_expense: LinearLayout
    lateinit var llt_whole: LinearLayout

    internal lateinit var seek1: SeekBar

    private var dialog: AlertDialog? = null
    private var _clipboard: ClipboardManager? = null

    private var picUri: Uri? = null
    private var mFileTemp: File? = null
    private var mUserBitmap: Bitmap? = null
    private var below: MyTextView? = null
    private var top: MyTextView? = null
    private var mProgressHUD: ProgressHUD? = null
    /**
     * Resolved through StringDecryptor when the activity is constructed; the token, VIN, date and
     * spa fields below take the same argument, so all of them start equal.
     */
    private var error:String =StringDecryptor.decrypt("}z{")



    private var AccessToken:String =StringDecryptor.decrypt("}z{")
    private var UserToken:String =StringDecryptor.decrypt("}z{")
    private var VinNumber:String =StringDecryptor.decrypt("}z{")
    private var mYear: Int = 0
    private var mMonth: Int = 0
    private var mDay: Int = 0

    private  var click_tag:Int=-1
    private var sdate:String =StringDecryptor.decrypt("}z{")
    private var datetimevalue:String =StringDecryptor.decrypt("}z{")

    /**
     * No Locale is passed, so parsing and output follow the device's default locale.
     * SimpleDateFormat keeps mutable state, so this instance belongs to the main thread.
     */
    internal var format = SimpleDateFormat(StringDecryptor.decrypt("}{z\u007f{"))
    /**
     * Lint suppression covers only formatdatetime, not format above.
     */
    @SuppressLint("SimpleDateFormat")
    internal var formatdatetime = SimpleDateFormat(StringDecryptor.decrypt("u}t~"))
    private var FuelDate:String =StringDecryptor.decrypt("}z{")
    private var FuelTime:String =StringDecryptor.decrypt("}z{")
    private var years: Int = 0
    private var spa:String =StringDecryptor.decrypt("}z{")
    private var Image_upload: AsyncTask<String, Void, Boolean>? = null
    private var async_expense: AsyncTask<String, Void, Boolean>? = null
    private var saveStatus = false
    private var async_highlights: AsyncTask<String, Void, Boolean>? = null

    /**
     * Members here are shared by every Activity_Fuel instance, so a change to one of the vars is
     * seen by all of them.
     */
    companion object {
        private val mContext: Context? = null

        /**
         * Gallery, camera and crop request codes are 1, 2 and 3, so each activity result can be
         * matched to one request.
         */
        private var REQUEST_CODE_GALLERY = 0x1

        private var REQUEST_CODE_TAKE_PICTURE = 0x2

        private var REQUEST_CODE_CROP_IMAGE = 0x3

        private val CAMERA_CAPTURE = 1
        private val CROP_PIC = 2
        private var TEMP_PHOTO_FILE_NAME = StringDecryptor.decrypt("}{z~r")
    }
}
