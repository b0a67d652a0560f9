package com.torvenex

import android.app.Activity
import android.app.Dialog
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import com.renrafen.utils.ForceUpdateChecker
import com.torvenex.sub.AmberUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telnenor.security.StringDecryptor

class MainActivity : AppCompatActivity(), ForceUpdateChecker.OnUpdateNeededListener,TabSelectInterface, DrawerLayout.DrawerListener {

    lateinit var drawerLayout: DrawerLayout
    private lateinit var mDrawerToggle: ActionBarDrawerToggle
    lateinit var navView2: BottomNavigationView
    lateinit var settings: SharedPreferences
    lateinit var settings1: SharedPreferences
    private val mAmberUtils = AmberUtils()
    private var UserToken: String = ""


    override fun onDrawerClosed(drawerView: View) {
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        DebugLog.log(StringDecryptor.decrypt("}{q|x"), StringDecryptor.decrypt("}{q|y") + slideOffset)
        // Drawer fully open
        if (slideOffset == 1.0f) {
            // The float is compared exactly, so the task starts only when the drawer reaches fully
            // open, and again on every later full opening.
            AddNewCarTask(applicationContext, UserToken).execute(StringDecryptor.decrypt("}z{"))
        }
    }

    override fun onDrawerOpened(drawerView: View) {

        if (settings.getString(mAmberUtils.DETAILEDPROFILEACCESSFLAG, StringDecryptor.decrypt("u\u007fw{")) != StringDecryptor.decrypt("uyr\u007f")) {
            // The help overlay is shown only once
            if (!settings.getBoolean(mAmberUtils.HELP_CARLIST, false)) {
                val dialog = Dialog(this, android.R.style.Theme_Translucent_NoTitleBar)
                var inflater = getSystemService(StringDecryptor.decrypt("urs{")) as LayoutInflater
                var layout = inflater.inflate(R.layout.helpscreen1, null)
                dialog.setContentView(layout)
                dialog.show()

                // commit() writes synchronously and runs right after show(), so the overlay never
                // reappears, even if it is left without tapping.
                settings.edit().putBoolean(mAmberUtils.HELP_CARLIST, true).commit()


                val rlt = layout.findViewById<View>(R.id.rlt_help1) as RelativeLayout
                val imgHelp1: ImageView = layout.findViewById<View>(R.id.img_banner) as ImageView
                // A missing or unmatched language falls back to the default banner.
                when (settings.getString(mAmberUtils.LANGUAGE, StringDecryptor.decrypt("}z{"))) {
                    StringDecryptor.decrypt("{\u007fqy") -> imgHelp1.setBackgroundResource(R.drawable.help_profile_spanish)
                    StringDecryptor.decrypt("{\u007fry") -> imgHelp1.setBackgroundResource(R.drawable.help_profile_ru)
                    else -> imgHelp1.setBackgroundResource(R.drawable.help_profile)
                }

                // A tap anywhere on the overlay's root layout dismisses it.
                rlt.setOnClickListener {
                    dialog.dismiss()

                }
            }
        } else {
            // The toggle is told the drawer closed, and the trace alert is shown instead of the
            // help overlay.
            mDrawerToggle.onDrawerClosed(drawerView)
            mAmberUtils.TraceCommandAlert(applicationContext, settings)
        }


    }


    fun listRedirect(carname: String, scoreflag: String, token: String, vin: String, deviceCategory: String, familyprofileimg: String) {
        // All selection fields go out in one synchronous commit, so navigationFun below reads back
        // the new DEVICECATEGORY and SCOREFLAG.
        val editor = settings.edit()
        editor.putString(mAmberUtils.CARNAME, carname)
        editor.putString(mAmberUtils.SCOREFLAG, scoreflag)
        editor.putString(mAmberUtils.AMBERAUTHTOKEN, token)
        editor.putString(mAmberUtils.VINNUMBER, vin)
        editor.putString(mAmberUtils.DEVICECATEGORY, deviceCategory)
        editor.putString(mAmberUtils.SP_FAMILY_PROFILE_IMAGE, familyprofileimg)
        editor.commit()

        drawerLayout.closeDrawers()

        navigationFun(StringDecryptor.decrypt("}z{") + settings?.getString(mAmberUtils.DEVICECATEGORY, StringDecryptor.decrypt("\u007fxq\u007f")), StringDecryptor.decrypt("}z{") + settings?.getString(mAmberUtils.SCOREFLAG, StringDecryptor.decrypt("}z{")))
        // performClick runs the dashboard tab's normal selection handling, as if the user tapped
        // it.
        navView2.findViewById<View>(R.id.navigation_dashboard).performClick()
    }


    fun Activity.forceHideSoftKeyboard() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }
}
