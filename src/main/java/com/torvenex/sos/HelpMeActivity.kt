/*
 * Hosts three fragments in one container and switches among them from the bottom navigation by
 * hiding and showing them rather than replacing them, so each fragment is created once and keeps
 * its state. `active` tracks the visible one. An accelerometer listener keeps a decaying sum of
 * changes in acceleration magnitude and calls the map fragment's shakeResult when that sum passes
 * a threshold. The listener is registered in onCreate and onResume and removed in onPause. The
 * companion holds a static reference to the current instance, which PrfileComplete and
 * upgradeDialog use to build dialogs; onDestroy clears it.
 */
package com.torvenex.sos

import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment

import com.renrafen.utils.GoogleAnalyticsApplication
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

import kotlin.math.sqrt

class HelpMeActivity : AppCompatActivity() {
    var navigation: BottomNavigationView? = null
    private var mDrawer: DrawerLayout? = null
    private var mDrawerToggle: ActionBarDrawerToggle? = null
    /**
     * Holds the dialog most recently built by showCallAlert; each call replaces the reference.
     */
    private var mDialoge: AlertDialog? = null
    /**
     * Starts at 10 from onCreate and is compared against 12 in onSensorChanged, so a fresh
     * activity is close to the firing point.
     */
    private var mAccel // acceleration apart from gravity
            = 0f
    private var mAccelCurrent // current acceleration including gravity
            = 0f
    private var mAccelLast // last acceleration including gravity
            = 0f
    /**
     * Blocks a second launch of the info screen until onResume resets it, so repeated taps before
     * the new screen appears start it only once.
     */
    var isClicked = false
    val mAmberUtils = AmberUtils()
    private var mProgressHUD: ProgressHUD? = null
    var toolbar: Toolbar? = null
    /**
     * Assigned in onCreate; the navigation listener and the call menu read it, and reading it
     * before that assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var settings: SharedPreferences

    //<editor-fold desc="shake event" defaultstate="collapsed">
    private val mSensorListener: SensorEventListener? = object : SensorEventListener {
        // Worked example: at rest the magnitude stays near 9.81, so delta is about 0 and mAccel
        // only decays (10, 9, 8.1). If the magnitude then jumps from 9.81 to 13.81, delta is 4 and
        // mAccel becomes 0.9 × 9 + 4 = 12.1, which is above 12 and fires.
        override fun onSensorChanged(event: SensorEvent) {
            val x = event.values[0]
            val y = event.values[1]
            val z = event.values[2]

            mAccelLast = mAccelCurrent
            mAccelCurrent = sqrt(x.times(x) + y * y + z * z)
            val delta = mAccelCurrent - mAccelLast
            // The 0.9 factor makes older deltas fade, so only several quick rises in a row build
            // up past the threshold. A steady tilt adds its delta only once and then decays away.
            mAccel = mAccel * 0.9f + delta

            // mAccel is reset to 0 after firing, so one shake calls shakeResult once and the
            // following readings build up again from 0.
            if (mAccel > 12) // 12 here is the sensitivity
             {
                // mapFragment was cast from fragment1 when the activity was constructed, so this
                // goes to that original object even if fragment1 is later reassigned.
                mapFragment.shakeResult()
                mAccel = 0f
            }
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
    }
    //</editor-fold>
    var fragment1: Fragment = Map_Fragment()
    val fragment2: Fragment = Alert_Fragment()
    val fragment3: Fragment = Profile_Fragment()
    val fm = supportFragmentManager
    var active = fragment1
    /**
     * The cast throws ClassCastException at construction if fragment1 is not a Map_Fragment.
     */
    var mapFragment = fragment1 as Map_Fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sos)
        // Published so the companion functions can build dialogs on this activity.
        instatnce = this

        // Stored in the companion, so every instance shares it. The `!!` below throws if no sensor
        // manager was returned.
        mSensorManager =
            getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zqys")) as SensorManager?
        val mAccelerometer = mSensorManager
            ?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        mSensorManager!!.registerListener(
            mSensorListener, mAccelerometer,
            SensorManager.SENSOR_DELAY_NORMAL
        )

        // Setting current and last to Earth gravity makes the first reading's delta equal to its
        // deviation from a resting magnitude, not from 0.
        mAccel = 10f
        mAccelCurrent = SensorManager.GRAVITY_EARTH
        mAccelLast = SensorManager.GRAVITY_EARTH

        toolbar=findViewById<Toolbar>(R.id.toolbar)
        toolbar?.setTitle(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        GoogleAnalyticsApplication.getInstance()!!.trackScreenView(this, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussu"))
        // The same private store is read later for the profile flag and the call number.
        settings = applicationContext.getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE);
        navigation = findViewById<View>(R.id.nav_view2_sos) as BottomNavigationView
        navigation!!.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)
        mAmberUtils.setREQUEST_FLAG(true)
        mAmberUtils.setHelpme_Profile_FLAG(false)
        // After recreation the fragment manager restores the old fragments. Removing them first
        // stops duplicates from stacking in the container. commitNow completes the removal before
        // the adds below are queued.
        if (savedInstanceState != null) {
            val stale = fm.beginTransaction()
            fm.fragments.forEach { stale.remove(it) }
            stale.commitNow()
        }
        // All three fragments go into the same container once. Profile and alert are added hidden
        // and the map is added last and left visible, so later navigation only toggles visibility.
        fm.beginTransaction().add(R.id.nav_host_fragment_sos, fragment3, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")).hide(fragment3).commit()
        fm.beginTransaction().add(R.id.nav_host_fragment_sos, fragment2, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")).hide(fragment2).commit()
        fm.beginTransaction().add(R.id.nav_host_fragment_sos, fragment1, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")).commit()
        // The stored flag is compared with a fixed value, using a different default when the key
        // is absent. On a match, the profile prompt is shown.
        if (settings.getString(mAmberUtils.getHELPME_PROFILE_COMPLETEFLAG(),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7( "u\u007fw{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7( "uyr\u007f"))
        {
            PrfileComplete()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    /**
     * This restores the listener that onPause removed. active.onResume is called directly so the
     * visible fragment refreshes. isClicked is reset so the info screen can be opened again.
     */
    override fun onResume() {
        mSensorManager!!.registerListener(
            mSensorListener, mSensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
            SensorManager.SENSOR_DELAY_NORMAL
        )

        super.onResume()
        active.onResume()
        isClicked = false
    }

    /**
     * Each branch first checks connectivity. Without a connection it only shows the internet
     * alert, yet still returns true, so the tapped item is shown as selected even though the
     * fragment does not change.
     */
    private val mOnNavigationItemSelectedListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->
        when (item.itemId) {
            R.id.navigation_map -> {
                if (!mAmberUtils.isDataConnected(this@HelpMeActivity)) {

                    mAmberUtils.InternetAlert(this@HelpMeActivity)

                } else {

                    if (settings.getString(mAmberUtils.getHELPME_PROFILE_COMPLETEFLAG(),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7( "u\u007fw{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7( "uyr\u007f")){
                        PrfileComplete()

                    }
                    // The flag pairs differ per tab: map sets (true, false), alert (false, false)
                    // and profile (true, true). They are set before the fragment is shown.
                    mAmberUtils.setREQUEST_FLAG(true)
                    mAmberUtils.setHelpme_Profile_FLAG(false)
                    // Hide and show happen in one transaction. Because showing a hidden fragment
                    // does not call its onResume, it is invoked by hand after updating active.
                    fm.beginTransaction().hide(active).show(fragment1).commit()
                    active = fragment1 as Map_Fragment
                    active.onResume()
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs}~"))
                }

                return@OnNavigationItemSelectedListener true
            }
            R.id.navigation_alert -> {
                if (!mAmberUtils.isDataConnected(this@HelpMeActivity)) {

                    mAmberUtils.InternetAlert(this@HelpMeActivity)

                } else {

                    if (settings.getString(mAmberUtils.getHELPME_PROFILE_COMPLETEFLAG(),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7( "u\u007fw{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7( "uyr\u007f")){
                        PrfileComplete()
                    }
                    mAmberUtils.setREQUEST_FLAG(false)
                    mAmberUtils.setHelpme_Profile_FLAG(false)

                    fm.beginTransaction().hide(active).show(fragment2).commit()
                    active = fragment2
                    active.onResume()

                }
                return@OnNavigationItemSelectedListener true
            }
            // Unlike the other two tabs, this branch skips the profile-complete check, since the
            // prompt itself leads here.
            R.id.navigation_profile -> {

                if (!mAmberUtils.isDataConnected(this@HelpMeActivity)) {

                    mAmberUtils.InternetAlert(this@HelpMeActivity)

                } else {

                    mAmberUtils.setREQUEST_FLAG(true)
                    mAmberUtils.setHelpme_Profile_FLAG(true)
                    fm.beginTransaction().hide(active).show(fragment3).commit()
                    active = fragment3
                    active.onResume()
                }
                return@OnNavigationItemSelectedListener true
            }

        }

        // Returning false for an unknown id leaves the current selection unchanged.
        false
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.help_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.call_menu -> {
                val phoneNum = settings.getString(mAmberUtils.getHELPME_Call(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7( "}z{"))


                // An empty stored number only shows a toast; any other value is prefixed and
                // passed to showCallAlert.
                if (phoneNum!=null && phoneNum.length==0) {

                    Toast.makeText(instatnce!!,
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7( "}zqz{"), Toast.LENGTH_SHORT).show()


                }
                else {
                    showCallAlert(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7( "}z{") + phoneNum)
                }

            }

            R.id.info_menu -> {

                // The first tap starts the web view. Later taps fall through to the superclass
                // until onResume clears the flag.
                if (!isClicked) {
                    isClicked = true

                    startActivity(Intent(applicationContext, HelpMe_WebView::class.java))
                } else {
                    return super.onOptionsItemSelected(item)
                }
            }

            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * Tapping the number checks the permission. If it is not granted, the handler only requests it
     * with code 0 and places no call, so the user must tap again after granting. If it is granted,
     * the handler starts an intent whose data is a fixed prefix plus the given text. If no app
     * handles the intent, a toast is shown.
     */
    private fun showCallAlert(number:String)
    {
        val dialogBuilder = AlertDialog.Builder(this)

        val inflater = this.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urs{")) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.help_me_call_dialog, null)
        dialogBuilder.setView(dialogView)

        val callTxt = dialogView.findViewById(R.id.call_helpTxt) as TextView

       callTxt.text=number

        callTxt.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {

                try {
                    val permission=q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wu|")
                    if (ContextCompat.checkSelfPermission(
                            this@HelpMeActivity,
                            permission
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        ActivityCompat.requestPermissions(this@HelpMeActivity, arrayOf(permission), 0)
                    } else {

                    if (number.length>0) {
                        val intent = Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u{}"))

                        intent.data = Uri.parse(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usru") + number)
                        startActivity(intent)
                    }
                    }
                } catch (ex: ActivityNotFoundException) {
                    Toast.makeText(this@HelpMeActivity,
                        "No app can place this call", Toast.LENGTH_SHORT).show()
                }
            }
        })

       // A transparent window background lets the layout's own shape show instead of the default
       // dialog frame.
       mDialoge= dialogBuilder.create()
      mDialoge!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mDialoge!!.show()
    }

    /**
     * Any HUD already showing is dismissed first, so at most one stays on screen.
     * setCancelable(false) keeps the back key from closing it, so it stays until dissDia is
     * called.
     */
    fun showDia() {
        mProgressHUD?.dismiss()

        mProgressHUD = ProgressHUD.show(this,
            resources.getString(R.string.str_Loading_dot), true, true)

        mProgressHUD!!.setCancelable(false)
    }

    /**
     * Does nothing when no HUD has been shown.
     */
    fun dissDia() {
        mProgressHUD?.dismiss()
    }


    companion object {
        var instatnce: HelpMeActivity?=null
        var mSensorManager: SensorManager?=null
        var DetailsFlag = false
        /**
         * Both buttons do the same thing: they select the profile tab and close the dialog.
         */
        fun PrfileComplete()
        {

            val dialog = instatnce?.let { Dialog(it) }
            dialog?.setContentView(R.layout.profile_complete_alert)
            val complete=dialog?.findViewById(R.id.positive_yes)as TextView
            val noThanks=dialog.findViewById(R.id.no_thanks)as TextView
            complete.setOnClickListener {
                    // Setting selectedItemId runs the navigation listener's profile branch just as
                    // a tap would, including its connectivity check.
                    instatnce!!.navigation!!.selectedItemId = R.id.navigation_profile
                    dialog.dismiss()
                }
            noThanks.setOnClickListener {
                    instatnce!!.navigation!!.selectedItemId = R.id.navigation_profile
                    dialog.dismiss()
                }

            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.show()
        }
    }

    override fun onPause() {
        // Stops sensor readings while the activity is not in the foreground; onResume registers
        // the listener again.
        mSensorManager?.unregisterListener(mSensorListener)
        super.onPause()
    }

    override fun onDestroy() {
        // The reference is cleared only if it still points to this instance, so a newer instance
        // that already replaced it keeps its reference.
        if (instatnce === this) instatnce = null
        super.onDestroy()
    }
    /**
     * Builds its dialog on the companion's instance rather than on this activity. The callback
     * text starts QR_code_helpme with one extra and leaves the dialog open.
     */
    fun upgradeDialog(msg:String)
    {
        val dialog = instatnce?.let { Dialog(it) }
        dialog?.setContentView(R.layout.dialog_upgrade_layout)
        val features=dialog?.findViewById(R.id.txt_subscription_feature)as TextView
        val callback=dialog?.findViewById(R.id.call_back_txt)as TextView
        features.text=q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+msg
        callback.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {


                val intent = Intent(this@HelpMeActivity, QR_code_helpme::class.java)
                intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u{vt"),q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("zxq"))
                startActivity(intent)
            }
        })
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
    }
}
