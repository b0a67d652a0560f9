/*
 * Drives the car information tab: it gates the screen on a stored feature flag, binds the views,
 * then on every resume posts stored tokens to a car endpoint in HighlightsTask, saves the returned
 * car fields into SharedPreferences and, depending on a subscription flag, either renders them
 * through setCarInfo or shows a subscription banner. Clicks go through onClick, where most targets
 * check a per-feature flag string and sometimes a fleet type before opening an editor or list
 * activity, and otherwise fall back to a utility alert or dialog. SharedPreferences is the state
 * shared by the network task, the renderer and the child screens, while the fuelcode and
 * servicecode markers carry a pending refresh from a click to the next onResume. The installation
 * certificate target runs a second task, ViewPdfTask, that fetches a record and forwards its
 * fields as Intent extras. onCreateView must have assigned settings and the view fields before any
 * other callback touches them.
 */
package com.torvenex.menu

import android.app.AlertDialog
import android.content.SharedPreferences
import android.graphics.PorterDuff
import android.os.AsyncTask
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.renrafen.utils.CircularImageView
import com.renrafen.utils.MyTextView
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.squareup.picasso.Picasso
import java.text.SimpleDateFormat
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import com.renrafen.utils.GoogleAnalyticsApplication
import com.torvenex.MainActivity
import com.torvenex.settings.ReminderList
import com.telnenor.security.StringDecryptor
import android.view.ViewGroup.LayoutParams
import android.widget.FrameLayout
import com.torvenex.carinfo.Activity_AddExpense
import com.torvenex.carinfo.Activity_AddMileage
import com.torvenex.carinfo.Activity_AddRepair
import com.torvenex.carinfo.Activity_CarEdit
import com.torvenex.carinfo.Activity_Driver_Details
import com.torvenex.carinfo.Activity_FuelList
import com.torvenex.carinfo.Activity_Incident_List
import com.torvenex.carinfo.Activity_Insurance_Details
import com.torvenex.carinfo.Activity_Mechanics
import com.torvenex.carinfo.Activity_RepairList
import com.torvenex.carinfo.Activity_VehicleCertificate
import com.torvenex.carinfo.Activity_VehicleReg
import com.torvenex.settings.AddReminderActivity
import android.graphics.Color
import com.torvenex.LogStub
import java.io.IOException
import java.io.StringReader
import java.text.ParseException
import java.util.Date
import java.util.Properties
import org.json.JSONArray
import org.json.JSONException
import android.content.DialogInterface
import java.util.ArrayList
import android.net.Uri
import com.renrafen.utils.PostDataHelper
import org.json.JSONObject

/**
 * One instance is the click listener for every view wired in findViews, and onClick tells the
 * sources apart by comparing references against the bound fields. Network work runs in the two
 * inner AsyncTask classes, which read and write this fragment's fields directly, so their lifetime
 * is tied to this instance.
 */
class Fragment_Cars : Fragment(), View.OnClickListener {
    /**
     * Obtained once when the fragment is constructed and reused for the header image, the brand
     * logo and the profile image. Each load fills its target ImageView asynchronously, so the
     * image can appear after the surrounding text has been set.
     */
    val picasso = Picasso.get()

    /*Header*/private var imgCarHeader: ImageView? = null
    private var imgCarLogo: ImageView? = null
    private var txtCarName: MyTextView? = null
    private var txtCarDriver: MyTextView? = null
    private var txt_car_vehicle_reg: MyTextView? = null
    private var txt_car_vehicle_fitness: MyTextView? = null
    private var txt_installation_cert: MyTextView? = null
    private var txt_incident_report: MyTextView? = null
    private var txtCarValue: MyTextView? = null
    private var txtCarMech: MyTextView? = null
    private var txtCarInsureance: MyTextView? = null
    private var txtCarRoadside: MyTextView? = null
    internal var flag: Boolean = false

    /*Fuel*/
    private var txtFuelBelow: MyTextView? = null
    private var btnFuelExpense: MyTextView? = null
    private var tv_fuel_ex: MyTextView? = null
    private var txt_expenseamt_car: MyTextView? = null
    private var txt_expensedate_car: MyTextView? = null
    private var txt_expview_car: MyTextView? = null
    private var imgFuelLogo: ImageView? = null
    private var btnFuelHeader: Button? = null
    private var rlyt_expenselog_car: RelativeLayout? = null

    /*Service*/
    private var txtRepairBelow: MyTextView? = null
    private var btnRepairExpense: MyTextView? = null
    private var tv_ser_exp: MyTextView? = null
    private var txt_repairamt_car: MyTextView? = null
    private var txt_repairdate_car: MyTextView? = null
    private var txt_repview_car: MyTextView? = null
    private var imgRepairLogo: ImageView? = null
    private var btnRepairHeader: Button? = null
    private var rlyt_repairlog_car: RelativeLayout? = null


    private var btnedit: MyTextView? = null
    private var txt_settings: MyTextView? = null
    private var DeviceType: String? = null

    /**
     * Marker for a pending fuel refresh. onClick sets it to 401 just before opening the
     * add-expense screen, and onResume, on seeing 401, resets it to 301 and redraws the fuel date
     * from the preferences. Any value other than 401 means nothing is pending.
     */
    internal var fuelcode = 301
    /**
     * Marker for a pending service refresh, working like fuelcode: onClick sets 402 before opening
     * the add-repair screen, and onResume consumes it by resetting it to 302 and redrawing the
     * repair date.
     */
    internal var servicecode=302
    internal var remainCode=28
    private var viewHeader: View? = null
    /*mil*/
    private var txt_milview_car: MyTextView? = null
    private var btn_mil_expense: MyTextView? = null
    private var tv_mil_fuel: MyTextView? = null
    /**
     * lateinit rather than nullable, so reading it before findViews has run throws
     * UninitializedPropertyAccessException instead of a null pointer error; the same holds for
     * txt_mildate_car below.
     */
    internal lateinit var txt_milamt_car: MyTextView
    internal lateinit var txt_mildate_car: MyTextView
    private var rlyt_millog_car: RelativeLayout? = null
    // Must be assigned before any view can be clicked. Most branches dereference it with !! and
    // would throw while it is still null.
	//	SharedPreferences
    private var settings: SharedPreferences? = null


    /**
     * Rebuilt by setCarInfo from the stored brand and year, then copied straight into txtCarValue;
     * the field only carries the value between those two steps.
     */
    private var carValue: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    /**
     * AccessToken, UserToken and VinNumber start from a fixed default and are reassigned in
     * onCreateView from the preferences. Both network tasks send them, so if the device gate in
     * onCreateView returns early they are sent with their initial values.
     */
    private var AccessToken: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var UserToken: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var VinNumber: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var alertDialog: AlertDialog? = null


    /*reminder*/
    private var tv_ser_rem: MyTextView? = null
    private lateinit var txt_reminderamt_car: MyTextView
    private lateinit var txt_reminderdate_car: MyTextView
    private var txt_reminderview_car: MyTextView? = null
    private var btn_reminder_expense: MyTextView? = null
    private var rlyt_reminder: RelativeLayout? = null

    /*mprogress*/
    private var mProgressHUD: ProgressHUD? = null
	//	AsyncTasks Variable
    private var async_highlights: AsyncTask<String, Void, Boolean>? = null
    /**
     * Parses the date strings stored in the preferences for the fuel, repair and reminder entries.
     * Within this class it is used only by setCarInfo and onResume, both of which run on the main
     * thread, so this single SimpleDateFormat is not shared across threads here.
     */
    internal var format = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u|r}"))

    /**
     * Container of the subscription banner. HighlightsTask.onPostExecute shows or hides it
     * depending on the subscription flag, and the cancel label hides it again until the next
     * response.
     */
    internal lateinit var whole:RelativeLayout

    /*subscription*/
    internal var profileImage: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal lateinit var img_profile: CircularImageView
    internal lateinit var tv_username: TextView
    internal lateinit var tv_desc: TextView
    internal lateinit var tv_subscribe: TextView
    internal lateinit var tv_cancel: TextView
    /**
     * Filled from the server response in HighlightsTask.doInBackground and read by onPostExecute
     * on the main thread to fill the banner description; subscriptionLink and profileImage follow
     * the same path.
     */
    internal var subscriptionText: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    /**
     * Assigned only when the response status matches the success value. onPostExecute reads it
     * only when doInBackground returned true, which requires that same match, so it is initialized
     * whenever it is read.
     */
    internal lateinit var subscriptionFlag: String
    internal var subscriptionLink: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal lateinit var dashSubscriptionText: String
    /*ServerTz*/
    internal lateinit var ServerTz:String
    /**
     * Source of every preference key name, endpoint, formatter helper and shared dialog used in
     * this class; a new helper instance is built for each fragment instance.
     */
    val mAmberUtils=AmberUtils()
    /**
     * Requests options menu callbacks for this fragment; without setHasOptionsMenu(true)
     * onCreateOptionsMenu below would not be called and the reminder icon would not be configured.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }



    /**
     * Works on the first item already present in the menu instead of inflating its own: it makes
     * that item visible, swaps its icon for the reminder drawable and tints it white.
     * menu.getItem(0) throws on an empty menu, so the host must have added at least one item
     * before this runs.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        val item = menu.getItem(0)
        if (item != null) {
            item.setVisible(true)
        }
        if (item != null) {
            item.setIcon(R.drawable.reminder)
        }
        var id = R.color.white
        val drawable = item?.icon
        if (drawable != null) {
            // mutate() gives this drawable its own state, so the colour filter set next applies
            // only to this menu icon and not to other users of the same drawable resource.
            drawable.mutate()
            drawable.setColorFilter(resources.getColor(id), PorterDuff.Mode.SRC_ATOP)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Inflated without a parent, so layout parameters declared on the root of fragment_cars
        // are not resolved against a container.
        val rootView = inflater.inflate(R.layout.fragment_cars, null)

        // settings must be set here before anything else uses it; onOptionsItemSelected, onClick,
        // onResume, setCarInfo and both tasks all dereference it with !!.
        settings = activity!!.getSharedPreferences(
                mAmberUtils.preferenceName,
                Context.MODE_PRIVATE
        )

        var isValidedDevice = false
        // Device gate: when the stored VEHICLEINFOFLAG equals the blocking value, a trace alert is
        // shown and the method returns the bare layout without calling findViews. In that case no
        // click listener is attached and every view field stays null or uninitialized.
        if (settings!!.getString(mAmberUtils.VEHICLEINFOFLAG, StringDecryptor.decrypt("u\u007fw{")) != StringDecryptor.decrypt("uyr\u007f")) {
            isValidedDevice = true
        } else {

            mAmberUtils.TraceCommandAlert(activity!!, settings!!)
        }

        if (!isValidedDevice) {
            return rootView
        }

        // Must run before the assignments below, which dereference txtCarName and other fields
        // that findViews fills.
        findViews(rootView)

        // Tokens...
        AccessToken = StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.AMBERAUTHTOKEN, StringDecryptor.decrypt("}z{"))
        UserToken = StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.USERTOKEN, StringDecryptor.decrypt("}z{"))
        VinNumber = StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.VINNUMBER, StringDecryptor.decrypt("}z{"))
        DeviceType = StringDecryptor.decrypt("}z{") + settings!!.getString(mAmberUtils.SOS_DEVICETYPE,  StringDecryptor.decrypt("}z{"))

        (activity as MainActivity).getTabselect(4)
        (activity as MainActivity).setTabBarBg(4)

        (activity as Activity).let {
            // Reports this screen view under a fixed name; the !! on instance throws if the
            // application object has not set it yet.
            GoogleAnalyticsApplication.instance!!.trackScreenView(it,
                    StringDecryptor.decrypt("}yuty"))
        }

        // Shows the stored name at once; setCarInfo overwrites it after a successful
        // HighlightsTask, possibly from a different key.
        txtCarName!!.text = settings!!.getString(mAmberUtils.CARNAME, StringDecryptor.decrypt("}z{"))

        // Records the info section as the current one in the shared utility flag before the help
        // check runs.
        mAmberUtils.FRAGM_FLAG = mAmberUtils.INFO_FLAG
        // The help overlay appears once: HELP4 is set true with a synchronous commit right after
        // the dialog is shown, so later creations of this view skip the whole block even if the
        // process ends while the overlay is open.
        if (!settings!!.getBoolean(mAmberUtils.HELP4, false)) {
            // dialog is null when the fragment has no context; the null checks below then skip
            // showing it, but the HELP4 flag is still stored.
            val dialog = context?.let { Dialog(it, android.R.style.Theme_Translucent_NoTitleBar) }
            val inflater = getLayoutInflater(savedInstanceState)
            val layout = inflater.inflate(R.layout.helpscreen1, null)
            if (dialog != null) {
                dialog.setContentView(layout)
            }
            if (dialog != null) {
                dialog.show()
            }

            settings!!.edit().putBoolean(mAmberUtils.HELP4, true).commit()

            val rltMain = layout.findViewById<View>(R.id.rlt_help1) as RelativeLayout

            // IMAGE
            val banner = layout.findViewById<View>(R.id.img_banner) as ImageView
            // The banner image is picked by comparing the stored language with two fixed codes;
            // any other value, including the default returned for a missing key, uses the base
            // help image.
            if (settings!!.getString(mAmberUtils.LANGUAGE,
                            StringDecryptor.decrypt("}z{")) == StringDecryptor.decrypt("{\u007fqy")) {
                banner.setBackgroundResource(R.drawable.help_carinfo_spanish)
            } else if (settings!!.getString(mAmberUtils.LANGUAGE, StringDecryptor.decrypt("}z{")) == StringDecryptor.decrypt("{\u007fry")) {
                banner.setBackgroundResource(R.drawable.help_carinfo_ru)
            } else {
                banner.setBackgroundResource(R.drawable.help_carinfo)
            }

            // Tapping anywhere on the overlay root cancels the dialog through HelpClickListener.
            rltMain.setOnClickListener(HelpClickListener(dialog))
        }

        return rootView
    }


    /**
     * Only the settings action is handled, and only when SERVICEREMINDERSFLAG is not the blocking
     * value; otherwise the trace alert appears. The superclass call runs for every item, so the
     * returned value always comes from it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.getItemId() == R.id.action_settings) {
            if (settings!!.getString(mAmberUtils.SERVICEREMINDERSFLAG, StringDecryptor.decrypt("u\u007fw{")) != StringDecryptor.decrypt("uyr\u007f")) {
                startActivity(Intent(activity as Context?, ReminderList::class.java))
            } else {

                mAmberUtils.TraceCommandAlert(activity!!, settings!!)
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Binds every view field and registers this fragment as the click listener. Each lookup is
     * cast without checking: a missing id gives null and the cast throws, and a view of another
     * type throws ClassCastException.
     */
    private fun findViews(rootview: View) {
        imgCarHeader = rootview.findViewById<View>(R.id.img_car_header) as ImageView

        val width = activity!!.resources.displayMetrics.widthPixels
        // The header height is half the screen width in pixels, for example 1080 px wide gives a
        // 1080 by 540 box. FILL_PARENT has the same value as MATCH_PARENT. FIT_XY then stretches
        // the image to that box without keeping its aspect ratio.
        val params = FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, width / 2)
        imgCarHeader!!.scaleType = ImageView.ScaleType.FIT_XY
        imgCarHeader!!.layoutParams = params
        btnedit = rootview.findViewById<View>(R.id.btn_save) as MyTextView

        //date,amount
        txt_mildate_car = rootview.findViewById<View>(R.id.txt_mildate_car) as MyTextView
        txt_milamt_car = rootview.findViewById<View>(R.id.txt_milamt_car) as MyTextView
        txt_milview_car = rootview.findViewById<View>(R.id.txt_milview_car) as MyTextView
        txt_expview_car = rootview.findViewById<View>(R.id.txt_expview_car) as MyTextView
        txt_repview_car = rootview.findViewById<View>(R.id.txt_repview_car) as MyTextView

        imgCarLogo = rootview.findViewById<View>(R.id.img_car_logo) as ImageView
        txtCarName = rootview.findViewById<View>(R.id.txt_car_name) as MyTextView
        txtCarValue = rootview.findViewById<View>(R.id.txt_car_value) as MyTextView
        btnFuelHeader = rootview.findViewById<View>(R.id.btn_fuel_header) as Button
        imgFuelLogo = rootview.findViewById<View>(R.id.img_fuel_logo) as ImageView
        btnFuelExpense = rootview.findViewById<View>(R.id.btn_fuel_expense) as MyTextView
        btn_mil_expense = rootview.findViewById<View>(R.id.btn_mil_expense) as MyTextView
        txtFuelBelow = rootview.findViewById<View>(R.id.txt_fuel_below) as MyTextView
        rlyt_expenselog_car = rootview.findViewById<View>(R.id.rlyt_expenselog_car) as RelativeLayout
        rlyt_repairlog_car = rootview.findViewById<View>(R.id.rlyt_repairlog_car) as RelativeLayout
        rlyt_millog_car = rootview.findViewById<View>(R.id.rlyt_millog_car) as RelativeLayout
        rlyt_reminder = rootview.findViewById<View>(R.id.rlyt_reminder) as RelativeLayout
        btnRepairHeader = rootview.findViewById<View>(R.id.btn_repair_header) as Button
        imgRepairLogo = rootview.findViewById<View>(R.id.img_repair_logo) as ImageView
        btnRepairExpense = rootview.findViewById<View>(R.id.btn_repair_expense) as MyTextView
        btn_reminder_expense = rootview.findViewById<View>(R.id.btn_reminder_expense) as MyTextView
        txtRepairBelow = rootview.findViewById<View>(R.id.txt_repair_below) as MyTextView
        txtCarInsureance = rootview.findViewById<View>(R.id.txt_car_insureance) as MyTextView
        txtCarDriver = rootview.findViewById<View>(R.id.txt_car_driver) as MyTextView
        txtCarMech = rootview.findViewById<View>(R.id.txt_car_mech) as MyTextView
        txtCarRoadside = rootview.findViewById<View>(R.id.txt_car_roadside) as MyTextView
        txt_expenseamt_car = rootview.findViewById<View>(R.id.txt_expenseamt_car) as MyTextView
        txt_expensedate_car = rootview.findViewById<View>(R.id.txt_expensedate_car) as MyTextView
        txt_repairamt_car = rootview.findViewById<View>(R.id.txt_repairamt_car) as MyTextView
        txt_reminderview_car = rootview.findViewById<View>(R.id.txt_reminderview_car) as MyTextView
        txt_repairdate_car = rootview.findViewById<View>(R.id.txt_repairdate_car) as MyTextView
        txt_car_vehicle_reg = rootview.findViewById<View>(R.id.txt_car_vehicle_reg) as MyTextView
        txt_car_vehicle_fitness = rootview.findViewById<View>(R.id.txt_car_vehicle_fitness) as MyTextView
        txt_incident_report = rootview.findViewById<View>(R.id.txt_incident_report) as MyTextView
        txt_installation_cert = rootview.findViewById<View>(R.id.txt_installation_cert) as MyTextView
        txt_reminderamt_car = rootview.findViewById<View>(R.id.txt_reminderamt_car) as MyTextView
        txt_reminderdate_car = rootview.findViewById<View>(R.id.txt_reminderdate_car) as MyTextView
        txt_settings = rootview.findViewById<View>(R.id.txt_settings) as MyTextView


        tv_mil_fuel = rootview.findViewById<View>(R.id.tv_mil_fuel) as MyTextView
        tv_fuel_ex = rootview.findViewById<View>(R.id.tv_fuel_ex) as MyTextView

        tv_ser_exp = rootview.findViewById<View>(R.id.tv_ser_exp) as MyTextView
        tv_ser_rem = rootview.findViewById<View>(R.id.tv_ser_rem) as MyTextView


        // Every view registered here reaches onClick; a registered view with no matching branch
        // there does nothing when tapped.
        btnFuelHeader!!.setOnClickListener(this)
        btnFuelExpense!!.setOnClickListener(this)
        btnRepairHeader!!.setOnClickListener(this)
        btnRepairExpense!!.setOnClickListener(this)
        btn_reminder_expense!!.setOnClickListener(this)
        btn_mil_expense!!.setOnClickListener(this)
        btnedit!!.setOnClickListener(this)
        txtCarInsureance!!.setOnClickListener(this)
        txtCarDriver!!.setOnClickListener(this)
        rlyt_expenselog_car!!.setOnClickListener(this)
        rlyt_repairlog_car!!.setOnClickListener(this)
        txtCarMech!!.setOnClickListener(this)
        txt_car_vehicle_reg!!.setOnClickListener(this)
        txt_car_vehicle_fitness!!.setOnClickListener(this)
        txt_incident_report!!.setOnClickListener(this)
        txt_installation_cert!!.setOnClickListener(this)

        txt_settings!!.setOnClickListener(this)

        txt_reminderview_car!!.setOnClickListener(this)

        txt_milview_car!!.setOnClickListener(this)

        // The banner views are lateinit and are used by HighlightsTask.onPostExecute, so they must
        // be bound here before the first task finishes.
        tv_username = rootview.findViewById<View>(R.id.tv_username) as TextView
        tv_desc = rootview.findViewById<View>(R.id.tv_desc) as TextView
        tv_cancel = rootview.findViewById<View>(R.id.tv_cancel) as TextView
        tv_subscribe = rootview.findViewById<View>(R.id.tv_subscribe) as TextView
        whole = rootview.findViewById<View>(R.id.whole) as RelativeLayout
        img_profile = rootview.findViewById<View>(R.id.img_profile) as CircularImageView
    }

    /**
     * Matches the clicked view by reference against the bound fields; the first match wins. Most
     * branches follow one pattern: compare a per-feature flag string in settings with a blocking
     * value, and for some features also compare FLEETTYPE with a second value. Passing both logs
     * an analytics event and starts the target activity, failing the fleet check opens
     * customdialog, and failing the feature flag opens TraceCommandAlert.
     */
    override fun onClick(v: View) {
        if (v===btnFuelHeader) {
            // header has no action
        } else if (v===btnFuelExpense) {
            if (settings!!.getString(mAmberUtils.FUELEXPENCESLOGFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                GoogleAnalyticsApplication.getInstance()!!.trackEvent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wt|"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu{z"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu{z"))
                // Sets the pending-fuel marker before leaving, so the next onResume redraws the
                // fuel date once the add-expense screen returns.
                fuelcode = 401
                startActivity(Intent(activity!!, Activity_AddExpense::class.java))
            } else {
                mAmberUtils.TraceCommandAlert(activity!!, settings!!)
            }
        } else if (v==btn_mil_expense) {
            if (settings!!.getString(mAmberUtils.VEHICLEMILAGEFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                GoogleAnalyticsApplication.getInstance()!!.trackEvent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wt|"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu{y"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu{y"))
                startActivity(Intent(activity!!, Activity_AddMileage::class.java))
            } else {
                mAmberUtils.TraceCommandAlert(activity!!, settings!!)
            }
        } else if (v===txt_milview_car) {
            if (settings!!.getString(mAmberUtils.VEHICLEMILAGEFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                GoogleAnalyticsApplication.getInstance()!!.trackEvent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wt|"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu{y"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu{y"))
                startActivity(Intent(activity!!, Activity_AddMileage::class.java))
            } else {
                mAmberUtils.TraceCommandAlert(activity!!, settings!!)
            }
        } else if (v===btnRepairHeader) {
            // header has no action
        } else if (v===btnRepairExpense) {
            if (settings!!.getString(mAmberUtils.SERVICEEXPENCESLOGFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                GoogleAnalyticsApplication.getInstance()!!.trackEvent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wt|"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu{x"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu{x"))
                // The repair entry adds a fleet-type check that the fuel entry above does not
                // have; on a fleet match customdialog opens instead of the repair screen.
                if (settings!!.getString(mAmberUtils.FLEETTYPE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{y}")) {
                    // Pending-service marker consumed by onResume, as fuelcode is for fuel.
                    servicecode = 402
                    startActivity(Intent(activity!!, Activity_AddRepair::class.java))
                } else {
                    mAmberUtils.customdialog(settings!!, activity!!)
                }
            } else {
                mAmberUtils.TraceCommandAlert(activity!!, settings!!)
            }
        } else if (v===btn_reminder_expense) {
            // The add and view reminder targets both check SERVICEREMINDERSFLAG and set remainCode
            // to 29; they differ only in the activity they open, and neither logs an analytics
            // event.
            if (settings!!.getString(mAmberUtils.SERVICEREMINDERSFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                remainCode = 29
                startActivity(Intent(activity!!, AddReminderActivity::class.java))
            } else {
                mAmberUtils.TraceCommandAlert(activity!!, settings!!)
            }
        } else if (v===txt_reminderview_car) {
            if (settings!!.getString(mAmberUtils.SERVICEREMINDERSFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                remainCode = 29
                startActivity(Intent(activity!!, ReminderList::class.java))
            } else {
                mAmberUtils.TraceCommandAlert(activity!!, settings!!)
            }
        } else if (v===btnedit) {
            if (settings!!.getString(mAmberUtils.VEHICLEINFOFLAG1, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                GoogleAnalyticsApplication.getInstance()!!.trackEvent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wt|"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu{\u007f"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu{\u007f"))
                // Copies the current car fields into the duplicate keys before the fleet check, so
                // the copy happens even when customdialog is shown instead of the edit screen.
                copysharedValues()
                if (settings!!.getString(mAmberUtils.FLEETTYPE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{y}")) {
                    startActivity(Intent(activity!!, Activity_CarEdit::class.java))
                } else {
                    mAmberUtils.customdialog(settings!!, activity!!)
                }
            } else {
                mAmberUtils.TraceCommandAlert(activity!!, settings!!)
            }
        } else if (v===txtCarInsureance) {
            if (settings!!.getString(mAmberUtils.SAVEANDMAINTAININSURANCEDETAILSFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                GoogleAnalyticsApplication.getInstance()!!.trackEvent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wt|"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu{~"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu{~"))
                if (settings!!.getString(mAmberUtils.FLEETTYPE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{y}")) {
                    startActivity(Intent(activity!!, Activity_Insurance_Details::class.java))
                } else {
                    mAmberUtils.customdialog(settings!!, activity!!)
                }
            } else {
                mAmberUtils.TraceCommandAlert(activity!!, settings!!)
            }
        } else if (v===txtCarDriver) {
            if (settings!!.getString(mAmberUtils.SAVEANDMAINTAINDRIVERLICENSEFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                GoogleAnalyticsApplication.getInstance()!!.trackEvent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wt|"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu{}"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu{}"))
                if (settings!!.getString(mAmberUtils.FLEETTYPE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{y}")) {
                    startActivity(Intent(activity!!, Activity_Driver_Details::class.java))
                } else {
                    mAmberUtils.customdialog(settings!!, activity!!)
                }
            } else {
                mAmberUtils.TraceCommandAlert(activity!!, settings!!)
            }
        } else if (v===rlyt_expenselog_car) {
            if (settings!!.getString(mAmberUtils.FUELEXPENCESLOGFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                GoogleAnalyticsApplication.getInstance()!!.trackEvent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wt|"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu{|"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu{|"))
                startActivity(Intent(activity!!, Activity_FuelList::class.java))
            } else {
                mAmberUtils.TraceCommandAlert(activity!!, settings!!)
            }
        } else if (v===rlyt_repairlog_car) {
            if (settings!!.getString(mAmberUtils.SERVICEEXPENCESLOGFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                GoogleAnalyticsApplication.getInstance()!!.trackEvent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wt|"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu{s"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu{s"))
                if (settings!!.getString(mAmberUtils.FLEETTYPE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{y}")) {
                    startActivity(Intent(activity!!, Activity_RepairList::class.java))
                } else {
                    mAmberUtils.customdialog(settings!!, activity!!)
                }
            } else {
                mAmberUtils.TraceCommandAlert(activity!!, settings!!)
            }
        } else if (v===txtCarMech) {
            // Mechanics opens with no flag check and no analytics event.
            startActivity(Intent(activity!!, Activity_Mechanics::class.java))
        } else if (v===txt_car_vehicle_reg) {
            if (settings!!.getString(mAmberUtils.SAVEANDMAINTAINREGISTRATIONCERTIFICATEFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                GoogleAnalyticsApplication.getInstance()!!.trackEvent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wt|"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu{r"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu{r"))
                if (settings!!.getString(mAmberUtils.FLEETTYPE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{y}")) {
                    startActivity(Intent(activity!!, Activity_VehicleReg::class.java))
                } else {
                    mAmberUtils.customdialog(settings!!, activity!!)
                }
            } else {
                mAmberUtils.TraceCommandAlert(activity!!, settings!!)
            }
        } else if (v===txt_car_vehicle_fitness) {
            if (settings!!.getString(mAmberUtils.SAVEANDMAINTAINFITNESSCERTIFICATEFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                GoogleAnalyticsApplication.getInstance()!!.trackEvent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wt|"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yut{"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yut{"))
                if (settings!!.getString(mAmberUtils.FLEETTYPE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{y}")) {
                    startActivity(Intent(activity!!, Activity_VehicleCertificate::class.java))
                } else {
                    mAmberUtils.customdialog(settings!!, activity!!)
                }
            } else {
                mAmberUtils.TraceCommandAlert(activity!!, settings!!)
            }
        } else if (v===txt_incident_report) {
            if (settings!!.getString(mAmberUtils.INCIDENTREPORTFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                GoogleAnalyticsApplication.getInstance()!!.trackEvent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wt|"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yutz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yutz"))
                if (settings!!.getString(mAmberUtils.FLEETTYPE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{y}")) {
                    startActivity(Intent(activity!!, Activity_Incident_List::class.java))
                } else {
                    mAmberUtils.customdialog(settings!!, activity!!)
                }
            } else {
                mAmberUtils.TraceCommandAlert(activity!!, settings!!)
            }
        } else if (v===txt_installation_cert) {
            // The installation certificate is fetched from the server first: pdf() shows a
            // progress HUD, and ViewPdfTask opens the certificate screen only when the call
            // succeeds.
            pdf()
        } else if (v===txt_settings) {
            // Settings opens with no flag check.
            startActivity(Intent(activity!!,  Activity_Settings::class.java))
        }
    }

    // Fills the car details screen from the saved settings: image, logo, name, value,
    // fuel and repair logs, mileage and reminders.
    internal fun setCarInfo() {
        // Fixed strings used for logging, comparisons and formatting below. defaultValue is also
        // the default passed to every getString here, so a missing key compares equal to it.
        val logPrefix = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yut}")
        val lsData = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yut|")
        val defaultValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        // A second marker meaning no amount; a stored amount equal to either this or defaultValue
        // hides the fuel or repair log row.
        val noAmountValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u")
        val valueSeparator = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w")
        val brandYearSeparator = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{")
        val propertyKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~|s}")
        val propertiesPrefix = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w|")
        val displayDatePattern = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yut\u007f")
        // With no stored image the header gets a solid background colour and its bitmap is
        // cleared; otherwise Picasso loads the stored value into it. The comparison ignores case.
        settings!!.getString(mAmberUtils.SP_CAR_IMAGE, defaultValue)!!.run {
            if (equals(defaultValue, ignoreCase = true))
                with(imgCarHeader!!) {
                    this.setBackgroundColor(Color.parseColor(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yuts")))
                    setImageResource(0)
                }
            else picasso.load(settings!!.getString(mAmberUtils.SP_CAR_IMAGE, defaultValue)).into(imgCarHeader)
        }
        // With no stored brand image the launcher icon stands in as the logo; otherwise the stored
        // value is loaded through Picasso.
        settings!!.getString(mAmberUtils.SP_CAR_BRANDIMAGE, defaultValue)!!.run {
            if (equals(defaultValue, ignoreCase = true))
                imgCarLogo!!.setImageResource(R.drawable.ic_launcher)
            else picasso.load(settings!!.getString(mAmberUtils.SP_CAR_BRANDIMAGE, defaultValue)).into(imgCarLogo)
        }
        // The test reads SP_CAR_NAME but the displayed text reads CARNAME, a different key; when
        // SP_CAR_NAME holds the default, a string resource is shown instead.
        settings!!.getString(mAmberUtils.SP_CAR_NAME, defaultValue)!!
                .run { if (equals(defaultValue, ignoreCase = true)) txtCarName!!.text = resources.getString(R.string.str_Ambers_Car) else txtCarName!!.text = settings!!.getString(mAmberUtils.CARNAME, defaultValue) }
        // Combines brand and year, where missing means equal to defaultValue ignoring case. With
        // brand B and year Y the result is B, the separator and Y; with the year missing it is
        // just B; with the brand missing it is the stored year, which is itself the default when
        // both are missing.
        settings!!.getString(mAmberUtils.SP_CAR_BRAND, defaultValue)!!.run {
            carValue = if (equals(defaultValue, ignoreCase = true) || settings!!.getString(mAmberUtils.SP_CAR_YEAR, defaultValue)!!.equals(defaultValue, ignoreCase = true))
                if (settings!!.getString(mAmberUtils.SP_CAR_BRAND, defaultValue)!!.equals(defaultValue, ignoreCase = true)) settings!!.getString(mAmberUtils.SP_CAR_YEAR, defaultValue)!!
                else settings!!.getString(mAmberUtils.SP_CAR_BRAND, defaultValue) + if (!settings!!.getString(mAmberUtils.SP_CAR_YEAR, defaultValue)!!.equals(defaultValue, ignoreCase = true)) brandYearSeparator + settings!!.getString(mAmberUtils.SP_CAR_YEAR, defaultValue) else ""
            else settings!!.getString(mAmberUtils.SP_CAR_BRAND, defaultValue).toString() + brandYearSeparator + settings!!.getString(mAmberUtils.SP_CAR_YEAR, defaultValue)
        }
        txtCarValue!!.text = carValue
        // A missing fuel amount or one equal to the no-amount marker shows the placeholder text
        // and hides the clickable log row; otherwise the row is shown with amount and date.
        settings!!.getString(mAmberUtils.SP_CAR_FUELLOGAMOUNT, defaultValue)!!.run {
            if (equals(defaultValue, ignoreCase = true) || settings!!.getString(mAmberUtils.SP_CAR_FUELLOGAMOUNT, defaultValue)!!.equals(noAmountValue, ignoreCase = true)) {
                txtFuelBelow!!.visibility = View.VISIBLE
                rlyt_expenselog_car!!.visibility = View.GONE
            } else {
                this@Fragment_Cars.txtFuelBelow!!.visibility = View.GONE
                rlyt_expenselog_car!!.visibility = View.VISIBLE
                val properties = Properties()
                try {
                    // Properties.load parses propertiesPrefix followed by the stored currency code
                    // as properties text, and propertyKey is looked up in the result. That value,
                    // the separator and the amount formatted by getSepareteNumbers form the text.
                    // A lookup miss yields null, which string concatenation writes as the text
                    // null; an IOException leaves the amount text as it was.
                    properties.load(StringReader(propertiesPrefix + settings!!.getString(mAmberUtils.CURRENCYCODE, defaultValue)!!))
                    txt_expenseamt_car!!.text = properties.getProperty(propertyKey) + valueSeparator + mAmberUtils.getSepareteNumbers(settings!!.getString(mAmberUtils.SP_CAR_FUELLOGAMOUNT, defaultValue)!!)
                } catch (e: IOException) {
                }
                var dtDate: Date? = null
                try {
                    // A ParseException leaves dtDate null, and the check below then leaves the
                    // date text unchanged.
                    dtDate = format.parse(settings!!.getString(mAmberUtils.SP_CAR_FUELLOGDATE, defaultValue))
                } catch (e: ParseException) {
                }
                // A separate formatter in displayDatePattern renders the date, so the stored and
                // displayed patterns are independent of each other.
                val dateFormatter = SimpleDateFormat(displayDatePattern)
                if (dtDate != null) txt_expensedate_car!!.text = resources.getString(R.string.str_on) + valueSeparator + dateFormatter.format(dtDate)
            }
        }
        // Same rendering as the fuel block, applied to the repair amount, date and row with the
        // same markers.
        settings!!.getString(mAmberUtils.SP_CAR_REPAIRLOGAMOUNT, defaultValue)!!.run {
            if (equals(defaultValue, ignoreCase = true) || settings!!.getString(mAmberUtils.SP_CAR_REPAIRLOGAMOUNT, defaultValue)!!.equals(noAmountValue, ignoreCase = true)) {
                txtRepairBelow!!.visibility = View.VISIBLE
                rlyt_repairlog_car!!.visibility = View.GONE
            } else {
                txtRepairBelow!!.visibility = View.GONE
                rlyt_repairlog_car!!.visibility = View.VISIBLE
                val properties = Properties()
                try {
                    properties.load(StringReader(propertiesPrefix + settings!!.getString(mAmberUtils.CURRENCYCODE, defaultValue)!!))
                    txt_repairamt_car!!.text = properties.getProperty(propertyKey) + valueSeparator + mAmberUtils.getSepareteNumbers(settings!!.getString(mAmberUtils.SP_CAR_REPAIRLOGAMOUNT, defaultValue)!!)
                } catch (e: IOException) {
                }
                var dtDate: Date? = null
                try {
                    dtDate = format.parse(settings!!.getString(mAmberUtils.SP_CAR_REPAIRLOGDATE, defaultValue))
                } catch (e: ParseException) {
                }
                val dateFormatter = SimpleDateFormat(displayDatePattern)
                if (dtDate != null) txt_repairdate_car!!.text = resources.getString(R.string.str_on) + valueSeparator + dateFormatter.format(dtDate)
            }
        }
        // The mileage row and placeholder are looked up through activity!!.findViewById, which
        // searches the whole activity, so they are found only while this fragment's view is
        // attached to it; the reminder block below works the same way.
        if (settings!!.getString(mAmberUtils.SP_CAR_MILEAGE, defaultValue) != defaultValue) {
            activity!!.findViewById<View>(R.id.txt_mil_below).visibility = View.GONE
            activity!!.findViewById<View>(R.id.rlyt_millog_car).visibility = View.VISIBLE
            txt_mildate_car.text = settings!!.getString(mAmberUtils.SP_CAR_MILEAGE, defaultValue)
            // Label text: the empty-mileage string, a fixed piece, the unit from getMileageUnit,
            // another fixed piece, the separator and the stored mileage.
            txt_milamt_car.text = resources.getString(R.string.str_avg_milage_empty) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{su~") + mAmberUtils.getMileageUnit(settings!!) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fu") + valueSeparator + settings!!.getString(mAmberUtils.SP_CAR_MILEAGE, defaultValue)
        } else {
            activity!!.findViewById<View>(R.id.txt_mil_below).visibility = View.VISIBLE
            activity!!.findViewById<View>(R.id.rlyt_millog_car).visibility = View.GONE
        }
        try {
            mAmberUtils.Logcats(lsData, logPrefix + settings!!.getString(mAmberUtils.SP_CAR_REMINDER, defaultValue)!!)
            // HighlightsTask stores the reminder list as JSON array text. Text that does not parse
            // as an array raises JSONException, which is caught at the end of this method and
            // logged, leaving the reminder views as they were.
            val jsonReminderList = JSONArray(settings!!.getString(mAmberUtils.SP_CAR_REMINDER, defaultValue))
            // An empty array shows the placeholder and hides the reminder row.
            if (jsonReminderList.length() == 0) {
                mAmberUtils.Logcats(lsData, jsonReminderList.length().toString() + defaultValue)
                activity!!.findViewById<View>(R.id.txt_reminder_below).visibility = View.VISIBLE
                activity!!.findViewById<View>(R.id.rlyt_reminder).visibility = View.GONE
            } else {
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yutr"), jsonReminderList.length().toString() + defaultValue)
                activity!!.findViewById<View>(R.id.txt_reminder_below).visibility = View.GONE
                activity!!.findViewById<View>(R.id.rlyt_reminder).visibility = View.VISIBLE
                val strLan = settings!!.getString(mAmberUtils.LANGUAGE, defaultValue)
                LogStub.log(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yuu{"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yuuz") + strLan)
                // Text sizes depend on the chosen language
                if (strLan != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{ypu")) {
                    // Reached only when the language is not the first fixed code, for which text
                    // sizes stay untouched. The second code shrinks the four section titles and
                    // the reminder button to 12sp with 3 px padding; every other language, the
                    // default included, gets the 11sp, 8sp, 12sp and 9sp set below. setTextSize
                    // with a plain float uses sp units.
                    if (strLan == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fqy")) {
                        tv_mil_fuel!!.setTextSize(12.toFloat())
                        tv_fuel_ex!!.setTextSize(12.toFloat())
                        tv_ser_exp!!.setTextSize(12.toFloat())
                        tv_ser_rem!!.setTextSize(12.toFloat())
                        btn_reminder_expense!!.setPadding(3, 3, 3, 3)
                        btn_reminder_expense?.setTextSize(12.toFloat())
                    } else {
                        txt_milview_car!!.setTextSize(11.toFloat())
                        txt_expview_car!!.setTextSize(11.toFloat())
                        txt_repview_car!!.setTextSize(11.toFloat())
                        txt_reminderview_car!!.setTextSize(11.toFloat())
                        txt_repairamt_car!!.setTextSize(11.toFloat())
                        txt_repairdate_car!!.setTextSize(11.toFloat())
                        txt_expenseamt_car!!.setTextSize(11.toFloat())
                        txt_expensedate_car!!.setTextSize(11.toFloat())
                        txt_reminderamt_car!!.setTextSize(11.toFloat())
                        tv_mil_fuel!!.setTextSize(8.toFloat())
                        tv_fuel_ex!!.setTextSize(12.toFloat())
                        tv_ser_exp!!.setTextSize(12.toFloat())
                        tv_ser_rem!!.setTextSize(9.toFloat())
                    }
                }
                // Only the first reminder is shown. If its date field is non-empty, getDate
                // converts it with ServerTz, format parses the result and displayDatePattern
                // renders it; otherwise the other field is shown with the unit from getCarUnit. In
                // this class setCarInfo is called only after a successful HighlightsTask, which
                // assigns ServerTz, so the lateinit is set here.
                if (jsonReminderList.getJSONObject(0).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yt|z")).length > 0) try {
                    val reminderDateConvert = mAmberUtils.getDate(ServerTz, jsonReminderList.getJSONObject(0).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yt|z")))
                    val reminderDate = format.parse(reminderDateConvert)
                    val dateFormatter = SimpleDateFormat(displayDatePattern)
                    if (reminderDate != null) txt_reminderamt_car!!.text = resources.getString(R.string.str_Next_reminder_is_at) + valueSeparator + dateFormatter.format(reminderDate)
                    txt_reminderdate_car!!.text = dateFormatter.format(reminderDate)
                } catch (e: ParseException) {
                    e.printStackTrace()
                } else {
                    txt_reminderamt_car!!.text = resources.getString(R.string.str_Next_reminder_is_at) + valueSeparator + jsonReminderList.getJSONObject(0).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yt|}")) + valueSeparator + mAmberUtils.getCarUnit(settings!!)
                    txt_reminderdate_car!!.text = jsonReminderList.getJSONObject(0).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yt|}")) + valueSeparator + mAmberUtils.getCarUnit(settings!!)
                }
            }
        } catch (e: JSONException) {
            // Logs the JSON failure with the log prefix; no view is changed on this path.
            mAmberUtils.Logcats(lsData, logPrefix + e)
        }
    }

	/**
	 * Snapshots the current car fields into the duplicate keys through one editor, so all copies
	 * land together. The seat field is read from SP_CAR_SEATINGCAPACITY and written to
	 * SP_CAR_DUP_SEATCAPACITY. Any missing source key writes the default into its copy.
	 */
	internal fun copysharedValues() {
		val editor: SharedPreferences.Editor = settings!!.edit()

		editor.putString(mAmberUtils.getSP_CAR_DUP_NAME(), settings!!.getString(mAmberUtils.getSP_CAR_NAME(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
		editor.putString(mAmberUtils.getSP_CAR_DUP_COLOR(), settings!!.getString(mAmberUtils.getSP_CAR_COLOR(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
		editor.putString(mAmberUtils.getIMEI(), settings!!.getString(mAmberUtils.getIMEI(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
		editor.putString(mAmberUtils.getSP_CAR_DUP_IMAGE(), settings!!.getString(mAmberUtils.getSP_CAR_IMAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
		editor.putString(mAmberUtils.getSP_CAR_DUP_BRAND(), settings!!.getString(mAmberUtils.getSP_CAR_BRAND(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
		editor.putString(mAmberUtils.getSP_CAR_DUP_MODEL(), settings!!.getString(mAmberUtils.getSP_CAR_MODEL(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
		editor.putString(mAmberUtils.getSP_CAR_DUP_FUELTYPE(), settings!!.getString(mAmberUtils.getSP_CAR_FUELTYPE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
		editor.putString(mAmberUtils.getSP_CAR_DUP_YEAR(), settings!!.getString(mAmberUtils.getSP_CAR_YEAR(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
		editor.putString(mAmberUtils.getSP_CAR_DUP_VINNO(), settings!!.getString(mAmberUtils.getSP_CAR_VINNO(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
		editor.putString(mAmberUtils.getSP_CAR_DUP_PLATENO(), settings!!.getString(mAmberUtils.getSP_CAR_PLATENO(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
		editor.putString(mAmberUtils.getSP_CAR_DUP_TRIM(), settings!!.getString(mAmberUtils.getSP_CAR_TRIM(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
		editor.putString(mAmberUtils.getSP_CAR_DUP_BRANDIMAGE(), settings!!.getString(mAmberUtils.getSP_CAR_BRANDIMAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
		editor.putString(mAmberUtils.getSP_CAR_DUP_FUELLOGAMOUNT(), settings!!.getString(mAmberUtils.getSP_CAR_FUELLOGAMOUNT(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
		editor.putString(mAmberUtils.getSP_CAR_DUP_FUELLOGDATE(), settings!!.getString(mAmberUtils.getSP_CAR_FUELLOGDATE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
		editor.putString(mAmberUtils.getSP_CAR_DUP_REPAIRLOGAMOUNT(), settings!!.getString(mAmberUtils.getSP_CAR_REPAIRLOGAMOUNT(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
		editor.putString(mAmberUtils.getSP_CAR_DUP_REPAIRLOGDATE(), settings!!.getString(mAmberUtils.getSP_CAR_REPAIRLOGDATE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
		editor.putString(mAmberUtils.getSP_CAR_DUP_MAKEID(), settings!!.getString(mAmberUtils.getSP_CAR_MAKEID(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
		editor.putString(mAmberUtils.getSP_CAR_DUP_MODELID(), settings!!.getString(mAmberUtils.getSP_CAR_MODELID(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
		editor.putString(mAmberUtils.getSP_CAR_DUP_SEATCAPACITY(), settings!!.getString(mAmberUtils.getSP_CAR_SEATINGCAPACITY(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
		editor.putString(mAmberUtils.getSP_CAR_DUP_VEHICLETYPE(), settings!!.getString(mAmberUtils.getSP_CAR_VEHICLETYPE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))

		// commit() writes synchronously, so the copies are stored before onClick goes on to start
		// the edit screen.
		editor.commit()
	}

	/**
	 * Cancels the most recent HighlightsTask only while its status is RUNNING, leaving PENDING and
	 * FINISHED tasks alone. cancel(true) may interrupt the worker thread, and a cancelled task
	 * skips onPostExecute. Only the latest task is referenced because onResume overwrites
	 * async_highlights. Any HUD still showing is then dismissed.
	 */
	override fun onDestroy() {
		super.onDestroy()

		if (async_highlights != null) {
			if (async_highlights!!.status == AsyncTask.Status.RUNNING)
				async_highlights!!.cancel(true)
		}
		mProgressHUD?.dismiss()
	}

	/**
	 * Builds the no-connection alert for id 0 and returns null for every other id. Its OK button
	 * finishes the host activity, closing the whole screen rather than only this tab.
	 */
	private fun onCreateDialog(id: Int): Dialog? {
		var dialog: Dialog? = null

		if (id == 0) {
			val builder = AlertDialog.Builder(activity!!)
			builder.setTitle(R.string.settitle)
			builder.setIcon(android.R.drawable.ic_dialog_alert)
			builder.setMessage(R.string.setmessage)
			builder.setPositiveButton(resources.getString(R.string.str_OK),
					object : android.content.DialogInterface.OnClickListener {

						override fun onClick(di: DialogInterface, i: Int) {
							activity!!.finish()
						}
					})
			dialog = builder.create()
		}

		return dialog
	}

	/**
	 * Only logs the result and request codes; the screens opened here are started with
	 * startActivity, and fresh data reaches this tab through onResume.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu{{"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yuzs")+ resultCode + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yuzr")+requestCode)
	}

	/**
	 * Runs on every return to the tab: reselects tab 4, then either shows the closing alert when
	 * there is no data connection or starts a new HighlightsTask, whose reference replaces the
	 * previous one so onDestroy can cancel it. The pending fuel and service markers are then
	 * consumed.
	 */
	override fun onResume() {
		super.onResume()

		( activity as MainActivity).let {
			it.getTabselect(4)
			it.setTabBarBg(4)
		}

		if (!mAmberUtils.isDataConnected(activity!!))
			onCreateDialog(0)?.show()
		else
			async_highlights = HighlightsTask().execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

		// 401 means the add-expense screen was opened from this tab. The marker is reset to 301
		// first, so the redraw happens once per visit. The date is re-read from the preferences,
		// and a ParseException leaves the text unchanged.
		if (401 == fuelcode) {
			fuelcode = 301
			var result: Date? = null
			try {
				result = format.parse(settings!!.getString(mAmberUtils.getSP_CAR_FUELLOGDATE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
			} catch (e: ParseException) {
			}

			// Same display pattern as setCarInfo, so both paths render the date identically.
			val Mydate = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yut\u007f"))

			if (result != null)
				txt_expensedate_car!!.text = (resources.getString(R.string.str_on) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + Mydate.format(result))
		}

		// Same refresh as the fuel block, for the repair date after the add-repair screen.
		if (402 == servicecode) {
			servicecode = 302
			var result: Date? = null
			try {
				result = format.parse(settings!!.getString(mAmberUtils.getSP_CAR_REPAIRLOGDATE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
			} catch (e: ParseException) {
			}

			val Mydate = SimpleDateFormat(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yut\u007f"))

			if (result != null)
				txt_repairdate_car!!.text = (resources.getString(R.string.str_on) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + Mydate.format(result))
		}

	}

	/**
	 * Builds two parallel lists where entry i of the names pairs with entry i of the values, so
	 * both must grow in step. Each value is a fixed prefix followed by the field. Shows a
	 * non-cancelable HUD, which ViewPdfTask.onPostExecute dismisses, then posts to the
	 * installation form endpoint.
	 */
	fun pdf() {
		val nameValuePairs = ArrayList<String>()
		val valueNameValuePairs = ArrayList<String>()

		nameValuePairs.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yut~"))
		valueNameValuePairs.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + AccessToken)

		nameValuePairs.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
		valueNameValuePairs.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + VinNumber)

		nameValuePairs.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
		valueNameValuePairs.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + UserToken)

		val hud = ProgressHUD.show(activity!!, resources.getString(R.string.str_Loading_dot), true, true)
		// Stored in the shared field so onDestroy and ViewPdfTask can dismiss it; this replaces
		// any reference to a HUD shown earlier.
		mProgressHUD = hud
		mProgressHUD!!.setCancelable(false)

		ViewPdfTask(nameValuePairs, valueNameValuePairs, mAmberUtils.getINSTALLATION_FORM()).execute()
	}

    /**
     * Holds the help dialog passed in and cancels it when the overlay is tapped.
     */
    inner class HelpClickListener(d: Dialog?) : View.OnClickListener {
        internal var d: Dialog? = null

        init {
            this.d = d
        }

        override fun onClick(v: View) {
            d!!.cancel()
        }
    }

    // Loads the car details, stores them in the settings and updates the subscription banner.
    inner class HighlightsTask : AsyncTask<String, Void, Boolean>() {
        // The extracted listeners reach the fragment through the task.
        val fragment get() = this@Fragment_Cars
        internal var response: String? = null

        /**
         * Dismisses any HUD still referenced before showing a new non-cancelable one, so
         * mProgressHUD always points at the newest HUD.
         */
        override fun onPreExecute() {
            mProgressHUD?.dismiss()
            mProgressHUD = ProgressHUD
                    .show(activity!!, resources.getString(R.string.str_Loading_dot), true, true)
            mProgressHUD!!.setCancelable(false)
        }

        /**
         * Runs off the main thread. Posts four labelled values to MENU_CAR: access token, VIN,
         * user token and the prefixed language, with labels and data as parallel lists. Returns
         * true only when the response parses, its status equals the success value ignoring case
         * and it holds a car object; a null response, another status, a missing car object or any
         * exception gives false.
         */
        override fun doInBackground(vararg params: String): Boolean? {
            val defaultValue = StringDecryptor.decrypt("}z{")
            try {

                val label = ArrayList<String>()
                val data = ArrayList<String?>()
                label.add(StringDecryptor.decrypt("us{y"))
                data.add(AccessToken)
                label.add(StringDecryptor.decrypt("urzu"))
                data.add(VinNumber)
                label.add(StringDecryptor.decrypt("usz~"))
                data.add(UserToken)
                label.add(StringDecryptor.decrypt("urrx"))
                data.add(defaultValue + settings!!.getString(mAmberUtils.LANGUAGE, defaultValue))

                // Uses the application context, so the helper does not hold on to the activity
                // while the request runs.
                val postDataHelper = PostDataHelper(label, data, activity!!.applicationContext)
                val result = postDataHelper.postData(mAmberUtils.MENU_CAR.trim())

                if (result != null) {
                    val root = JSONObject(result)
                    if (mAmberUtils.hasStringForKey(root, StringDecryptor.decrypt("uszt")).equals(StringDecryptor.decrypt("u\u007fw{"), ignoreCase = true)) {

                        // The subscription and server timezone fields are stored on the fragment
                        // before the car object is checked, so they change even when the call then
                        // returns false. AsyncTask makes these background writes visible to
                        // onPostExecute on the main thread.
                        val CarInfo = mAmberUtils.hasJsonForKey(root, StringDecryptor.decrypt("}{wt|"))
                        subscriptionFlag = mAmberUtils.hasStringForKey(root, StringDecryptor.decrypt("}{w}y"))
                        subscriptionText = mAmberUtils.hasStringForKey(root, StringDecryptor.decrypt("}y{t{"))
                        subscriptionLink = mAmberUtils.hasStringForKey(root, StringDecryptor.decrypt("}zq~\u007f"))
                        dashSubscriptionText = mAmberUtils.hasStringForKey(root, StringDecryptor.decrypt("}yuzz"))
                        profileImage = mAmberUtils.hasStringForKey(root, StringDecryptor.decrypt("}{w|x"))
                        ServerTz = mAmberUtils.hasStringForKey(root, StringDecryptor.decrypt("}{z}\u007f"))

                        if (CarInfo != null) {

                            // Each car field from the response goes to its preference key. Both
                            // log dates pass through getDate with the server timezone read from
                            // root again. The reminder array is stored as its JSON text, which
                            // setCarInfo parses later. commit() finishes before true is returned,
                            // so onPostExecute reads the fresh values.
                            val editor = settings!!.edit()
                            editor.putString(mAmberUtils.SP_CAR_NAME, mAmberUtils.hasStringForKey(CarInfo, StringDecryptor.decrypt("us{x")))
                            editor.putString(mAmberUtils.SP_CAR_COLOR, mAmberUtils.hasStringForKey(CarInfo, StringDecryptor.decrypt("uxp~")))
                            editor.putString(mAmberUtils.SP_CAR_IMAGE, mAmberUtils.hasStringForKey(CarInfo, StringDecryptor.decrypt("urr\u007f")))
                            editor.putString(mAmberUtils.SP_CAR_BRAND, mAmberUtils.hasStringForKey(CarInfo, StringDecryptor.decrypt("us{z")))
                            editor.putString(mAmberUtils.SP_CAR_MODEL, mAmberUtils.hasStringForKey(CarInfo, StringDecryptor.decrypt("us{{")))
                            editor.putString(mAmberUtils.SP_CAR_FUELTYPE, mAmberUtils.hasStringForKey(CarInfo, StringDecryptor.decrypt("us{u")))
                            editor.putString(mAmberUtils.SP_CAR_YEAR, mAmberUtils.hasStringForKey(CarInfo, StringDecryptor.decrypt("urr~")))
                            editor.putString(mAmberUtils.SP_CAR_VINNO, mAmberUtils.hasStringForKey(CarInfo, StringDecryptor.decrypt("}{z}}")))
                            editor.putString(mAmberUtils.SP_CAR_PLATENO, mAmberUtils.hasStringForKey(CarInfo, StringDecryptor.decrypt("us{t")))
                            editor.putString(mAmberUtils.SP_CAR_TRIM, mAmberUtils.hasStringForKey(CarInfo, StringDecryptor.decrypt("urzy")))
                            editor.putString(mAmberUtils.SP_CAR_BRANDIMAGE, mAmberUtils.hasStringForKey(CarInfo, StringDecryptor.decrypt("}{p\u007fz")))
                            editor.putString(mAmberUtils.SP_CAR_FUELLOGAMOUNT, mAmberUtils.hasStringForKey(CarInfo, StringDecryptor.decrypt("}{z}|")))
                            editor.putString(mAmberUtils.SP_CAR_FUELLOGDATE, mAmberUtils.getDate(mAmberUtils.hasStringForKey(root, StringDecryptor.decrypt("}{z}\u007f")), mAmberUtils.hasStringForKey(CarInfo, StringDecryptor.decrypt("}{z}s"))))
                            editor.putString(mAmberUtils.SP_CAR_REPAIRLOGAMOUNT, mAmberUtils.hasStringForKey(CarInfo, StringDecryptor.decrypt("}{z}r")))
                            editor.putString(mAmberUtils.SP_CAR_REPAIRLOGDATE, mAmberUtils.getDate(mAmberUtils.hasStringForKey(root, StringDecryptor.decrypt("}{z}\u007f")), mAmberUtils.hasStringForKey(CarInfo, StringDecryptor.decrypt("}{z~{"))))
                            editor.putString(mAmberUtils.SP_CAR_MAKEID, mAmberUtils.hasStringForKey(CarInfo, StringDecryptor.decrypt("urv\u007f")))
                            editor.putString(mAmberUtils.SP_CAR_MODELID, mAmberUtils.hasStringForKey(CarInfo, StringDecryptor.decrypt("urv}")))
                            editor.putString(mAmberUtils.SP_CAR_MILEAGE, mAmberUtils.hasStringForKey(CarInfo, StringDecryptor.decrypt("}{q~}")))
                            editor.putString(mAmberUtils.SP_CAR_ODAMETER, mAmberUtils.hasStringForKey(CarInfo, StringDecryptor.decrypt("}{u}}")))
                            editor.putString(mAmberUtils.SP_CAR_SEATINGCAPACITY, mAmberUtils.hasStringForKey(CarInfo, StringDecryptor.decrypt("urr|")))
                            editor.putString(mAmberUtils.SP_CAR_VEHICLETYPE, mAmberUtils.hasStringForKey(CarInfo, StringDecryptor.decrypt("urr}")))
                            editor.putString(mAmberUtils.SP_CAR_REMINDER, mAmberUtils.hasArrayForKey(CarInfo, StringDecryptor.decrypt("}{z~z")).toString())
                            editor.putString(mAmberUtils.SP_CAR_FUELCOST, mAmberUtils.hasStringForKey(CarInfo, StringDecryptor.decrypt("}{z~y")))
                            editor.putString(mAmberUtils.FLEETTYPE, mAmberUtils.hasStringForKey(CarInfo, StringDecryptor.decrypt("uxru")))
                            editor.putString(mAmberUtils.FLEETMSG, mAmberUtils.hasStringForKey(CarInfo, StringDecryptor.decrypt("uxs|")))
                            editor.commit()
                            return true
                        }
                    }
                }
            } catch (e: Exception) {
                // Network, JSON and preference errors all end in false here, and no message is
                // kept.
                return false
            }

            return false
        }

        /**
         * Dismisses the HUD, then after success branches on subscriptionFlag: the default value
         * opens emptysubscriptiondialog, a second fixed value hides the banner and renders the car
         * through setCarInfo, and any other value shows the banner. In the banner and dialog
         * branches setCarInfo is not called, so the car views keep what they showed before. On
         * false only the HUD changes, and any exception is swallowed.
         */
        override fun onPostExecute(result: Boolean?) {
            val defaultValue = StringDecryptor.decrypt("}z{")

            try {
                if (mProgressHUD!!.isShowing) {
                    mProgressHUD!!.dismiss()
                }
                if (result!!) {

                    if (subscriptionFlag == defaultValue) {
                        mAmberUtils.emptysubscriptiondialog(settings!!, activity!!)
                    } else if (subscriptionFlag == StringDecryptor.decrypt("u\u007fw{")) {

                        whole.visibility = View.GONE
                        activity!!.getSharedPreferences(mAmberUtils.helpPreferenceName, Context.MODE_PRIVATE)
                        setCarInfo()

                    } else {

                        whole.visibility = View.VISIBLE
                        // Greeting text: a string resource, a fixed separator and the stored user
                        // name.
                        tv_username.text = resources.getString(R.string.str_Hi) + StringDecryptor.decrypt("y{w") + settings!!.getString(mAmberUtils.USERNAME, defaultValue)
                        tv_desc.text = subscriptionText

                        if (profileImage != null) {
                            // The profile image is loaded only when it differs from the default
                            // value.
                            if (profileImage != defaultValue) {
                                picasso
                                        .load(profileImage).into(img_profile)

                            }
                        }

                        // Opens the link in whatever app handles ACTION_VIEW for that URI. The
                        // field is read when tapped, so a link from a later response is used if
                        // one has arrived in between.
                        tv_subscribe.setOnClickListener {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(subscriptionLink)))
                        }
                        // Hides the banner only for the current view; the next successful response
                        // with the same flag shows it again.
                        tv_cancel.setOnClickListener {
                            whole.visibility = View.GONE
                        }


                    }
                }
            } catch (e: Exception) {
            }


        }
    }

    /**
     * Posts parallel key and value lists to the given url and, on success, opens
     * Installation_certificate with the fields of the returned object. response and error carry
     * results from doInBackground to onPostExecute on the same instance, and an AsyncTask instance
     * can be executed only once, so pdf() builds a new one each time.
     */
    inner class ViewPdfTask(_keys: ArrayList<String>,
                            _values: ArrayList<String>,
                            url: String) : AsyncTask<String, Void, Boolean>() {

        private var response: String? = StringDecryptor.decrypt("}z{")
        var keys = _keys
        var values = _values
        private val _url = url


        /**
         * Returns true only when the response parses and its status equals the success value. For
         * another status, error takes the response's message field and false is returned; a null
         * response or a parse error also gives false, with error left at its default.
         */
        override fun doInBackground(vararg params: String?): Boolean {
            val PD = PostDataHelper(keys, values, activity!!)
            response = PD.postData(_url.trim())
            mAmberUtils.Logcats(StringDecryptor.decrypt("}{r~~"), StringDecryptor.decrypt("}{t|r") + response)

            if(response != null) {
                try {
                    val jsonObject = JSONObject(response)
                    val success = mAmberUtils.hasStringForKey(jsonObject, StringDecryptor.decrypt("uszt"))
                    if(success == StringDecryptor.decrypt("u\u007fw{")) {
                        return true
                    }
                    else {
                        error = mAmberUtils.hasStringForKey(jsonObject, StringDecryptor.decrypt("y{vx"))
                        return false
                    }
                }
                catch (e : Exception) {
                    mAmberUtils.Logcats(StringDecryptor.decrypt("}{r~~"), StringDecryptor.decrypt("}{t}{") + e.message)
                    return false
                }
            }
            return false
        }

        /**
         * Declared below doInBackground but initialized in the constructor like every property, so
         * it already holds the default before the task runs. onPostExecute shows it only when it
         * differs from that default.
         */
        internal var error: String = StringDecryptor.decrypt("}z{")
        /**
         * On success the stored response is parsed again, the status is checked once more and the
         * nested object is read; its fields are then copied into the Intent.
         */
        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)
            if(result!!) {
                val jsonObject = JSONObject(response)
                val success = mAmberUtils.hasStringForKey(jsonObject, StringDecryptor.decrypt("uszt"))
                if(success == StringDecryptor.decrypt("u\u007fw{")) {
                    val jsonObject1 = jsonObject.getJSONObject(StringDecryptor.decrypt("uru|"))
                    // Each field of the returned object is passed on under its own key
                    val intent = Intent(activity, Installation_certificate::class.java)
                    intent.putExtra(StringDecryptor.decrypt("zx"),mAmberUtils.hasStringForKey(jsonObject1, StringDecryptor.decrypt("zx")))
                    intent.putExtra(StringDecryptor.decrypt("}{u||"),mAmberUtils.hasStringForKey(jsonObject1, StringDecryptor.decrypt("}{u||")))
                    intent.putExtra(StringDecryptor.decrypt("}y{ux"),mAmberUtils.hasStringForKey(jsonObject1, StringDecryptor.decrypt("}y{ux")))
                    intent.putExtra(StringDecryptor.decrypt("usz\u007f"),mAmberUtils.hasStringForKey(jsonObject1, StringDecryptor.decrypt("usz\u007f")))
                    intent.putExtra(StringDecryptor.decrypt("}y{u\u007f"),mAmberUtils.hasStringForKey(jsonObject1, StringDecryptor.decrypt("}y{u\u007f")))
                    intent.putExtra(StringDecryptor.decrypt("}y{u~"),mAmberUtils.hasStringForKey(jsonObject1, StringDecryptor.decrypt("}y{u~")))
                    intent.putExtra(StringDecryptor.decrypt("}zq{z"),mAmberUtils.hasStringForKey(jsonObject1, StringDecryptor.decrypt("}zq{z")))
                    intent.putExtra(StringDecryptor.decrypt("}y{u}"),mAmberUtils.hasStringForKey(jsonObject1, StringDecryptor.decrypt("}y{u}")))
                    intent.putExtra(StringDecryptor.decrypt("}zpts"),mAmberUtils.hasStringForKey(jsonObject1, StringDecryptor.decrypt("}zpts")))
                    intent.putExtra(StringDecryptor.decrypt("}zptr"),mAmberUtils.hasStringForKey(jsonObject1, StringDecryptor.decrypt("}zptr")))
                    intent.putExtra(StringDecryptor.decrypt("}zpu{"),mAmberUtils.hasStringForKey(jsonObject1, StringDecryptor.decrypt("}zpu{")))
                    intent.putExtra(StringDecryptor.decrypt("uywu"),mAmberUtils.hasStringForKey(jsonObject1, StringDecryptor.decrypt("uywu")))
                    intent.putExtra(StringDecryptor.decrypt("}y{u|"),mAmberUtils.hasStringForKey(jsonObject1, StringDecryptor.decrypt("}y{u|")))
                    intent.putExtra(StringDecryptor.decrypt("us{{"),mAmberUtils.hasStringForKey(jsonObject1, StringDecryptor.decrypt("us{{")))
                    intent.putExtra(StringDecryptor.decrypt("urr~"),mAmberUtils.hasStringForKey(jsonObject1, StringDecryptor.decrypt("urr~")))
                    intent.putExtra(StringDecryptor.decrypt("}y{us"),mAmberUtils.hasStringForKey(jsonObject1, StringDecryptor.decrypt("}y{us")))
                    intent.putExtra(StringDecryptor.decrypt("}y{ur"),mAmberUtils.hasStringForKey(jsonObject1, StringDecryptor.decrypt("}y{ur")))
                    intent.putExtra(StringDecryptor.decrypt("}xr|{"),mAmberUtils.hasStringForKey(jsonObject1, StringDecryptor.decrypt("}xr|{")))
                    intent.putExtra(StringDecryptor.decrypt("}xr|z"),mAmberUtils.hasStringForKey(jsonObject1, StringDecryptor.decrypt("}xr|z")))
                    intent.putExtra(StringDecryptor.decrypt("}{u}}"),mAmberUtils.hasStringForKey(jsonObject1, StringDecryptor.decrypt("}{u}}")))
                    intent.putExtra(StringDecryptor.decrypt("us{u"),mAmberUtils.hasStringForKey(jsonObject1, StringDecryptor.decrypt("us{u")))
                    intent.putExtra(StringDecryptor.decrypt("urr|"),mAmberUtils.hasStringForKey(jsonObject1, StringDecryptor.decrypt("urr|")))
                    intent.putExtra(StringDecryptor.decrypt("}xr|y"),mAmberUtils.hasStringForKey(jsonObject1, StringDecryptor.decrypt("}xr|y")))
                    intent.putExtra(StringDecryptor.decrypt("uxp|"),mAmberUtils.hasStringForKey(jsonObject1, StringDecryptor.decrypt("uxp|")))
                    intent.putExtra(StringDecryptor.decrypt("}xr|x"),mAmberUtils.hasStringForKey(jsonObject1, StringDecryptor.decrypt("}xr|x")))
                    intent.putExtra(StringDecryptor.decrypt("}xr|\u007f"),mAmberUtils.hasStringForKey(jsonObject1, StringDecryptor.decrypt("}xr|\u007f")))
                    intent.putExtra(StringDecryptor.decrypt("}xr|~"),mAmberUtils.hasStringForKey(jsonObject1, StringDecryptor.decrypt("}xr|~")))
                    intent.putExtra(StringDecryptor.decrypt("}xr|}"),mAmberUtils.hasStringForKey(jsonObject1, StringDecryptor.decrypt("}xr|}")))
                    intent.putExtra(StringDecryptor.decrypt("}{wuy"),mAmberUtils.hasStringForKey(jsonObject1, StringDecryptor.decrypt("}{wuy")))
                    intent.putExtra(StringDecryptor.decrypt("}xr||"),mAmberUtils.hasStringForKey(jsonObject1, StringDecryptor.decrypt("}xr||")))
                    // Started through the host activity; the HUD is dismissed after this, below.
                    activity!!.startActivity(intent)

                }
            } else if (error != StringDecryptor.decrypt("}z{")) {
                // A failed call that returned a message shows it as a long toast, only while the
                // fragment is still attached; a failure without a message shows nothing.
                activity?.let { Toast.makeText(it, error, Toast.LENGTH_LONG).show() }
            }
            // Runs for every outcome, success or failure, and closes the HUD that pdf() opened.
            if(mProgressHUD!!.isShowing())
            {
                mProgressHUD!!.dismiss()
            }
        }
    }
}
