/*
 * Hosts the main screen: a toolbar with its own title view, a hidden BottomNavigationView bound to
 * the navigation controller, and a visible MeowBottomNavigation whose cells 1 to 4 the user
 * actually taps. A tap on a Meow cell updates the title and the four text labels, then sets the
 * selected item of the hidden view, and that selection is what moves the navigation host to the
 * matching destination. A static reference to the last created activity lets other screens reach
 * its shared preferences, request-body builder, progress HUD and battery reading. That reference
 * is set in onCreate and cleared in onDestroy, so the helpers only work between those two calls.
 */
package com.torvenex.helpme.ui

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.renrafen.utils.ProgressHUD
import com.torvenex.LogStub
import com.torvenex.R
import com.torvenex.helpme.ui.contacts.ContactFragment
import com.torvenex.helpme.ui.dashboard.DashboardFragment
import com.torvenex.helpme.ui.profile.ProfileFragment
import com.torvenex.helpme.ui.request.RequestFragment
import com.torvenex.helpme.utils.CryptoHandler
import com.torvenex.sub.AmberUtils
import com.etebarian.meowbottomnavigation.MeowBottomNavigation
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject

class MainActivity : AppCompatActivity() {
    val fm: FragmentManager = supportFragmentManager
    var dashboardFragment: Fragment = DashboardFragment()
    val contactFragment: Fragment = ContactFragment()
    val requestFragment: Fragment = RequestFragment()
    val profileFragment: Fragment = ProfileFragment()


    var active = dashboardFragment

    var navView1: BottomNavigationView? = null
    var navView: MeowBottomNavigation? = null
    private var toolbar: Toolbar? = null
    private var mProgressHUD: ProgressHUD? = null
    private var mProgressbar: ProgressBar? = null
    public var battryLevel: Int = 0
    public var cryptoInstance: CryptoHandler? = null
    public var lastReqBody: RequestBody? = null
    private var amberScreensPref: SharedPreferences? = null

    val mAmberUtils = AmberUtils()

    /**
     * Maps each hidden-view item id to its Meow cell (contact 2, home 1, request 3, profile 4). It
     * sets the title and highlights the cell with show, and returns true so the item counts as
     * selected. Any other id falls through to false, which leaves the selection unchanged.
     */
    val mOnNavigationItemSelectedListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->
        when (item.itemId) {
            R.id.navigation_contact -> {
                titleTxt?.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{t~")
                navView?.show(2)
                return@OnNavigationItemSelectedListener true
            }
            R.id.navigation_home -> {
                titleTxt?.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|}")
                navView?.show(1)
                return@OnNavigationItemSelectedListener true
            }
            R.id.navigation_profile -> {
                titleTxt?.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{t\u007f")
                navView?.show(4)
                return@OnNavigationItemSelectedListener true
            }
            R.id.navigation_request -> {
                titleTxt?.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{tx")
                navView?.show(3)
                return@OnNavigationItemSelectedListener true
            }
        }
        false
    }

    companion object {

        /**
         * Written in onCreate and cleared in onDestroy, so it is null before the first activity is
         * created and after the tracked one is destroyed.
         */
        var instatnce: MainActivity? = null

        /** Java-style getter RequestDetailsActivity calls. */
        @JvmStatic @JvmName("instatnceOf")
        fun getInstatnce(): MainActivity? = instatnce
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.helpme_main_act)
        // Set before any other setup so that code reached from here, such as directToRequest
        // below, already sees this activity through the static reference.
        instatnce = this
        cryptoInstance = CryptoHandler().getInstance()
        amberScreensPref = getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)

        toolbar = findViewById(R.id.h_toolbar)
        toolbar?.title = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        // The toolbar must be installed as the action bar before the two getSupportActionBar
        // calls, which assert non-null with !!.
        setSupportActionBar(toolbar)
        getSupportActionBar()!!.setDisplayHomeAsUpEnabled(false)
        getSupportActionBar()!!.setDisplayShowHomeEnabled(false)
        titleTxt = toolbar!!.findViewById(R.id.h_toolbar_title)

        // Rebuilt in onResume as well, so a value stored under KENOFEND while this screen was
        // paused is picked up when it returns.
        AmberUtils.M_BAMBER_KEN = "${q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")}${amberScreensPref?.getString(mAmberUtils.KENOFEND, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))}"

        navView1 = findViewById(R.id.nav_view1)
        navView = findViewById<View>(R.id.nav_view) as MeowBottomNavigation
        mProgressbar = findViewById(R.id.h_progressbar)
        mProgressHUD = ProgressHUD(this)

        val mNavController = findNavController(R.id.nav_host_fragment)

        // Lists the four tabs as top-level destinations, so moving between them shows no Up arrow
        // in the action bar.
        val appBarConfig = AppBarConfiguration.Builder(
            R.id.navigation_home, R.id.navigation_contact, R.id.navigation_request, R.id.navigation_profile
        ).setDrawerLayout(null).setFallbackOnNavigateUpListener {
            false
        }.build()

        setupActionBarWithNavController(mNavController, appBarConfig)
        // Binding the hidden view here is what lets the Meow listener navigate just by setting
        // navView1.selectedItemId.
        navView1?.setupWithNavController(mNavController)


        _t1 = findViewById(R.id.t1)
        _t2 = findViewById(R.id.t2)
        _t3 = findViewById(R.id.t3)
        _t4 = findViewById(R.id.t4)

        // Cells are added in the order 1 to 4, and those ids are the ones the click listener,
        // getCellById and show refer to.
        navView?.add(
            MeowBottomNavigation.Model(
                1, R.drawable.ic_dash_helpme_btm
            )
        )
        navView?.add(
            MeowBottomNavigation.Model(
                2, R.drawable.ic_contact_select
            )
        )
        navView?.add(
            MeowBottomNavigation.Model(
                3, R.drawable.ic_request_select
            )
        )
        navView?.add(
            MeowBottomNavigation.Model(
                4, R.drawable.ic_user_select
            )
        )
        // Starting state matches cell 1: its label uses the highlight colour and the other three
        // use the grey one.
        _t1?.setTextColor(resources.getColor(R.color.orange_dark))
        _t2?.setTextColor(resources.getColor(R.color.gray_medium))
        _t3?.setTextColor(resources.getColor(R.color.gray_medium))
        _t4?.setTextColor(resources.getColor(R.color.gray_medium))


        // Each branch sets the title, gives the tapped cell's label the highlight colour and the
        // others grey, then selects the matching hidden item so that navigation follows. Branch 5
        // matches no added cell; it only resets the title and colours and selects no item.
        navView?.setOnClickMenuListener {
            color: MeowBottomNavigation.Model ->
            when (color.id) {
                1 -> {
                    titleTxt?.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + resources.getString(R.string.title_dashboard)
                    _t1?.setTextColor(resources.getColor(R.color.orange_dark))
                    _t2?.setTextColor(resources.getColor(R.color.gray_medium))
                    _t3?.setTextColor(resources.getColor(R.color.gray_medium))
                    _t4?.setTextColor(resources.getColor(R.color.gray_medium))
                    navView1?.selectedItemId = R.id.navigation_home

                }
                2 -> {
                    titleTxt?.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + resources.getString(R.string.title_contact)
                    _t2?.setTextColor(resources.getColor(R.color.orange_dark))
                    _t1?.setTextColor(resources.getColor(R.color.gray_medium))
                    _t3?.setTextColor(resources.getColor(R.color.gray_medium))
                    _t4?.setTextColor(resources.getColor(R.color.gray_medium))
                    navView1?.selectedItemId = R.id.navigation_contact

                }
                3 -> {
                    titleTxt?.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + resources.getString(R.string.title_request)
                    _t3?.setTextColor(resources.getColor(R.color.orange_dark))
                    _t2?.setTextColor(resources.getColor(R.color.gray_medium))
                    _t1?.setTextColor(resources.getColor(R.color.gray_medium))
                    _t4?.setTextColor(resources.getColor(R.color.gray_medium))
                    navView1?.selectedItemId = R.id.navigation_request

                }
                4 -> {
                    LogStub.log(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{t|"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{ts")
                    )
                    titleTxt?.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + resources.getString(R.string.title_profile)
                    _t4?.setTextColor(resources.getColor(R.color.orange_dark))
                    _t2?.setTextColor(resources.getColor(R.color.gray_medium))
                    _t3?.setTextColor(resources.getColor(R.color.gray_medium))
                    _t1?.setTextColor(resources.getColor(R.color.gray_medium))
                    navView1?.selectedItemId = R.id.navigation_profile

                }
                5 -> {
                    titleTxt?.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|}")
                    _t1?.setTextColor(resources.getColor(R.color.orange_dark))
                    _t2?.setTextColor(resources.getColor(R.color.gray_medium))
                    _t3?.setTextColor(resources.getColor(R.color.gray_medium))
                    _t4?.setTextColor(resources.getColor(R.color.gray_medium))
                }
            }
        }


        val fromMain =
            intent

        val extras = fromMain.extras
        // A launch with extras opens the request tab; a launch without them shows the dashboard
        // cell. The two extras are cast with as String, so if either key is missing while other
        // extras are present, the cast of null throws.
        if (extras != null) {
            val firstExtra = extras.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p{x")) as String
            val secondExtra = extras.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p{\u007f")) as String
            RequestFragment.mAmberUtils.Logcats(
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zuys") + firstExtra +
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zwt{") + secondExtra
            )

            directToRequest()
        } else {
            navView?.show(1)
        }
    }


    /**
     * Scans the running-service list for an exact class name match and returns true on the first
     * hit. An empty list gives false. On newer Android versions getRunningServices reports only
     * the caller's own services, so the check only finds services of this app.
     */
    fun isServiceRunning(serviceClassName: String): Boolean {
        val activityManager = getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~q~")) as ActivityManager
        val runningServices = activityManager.getRunningServices(Integer.MAX_VALUE)

        for (runningServiceInfo in runningServices) {
            if (runningServiceInfo.service.className == serviceClassName) {
                return true
            }
        }
        return false
    }

    private var _t1: TextView? = null
    private var _t2: TextView? = null
    private var _t3: TextView? = null
    private var _t4: TextView? = null

    private var titleTxt: TextView? = null

    /**
     * Back on any tab other than home clicks cell 1 and consumes the event, so the user returns to
     * the dashboard first. Back on home resets the title and colours, then falls through to the
     * default handling, which closes the activity.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event != null && event.keyCode == KeyEvent.KEYCODE_BACK) {

            mAmberUtils.Logcats(
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
                "${q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zuz{")}${navView1?.selectedItemId}${q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zuzz")}${R.id.navigation_home}"
            )

            // The check reads the hidden view's selection, because that view, not the Meow view,
            // tracks the current destination.
            if (navView1?.selectedItemId != R.id.navigation_home) {
                navView?.getCellById(1)?.performClick()
                return true
            } else {

                titleTxt?.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|}")
                _t1?.setTextColor(resources.getColor(R.color.orange_dark))
                _t2?.setTextColor(resources.getColor(R.color.gray_medium))
                _t3?.setTextColor(resources.getColor(R.color.gray_medium))
                _t4?.setTextColor(resources.getColor(R.color.gray_medium))

            }
        }
        return super.onKeyDown(keyCode, event)
    }

    public fun getInstance(): MainActivity? {
        return MainActivity.instatnce;
    }

    /** The activity created last, as AppHelpmeWidget asks for it. */
    fun getMInstance(): MainActivity? = instatnce

    /** Java-style getter RequestDetailsActivity calls. */
    @JvmName("battryLevelOf")
    fun getBattryLevel(): Int = battryLevel

    /** Property form of getInstance that the fragments read. */
    @get:JvmName("instanceProperty")
    val instance: MainActivity get() = getInstance()!!

    /**
     * Returns null until onCreate has opened the private preferences file.
     */
    public fun sharedPref(): SharedPreferences? {
        return amberScreensPref;
    }

    /**
     * Adds six fields to the caller's JSONObject and changes it in place. A key that already
     * exists is overwritten by put. The first field is whatever getDeviceOffset returns, divided
     * by 1000; if that value is a whole number the division truncates, for example 19800500
     * becomes 19800. The whole JSON is logged before it is wrapped in an OkHttp body with the
     * parsed media type.
     */
    @Throws(JSONException::class)
    public fun reqBody(json: JSONObject): RequestBody {
        json.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007fx"), mAmberUtils.getDeviceOffset(applicationContext) / 1000)
        json.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007f\u007f"), mAmberUtils.getAndroidID(applicationContext))
        json.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{t~r"), mAmberUtils.deviceTimeStamp)
        json.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007f~"), mAmberUtils.gettimezone(applicationContext))
        json.put(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007f}"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007f|")
        )
        json.put(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007fs"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~\u007frx")
        )

        LogStub.log(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zuzy") + json.toString()
        )


        return RequestBody.create(
            MediaType.parse(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007fr")), json.toString()
        )
    }

    /**
     * Any HUD held by the tracked activity is dismissed first, so repeated calls never leave two
     * HUDs on screen through that reference. A new HUD is then shown on this activity and made
     * non-cancelable, so Back cannot close it and only dismiss_H_Progress can.
     */
    public fun show_H_Progress() {
        if (MainActivity.instatnce?.mProgressHUD != null && MainActivity.instatnce?.mProgressHUD!!.isShowing) {
            MainActivity.instatnce?.mProgressHUD!!.dismiss()
        }

        mProgressHUD = ProgressHUD.show(
            this@MainActivity, resources.getString(R.string.str_Loading_dot), true, true)
        mProgressHUD!!.setCancelable(false)
    }

    /**
     * Acts on the HUD of the activity in the static reference, not necessarily this one, and does
     * nothing if no HUD is showing.
     */
    public fun dismiss_H_Progress() {
        if (MainActivity.instatnce?.mProgressHUD != null && MainActivity.instatnce?.mProgressHUD!!.isShowing) {
            MainActivity.instatnce?.mProgressHUD!!.dismiss()
        }
    }

    public fun directToContact() {
        // Simulates a tap so the same listener branch runs: the title, the label colours and the
        // hidden-view navigation all update together.
        navView?.getCellById(2)?.performClick()

    }

    public fun directToRequest() {
        navView?.getCellById(3)?.performClick()

    }

    override fun onSupportNavigateUp(): Boolean {
        // Up is routed through the Back path, so it obeys the same return-to-dashboard rule as
        // onKeyDown.
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onResume() {
        super.onResume()

        // Re-checked on every resume, so the alert can appear again each time the user comes back
        // while offline.
        if (!mAmberUtils.isDataConnected(applicationContext)) {
            mAmberUtils.InternetAlert(this@MainActivity)
        }

        AmberUtils.M_BAMBER_KEN = "${q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")}${amberScreensPref?.getString(mAmberUtils.KENOFEND, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))}"
    }

    override fun onDestroy() {
        // Only clears the reference if it still points to this activity, so a newer instance
        // registered in the meantime is not wiped when an older one is destroyed.
        if (instatnce === this) {
            instatnce = null
        }
        super.onDestroy()
    }

    /**
     * The reading arrives asynchronously; until the first broadcast, battryLevel keeps its
     * previous value, which starts at 0. The receiver unregisters itself on its first broadcast,
     * so each call yields at most one reading.
     */
    public fun batteryLevel() {
        val batteryLevelReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                context.unregisterReceiver(this)
                val currentLevel = intent.getIntExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zw}z"), -1)
                val scale = intent.getIntExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{rts"), -1)
                var level = -1
                // Integer percentage, for example level 45 on scale 50 gives 45 * 100 / 50 = 90. A
                // missing level, or a scale of zero or missing, leaves the result at -1.
                if (currentLevel >= 0 && scale > 0) {
                    level = currentLevel * 100 / scale
                }
                battryLevel = level
                val batteryLevelText = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{t}") + battryLevel
                LogStub.log(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uspu"), batteryLevelText)
            }
        }
        val batteryLevelFilter = IntentFilter(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zw\u007f{"))
        registerReceiver(batteryLevelReceiver, batteryLevelFilter)
    }
}
