package com.torvenex

import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import com.renrafen.utils.ForceUpdateChecker
import com.renrafen.utils.MyTextView
import com.torvenex.sos.HelpMe_WebView
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7

/**
 * Hosts the navigation graphs, receives tab changes through TabSelectInterface to set the title
 * text, and shows the app's alert dialogs. settings and titleTxt must be initialised before
 * getTabselect runs.
 */
class MainActivity : AppCompatActivity(), ForceUpdateChecker.OnUpdateNeededListener, TabSelectInterface, DrawerLayout.DrawerListener {


    private lateinit var titleTxt: TextView
    private var TabFlag = 0
    var total_devices: Int = 0

    lateinit var settings1: SharedPreferences
    lateinit var settings: SharedPreferences

    private lateinit var appBarConfiguration: AppBarConfiguration
    private val mAmberUtils: AmberUtils = AmberUtils()


    /**
     * Records the selected tab and sets its title. Only flags 1 to 5 change the title; any other
     * value leaves the previous text in place.
     */
    override fun getTabselect(flag: Int) {

        // Logs the incoming flag next to the current FRAGM_FLAG.
        mAmberUtils.Logcats(ic901dmpd6mavaekekqhjnmqm7("ussy"), ic901dmpd6mavaekekqhjnmqm7("}{p~|") + flag + ic901dmpd6mavaekekqhjnmqm7("}{p~s") + mAmberUtils.FRAGM_FLAG)

        TabFlag = flag

        // Prefixing with a string makes devicetype and scoreFlag non-null, so the equals checks
        // below cannot throw.
        val devicetype: String = ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.DEVICECATEGORY, ic901dmpd6mavaekekqhjnmqm7("\u007fxq\u007f"))
        val scoreFlag: String = ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.SCOREFLAG, ic901dmpd6mavaekekqhjnmqm7("}z{"))

        // Flags 1 to 4 give the same title in every branch. Only flag 5 differs: ScoreDrive when
        // scoreFlag matches this value, Navigation otherwise. A new tab title has to be added to
        // every branch.
        if (devicetype.equals(ic901dmpd6mavaekekqhjnmqm7("}{p|\u007f")) && scoreFlag.equals(ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"))) {

            when (flag) {
                1 -> {
                    // The car name comes from stored settings, not a string resource, so it
                    // follows whatever was last saved under CARNAME.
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

    override fun onSupportNavigateUp(): Boolean {
        // Both the help-me flag and the token value must match to use nav_host_fragment2. In every
        // other case nav_host_fragment is used. findNavController throws if the chosen id has no
        // NavController in the current layout.
        return if (settings.getString(mAmberUtils.HELPME_FLAG, ic901dmpd6mavaekekqhjnmqm7("}z{")) == ic901dmpd6mavaekekqhjnmqm7("u\u007fw{") && settings.getString(mAmberUtils.AMBERAUTHTOKEN, ic901dmpd6mavaekekqhjnmqm7("}z{")) == ic901dmpd6mavaekekqhjnmqm7("}z{")) {

            val navController = findNavController(R.id.nav_host_fragment2)
            // Falls back to the default up behaviour when the graph has nothing to pop.
            // appBarConfiguration must be initialised before this runs.
            navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()

        } else {

            val navController = findNavController(R.id.nav_host_fragment)
            navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()

        }


    }

    /**
     * Shows the subscription prompt with sub_txt as its message. Upgrade opens HelpMe_WebView.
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
                // The dialog is dismissed after the activity starts, so it is not left showing
                // when the user returns.
                dialog.dismiss()
            }
        })

        btn_cancel.setOnClickListener { dialog.dismiss() }

        // The non-null assertion throws if the dialog has no window.
        val window: Window = dialog.getWindow()!!
        // A transparent window background leaves the layout's own background as the only visible
        // one.
        window.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
    }

    /**
     * Shows a single-button error dialog whose message is sub_txt.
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

}
