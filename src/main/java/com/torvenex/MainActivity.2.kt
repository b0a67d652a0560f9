package com.torvenex

import android.app.AlertDialog
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.renrafen.utils.ForceUpdateChecker
import com.renrafen.utils.ProgressHUD
import com.torvenex.fingprint.FingerprintActivity
import com.torvenex.fingprint.PassCodeActivity
import com.torvenex.menu.Activity_Settings
import com.torvenex.newwalk.NewWalkActivity
import com.torvenex.settings.SubscriptionActivity
import com.torvenex.signup.Activity_HelpScreen
import com.torvenex.sos.Support_WebView
import com.torvenex.sub.AmberUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import com.squareup.picasso.Picasso
import org.json.JSONException

class MainActivity : AppCompatActivity(), DrawerLayout.DrawerListener, ForceUpdateChecker.OnUpdateNeededListener,
    TabSelectInterface {
    var img_profile: ImageView? = null
    var edt_search: EditText? = null
    var txt_profile_name: TextView? = null
    var txt_add_devices: ImageView? = null

    private var txt_settings: TextView? = null
    private var txt_subscription: TextView? = null
    private lateinit var helpme_lay: ConstraintLayout
    private lateinit var jamhelpme_layout: ConstraintLayout
    private lateinit var menu_lay: ConstraintLayout
    private lateinit var frame_helpme: FrameLayout
    lateinit var navView2: BottomNavigationView
    lateinit var jam_helpme_imageView: ImageView
    var jam_getstartBtn: Button? = null
    private var txt_helpme: TextView? = null
    private var txt_fidelity_helpme: TextView? = null
    private var jamhelpme_txt: TextView? = null

    private lateinit var lay_settingandsu: LinearLayout
    private lateinit var lay_helpm: LinearLayout
    private var txt_helpsupport: TextView? = null
    private var txt_logout: TextView? = null
    private lateinit var txt_profile_devices: TextView
    private var carList: ArrayList<Item>? = null
    var list_adapter: CountryAdapter? = null
    private var list: ListView? = null
    lateinit var drawerLayout: DrawerLayout
    private var toolbar: Toolbar? = null
    private lateinit var navController: NavController
    private lateinit var navController2: NavController
    private lateinit var navController3: NavController
    private lateinit var navView: NavigationView
    lateinit var root_bar_main: CoordinatorLayout
    var main_bg: Int = 0

    var calc_clear_txt_Prise: ImageView? = null
    var async_addnewcar: AsyncTask<String, Void, Boolean>? = null
    private var mProgressHUD: ProgressHUD? = null
    private var mInstance: MainActivity? = null
    private var UserToken: String? = null
    var HelpSupportLink: String? = null

    lateinit var tv_helpme_lay: ImageView
    private lateinit var titleTxt: TextView
    private var search_boolean: Boolean = false

    private lateinit var appBarConfiguration: AppBarConfiguration

    private var SearchKey: String? = null
    private lateinit var mDrawerToggle: ActionBarDrawerToggle
    private var alertDialogBuiler: AlertDialog? = null
    lateinit var settings: SharedPreferences
    private var Listscrollclass: FeaturedListScrollClass? = null
    private lateinit var keyguardManager: KeyguardManager
    val mAmberUtils = AmberUtils()
    private val isKitKat = Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT
    private val picasso = Picasso.get()

    interface Item {
        fun getAmberAuthToken(): String?

        fun getBrandImage(): String?

        fun getCar_img(): String?

        fun getCarname(): String?

        fun getCategory(): String?

        fun getDeviceCategory(): String?

        fun getIdle(): String?

        fun getLowGsm(): String?

        fun getParked(): String?

        fun getScoreflag(): String?

        fun getSigfoxFlag(): String?

        fun getStatus_img(): Int

        fun getSubscr(): String?

        fun getTelestat(): String?

        fun getTitle(): String?

        fun getUnit(): String?

        fun getVinNumber(): String?

        fun isSection(): Boolean
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        PreferenceManager.getDefaultSharedPreferences(this@MainActivity)
        settings = getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
        val defaultValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        mAmberUtils.Logcats(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +
                    settings.getString(mAmberUtils.THEME_POSITION, defaultValue)
        )

        // Theme and dashboard background follow the saved theme position
        val mValue = settings.getString(mAmberUtils.THEME_POSITION, defaultValue)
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
        super.onCreate(savedInstanceState)
        mInstance = this
        if (isKitKat) {
            setContentView(R.layout.activity_main_k)
        } else {
            setContentView(R.layout.activity_main)
        }

        // Initialize toolbar
        toolbar = findViewById(R.id.toolbar)
        toolbar?.title = defaultValue
        setSupportActionBar(toolbar)
        titleTxt = toolbar!!.findViewById<View>(R.id.toolbar_title) as TextView

        val actionBar = supportActionBar

        actionBar!!.setDisplayHomeAsUpEnabled(true)

        root_bar_main = findViewById<View>(R.id.root_bar_main) as CoordinatorLayout
        root_bar_main.setBackgroundResource(R.drawable.bg_newdashboard1)

        helpme_lay = findViewById<View>(R.id.helpme_layout) as ConstraintLayout
        jamhelpme_layout = findViewById<View>(R.id.jamhelpme_layout) as ConstraintLayout
        menu_lay = findViewById<View>(R.id.menu_layout) as ConstraintLayout
        tv_helpme_lay = findViewById<View>(R.id.tv_helpme_lay) as ImageView

        jam_helpme_imageView = findViewById<View>(R.id.jam_helpme_imageView) as ImageView
        jam_getstartBtn = findViewById(R.id.ja_getstartBtn)
        jam_getstartBtn?.isEnabled = true

        keyguardManager = getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) as KeyguardManager

        UserToken = settings.getString(mAmberUtils.USERTOKEN, defaultValue).toString()

        var versionCode1 = -1
        try {
            val pInfo = packageManager.getPackageInfo(packageName, 0)
            versionCode1 = pInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
        }

        Listscrollclass = FeaturedListScrollClass()
        drawerLayout = findViewById<View>(R.id.drawer_layout) as DrawerLayout
        list = findViewById(R.id.lst_menu_items)
        navView2 = findViewById(R.id.nav_view2)
        navView = findViewById(R.id.nav_view)

        mDrawerToggle = ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.app_name, R.string.str_Close)
        drawerLayout.addDrawerListener(mDrawerToggle)
        drawerLayout.addDrawerListener(this)
        mDrawerToggle.syncState()

        if (!settings.getBoolean(mAmberUtils.VERSION_UPDATE, false) || versionCode1 < 55) {
            val alertDialogBuilder = AlertDialog.Builder(this)
            alertDialogBuilder.setTitle(defaultValue + resources.getString(R.string.str_Alert))
            alertDialogBuilder.setMessage(defaultValue + resources.getString(R.string.str_session_expired))
            alertDialogBuilder.setCancelable(false)
            alertDialogBuilder.setPositiveButton(resources.getString(R.string.str_OK)) { dialog, _ ->
                dialog.dismiss()
                Logout()
                val i = Intent(applicationContext, NewWalkActivity::class.java)
                i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(i)
                finish()
            }
            alertDialogBuiler = alertDialogBuilder.create()
            alertDialogBuiler?.show()
        } else {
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
            val maxHeight = width / 6
            val maxWidth = width / 6

            val imgLayoutPara = LinearLayout.LayoutParams(maxHeight, maxWidth)
            img_profile?.layoutParams = imgLayoutPara
            txt_profile_name!!.text = settings.getString(mAmberUtils.USERNAME, defaultValue)
            BottomNavigationViewHelper().removeShiftMode(navView2)
            navController = this.findNavController(R.id.nav_host_fragment)
            navController2 = this.findNavController(R.id.nav_host_fragment2)
            navController3 = this.findNavController(R.id.nav_host_fragment3)
            tv_helpme_lay.setOnClickListener {
                tv_helpme_lay.isEnabled = false
                if (!mAmberUtils.isDataConnected(applicationContext)) {
                    mAmberUtils.InternetAlert(this@MainActivity)
                } else {
                    async_addnewcar = LanguageTask(applicationContext)
                        .execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                }
            }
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
                appBarConfiguration = AppBarConfiguration(setOf(R.id.navigation_map), drawerLayout)
                setupActionBarWithNavController(navController2, appBarConfiguration)
                navView.setupWithNavController(navController2)
            } else if (settings.getString(mAmberUtils.JAMHELPME_FLAG, defaultValue) == flagValue &&
                settings.getString(mAmberUtils.AMBERAUTHTOKEN, defaultValue) == defaultValue
            ) {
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
                        picasso.load(settings.getString(mAmberUtils.JAMHELPME_LOADSCREEN, defaultValue)).into(jam_helpme_imageView)
                    }

                    titleTxt.text = defaultValue + resources.getString(R.string.str_HelpMeTitle)

                    setTabBarBg(1)
                    appBarConfiguration = AppBarConfiguration(setOf(R.id.navigation_map), drawerLayout)
                    setupActionBarWithNavController(navController3, appBarConfiguration)
                    navView.setupWithNavController(navController3)
                }
            } else {
                val carName = defaultValue + settings.getString(
                    mAmberUtils.DEVICECATEGORY,
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                )
                getTabselect(1)
                setTabBarBg(1)
                navigationFun(carName, defaultValue + settings.getString(mAmberUtils.SCOREFLAG, defaultValue))
                list_adapter = CountryAdapter(this, carList)
                lay_settingandsu.visibility = View.VISIBLE
                lay_helpm.visibility = View.GONE
                helpme_lay.visibility = View.GONE
                mAmberUtils.Logcats(logTag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                jamhelpme_layout.visibility = View.GONE
                menu_lay.visibility = View.VISIBLE
                edt_search?.visibility = View.VISIBLE
                calc_clear_txt_Prise?.visibility = View.VISIBLE

                val largeLabel = navView2.findViewById<View>(R.id.largeLabel) as TextView
                largeLabel.setPadding(0, 0, 0, 0)
                largeLabel.ellipsize = TextUtils.TruncateAt.MARQUEE
                largeLabel.isFocusableInTouchMode = true
                largeLabel.isFocusable = true
                largeLabel.isSelected = true
                largeLabel.marqueeRepeatLimit = -1
                largeLabel.setHorizontallyScrolling(true)
            }
            edt_search?.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    SearchKey = edt_search?.text.toString()
                    val keyValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                    search_boolean = SearchKey != keyValue
                    AddNewCarTask(applicationContext, userToken).execute(keyValue)
                    return@setOnEditorActionListener true
                }
                false
            }

            calc_clear_txt_Prise?.setOnClickListener {
                SearchKey = edt_search?.text.toString()
                val keyValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                search_boolean = SearchKey != keyValue
                AddNewCarTask(applicationContext, userToken).execute(keyValue)
            }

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
                        editor.commit()
                        val helpscrn = Intent(applicationContext, Activity_HelpScreen::class.java)
                        helpscrn.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), carFrom)
                        startActivity(helpscrn)
                    }
                } else {
                    mAmberUtils.TraceCommandAlert(applicationContext, settings)
                }
            }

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
                            val navigation_safety = navView2.findViewById<View>(R.id.navigation_safety) as View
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
                    navigationFun(carName, defaultValue + settings.getString(mAmberUtils.SCOREFLAG, defaultValue))
                    navView2.findViewById<View>(R.id.navigation_dashboard).performClick()
                } else {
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
                        if (!mAmberUtils.isDataConnected(applicationContext)) {
                            mAmberUtils.InternetAlert(this)
                        } else {
                            async_addnewcar = LanguageTask(applicationContext)
                                .execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                        }
                    } else {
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
}
