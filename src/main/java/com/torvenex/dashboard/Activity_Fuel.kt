/*
 * Records a vehicle's fuel level, its mileage, price and odometer, and fuel expenses (with an
 * optional photo), and saves each to a server. onCreate picks the theme from the stored
 * THEME_POSITION, inflates the layout, fills every field from settings and wires the listeners.
 * The three header views set click_tag and show one panel, and top_fuel_meter1 then either toggles
 * edit mode or starts SAVETASK, SAVETASKMILEAGE, AddExpenseTask or ImageUploadTask. Each task
 * posts to the server, copies accepted values into settings and finishes the activity. The photo
 * path goes from the chooser dialog through the camera or gallery result into mFileTemp, then into
 * CropImage, and ends in mUserBitmap, which decides which expense task runs.
 */
package com.torvenex.dashboard

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.ActivityNotFoundException
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.InputType
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.renrafen.utils.CustomTextWatcher
import com.renrafen.utils.GoogleAnalyticsApplication
import com.renrafen.utils.MyTextView
import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.LogStub
import com.torvenex.crop.CropImage
import com.torvenex.sub.AmberUtils
import com.telnenor.security.StringDecryptor
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.StringReader
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Properties

import org.apache.http.client.methods.HttpPost
import org.apache.http.entity.ContentType
import org.apache.http.entity.mime.MIME
import org.apache.http.entity.mime.MultipartEntityBuilder
import org.apache.http.entity.mime.content.ByteArrayBody
import org.apache.http.impl.client.DefaultHttpClient
import org.apache.http.params.HttpConnectionParams
import org.apache.http.util.EntityUtils
import org.json.JSONObject

/**
 * Fuel screen with three panels: fuel level (current and total, a seek bar and the gauge images),
 * mileage, price and odometer, and expense entry with an optional photo. Every value shown on
 * opening is read from the shared preferences opened at the start of onCreate.
 *
 * Screen for recording a fuel entry. It sets the date and time labels, draws a ten-segment fuel
 * gauge and starts the image capture, pick and crop steps.
 */
class Activity_Fuel : AppCompatActivity() {

    private var logo: ImageView? = null
    private var txt_expense_date_lay: RelativeLayout? = null

    /**
     * Source of the preference keys, unit labels, percentage helpers, endpoint addresses and
     * logging calls used throughout the activity and its tasks.
     */
    val mAmberUtils = AmberUtils()

    /**
     * Assigned as the first step of onCreate. Every settings!! in the listeners and tasks relies
     * on onCreate having run first, and the tasks both read and commit to this same preference
     * file.
     */
    private var settings: SharedPreferences? = null
    /**
     * Gates both the seek bar's touch listener and its onProgressChanged handler. It is true only
     * while the fuel-level panel is in edit mode: the save branch of top_fuel_meter1 clears it,
     * and the edit branch sets it.
     */
    private var scroll_flag: Boolean = false
    /**
     * Edit-mode toggle shared by the fuel-level and mileage panels. When it is false, a press on
     * top_fuel_meter1 enables the fields; when it is true, the press saves. Each header tap resets
     * it to false, so the next press after switching panels enters edit mode.
     */
    internal var flag: Boolean = false
    /**
     * True on API 19 and below. onCreate uses it to inflate the activity_fuel_meter_k layout
     * instead of activity_fuel_meter.
     */
    private val isKitKat = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT



    var calendar: Calendar? = null
    lateinit var datedialog: DatePickerDialog
    internal var month: Int = 0
    internal var day: Int = 0
    private var year1: Int = 0
    internal var mHour: Int = 0
    internal var mMinute: Int = 0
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
    /**
     * Bound in findViews and prefilled with the stored SP_CAR_ODAMETER value, or with k12 when
     * none is stored. Its trimmed text is the second argument to both expense tasks.
     */
    private var edt_mileage_cost: EditText? = null
    /**
     * Third input of the expense panel. Its hint is k12, and its text becomes params[2] of the
     * expense tasks, which send it under its own key.
     */
    private var edt_mileage_cost1: EditText? = null
    internal lateinit var edt_odameter_volume: EditText
    /**
     * Expense amount. If it is empty, top_fuel_meter1 shows a toast instead of starting a task.
     * Its text becomes params[0] and is later stored as SP_CAR_FUELLOGAMOUNT.
     */
    private var edtExpenseCost: EditText? = null
    internal lateinit var edt_price: EditText
    internal lateinit var edt_price_volume: EditText
    private var edt_mileage_cost1_volume: EditText? = null
    internal lateinit var edt_odameter: EditText
    internal lateinit var edt_mileage_volume: EditText
    private var edt_mileage_cost_volume: EditText? = null
    internal lateinit var edt_total: EditText
    private var txtExpenseDate: LinearLayout? = null
    /**
     * Shows the date label that findViews builds from sdate and the converted datetimevalue when
     * the screen opens.
     */
    internal var txtExpenseDate1: MyTextView? = null
    private var txt_mileage1: MyTextView? = null
    internal lateinit var txt_expense_time: MyTextView
    internal lateinit var top_fuel_meter1: TextView
    internal lateinit var tv_head_fuel_meter: TextView
    lateinit var top_fuel_expense: TextView
    internal lateinit var top_fuel_price: TextView
    /**
     * Tapping it opens the image-source dialog. After a successful crop it displays mUserBitmap.
     */
    lateinit var img_crop: ImageView
    /**
     * Ten gauge segments coloured by fuelshow. img_fuel1 has the lowest threshold (5) and
     * img_fuel10 the highest (95).
     */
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
    /**
     * Markers under the three headers. Each header's click handler makes its own marker visible
     * and hides the other two, so exactly one is shown after any panel switch.
     */
    lateinit var top_fuel_expense_view: View
    lateinit var top_fuel_price_view: View
    lateinit var tv_head_fuel_meter_view: View
    lateinit var llt_fuel_price: LinearLayout
    lateinit var llt_fuel_meter: LinearLayout
    lateinit var llt_fuel_expense: LinearLayout
    lateinit var llt_whole: LinearLayout

    /**
     * Its max tracks the total fuel and its progress the current fuel, both rounded to whole
     * units. Touches pass through only while scroll_flag is true.
     */
    internal lateinit var seek1: SeekBar

    /**
     * Built once by captureImageInitialization during onCreate, before the img_crop click listener
     * that calls dialog!!.show() can run.
     */
    private var dialog: AlertDialog? = null
    private var _clipboard: ClipboardManager? = null

    private var picUri: Uri? = null
    /**
     * Working photo file. onCreate points it at a file on external storage or in filesDir. The
     * camera and gallery results repoint it into the album directory, startCropImage hands its
     * path to CropImage, and ImageUploadTask sends the file at this path as the binary part.
     */
    private var mFileTemp: File? = null
    /**
     * Non-null only after a crop result has been decoded. top_fuel_meter1 uses it to choose
     * between ImageUploadTask (photo present) and AddExpenseTask (no photo).
     */
    internal var mUserBitmap: Bitmap? = null
    private var below: MyTextView? = null
    private var top: MyTextView? = null
    /**
     * Replaced in the onPreExecute of every task and dismissed in that task's onPostExecute, so it
     * always refers to the most recently shown dialog.
     */
    private var mProgressHUD: ProgressHUD? = null
    /**
     * Filled by SAVETASK from the response's message field when the status check fails, and shown
     * as a long toast in its onPostExecute. A call that fails another way shows whatever value it
     * last held.
     */
    private var error:String =StringDecryptor.decrypt("}z{")



    /**
     * Built in onCreate from settings by prefixing k1, which makes the result a non-null String.
     * It is sent with every request, together with UserToken and VinNumber.
     */
    private var AccessToken:String =StringDecryptor.decrypt("}z{")
    private var UserToken:String =StringDecryptor.decrypt("}z{")
    private var VinNumber:String =StringDecryptor.decrypt("}z{")
    internal var mYear: Int = 0
    internal var mMonth: Int = 0
    internal var mDay: Int = 0

    /**
     * Selects what top_fuel_meter1 does: -1 means the fuel-level panel (also the state before any
     * header tap), 1 the mileage and price panel, and 2 the expense panel.
     */
    private  var click_tag:Int=-1
    /**
     * Both are set once in findViews from the time the screen opened. datetimevalue is sent as the
     * expense date whenever fuelDate still holds its initial default.
     */
    private var sdate:String =StringDecryptor.decrypt("}z{")
    private var datetimevalue:String =StringDecryptor.decrypt("}z{")

    /**
     * format produces sdate and formatdatetime produces datetimevalue. Neither formatter is given
     * an explicit Locale, so both use the device default.
     */
    internal var format = SimpleDateFormat(StringDecryptor.decrypt("}{z\u007f{"))
    @SuppressLint("SimpleDateFormat")
    internal var formatdatetime = SimpleDateFormat(StringDecryptor.decrypt("u}t~"))
    /**
     * findViews resets both values. The expense tasks compare fuelDate with this same default to
     * decide whether a date was picked; if none was, they use datetimevalue, otherwise fuelDate
     * and fuelTime joined by a space.
     */
    private var FuelDate:String =StringDecryptor.decrypt("}z{")
    private var FuelTime:String =StringDecryptor.decrypt("}z{")
    // FuelDateSetListener and the save tasks use these names for FuelDate and FuelTime.
    internal var fuelDate: String
        get() = FuelDate
        set(value) { FuelDate = value }
    internal var fuelTime: String
        get() = FuelTime
        set(value) { FuelTime = value }
    internal var years: Int = 0
    /**
     * Stored language code read in onCreate. It is compared against two fixed codes to choose the
     * text of the save label on top_fuel_meter1, and any other value uses R.string.save_fuel.
     */
    private var spa:String =StringDecryptor.decrypt("}z{")
    /**
     * Each of these holds the last task of its kind started from a click handler.
     */
    private var Image_upload: AsyncTask<String, Void, Boolean>? = null
    private var async_expense: AsyncTask<String, Void, Boolean>? = null
    /**
     * Set to true when ImageUploadTask starts and back to false on each of its failure paths.
     */
    private var saveStatus = false
    private var async_highlights: AsyncTask<String, Void, Boolean>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        // The preferences have to be open before the theme is chosen, and setTheme must run before
        // super.onCreate and setContentView for the style to apply to the inflated views.
        settings = getSharedPreferences(mAmberUtils.preferenceName, Context.MODE_PRIVATE)

        // k1 is the default for every getString here and the prefix for built strings, and k12 is
        // shown in place of any missing numeric value. k2, k4, k5, k6 and k7 are the stored theme
        // positions that are recognised.
        val k1 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        val k5 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")
        val k7 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u")
        val k4 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")
        val k6 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")
        val k2 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")
        // Each branch reads THEME_POSITION again with k1 as the default. A value that matches none
        // of the five, including a missing key, falls through to Default_Theme.
        if (settings!!.getString(mAmberUtils.THEME_POSITION, k1)!!.equals(k5))
            setTheme(R.style.Block_Theme)
        else if (settings!!.getString(mAmberUtils.THEME_POSITION, k1)!!.equals(k2))
            setTheme(R.style.Green_Theme)
        else if (settings!!.getString(mAmberUtils.THEME_POSITION, k1)!!.equals(k6))
            setTheme(R.style.Pink_Theme)
        else if (settings!!.getString(mAmberUtils.THEME_POSITION, k1)!!.equals(k4))
            setTheme(R.style.Orange_Theme)
        else if (settings!!.getString(mAmberUtils.THEME_POSITION, k1)!!.equals(k7))
            setTheme(R.style.Blue_Theme)
        else
            setTheme(R.style.Default_Theme)

        super.onCreate(savedInstanceState)

        // setContentView must come before any findViewById below. Every view cast is unchecked, so
        // both layouts must define all of these ids with these types.
        if (isKitKat) {
            setContentView(R.layout.activity_fuel_meter_k)
        } else {
            setContentView(R.layout.activity_fuel_meter)
        }
        edt_total = findViewById<View>(R.id.edt_total) as EditText
        edt_current = findViewById<View>(R.id.edt_current) as EditText
        seek1 = findViewById<View>(R.id.seek1) as SeekBar
        img_fuel1 = findViewById<View>(R.id.img_fuel1) as ImageView
        img_fuel2 = findViewById<View>(R.id.img_fuel2) as ImageView
        img_fuel3 = findViewById<View>(R.id.img_fuel3) as ImageView
        img_fuel4 = findViewById<View>(R.id.img_fuel4) as ImageView
        img_fuel5 = findViewById<View>(R.id.img_fuel5) as ImageView
        img_fuel6 = findViewById<View>(R.id.img_fuel6) as ImageView
        img_fuel7 = findViewById<View>(R.id.img_fuel7) as ImageView
        img_fuel8 = findViewById<View>(R.id.img_fuel8) as ImageView
        img_fuel9 = findViewById<View>(R.id.img_fuel9) as ImageView
        img_fuel10 = findViewById<View>(R.id.img_fuel10) as ImageView
        txt_percentage = findViewById<View>(R.id.txt_percentage1) as TextView
        txt_ltr = findViewById<View>(R.id.txt_ltr) as TextView
        txt_ltr1 = findViewById<View>(R.id.txt_ltr1) as TextView
        tv_head_fuel_meter = findViewById<View>(R.id.tv_head_fuel_meter) as TextView
        top_fuel_price = findViewById<View>(R.id.top_fuel_price) as TextView
        top_fuel_expense = findViewById<View>(R.id.top_fuel_expense) as TextView
        tv_head_fuel_meter_view = findViewById<View>(R.id.tv_head_fuel_meter_view) as View
        top_fuel_price_view = findViewById<View>(R.id.top_fuel_price_view) as View
        top_fuel_expense_view = findViewById<View>(R.id.top_fuel_expense_view) as View
        llt_whole = findViewById<View>(R.id.llt_whole) as LinearLayout
        llt_fuel_meter = findViewById<View>(R.id.llt_fuel_meter) as LinearLayout
        llt_fuel_price = findViewById<View>(R.id.llt_fuel_price) as LinearLayout
        llt_fuel_expense = findViewById<View>(R.id.llt_fuel_expense) as LinearLayout
        top_fuel_meter1 = findViewById<View>(R.id.top_fuel_meter1) as TextView
        edt_mileage = findViewById<View>(R.id.edt_mileage) as EditText
        edt_price = findViewById<View>(R.id.edt_price) as EditText
        edt_odameter = findViewById<View>(R.id.edt_odameter) as EditText
        edt_odameter_volume = findViewById<View>(R.id.edt_odameter_volume) as EditText
        txt_average_labe = findViewById<View>(R.id.txt_average_labe) as TextView
        edt_mileage_volume = findViewById<View>(R.id.edt_mileage_volume) as EditText
        edt_price_volume = findViewById<View>(R.id.edt_price_volume) as EditText
        txt_fuel_label = findViewById<View>(R.id.txt_fuel_label) as TextView
        txt_odameter_label = findViewById<View>(R.id.txt_odameter_label) as TextView

        // The background follows the same theme check. The k7 branch and the fallback both use
        // bg_newdashboard1.
        if (settings!!.getString(mAmberUtils.THEME_POSITION, k1)!!.equals(k5)) {
            llt_whole!!.setBackgroundResource(R.drawable.black)
        } else if (settings!!.getString(mAmberUtils.THEME_POSITION, k1)!!.equals(k2)) {
            llt_whole!!.setBackgroundResource(R.drawable.green_dash)
        } else if (settings!!.getString(mAmberUtils.THEME_POSITION, k1)!!.equals(k6)) {
            llt_whole!!.setBackgroundResource(R.drawable.pink)
        } else if (settings!!.getString(mAmberUtils.THEME_POSITION, k1)!!.equals(k4)) {
            llt_whole!!.setBackgroundResource(R.drawable.orange_dash)
        } else if (settings!!.getString(mAmberUtils.THEME_POSITION, k1)!!.equals(k7)) {
            llt_whole!!.setBackgroundResource(R.drawable.bg_newdashboard1)
        } else {
            llt_whole!!.setBackgroundResource(R.drawable.bg_newdashboard1)
        }
        AccessToken = k1 + settings!!.getString(mAmberUtils.AMBERAUTHTOKEN, k1)
        UserToken = k1 + settings!!.getString(mAmberUtils.USERTOKEN, k1)
        VinNumber = k1 + settings!!.getString(mAmberUtils.VINNUMBER, k1)
        // findViews binds the nullable expense views and sets the date fields. It must run before
        // edt_mileage_cost and edtExpenseCost are used a few lines below, or their !! would throw.
        findViews()
        // Builds dialog now, so the img_crop listener set later in onCreate never finds it null.
        captureImageInitialization()
        spa = settings!!.getString(mAmberUtils.LANGUAGE, k1) ?: k1

        // Chooses where the temporary photo lives. If the storage state equals k19, the file is
        // placed in the external storage root; otherwise it goes in the app's private filesDir.
        // onActivityResult later repoints it into the album directory.
        val state = Environment.getExternalStorageState()
        val k19 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~\u007fr|")
        if (k19 == state) {
            mFileTemp = File(
                Environment.getExternalStorageDirectory(),
                TEMP_PHOTO_FILE_NAME
            )
        } else {
            mFileTemp = File(
                filesDir,
                TEMP_PHOTO_FILE_NAME
            )
        }
        val k12 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u")
        // Prefills the expense panel's odometer field from SP_CAR_ODAMETER, or with k12 when the
        // stored value equals the default.
        if (settings!!.getString(
                mAmberUtils.SP_CAR_ODAMETER,
                k1
            ) != k1
        ) edt_mileage_cost!!.setText(settings!!.getString(mAmberUtils.SP_CAR_ODAMETER, k1)) else
            edt_mileage_cost!!.setText(
                k12
            )

        // Loads a one-line properties text made from a fixed prefix plus the stored currency code,
        // then builds the expense hint from one property plus a suffix. If loading throws
        // IOException, the hint keeps its layout value.
        try {
            val propertiescost = Properties()
            propertiescost.load(
                StringReader(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w|") + settings!!.getString(
                        mAmberUtils.CURRENCYCODE,
                        k1
                    )!!
                )
            )
            edtExpenseCost!!.hint =
                propertiescost.getProperty(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~|s}")) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                    "}{z{~"
                )
        } catch (e: IOException) {
        }

        // Repeats the odometer prefill with the same inputs, so the field ends with the same text.
        if (settings!!.getString(
                mAmberUtils.SP_CAR_ODAMETER,
                k1
            ) != k1
        ) edt_mileage_cost!!.setText(settings!!.getString(mAmberUtils.SP_CAR_ODAMETER, k1)) else
            edt_mileage_cost!!.setText(
                k12
            )

        edt_mileage_cost1!!.hint = k12

        // Unit labels: the expense odometer field shows the car unit and the second expense field
        // shows the fuel unit, each after the same fixed prefix.
        edt_mileage_cost_volume!!.setText(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + mAmberUtils.getCarUnit(
                settings!!
            )
        )
        txt_mileage1!!.text = resources.getString(R.string.str_Volume)
        edt_mileage_cost1_volume!!.setText(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + mAmberUtils.getFuelUnit(
                settings!!
            )
        )
        // dialog is non-null here because captureImageInitialization has already run.
        img_crop.setOnClickListener { v -> dialog!!.show() }

        txt_ltr.text = mAmberUtils.getLitreUnit(settings!!)
        txt_ltr1.text = mAmberUtils.getLitreUnit(settings!!)

        // flag is still false during creation, so the fuel and mileage inputs start disabled and
        // the seek bar ignores touches until the user enters edit mode.
        if (!flag) {
            edt_total.isEnabled = false
            edt_current.isEnabled = false
            seek1.isClickable = false
            scroll_flag = false
            edt_mileage.isEnabled = false
            edt_price.isEnabled = false
            edt_odameter.isEnabled = false
        }

        // The stored total is parsed with parseDouble and passed to mAmberUtils.round with 1.
        // parseDouble throws NumberFormatException on non-numeric stored text, and nothing here
        // catches it.
        if (settings!!.getString(mAmberUtils.SP_FUEL_TOTAL, k1) != k1) edt_total.setText(
            k1 + mAmberUtils.round(
                java.lang.Double.parseDouble(
                    settings!!.getString(
                        mAmberUtils.SP_FUEL_TOTAL,
                        k1
                    )!!
                ), 1
            )
        ) else
            edt_total.setText(k12)
        if (settings!!.getString(
                mAmberUtils.SP_FUEL_CURRENT,
                k1
            ) != k1
        ) edt_current.setText(
            k1 + mAmberUtils.round(
                java.lang.Double.parseDouble(
                    settings!!.getString(
                        mAmberUtils.SP_FUEL_CURRENT,
                        k1
                    )!!
                ), 1
            )
        ) else
            edt_current.setText(
                k12
            )
        // Sets a decimal number keyboard without changing how the fields display text, and
        // attaches CustomTextWatcher to each field.
        edt_current.setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        edt_current.addTextChangedListener(CustomTextWatcher(edt_current))
        edt_total.setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        edt_total.addTextChangedListener(CustomTextWatcher(edt_total))

        // The gauge is coloured from PercentageFuel only when both fields hold text that differs
        // from k1; otherwise every segment is drawn with the level-0 colours.
        if (edt_current.text.toString() != k1 && edt_total.text.toString() != k1) {
            fuelshow(mAmberUtils.PercentageFuel(edt_current.text.toString()
                .toDouble(), edt_total.text.toString().toDouble())!!)
        } else {
            fuelshow(0)
        }

        if (settings!!.getString(
                mAmberUtils.SP_CAR_MILEAGE,
                k1
            ) != k1
        ) edt_mileage.setText(
            settings!!.getString(
                mAmberUtils.SP_CAR_MILEAGE,
                k1
            )
        ) else
            edt_mileage.setText(k12)

        if (settings!!.getString(
                mAmberUtils.SP_CAR_FUELCOST,
                k1
            ) != k1
        ) edt_price.setText(
            settings!!.getString(
                mAmberUtils.SP_CAR_FUELCOST,
                k1
            )
        ) else
            edt_price.setText(
                k12
            )

        if (settings!!.getString(
                mAmberUtils.SP_CAR_ODAMETER,
                k1
            ) != k1
        ) edt_odameter.setText(
            settings!!.getString(
                mAmberUtils.SP_CAR_ODAMETER,
                k1
            )
        ) else
            edt_odameter.setText(
                k12
            )

        txt_average_labe.setText(resources.getString(R.string.str_avg_milage_empty))
        edt_mileage_volume.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + mAmberUtils.getMileageUnit(settings!!))
        txt_fuel_label.setText(resources.getString(R.string.str_Fuel_price))
        edt_price_volume.setText(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + settings!!.getString(
                mAmberUtils.CURRENCYCODE,
                k1
            ) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{z{}") + mAmberUtils.getFuelUnit(
                settings!!
            )
        )
        txt_odameter_label.setText(resources.getString(R.string.str_Odometer_empty))
        edt_odameter_volume.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + mAmberUtils.getCarUnit(settings!!))

        val percentage = mAmberUtils.PercentageCalculation(edt_current.text.toString().toDouble(), edt_total.text.toString().toDouble())!!
        txt_percentage.setText(percentage.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wyx"))

        mAmberUtils.Logcats(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("xrty"),
            Math.round(java.lang.Double.parseDouble(edt_current.text.toString())).toInt()
                .toString() + k1
        )
        mAmberUtils.Logcats(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("xrty"),
            Math.round(java.lang.Double.parseDouble(edt_total.text.toString())).toInt()
                .toString() + k1
        )

        // Both values are rounded to the nearest whole unit: a total of 45.6 gives max 46, and a
        // current of 12.4 gives progress 12.
        seek1.max = Math.round(java.lang.Double.parseDouble(edt_total.text.toString())).toInt()
        seek1.progress =
            Math.round(java.lang.Double.parseDouble(edt_current.text.toString())).toInt()

        // Runs on the IME Done action or on an Enter key-down, which arrives as IME_NULL. event is
        // read only in the IME_NULL case. The lambda returns true for every action, so all editor
        // actions on the field are consumed.
        val done_total = TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_NULL && event.action == KeyEvent.ACTION_DOWN || actionId == EditorInfo.IME_ACTION_DONE) {

                if (edt_total.length() > 0) {
                    mAmberUtils.Logcats(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q"),
                        edt_current.text.toString()
                    )
                    val percentage = mAmberUtils.PercentageCalculation(edt_current.text.toString().toDouble(), v.text.toString().toDouble())!!
                    txt_percentage.setText(percentage.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wyx"))
                    seek1.max = Math.round(java.lang.Double.parseDouble(v.text.toString())).toInt()
                    seek1.progress = Math.round(java.lang.Double.parseDouble(edt_current.text.toString())).toInt()
                }

            }
            true
        }

        // Same trigger rule as done_total. Progress here is truncated while max is rounded: a
        // current of 12.7 gives progress 12, whereas the onCreate setup would give 13.
        val done_current = TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_NULL && event.action == KeyEvent.ACTION_DOWN || actionId == EditorInfo.IME_ACTION_DONE) {
                if (edt_current.length() > 0) {
                    val percentage = mAmberUtils.PercentageCalculation(v.text
                        .toString()
                        .toDouble(), edt_total.text
                        .toString()
                        .toDouble())!!
                    txt_percentage.setText(percentage.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wyx"))
                    seek1.progress = java.lang.Double.parseDouble(v.text.toString())
                        .toInt()
                    seek1.max = Math.round(java.lang.Double.parseDouble(edt_total.text.toString())).toInt()
                }
            }
            true
        }
        edt_current.setOnEditorActionListener(done_current)
        edt_total.setOnEditorActionListener(done_total)

        // A tap on the root layout that no child consumes closes the screen.
        llt_whole.setOnClickListener { v -> finish() }
        // Opens the fuel-level panel and sets click_tag to -1, unless ODOMETERSETTINGSFLAG holds
        // the compared value; in that case mAmberUtils.TraceCommandAlert is shown and nothing
        // switches.
        tv_head_fuel_meter.setOnClickListener {
            if (settings!!.getString(
                    mAmberUtils.ODOMETERSETTINGSFLAG,
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")
                ) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")
            ) {
                click_tag = -1
                flag = false
                top_fuel_meter1.setText(resources.getString(R.string.str_Edit))
                llt_fuel_meter.visibility = View.VISIBLE
                llt_fuel_price.visibility = View.GONE
                llt_fuel_expense.visibility = View.GONE
                tv_head_fuel_meter_view.visibility = View.VISIBLE
                top_fuel_price_view.visibility = View.GONE
                top_fuel_expense_view.visibility = View.GONE
            } else {
                mAmberUtils.TraceCommandAlert(applicationContext, settings!!)
            }
        }

        // Opens the mileage and price panel behind VEHICLEMILAGEFLAG. It also starts
        // HighlightsTask, whose result refills the price, mileage and odometer fields from the
        // server.
        top_fuel_price.setOnClickListener {
            if (settings!!.getString(
                    mAmberUtils.VEHICLEMILAGEFLAG,
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")
                ) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")
            ) {
                click_tag = 1
                flag = false
                async_highlights = HighlightsTask().execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                top_fuel_meter1.setText(resources.getString(R.string.str_Edit))
                llt_fuel_meter.visibility = View.GONE
                llt_fuel_price.visibility = View.VISIBLE
                llt_fuel_expense.visibility = View.GONE
                tv_head_fuel_meter_view.visibility = View.GONE
                top_fuel_price_view.visibility = View.VISIBLE
                top_fuel_expense_view.visibility = View.GONE
            } else {
                mAmberUtils.TraceCommandAlert(applicationContext, settings!!)
            }
        }

        // Opens the expense panel behind FUELEXPENCESLOGFLAG and starts HighlightsTask. Because
        // the click_tag 2 branch does not check flag, the button is labelled for saving right away
        // and its first press saves.
        top_fuel_expense.setOnClickListener {
            mAmberUtils.Logcats(
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{|x")
            )
            if (settings!!.getString(
                    mAmberUtils.FUELEXPENCESLOGFLAG,
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")
                ) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")
            ) {
                click_tag = 2
                flag = false
                async_highlights = HighlightsTask().execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                llt_fuel_meter.visibility = View.GONE
                llt_fuel_price.visibility = View.GONE
                llt_fuel_expense.visibility = View.VISIBLE
                tv_head_fuel_meter_view.visibility = View.GONE
                top_fuel_price_view.visibility = View.GONE
                top_fuel_expense_view.visibility = View.VISIBLE
                val k8 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fry")
                val k9 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fqy")
                if (spa == k8) {
                    top_fuel_meter1.text = "Сохранить"
                } else if (spa == k9) {
                    top_fuel_meter1.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wt}")
                } else {
                    top_fuel_meter1.text = applicationContext.getString(R.string.save_fuel)
                }
            } else {
                mAmberUtils.TraceCommandAlert(applicationContext, settings!!)
            }
        }

        // The seek bar only reacts to touches while the fuel values are being edited
        seek1.setOnTouchListener { v, event ->

            if (scroll_flag) {
                // Returning true consumes the touch so the thumb cannot move; returning false
                // hands the touch on to the SeekBar's own dragging.
                return@setOnTouchListener false
            } else {
                return@setOnTouchListener true
            }
        }

        seek1.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            // Also fires for progress set from code, since fromUser is not checked. When
            // scroll_flag is true it rewrites edt_current with the whole-number progress: progress
            // 30 with a total of 60 makes the current field 30 and gives the percentage of 30 out
            // of 60.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {


                if (scroll_flag) {

                    val k7 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u")
                    if (edt_current.text.toString().length == 0) edt_current.setText(k7)
                    if (edt_total.text.toString().length == 0) edt_total.setText(k7)
                    val percentage = mAmberUtils.PercentageCalculation(progress.toDouble(), edt_total.text.toString().toDouble())!!
                    val k2 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                    edt_current.setText(progress.toString() + k2)
                    txt_percentage.setText(percentage.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wyx"))
                    // Max is truncated here, not rounded: a total of 45.6 gives max 45, against 46
                    // from the onCreate setup.
                    seek1.max = edt_total.text.toString().toDouble().toInt()
                    if (edt_current.text.toString() != k2 && edt_total.text.toString() != k2) {
                        fuelshow(
                            mAmberUtils.PercentageFuel(
                                progress.toDouble(),
                                edt_total.text.toString().toDouble()
                            )!!
                        )
                    } else {
                        fuelshow(0)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        // The shared save/edit button. Its action depends on click_tag, set by the header last
        // tapped, and on flag for the two editable panels.
        top_fuel_meter1.setOnClickListener {
            val k13 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wt}")
            val k11 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fqy")
            val k23 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fry")
            if (click_tag == 1) {
                // In the mileage panel, a true flag means the fields are being edited, so this
                // press saves. The fields are disabled as soon as the task starts, whatever the
                // server answers; only a successful save finishes the activity.
                if (flag) {
                    GoogleAnalyticsApplication.instance?.trackEvent(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wt|"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wts"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wts")
                    )

                    // Argument order is price, mileage, odometer. SAVETASKMILEAGE reads params[0],
                    // params[1] and params[2] in that order when it stores SP_CAR_FUELCOST,
                    // SP_CAR_MILEAGE and SP_CAR_ODAMETER.
                    SAVETASKMILEAGE().execute(
                        edt_price.text.toString().trim { it <= ' ' },
                        edt_mileage.text.toString().trim { it <= ' ' },
                        edt_odameter.text.toString().trim { it <= ' ' })
                    top_fuel_meter1.text = resources.getString(R.string.str_Edit)
                    flag = false
                    edt_mileage.isEnabled = false
                    edt_price.isEnabled = false
                    edt_odameter.isEnabled = false
                } else {
                    flag = true
                    edt_mileage.isEnabled = true
                    edt_price.isEnabled = true
                    edt_odameter.isEnabled = true
                    edt_mileage.requestFocus()
                    if (spa == k23) {
                        top_fuel_meter1.text = "Сохранить"
                    } else if (spa == k11) {
                        top_fuel_meter1.text = k13
                    } else {
                        top_fuel_meter1.text = applicationContext.getString(R.string.save_fuel)
                    }
                }
            } else if (click_tag == 2) {
                if (edtExpenseCost!!.text.length > 0) {
                    mAmberUtils.Logcats(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wtr") + mUserBitmap
                    )
                    // Without a cropped photo the plain form post is used; with one, the multipart
                    // upload that also sends the file at mFileTemp's path.
                    if (mUserBitmap == null) {

                        mAmberUtils.Logcats(
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wuz")
                        )
                        async_expense = AddExpenseTask().execute(
                            edtExpenseCost!!.text.toString().trim { it <= ' ' },
                            edt_mileage_cost!!.text.toString().trim { it <= ' ' },
                            edt_mileage_cost1!!.text.toString().trim { it <= ' ' })
                    } else {
                        mAmberUtils.Logcats(
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wu{") + mUserBitmap
                        )

                        // Same three inputs as AddExpenseTask but passed without trimming.
                        // ImageUploadTask keeps params[0] as the amount it stores on success.
                        Image_upload = ImageUploadTask().execute(
                            edtExpenseCost!!.text.toString(),
                            edt_mileage_cost!!.text.toString(),
                            edt_mileage_cost1!!.text.toString()
                        )
                    }
                } else {
                    Toast.makeText(
                        applicationContext,
                        resources.getString(R.string.tst_Please_add_your_expense),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                // Saving the fuel level: empty fields become k7, and a current value above the
                // total is set equal to it. With a total of 40 and a current of 52, the current
                // becomes 40 before SAVETASK receives (total, current).
                if (flag) {
                    val k7 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u")
                    if (edt_current.text.toString().length == 0) edt_current.setText(k7)
                    if (edt_total.text.toString().length == 0) {
                        edt_total.setText(k7)
                    } else if (java.lang.Float.parseFloat(
                            edt_total.text.toString()
                        ) < java.lang.Float.parseFloat(edt_current.text.toString())
                    )
                        edt_current.setText(edt_total.text.toString())

                    SAVETASK().execute(edt_total.text.toString().trim { it <= ' ' }, edt_current.text.toString().trim { it <= ' ' })
                    // The panel returns to read-only at once. SAVETASK finishes the activity on
                    // success or shows error on failure.
                    top_fuel_meter1.text = applicationContext.getString(R.string.str_edittt)
                    flag = false
                    scroll_flag = false
                    edt_total.isEnabled = false
                    edt_current.isEnabled = false
                    seek1.isClickable = false
                } else {
                    flag = true
                    edt_total.isEnabled = true
                    edt_current.isEnabled = true
                    seek1.isClickable = true
                    scroll_flag = true
                    edt_total.requestFocus()
                    if (spa == k23) {
                        top_fuel_meter1.text = "Сохранить"
                    } else if (spa == k11) {
                        top_fuel_meter1.text = k13
                    } else {
                        top_fuel_meter1.text = applicationContext.getString(R.string.save_fuel)
                    }
                }
            }
        }

        // The listener receives this activity; the fuelDate and fuelTime accessors declared above
        // belong with this date-picking path.
        txtExpenseDate!!.setOnClickListener(OnCreateClickListener(this@Activity_Fuel))
    }

    /**
     * Binds the expense panel's views and records the moment the screen opened. It also resets
     * FuelDate and FuelTime, so until a date is picked the expense tasks send datetimevalue.
     */
    private fun findViews() {
        img_crop = findViewById<View>(R.id.img_crop) as ImageView
        txtExpenseDate = findViewById<View>(R.id.txt_expense_date) as LinearLayout
        txtExpenseDate1 = findViewById<View>(R.id.txtExpenseDate1) as MyTextView
        txt_expense_time = findViewById<View>(R.id.txt_expense_time) as MyTextView
        txt_mileage1 = findViewById<View>(R.id.txt_mileage1) as MyTextView
        edtExpenseCost = findViewById<View>(R.id.edt_expense_cost) as EditText
        edt_mileage_cost = findViewById<View>(R.id.edt_mileage_cost) as EditText
        edt_mileage_cost_volume = findViewById<View>(R.id.edt_mileage_cost_volume) as EditText
        edt_mileage_cost1 = findViewById<View>(R.id.edt_mileage_cost1) as EditText
        edt_mileage_cost1_volume = findViewById<View>(R.id.edt_mileage_cost1_volume) as EditText
        // Calendar.MONTH is zero-based, so mMonth is 0 in January and 11 in December.
        val c = Calendar.getInstance()
        mYear = c.get(Calendar.YEAR)
        mMonth = c.get(Calendar.MONTH)
        mDay = c.get(Calendar.DAY_OF_MONTH)

        datetimevalue = formatdatetime.format(Date(c.timeInMillis))
        sdate = format.format(Date(c.timeInMillis))

        // The label joins a fixed separator, the formatted date and
        // mAmberUtils.convertion_date_MMMTimeU applied to datetimevalue.
        txtExpenseDate1!!.text = StringDecryptor.decrypt("y{w") + sdate + StringDecryptor.decrypt("y{w") + mAmberUtils.convertion_date_MMMTimeU(datetimevalue)
        FuelDate  = StringDecryptor.decrypt("}z{")
        FuelTime  = StringDecryptor.decrypt("u|{|")
    }

    // Colours the ten fuel gauge segments according to the fill percentage.
    private fun fuelshow(fuelper: Int) {
        // Each segment takes the first colour when fuelper reaches its threshold and the second
        // otherwise. At 50, segments 1 to 5 (thresholds 5 to 45) get the first colour and 6 to 10
        // the second; segment 9 needs 86, so 85 leaves it in the second colour.
        if (fuelper >= 95)
            img_fuel10!!.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("}{z\u007f~")))
        else
            img_fuel10!!.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("}{z\u007f\u007f")))
        if (fuelper >= 86)
            img_fuel9!!.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("}{z\u007f~")))

        else
            img_fuel9!!.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("}{z\u007f\u007f")))

        if (fuelper >= 75)
            img_fuel8!!.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("}{z\u007f~")))

        else
            img_fuel8!!.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("}{z\u007f\u007f")))

        if (fuelper >= 65)
            img_fuel7!!.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("}{z\u007f~")))

        else
            img_fuel7!!.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("}{z\u007f\u007f")))

        if (fuelper >= 55)
            img_fuel6!!.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("}{z\u007f~")))

        else
            img_fuel6!!.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("}{z\u007f\u007f")))

        if (fuelper >= 45)
            img_fuel5!!.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("}{z\u007f~")))

        else
            img_fuel5!!.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("}{z\u007f\u007f")))


        if (fuelper >= 35)
            img_fuel4!!.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("}{z\u007f~")))

        else
            img_fuel4!!.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("}{z\u007f\u007f")))

        if (fuelper >= 25)
            img_fuel3!!.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("}{z\u007f~")))

        else
            img_fuel3!!.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("}{z\u007f\u007f")))
        if (fuelper >= 15)
            img_fuel2!!.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("}{z\u007f~")))
        else
            img_fuel2!!.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("}{z\u007f\u007f")))

        if (fuelper >= 5)
            img_fuel1!!.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("}{z\u007f~")))
        else
            img_fuel1!!.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("}{z\u007f\u007f")))
        if (fuelper >= 15 && fuelper < 25) {
            img_fuel2!!.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("}{z\u007f~")))
            img_fuel1!!.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("}{z\u007f~")))
        }
        if (fuelper >= 5 && fuelper < 15) {
            img_fuel1!!.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("}{z\u007f~")))
        }

    }

    /**
     * Item 0 of the chooser starts the camera and any other item the gallery. The dialog is
     * created once here and reused on every img_crop tap.
     */
    private fun captureImageInitialization() {
        val items = arrayOf(resources.getString(R.string.str_Take_from_camera), resources.getString(R.string.str_Select_from_gallery))
        val adapter = ArrayAdapter(this, android.R.layout.select_dialog_item, items)
        val builder = AlertDialog.Builder(this)
        builder.setTitle(resources.getString(R.string.str_Select_Image))
        builder.setAdapter(adapter) { dialog, item ->
            if (item == 0) {
                takePicture()
            } else {
                openGallery()
            }
        }
        dialog = builder.create()
    }

    /**
     * Open gallery programmatically
     */
    private fun openGallery() {
        // Two permissions are checked in order. If the first is missing, both are requested; if
        // only the second is missing, it alone is requested. The picker opens only on a call where
        // both are already granted, and request code 0 is used for both requests.
        val permission = StringDecryptor.decrypt("usvy")
        val permission1 = StringDecryptor.decrypt("~\u007fs}")

        try {
            val result = ContextCompat.checkSelfPermission(this, permission)
            if (result != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, arrayOf(permission , permission1), 0)
            } else {
                try {
                    val result = ContextCompat.checkSelfPermission(this, permission1)
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, arrayOf(permission1), 0)
                    } else {
                        // The picked content arrives in onActivityResult under
                        // REQUEST_CODE_GALLERY, which copies it into a file before cropping.
                        val intent = Intent(StringDecryptor.decrypt("ur{z"))
                        intent.type = StringDecryptor.decrypt("ur{{")
                        startActivityForResult(intent, REQUEST_CODE_GALLERY)
                    }
                } catch (e: ActivityNotFoundException) {

                }
            }
        } catch (e: ActivityNotFoundException) {

        }

    }

    /**
     * Takes picture programmatically
     */
    private fun takePicture() {
        // Same permission sequence as openGallery. When no app can handle the capture intent, the
        // ActivityNotFoundException is swallowed and nothing happens.
        val permission = StringDecryptor.decrypt("usvy")
        val permission1 = StringDecryptor.decrypt("~\u007fs}")

        val intent = Intent(StringDecryptor.decrypt("ur{u"))
        try {
            val result = ContextCompat.checkSelfPermission(this, permission)
            if (result != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, arrayOf(permission , permission1), 0)
            } else {
                try {
                    val result = ContextCompat.checkSelfPermission(this, permission1)
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, arrayOf(permission1), 0)
                    } else {
                        try {
                            // The camera's result is read from the returned extras in
                            // onActivityResult, not from a file, because no output location is
                            // passed.
                            startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE)
                        } catch (e: ActivityNotFoundException) {
                        }
                    }
                } catch (e: ActivityNotFoundException) {

                }
            }

        } catch (e: ActivityNotFoundException) {

        }

    }

    /**
     * Sends the current mFileTemp path to CropImage with scaling on and a 40:30 (4:3) aspect
     * ratio. The crop result comes back under REQUEST_CODE_CROP_IMAGE.
     */
    private fun startCropImage() {
        mAmberUtils.Logcats(StringDecryptor.decrypt("~~vz"), StringDecryptor.decrypt("}{zx~") + mFileTemp)
        val intent = Intent(this, CropImage::class.java)
        intent.putExtra(CropImage.IMAGE_PATH, mFileTemp!!.path)
        intent.putExtra(CropImage.SCALE, true)

        intent.putExtra(CropImage.ASPECT_X, 40)
        intent.putExtra(CropImage.ASPECT_Y, 30)

        startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE)
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Posts the fuel total (params[0]) and current level (params[1]) with the tokens and language
     * to the FUEL endpoint. Only when the status matches and the value object is present are both
     * values committed to settings and true returned.
     */
    inner class SAVETASK : AsyncTask<String, Void, Boolean>() {

        internal var response: String? = null

        /**
         * A non-cancellable progress dialog stays up until onPostExecute dismisses it.
         */
        override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(this@Activity_Fuel, applicationContext.resources.getString(R.string.str_Loading_dot), true, true)
            mProgressHUD!!.setCancelable(false)
        }

        override fun doInBackground(vararg params: String): Boolean? {
            try {
                // Names and values are parallel lists that PostDataHelper pairs by index, so each
                // add to one list must be matched by an add to the other in the same order.
                val paramsNames = ArrayList<String?>()
                val value = ArrayList<String?>()

                paramsNames.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                value.add(AccessToken)
                paramsNames.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
                value.add(VinNumber)
                paramsNames.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                value.add(UserToken)
                paramsNames.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{~y"))
                value.add(params[0])
                paramsNames.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{~x"))
                value.add(params[1])
                paramsNames.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                value.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.LANGUAGE,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))


                val downloadPostData = PostDataHelper(paramsNames, value, applicationContext)
                // A null response returns false without touching error, so the toast shows its
                // previous value.
                var fuelParams = downloadPostData.postData(mAmberUtils.FUEL.trim { it <= ' ' })
                var responseObject: JSONObject
                if (fuelParams != null) {
                    responseObject = JSONObject(fuelParams)

                    // The status comparison ignores case. If the status matches but the value
                    // object is missing, execution falls through to the final return false.
                    if (mAmberUtils.hasStringForKey(responseObject,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase =  true)) {

                        val valueObject = mAmberUtils.hasJsonForKey(responseObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wt|"))

                        if (valueObject != null) {

                            val edit = settings!!.edit()
                            edit.putString(mAmberUtils.SP_FUEL_TOTAL, params[0])
                            edit.putString(mAmberUtils.SP_FUEL_CURRENT, params[1])
                            // commit writes synchronously, which is acceptable on this background
                            // thread and guarantees the values are stored before onPostExecute
                            // reads them back.
                            edit.commit()

                            return true

                        }
                    } else {

                        error = mAmberUtils.hasStringForKey(responseObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{vx"))
                        return false
                    }
                }
            } catch (e: Exception) {
            }
            return false
        }

        /**
         * Runs on the UI thread. It dismisses the dialog, refills both fuel fields from the newly
         * stored values (k12-style placeholders when they equal the default) and closes the
         * screen; on failure it stays open and toasts error.
         */
        override fun onPostExecute(result: Boolean?) {
            try {
                if (mProgressHUD!!.isShowing()) {
                    mProgressHUD!!.dismiss()
                }

                if (result!!) {

                    if (settings!!.getString(mAmberUtils.SP_FUEL_TOTAL,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) {
                        edt_total.setText(settings!!.getString(mAmberUtils.SP_FUEL_TOTAL,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
                    } else {
                        edt_total.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"))
                    }
                    if (settings!!.getString(mAmberUtils.SP_FUEL_CURRENT,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) {
                        edt_current.setText(settings!!.getString(mAmberUtils.SP_FUEL_CURRENT,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
                    } else {
                        edt_current.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"))
                    }

                    finish()

                } else {
                    Toast.makeText(applicationContext, error, Toast.LENGTH_LONG).show()

                }

            } catch (e: Exception) {
            }

        }
    }

    /**
     * Any non-OK result, including a cancelled pick, returns here before the request code is
     * examined.
     */
    override fun onActivityResult(requestCode:Int, resultCode:Int, data:Intent?) {

        if (resultCode != Activity.RESULT_OK) {
            return
        }

        if (requestCode == REQUEST_CODE_GALLERY) {

            try {

                // The picked content is copied into the album directory before cropping, so
                // CropImage always works on a plain file path. Both streams are closed by use. Any
                // failure, such as null data, is swallowed and no crop starts.
                val mImageUri = data!!.getData()

                val inputStream = contentResolver.openInputStream(mImageUri!!)
                mFileTemp = File(getAlbumStorageDir(applicationContext,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r~~")).absolutePath+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rr")+TEMP_PHOTO_FILE_NAME)
                inputStream!!.use { input ->
                    FileOutputStream(mFileTemp!!).use { fileOutputStream ->
                        copyStream(input, fileOutputStream)
                    }
                }

                startCropImage()

            } catch (e: Exception) {

            }

        } else if (requestCode == REQUEST_CODE_TAKE_PICTURE) {

            // The camera's image is read from the result extras under a fixed key.
            val extras = data!!.extras
            val imageBitmap = extras!!.get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~\u007fry")) as Bitmap

            if (imageBitmap == null) {
                return
            }

            val realImage = imageBitmap
            val height = realImage.getHeight().toDouble()
            val width = realImage.getWidth().toDouble()
            // Scale to a width of 512 while keeping the aspect ratio
            val scale = 512.0 / width
            // The image is scaled to a width of 512 with the height in proportion: a 160 by 120
            // thumbnail gives scale 3.2 and a height of 384, so the result is 512 by 384.
            val scaleHeight = height * scale
            val finalImage = Bitmap.createScaledBitmap(realImage, 512, scaleHeight.toInt(), true)

            mFileTemp = File(getAlbumStorageDir(applicationContext,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r~~")).absolutePath+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rr")+TEMP_PHOTO_FILE_NAME)

            try {

                // Written as a JPEG at quality 100, and the stream is closed by use before the
                // crop step reads the file.
                FileOutputStream(mFileTemp!!).use { fos ->
                    finalImage.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                    fos.flush()
                }

                Uri.parse(mFileTemp!!.absolutePath)
                startCropImage()

            } catch (e: IOException) {
            }


        } else if (requestCode == REQUEST_CODE_CROP_IMAGE) {
            // A result without an IMAGE_PATH extra is ignored. Otherwise the bitmap is decoded
            // from mFileTemp, which is the path startCropImage sent to CropImage.
            val path = data!!.getStringExtra(CropImage.IMAGE_PATH)

            if (path == null) {
                return
            }

            // From here mUserBitmap is non-null unless decoding fails, which switches the expense
            // save to ImageUploadTask.
            mUserBitmap = BitmapFactory.decodeFile(mFileTemp!!.getPath())
            img_crop.setImageBitmap(mUserBitmap)

        }


        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Returns albumName under the app-specific external Pictures directory. mkdirs returns false
     * when the directory already exists as well as when creation fails; in the failure case the
     * second call is a retry.
     */
    fun getAlbumStorageDir(context:Context, albumName:String):File {

        // Get the directory for the app's private pictures directory.
        val file = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), albumName)
        if (!file.mkdirs()) {
            file.mkdirs()
        }
        return file
    }

    // Posts the fuel cost, mileage and odometer values and caches them once the server accepts them.
    inner class SAVETASKMILEAGE : AsyncTask<String, Void, Boolean>() {


        internal var response: String? = null

        override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(this@Activity_Fuel, resources.getString(R.string.str_Loading_dot), true, true)
            mProgressHUD!!.setCancelable(false)
        }

        /**
         * Posts price (params[0]), odometer (params[2]) and mileage (params[1]) under their keys
         * to the FIRSTTIME_CAR_SAVE endpoint.
         */
        override fun doInBackground(vararg params: String): Boolean? {
            val nullval = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            try {
                val keys = ArrayList<String>()
                val values = ArrayList<String?>()

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                values.add(AccessToken)

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
                values.add(VinNumber)

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                values.add(UserToken)

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{z~y"))
                values.add(params[0])


                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u}}"))
                values.add(params[2])

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q~}"))
                values.add(params[1])

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                values.add(nullval + settings!!.getString(mAmberUtils.LANGUAGE, nullval))

                val mCustomPostDataHelper = PostDataHelper(keys, values, applicationContext)

                var response = mCustomPostDataHelper.postData(mAmberUtils.FIRSTTIME_CAR_SAVE.trim { it <= ' ' })

                // A null response or any exception returns false, and onPostExecute then just
                // dismisses the dialog, leaving the screen open with the fields disabled.
                if (response == null)
                    return false

                val TaskMileage = JSONObject(response)

                // The three values are cached only when the status matches, ignoring case, and the
                // value object is present.
                if (mAmberUtils.hasStringForKey(TaskMileage, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase = true)) {

                    val mToken = mAmberUtils.hasJsonForKey(TaskMileage, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wt|"))

                    if (mToken != null) {

                        val editor = settings!!.edit()
                        editor.putString(mAmberUtils.SP_CAR_MILEAGE, params[1])
                        editor.putString(mAmberUtils.SP_CAR_FUELCOST, params[0])
                        editor.putString(mAmberUtils.SP_CAR_ODAMETER, params[2])
                        editor.commit()

                        return true
                    }

                }
            } catch (e: Exception) {
                return false
            }

            return false

        }

        /**
         * On success the fields are refilled from settings, with k12-style placeholders for values
         * equal to the default, just before finish. On false nothing is shown beyond the dialog
         * closing.
         */
        override fun onPostExecute(resp: Boolean?) {
            val nullval = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            try {

                if (mProgressHUD!!.isShowing) {
                    mProgressHUD!!.dismiss()
                }

                if (resp!!) {

                    val mBoolmileage = settings!!.getString(mAmberUtils.SP_CAR_MILEAGE, nullval) == nullval

                    if (!mBoolmileage) {
                        edt_mileage.setText(settings!!.getString(mAmberUtils.SP_CAR_MILEAGE, nullval))
                    } else {
                        edt_mileage.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"))
                    }


                    if (settings!!.getString(mAmberUtils.SP_CAR_FUELCOST, nullval) != nullval) {
                        edt_price.setText(settings!!.getString(mAmberUtils.SP_CAR_FUELCOST, nullval))
                    } else {
                        edt_price.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"))
                    }

                    if (settings!!.getString(mAmberUtils.SP_CAR_ODAMETER, nullval) != nullval) {
                        edt_odameter.setText(settings!!.getString(mAmberUtils.SP_CAR_ODAMETER, nullval))
                    } else {
                        edt_odameter.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"))
                    }

                    finish()

                }

            } catch (e: Exception) {
            }

        }
    }

    // Posts a fuel expense entry and stores its amount and date once the server accepts it.
    private inner class AddExpenseTask : AsyncTask<String, Void, Boolean>() {

        /**
         * These are instance fields, but each AsyncTask instance runs once, so every execute
         * starts with empty lists.
         */
        internal var keys = ArrayList<String>()
        internal var values = ArrayList<String?>()
        /**
         * amt keeps params[0] from the background thread so onPostExecute can store it as
         * SP_CAR_FUELLOGAMOUNT.
         */
        internal var amt: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        internal var milege: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

        override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(this@Activity_Fuel, resources.getString(R.string.str_Loading_dot), true, true)
            mProgressHUD!!.setCancelable(false)
        }

        override fun doInBackground(vararg params: String): Boolean? {
            val nullval = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

            try {


                amt = params[0]
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                values.add(UserToken)

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                values.add(AccessToken)

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
                values.add(VinNumber)

                // A default fuelDate means no date was picked, so the moment the screen opened
                // (datetimevalue) is sent; otherwise the picked date and time are sent joined by
                // one space.
                val boolDate = fuelDate == nullval
                if (boolDate) {
                    keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xz"))
                    values.add(datetimevalue)
                } else {
                    keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xz"))
                    values.add(fuelDate + " " + fuelTime)
                }

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{|\u007f"))
                values.add(params[0])

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{|~"))
                values.add(params[1])

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{|}"))
                values.add(params[2])
                milege = params[2]

                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                values.add(nullval + settings!!.getString(mAmberUtils.LANGUAGE, nullval))

                val mCustomPostDataHelper = PostDataHelper(keys, values, applicationContext)

                // Sent to CAR_ADDFUELEXPENSE. A null response returns false.
                val response = mCustomPostDataHelper.postData(mAmberUtils.CAR_ADDFUELEXPENSE.trim { it <= ' ' })

                if (response == null)
                    return false

                val TaskMileage = JSONObject(response)

                // Unlike the other tasks, this status check is case-sensitive, so only an exact
                // match counts as success.
                if (mAmberUtils.hasStringForKey(TaskMileage, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                    return true
                }
            } catch (e: Exception) {
                return false
            }

            return false
        }

        /**
         * Not wrapped in a try. result is non-null because doInBackground only returns true or
         * false. On success it stores the amount and the same date string that was sent, returns
         * RESULT_OK to the caller and finishes.
         */
        override fun onPostExecute(result: Boolean?) {

            if (mProgressHUD!!.isShowing) {
                mProgressHUD!!.dismiss()
            }

            if (result!!) {
                val editor = settings!!.edit()
                editor.putString(mAmberUtils.SP_CAR_FUELLOGAMOUNT, amt)
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{||") + fuelDate)
                if (fuelDate == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{|s") + datetimevalue)
                    editor.putString(mAmberUtils.SP_CAR_FUELLOGDATE, datetimevalue)
                } else {
                    editor.putString(mAmberUtils.SP_CAR_FUELLOGDATE, fuelDate + " " + fuelTime)
                }
                editor.commit()

                val i = Intent()
                setResult(Activity.RESULT_OK, i)
                finish()
            }
        }
    }

    /**
     * Fetches the car's details from MENU_CAR and copies them into settings, so the mileage, price
     * and odometer fields show the server's values rather than stale cached ones.
     */
    inner class HighlightsTask : AsyncTask<String, Void, Boolean>() {
        internal var response: String? = null

        override fun onPreExecute() {

            mProgressHUD = ProgressHUD.show(this@Activity_Fuel,
                resources.getString(R.string.str_Loading_dot), true, true)
            mProgressHUD!!.setCancelable(false)
        }

        override fun doInBackground(vararg params: String): Boolean? {

            val str_DATE_KEY = StringDecryptor.decrypt("}{z}\u007f")
            val str_EMPTY = StringDecryptor.decrypt("}z{")

            try {
                val keys = ArrayList<String>()
                val values = ArrayList<String?>()

                keys.add(StringDecryptor.decrypt("us{y"))
                values.add(AccessToken)

                keys.add(StringDecryptor.decrypt("urzu"))
                values.add(VinNumber)

                keys.add(StringDecryptor.decrypt("usz~"))
                values.add(UserToken)

                // Language is sent with k1-style prefixing, as in the other tasks, so a missing
                // language still yields a non-null value.
                keys.add(StringDecryptor.decrypt("urrx"))
                values.add(str_EMPTY + settings!!.getString(mAmberUtils.LANGUAGE, str_EMPTY))

                val jsonData = PostDataHelper(keys, values, applicationContext).postData(mAmberUtils.MENU_CAR.trim { it <= ' ' })

                if (jsonData != null) {
                    val json_RequestData = JSONObject(jsonData)

                    if(mAmberUtils.hasStringForKey(json_RequestData, StringDecryptor.decrypt("uszt")).equals(StringDecryptor.decrypt("u\u007fw{"), ignoreCase = true)) {

                        // Every field below is read from this one object. The two log dates are
                        // built by mAmberUtils.getDate from a top-level response field combined
                        // with the object's own date field.
                        val arr = mAmberUtils.hasJsonForKey(json_RequestData, StringDecryptor.decrypt("}{wt|"))

                        if (arr != null) {

                            val editor = settings!!.edit()
                            editor.putString(mAmberUtils.SP_CAR_NAME, mAmberUtils.hasStringForKey(arr, StringDecryptor.decrypt("us{x")))
                            editor.putString(mAmberUtils.SP_CAR_COLOR, mAmberUtils.hasStringForKey(arr, StringDecryptor.decrypt("uxp~")))
                            editor.putString(mAmberUtils.SP_CAR_IMAGE, mAmberUtils.hasStringForKey(arr, StringDecryptor.decrypt("urr\u007f")))
                            editor.putString(mAmberUtils.SP_CAR_BRAND, mAmberUtils.hasStringForKey(arr, StringDecryptor.decrypt("us{z")))
                            editor.putString(mAmberUtils.SP_CAR_MODEL, mAmberUtils.hasStringForKey(arr, StringDecryptor.decrypt("us{{")))
                            editor.putString(mAmberUtils.SP_CAR_FUELTYPE, mAmberUtils.hasStringForKey(arr, StringDecryptor.decrypt("us{u")))
                            editor.putString(mAmberUtils.SP_CAR_YEAR, mAmberUtils.hasStringForKey(arr, StringDecryptor.decrypt("urr~")))
                            editor.putString(mAmberUtils.SP_CAR_VINNO, mAmberUtils.hasStringForKey(arr, StringDecryptor.decrypt("}{z}}")))
                            editor.putString(mAmberUtils.SP_CAR_PLATENO, mAmberUtils.hasStringForKey(arr, StringDecryptor.decrypt("us{t")))
                            editor.putString(mAmberUtils.SP_CAR_TRIM, mAmberUtils.hasStringForKey(arr, StringDecryptor.decrypt("urzy")))
                            editor.putString(mAmberUtils.SP_CAR_BRANDIMAGE, mAmberUtils.hasStringForKey(arr, StringDecryptor.decrypt("}{p\u007fz")))
                            editor.putString(mAmberUtils.SP_CAR_FUELLOGAMOUNT, mAmberUtils.hasStringForKey(arr, StringDecryptor.decrypt("}{z}|")))
                            editor.putString(mAmberUtils.SP_CAR_FUELLOGDATE, mAmberUtils.getDate(mAmberUtils.hasStringForKey(json_RequestData, str_DATE_KEY), mAmberUtils.hasStringForKey(arr, StringDecryptor.decrypt("}{z}s"))))
                            editor.putString(mAmberUtils.SP_CAR_REPAIRLOGAMOUNT, mAmberUtils.hasStringForKey(arr, StringDecryptor.decrypt("}{z}r")))
                            editor.putString(mAmberUtils.SP_CAR_REPAIRLOGDATE, mAmberUtils.getDate(mAmberUtils.hasStringForKey(json_RequestData, str_DATE_KEY), mAmberUtils.hasStringForKey(arr, StringDecryptor.decrypt("}{z~{"))))
                            editor.putString(mAmberUtils.SP_CAR_MAKEID, mAmberUtils.hasStringForKey(arr, StringDecryptor.decrypt("urv\u007f")))
                            editor.putString(mAmberUtils.SP_CAR_MODELID, mAmberUtils.hasStringForKey(arr, StringDecryptor.decrypt("urv}")))
                            editor.putString(mAmberUtils.SP_CAR_MILEAGE, mAmberUtils.hasStringForKey(arr, StringDecryptor.decrypt("}{q~}")))
                            editor.putString(mAmberUtils.SP_CAR_ODAMETER, mAmberUtils.hasStringForKey(arr, StringDecryptor.decrypt("}{u}}")))
                            editor.putString(mAmberUtils.SP_CAR_SEATINGCAPACITY, mAmberUtils.hasStringForKey(arr, StringDecryptor.decrypt("urr|")))
                            editor.putString(mAmberUtils.SP_CAR_VEHICLETYPE, mAmberUtils.hasStringForKey(arr, StringDecryptor.decrypt("urr}")))

                            // The reminder array is stored as its JSON text through toString, so
                            // readers of SP_CAR_REMINDER must parse it again.
                            val reminderList = mAmberUtils.hasArrayForKey(arr, StringDecryptor.decrypt("}{z~z"))
                            editor.putString(mAmberUtils.SP_CAR_REMINDER, reminderList.toString())

                            editor.putString(mAmberUtils.SP_CAR_FUELCOST, mAmberUtils.hasStringForKey(arr, StringDecryptor.decrypt("}{z~y")))

                            editor.putString(mAmberUtils.FLEETTYPE, mAmberUtils.hasStringForKey(arr, StringDecryptor.decrypt("uxru")))
                            editor.putString(mAmberUtils.FLEETMSG, mAmberUtils.hasStringForKey(arr, StringDecryptor.decrypt("uxs|")))


                            // All values are committed in one synchronous write, so onPostExecute
                            // sees the whole refreshed set.
                            editor.commit()
                            return true
                        }

                    }

                    // A status mismatch or a missing object returns false, and onPostExecute then
                    // returns without changing any field.
                    return false

                } else {
                    return false
                }
            } catch (ignored: Exception) {
                return false
            }

        }


        /**
         * On success it refills the price panel's three fields and the expense panel's odometer
         * field with its unit label. A value equal to the default is shown as the k12-style
         * placeholder.
         */
        override fun onPostExecute(resp: Boolean?) {
            try {
                if (mProgressHUD!!.isShowing) {
                    mProgressHUD!!.dismiss()
                }

                if(!resp!!) return

                val str_EMPTY = StringDecryptor.decrypt("}z{")

                if (settings!!.getString(mAmberUtils.SP_CAR_MILEAGE, str_EMPTY) != str_EMPTY) edt_mileage.setText(settings!!.getString(mAmberUtils.SP_CAR_MILEAGE, str_EMPTY)) else edt_mileage.setText(StringDecryptor.decrypt("}~u"))


                if (settings!!.getString(mAmberUtils.SP_CAR_FUELCOST, str_EMPTY) != str_EMPTY) edt_price.setText(settings!!.getString(mAmberUtils.SP_CAR_FUELCOST, str_EMPTY)) else edt_price.setText(StringDecryptor.decrypt("}~u"))


                if (settings!!.getString(mAmberUtils.SP_CAR_ODAMETER, str_EMPTY) != str_EMPTY) {
                    edt_odameter.setText(settings!!.getString(mAmberUtils.SP_CAR_ODAMETER, str_EMPTY))
                    edt_mileage_cost!!.setText(settings!!.getString(mAmberUtils.SP_CAR_ODAMETER, str_EMPTY))
                    edt_mileage_cost_volume!!.setText(StringDecryptor.decrypt("y{w") + mAmberUtils.getCarUnit(settings!!))
                } else {
                    edt_odameter.setText(StringDecryptor.decrypt("}~u"))
                    edt_mileage_cost!!.setText(StringDecryptor.decrypt("}~u"))
                    edt_mileage_cost_volume!!.setText(StringDecryptor.decrypt("y{w") + mAmberUtils.getCarUnit(settings!!))
                }

            } catch (ignored: Exception) {

            }
        }
    }

    /**
     * Sends the expense as a multipart POST: the photo at mFileTemp's path as a file part and
     * every other entry as text. The server's reply is kept as a string and its status is checked
     * in onPostExecute.
     */
    internal inner class ImageUploadTask : AsyncTask<String, Void, Boolean>() {

        /**
         * A HashMap, so the order of the parts is not fixed. Assigning an existing key replaces
         * the earlier value, leaving one part per key.
         */
        private val map = HashMap<String, String>()
        internal var image: Bitmap? = null
        internal var responseValue: String? = null
        internal lateinit var amt: String
        internal lateinit var fuel: String
        internal lateinit var milege: String

        override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(this@Activity_Fuel, resources.getString(R.string.str_Loading_dot), true, true)
            mProgressHUD!!.setCancelable(false)
            // saveStatus stays true only while the upload is in flight or after success; every
            // failure path clears it.
            saveStatus = true

        }

        override fun doInBackground(vararg params: String): Boolean? {
            var client: DefaultHttpClient = DefaultHttpClient()
            try {
                val upload = HttpPost(mAmberUtils.getCAR_ADDFUELEXPENSE())
                client = DefaultHttpClient()
                val httpParameters = client.getParams()
                // Connection timeout of 600000 ms, which is ten minutes. Only the connection phase
                // is limited; no socket read timeout is set.
                HttpConnectionParams.setConnectionTimeout(httpParameters, 600000)
                // The header value is a fixed prefix followed by the preference stored under
                // getAMB_KENOFEND(), read with a default when missing.
                upload.setHeader(StringDecryptor.decrypt("\u007F}v"), StringDecryptor.decrypt("urz{") + settings?.getString(mAmberUtils.getAMB_KENOFEND(), StringDecryptor.decrypt("}z{")))
                val bitapJpgeArray: ByteArrayBody
                val builder = MultipartEntityBuilder.create()
                image = mUserBitmap
                val stream = ByteArrayOutputStream()
                image!!.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                val byte_arr = stream.toByteArray()
                bitapJpgeArray = ByteArrayBody(byte_arr, StringDecryptor.decrypt("}{{\u007F|"))
                amt = params[0]
                fuel = params[1]
                milege = params[2]
                map[StringDecryptor.decrypt("}{v\u007Fx")] = StringDecryptor.decrypt("}z{") + mAmberUtils.getDeviceOffset(this@Activity_Fuel) / 1000
                map[StringDecryptor.decrypt("}{v\u007Fs")] = StringDecryptor.decrypt("~\u007Frx")
                map[StringDecryptor.decrypt("usz~")] = UserToken!!
                map[StringDecryptor.decrypt("us{y")] = AccessToken!!
                map[StringDecryptor.decrypt("urzu")] = VinNumber!!
                // Same date rule as AddExpenseTask: datetimevalue when no date was picked,
                // otherwise the picked date and time joined by a space.
                if (fuelDate == StringDecryptor.decrypt("}z{")) {
                    map[StringDecryptor.decrypt("}xz")] = datetimevalue!!
                } else {
                    map[StringDecryptor.decrypt("}xz")] = "$fuelDate $fuelTime"
                }
                map[StringDecryptor.decrypt("}{{|\u007F")] = params[0]
                map[StringDecryptor.decrypt("}{{|~")] = params[1]
                map[StringDecryptor.decrypt("}{{|}")] = params[2]
                map[StringDecryptor.decrypt("}{v\u007F\u007F")] = mAmberUtils.getAndroidID(applicationContext)
                map[StringDecryptor.decrypt("}{v\u007Fx")] = StringDecryptor.decrypt("}z{") + mAmberUtils.getDeviceOffset(applicationContext) / 1000
                map[StringDecryptor.decrypt("}{v\u007F~")] = mAmberUtils.gettimezone(applicationContext)
                map[StringDecryptor.decrypt("}{w")] = StringDecryptor.decrypt("}{t~|")
                map[StringDecryptor.decrypt("}{t~s")] = StringDecryptor.decrypt("}{v\u007F|")
                map[StringDecryptor.decrypt("}{t~r")] = mAmberUtils.getDeviceTimeStamp()
                // The file part is added only when mFileTemp is set, and the bytes sent are those
                // on disk at that path after cropping.
                if (mFileTemp != null) {
                    map[StringDecryptor.decrypt("~~ry")] = mFileTemp!!.absolutePath
                }
                // The photo path entry is sent as a file part, every other entry as text
                for (key in map.keys) {
                    if (key.equals(StringDecryptor.decrypt("~~ry"), ignoreCase = true)) {
                        val f = File(map[key])
                        builder.addBinaryBody(key, f, ContentType.MULTIPART_FORM_DATA, f.name)
                    } else
                        builder.addTextBody(key, map[key], ContentType.create(StringDecryptor.decrypt("~~t"), MIME.DEFAULT_CHARSET))
                    LogStub.log(StringDecryptor.decrypt("uspu"), key + StringDecryptor.decrypt("}{{\u007Fs") + map[key])
                }
                upload.setEntity(builder.build())
                // getMemoryClass reports the per-app heap limit in megabytes. Below 25 MB a
                // garbage collection is requested before the request body is streamed.
                val activityManager = getSystemService(
                        StringDecryptor.decrypt("~~q~")) as ActivityManager
                val memoryClass = activityManager.getMemoryClass()
                if (memoryClass < 25) {
                    System.gc()
                }
                // Any HTTP response, whatever its status code, counts as true here. Whether the
                // save succeeded is decided by parsing responseValue in onPostExecute.
                val response = client.execute(upload)
                responseValue = EntityUtils.toString(response.getEntity(), StringDecryptor.decrypt("}ys"))
                return true
            } catch (e: Exception) {
                return false
            } catch (e: OutOfMemoryError) {
                System.gc()
                runOnUiThread {
                    Toast.makeText(applicationContext, StringDecryptor.decrypt("}{{x{"),
                            Toast.LENGTH_LONG).show()
                }
            } finally {
                // Runs on every exit path, so the connection manager is shut down whether the call
                // succeeded, threw or ran out of memory.
                client.getConnectionManager().shutdown()
            }
            return false
        }

        /**
         * On a matching status it stores the amount and date, sets RESULT_OK and finishes. On any
         * other status it toasts the reason field, whose key is read from the R.string.tst_Reason
         * resource. Unparseable JSON or a failed request only closes the dialog.
         */
        override fun onPostExecute(response: Boolean) {
            if (response) {
                try {
                    val json = JSONObject(responseValue)
                    val status = mAmberUtils.hasStringForKey(json, StringDecryptor.decrypt("uszt")).equals(StringDecryptor.decrypt("u\u007Fw{"), ignoreCase = true)
                    if (status) {
                        val edit = settings!!.edit()
                        edit.putString(mAmberUtils.getSP_CAR_FUELLOGAMOUNT(), amt)
                        if (fuelDate == StringDecryptor.decrypt("}z{")) {
                            edit.putString(mAmberUtils.getSP_CAR_FUELLOGDATE(), datetimevalue)
                        } else {
                            edit.putString(mAmberUtils.getSP_CAR_FUELLOGDATE(), "$fuelDate $fuelTime")
                        }
                        edit.commit()
                        val intent = Intent()
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    } else {
                        saveStatus = false
                        if (mProgressHUD != null) {
                            mProgressHUD!!.dismiss()
                        }
                        Toast.makeText(applicationContext,
                                mAmberUtils.hasStringForKey(json, resources.getString(R.string.tst_Reason)) + StringDecryptor.decrypt("}z{"),
                                Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    saveStatus = false
                    if (mProgressHUD != null) {
                        mProgressHUD!!.dismiss()
                    }
                }
            } else {
                saveStatus = false
                if (mProgressHUD != null) {
                    mProgressHUD!!.dismiss()
                }
            }

        }
    }

    companion object {
        private val mContext: Context? = null

        /**
         * Gallery, camera and crop request codes are 1, 2 and 3, so each activity result can be
         * matched to one request.
         *
         * These codes tell the three activity results apart in onActivityResult.
         */
        private var REQUEST_CODE_GALLERY = 0x1

        /**
         * Passed to startActivityForResult in takePicture; onActivityResult scales the returned
         * image and writes it to mFileTemp.
         */
        private var REQUEST_CODE_TAKE_PICTURE = 0x2

        private var REQUEST_CODE_CROP_IMAGE = 0x3

        private val CAMERA_CAPTURE = 1
        private val CROP_PIC = 2
        /**
         * One file name, shared by the onCreate location and both album-directory paths in
         * onActivityResult.
         */
        private var TEMP_PHOTO_FILE_NAME = StringDecryptor.decrypt("}{z~r")

        /**
         * Copies until read returns -1, writing only the bytes read on each pass: 2500 bytes are
         * written as 1024, 1024 and 452. Neither stream is closed here; the caller's use blocks
         * close them.
         */
        fun copyStream(input: InputStream, output: OutputStream) {
            val buffer = ByteArray(1024)
            var bytesRead:Int
            while (true) {
                val read = input.read(buffer)
                bytesRead = read
                if (read == -1) {
                    break
                }
                output.write(buffer, 0, bytesRead)
            }
        }
    }
}
