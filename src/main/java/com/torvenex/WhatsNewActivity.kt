/*
 * Shows a four-page "what's new" pager whose theme, locale and slide images are chosen from values
 * stored in SharedPreferences, then lets the user finish from the last page. onCreate reads those
 * preferences into fields and builds the WhatsNewData list that CustomPagerAdapter renders. It
 * also wires the previous and next areas and the indicator dots to V_POSITION, which only the
 * page-change listener updates. Each network step runs as an AsyncTask that posts parallel key and
 * value lists through PostDataHelper, parses the JSON reply on the background thread into activity
 * fields, and acts on them in onPostExecute on the main thread. Finishing leads through
 * RegpushTask to the help screen. logout_dialog leads through Logout and CampaignTask to clearing
 * the stored session and opening NewWalkActivity.
 */
package com.torvenex

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.renrafen.utils.PostDataHelper
import com.torvenex.newwalk.NewWalkActivity
import com.torvenex.signup.Activity_HelpScreen
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

import java.util.Locale

import org.json.JSONObject

class WhatsNewActivity : Activity()
{
    /**
     * Finish button, hidden until page index 3 is selected. Its click stores version data and
     * starts RegpushTask, and any navigation away waits for that task's result.
     */
    lateinit var btn_started: TextView
    /**
     * Tap area for going back one page. It is made invisible on page 0 by onPageSelected.
     */
    lateinit var pre_linear: LinearLayout
    /**
     * Tap area for going forward one page. It is made invisible on page 3, where btn_started takes
     * its place.
     */
    lateinit var nxt_linear: LinearLayout
    private lateinit var viewPager: ViewPager
    /**
     * Indicator dots, one per page index. onPageSelected resets all five to grey and then
     * highlights only the dot for the selected page.
     */
    private lateinit var ind_img1: ImageView
    private lateinit var ind_img2: ImageView
    private lateinit var ind_img3: ImageView
    private lateinit var ind_img4: ImageView
    /**
     * Fifth dot, hidden in onCreate because only four slides are ever added to total.
     */
    private lateinit var ind_img5: ImageView
    /**
     * Read from settings in onCreate and sent by LanguageTask and RegpushTask as they stand when
     * each task runs.
     */
    internal var UserToken: String? = null
    internal var Language: String? = null
    /**
     * Slide data in page order, filled once in onCreate. The adapter shares this same list, and
     * its size also bounds the next button.
     */
    var total = ArrayList<WhatsNewData>()
    /**
     * Index of the last page reported by onPageSelected. It starts at 0 to match the initial
     * currentItem, and both tap areas step from it.
     */
    private var V_POSITION: Int = 0
    internal var VinNumber: String? = null
    internal var savedInstanceState: Bundle? = null
    private var settings: SharedPreferences? = null
    private var str_au_kay: String? = null
    internal var AccessToken: String? = null
    /**
     * Written by LanguageTask.doInBackground on the background thread and read by its
     * onPostExecute to decide whether to show a toast.
     */
    private var ErStatisCode = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    /**
     * Message text taken from the language reply and shown as the toast when ErStatisCode matches.
     */
    private var errorno = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    /**
     * Assigned only in UpdateTask.doInBackground. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var success: String
    /**
     * Help dialog, replaced each time a task shows one. The click handlers dismiss whichever
     * instance is current when they run.
     */
    internal lateinit var dialogBuilder: Dialog
    /**
     * Privacy flags filled by UpdateTask.doInBackground and written to preferences in its
     * onPostExecute. They keep their initial value when the reply lacks them or parsing stops
     * early.
     */
    internal var PromotionalOffers = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var EmailAlertNotification = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    var DashBoardDisplayFlag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var ForceLogoutFlag: String? = null
    /**
     * Supplies the preference file name, preference keys, endpoint URLs, JSON field lookup and
     * logging used throughout.
     */
    val mAmberUtils = AmberUtils()

    public override fun onCreate(savedInstanceState: Bundle?)
    {
        // sub is the default for every preference read here and the prefix joined to the stored
        // strings below.
        val sub = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        // settings has to be loaded before the theme is picked, because setTheme only affects
        // views when it runs before super.onCreate and setContentView.
        settings = getSharedPreferences(mAmberUtils.preferenceName, Context.MODE_PRIVATE)
        val theme = settings!!.getString(mAmberUtils.THEME_POSITION, sub)!!
        // Each branch compares the stored theme string against one fixed value and re-reads the
        // preference to do so. Any value that matches none of them, including the default sub,
        // falls through to Default_Theme.
        if (theme == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|"))
        {
            this.setTheme(R.style.Block_Theme)
        }

        else if (settings!!.getString(mAmberUtils.THEME_POSITION, sub)!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f"))
        {
            this.setTheme(R.style.Green_Theme)
        }

        else if (settings!!.getString(mAmberUtils.THEME_POSITION, sub)!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{"))
        {
            this.setTheme(R.style.Pink_Theme)
        }

        else if (settings!!.getString(mAmberUtils.THEME_POSITION, sub)!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz"))
        {
            this.setTheme(R.style.Orange_Theme)
        }

        else if (settings!!.getString(mAmberUtils.THEME_POSITION, sub)!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u"))
        {
            this.setTheme(R.style.Blue_Theme)
        }

        else
        {
            this.setTheme(R.style.Default_Theme)
        }

        // The theme must already be applied at this point, since setContentView inflates the
        // layout with it.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.whats_main_layout)
        this.savedInstanceState = savedInstanceState
        // Registers this activity for getInstance. onDestroy clears it only while it still points
        // here.
        instance = this
        // These fields are what LanguageTask posts. Each is the stored value joined after sub.
        AccessToken = sub + settings!!.getString(mAmberUtils.AMBERAUTHTOKEN, sub)
        UserToken = sub + settings!!.getString(mAmberUtils.USERTOKEN, sub)
        VinNumber = sub + settings!!.getString(mAmberUtils.VINNUMBER, sub)
        Language = sub + settings!!.getString(mAmberUtils.LANGUAGE, sub)
        // Started before the views are looked up. The sub argument is ignored by doInBackground,
        // which reads the activity fields instead.
        LanguageTask(applicationContext).execute(sub)
        viewPager = findViewById<View>(R.id.viewPager) as ViewPager
        ind_img1 = findViewById<View>(R.id.img1) as ImageView
        ind_img2 = findViewById<View>(R.id.img2) as ImageView
        ind_img3 = findViewById<View>(R.id.img3) as ImageView
        ind_img4 = findViewById<View>(R.id.img4) as ImageView
        ind_img5 = findViewById<View>(R.id.img5) as ImageView
        // Only four slides exist, so the fifth dot would have no page to mark.
        ind_img5.visibility = View.GONE
        // English images are the starting choice, and the language branch below replaces them.
        var img_1 = R.drawable.en_whats_new_1
        var img_2 = R.drawable.en_whats_new_2
        var img_3 = R.drawable.en_whats_new_3
        if (settings!!.getString(mAmberUtils.LANGUAGE, sub) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fqy"))
        {
            setLocaleSpanish()
            img_1 = R.drawable.sp_whats_new_1
            img_2 = R.drawable.sp_whats_new_2
            img_3 = R.drawable.sp_whats_new_3
        }

        else if (settings!!.getString(mAmberUtils.LANGUAGE, sub) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fry"))
        {
            setLocaleRussian()
            img_1 = R.drawable.ru_whats_new_1
            img_2 = R.drawable.ru_whats_new_2
            img_3 = R.drawable.ru_whats_new_3
        }

        else
        {
            setLocaleEnglish()
            img_1 = R.drawable.en_whats_new_1
            img_2 = R.drawable.en_whats_new_2
            img_3 = R.drawable.en_whats_new_3
        }

        // Each entry holds the foreground image, background drawable, title and description. The
        // first three images follow the language, while the fourth slide uses the same bug_fix
        // image in every language.
        total.add(WhatsNewData(img_1, R.drawable.whatsnew_bg_1, sub + resources.getString(R.string.str_whatsnew_title1), sub + resources.getString(R.string.str_whatsnew_desc1)))
        total.add(WhatsNewData(img_2, R.drawable.whatsnew_bg_2, sub + resources.getString(R.string.str_whatsnew_title2), sub + resources.getString(R.string.str_whatsnew_desc2)))
        total.add(WhatsNewData(img_3, R.drawable.whatsnew_bg_3, sub + resources.getString(R.string.str_whatsnew_title3), sub + resources.getString(R.string.str_whatsnew_desc3)))
        total.add(WhatsNewData(R.drawable.bug_fix, R.drawable.whatsnew_bg_4, sub + resources.getString(R.string.str_whatsnew_title4), sub + resources.getString(R.string.str_whatsnew_desc4)))
        // Reassigns both tokens straight from settings without the sub prefix. Only later readers,
        // such as RegpushTask, see these values.
        AccessToken = settings!!.getString(mAmberUtils.AMBERAUTHTOKEN, sub)
        UserToken = settings!!.getString(mAmberUtils.USERTOKEN, sub)
        // The adapter holds the same total list, so page count and content come directly from the
        // four entries added above.
        val adapter = CustomPagerAdapter(this@WhatsNewActivity, total)
        viewPager!!.adapter = adapter
        viewPager!!.currentItem = 0

        pre_linear = findViewById<View>(R.id.pre_linear) as LinearLayout
        nxt_linear = findViewById<View>(R.id.nxt_linear) as LinearLayout
        btn_started = findViewById<TextView>(R.id.btn_started)
        btn_started.visibility = View.INVISIBLE
        // On page 0 this does nothing, and otherwise it moves back one page. V_POSITION then
        // updates through onPageSelected.
        pre_linear.setOnClickListener(object : View.OnClickListener
        {
            override fun onClick(view: View)
            {
                if (V_POSITION != 0)
                {
                    viewPager!!.currentItem = V_POSITION - 1
                }
            }
        })
        // Stops at total.size - 1. With four slides, that means index 3 is the last page next can
        // reach.
        nxt_linear.setOnClickListener(object : View.OnClickListener
        {
            override fun onClick(view: View)
            {
                if (V_POSITION != total.size - 1)
                {
                    viewPager!!.currentItem = V_POSITION + 1
                }
            }
        })
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener
        {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)
            {
            }

            // Resets all dots and hides btn_started, then lets one position branch restore its
            // state. Example: position 2 shows both tap areas and highlights ind_img3, and a
            // position above 3 would leave every dot grey.
            override fun onPageSelected(position: Int)
            {
                ind_img1.setBackgroundResource(R.drawable.grey_dot_bg)
                ind_img2.setBackgroundResource(R.drawable.grey_dot_bg)
                ind_img3.setBackgroundResource(R.drawable.grey_dot_bg)
                ind_img4.setBackgroundResource(R.drawable.grey_dot_bg)
                ind_img5.setBackgroundResource(R.drawable.grey_dot_bg)
                btn_started.visibility = View.INVISIBLE
                V_POSITION = position
                if (position == 0)
                {
                    pre_linear.visibility = View.INVISIBLE
                    nxt_linear.visibility = View.VISIBLE
                    ind_img1.setBackgroundResource(R.drawable.dot_background)
                }

                if (position == 1)
                {
                    pre_linear.visibility = View.VISIBLE
                    nxt_linear.visibility = View.VISIBLE
                    ind_img2.setBackgroundResource(R.drawable.dot_background)
                }

                if (position == 2)
                {
                    pre_linear.visibility = View.VISIBLE
                    nxt_linear.visibility = View.VISIBLE
                    ind_img3.setBackgroundResource(R.drawable.dot_background)
                }

                // Last page: next is hidden, btn_started is shown, and the fourth dot is
                // highlighted.
                if (position == 3)
                {
                    pre_linear.visibility = View.VISIBLE
                    nxt_linear.visibility = View.INVISIBLE
                    btn_started.visibility = View.VISIBLE
                    ind_img4.setBackgroundResource(R.drawable.dot_background)
                }
            }

            override fun onPageScrollStateChanged(state: Int)
            {
            }
        })

        btn_started.setOnClickListener(object : View.OnClickListener
        {
            override fun onClick(v: View)
            {
                try
                {
                    // Stores this package's versionCode under a fixed key. Looking up the app's
                    // own package info does not normally fail, and a NameNotFoundException is
                    // ignored.
                    settings!!.edit().putInt(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{sz{"), packageManager.getPackageInfo(packageName, 0).versionCode).apply()
                }

                catch (e: PackageManager.NameNotFoundException)
                {
                }

                // HELP_UPDATE is saved as true before the request, so it stays set even if
                // registration fails.
                settings!!.edit().putBoolean(mAmberUtils.HELP_UPDATE, true).apply()
                // Navigation happens only in RegpushTask.onPostExecute when the reply matches.
                // Otherwise the user stays on the last page and can press again.
                RegpushTask(this@WhatsNewActivity).execute(sub)
            }
        })
    }

    override fun onDestroy()
    {
        // Clears the static reference only when it still points to this activity, so a newer
        // instance that registered first stays reachable.
        if (instance === this)
        {
            instance = null
        }
        super.onDestroy()
    }

    /**
     * Replaces the JVM default locale and updates the base context's resources so that strings
     * fetched afterwards use it. The Configuration is new, so only its locale is set before the
     * update.
     */
    private fun setLocaleSpanish()
    {
        val myLocale = Locale(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fqy"))
        Locale.setDefault(myLocale)
        val config = Configuration()
        config.locale = myLocale
        baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)
    }

    /**
     * Same steps as setLocaleSpanish, with the locale built from a different string.
     */
    private fun setLocaleRussian()
    {
        val myLocale = Locale(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fry"))
        Locale.setDefault(myLocale)
        val config = Configuration()
        config.locale = myLocale
        baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)
    }

    /**
     * Same steps as setLocaleSpanish, with the locale built from a different string. onCreate uses
     * it for any language value that matches neither other branch.
     */
    private fun setLocaleEnglish()
    {
        val myLocale = Locale(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{ypu"))
        Locale.setDefault(myLocale)
        val config = Configuration()
        config.locale = myLocale
        baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)
    }

    /**
     * Shows a message dialog whose only button, OK, runs Logout on this activity, even when the
     * context passed in belongs to another one. There is no cancel button, but AlertDialog is
     * cancelable by default, so back or an outside tap simply closes it.
     */
    fun logout_dialog(settings: SharedPreferences, context: Context)
    {
        val logout_message = context.resources.getString(R.string.str_logout_message)
        val dialog = AlertDialog.Builder(context,R.style.AppCompatAlertDialogStyle)
        // set title
        dialog.setTitle(context.resources.getString(R.string.str_Message))
        dialog.setMessage(logout_message)
        dialog.setPositiveButton(context.resources.getString(R.string.str_Ok_sm), DialogInterface.OnClickListener { di, which -> this@WhatsNewActivity.Logout() }
        )


        dialog.show()
    }

    /**
     * Builds three key and value pairs, pairing index i of one list with index i of the other,
     * from the stored user token, auth token and push token. It then hands them to CampaignTask
     * for the LOGOUT endpoint. Any exception while building or starting the task is swallowed, so
     * nothing is shown.
     */
    private fun Logout()
    {
        val sub = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        try
        {
            val _keysregisterpush = ArrayList<String>()
            val _valuesregisterpush = ArrayList<String>()
            _keysregisterpush.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
            _valuesregisterpush.add(sub + settings!!.getString(mAmberUtils.USERTOKEN, sub))
            _keysregisterpush.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
            _valuesregisterpush.add(sub + settings!!.getString(mAmberUtils.AMBERAUTHTOKEN, sub))
            _keysregisterpush.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw}"))
            _valuesregisterpush.add(sub + settings!!.getString(mAmberUtils.PushToken, sub))
            // Started without parameters, because CampaignTask takes its keys, values and URL
            // through its constructor.
            CampaignTask(_keysregisterpush, _valuesregisterpush, mAmberUtils.LOGOUT).execute()
        }

        catch (ex: Exception)
        {
        }

    }

    /**
     * Posts the access token, VIN, user token and language to LANGUAGE_NEW. It returns true only
     * when the reply parses and its status field differs, ignoring case, from the compared string.
     * In that case the error code and message are captured for onPostExecute.
     */
    internal inner class LanguageTask(context: Context) : AsyncTask<String, Void, Boolean>()
    {

        internal var response: String? = null
        internal var context: Context

        init
        {
            this.context = context

        }

        override fun onPreExecute()
        {

        }

        /**
         * Values come from the activity fields at the moment the task runs on the background
         * thread, not from settings.
         */
        override fun doInBackground(vararg param: String): Boolean
        {
            val sub = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            val _keyslanguage = ArrayList<String>()
            val _valueslanguage = ArrayList<String>()
            _keyslanguage.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
            _valueslanguage.add(sub + AccessToken)
            _keyslanguage.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
            _valueslanguage.add(sub + VinNumber)
            _keyslanguage.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
            _valueslanguage.add(sub + UserToken)
            _keyslanguage.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
            _valueslanguage.add(sub + Language)
            val phpService = PostDataHelper(_keyslanguage, _valueslanguage, applicationContext)
            // Runs on the background thread. A null reply skips parsing and returns false.
            response = phpService.postData(mAmberUtils.LANGUAGE_NEW.trim { it <= ' ' })

            if (response != null)
            {
                try
                {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), response!!)
                    val jObj_getdata = JSONObject(response!!)
                    val res = mAmberUtils.hasStringForKey(jObj_getdata, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))
                    // The comparison ignores case. A matching reply ends the task quietly with
                    // false.
                    if (res.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase = true))
                    {
                        return false
                    }
                    else
                    {
                        ErStatisCode = mAmberUtils.hasStringForKey(jObj_getdata, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{\u007f"))
                        errorno = mAmberUtils.hasStringForKey(jObj_getdata, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{vx"))
                        return true
                    }
                }
                catch (e: Exception)
                {
                    // A reply that is not valid JSON, or any other failure here, also yields
                    // false, and onPostExecute then shows nothing.
                    return false
                }

            }
            return false
        }

        override fun onPostExecute(resp: Boolean)
        {
            // The toast appears only when the reply was captured and its code equals one fixed
            // value. Every other outcome is silent.
            if (resp && ErStatisCode == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xs}x"))
            {
                Toast.makeText(applicationContext, errorno, Toast.LENGTH_LONG).show()
            }

        }
    }

    /**
     * Posts the user token and stored language to GET_PRIVACY_SETTINGS_DRIVER and copies three
     * flags from the reply into activity fields. onPostExecute then saves them and routes to the
     * help screen.
     */
    internal inner class UpdateTask(context: Context) : AsyncTask<String, Void, Boolean>()
    {
        internal val activity: WhatsNewActivity get() = this@WhatsNewActivity
        internal var context: Context

        internal var response: String? = null

        init
        {
            this.context = context
        }

        override fun onPreExecute()
        {

        }

        override fun doInBackground(vararg param: String): Boolean
        {
            // Keys and values are appended in matching order, so index 0 pairs the user token and
            // index 1 the language.
            val sub = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            val _keys1 = ArrayList<String>()
            val _values1 = ArrayList<String>()
            _keys1.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
            _values1.add(sub + UserToken)
            _keys1.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
            _values1.add(sub + settings!!.getString(mAmberUtils.LANGUAGE, sub))


            val phpService = PostDataHelper(_keys1, _values1, applicationContext)
            response = phpService.postData(mAmberUtils.GET_PRIVACY_SETTINGS_DRIVER.trim { it <= ' ' })
            if (response != null)
            {
                try
                {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), response!!)
                    val object1 = JSONObject(response!!)
                    // If parsing throws partway, the fields already set keep their new values and
                    // the rest keep their old ones. onPostExecute saves them all either way.
                    success = mAmberUtils.hasStringForKey(object1, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))
                    PromotionalOffers = mAmberUtils.hasStringForKey(object1, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urvu"))
                    EmailAlertNotification = mAmberUtils.hasStringForKey(object1, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urw|"))
                    DashBoardDisplayFlag = mAmberUtils.hasStringForKey(object1, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urw}"))
                }
                catch (e: Exception)
                {
                }

            }
            // doInBackground returns false in every case, and onPostExecute does not read resp.
            return false

        }

        override fun onPostExecute(resp: Boolean)
        {

            // commit writes synchronously, so the flags are stored before any activity is started
            // below.
            val editor = settings!!.edit()
            editor.putString(mAmberUtils.PROMOTIONAL_FLAG, PromotionalOffers)
            editor.putString(mAmberUtils.EMAIL_ALERT_FLAG, EmailAlertNotification)
            editor.putString(mAmberUtils.DASHBOARD_DISPLAY_FLAG, DashBoardDisplayFlag)
            editor.putString(mAmberUtils.LINK_FLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"))
            editor.commit()

            val sub = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            // When the stored step count matches this value, the help dialog is shown first. Any
            // other value goes straight to Activity_HelpScreen.
            if (settings!!.getString(mAmberUtils.STEPCOUNT, sub) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"))
            {
                // On the first showing, HELP1 is false, so the dialog also gets a
                // language-specific banner. Later showings use the layout's own banner.
                val ispopup = settings!!.getBoolean(mAmberUtils.HELP1, false)
                if (!ispopup)
                {
                    dialogBuilder = Dialog(this@WhatsNewActivity, android.R.style.Theme_Translucent_NoTitleBar)
                    val inflater = layoutInflater
                    val dialogView = inflater.inflate(R.layout.helpscreen1, null)
                    dialogBuilder.setContentView(dialogView)
                    dialogBuilder.show()
                    // HELP1 is committed right after showing, so the next pass takes the else
                    // branch.
                    settings!!.edit().putBoolean(mAmberUtils.HELP1, true).commit()
                    val rlt_help = dialogView.findViewById<RelativeLayout>(R.id.rlt_help1)
                    val back_img = dialogView.findViewById<ImageView>(R.id.img_banner)
                    val language = settings!!.getString(mAmberUtils.LANGUAGE, sub)
                    if (language == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fqy"))
                    {
                        back_img.setBackgroundResource(R.drawable.help_dashboard_spanish)
                    }

                    else if (language == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fry"))
                    {
                        back_img.setBackgroundResource(R.drawable.help_dashboard_ru)
                    }

                    else
                    {
                        back_img.setBackgroundResource(R.drawable.help_dashboard)
                    }

                    // Tapping the dialog dismisses it, opens the help screen as the root of a new
                    // task, and finishes this activity.
                    rlt_help.setOnClickListener {
                        dialogBuilder.dismiss()
                        val intent = Intent(applicationContext, Activity_HelpScreen::class.java)
                        // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with
                        // FLAG_ACTIVITY_NEW_TASK. Together they remove every activity in the
                        // current task before starting the help screen.
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                        this@WhatsNewActivity.finish()
                    }
                }

                else
                {
                    dialogBuilder = Dialog(this@WhatsNewActivity, android.R.style.Theme_Translucent_NoTitleBar)
                    val inflater = layoutInflater
                    val dialogView = inflater.inflate(R.layout.helpscreen1, null)
                    dialogBuilder.setContentView(dialogView)
                    // Skips showing when the activity is already finishing, because a dialog
                    // attached to a finishing window can fail. HELP1 and the click handler are
                    // still set.
                    if (!this@WhatsNewActivity.isFinishing)
                    {
                        dialogBuilder.show()
                    }

                    settings!!.edit().putBoolean(mAmberUtils.HELP1, true).commit()
                    val rlt_help = dialogView.findViewById<RelativeLayout>(R.id.rlt_help1)
                    rlt_help.setOnClickListener {
                        dialogBuilder.dismiss()
                        val intent = Intent(applicationContext, Activity_HelpScreen::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                        this@WhatsNewActivity.finish()
                    }

                }
            }

            else
            {
                val intent = Intent(applicationContext, Activity_HelpScreen::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                this@WhatsNewActivity.finish()
            }


        }
    }

    /**
     * Posts the user token, access token, push token, language and one fixed pair to REGISTERPUSH.
     * It returns true only when the reply's status field equals one fixed string, and only then
     * does onPostExecute navigate.
     */
    internal inner class RegpushTask(context: Context) : AsyncTask<String, Void, Boolean>()
    {
        internal val activity: WhatsNewActivity get() = this@WhatsNewActivity
        internal var flag: String? = null

        internal var context: Context

        init
        {
            this.context = context
        }

        override fun onPreExecute() {}

        override fun doInBackground(vararg param: String): Boolean
        {
            val sub = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

            try
            {
                val _keysregisterpush = ArrayList<String>()
                val _valuesregisterpush = ArrayList<String>()
                _keysregisterpush.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                _valuesregisterpush.add(sub + UserToken)
                _keysregisterpush.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                _valuesregisterpush.add(sub + AccessToken)
                _keysregisterpush.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw}"))
                // This local AccessToken shadows the field and holds the stored push token. It is
                // appended only when it is not null.
                val AccessToken = settings!!.getString(mAmberUtils.PushToken, sub)
                if (AccessToken != null)
                {
                    _valuesregisterpush.add(AccessToken)
                }

                _keysregisterpush.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                // This local Language shadows the field and is read fresh from settings, not taken
                // from the value loaded in onCreate.
                val Language = settings!!.getString(mAmberUtils.LANGUAGE, sub)
                if (Language != null)
                {
                    _valuesregisterpush.add(Language)
                }

                // A fixed key and value pair added to every registration request.
                _keysregisterpush.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uruy"))
                _valuesregisterpush.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uruz"))
                val phpService = PostDataHelper(_keysregisterpush, _valuesregisterpush, applicationContext)
                val response = phpService.postData(mAmberUtils.REGISTERPUSH.trim { it <= ' ' })
                if (response != null)
                {
                    val jObj_getdata = JSONObject(response)
                    // JSONObject.getString throws a JSONException when the key is missing. The
                    // catch below turns that into false.
                    val jonObj_response = jObj_getdata.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))
                    if (jonObj_response == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"))
                    {
                        return true
                    }
                }

            }
            catch (e: Exception)
            {
                return false
            }

            return false
        }

        /**
         * When res is false, nothing happens and the user stays on the last page. When res is
         * true, it follows the same step-count and HELP1 routing as UpdateTask.onPostExecute. Both
         * try blocks swallow any exception, leaving the screen unchanged.
         */
        override fun onPostExecute(res: Boolean)
        {
            var sub: String
            try
            {
                if (res)
                {
                    sub = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

                    try
                    {
                        // A matching step count shows the help dialog, and any other value opens
                        // Activity_HelpScreen directly.
                        if (settings!!.getString(mAmberUtils.STEPCOUNT, sub) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"))
                        {
                            val ispopup = settings!!.getBoolean(mAmberUtils.HELP1, false)
                            if (!ispopup)
                            {
                                dialogBuilder = Dialog(this@WhatsNewActivity, android.R.style.Theme_Translucent_NoTitleBar)
                                val inflater = layoutInflater
                                val dialogView = inflater.inflate(R.layout.helpscreen1, null)
                                dialogBuilder.setContentView(dialogView)
                                dialogBuilder.show()
                                // Marks the first showing so that later passes take the else
                                // branch without the language banner.
                                settings!!.edit().putBoolean(mAmberUtils.HELP1, true).commit()
                                val rlt_help = dialogView.findViewById<View>(R.id.rlt_help1) as RelativeLayout
                                val back_img = dialogView.findViewById<View>(R.id.img_banner) as ImageView
                                val language = settings!!.getString(mAmberUtils.LANGUAGE, sub)
                                if (language == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fqy"))
                                {
                                    back_img.setBackgroundResource(R.drawable.help_dashboard_spanish)
                                }

                                else if (language == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fry"))
                                {
                                    back_img.setBackgroundResource(R.drawable.help_dashboard_ru)
                                }

                                else
                                {
                                    back_img.setBackgroundResource(R.drawable.help_dashboard)
                                }

                                rlt_help.setOnClickListener { v ->
                                    dialogBuilder.dismiss()
                                    val intent = Intent(applicationContext, Activity_HelpScreen::class.java)
                                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                                    startActivity(intent)
                                    this@WhatsNewActivity.finish()
                                }
                            }

                            else
                            {
                                dialogBuilder = Dialog(this@WhatsNewActivity, android.R.style.Theme_Translucent_NoTitleBar)
                                val inflater = layoutInflater
                                val dialogView = inflater.inflate(R.layout.helpscreen1, null)
                                dialogBuilder.setContentView(dialogView)
                                // Shows only while the activity is not finishing. The flag is
                                // still committed either way.
                                if (!this@WhatsNewActivity.isFinishing)
                                {
                                    dialogBuilder.show()
                                }

                                settings!!.edit().putBoolean(mAmberUtils.HELP1, true).commit()
                                val rlt_help = dialogView.findViewById<View>(R.id.rlt_help1) as RelativeLayout
                                val back_img = dialogView.findViewById<View>(R.id.img_banner) as ImageView
                                rlt_help.setOnClickListener { v ->
                                    dialogBuilder.dismiss()
                                    val intent = Intent(applicationContext, Activity_HelpScreen::class.java)
                                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                                    startActivity(intent)
                                    this@WhatsNewActivity.finish()
                                }

                            }
                        }

                        else
                        {
                            // Same navigation as the dialog tap, without showing a dialog.
                            val intent = Intent(applicationContext, Activity_HelpScreen::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intent)
                            this@WhatsNewActivity.finish()
                        }
                    }
                    catch (e: Exception)
                    {
                    }

                }
            }
            catch (e: Exception)
            {
            }

        }

    }

    /**
     * Posts caller-supplied parallel key and value lists to a given URL. When the reply's status
     * matches, it clears the stored session and car data and opens NewWalkActivity. Otherwise it
     * shows a logout error toast.
     */
    inner class CampaignTask(_keys: ArrayList<String>, _values: ArrayList<String>, url: String) : AsyncTask<String, Void, Boolean>()
    {
        var keys = ArrayList<String>()
        var values = ArrayList<String>()
        /**
         * Placeholder values that init replaces with the constructor arguments before the task can
         * run.
         */
        private var _url = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        private var response: String? = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        internal var error = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")


        init
        {
            keys = _keys
            values = _values
            _url = url
        }

        override fun doInBackground(vararg param: String): Boolean
        {
            val phpService = PostDataHelper(keys, values, applicationContext)
            response = phpService.postData(_url.trim { it <= ' ' })
            // The reply is logged before the null check, so a null reply is logged as the text
            // null.
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r~~"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{t|r") + response)
            if (response != null)
            {
                try
                {
                    val jObj_getdata = JSONObject(response!!)
                    val res = mAmberUtils.hasStringForKey(jObj_getdata, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))
                    if (res == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"))
                    {
                        return true
                    }
                    else
                    {
                        // On a non-matching status, the reply's message is kept in error, and the
                        // result is false.
                        error = mAmberUtils.hasStringForKey(jObj_getdata, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{vx"))
                        return false
                    }
                }
                catch (e: Exception)
                {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r~~"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{t}{") + e.message)
                    return false
                }

            }
            return false
        }

        override fun onPostExecute(result: Boolean)
        {
            super.onPostExecute(result)
            if (result)
            {
                // The reply is parsed a second time here on the main thread, and the same status
                // field is compared again before any data is cleared.
                val jObj_getdata = JSONObject(response)
                val res = mAmberUtils.hasStringForKey(jObj_getdata, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))
                if (res == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"))
                {
                    // Overwrites each session, car, loading-image and help key with sub, resets
                    // the password and fingerprint flags, and sets CHANGELANGFLAG. commit finishes
                    // these writes before the next activity starts.
                    val editor = settings!!.edit()
                    val sub = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                    editor.putString(mAmberUtils.USERTOKEN, sub)
                    editor.putString(mAmberUtils.STEPCOUNT, sub)
                    editor.putString(mAmberUtils.USERNAME, sub)
                    editor.putString(mAmberUtils.CARNAME, sub)
                    editor.putString(mAmberUtils.AMBERAUTHTOKEN, sub)
                    editor.putString(mAmberUtils.DISTANCEUNIT, sub)
                    editor.putString(mAmberUtils.CURRENCYCODE, sub)
                    editor.putString(mAmberUtils.VINNUMBER, sub)
                    editor.putString(mAmberUtils.LOGINFLAG, sub)
                    editor.putString(mAmberUtils.PushToken, sub)
                    editor.putString(mAmberUtils.SP_CAR_NAME, sub)
                    editor.putString(mAmberUtils.SP_CAR_IMAGE, sub)
                    editor.putString(mAmberUtils.SP_CAR_BRAND, sub)
                    editor.putString(mAmberUtils.SP_CAR_MODEL, sub)
                    editor.putString(mAmberUtils.SP_CAR_FUELTYPE, sub)
                    editor.putString(mAmberUtils.SP_CAR_YEAR, sub)
                    editor.putString(mAmberUtils.SP_CAR_VINNO, sub)
                    editor.putString(mAmberUtils.SP_CAR_PLATENO, sub)
                    editor.putString(mAmberUtils.SP_CAR_TRIM, sub)
                    editor.putString(mAmberUtils.SP_CAR_BRANDIMAGE, sub)
                    editor.putString(mAmberUtils.SP_CAR_FUELLOGAMOUNT, sub)
                    editor.putString(mAmberUtils.SP_CAR_FUELLOGDATE, sub)
                    editor.putString(mAmberUtils.SP_CAR_REPAIRLOGAMOUNT, sub)
                    editor.putString(mAmberUtils.SP_CAR_REPAIRLOGDATE, sub)
                    editor.putString(mAmberUtils.SP_CAR_MAKEID, sub)
                    editor.putString(mAmberUtils.SP_CAR_MODELID, sub)
                    editor.putString(mAmberUtils.DEVICELOADINGIMAGE, sub)
                    editor.putString(mAmberUtils.TRACEANDCOMMANDPAKAGEDATE, sub)
                    editor.putString(mAmberUtils.LOADINGIMAGEDASHBOARD, sub)
                    editor.putBoolean(mAmberUtils.PASSFLAG, false)
                    editor.putBoolean(mAmberUtils.FINGFLAG, false)
                    editor.putBoolean(mAmberUtils.CHANGELANGFLAG, true)
                    editor.putString(mAmberUtils.HELP_DIALOUGE, sub)
                    editor.commit()
                    if (applicationContext != null)
                    {
                        // The service looked up by this name is cast to NotificationManager, and
                        // cancelAll removes every notification this app has posted.
                        val notify = getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{|p{"))
                        (notify as NotificationManager).cancelAll()
                    }

                    // Starts NewWalkActivity as the root of a fresh task, clearing every activity
                    // beneath it, then finishes this one.
                    val intent = Intent(applicationContext, NewWalkActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                    this@WhatsNewActivity.finish()
                }

                else
                {
                    // A parsed but non-matching status, and any failed request below, both show
                    // the same logout error toast.
                    Toast.makeText(applicationContext, resources.getString(R.string.tst_Logout_error), Toast.LENGTH_SHORT).show()
                }
            }
            else
            {
                Toast.makeText(applicationContext, resources.getString(R.string.tst_Logout_error), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * A nested class rather than an inner one, so it receives its context explicitly. The page
     * count is simply the size of the list it was given.
     */
    class CustomPagerAdapter(var context: Context, var pager: ArrayList<WhatsNewData>) : PagerAdapter()
    {

        override fun getCount(): Int
        {
            return pager.size
        }


        /**
         * Inflates a fresh page for the position, attaches it to the container, and returns the
         * view itself as the page key, which isViewFromObject then matches by identity.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any
        {
            val inflater = LayoutInflater.from(context)
            val layout = inflater.inflate(R.layout.whats_main_content, container, false)

            // The view with id slide_bgImg receives the background drawable, and the one with id
            // slide_bgImg1 receives the foreground image. The local variable names are crossed
            // relative to those ids.
            val slide_bgImg1 = layout.findViewById<View>(R.id.slide_bgImg) as ImageView
            val slide_bgImg = layout.findViewById<View>(R.id.slide_bgImg1) as ImageView
            slide_bgImg1.setBackgroundResource(pager[position].bg_image)
            slide_bgImg.setImageResource(pager[position].image)

            val title_txt = layout.findViewById<View>(R.id.title_txt) as TextView
            val contet_txt = layout.findViewById<View>(R.id.contet_txt) as TextView
            title_txt.text = pager[position].title
            contet_txt.text = pager[position].descr
            container.addView(layout)
            return layout
        }

        /**
         * Removes the same view that instantiateItem returned for this page.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any)
        {
            container.removeView(`object` as View)
        }

        /**
         * Delegates to PagerAdapter, whose default is POSITION_UNCHANGED. notifyDataSetChanged
         * therefore keeps existing pages rather than rebuilding them.
         */
        override fun getItemPosition(`object`: Any): Int {
            return super.getItemPosition(`object`)
        }

        override fun isViewFromObject(view: View, o: Any): Boolean
        {
            return view === o
        }
    }

    companion object
    {
        // This is assigned in onCreate and cleared in onDestroy. getInstance returns null when no
        // activity is alive, and otherwise the most recently created activity.
        private var instance: WhatsNewActivity? = null

        // Writes the same static field that onCreate assigns directly.
        private fun setInstance(activity: WhatsNewActivity)
        {
            instance = activity
        }

        fun getInstance(): WhatsNewActivity?
        {
            return instance
        }
    }


}
