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

class MainActivity : AppCompatActivity(),
    ForceUpdateChecker.OnUpdateNeededListener,TabSelectInterface, DrawerLayout.DrawerListener {

    /**
     * Shows the force_update layout in a dialog with an update action that opens updateUrl and a
     * cancel action that closes the dialog.
     */
    override fun onUpdateNeeded(updateUrl: String) {
        val layoutInflater = this.layoutInflater
        // A null parent is passed because the dialog supplies the container once setView attaches
        // the view.
        val view = layoutInflater.inflate(R.layout.force_update, null)
        val exitTxt = view.findViewById<MyTextView>(R.id.update)
        val cancel_txt = view.findViewById<MyTextView>(R.id.cancel)
        val alert =
            AlertDialog.Builder(this@MainActivity, R.style.AppCompatAlertDialogStyle)
        alert.setView(view)
        // Back press or an outside touch also closes the dialog, so the user is never forced to
        // update.
        alert.setCancelable(true)
        exitTxt.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                redirectStore(updateUrl)
            }
        })
        cancel_txt.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {
                // alert1 is read when the click happens, not when the listener is made, so it
                // refers to the dialog created below.
                if (alert1 != null) {
                    alert1!!.dismiss()
                }
            }
        })

        // Each call replaces alert1, so cancel always closes the most recently created update
        // dialog.
        alert1 = alert.create()
        if (alert1 != null) {
            alert1!!.show()
        }
    }

    private fun redirectStore(updateUrl: String?) {
        // The intent action string is produced at runtime by ic901dmpd6mavaekekqhjnmqm7; updateUrl
        // becomes the intent data.
        val marketingIntent = Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usrt"), Uri.parse(updateUrl))
        // The target activity starts in its own task rather than on this activity's back stack.
        marketingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(marketingIntent)
    }

    val mAmberUtils = AmberUtils()

    var txt_profile_name        :TextView?=null
    var txt_profile_devices     :TextView?=null
    var img_profile             :ImageView?=null

    var txt_add_devices        : ImageView?=null
    var calc_clear_txt_Prise   : ImageView?=null
    lateinit var tv_helpme_lay     :ImageView
    private var titleTxt       : TextView?=null
    private var DashBoardFlag        = 1

    var edt_search  : EditText?     = null
    private var helpme_lay      : ConstraintLayout? = null
    private var menu_lay        : ConstraintLayout? = null
    private var jamhelpme_layout : ConstraintLayout? = null
    private var lay_settingandsu: LinearLayout? = null
    private var lay_helpm: LinearLayout? = null

    var  txt_subscription       :TextView?=null
    var  txt_settings           : TextView? = null
    var  txt_helpsupport        : TextView? = null
    var  txt_helpme             : TextView? = null
    var  txt_fidelity_helpme    : TextView?=null
    var  txt_logout             : TextView? = null
    var jamhelpme_txt           : TextView? = null
    var frame_helpme            : FrameLayout? = null

    lateinit var jam_helpme_imageView      :ImageView
    private var jam_getstartBtn         : Button? = null
    private var HelpMeFlag              : String? = null
    private var JamHelpMeFlag           : String? = null
    private var HelpMeLink              : String? = null
    private var HelpSubScriptionLink    : String? = null
    private var HelpSupportLink         : String? = null


    var Listscrollclass: FeaturedListScrollClass? =null
    var list: ListView ?=null
    var list_adapter: CountryAdapter?=null

    lateinit var navView2: BottomNavigationView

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
     * Also the starting value of TAG_ARG and UserToken until they are assigned.
     */
    private var preTitle=q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private val SETTINGS_ACTION = 0x232
    private lateinit var json: JSONObject
    private var page = 1
    private var LIST_LIMIT = 15
    private var noMoreList = false
    var TAG_ARG:String= preTitle
    var UserToken:String= preTitle
    var TabFlag = 0

    lateinit var settings: SharedPreferences


    private var async_addnewcar: AsyncTask<String?, Void?, Boolean>? = null
    /**
     * Uses <=, so this is true on KitKat and on every older release.
     */
    val isKitKat = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT
    lateinit var root_bar_main: CoordinatorLayout
    var toolbar        : Toolbar? = null
    private val addnewcarlist: ArrayList<HashMap<String, String>> = ArrayList()

    private lateinit var navView : NavigationView
    private lateinit var SearchKey: String
    private var search_boolean=false

    var main_bg: Int = R.drawable.bg_newdashboard1

   private var mDrawerToggle : ActionBarDrawerToggle? = null
   private var alert1        : AlertDialog? = null
    lateinit var drawerLayout           : DrawerLayout

    private var total_devices = 0
    private lateinit var keyguardManager: KeyguardManager
    private var async_trace_command : AsyncTask<String, Void, Boolean>? = null
    private var filter_item         : MenuItem? = null
    private var alertDialogBuiler   : AlertDialog? = null
    private var mMenu               : Menu? = null
    var carList                     : ArrayList<Item> = ArrayList()
    var orgi_carList                : ArrayList<Item> = ArrayList()
    var orgi_famList                : ArrayList<Item> = ArrayList()

    /**
     * Picasso.get() hands back the shared instance, so every screen uses the same cache.
     */
    val picasso: Picasso = Picasso.get()

    /**
     * Per-object field, not shared between activities; stays null until createInstatnce or
     * get_instance runs.
     */
    var mInstance: MainActivity? = null
    var mSensorListener : ShakeListener? = null
    private var mProgressHUD: ProgressHUD? = null
    private var sensorMgr: SensorManager? = null

    private var appBarConfiguration: AppBarConfiguration? = null
    private var navController: NavController? = null

    private var appBarConfiguration2: AppBarConfiguration? = null
    private var navController2: NavController? = null

    private var navController3: NavController? = null

    fun createInstatnce() {
        mInstance = this
    }

    /**
     * Always stores and returns this activity, so the result is never null even though the type
     * allows it.
     */
    fun get_instance(): MainActivity? {
        if (mInstance == null) createInstatnce()
        mInstance = this
        return mInstance
    }
}
