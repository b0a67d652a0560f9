/*
 * Runs the app's main dashboard screen. It applies a saved theme, builds the toolbar, drawer and
 * bottom navigation, and uses stored help-me flags, the stored auth token and launch extras to
 * choose between the vehicle dashboard, a help-me screen, or a hand-off to fingerprint or passcode
 * screens. The preferences in settings are the shared state: tasks and click handlers read and
 * write them, and they carry the selected vehicle between screens. AddNewCarTask loads the
 * drawer's first page of vehicles, FeaturedListScrollClass and MoreAddNewCarTask fetch later
 * pages, and CountryAdapter draws the rows, whose clicks call listRedirect to switch vehicle
 * through navigationFun. LanguageTask fetches help-me state and CampaignTask sends the logout
 * request.
 */
package com.torvenex

import android.app.AlertDialog
import android.app.KeyguardManager
import android.content.Intent
import android.content.SharedPreferences
import android.hardware.SensorManager
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import com.renrafen.utils.ForceUpdateChecker
import com.renrafen.utils.MyTextView
import com.renrafen.utils.ProgressHUD
import com.renrafen.utils.ShakeListener
import com.torvenex.sub.AmberUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.squareup.picasso.Picasso
import java.util.ArrayList
import java.util.HashMap
import org.json.JSONObject
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.torvenex.fingprint.FingerprintActivity
import com.torvenex.fingprint.PassCodeActivity
import com.torvenex.menu.Activity_Settings
import com.torvenex.newwalk.NewWalkActivity
import com.torvenex.settings.SubscriptionActivity
import com.torvenex.signup.Activity_HelpScreen
import com.torvenex.sos.Support_WebView
import org.json.JSONException
import android.content.res.Configuration
import com.telnenor.security.StringDecryptor
import java.util.Locale
import android.app.Dialog
import android.view.Window
import androidx.navigation.ui.navigateUp
import com.torvenex.sos.HelpMe_WebView
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7
import android.app.Activity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.RelativeLayout
import android.app.NotificationManager
import com.renrafen.utils.PostDataHelper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import com.torvenex.sos.HelpMeActivity
import java.io.IOException
import java.net.URL
import android.widget.AbsListView
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import com.renrafen.utils.CircularImageView
import android.util.Log

/**
 * Besides being the activity, it receives the force-update callback (onUpdateNeeded), the tab
 * callbacks setTabBarBg and getTabselect, and the drawer callbacks, the last of which reload the
 * vehicle list whenever the drawer becomes fully open.
 */
class MainActivity : AppCompatActivity(),
    ForceUpdateChecker.OnUpdateNeededListener,TabSelectInterface, DrawerLayout.DrawerListener {

    /**
     * Called through ForceUpdateChecker, which onCreate registers with this activity as listener.
     * It inflates the force_update layout into an AlertDialog with an update and a cancel action;
     * the dialog stays cancelable, so back or an outside tap also closes it.
     */
    override fun onUpdateNeeded(updateUrl: String) {
        val layoutInflater = this.layoutInflater
        val view = layoutInflater.inflate(R.layout.force_update, null)
        val exitTxt = view.findViewById<MyTextView>(R.id.update)
        val cancel_txt = view.findViewById<MyTextView>(R.id.cancel)
        val alert =
            AlertDialog.Builder(this@MainActivity, R.style.AppCompatAlertDialogStyle)
        alert.setView(view)
        alert.setCancelable(true)
        // The update action only opens the store link; it does not dismiss the dialog, so it is
        // still showing when the user returns.
        exitTxt.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                redirectStore(updateUrl)
            }
        })
        // Both listeners are attached before the dialog exists; the cancel handler reaches the
        // dialog through the alert1 field, which is filled by the create call further down before
        // any click can arrive.
        cancel_txt.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {
                if (alert1 != null) {
                    alert1!!.dismiss()
                }
            }
        })

        // Kept in a field rather than a local so the cancel listener built above can dismiss this
        // same dialog instance.
        alert1 = alert.create()
        if (alert1 != null) {
            alert1!!.show()
        }
    }

    /**
     * Builds an intent whose action string comes from ic901dmpd6mavaekekqhjnmqm7 and whose data is
     * the update URL from ForceUpdateChecker. NEW_TASK lets the target open in its own task.
     */
    private fun redirectStore(updateUrl: String?) {
        val marketingIntent = Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usrt"), Uri.parse(updateUrl))
        marketingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(marketingIntent)
    }

    /**
     * Supplies the preference key names, endpoint URLs, logging, connectivity checks and alert
     * dialogs that nearly every method below depends on.
     */
    val mAmberUtils = AmberUtils()

    /**
     * Profile header in the drawer; the name starts from the stored USERNAME in onCreate and both
     * texts are replaced by the FullName and device count from AddNewCarTask or MoreAddNewCarTask.
     */
    var txt_profile_name        :TextView?=null
    var txt_profile_devices     :TextView?=null
    var img_profile             :ImageView?=null

    /**
     * Add-device button; onCreate gives it a background that follows the saved theme position and
     * a click handler gated by ADDMOREDEVICEFLAG and two runtime permissions.
     */
    var txt_add_devices        : ImageView?=null
    /**
     * Search submit button; a tap reruns AddNewCarTask with whatever is in edt_search.
     */
    var calc_clear_txt_Prise   : ImageView?=null
    /**
     * Help-me image button. Its click handler disables it before starting LanguageTask, and
     * LanguageTask.onPostExecute enables it again, so a second tap cannot start a parallel request
     * while one is running.
     */
    lateinit var tv_helpme_lay     :ImageView
    private lateinit var titleTxt: TextView
    // 1 selects the score menu, 2 the navi menu
    private var DashBoardFlag        = 1

    /**
     * Search field for the drawer list; the IME search action stores its text in SearchKey and
     * reloads the first page with that key.
     */
    var edt_search  : EditText?     = null
    /**
     * These three ConstraintLayouts and the two LinearLayouts below are the panels onCreate shows
     * or hides to switch between help-me, jam help-me and the regular menu.
     */
    private lateinit var helpme_lay: ConstraintLayout
    private lateinit var menu_lay: ConstraintLayout
    private lateinit var jamhelpme_layout: ConstraintLayout
    private lateinit var lay_settingandsu: LinearLayout
    private lateinit var lay_helpm: LinearLayout

    var  txt_subscription       :TextView?=null
    var  txt_settings           : TextView? = null
    var  txt_helpsupport        : TextView? = null
    var  txt_helpme             : TextView? = null
    var  txt_fidelity_helpme    : TextView?=null
    var  txt_logout             : TextView? = null
    var jamhelpme_txt           : TextView? = null
    var frame_helpme            : FrameLayout? = null

    /**
     * Loading image for the jam help-me panel, filled from the JAMHELPME_LOADSCREEN URL when one
     * is stored.
     */
    lateinit var jam_helpme_imageView      :ImageView
    private var jam_getstartBtn         : Button? = null
    /**
     * HelpMeFlag and JamHelpMeFlag are written from AddNewCarTask, which also stores them in
     * settings; the UI decisions read the stored copies in settings, not these fields.
     */
    private var HelpMeFlag              : String? = null
    private var JamHelpMeFlag           : String? = null
    private var HelpMeLink              : String? = null
    private var HelpSubScriptionLink    : String? = null
    /**
     * Link opened by the help-and-support entry. It stays null until AddNewCarTask or LanguageTask
     * has parsed a response, so an earlier tap passes a null extra to Support_WebView.
     */
    private var HelpSupportLink         : String? = null


    /**
     * A single scroll listener, created in onCreate and attached to the list only while
     * AddNewCarTask finds more pages to load; MoreAddNewCarTask switches its myloading gate.
     */
    var Listscrollclass: FeaturedListScrollClass? =null
    /**
     * Both this property and Listscrollclass would compile to a getter named getListscrollclass,
     * so JvmName renames this one to keep the JVM signatures apart.
     */
    private val listscrollclass: FeaturedListScrollClass? @JvmName("listscrollclassLower") get() = Listscrollclass
    var list: ListView ?=null
    /**
     * Adapter over carList, so rebuilding carList and calling notifyDataSetChanged refreshes the
     * drawer list without a new adapter.
     */
    var list_adapter: CountryAdapter?=null

    /**
     * Bottom tab bar; navigationFun clears and reinflates its menu, and several launch paths
     * select a tab by calling performClick on an item view.
     */
    lateinit var navView2: BottomNavigationView

    /**
     * Shared shape of a drawer row. isSection tells CountryAdapter whether to cast to SectionItem
     * (header) or EntryItem (vehicle); the string properties carry the values listRedirect stores
     * when a row is tapped.
     */
    interface Item {
        val isSection: Boolean
        val title: String
        val category: String
        val deviceCategory: String

        val car_img: String
        val subscr: String
        val carname: String
        val telestat: String
        val parked: String
        val idle: String
        val vinNumber: String
        val sigfoxFlag: String
        val lowGsm: String
        val status_img: Int
        val brandImage : String
        val scoreflag: String
        val unit : String
        val amberAuthToken: String
    }

    lateinit var settings1: SharedPreferences
    var str_arry: ArrayList<String> = ArrayList()
    /**
     * Starting value for TAG_ARG and UserToken, taken from ic901dmpd6mavaekekqhjnmqm7 before
     * onCreate reads the real token.
     */
    private var preTitle=q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    /**
     * Request code matched in onActivityResult; 0x232 is 562, and only that code with result code
     * 1 restarts this activity.
     */
    private val SETTINGS_ACTION = 0x232
    private lateinit var json: JSONObject
    /**
     * Current page of the vehicle list. AddNewCarTask sets it to 1, the scroll listener increments
     * it before each MoreAddNewCarTask, and both tasks send it as the page parameter.
     */
    private var page: Int = 0
    /**
     * Page size sent with every list request, so page 3 asks for rows after the first 30 when the
     * server pages by this count.
     */
    private var LIST_LIMIT = 15
    /**
     * Set by MoreAddNewCarTask from the two counts in its response; when true, its onPostExecute
     * leaves the scroll listener in the loading state so no further page is requested.
     */
    private var noMoreList = false
    var TAG_ARG:String= preTitle
    /**
     * Loaded from USERTOKEN in onCreate and sent as the user token by AddNewCarTask,
     * MoreAddNewCarTask and TraceCommand.
     */
    var UserToken:String= preTitle
    /**
     * JvmName is needed because this getter and the one generated for UserToken would otherwise
     * share the JVM name getUserToken.
     */
    private val userToken: String @JvmName("userTokenLower") get() = UserToken
    /**
     * Last tab index passed to getTabselect.
     */
    var TabFlag = 0

    /**
     * The app's main preference file, named by mAmberUtils.getPreferenceName(). onCreate assigns
     * it first, because the theme choice that follows reads it and setTheme has to run before
     * super.onCreate.
     */
    lateinit var settings: SharedPreferences


    /**
     * Holds the most recently started LanguageTask; the list-loading tasks are started without
     * being stored.
     */
    var async_addnewcar: AsyncTask<String, Void, Boolean>? = null
    /**
     * True on API 19 and lower; onCreate then inflates activity_main_k instead of activity_main.
     */
    val isKitKat = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT
    lateinit var root_bar_main: CoordinatorLayout
    var toolbar        : Toolbar? = null
    private val addnewcarlist: ArrayList<HashMap<String, String>> = ArrayList()

    /**
     * Drawer NavigationView; in the help-me and jam help-me modes onCreate binds it to
     * navController2 or navController3 instead of the dashboard controller.
     */
    private lateinit var navView : NavigationView
    /**
     * lateinit, and read only through searchKey while search_boolean is true; search_boolean is
     * set true only right after SearchKey is assigned, so the tasks never read it uninitialised.
     */
    private lateinit var SearchKey: String
    private val searchKey: String get() = SearchKey
    /**
     * True when the submitted search text differs from the keyValue constant; it decides whether
     * the list tasks add the search-key parameter.
     */
    private var search_boolean=false

    /**
     * Dashboard background chosen in onCreate from the theme position; setTabBarBg applies it to
     * root_bar_main for tab flags 1 to 5.
     */
    var main_bg: Int = R.drawable.bg_newdashboard1

    private lateinit var mDrawerToggle: ActionBarDrawerToggle
   private var alert1        : AlertDialog? = null
    lateinit var drawerLayout           : DrawerLayout

    /**
     * Overwritten from the total-cars-count field in AddNewCarTask and compared with
     * total_devices_end there to decide whether the list can page; MoreAddNewCarTask sets it to
     * the loaded row count once no pages remain.
     */
    private var total_devices = 0
    /**
     * Used to check isKeyguardSecure before the fingerprint routes; the passcode route in the
     * launch-extras handling and in LanguageTask does not check it.
     */
    private lateinit var keyguardManager: KeyguardManager
    private var async_trace_command : AsyncTask<String, Void, Boolean>? = null
    private var filter_item         : MenuItem? = null
    private var alertDialogBuiler   : AlertDialog? = null
    private var mMenu               : Menu? = null
    /**
     * The rows CountryAdapter shows: a car section header, then car entries, then a family header
     * and family entries. It is rebuilt from orgi_carList and orgi_famList after each load.
     */
    var carList                     : ArrayList<Item> = ArrayList()
    /**
     * Accumulated vehicle entries, split by category; AddNewCarTask clears them and fills them
     * from page 1, MoreAddNewCarTask appends later pages.
     */
    var orgi_carList                : ArrayList<Item> = ArrayList()
    var orgi_famList                : ArrayList<Item> = ArrayList()

    /**
     * Picasso.get() runs on the first access of this property, not when the activity is
     * constructed.
     */
    val picasso: Picasso by lazy { Picasso.get() }

    @JvmField var mInstance: MainActivity? = null
    fun getMInstance(): MainActivity? = mInstance
    var mSensorListener : ShakeListener? = null
    private var mProgressHUD: ProgressHUD? = null
    private var sensorMgr: SensorManager? = null

    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var navController: NavController

    private lateinit var appBarConfiguration2: AppBarConfiguration
    private lateinit var navController2: NavController

    private lateinit var navController3: NavController

    fun createInstatnce() {
        mInstance = this
    }

    /**
     * Stores this activity in mInstance and returns it; the result is this activity whether or not
     * mInstance was set before.
     */
    fun get_instance(): MainActivity? {
        if (mInstance == null) createInstatnce()
        mInstance = this
        return mInstance
    }

    /**
     * Chooses the theme, binds views, then either shows the session-expired alert or sets up the
     * dashboard or a help-me mode and acts on the launch extras. Several routes hand off to
     * another activity and finish this one before setup completes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        PreferenceManager.getDefaultSharedPreferences(this@MainActivity)
        // Must come before the theme chain below, which reads THEME_POSITION from this file.
        settings = getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
        // Fallback passed to getString and prefixed to values read back, so reads of absent keys
        // return this value instead of null.
        val defaultValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        mAmberUtils.Logcats(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +
                    settings.getString(mAmberUtils.THEME_POSITION, defaultValue)
        )

        // Theme and dashboard background follow the saved theme position
        val mValue = settings.getString(mAmberUtils.THEME_POSITION, defaultValue)
        // getString returns the non-null fallback when the key is missing, so the !! holds for
        // that case. Each branch compares the saved position with its own
        // ic901dmpd6mavaekekqhjnmqm7 value; no match gives Default_Theme with bg_newdashboard1.
        if (mValue!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
            setTheme(R.style.Block_Theme)
            main_bg = R.drawable.black
        } else if (settings.getString(mAmberUtils.THEME_POSITION, defaultValue)!! ==
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        ) {
            setTheme(R.style.Green_Theme)
            main_bg = R.drawable.green_dash
        } else if (settings.getString(mAmberUtils.THEME_POSITION, defaultValue)!! ==
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        ) {
            setTheme(R.style.Pink_Theme)
            main_bg = R.drawable.pink
        } else if (settings.getString(mAmberUtils.THEME_POSITION, defaultValue)!! ==
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        ) {
            setTheme(R.style.Orange_Theme)
            main_bg = R.drawable.orange_dash
        } else if (settings.getString(mAmberUtils.THEME_POSITION, defaultValue)!! ==
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        ) {
            setTheme(R.style.Blue_Theme)
            main_bg = R.drawable.bg_newdashboard1
        } else {
            setTheme(R.style.Default_Theme)
            main_bg = R.drawable.bg_newdashboard1
        }
        // Called only after setTheme so the chosen style is in place when the layout is inflated
        // below.
        super.onCreate(savedInstanceState)
        mInstance = this
        if (isKitKat) {
            setContentView(R.layout.activity_main_k)
        } else {
            setContentView(R.layout.activity_main)
        }

        // Initialize toolbar
        toolbar = findViewById(R.id.toolbar)
        // The toolbar's own title is set to the fallback value; the visible title is the custom
        // toolbar_title view held in titleTxt, which getTabselect and the help-me paths write.
        toolbar?.title = defaultValue
        setSupportActionBar(toolbar)
        // The !! relies on the layout containing R.id.toolbar; setSupportActionBar has just made
        // it the action bar, so supportActionBar below is non-null.
        titleTxt = toolbar!!.findViewById<View>(R.id.toolbar_title) as TextView

        val actionBar = supportActionBar

        actionBar!!.setDisplayHomeAsUpEnabled(true)

        root_bar_main = findViewById<View>(R.id.root_bar_main) as CoordinatorLayout
        // Start-up background; the paths that call setTabBarBg replace it with the theme's
        // main_bg.
        root_bar_main.setBackgroundResource(R.drawable.bg_newdashboard1)

        helpme_lay = findViewById<View>(R.id.helpme_layout) as ConstraintLayout
        jamhelpme_layout = findViewById<View>(R.id.jamhelpme_layout) as ConstraintLayout
        menu_lay = findViewById<View>(R.id.menu_layout) as ConstraintLayout
        tv_helpme_lay = findViewById<View>(R.id.tv_helpme_lay) as ImageView

        jam_helpme_imageView = findViewById<View>(R.id.jam_helpme_imageView) as ImageView
        jam_getstartBtn = findViewById(R.id.ja_getstartBtn)
        // Enabled again in onResume so the button works after returning from another screen.
        jam_getstartBtn?.isEnabled = true

        // The service name comes from ic901dmpd6mavaekekqhjnmqm7 and the result is cast to
        // KeyguardManager; the cast fails if that name returns a different service.
        keyguardManager = getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) as KeyguardManager

        UserToken = settings.getString(mAmberUtils.USERTOKEN, defaultValue).toString()

        // Stays -1 when the package lookup fails, and -1 is below 55, so the session-expired alert
        // below is shown in that case.
        var versionCode1 = -1
        try {
            val pInfo = packageManager.getPackageInfo(packageName, 0)
            versionCode1 = pInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
        }

        // Created before the list is bound so AddNewCarTask can attach it as soon as a first page
        // arrives.
        Listscrollclass = FeaturedListScrollClass()
        drawerLayout = findViewById<View>(R.id.drawer_layout) as DrawerLayout
        list = findViewById(R.id.lst_menu_items)
        navView2 = findViewById(R.id.nav_view2)
        navView = findViewById(R.id.nav_view)

        // The toggle draws the drawer icon in the toolbar; app_name and str_Close are its
        // accessibility descriptions for open and close.
        mDrawerToggle = ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.app_name, R.string.str_Close)
        drawerLayout.addDrawerListener(mDrawerToggle)
        // This activity listens too, so onDrawerSlide can reload the list when the drawer is fully
        // open and onDrawerOpened can show the help overlay.
        drawerLayout.addDrawerListener(this)
        mDrawerToggle.syncState()

        // Session gate: if VERSION_UPDATE is not set or the version code is below 55, only a
        // non-cancelable alert is shown and none of the dashboard views are bound. Example:
        // version 60 with VERSION_UPDATE true skips the alert and continues setup.
        if (!settings.getBoolean(mAmberUtils.VERSION_UPDATE, false) || versionCode1 < 55) {
            val alertDialogBuilder = AlertDialog.Builder(this)
            alertDialogBuilder.setTitle(defaultValue + resources.getString(R.string.str_Alert))
            alertDialogBuilder.setMessage(defaultValue + resources.getString(R.string.str_session_expired))
            alertDialogBuilder.setCancelable(false)
            alertDialogBuilder.setPositiveButton(resources.getString(R.string.str_OK)) { dialog, _ ->
                dialog.dismiss()
                // Logout only starts CampaignTask; the new task is started and this activity
                // finishes without waiting for the server reply.
                Logout()
                val i = Intent(applicationContext, NewWalkActivity::class.java)
                // CLEAR_TASK with NEW_TASK removes the existing back stack, so back from
                // NewWalkActivity cannot return here.
                i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(i)
                finish()
            }
            alertDialogBuiler = alertDialogBuilder.create()
            alertDialogBuiler?.show()
        } else {
            // The update check runs once: the Forceupdate flag is committed right after it, so
            // later launches skip ForceUpdateChecker until something clears that flag.
            if (!settings.getBoolean(mAmberUtils.Forceupdate, false)) {
                ForceUpdateChecker.with(this@MainActivity).onUpdateNeeded(this@MainActivity).check()
                settings.edit().putBoolean(mAmberUtils.Forceupdate, true).commit()
            }

            //ID declaration

            edt_search = findViewById<View>(R.id.edt_search) as EditText
            calc_clear_txt_Prise = findViewById<View>(R.id.calc_clear_txt_Prise) as ImageView

            img_profile = findViewById<View>(R.id.img_profile) as ImageView
            txt_profile_name = findViewById<View>(R.id.txt_profile_name) as TextView
            txt_profile_devices = findViewById<View>(R.id.txt_profile_devices) as TextView
            txt_add_devices = findViewById<View>(R.id.tv_add_new_car) as ImageView
            frame_helpme = findViewById<View>(R.id.helpme_frame) as FrameLayout
            txt_helpme = findViewById<View>(R.id.helpme_txt) as TextView
            jamhelpme_txt = findViewById<View>(R.id.jamhelpme_txt) as TextView
            txt_fidelity_helpme = findViewById<View>(R.id.helpme_fidelity_txt) as TextView
            txt_settings = findViewById<View>(R.id.txt_settings) as TextView
            txt_subscription = findViewById<View>(R.id.txt_subscription) as TextView
            lay_settingandsu = findViewById<View>(R.id.lay_settingandsub) as LinearLayout
            txt_helpsupport = findViewById<View>(R.id.txt_help_support) as TextView
            txt_logout = findViewById<View>(R.id.txt_logout_helpme) as TextView
            lay_helpm = findViewById<View>(R.id.lay_helpme) as LinearLayout

            // Default layout is the regular menu with the help-me panels hidden; the mode branches
            // further down override these visibilities.
            lay_settingandsu.visibility = View.VISIBLE
            lay_helpm.visibility = View.GONE
            helpme_lay.visibility = View.GONE
            val logTag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
            jamhelpme_layout.visibility = View.GONE
            menu_lay.visibility = View.VISIBLE

            // Add-device button background follows the theme
            if (settings.getString(mAmberUtils.THEME_POSITION, defaultValue)!! ==
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            ) {
                txt_add_devices!!.setBackgroundResource(R.drawable.add_round_black)
            } else if (settings.getString(mAmberUtils.THEME_POSITION, defaultValue)!! ==
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            ) {
                txt_add_devices!!.setBackgroundResource(R.drawable.add_round_green)
            } else if (settings.getString(mAmberUtils.THEME_POSITION, defaultValue)!! ==
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            ) {
                txt_add_devices!!.setBackgroundResource(R.drawable.add_round_pink)
            } else if (settings.getString(mAmberUtils.THEME_POSITION, defaultValue)!! ==
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            ) {
                txt_add_devices!!.setBackgroundResource(R.drawable.add_round_orange)
            } else if (settings.getString(mAmberUtils.THEME_POSITION, defaultValue)!! ==
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            ) {
                txt_add_devices!!.setBackgroundResource(R.drawable.add_round_blue)
            } else {
                txt_add_devices!!.setBackgroundResource(R.drawable.add_round_default)
            }

            val res = this.resources
            val dm = res.displayMetrics
            val width = dm.widthPixels
            // The profile image is a square one sixth of the screen width; on a 1080 px wide
            // screen that is 180 by 180 px.
            val maxHeight = width / 6
            val maxWidth = width / 6

            val imgLayoutPara = LinearLayout.LayoutParams(maxHeight, maxWidth)
            img_profile?.layoutParams = imgLayoutPara
            // Initial name from USERNAME; replaced by FullName when a list load succeeds.
            txt_profile_name!!.text = settings.getString(mAmberUtils.USERNAME, defaultValue)
            BottomNavigationViewHelper().removeShiftMode(navView2)
            // Three hosts in the layout: nav_host_fragment carries the dashboard graph chosen by
            // navigationFun, nav_host_fragment2 the help-me screen and nav_host_fragment3 the jam
            // help-me screen.
            navController = this.findNavController(R.id.nav_host_fragment)
            navController2 = this.findNavController(R.id.nav_host_fragment2)
            navController3 = this.findNavController(R.id.nav_host_fragment3)
            // Disabled before anything else so repeated taps do not start several LanguageTasks;
            // LanguageTask.onPostExecute enables it again.
            tv_helpme_lay.setOnClickListener {
                tv_helpme_lay.isEnabled = false
                if (!mAmberUtils.isDataConnected(applicationContext)) {
                    mAmberUtils.InternetAlert(this@MainActivity)
                } else {
                    // The argument is read as requestType in LanguageTask, which decides which
                    // screen opens afterwards.
                    async_addnewcar = LanguageTask(applicationContext)
                        .execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                }
            }
            // Copies KENOFEND into the static AmberUtils.m_BAMBER_KEN, shows a toast built from it
            // and KENOFEND_SHR, then opens the help-me MainActivity from the helpme.ui package, a
            // different class from this one.
            jam_getstartBtn?.setOnClickListener {
                if (!mAmberUtils.isDataConnected(applicationContext)) {
                    mAmberUtils.InternetAlert(this@MainActivity)
                } else {
                    val fallback = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                    AmberUtils.m_BAMBER_KEN = fallback + settings.getString(mAmberUtils.KENOFEND, fallback)
                    Toast.makeText(
                        applicationContext,
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + AmberUtils.m_BAMBER_KEN +
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +
                                settings.getString(mAmberUtils.KENOFEND_SHR, fallback),
                        Toast.LENGTH_SHORT
                    ).show()
                    val loginIntent = Intent(applicationContext, com.torvenex.helpme.ui.MainActivity::class.java)
                    startActivity(loginIntent)
                }
            }
            txt_helpme!!.isEnabled = true
            jamhelpme_txt!!.isEnabled = true
            txt_fidelity_helpme!!.isEnabled = true

            val flagValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            // Drawer entry for help-me: when HELPME_FLAG matches only txt_helpme shows; when
            // instead JAMHELPME_FLAG matches all three entries are hidden; otherwise the layout's
            // own visibilities remain.
            if (settings.getString(mAmberUtils.HELPME_FLAG, defaultValue) == flagValue) {
                txt_helpme!!.visibility = View.VISIBLE
                jamhelpme_txt!!.visibility = View.GONE
                txt_fidelity_helpme!!.visibility = View.GONE
            } else if (settings.getString(mAmberUtils.JAMHELPME_FLAG, defaultValue) == flagValue) {
                txt_helpme!!.visibility = View.GONE
                jamhelpme_txt!!.visibility = View.GONE
                txt_fidelity_helpme!!.visibility = View.GONE
            }
            val extraKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            // Help-me, jam help-me or the regular dashboard, depending on the saved flags
            if (settings.getString(mAmberUtils.HELPME_FLAG, defaultValue) == flagValue &&
                settings.getString(mAmberUtils.AMBERAUTHTOKEN, defaultValue) == defaultValue
            ) {
                // Help-me mode needs HELPME_FLAG to match and AMBERAUTHTOKEN to equal the
                // fallback, that is, no vehicle selected. The drawer shows the help panel, the
                // search row is hidden and the drawer navigation is bound to navController2.
                lay_settingandsu.visibility = View.GONE
                lay_helpm.visibility = View.VISIBLE
                mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                helpme_lay.visibility = View.VISIBLE
                jamhelpme_layout.visibility = View.GONE
                menu_lay.visibility = View.GONE
                edt_search?.visibility = View.GONE
                calc_clear_txt_Prise?.visibility = View.GONE
                titleTxt.text = defaultValue + resources.getString(R.string.str_HelpMeTitle)

                setTabBarBg(1)
                // navigation_map is the only top-level destination, and passing drawerLayout makes
                // the toolbar button open the drawer there instead of navigating up.
                appBarConfiguration = AppBarConfiguration(setOf(R.id.navigation_map), drawerLayout)
                setupActionBarWithNavController(navController2, appBarConfiguration)
                navView.setupWithNavController(navController2)
            } else if (settings.getString(mAmberUtils.JAMHELPME_FLAG, defaultValue) == flagValue &&
                settings.getString(mAmberUtils.AMBERAUTHTOKEN, defaultValue) == defaultValue
            ) {
                // Jam help-me mode with no vehicle selected. A fingerprint or passcode setting
                // sends the user to that screen first, but only when the device keyguard is
                // secure; finish removes this activity so back does not come back here.
                if (settings.getBoolean(mAmberUtils.FINGFLAG, false) && keyguardManager.isKeyguardSecure) {
                    mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                    val baseIntent = Intent(applicationContext, FingerprintActivity::class.java)
                    baseIntent.putExtra(extraKey, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                    startActivity(baseIntent)
                    finish()
                } else if (settings.getBoolean(mAmberUtils.PASSFLAG, false) && keyguardManager.isKeyguardSecure) {
                    mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                    val baseIntent = Intent(applicationContext, PassCodeActivity::class.java)
                    baseIntent.putExtra(extraKey, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                    startActivity(baseIntent)
                    finish()
                } else {
                    mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                    lay_settingandsu.visibility = View.GONE
                    lay_helpm.visibility = View.VISIBLE
                    jamhelpme_layout.visibility = View.GONE
                    jam_helpme_imageView.visibility = View.VISIBLE
                    mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                    helpme_lay.visibility = View.GONE
                    menu_lay.visibility = View.GONE
                    edt_search?.visibility = View.GONE
                    calc_clear_txt_Prise?.visibility = View.GONE
                    // Replaces the listener set earlier on the same button; this one logs the two
                    // key values instead of showing them in a toast.
                    jam_getstartBtn?.setOnClickListener {
                        if (!mAmberUtils.isDataConnected(applicationContext)) {
                            mAmberUtils.InternetAlert(this@MainActivity)
                        } else {
                            val fallback = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                            AmberUtils.m_BAMBER_KEN = fallback + settings.getString(mAmberUtils.KENOFEND, fallback)
                            mAmberUtils.Logcats(
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + AmberUtils.m_BAMBER_KEN +
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +
                                        settings.getString(mAmberUtils.KENOFEND_SHR, fallback)
                            )
                            val loginIntent = Intent(applicationContext, com.torvenex.helpme.ui.MainActivity::class.java)
                            startActivity(loginIntent)
                        }
                    }
                    // The equals call with ignoreCase false is a case-sensitive check that a URL
                    // other than the fallback is stored; only then does Picasso load it into the
                    // jam image.
                    if (!settings.getString(mAmberUtils.JAMHELPME_LOADSCREEN, defaultValue).equals(defaultValue, false)) {
                        picasso.load(settings.getString(mAmberUtils.JAMHELPME_LOADSCREEN, defaultValue)).into(jam_helpme_imageView)
                    }

                    titleTxt.text = defaultValue + resources.getString(R.string.str_HelpMeTitle)

                    setTabBarBg(1)
                    appBarConfiguration = AppBarConfiguration(setOf(R.id.navigation_map), drawerLayout)
                    setupActionBarWithNavController(navController3, appBarConfiguration)
                    navView.setupWithNavController(navController3)
                }
            } else {
                // Regular dashboard. carName actually holds DEVICECATEGORY; with SCOREFLAG it
                // decides which navigation graph and bottom menu navigationFun loads.
                val carName = defaultValue + settings.getString(
                    mAmberUtils.DEVICECATEGORY,
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                )
                // Sets the toolbar title for tab 1 from the stored vehicle name before the graph
                // is loaded.
                getTabselect(1)
                setTabBarBg(1)
                navigationFun(carName, defaultValue + settings.getString(mAmberUtils.SCOREFLAG, defaultValue))
                // The adapter wraps the carList instance itself, which AddNewCarTask later fills
                // in place.
                list_adapter = CountryAdapter(this, carList)
                lay_settingandsu.visibility = View.VISIBLE
                lay_helpm.visibility = View.GONE
                helpme_lay.visibility = View.GONE
                mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                jamhelpme_layout.visibility = View.GONE
                menu_lay.visibility = View.VISIBLE
                edt_search?.visibility = View.VISIBLE
                calc_clear_txt_Prise?.visibility = View.VISIBLE

                // largeLabel is the text view inside the bottom navigation item; findViewById
                // returns the first one found. A marquee only scrolls while the text view is
                // focusable and selected, and a repeat limit of -1 scrolls without end.
                val largeLabel = navView2.findViewById<View>(R.id.largeLabel) as TextView
                largeLabel.setPadding(0, 0, 0, 0)
                largeLabel.ellipsize = TextUtils.TruncateAt.MARQUEE
                largeLabel.isFocusableInTouchMode = true
                largeLabel.isFocusable = true
                largeLabel.isSelected = true
                largeLabel.marqueeRepeatLimit = -1
                largeLabel.setHorizontallyScrolling(true)
            }
            // Only the IME search action is handled; returning true consumes it, any other action
            // returns false so the system handles it.
            edt_search?.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    SearchKey = edt_search?.text.toString()
                    val keyValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                    // search_boolean decides whether AddNewCarTask adds the search-key parameter;
                    // submitting text equal to keyValue reloads the unfiltered first page.
                    search_boolean = SearchKey != keyValue
                    AddNewCarTask(applicationContext, userToken).execute(keyValue)
                    return@setOnEditorActionListener true
                }
                false
            }

            // Does the same as the IME search action, reading the current text of edt_search.
            calc_clear_txt_Prise?.setOnClickListener {
                SearchKey = edt_search?.text.toString()
                val keyValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                search_boolean = SearchKey != keyValue
                AddNewCarTask(applicationContext, userToken).execute(keyValue)
            }

            // Online check first; then the settings screen opens only when APPSETTINGSFLAG differs
            // from the compared value, otherwise TraceCommandAlert is shown instead.
            txt_settings?.setOnClickListener {
                if (!mAmberUtils.isDataConnected(applicationContext)) {
                    mAmberUtils.InternetAlert(this@MainActivity)
                } else {
                    if (settings.getString(
                            mAmberUtils.APPSETTINGSFLAG,
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                        ) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                    ) {
                        val loginIntent = Intent(applicationContext, Activity_Settings::class.java)
                        startActivity(loginIntent)
                    } else {
                        mAmberUtils.TraceCommandAlert(applicationContext, settings)
                    }
                }
            }

            // Same pattern as settings, gated by RENEWSUBSCRIPTIONONLINEFLAG and opening
            // SubscriptionActivity.
            txt_subscription?.setOnClickListener {
                if (!mAmberUtils.isDataConnected(applicationContext)) {
                    mAmberUtils.InternetAlert(this@MainActivity)
                } else {
                    if (settings.getString(
                            mAmberUtils.RENEWSUBSCRIPTIONONLINEFLAG,
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                        ) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                    ) {
                        val loginIntent = Intent(applicationContext, SubscriptionActivity::class.java)
                        startActivity(loginIntent)
                    } else {
                        mAmberUtils.TraceCommandAlert(applicationContext, settings)
                    }
                }
            }

            txt_helpme!!.setOnClickListener {
                if (!mAmberUtils.isDataConnected(applicationContext)) {
                    mAmberUtils.InternetAlert(this@MainActivity)
                } else {
                    // Unlike the help-me image, this passes the activity rather than the
                    // application context to LanguageTask.
                    async_addnewcar = LanguageTask(this@MainActivity)
                        .execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                }
            }
            jamhelpme_txt!!.setOnClickListener {
                if (!mAmberUtils.isDataConnected(applicationContext)) {
                    mAmberUtils.InternetAlert(this@MainActivity)
                } else {
                    val fallback = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                    AmberUtils.m_BAMBER_KEN = fallback + settings.getString(mAmberUtils.KENOFEND, fallback)
                    mAmberUtils.Logcats(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + AmberUtils.m_BAMBER_KEN +
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +
                                settings.getString(mAmberUtils.KENOFEND_SHR, fallback)
                    )
                    val loginIntent = Intent(applicationContext, com.torvenex.helpme.ui.MainActivity::class.java)
                    startActivity(loginIntent)
                }
            }
            mAmberUtils.Logcats(
                logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +
                        settings.getString(mAmberUtils.CARNAME, defaultValue)
            )
            // ADDMOREDEVICEFLAG gates the whole flow. Missing the first permission requests both,
            // missing only the second requests just that one, and only with both granted are
            // LOGINFLAG and CARFROM stored and the help screen opened.
            txt_add_devices?.setOnClickListener {
                if (settings.getString(
                        mAmberUtils.ADDMOREDEVICEFLAG,
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                    ) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                ) {
                    val firstPermission = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                    val secondPermission = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                    if (ContextCompat.checkSelfPermission(this@MainActivity, firstPermission) != PackageManager.PERMISSION_GRANTED
                    ) {
                        // Nothing here continues after the permission dialog; a later tap that
                        // finds both permissions granted proceeds to the help screen.
                        ActivityCompat.requestPermissions(
                            this@MainActivity,
                            arrayOf(firstPermission, secondPermission),
                            0
                        )
                    } else if (ContextCompat.checkSelfPermission(this@MainActivity, secondPermission) != PackageManager.PERMISSION_GRANTED
                    ) {
                        ActivityCompat.requestPermissions(
                            this@MainActivity,
                            arrayOf(secondPermission),
                            0
                        )
                    } else {
                        val editor = settings.edit()
                        editor.putString(mAmberUtils.LOGINFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        val carFrom = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                        editor.putString(mAmberUtils.CARFROM, carFrom)
                        // commit writes synchronously, so the values are on disk before
                        // Activity_HelpScreen starts and reads them.
                        editor.commit()
                        val helpscrn = Intent(applicationContext, Activity_HelpScreen::class.java)
                        helpscrn.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), carFrom)
                        startActivity(helpscrn)
                    }
                } else {
                    mAmberUtils.TraceCommandAlert(applicationContext, settings)
                }
            }

            // The HUD goes into the activity field mProgressHUD, which CampaignTask.onPostExecute
            // dismisses when the logout reply arrives. The catch is there because Logout is
            // declared to throw JSONException.
            txt_logout!!.setOnClickListener {
                try {
                    mProgressHUD = ProgressHUD.show(
                        this@MainActivity, resources.getString(R.string.str_Loading_dot), true,
                        true
                    )
                    mProgressHUD!!.setCancelable(false)
                    Logout()
                } catch (e: JSONException) {
                }
            }

            // Both branches open Support_WebView with HelpSupportLink; the branch is decided by
            // whether neither help flag matches matchValue, and sets the extra under modeKey.
            txt_helpsupport!!.setOnClickListener {
                val loginIntent: Intent
                val fallback = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                val matchValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                val modeKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                val linkKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                if (!settings.getString(mAmberUtils.HELPME_FLAG, fallback).equals(matchValue, false)
                    && !settings.getString(mAmberUtils.JAMHELPME_FLAG, fallback).equals(matchValue, false)
                ) {
                    loginIntent = Intent(this@MainActivity, Support_WebView::class.java)
                    loginIntent.putExtra(linkKey, HelpSupportLink)
                    loginIntent.putExtra(modeKey, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                    startActivity(loginIntent)
                } else {
                    loginIntent = Intent(this@MainActivity, Support_WebView::class.java)
                    loginIntent.putExtra(linkKey, HelpSupportLink)
                    loginIntent.putExtra(modeKey, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                    startActivity(loginIntent)
                }
            }
            // Launch actions carried by the starting intent
            val launchIntent = intent
            val extras = launchIntent.extras
            mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + extras)
            // Five optional values are read from the extras, each left at the fallback when its
            // key is absent. They are then checked in order: clearCamera, clearSafety,
            // clearEmergency, And_iOSAuth_Token, boo, and finally the trial extras.
            if (extras != null) {
                var clearCamera = defaultValue
                if (extras[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")] != null) {
                    clearCamera = extras.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) as String
                    mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + clearCamera)
                }
                var clearSafety = defaultValue
                if (extras[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")] != null) {
                    clearSafety = extras.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) as String
                    mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                }
                var clearEmergency = defaultValue
                if (extras[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")] != null) {
                    clearEmergency = extras.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) as String
                    mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                }
                var And_iOSAuth_Token = defaultValue
                if (extras.get(extraKey) != null) {
                    And_iOSAuth_Token = defaultValue + extras.getString(extraKey)
                    mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                }
                var boo = defaultValue
                if (extras.get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) != null) {
                    boo = defaultValue + extras.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                    mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                }
                mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + clearCamera)
                // A non-empty clearCamera makes m_VINNUMBER the selector: three values start
                // LanguageTask or the help-me screen (once with two extra URLs), and any other
                // value goes through the lock-screen routing below.
                if (clearCamera.isNotEmpty()) {
                    val m_VINNUMBER = extras.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) as String
                    mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + m_VINNUMBER)
                    if (m_VINNUMBER == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
                        mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        async_addnewcar = LanguageTask(applicationContext)
                            .execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                    } else if (m_VINNUMBER == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
                        mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        AmberUtils.m_BAMBER_KEN = defaultValue + settings.getString(mAmberUtils.KENOFEND, defaultValue)
                        startActivity(Intent(applicationContext, com.torvenex.helpme.ui.MainActivity::class.java))
                    } else if (m_VINNUMBER == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
                        mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        AmberUtils.m_BAMBER_KEN = defaultValue + settings.getString(mAmberUtils.KENOFEND, defaultValue)
                        val m_www = extras.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) as String
                        val m_helpmeurl = extras.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) as String
                        startActivity(
                            Intent(applicationContext, com.torvenex.helpme.ui.MainActivity::class.java).putExtra(
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                                m_www
                            ).putExtra(
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), m_helpmeurl
                            )
                        )
                    } else {
                        mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        // Fingerprint route, only with a secure keyguard: five intent extras are
                        // stored as the selected vehicle, committed, FingerprintActivity opens,
                        // and the return ends onCreate so nothing below runs.
                        if (settings.getBoolean(mAmberUtils.FINGFLAG, false)
                        ) {
                            if (keyguardManager.isKeyguardSecure) {
                                val editor = settings.edit()
                                editor.putString(mAmberUtils.VINNUMBER, intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                editor.putString(mAmberUtils.AMBERAUTHTOKEN, intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                editor.putString(mAmberUtils.DEVICECATEGORY, intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                editor.putString(mAmberUtils.CARNAME, intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                editor.putString(mAmberUtils.USERTOKEN, intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                editor.commit()
                                val baseIntent = Intent(applicationContext, FingerprintActivity::class.java)
                                baseIntent.putExtra(extraKey, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                startActivity(baseIntent)
                                finish()
                                return
                            }
                        }
                        // FINGFLAGPASS takes the same steps as the fingerprint route and also
                        // opens FingerprintActivity.
                        if (settings.getBoolean(mAmberUtils.FINGFLAGPASS, false)
                        ) {
                            if (keyguardManager.isKeyguardSecure) {
                                val editor = settings.edit()
                                editor.putString(mAmberUtils.VINNUMBER, intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                editor.putString(mAmberUtils.AMBERAUTHTOKEN, intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                editor.putString(mAmberUtils.DEVICECATEGORY, intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                editor.putString(mAmberUtils.CARNAME, intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                editor.putString(mAmberUtils.USERTOKEN, intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                                editor.commit()
                                val baseIntent = Intent(applicationContext, FingerprintActivity::class.java)
                                baseIntent.putExtra(extraKey, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                                startActivity(baseIntent)
                                finish()
                                return
                            }
                        }
                        // The passcode route stores the same five extras but does not check the
                        // keyguard before opening PassCodeActivity.
                        if (settings.getBoolean(mAmberUtils.PASSFLAG, false)
                        ) {
                            settings.getString(mAmberUtils.LANGUAGE, defaultValue)
                            val editor = settings.edit()
                            editor.putString(mAmberUtils.VINNUMBER, intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                            editor.putString(mAmberUtils.AMBERAUTHTOKEN, intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                            editor.putString(mAmberUtils.DEVICECATEGORY, intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                            editor.putString(mAmberUtils.CARNAME, intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                            editor.putString(mAmberUtils.USERTOKEN, intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                            editor.commit()
                            val baseIntent = Intent(applicationContext, PassCodeActivity::class.java)
                            baseIntent.putExtra(extraKey, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                            startActivity(baseIntent)
                            finish()
                        } else if (m_VINNUMBER == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
                            val editor = settings.edit()
                            editor.putString(mAmberUtils.VINNUMBER, intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                            editor.putString(mAmberUtils.AMBERAUTHTOKEN, intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                            editor.putString(mAmberUtils.DEVICECATEGORY, intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                            editor.putString(mAmberUtils.CARNAME, intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                            editor.putString(mAmberUtils.USERTOKEN, intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                            editor.commit()
                            // performClick on the item view makes the bottom navigation select
                            // that destination as if the user had tapped it.
                            val navigation_safety = navView2.findViewById<View>(R.id.navigation_safety)
                            navigation_safety.performClick()
                        }
                    }
                } else if (clearSafety == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
                    navView2.findViewById<View>(R.id.navigation_info).performClick()
                } else if (clearEmergency == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
                    async_addnewcar = LanguageTask(applicationContext)
                        .execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                } else if (clearEmergency == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
                    if (!mAmberUtils.isDataConnected(applicationContext)) {
                        mAmberUtils.InternetAlert(this)
                    } else {
                        AmberUtils.m_BAMBER_KEN = defaultValue + settings.getString(mAmberUtils.KENOFEND, defaultValue)
                        startActivity(Intent(applicationContext, com.torvenex.helpme.ui.MainActivity::class.java))
                    }
                } else if (And_iOSAuth_Token == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
                    navView2.findViewById<View>(R.id.navigation_safety).performClick()
                } else if (And_iOSAuth_Token == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
                    navView2.findViewById<View>(R.id.navigation_info).performClick()
                } else if (And_iOSAuth_Token == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
                    navView2.findViewById<View>(R.id.navigation_info).performClick()
                } else if (boo.isNotEmpty()) {
                    val gettoken = intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                    val and_iosauth_Token = gettoken?.split(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))?.toTypedArray()
                    if (and_iosauth_Token != null) {
                        val editor = settings.edit()
                        editor.putString(mAmberUtils.CARNAME, and_iosauth_Token[0])
                        editor.putString(mAmberUtils.SCOREFLAG, and_iosauth_Token[1])
                        editor.putString(mAmberUtils.AMBERAUTHTOKEN, and_iosauth_Token[2])
                        editor.putString(mAmberUtils.VINNUMBER, and_iosauth_Token[2])
                        editor.putString(mAmberUtils.DEVICECATEGORY, and_iosauth_Token[3])
                        editor.commit()
                    }
                    val carName = defaultValue + settings.getString(
                        mAmberUtils.DEVICECATEGORY,
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                    )
                    // Reloads the navigation graph from the category and score flag just stored,
                    // then opens the dashboard tab.
                    navigationFun(carName, defaultValue + settings.getString(mAmberUtils.SCOREFLAG, defaultValue))
                    navView2.findViewById<View>(R.id.navigation_dashboard).performClick()
                } else {
                    // Reached when none of the earlier extras matched; the !! requires this extra
                    // to be present in the bundle.
                    val trial = extras[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")]!!
                    if (trial == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
                        lay_settingandsu.visibility = View.GONE
                        lay_helpm.visibility = View.VISIBLE
                        helpme_lay.visibility = View.VISIBLE
                        mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        jamhelpme_layout.visibility = View.GONE
                        menu_lay.visibility = View.GONE
                        mAmberUtils.Logcats(
                            logTag,
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +
                                    settings.getString(mAmberUtils.HELPME_FLAG, defaultValue)
                        )
                        // Help-me trial: shows the help panels and fetches help-me state when
                        // online.
                        if (!mAmberUtils.isDataConnected(applicationContext)) {
                            mAmberUtils.InternetAlert(this)
                        } else {
                            async_addnewcar = LanguageTask(applicationContext)
                                .execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        }
                    } else {
                        // Jam trial: hides the menu and both help panels and shows only the lower
                        // help links.
                        val jamTrial = extras[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")]!!
                        if (jamTrial == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) {
                            mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                            lay_settingandsu.visibility = View.GONE
                            lay_helpm.visibility = View.VISIBLE
                            jamhelpme_layout.visibility = View.GONE
                            helpme_lay.visibility = View.GONE
                            mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                            menu_lay.visibility = View.GONE
                            mAmberUtils.Logcats(
                                logTag,
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +
                                        settings.getString(mAmberUtils.HELPME_FLAG, defaultValue)
                            )
                        }
                    }
                }
            } else {
                // No launch extras: the two help-me modes are applied again; for help-me, being
                // offline shows the alert and returns before LanguageTask starts.
                mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                if (settings.getString(mAmberUtils.HELPME_FLAG, defaultValue) == flagValue
                    && settings.getString(mAmberUtils.AMBERAUTHTOKEN, defaultValue) == defaultValue
                ) {
                    lay_settingandsu.visibility = View.GONE
                    lay_helpm.visibility = View.VISIBLE
                    helpme_lay.visibility = View.VISIBLE
                    mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                    jamhelpme_layout.visibility = View.GONE
                    menu_lay.visibility = View.GONE
                    mAmberUtils.Logcats(
                        logTag,
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +
                                settings.getString(mAmberUtils.HELPME_FLAG, defaultValue)
                    )
                    if (!mAmberUtils.isDataConnected(applicationContext)) {
                        mAmberUtils.InternetAlert(this)
                        return
                    }
                    mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                    async_addnewcar = LanguageTask(applicationContext)
                        .execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                } else if (settings.getString(mAmberUtils.JAMHELPME_FLAG, defaultValue) == flagValue
                    && settings.getString(mAmberUtils.AMBERAUTHTOKEN, defaultValue) == defaultValue
                ) {
                    mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                    lay_settingandsu.visibility = View.GONE
                    lay_helpm.visibility = View.VISIBLE
                    jamhelpme_layout.visibility = View.GONE
                    jam_helpme_imageView.visibility = View.VISIBLE
                    helpme_lay.visibility = View.GONE
                    mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                    menu_lay.visibility = View.GONE
                    jam_getstartBtn?.setOnClickListener {
                        if (!mAmberUtils.isDataConnected(applicationContext)) {
                            mAmberUtils.InternetAlert(this@MainActivity)
                        } else {
                            val fallback = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                            AmberUtils.m_BAMBER_KEN = fallback + settings.getString(mAmberUtils.KENOFEND, fallback)
                            mAmberUtils.Logcats(
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + AmberUtils.m_BAMBER_KEN +
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +
                                        settings.getString(mAmberUtils.KENOFEND_SHR, fallback)
                            )
                            val loginIntent = Intent(applicationContext, com.torvenex.helpme.ui.MainActivity::class.java)
                            startActivity(loginIntent)
                        }
                    }

                    if (!settings.getString(mAmberUtils.JAMHELPME_LOADSCREEN, defaultValue).equals(defaultValue, false)) {
                        picasso.load(
                            settings.getString(mAmberUtils.JAMHELPME_LOADSCREEN, defaultValue)
                        ).into(jam_helpme_imageView)
                    }
                }
            }
        }

    }

    /**
     * Sets the process default locale and updates baseContext's resources. Strings read after this
     * use the new locale; views already inflated keep their text until they are recreated.
     */
    private fun setLocaleSpanish() {
        val myLocale = Locale(StringDecryptor.decrypt("{\u007fqy"))
        Locale.setDefault(myLocale)
        val config = Configuration()
        config.locale = myLocale
        baseContext
                .resources.updateConfiguration(config, baseContext
                .resources.displayMetrics)
    }

    /**
     * Same steps as setLocaleSpanish with a different language tag.
     */
    private fun setLocaleEnglish() {
        val myLocale = Locale(StringDecryptor.decrypt("{ypu"))
        Locale.setDefault(myLocale)
        val config = Configuration()
        config.locale = myLocale
        baseContext
                .resources.updateConfiguration(config, baseContext
                .resources.displayMetrics)
    }

    /**
     * Same steps again with a third language tag.
     */
    private fun setLocaleRussian() {
        val myLocale = Locale(StringDecryptor.decrypt("{\u007fry"))
        Locale.setDefault(myLocale)
        val config = Configuration()
        config.locale = myLocale
        baseContext
                .resources.updateConfiguration(config, baseContext
                .resources.displayMetrics)
    }

    /* Sends the logout request with the stored tokens */
    @Throws(JSONException::class)
    private fun Logout() {
        val defaultValue = StringDecryptor.decrypt("}z{")
        try {
            // Parallel lists: key i is sent with value i, so keys and values must be added in
            // pairs. Each value is the stored preference with the fallback prefixed.
            val mApi_key = ArrayList<String>()
            val mApi_value = ArrayList<String>()
            mApi_key.add(StringDecryptor.decrypt("usz~"))
            mApi_value.add(defaultValue + settings.getString(mAmberUtils.getUSERTOKEN(), defaultValue))
            mApi_key.add(StringDecryptor.decrypt("us{y"))
            mApi_value.add(defaultValue + settings.getString(mAmberUtils.getAMBERAUTHTOKEN(), defaultValue))
            mApi_key.add(StringDecryptor.decrypt("u\u007fw}"))
            mApi_value.add(defaultValue + settings.getString(mAmberUtils.getPushToken(), defaultValue))

            // The request and the clearing of stored data both happen asynchronously in
            // CampaignTask; this method returns as soon as the task is started.
            CampaignTask(mApi_key, mApi_value, mAmberUtils.getLOGOUT()).execute()
        } catch (e: Exception) {
            // Any exception while building or starting the request ends the method without telling
            // the user.
            return

        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        return true
    }


    /**
     * Runs on every return to the screen: refreshes the two static key values, hides the keyboard,
     * re-enables the jam button, shows the help frame if either help flag matches, and reapplies
     * the stored language.
     */
    override fun onResume() {
        super.onResume()
        val defaultValue = StringDecryptor.decrypt("}z{")
        // Refreshed from settings on each resume so screens reading these statics see the current
        // values.
        AmberUtils.M_BAMBER_KEN = defaultValue + settings.getString(mAmberUtils.getKENOFEND(), defaultValue)
        AmberUtils.AMB_M_BAMBER_KEN = defaultValue + settings.getString(mAmberUtils.getAMB_KENOFEND(), defaultValue)

        // Defined below as an Activity extension; ALWAYS_HIDDEN keeps the keyboard closed when the
        // window gains focus.
        forceHideSoftKeyboard()

        if (jam_getstartBtn != null) {
            jam_getstartBtn!!.isEnabled = true
        }

        mAmberUtils.Logcats(StringDecryptor.decrypt("~~vz"), StringDecryptor.decrypt("}{q|~") + mAmberUtils.getFRAGM_FLAG() + StringDecryptor.decrypt("~zq}") + settings.getString(mAmberUtils.getCARNAME(), StringDecryptor.decrypt("}{q|}")))

        /*Show the help frame if either help flag is set*/
        val helpmeFlagValue = StringDecryptor.decrypt("u\u007fw{")
        if (settings.getString(mAmberUtils.getHELPME_FLAG(), defaultValue).equals(helpmeFlagValue)) {
            if (frame_helpme != null)
                frame_helpme!!.visibility = View.VISIBLE
        } else if (settings.getString(mAmberUtils.getJAMHELPME_FLAG(), defaultValue).equals(helpmeFlagValue)) {
            if (frame_helpme != null)
                frame_helpme!!.visibility = View.VISIBLE
        } else {
            if (frame_helpme != null)
                frame_helpme!!.visibility = View.GONE
        }

        // Two stored values select setLocaleEnglish and setLocaleRussian; any other value,
        // including a missing one, falls back to setLocaleSpanish.
        val lang = settings.getString(mAmberUtils.getLANGUAGE(), defaultValue)
        mAmberUtils.Logcats(StringDecryptor.decrypt("ussy"), StringDecryptor.decrypt("}{q||") + lang)
        if (lang == StringDecryptor.decrypt("{ypu"))
            setLocaleEnglish()
        else if (lang == StringDecryptor.decrypt("{\u007fry"))
            setLocaleRussian()
        else
            setLocaleSpanish()
    }

    /**
     * Each flag from 1 to 5 applies the same main_bg; other values leave the background unchanged.
     */
    override fun setTabBarBg(flag: Int) {

        when (flag) {
            1 -> {
                root_bar_main.setBackgroundResource(main_bg)
            }
            2 -> {
                root_bar_main.setBackgroundResource(main_bg)
            }
            3 -> {
                root_bar_main.setBackgroundResource(main_bg)
            }
            4 -> {
                root_bar_main.setBackgroundResource(main_bg)
            }
            5 -> {
                root_bar_main.setBackgroundResource(main_bg)

            }
        }

    }

    /**
     * Stores the tab index and sets the toolbar title: 1 shows the stored CARNAME, 2 trips, 3
     * safety, 4 info. Tab 5 shows str_ScoreDrive when scoreFlag equals the first score constant
     * and str_Navigation otherwise; device type does not change any title.
     */
    override fun getTabselect(flag: Int) {

        mAmberUtils.Logcats(ic901dmpd6mavaekekqhjnmqm7("ussy"), ic901dmpd6mavaekekqhjnmqm7("}{p~|") + flag + ic901dmpd6mavaekekqhjnmqm7("}{p~s") + mAmberUtils.FRAGM_FLAG)

        TabFlag = flag

        // Both reads are prefixed with the same value that the comparisons below are written
        // against, so absent keys fall to the final branch.
        val devicetype: String = ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.DEVICECATEGORY, ic901dmpd6mavaekekqhjnmqm7("\u007fxq\u007f"))
        val scoreFlag: String = ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.SCOREFLAG, ic901dmpd6mavaekekqhjnmqm7("}z{"))

        if (devicetype.equals(ic901dmpd6mavaekekqhjnmqm7("}{p|\u007f")) && scoreFlag.equals(ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"))) {

            // The branches below differ only in the title of tab 5. Example: any device type with
            // scoreFlag matching the first constant gives str_ScoreDrive for tab 5; with any other
            // score flag tab 5 gets str_Navigation.
            when (flag) {
                1 -> {
                    titleTxt.text = "" + settings.getString(mAmberUtils.CARNAME, ic901dmpd6mavaekekqhjnmqm7("}z{"))
                }
                2 -> {
                    titleTxt.text = resources.getString(R.string.str_Trips)
                }
                3 -> {
                    titleTxt.text = resources.getString(R.string.str_Safety)
                }
                4 -> {
                    titleTxt.text = resources.getString(R.string.str_Info)
                }
                5 -> {
                    titleTxt.text = resources.getString(R.string.str_ScoreDrive)
                }
            }

        } else if (devicetype.equals(ic901dmpd6mavaekekqhjnmqm7("}{p|\u007f")) && scoreFlag.equals(ic901dmpd6mavaekekqhjnmqm7("uyr\u007f"))) {

            when (flag) {

                1 -> {
                    titleTxt.text = "" + settings.getString(mAmberUtils.CARNAME, ic901dmpd6mavaekekqhjnmqm7("}z{"))
                }
                2 -> {
                    titleTxt.text = resources.getString(R.string.str_Trips)
                }
                3 -> {
                    titleTxt.text = resources.getString(R.string.str_Safety)
                }
                4 -> {
                    titleTxt.text = resources.getString(R.string.str_Info)
                }
                5 -> {
                    titleTxt.text = resources.getString(R.string.str_Navigation)
                }
            }

        } else if (devicetype.equals(ic901dmpd6mavaekekqhjnmqm7("}{p|}")) && scoreFlag.equals(ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"))) {
            when (flag) {
                1 -> {
                    titleTxt.text = "" + settings.getString(mAmberUtils.CARNAME, ic901dmpd6mavaekekqhjnmqm7("}z{"))
                }
                2 -> {
                    titleTxt.text = resources.getString(R.string.str_Trips)
                }
                3 -> {
                    titleTxt.text = resources.getString(R.string.str_Safety)
                }
                4 -> {
                    titleTxt.text = resources.getString(R.string.str_Info)
                }
                5 -> {
                    titleTxt.text = resources.getString(R.string.str_ScoreDrive)
                }
            }
        } else if (devicetype.equals(ic901dmpd6mavaekekqhjnmqm7("}{p|}")) && scoreFlag.equals(ic901dmpd6mavaekekqhjnmqm7("uyr\u007f"))) {
            when (flag) {
                1 -> {
                    titleTxt.text = "" + settings.getString(mAmberUtils.CARNAME, ic901dmpd6mavaekekqhjnmqm7("}z{"))
                }
                2 -> {
                    titleTxt.text = resources.getString(R.string.str_Trips)
                }
                3 -> {
                    titleTxt.text = resources.getString(R.string.str_Safety)
                }
                4 -> {
                    titleTxt.text = resources.getString(R.string.str_Info)
                }
                5 -> {
                    titleTxt.text = resources.getString(R.string.str_Navigation)
                }
            }
        } else if (scoreFlag.equals(ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"))) {
            when (flag) {
                1 -> {
                    titleTxt.text = "" + settings.getString(mAmberUtils.CARNAME, ic901dmpd6mavaekekqhjnmqm7("}z{"))
                }
                2 -> {
                    titleTxt.text = resources.getString(R.string.str_Trips)
                }
                3 -> {
                    titleTxt.text = resources.getString(R.string.str_Safety)
                }
                4 -> {
                    titleTxt.text = resources.getString(R.string.str_Info)
                }
                5 -> {
                    titleTxt.text = resources.getString(R.string.str_ScoreDrive)
                }
            }
        } else {
            when (flag) {
                1 -> {
                    titleTxt.text = "" + settings.getString(mAmberUtils.CARNAME, ic901dmpd6mavaekekqhjnmqm7("}z{"))
                }
                2 -> {
                    titleTxt.text = resources.getString(R.string.str_Trips)
                }
                3 -> {
                    titleTxt.text = resources.getString(R.string.str_Safety)
                }
                4 -> {
                    titleTxt.text = resources.getString(R.string.str_Info)
                }
                5 -> {
                    titleTxt.text = resources.getString(R.string.str_Navigation)
                }
            }
        }

    }

    /**
     * Uses the help-me host when the help-me condition from onCreate holds, otherwise the
     * dashboard host. appBarConfiguration is whichever configuration was assigned last, and super
     * handles up when the controller cannot navigate.
     */
    override fun onSupportNavigateUp(): Boolean {
        return if (settings.getString(mAmberUtils.HELPME_FLAG, ic901dmpd6mavaekekqhjnmqm7("}z{")) == ic901dmpd6mavaekekqhjnmqm7("u\u007fw{") && settings.getString(mAmberUtils.AMBERAUTHTOKEN, ic901dmpd6mavaekekqhjnmqm7("}z{")) == ic901dmpd6mavaekekqhjnmqm7("}z{")) {

            val navController = findNavController(R.id.nav_host_fragment2)
            navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()

        } else {

            val navController = findNavController(R.id.nav_host_fragment)
            navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()

        }


    }

    /**
     * Custom dialog with the message prefixed by a fixed value. Upgrade opens HelpMe_WebView and
     * dismisses; cancel only dismisses. A transparent window background lets the layout draw its
     * own shape.
     */
    fun showSubscriptionAlert(sub_txt: String) {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.help_me_sub_dialog)

        val message = dialog.findViewById(R.id.sub_txt) as TextView
        val btn_upgrade = dialog.findViewById(R.id.update) as MyTextView
        val btn_cancel = dialog.findViewById(R.id.cancel) as MyTextView
        message.setText(ic901dmpd6mavaekekqhjnmqm7("}z{") + sub_txt)

        btn_upgrade.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {

                val intent = Intent(applicationContext, HelpMe_WebView::class.java)
                startActivity(intent)
                dialog.dismiss()
            }
        })

        btn_cancel.setOnClickListener { dialog.dismiss() }

        val window: Window = dialog.getWindow()!!
        window.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
    }

    /**
     * Single-button message dialog used when LanguageTask fails; ok only dismisses it.
     */
    fun showMoreDeviceAlert(sub_txt: String) {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_morethan_five)
        val message = dialog.findViewById(R.id.error_msg_txt) as TextView
        val btn_ok = dialog.findViewById(R.id.ok) as TextView
        message.setText(ic901dmpd6mavaekekqhjnmqm7("}z{") + sub_txt)
        btn_ok.setOnClickListener { dialog.dismiss() }

        val window: Window = dialog.getWindow()!!
        window.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
    }

    // Picks the drawable resource that shows a car's status from the given flags.
    fun checkType(
        telestat: String,
        unitsupdate: String,
        idlflag: String,
        lowGsm: String,
        parkFlag: String,
        subscriptionFlag: String,
        devicetype: String,
        reportType: String
    ): Int {
        // An unmatched subscription flag returns expired at once and no other flag is read.
        return if (subscriptionFlag == StringDecryptor.decrypt("u\u007fw{")) {
            // Stays car_parking when none of the later checks matches.
            var carType = R.drawable.car_parking
            mAmberUtils.Logcats(
                StringDecryptor.decrypt("~~vz"),
                StringDecryptor.decrypt("}{p~{") + "2131231036" + StringDecryptor.decrypt(
                    "}{p~z"
                ) + reportType
            )
            // With this report type only the park flag counts: one value gives driving, another
            // parking, anything else not-updated.
            if (reportType == StringDecryptor.decrypt("u\u007fw{")) {
                carType = if (parkFlag == StringDecryptor.decrypt("uyr\u007f")) {
                    R.drawable.car_driving
                } else if (parkFlag == StringDecryptor.decrypt("u\u007fw{")) {
                    R.drawable.car_parking
                } else {
                    R.drawable.car_unit_not_update
                }
            } else {
                mAmberUtils.Logcats(
                    StringDecryptor.decrypt("~~vz"),
                    StringDecryptor.decrypt("}{p~y") + "2131231036" + StringDecryptor.decrypt(
                        "}{p~z"
                    ) + reportType
                )
                // Otherwise the first match wins: driving, immobilized (telestat and device type
                // together), not updated, idle, low signal, parked. Example: park not driving with
                // both unitsupdate and idle matching gives car_unit_not_update, since that check
                // comes first.
                if (parkFlag == StringDecryptor.decrypt("uyr\u007f")) {
                    carType = R.drawable.car_driving
                } else if (telestat == StringDecryptor.decrypt("~rt}") && devicetype == StringDecryptor.decrypt(
                        "}{p~x"
                    )
                ) {
                    carType = R.drawable.car_immobilized
                } else if (unitsupdate == StringDecryptor.decrypt("u\u007fw{")) {
                    carType = R.drawable.car_unit_not_update
                } else if (idlflag == StringDecryptor.decrypt("u\u007fw{")) {
                    carType = R.drawable.car_idle
                } else if (lowGsm == StringDecryptor.decrypt("u\u007fw{")) {
                    // Low signal picks the parked or driving variant by the park flag.
                    carType =
                        if (parkFlag == StringDecryptor.decrypt("u\u007fw{")) {
                            R.drawable.car_parking_low_signal
                        } else {
                            R.drawable.car_driving_low_signal
                        }
                } else if (parkFlag == StringDecryptor.decrypt("u\u007fw{")) {
                    carType = R.drawable.car_parking
                }
            }
            carType
        } else {
            R.drawable.expired
        }
    }

    /**
     * Picks the dashboard navigation graph from category and score flag, rebuilds the bottom menu
     * to match, and binds the toolbar and bottom bar to navController. listRedirect and the launch
     * extras call it whenever the selected vehicle changes.
     */
    private fun navigationFun(cate: String, score: String) {
        mAmberUtils.Logcats(
            StringDecryptor.decrypt("ussy"),
            StringDecryptor.decrypt("}{p|y") + cate + StringDecryptor.decrypt("}{p|x") + score)
        // Example: cate equal to the first category constant with the score constant loads
        // family_score_navigation and sets DashBoardFlag to 1; the same category with the other
        // score value loads family_navi_navigation and flag 2.
        if (cate == StringDecryptor.decrypt("}{p|\u007f") && score == StringDecryptor.decrypt("u\u007fw{")) {
            DashBoardFlag = 1
            val  navGraph = navController.navInflater.inflate(R.navigation.family_score_navigation)
            navController.setGraph(navGraph)
        }
        else if (cate == StringDecryptor.decrypt("}{p|\u007f") && score == StringDecryptor.decrypt("uyr\u007f")) {
            val  navGraph = navController.navInflater.inflate(R.navigation.family_navi_navigation)
            navController.setGraph(navGraph)
            DashBoardFlag = 2
        }
        else if (cate == StringDecryptor.decrypt("}{p|}") && score == StringDecryptor.decrypt("u\u007fw{")) {
            DashBoardFlag = 1
            val  navGraph = navController.navInflater.inflate(R.navigation.home_score_navigation)
            navController.setGraph(navGraph)

        }
        else if (cate == StringDecryptor.decrypt("}{p|}") && score == StringDecryptor.decrypt("uyr\u007f")) {
            DashBoardFlag = 2
            val  navGraph = navController.navInflater.inflate(R.navigation.home_navi_navigation)
            navController.setGraph(navGraph)
        }
        else if (score == StringDecryptor.decrypt("u\u007fw{")) {
            DashBoardFlag = 1
            val  navGraph = navController.navInflater.inflate(R.navigation.bottom_navigataion)
            navController.setGraph(navGraph)
        } else {
            DashBoardFlag = 2
            val  navGraph = navController.navInflater.inflate(R.navigation.mobile_navigation)
            navController.setGraph(navGraph)
        }
        if ( DashBoardFlag == 1){
            // Clearing first keeps only the newly inflated items, since inflating adds to whatever
            // the menu already holds.
            navView2.menu.clear()
            navView2.inflateMenu(R.menu.bottom_nav_menu_score)

            // For the category compared here, the trips tab is renamed to the history string.
            if (cate == StringDecryptor.decrypt("}{p|\u007f")) {
                val navigationMenuItem1: MenuItem = navView2.menu.findItem(R.id.navigation_trips)
                navigationMenuItem1.setTitle(StringDecryptor.decrypt("}z{") + resources.getString(R.string.str_History))
            }
            // Top-level destinations show no up arrow; a null drawer layout and a fallback
            // returning false mean up from these screens does nothing beyond navigateUp.
            appBarConfiguration2 = AppBarConfiguration.Builder(
                setOf(
                    R.id.navigation_trips, R.id.navigation_dashboard, R.id.navigation_info,
                    R.id.navigation_safety,R.id.navigation_score
                )
            ).setDrawerLayout(null).setFallbackOnNavigateUpListener(
                AppBarConfiguration.OnNavigateUpListener { false }
            ).build()
            // Marquee setup per tab label. Each cast requires the item view to contain
            // R.id.largeLabel; the text scrolls only while it is focusable and selected.
            val navSafetyView =  navView2.findViewById<View>(R.id.navigation_safety)
            val itemViewSafety = navSafetyView.findViewById<View>(R.id.largeLabel) as TextView
            if (itemViewSafety is TextView) { itemViewSafety.setPadding(0, 0, 0, 0) }
            itemViewSafety.setEllipsize(TextUtils.TruncateAt.MARQUEE)
            itemViewSafety.setFocusableInTouchMode(true)
            itemViewSafety.setFocusable(true)
            itemViewSafety.setSelected(true)
            itemViewSafety.setMarqueeRepeatLimit(-1)
            itemViewSafety.setHorizontallyScrolling(true)

            val navTripView = navView2.findViewById<View>(R.id.navigation_trips)
            val itemViewTrip = navTripView.findViewById<View>(R.id.largeLabel) as TextView
            if (itemViewTrip is TextView) { itemViewTrip.setPadding(0, 0, 0, 0) }
            itemViewTrip.setEllipsize(TextUtils.TruncateAt.MARQUEE)
            itemViewTrip.setFocusableInTouchMode(true)
            itemViewTrip.setFocusable(true)
            itemViewTrip.setSelected(true)
            itemViewTrip.setMarqueeRepeatLimit(-1)
            itemViewTrip.setHorizontallyScrolling(true)

            val navDashView = navView2.findViewById<View>(R.id.navigation_dashboard)
            val itemViewDash = navDashView.findViewById<View>(R.id.largeLabel) as TextView
            if (itemViewDash is TextView) { itemViewDash.setPadding(0, 0, 0, 0) }
            itemViewDash.setEllipsize(TextUtils.TruncateAt.MARQUEE)
            itemViewDash.setFocusableInTouchMode(true)
            itemViewDash.setFocusable(true)
            itemViewDash.setSelected(true)
            itemViewDash.setMarqueeRepeatLimit(-1)
            itemViewDash.setHorizontallyScrolling(true)

            val navScoreView = navView2.findViewById<View>(R.id.navigation_score)
            val itemViewScore = navScoreView.findViewById<View>(R.id.largeLabel) as TextView
            if (itemViewScore is TextView) { itemViewScore.setPadding(0, 0, 0, 0) }
            itemViewScore.setEllipsize(TextUtils.TruncateAt.MARQUEE)
            itemViewScore.setFocusableInTouchMode(true)
            itemViewScore.setFocusable(true)
            itemViewScore.setSelected(true)
            itemViewScore.setMarqueeRepeatLimit(-1)
            itemViewScore.setHorizontallyScrolling(true)

            val navProfileView = navView2.findViewById<View>(R.id.navigation_info)
            val itemViewProfile = navProfileView.findViewById<View>(R.id.largeLabel) as TextView
            if (itemViewProfile is TextView) { itemViewProfile.setPadding(0, 0, 0, 0) }
            itemViewProfile.setEllipsize(TextUtils.TruncateAt.MARQUEE)
            itemViewProfile.setFocusableInTouchMode(true)
            itemViewProfile.setFocusable(true)
            itemViewProfile.setSelected(true)
            itemViewProfile.setMarqueeRepeatLimit(-1)
            itemViewProfile.setHorizontallyScrolling(true)
        }
        else{
            // The plain menu has navigation_navi where the score menu has navigation_score, so the
            // lookups below differ in that one item.
            navView2.menu.clear()
            navView2.inflateMenu(R.menu.bottom_nav_menu)

            if (cate == StringDecryptor.decrypt("}{p|\u007f")) {
                val navigationMenuItem1: MenuItem = navView2.menu.findItem(R.id.navigation_trips)
                navigationMenuItem1.setTitle(StringDecryptor.decrypt("}z{") + resources.getString(R.string.str_History))
            }
            appBarConfiguration2 = AppBarConfiguration.Builder(
                setOf(
                    R.id.navigation_dashboard, R.id.navigation_trips, R.id.navigation_safety,
                    R.id.navigation_info,R.id.navigation_navi
                )
            ).setDrawerLayout(null).setFallbackOnNavigateUpListener(
                AppBarConfiguration.OnNavigateUpListener { false }
            ).build()

            val navSafetyView = navView2.findViewById<View>(R.id.navigation_safety)
            val itemViewSafety = navSafetyView.findViewById<View>(R.id.largeLabel) as TextView
            if (itemViewSafety is TextView) {itemViewSafety.setPadding(0, 0, 0, 0)}
            itemViewSafety.setEllipsize(TextUtils.TruncateAt.MARQUEE)
            itemViewSafety.setFocusableInTouchMode(true)
            itemViewSafety.setFocusable(true)
            itemViewSafety.setSelected(true)
            itemViewSafety.setMarqueeRepeatLimit(-1)
            itemViewSafety.setHorizontallyScrolling(true)

            val navTripView = navView2.findViewById<View>(R.id.navigation_trips)
            val itemViewTrip = navTripView.findViewById<View>(R.id.largeLabel) as TextView
            if (itemViewTrip is TextView) {itemViewTrip.setPadding(0, 0, 0, 0)}
            itemViewTrip.setEllipsize(TextUtils.TruncateAt.MARQUEE)
            itemViewTrip.setFocusableInTouchMode(true)
            itemViewTrip.setFocusable(true)
            itemViewTrip.setSelected(true)
            itemViewTrip.setMarqueeRepeatLimit(-1)
            itemViewTrip.setHorizontallyScrolling(true)

            val navDashView = navView2.findViewById<View>(R.id.navigation_dashboard)
            val itemViewDash = navDashView.findViewById<View>(R.id.largeLabel) as TextView
            if (itemViewDash is TextView) { itemViewDash.setPadding(0,0,0,0)}
            itemViewDash.setEllipsize(TextUtils.TruncateAt.MARQUEE)
            itemViewDash.setFocusableInTouchMode(true)
            itemViewDash.setFocusable(true)
            itemViewDash.setSelected(true)
            itemViewDash.setMarqueeRepeatLimit(-1)
            itemViewDash.setHorizontallyScrolling(true)

            val navNaviView = navView2.findViewById<View>(R.id.navigation_navi)
            val itemViewNavi = navNaviView.findViewById<View>(R.id.largeLabel) as TextView
            if (itemViewNavi is TextView) { itemViewNavi.setPadding(0,0,0,0) }
            itemViewNavi.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            itemViewNavi.setFocusableInTouchMode(true);
            itemViewNavi.setFocusable(true);
            itemViewNavi.setSelected(true);
            itemViewNavi.setMarqueeRepeatLimit(-1);
            itemViewNavi.setHorizontallyScrolling(true);

            val navProfileView = navView2.findViewById<View>(R.id.navigation_info)
            val itemViewProfile = navProfileView.findViewById<View>(R.id.largeLabel) as TextView
            if (itemViewProfile is TextView) { itemViewProfile.setPadding(0,0,0,0) }
            itemViewProfile.setEllipsize(TextUtils.TruncateAt.MARQUEE)
            itemViewProfile.setFocusableInTouchMode(true)
            itemViewProfile.setFocusable(true)
            itemViewProfile.setSelected(true)
            itemViewProfile.setMarqueeRepeatLimit(-1)
            itemViewProfile.setHorizontallyScrolling(true)

        }

        // Binds the toolbar with the tab-only configuration, then the bottom bar, then binds the
        // toolbar again with appBarConfiguration, the configuration onSupportNavigateUp also uses.
        this.setupActionBarWithNavController(navController, appBarConfiguration2)
        navView2.setupWithNavController(navController)
        appBarConfiguration = AppBarConfiguration(setOf(R.id.navigation_dashboard,
            R.id.navigation_trips, R.id.navigation_safety, R.id.navigation_info,R.id.navigation_score,
            R.id.navigation_navi), drawerLayout,
            { false })
        this.setupActionBarWithNavController(navController, appBarConfiguration)
    }

    /**
     * Request code 562 with result code 1 finishes and restarts this activity with its original
     * intent, so onCreate reapplies theme and language; every other result goes to the default
     * handling.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == SETTINGS_ACTION && resultCode == 1) {
            this.finish()
            this.startActivity(getIntent())
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
    override fun onDrawerStateChanged(newState: Int)
    {
        LogStub.log(StringDecryptor.decrypt("}{q|x"), StringDecryptor.decrypt("}{q|\u007f") + newState)
    }

    override fun onDrawerClosed(drawerView: View) {
    }

    /**
     * A slide offset of exactly 1.0 means the drawer is fully open; the first page of vehicles is
     * then reloaded, clearing the current list in AddNewCarTask.onPreExecute.
     */
    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        DebugLog.log(StringDecryptor.decrypt("}{q|x"), StringDecryptor.decrypt("}{q|y") + slideOffset)
        // Drawer fully open
        if (slideOffset == 1.0f) {
            AddNewCarTask(applicationContext, UserToken).execute(StringDecryptor.decrypt("}z{"))
        }
    }

    /**
     * When DETAILEDPROFILEACCESSFLAG differs from the compared value, a one-time help overlay may
     * appear; otherwise the toggle icon is reset to its closed state and TraceCommandAlert is
     * shown.
     */
    override fun onDrawerOpened(drawerView: View) {

        if (settings.getString(mAmberUtils.DETAILEDPROFILEACCESSFLAG, StringDecryptor.decrypt("u\u007fw{")) != StringDecryptor.decrypt("uyr\u007f")) {
            // The help overlay is shown only once
            if (!settings.getBoolean(mAmberUtils.HELP_CARLIST, false)) {
                // Full-screen translucent dialog; HELP_CARLIST is committed right after it is
                // shown, so the overlay appears only on the first open.
                val dialog = Dialog(this, android.R.style.Theme_Translucent_NoTitleBar)
                var inflater = getSystemService(StringDecryptor.decrypt("urs{")) as LayoutInflater
                var layout = inflater.inflate(R.layout.helpscreen1, null)
                dialog.setContentView(layout)
                dialog.show()

                settings.edit().putBoolean(mAmberUtils.HELP_CARLIST, true).commit()


                val rlt = layout.findViewById<View>(R.id.rlt_help1) as RelativeLayout
                val imgHelp1: ImageView = layout.findViewById<View>(R.id.img_banner) as ImageView
                // Two stored language values pick localized banners; any other value uses
                // help_profile.
                when (settings.getString(mAmberUtils.LANGUAGE, StringDecryptor.decrypt("}z{"))) {
                    StringDecryptor.decrypt("{\u007fqy") -> imgHelp1.setBackgroundResource(R.drawable.help_profile_spanish)
                    StringDecryptor.decrypt("{\u007fry") -> imgHelp1.setBackgroundResource(R.drawable.help_profile_ru)
                    else -> imgHelp1.setBackgroundResource(R.drawable.help_profile)
                }

                rlt.setOnClickListener {
                    dialog.dismiss()

                }
            }
        } else {
            mDrawerToggle.onDrawerClosed(drawerView)
            mAmberUtils.TraceCommandAlert(applicationContext, settings)
        }


    }


    /**
     * Row-click handler from CountryAdapter. It commits the chosen vehicle, closes the drawer,
     * rebuilds navigation from the DEVICECATEGORY and SCOREFLAG just stored and opens the
     * dashboard tab.
     */
    fun listRedirect(carname: String, scoreflag: String, token: String, vin: String, deviceCategory: String, familyprofileimg: String) {
        val editor = settings.edit()
        editor.putString(mAmberUtils.CARNAME, carname)
        editor.putString(mAmberUtils.SCOREFLAG, scoreflag)
        editor.putString(mAmberUtils.AMBERAUTHTOKEN, token)
        editor.putString(mAmberUtils.VINNUMBER, vin)
        editor.putString(mAmberUtils.DEVICECATEGORY, deviceCategory)
        editor.putString(mAmberUtils.SP_FAMILY_PROFILE_IMAGE, familyprofileimg)
        // commit writes synchronously, so navigationFun below reads the new category and score
        // flag back from settings.
        editor.commit()

        drawerLayout.closeDrawers()

        navigationFun(StringDecryptor.decrypt("}z{") + settings?.getString(mAmberUtils.DEVICECATEGORY, StringDecryptor.decrypt("\u007fxq\u007f")), StringDecryptor.decrypt("}z{") + settings?.getString(mAmberUtils.SCOREFLAG, StringDecryptor.decrypt("}z{")))
        navView2.findViewById<View>(R.id.navigation_dashboard).performClick()
    }


    /**
     * A member extension, so it can be called only inside MainActivity; onResume calls it on this
     * activity.
     */
    fun Activity.forceHideSoftKeyboard() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    /**
     * Loads page 1 of the drawer's vehicle list. onPreExecute resets state on the main thread,
     * doInBackground posts the request and fills orgi_carList and orgi_famList, and onPostExecute
     * rebuilds carList and decides whether paging is possible.
     */
    inner class AddNewCarTask(applicationContext: Context, internal var userToken: String) : AsyncTask<String, Void, Boolean>() {

        // Not filled from the constructor argument; only set through its setter.
        internal var context: Context? = null

        /**
         * Response fields copied in doInBackground and applied to the profile header in
         * onPostExecute.
         */
        internal var FullName = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        internal var ConnectedCarsCount: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        internal var ProfileImage: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        internal var FaqLink: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        internal var TotalCarsCount: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

        /**
         * Second count from the response; onPostExecute compares it with total_devices to decide
         * whether to attach the scroll listener.
         */
        var total_devices_end: Int = 0


        /**
         * The task's own HUD, separate from the activity field with the same name that
         * CampaignTask dismisses.
         */
        private var mProgressHUD: ProgressHUD? = null

        override fun onPreExecute() {
            // Every full reload starts from page 1; the scroll listener raises the page for later
            // requests.
            page = 1
            mProgressHUD = ProgressHUD.show(this@MainActivity, this@MainActivity.resources.getString(R.string.str_Loading_dot), true, true)
            mProgressHUD!!.setCancelable(false)

            // The lists are cleared here, on the main thread, before doInBackground appends to
            // them.
            orgi_carList.clear()
            orgi_famList.clear()
            carList.clear()
            // Tells the list its backing data is now empty so it does not draw rows from the
            // cleared lists.
            list_adapter?.notifyDataSetChanged()

        }

        override fun doInBackground(vararg params: String): Boolean? {
            // Request parameter names and response field names come from
            // ic901dmpd6mavaekekqhjnmqm7; MoreAddNewCarTask uses some of the same arguments for
            // the same fields.
            val KEY_USERTOKEN = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~")
            val KEY_PAGE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vur")
            val KEY_Count = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q}\u007f")
            val KEY_SEARCHKEY = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vus")
            val KEY_LANGUAGE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx")

            val KEY_TOTALCARSCOUNT = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vu~")
            val KEY_FULLNAME = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vu}")
            val KEY_REFERENCE_LAN = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            val KEY_REFERENCE_CARARRAY = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w|}")
            val KEY_REFERENCE_PUSHKEY = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y")
            val KEY_REFERENCE_DEVICE_TYPE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrz")
            val KEY_REFERENCE_IMG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{x")
            val KEY_REFERENCE_LABEL = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p\u007fz")
            val KEY_REFERENCE_CATEGORY = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uys\u007f")
            val KEY_REFERENCE_SUBSCRIPTION_FLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w}y")
            val KEY_REFERENCE_DEVICETYPE_FLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w}x")
            val KEY_REFERENCE_UNITSUPDATE_FLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w}s")

            val KEY_REFERENCE_TELESTATUS_FLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w}|")
            val KEY_REFERENCE_IDLFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w}~")
            val KEY_REFERENCE_LOWGSM_FLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w}}")
            val KEY_REFERENCE_PARKFLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w}\u007f")

            val KEY_CONNECTEDCARSCOUNT = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w|z")
            val KEY_REFERENCE_TYPE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p}r")
            val KEY_PROFILEIMAGE = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w|x")
            val KEY_FAQLINK = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w|y")
            val KEY_HELPSUPPORT_LINK = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w|\u007f")
            val KEY_HELPME_LINK = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyrx")
            val KEY_HELPME_FLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzpy")
            val KEY_JAMHELPME_FLAG = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w|~")
            val KEY_REFERENCE_HELPSUBSCRIPTION_LINK = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uys}")
            val KEY_TOTAL_DEVICES = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w|r")

            try {
                val ali_postParametersList = ArrayList<String>()
                val ali_postDataList = ArrayList<String>()
                // Parameters go in pairs in this order: user token, search key only when
                // search_boolean is set, page, count, language. A first-page request without
                // search sends token, 1, 15 and the stored language.
                ali_postParametersList.add(KEY_USERTOKEN)
                ali_postDataList.add(userToken)
                if (search_boolean) {
                    ali_postParametersList.add(KEY_SEARCHKEY)
                    ali_postDataList.add(searchKey)
                }
                ali_postParametersList.add(KEY_PAGE)
                ali_postDataList.add(page.toString())
                ali_postParametersList.add(KEY_Count)
                ali_postDataList.add(LIST_LIMIT.toString())
                ali_postParametersList.add(KEY_LANGUAGE)
                ali_postDataList.add(KEY_REFERENCE_LAN + if (settings != null) settings.getString(mAmberUtils.getLANGUAGE(), KEY_REFERENCE_LAN) else null)
                val mPostHelper = PostDataHelper(ali_postParametersList, ali_postDataList, applicationContext)
                val ali_myDeviceFamilyUrl1 = mAmberUtils.getADD_SWITCH_CARSCATEGORY()
                val response = mPostHelper.postData(ali_myDeviceFamilyUrl1.trim())
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w|{") + response)

                // A null response skips parsing and the task ends with false, which onPostExecute
                // turns into the no-vehicles toast.
                if (response != null) {
                    val ali_jsonDeviceDetailsResultObj = JSONObject(response)
                    val ali_jsonDeviceValue = mAmberUtils.hasStringForKey(ali_jsonDeviceDetailsResultObj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))
                    // The status comparison ignores case; a failing status also falls through to
                    // false.
                    if (ali_jsonDeviceValue.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase = true)) {
                        FullName = mAmberUtils.hasStringForKey(ali_jsonDeviceDetailsResultObj, KEY_FULLNAME)
                        ConnectedCarsCount = mAmberUtils.hasStringForKey(ali_jsonDeviceDetailsResultObj, KEY_CONNECTEDCARSCOUNT)
                        TotalCarsCount = mAmberUtils.hasStringForKey(ali_jsonDeviceDetailsResultObj, KEY_TOTALCARSCOUNT)
                        FaqLink = mAmberUtils.hasStringForKey(ali_jsonDeviceDetailsResultObj, KEY_FAQLINK)
                        ProfileImage = mAmberUtils.hasStringForKey(ali_jsonDeviceDetailsResultObj, KEY_PROFILEIMAGE)

                        HelpSupportLink = mAmberUtils.hasStringForKey(ali_jsonDeviceDetailsResultObj, KEY_HELPSUPPORT_LINK)
                        HelpMeLink = mAmberUtils.hasStringForKey(ali_jsonDeviceDetailsResultObj, KEY_HELPME_LINK)
                        HelpSubScriptionLink = mAmberUtils.hasStringForKey(ali_jsonDeviceDetailsResultObj, KEY_REFERENCE_HELPSUBSCRIPTION_LINK)
                        HelpMeFlag = mAmberUtils.hasStringForKey(ali_jsonDeviceDetailsResultObj, KEY_HELPME_FLAG)
                        JamHelpMeFlag = mAmberUtils.hasStringForKey(ali_jsonDeviceDetailsResultObj, KEY_JAMHELPME_FLAG)
                        // The task declares no JamHelpMeFlag, so both assignments write the
                        // activity's field; this one replaces the response value, and
                        // JAMHELPME_FLAG is stored below with this constant.
                        this@MainActivity.JamHelpMeFlag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")
                        val ali_jsonDeviceArray = mAmberUtils.hasArrayForKey(ali_jsonDeviceDetailsResultObj, KEY_REFERENCE_CARARRAY)
                        val settingsEditor = if (settings != null) settings.edit() else null
                        if (settingsEditor != null)
                        {
                            settingsEditor.putString(mAmberUtils.getFLEETTYPE(), mAmberUtils.hasStringForKey(ali_jsonDeviceDetailsResultObj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uxru")))
                        }
                        if (settingsEditor != null) {
                            settingsEditor.putString(mAmberUtils.getFLEETMSG(), mAmberUtils.hasStringForKey(ali_jsonDeviceDetailsResultObj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uxs|")))
                        }

                        if (settingsEditor != null) {
                            settingsEditor.putString(mAmberUtils.getSIGNUPHELPMENAME(), mAmberUtils.hasStringForKey(ali_jsonDeviceDetailsResultObj, KEY_FULLNAME))
                            settingsEditor.putString(mAmberUtils.getSIGNUPHELPMEPHONE(), mAmberUtils.hasStringForKey(ali_jsonDeviceDetailsResultObj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w||")))
                            settingsEditor.putString(mAmberUtils.getSIGNUPCOUNTRYNAME(), mAmberUtils.hasStringForKey(ali_jsonDeviceDetailsResultObj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uywu")))
                            settingsEditor.putString(mAmberUtils.getSIGNUPHELPMEEMAIL(), mAmberUtils.hasStringForKey(ali_jsonDeviceDetailsResultObj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w|s")))
                            settingsEditor.putString(mAmberUtils.getHELPME_LINK(), HelpMeLink)
                            settingsEditor.putString(mAmberUtils.getHELPME_FLAG(), HelpMeFlag)
                            settingsEditor.putString(mAmberUtils.getJAMHELPME_FLAG(), JamHelpMeFlag)
                            settingsEditor.putString(mAmberUtils.getHELPME_SUBSCRIPTION_LINK(), HelpSubScriptionLink)
                            // The fleet fields, signup fields and help-me links and flags are
                            // committed together here, before the vehicle array is read.
                            settingsEditor.commit()
                        }
                        else { throw NullPointerException() }

                        addnewcarlist.clear()


                        // Both counts go through Integer.parseInt; a missing or non-numeric value
                        // throws NumberFormatException, caught below, and the task returns false.
                        total_devices = Integer.parseInt(mAmberUtils.hasStringForKey(ali_jsonDeviceDetailsResultObj, KEY_TOTALCARSCOUNT))
                        total_devices_end = Integer.parseInt(mAmberUtils.hasStringForKey(ali_jsonDeviceDetailsResultObj, KEY_TOTAL_DEVICES))

                        // A missing or empty vehicle array still counts as success, so the profile
                        // header updates while the list gets no sections.
                        if (null == ali_jsonDeviceArray || 0 == ali_jsonDeviceArray.length()) {
                            return true
                        }

                        addnewcarlist.clear()
                        var i = 0
                        val ilen = ali_jsonDeviceArray.length()
                        while (i < ilen) {
                            // Each element of the outer array holds an inner array of vehicles
                            // under its own key; vehicles from all groups are collected into the
                            // two lists.
                            val ja_page = mAmberUtils.hasArrayForKey(ali_jsonDeviceArray.getJSONObject(i), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uru|"))
                            for (j in 0 until ja_page.length()) {
                                val cid = mAmberUtils.hasStringForKey(ja_page.getJSONObject(j), KEY_REFERENCE_IMG)
                                val label = mAmberUtils.hasStringForKey(ja_page.getJSONObject(j), KEY_REFERENCE_LABEL)
                                val img = mAmberUtils.hasStringForKey(ja_page.getJSONObject(j), KEY_REFERENCE_IMG)
                                val pushKey = mAmberUtils.hasStringForKey(ja_page.getJSONObject(j), KEY_REFERENCE_PUSHKEY)
                                val device_type = mAmberUtils.hasStringForKey(ja_page.getJSONObject(j), KEY_REFERENCE_DEVICE_TYPE)
                                val carCategory = mAmberUtils.hasStringForKey(ja_page.getJSONObject(j), KEY_REFERENCE_CATEGORY)
                                val labelText = mAmberUtils.hasStringForKey(ja_page.getJSONObject(j), KEY_REFERENCE_LABEL)
                                val extraInfo = mAmberUtils.hasStringForKey(ja_page.getJSONObject(j), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w}z"))
                                val category = mAmberUtils.hasStringForKey(ja_page.getJSONObject(j), KEY_REFERENCE_CATEGORY)
                                val subscription_flag = mAmberUtils.hasStringForKey(ja_page.getJSONObject(j), KEY_REFERENCE_SUBSCRIPTION_FLAG)
                                val devicetype = mAmberUtils.hasStringForKey(ja_page.getJSONObject(j), KEY_REFERENCE_DEVICETYPE_FLAG)
                                mAmberUtils.hasStringForKey(ja_page.getJSONObject(j), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r{|"))
                                val park_flag = mAmberUtils.hasStringForKey(ja_page.getJSONObject(j), KEY_REFERENCE_PARKFLAG)
                                val idle_flag = mAmberUtils.hasStringForKey(ja_page.getJSONObject(j), KEY_REFERENCE_IDLFLAG)
                                val lowGsm_flag = mAmberUtils.hasStringForKey(ja_page.getJSONObject(j), KEY_REFERENCE_LOWGSM_FLAG)
                                val telestat_flag = mAmberUtils.hasStringForKey(ja_page.getJSONObject(j), KEY_REFERENCE_TELESTATUS_FLAG)
                                val unitsupdate_flag = mAmberUtils.hasStringForKey(ja_page.getJSONObject(j), KEY_REFERENCE_UNITSUPDATE_FLAG)
                                val type = mAmberUtils.hasStringForKey(ja_page.getJSONObject(j), KEY_REFERENCE_TYPE)
                                // The entry's type field is passed as checkType's reportType.
                                val drawableId = checkType(telestat_flag, unitsupdate_flag, idle_flag, lowGsm_flag, park_flag, subscription_flag, devicetype, type)
                                // Arguments bind by position: title gets cid, car_img gets label,
                                // carname gets img, amberAuthToken gets pushKey, vinNumber gets
                                // device_type, deviceCategory gets carCategory, brandImage gets
                                // labelText, scoreflag gets extraInfo and sigfoxFlag gets type.
                                val entryitem = EntryItem(cid, label, drawableId, telestat_flag, unitsupdate_flag, idle_flag, lowGsm_flag, park_flag, subscription_flag, img, pushKey, device_type, carCategory, labelText, extraInfo, category, type)

                                // two categories go to the family list, everything else to the car list
                                if (category == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fxq\u007f") || category == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w}r")) {
                                    // The second constant of each pair is the same argument used
                                    // for the matching section-header title in onPostExecute.
                                    orgi_carList.add(entryitem)
                                } else if (category == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p|\u007f") || category == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w~{")) {
                                    orgi_famList.add(entryitem)
                                } else {
                                    orgi_carList.add(entryitem)
                                }
                            }
                            i++
                        }
                        return true
                    }
                }
            } catch (e: Exception) {
                // Any parse or network exception ends the task with false.
                return false
            }

            return false
        }

        /**
         * Runs on the main thread: dismisses the HUD, updates the help-me entries, then either
         * reports no vehicles or rebuilds the list and decides whether further pages can load.
         */
        override fun onPostExecute(resp: Boolean?) {
            val separator = StringDecryptor.decrypt("usw~")
            val logTag = StringDecryptor.decrypt("ussy")
            val flagValue = StringDecryptor.decrypt("u\u007fw{")
            val defaultValue = StringDecryptor.decrypt("}z{")

            try {
                // The HUD was created in onPreExecute, so it is set by the time this runs.
                mProgressHUD!!.dismiss()
                if (settings!!.getString(mAmberUtils.HELPME_FLAG, defaultValue) == flagValue || settings!!.getString(mAmberUtils.JAMHELPME_FLAG, defaultValue) == flagValue) {
                    if (frame_helpme != null)
                        frame_helpme!!.visibility = View.VISIBLE
                } else {
                    if (frame_helpme != null)
                        frame_helpme!!.visibility = View.GONE
                }

                if (settings!!.getString(mAmberUtils.HELPME_FLAG, defaultValue) == flagValue) {
                    txt_helpme!!.visibility = View.VISIBLE
                    jamhelpme_txt!!.visibility = View.GONE
                    txt_fidelity_helpme!!.visibility = View.GONE
                } else if (settings!!.getString(mAmberUtils.JAMHELPME_FLAG, defaultValue) == flagValue) {
                    txt_helpme!!.visibility = View.GONE
                    jamhelpme_txt!!.visibility = View.VISIBLE
                    txt_fidelity_helpme!!.visibility = View.GONE
                }

                // doInBackground returns only true or false, so the !! holds; on false the list is
                // hidden and nothing else changes.
                if (!resp!!) {
                    Toast.makeText(applicationContext, resources.getString(R.string.str_No_Vehicles_Found), Toast.LENGTH_LONG).show()
                    if (list != null)
                        list!!.visibility = View.INVISIBLE
                    return
                }

                var mEditor: SharedPreferences.Editor? = null
                if (settings != null) {
                    mEditor = settings!!.edit()
                }


                if (mEditor != null) {
                    mEditor.putString(mAmberUtils.FAQLINK, FaqLink)
                }

                if (mEditor != null) {
                    mEditor.commit()

                }

                // The singular device label is used when the total equals one fixed value;
                // otherwise the plural string follows the count and separator.
                val useSingularLabel = TotalCarsCount == StringDecryptor.decrypt("}{q|")

                val countSeparator = StringDecryptor.decrypt("y{w")
                if (useSingularLabel) {
                    txt_profile_devices?.text = TotalCarsCount + countSeparator + resources.getString(R.string.str_device)
                    txt_profile_name?.text = FullName
                } else {
                    txt_profile_devices?.text = TotalCarsCount + countSeparator + resources.getString(R.string.str_devices)
                    txt_profile_name?.text = FullName
                }

                try {
                    // Picasso rejects an empty path, so an empty image URL is skipped instead of
                    // loaded.
                    if (ProfileImage.length != 0)
                        picasso.load(ProfileImage).into(img_profile)
                } catch (e: Exception) {
                }

                if (list != null)
                    list!!.visibility = View.VISIBLE
                // Rows are ordered as a car header, the cars, a family header, the family entries;
                // an empty group gets no header. Example: 3 cars and 2 family entries make 7 rows.
                if (orgi_carList.size > 0) {
                    carList.add(SectionItem(StringDecryptor.decrypt("}{w}r"), defaultValue, 0))
                    carList.addAll(orgi_carList)
                }

                if (orgi_famList.size > 0) {
                    carList.add(SectionItem(StringDecryptor.decrypt("}{w~{"), defaultValue, 0))
                    carList.addAll(orgi_famList)
                }
                list?.adapter = list_adapter
                val allcountry = orgi_carList.size + orgi_famList.size
                mAmberUtils.Logcats(logTag, StringDecryptor.decrypt("}{w~z") + total_devices_end + separator + allcountry + separator + total_devices)
                // Differing counts attach the scroll listener so scrolling can request more pages;
                // equal counts remove it, leaving the list at this first page.
                if (total_devices_end != total_devices) {
                    list?.setOnScrollListener(listscrollclass)
                    mAmberUtils.Logcats(logTag, StringDecryptor.decrypt("}{w~y") + carList.size)
                } else {
                    list?.setOnScrollListener(null)
                    mAmberUtils.Logcats(logTag, StringDecryptor.decrypt("}{w~x") + carList.size)

                }

                mAmberUtils.Logcats(logTag, StringDecryptor.decrypt("}{w~\u007f") + carList.size)
            } catch (e: Exception) {
            }

        }
    }

    /**
     * Posts the given parallel key and value lists to url; Logout uses it. A true result triggers
     * clearing the stored session in onPostExecute.
     */
    inner class CampaignTask(_keys: ArrayList<String>, _values: ArrayList<String>, url: String) : AsyncTask<String, Void, Boolean>() {
        private var response: String? = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        private var _url: String = url
        var keys: ArrayList<String> = _keys
        var values: ArrayList<String> = _values
        internal var error: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

        override fun doInBackground(vararg sUrl: String): Boolean? {

            val postData: PostDataHelper
            postData = PostDataHelper(keys, values, this@MainActivity.applicationContext)
            // The trim predicate removes leading and trailing characters up to the space
            // character, the same set String.trim removes.
            response = postData.postData(_url.trim({ it <= ' ' }))
            val jobGetParam = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{t|r") + response
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r~~"), jobGetParam)
            if (response != null) {
                try {
                    val responsejObject: JSONObject
                    responsejObject = JSONObject(response)
                    val status = mAmberUtils.hasStringForKey(responsejObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))
                    // A matching status returns true; any other status stores the response's error
                    // field and returns false.
                    if (status == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {

                        return true
                    } else {
                        error = mAmberUtils.hasStringForKey(responsejObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{vx"))
                        return false
                    }
                } catch (e: Exception) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r~~"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{t}{") + e.message)
                    return false
                }
            }

            return false
        }

        /**
         * Dismisses the HUD shown by the logout click, if any. On success the stored session,
         * vehicle and car data are cleared, notifications are cancelled, and the app returns to
         * NewWalkActivity with a cleared task.
         */
        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)
            if (mProgressHUD != null) {
                mProgressHUD!!.dismiss()
            }
            when {
                // doInBackground never returns null, so the !! always holds; a false result shows
                // the logout error.
                result!! -> {
                    // Parses the response again; true was returned only after a matching status,
                    // so the check below repeats the one in doInBackground.
                    val FinalJson = JSONObject(response)

                    val status = mAmberUtils.hasStringForKey(FinalJson, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))

                    if (status == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                        // Clear the stored session and car data
                        val editor = settings.edit()
                        editor.putString(mAmberUtils.USERTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.STEPCOUNT, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.USERNAME, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.CARNAME, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.AMBERAUTHTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.DISTANCEUNIT, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.CURRENCYCODE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.VINNUMBER, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.LOGINFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.pushToken, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.SP_CAR_NAME, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.SP_CAR_IMAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.SP_CAR_BRAND, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.SP_CAR_MODEL, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.SP_CAR_FUELTYPE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.SP_CAR_YEAR, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.SP_CAR_VINNO, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.SP_CAR_PLATENO, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.SP_CAR_TRIM, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.SP_CAR_BRANDIMAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.SP_CAR_FUELLOGAMOUNT, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.SP_CAR_FUELLOGDATE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.SP_CAR_REPAIRLOGAMOUNT, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.SP_CAR_REPAIRLOGDATE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.SP_CAR_MAKEID, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.SP_CAR_MODELID, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.DEVICELOADINGIMAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.TRACEANDCOMMANDPAKAGEDATE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.LOADINGIMAGEDASHBOARD, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        // Lock-screen settings are reset, so the next login does not route through
                        // fingerprint or passcode screens.
                        editor.putBoolean(mAmberUtils.PASSFLAG, false)
                        editor.putBoolean(mAmberUtils.FINGFLAG, false)
                        editor.putBoolean(mAmberUtils.CHANGELANGFLAG, true)
                        editor.putString(mAmberUtils.HELP_DIALOUGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.commit()
                        if (this@MainActivity.applicationContext != null) {
                            // The service name comes from ic901dmpd6mavaekekqhjnmqm7, and
                            // cancelAll removes every notification this app has posted.
                            val notificationManager = getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{|p{")) as NotificationManager
                            notificationManager.cancelAll()
                        }
                        val loginact = Intent(this@MainActivity.applicationContext, NewWalkActivity::class.java)
                        loginact.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(loginact)
                        finish()
                    } else {
                        Toast.makeText(this@MainActivity.applicationContext, this@MainActivity.resources.getString(R.string.tst_Logout_error), Toast.LENGTH_SHORT).show()
                    }
                }
                else -> Toast.makeText(this@MainActivity.applicationContext, this@MainActivity.resources.getString(R.string.tst_Logout_error), Toast.LENGTH_SHORT).show()
            }
        }

    }

    /**
     * Fetches help-me state for the current vehicle and user. doInBackground stores keys and flags
     * in settings, and onPostExecute opens HelpMeActivity, a lock screen, or an alert depending on
     * those flags and requestType.
     */
    inner class LanguageTask(var context: Context) : AsyncTask<String, Void, Boolean>() {
        val picasso: Picasso = Picasso.get()
        var response: String? = StringDecryptor.decrypt("}z{")
        var helpmedashimg: String? = StringDecryptor.decrypt("}z{")
        var msg: String = StringDecryptor.decrypt("}z{")
        var HelpSubScriptionFlag: String = StringDecryptor.decrypt("}z{")
        var HelpMeFlag: String = StringDecryptor.decrypt("}z{")
        var message: String? = null
        var typE: String = StringDecryptor.decrypt("}~u")
        private var mProgress_HUD: ProgressHUD? = null
        var dateCreate: String? = null
        var Type: String = StringDecryptor.decrypt("}z{")
        private lateinit var requestType: kotlin.String

        override fun onPreExecute() {
            // typE keeps its initial value in this class, so the HUD is shown whenever that value
            // matches one of these two constants and context is set.
            if (typE == StringDecryptor.decrypt("}~u") || typE == StringDecryptor.decrypt("z{z}")) {
                if (context != null) {
                    mProgress_HUD = ProgressHUD.show(this@MainActivity, context.resources.getString(R.string.str_Loading_dot), true, true)
                    mProgress_HUD!!.setCancelable(false)
                }
            }

            // HELPME_Key is cleared before the request; a successful response writes the new key
            // in doInBackground.
            var mEditor = settings!!.edit()
            mEditor.putString(mAmberUtils.HELPME_Key, StringDecryptor.decrypt("}z{"))
            mEditor.commit()
        }

        override fun doInBackground(vararg params: kotlin.String): Boolean {
            // Every caller passes exactly one argument; it is kept for onPostExecute, which uses
            // it to decide HUD dismissal and which screen opens.
            requestType = params[0]

            val keyList = ArrayList<kotlin.String>()
            val valList = ArrayList<kotlin.String>()
            // Sends the amber auth token, VIN, user token, language and push token, each read from
            // settings with a fixed prefix; keys and values stay in matching order.
            keyList.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
            valList.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.aMBERAUTHTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
            keyList.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
            valList.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.vINNUMBER, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))


            keyList.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
            valList.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.uSERTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))


            keyList.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
            valList.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.lANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))


            keyList.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw}"))
            valList.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.pushToken, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))

            val pdh = PostDataHelper(keyList, valList, applicationContext)

            response = pdh.postData(mAmberUtils.hELPMELOGIN.trim({ it <= ' ' }))

            if (response != null) {
                try {

                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zv}y") + response)

                    // Stored in the activity field because HelpLoadImageFromURL reads the image
                    // URL from it later; that task is started only from onPostExecute, after this
                    // assignment.
                    json = JSONObject(response!!)
                    helpmedashimg = mAmberUtils.hasStringForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zv}z"))
                    HelpSupportLink = mAmberUtils.hasStringForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w|\u007f"))
                    // getString throws JSONException when the status field is missing; the catch
                    // then returns false.
                    if (json.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                        val helpmecallnum = mAmberUtils.hasStringForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsyr"))
                        Type = mAmberUtils.hasStringForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{rsz"))
                        val helpmekey = mAmberUtils.hasStringForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qty"))
                        dateCreate = mAmberUtils.hasStringForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wuy"))
                        message = mAmberUtils.hasStringForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszu"))
                        helpmedashimg = mAmberUtils.hasStringForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zv}z"))
                        HelpSubScriptionFlag = mAmberUtils.hasStringForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsz{"))
                        HelpMeFlag = mAmberUtils.hasStringForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzpy"))
                        val helpmecompflag = mAmberUtils.hasStringForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uz{z"))

                        val editor = settings!!.edit()
                        editor.putString(mAmberUtils.hELPME_Key, helpmekey)
                        editor.putString(mAmberUtils.hELPME_Call, helpmecallnum)
                        editor.putString(mAmberUtils.hELPME_FLAG, HelpMeFlag)
                        editor.putString(mAmberUtils.hELPME_PROFILE_COMPLETEFLAG, helpmecompflag)
                        editor.putString(mAmberUtils.hELPME_SUBS_FLAG, HelpSubScriptionFlag)
                        // The help-me keys are committed before the nested result object is read,
                        // so they stay saved even if that read throws.
                        editor.commit()

                        msg = mAmberUtils.hasStringForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zv}x"))
                        val helpservices = mAmberUtils.hasStringForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zszz"))

                        // getJSONObject throws when this object is missing, ending the task with
                        // false.
                        val Result = json.getJSONObject(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zszy"))

                        val gaurdflag = mAmberUtils.hasStringForKey(Result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsz\u007f"))
                        val medicalflag = mAmberUtils.hasStringForKey(Result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsz~"))
                        val roadflag = mAmberUtils.hasStringForKey(Result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsz}"))
                        val accidentflag = mAmberUtils.hasStringForKey(Result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsz|"))
                        val guardianflag = mAmberUtils.hasStringForKey(Result, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zszs"))

                        val editor1 = settings!!.edit()
                        editor1.putString(mAmberUtils.gaURD_F, gaurdflag)
                        editor1.putString(mAmberUtils.accidENT_F, accidentflag)
                        editor1.putString(mAmberUtils.mediCAL_F, medicalflag)
                        editor1.putString(mAmberUtils.roadSIDE_F, roadflag)
                        editor1.commit()
                        return true
                    } else {
                        // On a failure status the error text becomes msg, which onPostExecute
                        // shows in showMoreDeviceAlert.
                        msg = json.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{vx"))
                        helpmedashimg = mAmberUtils.hasStringForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zv}z"))
                        return false
                    }

                } catch (e: Exception) {
                    return false
                }

            }
            return false
        }

        override fun onPostExecute(resp: Boolean) {

            // The HUD is dismissed only for the two request types that can have shown it.
            if (mProgress_HUD != null && (requestType == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u") || requestType == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{z}"))) {
                mProgress_HUD!!.dismiss()
            }

            if (resp) {

                // Same help-me condition as onCreate. An unchanged dashboard image URL clears
                // mAmberUtils.bITMAPHELPDASH; a new one is downloaded by HelpLoadImageFromURL.
                if (settings!!.getString(mAmberUtils.hELPME_FLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{") && settings!!.getString(mAmberUtils.aMBERAUTHTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) {

                    if (settings!!.getString(mAmberUtils.hELPME_DASH_IMG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == helpmedashimg) {
                        mAmberUtils.bITMAPHELPDASH = null
                        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zv}}"))
                    } else {
                        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zv}|"))
                        HelpLoadImageFromURL().execute()
                    }
                }

                val favoriteOutletEditor = settings!!.edit()
                // Stored only after the comparison above; writing it first would always make the
                // URLs match.
                favoriteOutletEditor.putString(mAmberUtils.hELPME_DASH_IMG, helpmedashimg)
                favoriteOutletEditor.commit()

                // Both subscription and help-me flags must match to proceed; otherwise the
                // subscription alert shows msg.
                if (HelpSubScriptionFlag == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{") && HelpMeFlag == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                    tv_helpme_lay.isEnabled = true
                    // This request type opens HelpMeActivity directly without a lock screen.
                    if (requestType == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{z}")) {

                        val intent = Intent(applicationContext,
                                HelpMeActivity::class.java)
                        startActivity(intent)
                    } else {

                        // Fingerprint requires a secure keyguard; the passcode route does not
                        // check it. With neither, only the other request type opens
                        // HelpMeActivity.
                        if (settings!!.getBoolean(mAmberUtils.fINGFLAG,false)
                                && keyguardManager.isKeyguardSecure()) {
                            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zv}s"))
                            val intent = Intent(applicationContext,
                                    FingerprintActivity::class.java)
                            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{s{z"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v}}"))
                            startActivity(intent)

                        }
                        else if (settings!!.getBoolean(mAmberUtils.pASSFLAG,false)) {
                            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zv}r"))
                            val intent = Intent(applicationContext,
                                    PassCodeActivity::class.java)
                            intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{s{z"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v}}"))

                            startActivity(intent)

                        }
                            else {

                            if (requestType == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u")) {
                                val intent = Intent(applicationContext,
                                        HelpMeActivity::class.java)
                                startActivity(intent)

                            }
                        }
                    }
                } else {

                    showSubscriptionAlert(msg)
                    tv_helpme_lay.isEnabled = true
                }
            } else {

                // Loads the image unless it is an empty string, which Picasso would reject.
                if (helpmedashimg == null || helpmedashimg!!.length != 0) {
                    picasso.load(helpmedashimg).into(tv_helpme_lay)
                }
                showMoreDeviceAlert(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + msg)
                tv_helpme_lay.isEnabled = true
            }


        }
    }

    /**
     * Posts the user token and stored country name. When both response flags match, each array
     * entry becomes a preference entry using one field as key and the other, prefixed, as value;
     * otherwise Logout is called. doInBackground returns true in every case.
     */
    inner class TraceCommand : AsyncTask<String, Void, Boolean>() {
        private var response: String? = null

        fun getResponse(): String? {
            return response
        }

        fun setResponse(response: String?) {
            this.response = response
        }

        override fun onPreExecute() {
            super.onPreExecute()

        }

        override fun doInBackground(vararg params: String): Boolean? {
            val baseValue = StringDecryptor.decrypt("}z{")
            val expectedValue = StringDecryptor.decrypt("u\u007fw{")
            val keys = ArrayList<String>()
            val values = ArrayList<String>()
            keys.add(StringDecryptor.decrypt("usz~"))
            values.add(userToken)
            keys.add(StringDecryptor.decrypt("uywu"))
            values.add(baseValue + settings!!.getString(mAmberUtils.SIGNUPCOUNTRYNAME, baseValue))
            val helper = PostDataHelper(keys, values, applicationContext)
            response = helper.postData(mAmberUtils.TRACEANDCOMMAND.trim { it <= ' ' })
            if (response != null) {
                try {
                    val re: JSONObject
                    re = JSONObject(response!!)

                    if (mAmberUtils.hasStringForKey(re, StringDecryptor.decrypt("uszt")) == expectedValue && mAmberUtils.hasStringForKey(re, StringDecryptor.decrypt("}{r{|")).equals(expectedValue)) {
                        val mEditor = settings.edit()
                        val jsonArray = mAmberUtils.hasArrayForKey(re, StringDecryptor.decrypt("}{r{s"))
                        if (jsonArray != null) {
                            for (k in 0 until jsonArray.length()) {

                                // Preference key names here come from the response, so the server
                                // decides which entries are written.
                                mEditor.putString(mAmberUtils.hasStringForKey(jsonArray.getJSONObject(k), StringDecryptor.decrypt("}{r{r")), baseValue + mAmberUtils.hasStringForKey(jsonArray.getJSONObject(k), StringDecryptor.decrypt("}{rt{")))
                            }
                        }
                        // apply writes in the background, unlike the commit calls used elsewhere.
                        mEditor.apply()
                    } else {

                        mAmberUtils.Logcats(StringDecryptor.decrypt("ussy"), StringDecryptor.decrypt("}zs}x"))
                        Logout()
                    }

                } catch (e: JSONException) {
                }

            }
            return true
        }

        override fun onPostExecute(resp: Boolean) {
            super.onPostExecute(resp)
        }

    }

    /**
     * Downloads the help-me dashboard image named in json, stores the bitmap through mAmberUtils,
     * then saves the URL and shows the stored bitmap as the help-me button background.
     */
    inner class HelpLoadImageFromURL : AsyncTask<kotlin.String, Void, Bitmap>() {
        override fun doInBackground(vararg params: kotlin.String): Bitmap? {
            var bmp: Bitmap? = null
            try {
                // json is the activity field set by LanguageTask.doInBackground before this task
                // is started.
                val url = URL(mAmberUtils.hasStringForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zv}z")))
                // use closes the stream after decoding; decodeStream returns null for data it
                // cannot decode.
                bmp = url.openConnection().getInputStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: IOException) {
                println(e)
            } catch (e: java.lang.OutOfMemoryError) {
            }

            // Stored even when the download failed
            mAmberUtils.storeBitMapInSharedPreferencesHelpme(bmp, settings)
            return bmp
        }

        override fun onPostExecute(result: Bitmap?) {
            super.onPostExecute(result)

            // The URL is saved even when the download failed.
            val editr = settings!!.edit()
            editr.putString(
                    mAmberUtils.hELPMELOADINGIMAGE, mAmberUtils.hasStringForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zv}z")))
            editr.commit()


            // The drawable is built from the bitmap read back from preferences, not from the
            // result argument.
            val d = BitmapDrawable(resources,
                    mAmberUtils.retriveBitMapInSharedPreferencesHelpme(settings))
            tv_helpme_lay.background = d

        }
    }

    // Requests the next page of cars and sorts them into the car and family lists
    internal inner class MoreAddNewCarTask(
        applicationContext: Context, userToken: String
    ) : AsyncTask<String, Void, Boolean>() {
        /**
         * Appends to the lists rather than clearing them, and sends the page number the scroll
         * listener has already raised; AddNewCarTask resets page before any of these run.
         */
        internal var context: Context? =
            null
        private var mProgressHUD: ProgressHUD? =
            null

        /**
         * Has no initializer, so Kotlin requires the assignment in the init block below.
         */
        internal var userToken: String

        internal var FullName = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        internal var ConnectedCarsCount = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        internal var TotalCarsCount = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        internal var FaqLink = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") // Will be sent from server
        internal var ProfileImage = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") // Will be sent from server

        override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(
                this@MainActivity,
                resources.getString(R.string.str_Loading_dot),
                true,
                true
            )
            mProgressHUD!!.setCancelable(false)
        }

        init {
            this.userToken = userToken
        }

        override fun doInBackground(vararg params: String): Boolean? {
            val key = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                ""
            )
            val carNameKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            val keyType = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            val totalCarsCountKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")

            val defaultLanguage = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")

            try {
                // Same pair order as AddNewCarTask: token, optional search key, page, count,
                // language. After two scroll-triggered loads, page is 3 and count is 15.
                val paramKeyList = ArrayList<String>()
                val paramValueList = ArrayList<String>()
                paramKeyList.add(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                )
                paramValueList.add(userToken)
                if (search_boolean) {
                    paramKeyList.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vus"))
                    paramValueList.add(searchKey)
                }
                paramKeyList.add(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                )
                paramValueList.add(page.toString() + "")
                paramKeyList.add(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                )
                paramValueList.add(LIST_LIMIT.toString() + "")
                paramKeyList.add(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                )
                paramValueList.add(
                    defaultLanguage + if (settings != null) settings!!.getString(
                        mAmberUtils.LANGUAGE,
                        defaultLanguage
                    ) else null
                )

                val PD = PostDataHelper(paramKeyList, paramValueList, applicationContext)
                val result = PD.postData(mAmberUtils.ADD_SWITCH_CARSCATEGORY.trim { it <= ' ' })

                mAmberUtils.Logcats(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + result
                )

                if (result != null) {
                    val jsonObject = JSONObject(result)

                    // The status check ignores case; any other status falls through to false.
                    if (mAmberUtils.hasStringForKey(
                            jsonObject,
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                        ).equals(
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                                ""
                            ),
                            ignoreCase = true
                        )
                    ) {
                        FullName = mAmberUtils.hasStringForKey(
                            jsonObject,
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                        )
                        ConnectedCarsCount = mAmberUtils.hasStringForKey(
                            jsonObject,
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                        )
                        TotalCarsCount = mAmberUtils.hasStringForKey(
                            jsonObject,
                            totalCarsCountKey
                        )
                        FaqLink = mAmberUtils.hasStringForKey(
                            jsonObject,
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                        )
                        ProfileImage = mAmberUtils.hasStringForKey(
                            jsonObject,
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                        )

                        val jparray = mAmberUtils.hasArrayForKey(
                            jsonObject,
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                        )

                        // Save fleet type and message in shared preferences
                        val ed: SharedPreferences.Editor? = if (settings != null) settings!!.edit() else null
                        ed?.putString(
                            mAmberUtils.FLEETTYPE,
                            mAmberUtils.hasStringForKey(
                                jsonObject,
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                            )
                        )
                        ed?.putString(
                            mAmberUtils.FLEETMSG,
                            mAmberUtils.hasStringForKey(
                                jsonObject,
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                            )
                        )
                        ed?.commit()

                        // Both counts are parsed with toInt; a non-numeric value throws
                        // NumberFormatException, the catch returns false and onPostExecute does
                        // nothing.
                        val temp = mAmberUtils.hasStringForKey(
                            jsonObject,
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                        ).toInt()
                        val totalCars = mAmberUtils.hasStringForKey(jsonObject, totalCarsCountKey).toInt()

                        if (jparray != null) {
                            for (i in 0 until jparray.length()) {
                                val jsonObject2 = jparray.getJSONObject(i)
                                val jsonArray2 = mAmberUtils.hasArrayForKey(
                                    jsonObject2,
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                                )
                                for (j in 0 until jsonArray2.length()) {
                                    var viewtype: Int

                                    // carname and engineFlag read the same key, as do address and
                                    // carid, and categoryname and gsmStatus.
                                    val carname = mAmberUtils.hasStringForKey(
                                        jsonArray2.getJSONObject(j),
                                        carNameKey
                                    )
                                    val address = mAmberUtils.hasStringForKey(
                                        jsonArray2.getJSONObject(j),
                                        keyType
                                    )
                                    val categoryname =
                                        mAmberUtils.hasStringForKey(jsonArray2.getJSONObject(j), key)
                                    val carid =
                                        mAmberUtils.hasStringForKey(jsonArray2.getJSONObject(j), keyType)
                                    val licensenumber = mAmberUtils.hasStringForKey(
                                        jsonArray2.getJSONObject(j),
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                                    )
                                    val lastupdate = mAmberUtils.hasStringForKey(
                                        jsonArray2.getJSONObject(j),
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                                    )
                                    val telestat = mAmberUtils.hasStringForKey(
                                        jsonArray2.getJSONObject(j),
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                                    )
                                    val lowGsm = mAmberUtils.hasStringForKey(
                                        jsonArray2.getJSONObject(j),
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                                    )
                                    val latest = mAmberUtils.hasStringForKey(
                                        jsonArray2.getJSONObject(j),
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                                    )
                                    val engineFlag = mAmberUtils.hasStringForKey(
                                        jsonArray2.getJSONObject(j),
                                        carNameKey
                                    )
                                    val gsmStatus = mAmberUtils.hasStringForKey(
                                        jsonArray2.getJSONObject(j),
                                        key
                                    )
                                    val parkFlag = mAmberUtils.hasStringForKey(
                                        jsonArray2.getJSONObject(j),
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                                    )
                                    val hasOBdAlertFlag = mAmberUtils.hasStringForKey(
                                        jsonArray2.getJSONObject(j),
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                                    )
                                    val ignitionFlag = mAmberUtils.hasStringForKey(
                                        jsonArray2.getJSONObject(j),
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                                    )
                                    val idlflag = mAmberUtils.hasStringForKey(
                                        jsonArray2.getJSONObject(j),
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                                    )
                                    val unitsupdate = mAmberUtils.hasStringForKey(
                                        jsonArray2.getJSONObject(j),
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                                    )
                                    val subscriptionFlag = mAmberUtils.hasStringForKey(
                                        jsonArray2.getJSONObject(j),
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                                    )
                                    val devicetype = mAmberUtils.hasStringForKey(
                                        jsonArray2.getJSONObject(j),
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                                    )

                                    // latest is passed as the report type, which checkType uses to
                                    // choose the park-flag-only path.
                                    viewtype = checkType(
                                        telestat,
                                        unitsupdate,
                                        idlflag,
                                        lowGsm,
                                        parkFlag,
                                        subscriptionFlag,
                                        devicetype,
                                        latest
                                    )

                                    // Positional binding: title gets carid, car_img gets carname,
                                    // carname gets address, amberAuthToken gets lastupdate,
                                    // vinNumber gets licensenumber, deviceCategory gets gsmStatus,
                                    // brandImage gets engineFlag, scoreflag gets ignitionFlag,
                                    // category gets categoryname and sigfoxFlag gets latest.
                                    val enItem = EntryItem(
                                        carid, carname, viewtype, telestat, unitsupdate, idlflag, lowGsm,
                                        parkFlag, subscriptionFlag, address, lastupdate, licensenumber,
                                        gsmStatus, engineFlag, ignitionFlag, categoryname, latest
                                    )
                                    mAmberUtils.Logcats(
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + orgi_carList.size + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                                            ""
                                        ) + orgi_famList.size
                                    )

                                    // The split uses category constants in the same shape as
                                    // AddNewCarTask: one pair goes to the car list, one to the
                                    // family list, anything else to the car list.
                                    if (categoryname == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") || categoryname == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                                            ""
                                        )
                                    ) {
                                        orgi_carList.add(enItem)
                                    } else if (categoryname == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") || categoryname == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(
                                            ""
                                        )
                                    ) {
                                        orgi_famList.add(enItem)
                                    } else {
                                        orgi_carList.add(enItem)
                                    }

                                }
                            }
                        }

                        // No more pages to load once both counts in the response match
                        if (temp == totalCars) {
                            // Example: counts of 40 and 40 mark the last page; 15 and 40 keep
                            // paging open.
                            noMoreList = true
                        } else {
                            noMoreList = false
                        }

                        return true
                    }
                }

            } catch (e: Exception) {

                return false
            }

            return false
        }

        /**
         * Rebuilds carList from the accumulated lists with headers, then either creates and
         * attaches an adapter if none exists or notifies the existing one.
         */
        override fun onPostExecute(resp: Boolean?) {
            try {
                mProgressHUD!!.dismiss()
                if (resp!!) {
                    var famSectionTitle = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w~{")
                    var carSectionTitle = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w}r")
                    var logSeparator = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}\u007fry~")
                    var logTag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy")
                    var sectionImage = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

                    try {
                        if (list_adapter == null) {

                            carList.clear()
                            mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}\u007fry}") + orgi_carList.size + logSeparator + orgi_famList.size)


                            if(!orgi_carList.isEmpty()){
                                carList.add(SectionItem(carSectionTitle, sectionImage, 0))
                                carList.addAll(orgi_carList)
                            }

                            if(!orgi_famList.isEmpty()){
                                carList.add(SectionItem(famSectionTitle, sectionImage, 0))
                                carList.addAll(orgi_famList)
                            }

                            list_adapter = CountryAdapter(this@MainActivity, carList)
                            list?.adapter = list_adapter
                        } else {
                            carList.clear()
                            mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}\u007fry|") + orgi_carList.size + logSeparator + orgi_famList.size)


                            if(!orgi_carList.isEmpty()){
                                carList.add(SectionItem(carSectionTitle, sectionImage, 0))
                                carList.addAll(orgi_carList)
                            }

                            if(!orgi_famList.isEmpty()){
                                carList.add(SectionItem(famSectionTitle, sectionImage, 0))
                                carList.addAll(orgi_famList)
                            }

                            list_adapter?.notifyDataSetChanged()
                        }
                        if (noMoreList) {
                            // myloading true keeps the scroll listener from requesting more;
                            // total_devices becomes the loaded row count, for example 22 cars and
                            // 8 family entries give 30.
                            listscrollclass?.myloading = true
                            list_adapter?.notifyDataSetChanged()
                            total_devices = orgi_carList.size + orgi_famList.size
                        } else {
                            // false lets the next scroll near the end request another page.
                            listscrollclass?.myloading = false
                            list_adapter?.notifyDataSetChanged()
                        }

                        val settingEditor = settings?.edit()
                        settingEditor?.putString(mAmberUtils.getFAQLINK(), FaqLink)
                        settingEditor?.commit()

                        val deviceCountSeparator = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w")
                        // Same singular-or-plural device label as in AddNewCarTask.
                        if(TotalCarsCount.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|"))){
                            txt_profile_devices?.text = TotalCarsCount + deviceCountSeparator+resources.getString(R.string.str_device)
                            txt_profile_name?.text = FullName
                        }else{
                            txt_profile_devices?.text = TotalCarsCount + deviceCountSeparator+resources.getString(R.string.str_devices)
                            txt_profile_name?.text = FullName
                        }
                        if (ProfileImage.isNotEmpty())
                            picasso.load(ProfileImage).into(img_profile)
                    } catch (bug: Exception) {
                    }
                }
            } catch (c: Exception) {
            }

        }
    }

    /**
     * Triggers page loads while the list is scrolled. myloading gates requests, mystopOverLoading
     * counts pages requested since the last page-1 load, and myvisibleThreshold is how close to
     * the end the view must be.
     */
    inner class FeaturedListScrollClass() : AbsListView.OnScrollListener {
        private val myvisibleThreshold = 1
        private var mystopOverLoading = 0
        var myloading = true
        override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
            val logTag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy")
            mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usw{") + page +
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uswt") + mystopOverLoading)
            // page is 1 right after AddNewCarTask, so the counter resets and scroll-state changes
            // control myloading again.
            if(page == 1)
                mystopOverLoading = 0
            // Only before the first extra page does scrolling toggle myloading: idle (state 0)
            // sets it true, any moving state sets it false so onScroll may load. After that
            // MoreAddNewCarTask sets it.
            if (mystopOverLoading == 0) {
                if (scrollState == 0) {
                    mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uswu") + page)
                    myloading = true
                } else {
                    mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ust|") + page)
                    myloading = false
                }
            }
        }

        override fun onScroll(
            view: AbsListView,
            firstVisibleItem: Int,
            visibleItemCount: Int,
            totalItemCount: Int
        ) {
            val logTag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy")
            mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usvu") + page +
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usw|") + totalItemCount)

            if (totalItemCount > 0) {
                mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usw}") + page +
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usw~") + myloading +
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usw\u007f") + (totalItemCount - visibleItemCount) +
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uswx") + firstVisibleItem +
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uswy") + myvisibleThreshold)
                // Loads when not loading and rows outside the view are at most first visible plus
                // 1. Example: 31 rows, 8 visible, first 22 gives 23 <= 23 and loads; first 21
                // gives 23 <= 22 and waits.
                if (!myloading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + myvisibleThreshold)) {
                    mystopOverLoading += 1
                    page += 1
                    mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uswz") + page)
                    MoreAddNewCarTask(applicationContext, userToken)
                        .execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    // Set right after starting the task so later scroll callbacks do not start
                    // another one before the results arrive.
                    myloading = true
                }
            }
        }
    }

    /**
     * Header row; title is the only value CountryAdapter reads, and every other string property
     * returns the same ic901dmpd6mavaekekqhjnmqm7 value.
     */
    class SectionItem(
        override val title: String,
        override val car_img: String, override val status_img: Int
    ) : Item {
        override val isSection: Boolean
            get() = true
        override val amberAuthToken: String
            get() = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        override val vinNumber: String
            get() = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        override val deviceCategory: String
            get() = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        override val brandImage: String
            get() = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        override val scoreflag: String
            get() = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        override val carname: String
            get() = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        override val subscr: String
            get() = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        override val telestat: String
            get() = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        override val unit: String
            get() = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        override val idle: String
            get() = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        override val lowGsm: String
            get() = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        override val parked: String
            get() = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        override val category: String
            get() = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        override val sigfoxFlag: String
            get() = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    }

    /**
     * Vehicle row. The private constructor values are exposed through the overrides below; the two
     * list tasks fill the parameters by position.
     */
    class EntryItem(
        override val title: String,
        override val car_img: String, override val status_img: Int,
        override val telestat: String,
        override val unit: String,
        override val idle: String,
        override val lowGsm: String,
        override val parked: String,
        override val subscr: String,
        override val carname: String,
        private val AmberAuthToken: String,
        private val VinNumber: String,
        private val DeviceCategory: String,
        private val BrandImage: String,
        override val scoreflag: String,
        override val category: String,
        private val SigfoxFlag: String
    ) : Item {
        override val amberAuthToken: String
            get() =AmberAuthToken
        override val vinNumber: String
            get() = VinNumber
        override val deviceCategory: String
            get() = DeviceCategory
        override val brandImage: String
            get() = BrandImage

        override val sigfoxFlag: String
            get() = SigfoxFlag
        override val isSection: Boolean
            get() = false
    }

    /**
     * A nested, not inner, class, so it receives the context; row clicks cast that context to
     * MainActivity to call listRedirect. Each getView call inflates a new row and does not read
     * convertView.
     */
    public class CountryAdapter(context: Context?, item: ArrayList<Item>?) : BaseAdapter() {
        var context: Context? = null
        var item: ArrayList<Item>? = null
        public val picasso = Picasso.get()

        init {
            this.context = context
            this.item = item

        }

        override fun getCount(): Int {
            // Requires item to be non-null; the adapter is constructed with carList here.
            return item!!.size
        }

        override fun getItem(position: Int): Any {
            return item!!.get(position)
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val layoutInflater: LayoutInflater?
                layoutInflater = context!!.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urs{")) as LayoutInflater
            var view: View? = null

            // Headers use add_switch_cars_row and are cast to SectionItem; vehicle rows use
            // row_for_addnewcar and are cast to EntryItem, so another Item type with isSection
            // false would throw ClassCastException.
            if (item!!.get(position).isSection) {
                view = layoutInflater.inflate(R.layout.add_switch_cars_row, parent, false)
                val tv_header = view!!.findViewById<TextView>(R.id.tv_header)
                tv_header.setText((item!!.get(position) as MainActivity.SectionItem).title)
            } else {
                view = layoutInflater.inflate(R.layout.row_for_addnewcar, parent, false)
                val tv_car_name = view.findViewById<TextView>(R.id.tv_brand_name)
                tv_car_name.setText((item!!.get(position) as MainActivity.EntryItem).title)
                var img_brand_logo = view!!.findViewById<CircularImageView>(R.id.img_brand_logo)
                var img_active_image = view!!.findViewById<ImageView>(R.id.img_active_image)
                val layout_add_switch_cars_row = view!!.findViewById<RelativeLayout>(R.id.layout_add_switch_cars_row)
                // An empty image URL is skipped because Picasso rejects an empty path.
                if(item!!.get(position).car_img.length!=0){
                    picasso!!.load(item!!.get(position).car_img).into(img_brand_logo)
                }
                // status_img holds the drawable id checkType chose when the row was parsed.
                img_active_image!!.setImageResource(item!!.get(position).status_img);
                // The click reads the row at the captured position; the item's category is passed
                // as listRedirect's deviceCategory.
                layout_add_switch_cars_row!!.setOnClickListener(object : View.OnClickListener {
                    override public fun onClick(v: View?) {
                        (context as MainActivity).listRedirect(item!!.get(position).carname, item!!.get(position).scoreflag, item!!.get(position).amberAuthToken, item!!.get(position).vinNumber,item!!.get(position).category,item!!.get(position).car_img)
                    }
                })
            }
            return view!!
        }

        private var originalItem: ArrayList<Item>? = null// unfiltered items, copied on first filtering

        // Keeps the items whose title starts with the constraint, ignoring case.
        val filter: Filter
            get() = object : Filter() {
                // Runs off the main thread, as Filter does. A null constraint becomes the text
                // null through toString and is matched like any other prefix.
                override fun performFiltering(constraint: CharSequence?): Filter.FilterResults {
                    val filterResults = Filter.FilterResults()
                    val array = ArrayList<Item>()
                    if (originalItem == null || originalItem!!.size == 0)
                        // A copy, so later replacements of item by publishResults do not shrink
                        // the set later filters search.
                        originalItem = ArrayList(item)
                    Log.d(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{suy") + constraint)
                    // Locale.ENGLISH keeps lowercasing the same on every device locale. Example:
                    // pattern ab matches titles Abc and ABX but not xab.
                    val filterPattern = constraint.toString().toLowerCase(Locale.ENGLISH)

                    for (i in originalItem!!.indices) {
                        if (originalItem!!.get(i).title.toLowerCase(Locale.ENGLISH).startsWith(filterPattern)) {
                            array.add(originalItem!!.get(i))
                            Log.d(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{su~") + originalItem!!.get(i).carname)

                        }
                    }

                    filterResults.count = array.size
                    filterResults.values = array
                    Log.d(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{su}") + filterResults.count)
                    return filterResults
                }

                override fun publishResults(constraint: CharSequence?, results: Filter.FilterResults) {

                    // Runs on the main thread; item now refers to the filtered list rather than
                    // the list passed to the constructor.
                    item = results.values as ArrayList<Item>
                    Log.d(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sus") + item)
                    notifyDataSetChanged()
                }
            }

    }
}
