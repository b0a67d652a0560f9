package com.torvenex.dashboard

import android.app.AlertDialog
import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.InputType
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.renrafen.utils.CustomTextWatcher
import com.renrafen.utils.GoogleAnalyticsApplication
import com.renrafen.utils.MyTextView
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import java.io.File
import java.io.IOException
import java.io.StringReader
import java.util.Properties

/**
 * Fuel screen with three panels: fuel level (current and total, a seek bar and the gauge images),
 * mileage, price and odometer, and expense entry with an optional photo. Every value shown on
 * opening is read from the shared preferences opened at the start of onCreate.
 */
class Activity_Fuel : AppCompatActivity() {
    private var Image_upload: AsyncTask<String, Void, Boolean>? = null
    private var async_expense: AsyncTask<String, Void, Boolean>? = null
    private var async_highlights: AsyncTask<String, Void, Boolean>? = null
    private var dialog: AlertDialog? = null
    private var edtExpenseCost: EditText? = null
    internal lateinit var edt_current: EditText
    internal lateinit var edt_mileage: EditText
    private var edt_mileage_cost: EditText? = null
    private var edt_mileage_cost1: EditText? = null
    private var edt_mileage_cost1_volume: EditText? = null
    private var edt_mileage_cost_volume: EditText? = null
    internal lateinit var edt_mileage_volume: EditText
    internal lateinit var edt_odameter: EditText
    internal lateinit var edt_odameter_volume: EditText
    internal lateinit var edt_price: EditText
    internal lateinit var edt_price_volume: EditText
    internal lateinit var edt_total: EditText
    /**
     * Edit mode for the panel that is showing. top_fuel_meter1 switches it on, and a second press
     * saves. Picking a tab resets it to false, so the next press always starts editing.
     */
    internal var flag: Boolean = false
    internal lateinit var img_crop: ImageView
    internal lateinit var img_fuel1: ImageView
    internal lateinit var img_fuel10: ImageView
    internal lateinit var img_fuel2: ImageView
    internal lateinit var img_fuel3: ImageView
    internal lateinit var img_fuel4: ImageView
    internal lateinit var img_fuel5: ImageView
    internal lateinit var img_fuel6: ImageView
    internal lateinit var img_fuel7: ImageView
    internal lateinit var img_fuel8: ImageView
    internal lateinit var img_fuel9: ImageView
    internal lateinit var llt_fuel_expense: LinearLayout
    internal lateinit var llt_fuel_meter: LinearLayout
    internal lateinit var llt_fuel_price: LinearLayout
    internal lateinit var llt_whole: LinearLayout
    private lateinit var mFileTemp: File
    /**
     * True only while the fuel level is being edited. The seek bar touch listener and
     * onProgressChanged both check it, and isClickable plays no part there.
     */
    private var scroll_flag: Boolean = false
    internal lateinit var seek1: SeekBar
    private var settings: SharedPreferences? = null
    internal lateinit var top_fuel_expense: TextView
    internal lateinit var top_fuel_expense_view: View
    internal lateinit var top_fuel_meter1: TextView
    internal lateinit var top_fuel_price: TextView
    internal lateinit var top_fuel_price_view: View
    internal lateinit var tv_head_fuel_meter: TextView
    internal lateinit var tv_head_fuel_meter_view: View
    private var txtExpenseDate: LinearLayout? = null
    internal lateinit var txt_average_labe: TextView
    internal lateinit var txt_fuel_label: TextView
    internal lateinit var txt_ltr: TextView
    internal lateinit var txt_ltr1: TextView
    private var txt_mileage1: MyTextView? = null
    internal lateinit var txt_odameter_label: TextView
    internal lateinit var txt_percentage: TextView
    private lateinit var AccessToken: String
    private lateinit var UserToken: String
    private lateinit var VinNumber: String
    private var spa: String? = null
    val mAmberUtils = AmberUtils()
    /**
     * True on API level 18 and below. It is fixed when the activity is built and picks which fuel
     * layout is inflated.
     */
    private val isKitKat = Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2

    override fun onCreate(savedInstanceState: Bundle?) {
        settings = getSharedPreferences(mAmberUtils.preferenceName, 0)

        val k1 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        val k5 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")
        val k7 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u")
        val k4 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")
        val k6 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")
        val k2 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")
        // The theme has to be set before super.onCreate and setContentView, or the inflated views
        // keep the default theme. A missing preference reads as k1 and matches no branch, so it
        // falls through to Default_Theme.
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

        // Keep this call after the setTheme chain above.
        super.onCreate(savedInstanceState)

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

        // The background choice follows the same order as the theme chain. k7 and the fallback
        // share bg_newdashboard1.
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
        // Adding to k1 turns the nullable preference value into a non-null String, which these
        // lateinit fields need.
        AccessToken = k1 + settings!!.getString(mAmberUtils.AMBERAUTHTOKEN, k1)
        UserToken = k1 + settings!!.getString(mAmberUtils.USERTOKEN, k1)
        VinNumber = k1 + settings!!.getString(mAmberUtils.VINNUMBER, k1)
        // onCreate never assigns edt_mileage_cost, edtExpenseCost, txt_mileage1, img_crop or
        // txtExpenseDate, yet reads them below with !! or as lateinit. They must already hold
        // views by then.
        findViews()
        captureImageInitialization()
        spa = settings!!.getString(mAmberUtils.LANGUAGE, k1)

        val state = Environment.getExternalStorageState()
        val k19 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~\u007fr|")
        // When the storage state equals k19, the temporary photo goes in the external storage
        // root. Any other state uses the app's private files directory, so mFileTemp is always
        // assigned.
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
        // k1 is both the read default and the "nothing stored" marker, so a missing key and a
        // stored k1 both show k12.
        if (settings!!.getString(
                mAmberUtils.SP_CAR_ODAMETER,
                k1
            ) != k1
        ) edt_mileage_cost!!.setText(settings!!.getString(mAmberUtils.SP_CAR_ODAMETER, k1)) else
            edt_mileage_cost!!.setText(
                k12
            )

        // The prefix plus the stored currency code is parsed as properties text to look up the
        // hint. An IOException leaves the hint unchanged, and onCreate carries on.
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

        if (settings!!.getString(
                mAmberUtils.SP_CAR_ODAMETER,
                k1
            ) != k1
        ) edt_mileage_cost!!.setText(settings!!.getString(mAmberUtils.SP_CAR_ODAMETER, k1)) else
            edt_mileage_cost!!.setText(
                k12
            )

        edt_mileage_cost1!!.hint = k12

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
        // dialog is not assigned in onCreate and must be non-null before the image is tapped, or
        // the !! throws.
        img_crop.setOnClickListener { v -> dialog!!.show() }

        txt_ltr.text = mAmberUtils.getLitreUnit(settings!!)
        txt_ltr1.text = mAmberUtils.getLitreUnit(settings!!)

        // flag is still false here, so these fields always start read-only and the seek bar starts
        // locked.
        if (!flag) {
            edt_total.isEnabled = false
            edt_current.isEnabled = false
            seek1.isClickable = false
            scroll_flag = false
            edt_mileage.isEnabled = false
            edt_price.isEnabled = false
            edt_odameter.isEnabled = false
        }

        // A stored total is shown rounded to one decimal. parseDouble throws NumberFormatException
        // if the stored text is not numeric.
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
        edt_current.setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        edt_current.addTextChangedListener(CustomTextWatcher(edt_current))
        edt_total.setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        edt_total.addTextChangedListener(CustomTextWatcher(edt_total))

        // The gauge images are drawn only when both fields differ from k1. Otherwise it shows
        // level 0.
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

        // max is set before progress because SeekBar clamps progress to the current max. Example:
        // current 120.0 and total 150.0 give max 150 and then progress 120. With the default max
        // of 100 set first, progress would stop at 100.
        seek1.max = Math.round(java.lang.Double.parseDouble(edt_total.text.toString())).toInt()
        // Math.round goes half up to a Long before toInt. 30.5 becomes 31.
        seek1.progress =
            Math.round(java.lang.Double.parseDouble(edt_current.text.toString())).toInt()

        // event is read only when actionId is IME_NULL, because && short-circuits. For
        // IME_ACTION_DONE the event can be null.
        val done_total = TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_NULL && event.action == KeyEvent.ACTION_DOWN || actionId == EditorInfo.IME_ACTION_DONE) {

                // Recalculation is skipped while the total field is empty.
                if (edt_total.length() > 0) {
                    mAmberUtils.Logcats(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q"),
                        edt_current.text.toString()
                    )
                    val percentage = mAmberUtils.PercentageCalculation(edt_current.text.toString().toDouble(), v.text.toString().toDouble())!!
                    txt_percentage.setText(percentage.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wyx"))
                    seek1.progress = Math.round(java.lang.Double.parseDouble(edt_current.text.toString())).toInt()
                    seek1.max = Math.round(java.lang.Double.parseDouble(v.text.toString())).toInt()
                }

            }
            // Returns true for every action, so the editor treats all of them as handled.
            true
        }

        val done_current = TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_NULL && event.action == KeyEvent.ACTION_DOWN || actionId == EditorInfo.IME_ACTION_DONE) {
                if (edt_current.length() > 0) {
                    val percentage = mAmberUtils.PercentageCalculation(v.text
                        .toString()
                        .toDouble(), edt_total.text
                        .toString()
                        .toDouble())!!
                    txt_percentage.setText(percentage.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wyx"))
                    // This truncates where the total uses Math.round. 7.8 gives progress 7.
                    seek1.progress = java.lang.Double.parseDouble(v.text.toString())
                        .toInt()
                    seek1.max = Math.round(java.lang.Double.parseDouble(edt_total.text.toString())).toInt()
                }
            }
            true
        }
        edt_current.setOnEditorActionListener(done_current)
        edt_total.setOnEditorActionListener(done_total)

        // Tapping the background closes the screen.
        llt_whole.setOnClickListener { v -> finish() }
        // click_tag decides what top_fuel_meter1 does. 1 saves mileage, price and odometer, 2
        // saves an expense, and any other value handles the fuel level.
        tv_head_fuel_meter.setOnClickListener {
            // When the flag preference equals the compared value, TraceCommandAlert is shown and
            // the tab does not change.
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

        top_fuel_price.setOnClickListener {
            if (settings!!.getString(
                    mAmberUtils.VEHICLEMILAGEFLAG,
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")
                ) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")
            ) {
                click_tag = 1
                flag = false
                // HighlightsTask starts on the price and expense tabs, never on the fuel-meter
                // tab.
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
                // k8 and k9 are built from the same arguments as k23 and k11 in the
                // top_fuel_meter1 listener, so every save-label chain picks the same text for a
                // given spa. The first branch uses a hard-coded Russian literal, and the last uses
                // the save_fuel resource.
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
                return@setOnTouchListener false
            } else {
                return@setOnTouchListener true
            }
        }

        seek1.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {


                // onProgressChanged also fires for progress set from code, and only when the value
                // changes. Outside edit mode nothing happens. In edit mode, the Done handlers' own
                // progress writes come back here and replace edt_current with the whole-number
                // progress. Typing 7.8 and pressing Done leaves "7" plus k2.
                if (scroll_flag) {

                    val k7 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u")
                    if (edt_current.text.toString().length == 0) edt_current.setText(k7)
                    if (edt_total.text.toString().length == 0) edt_total.setText(k7)
                    val percentage = mAmberUtils.PercentageCalculation(progress.toDouble(), edt_total.text.toString().toDouble())!!
                    val k2 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                    edt_current.setText(progress.toString() + k2)
                    txt_percentage.setText(percentage.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wyx"))
                    // This truncates the total. 49.9 gives max 49, where Math.round elsewhere
                    // gives 50.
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

        // One button both toggles edit mode and saves. Its label swaps between the edit and save
        // text to show which press comes next.
        top_fuel_meter1.setOnClickListener {
            val k13 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wt}")
            val k11 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fqy")
            val k23 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fry")
            if (click_tag == 1) {
                if (flag) {
                    GoogleAnalyticsApplication.instance?.trackEvent(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wt|"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wts"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wts")
                    )

                    // Arguments go in the order price, mileage, odometer. The trim predicate drops
                    // every character up to and including a space at both ends.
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
                // An expense needs a non-empty cost. With no photo (mUserBitmap null) it goes
                // through AddExpenseTask with trimmed values. Otherwise ImageUploadTask gets the
                // values as typed.
                if (edtExpenseCost!!.text.length > 0) {
                    mAmberUtils.Logcats(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wtr") + mUserBitmap
                    )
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

                        Image_upload = ImageUploadTask().execute(
                            edtExpenseCost!!.text.toString(),
                            edt_mileage_cost!!.text.toString(),
                            edt_mileage_cost1!!.text.toString()
                        )
                    }
                } else {
                    // Nothing is sent, and edit state and the label stay as they are.
                    Toast.makeText(
                        applicationContext,
                        resources.getString(R.string.tst_Please_add_your_expense),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                // Empty fields become k7 before saving. When the total was empty, no comparison is
                // made.
                if (flag) {
                    val k7 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u")
                    if (edt_current.text.toString().length == 0) edt_current.setText(k7)
                    if (edt_total.text.toString().length == 0) {
                        edt_total.setText(k7)
                    } else if (java.lang.Float.parseFloat(
                            edt_total.text.toString()
                        ) < java.lang.Float.parseFloat(edt_current.text.toString())
                    )
                        // Current is capped at the total. Total 40 with current 55 saves current
                        // as "40".
                        edt_current.setText(edt_total.text.toString())

                    // The values are sent trimmed, in the order total, current. The controls lock
                    // again right after, without waiting for the task.
                    SAVETASK().execute(edt_total.text.toString().trim { it <= ' ' }, edt_current.text.toString().trim { it <= ' ' })
                    top_fuel_meter1.text = applicationContext.getString(R.string.str_edittt)
                    flag = false
                    // The seek bar touch listener checks this flag. Because that listener returns
                    // true, onTouchEvent never runs, whatever isClickable says.
                    scroll_flag = false
                    edt_total.isEnabled = false
                    edt_current.isEnabled = false
                    seek1.isClickable = false
                } else {
                    // Enters fuel-level edit mode. Setting scroll_flag here lets the seek bar take
                    // touches and lets its progress rewrite edt_current.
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

        // txtExpenseDate must already hold a view here. The listener gets this activity as its
        // context.
        txtExpenseDate!!.setOnClickListener(OnCreateClickListener(this@Activity_Fuel))
    }

}
