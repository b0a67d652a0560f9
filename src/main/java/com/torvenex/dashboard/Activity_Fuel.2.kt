package com.torvenex.dashboard

import android.app.DatePickerDialog
import android.content.ClipboardManager
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.torvenex.sub.AmberUtils
import java.text.SimpleDateFormat

class Activity_Fuel : AppCompatActivity() {
    /**
     * Each lateinit view here must be assigned before it is first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var img_fuel1: ImageView
    internal lateinit var img_fuel2: ImageView
    internal lateinit var img_fuel3: ImageView
    internal lateinit var img_fuel4: ImageView
    internal lateinit var img_fuel5: ImageView
    internal lateinit var img_fuel6: ImageView
    internal lateinit var img_fuel7: ImageView
    internal lateinit var img_fuel8: ImageView
    internal lateinit var img_fuel9: ImageView
    internal lateinit var img_fuel10: ImageView
    internal lateinit var img_crop: ImageView
    /**
     * Stays null until a bitmap is assigned, so readers must handle the null case.
     */
    internal var mUserBitmap: Bitmap? = null
    internal var _clipboard: ClipboardManager? = null

    internal lateinit var datedialog: DatePickerDialog
    internal var years: Int = 0
    internal var year1: Int = 0
    internal var mYear: Int = 0
    internal var day: Int = 0
    internal var month: Int = 0
    internal var day1: Int = 0
    internal var month1: Int = 0
    internal var mMinute: Int = 0
    internal var mMinute1: Int = 0
    internal var mMonth: Int = 0
    internal var mDay: Int = 0
    internal var mHour: Int = 0
    internal var mHour1: Int = 0
    val mAmberUtils: AmberUtils = AmberUtils()
    internal var flag: Boolean = false
    internal var click_tag: Int = 0

    internal var sdate: String = ""
    internal var datetimevalue: String = ""
    /**
     * The no-argument constructor uses the default locale's pattern until another pattern is
     * applied.
     */
    internal var format: SimpleDateFormat = SimpleDateFormat()
    internal var formatdatetime: SimpleDateFormat = SimpleDateFormat()
    /**
     * Starts empty, so an empty value means no fuel date has been stored yet.
     */
    var FuelDate : String = "" ;
    var FuelTime : String = "" ;



    /**
     * Declared as a val, so it is always false for every instance.
     */
    val isKitKat = false
    internal var saveStatus = false
    internal lateinit var llt_fuel_expense: LinearLayout
    internal lateinit var llt_fuel_meter: LinearLayout
    internal lateinit var llt_fuel_price: LinearLayout

    internal lateinit var llt_whole: LinearLayout
    internal lateinit var top_fuel_price_view: View

    internal lateinit var tv_head_fuel_meter_view: View
    internal lateinit var top_fuel_expense_view: View
    internal lateinit var top_fuel_expense: TextView
}
