package com.torvenex

import android.content.SharedPreferences
import android.content.res.Configuration
import android.view.Menu
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import com.renrafen.utils.ForceUpdateChecker
import com.torvenex.sub.AmberUtils
import com.telnenor.security.StringDecryptor
import org.json.JSONException
import java.util.Locale

class MainActivity : AppCompatActivity(), ForceUpdateChecker.OnUpdateNeededListener, TabSelectInterface, DrawerLayout.DrawerListener {

    internal lateinit var root_bar_main: androidx.coordinatorlayout.widget.CoordinatorLayout
    private var jam_getstartBtn: Button? = null
    internal lateinit var settings: SharedPreferences
    internal lateinit var settings1: SharedPreferences
    private var frame_helpme: FrameLayout? = null
    private val mAmberUtils = AmberUtils()
    private var main_bg = 0

    private fun setLocaleSpanish() {
        val myLocale = Locale(StringDecryptor.decrypt("{\u007fqy"))
        // Both the process default locale and the resource configuration are changed, so later
        // resource lookups use this language.
        Locale.setDefault(myLocale)
        val config = Configuration()
        config.locale = myLocale
        baseContext
                .resources.updateConfiguration(config, baseContext
                .resources.displayMetrics)
    }

    private fun setLocaleEnglish() {
        val myLocale = Locale(StringDecryptor.decrypt("{ypu"))
        Locale.setDefault(myLocale)
        val config = Configuration()
        config.locale = myLocale
        baseContext
                .resources.updateConfiguration(config, baseContext
                .resources.displayMetrics)
    }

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
            val mApi_key = ArrayList<String>()
            val mApi_value = ArrayList<String>()
            mApi_key.add(StringDecryptor.decrypt("usz~"))
            // Each key is paired with the value at the same index, so keys and values must be
            // added in the same order.
            mApi_value.add(defaultValue + settings.getString(mAmberUtils.getUSERTOKEN(), defaultValue))
            mApi_key.add(StringDecryptor.decrypt("us{y"))
            mApi_value.add(defaultValue + settings.getString(mAmberUtils.getAMBERAUTHTOKEN(), defaultValue))
            mApi_key.add(StringDecryptor.decrypt("u\u007fw}"))
            mApi_value.add(defaultValue + settings.getString(mAmberUtils.getPushToken(), defaultValue))

            // Any exception while reading the tokens or starting the task is swallowed, and the
            // logout request is then never sent.
            CampaignTask(mApi_key, mApi_value, mAmberUtils.getLOGOUT()).execute()
        } catch (e: Exception) {
            return

        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        // Returning true makes the inflated menu appear.
        return true
    }


    override fun onResume() {
        super.onResume()
        val defaultValue = StringDecryptor.decrypt("}z{")
        // These shared values are reloaded from settings on every resume, so they follow whatever
        // was last stored.
        AmberUtils.M_BAMBER_KEN = defaultValue + settings.getString(mAmberUtils.getKENOFEND(), defaultValue)
        AmberUtils.AMB_M_BAMBER_KEN = defaultValue + settings.getString(mAmberUtils.getAMB_KENOFEND(), defaultValue)

        forceHideSoftKeyboard(this)

        if (jam_getstartBtn != null) {
            // The button is enabled again every time the screen returns.
            jam_getstartBtn!!.isEnabled = true
        }

        mAmberUtils.Logcats(StringDecryptor.decrypt("~~vz"), StringDecryptor.decrypt("}{q|~") + mAmberUtils.getFRAGM_FLAG() + StringDecryptor.decrypt("~zq}") + settings.getString(mAmberUtils.getCARNAME(), StringDecryptor.decrypt("}{q|}")))

        /*Show the help frame if either help flag is set*/
        val helpmeFlagValue = StringDecryptor.decrypt("u\u007fw{")
        // The help frame is shown if either help flag holds the expected value. Otherwise it is
        // hidden. Every branch checks that the frame exists first.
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

        val lang = settings.getString(mAmberUtils.getLANGUAGE(), defaultValue)
        mAmberUtils.Logcats(StringDecryptor.decrypt("ussy"), StringDecryptor.decrypt("}{q||") + lang)
        // Only two stored values are matched. Any other value, including the default for a missing
        // one, falls through to setLocaleSpanish.
        if (lang == StringDecryptor.decrypt("{ypu"))
            setLocaleEnglish()
        else if (lang == StringDecryptor.decrypt("{\u007fry"))
            setLocaleRussian()
        else
            setLocaleSpanish()
    }

    override fun setTabBarBg(flag: Int) {

        // Flags 1 to 5 all apply main_bg. Any other flag leaves the background as it is.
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


}
