/*
 * An activity that shows three checkboxes and an agreement text, then sends the user's choices to
 * a server. onCreate picks a theme from shared preferences, inflates one of two layouts based on
 * API level, binds views in initparams, reads the stored token, and calls typeface to set up the
 * agreement link for the stored language. Submit goes ahead only when the first box is checked. It
 * stores a driver flag and starts UpdateTask, which posts the token, the three box states and the
 * language in the background. On success onPostExecute saves the returned flags, closes
 * WhatsNewActivity when one exists, and opens MainActivity. The activity and the inner task share
 * the settings field, so onCreate must assign it before anything else reads it.
 */
package com.torvenex.settings

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast

import com.renrafen.utils.PostDataHelper
import com.torvenex.LogStub
import com.torvenex.MainActivity
import com.torvenex.R
import com.torvenex.WhatsNewActivity
import com.torvenex.sos.Support_WebView
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

import org.json.JSONObject

class PrivacySettings : Activity() {

    /**
     * Starts as a constant string. onCreate replaces it with that constant prefixed to the stored
     * token, and UpdateTask sends it as its first parameter.
     */
    internal var UserToken: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    /**
     * checkthis is the required box, and submit stops with a toast unless it is checked. All three
     * boxes are assigned in initparams, so reading them before onCreate calls it throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var checkthis: CheckBox
    internal lateinit var checkthis1: CheckBox
    internal lateinit var checkthis2: CheckBox

    private var acceptlinks: TextView? = null
    private var submit: TextView? = null
    internal var submit_flag: String? = null
    internal lateinit var submit_flag_driver: String

    private var robottoregular: Typeface? = null

    /**
     * These four strings, plus success, are set only inside doInBackground after a reply parses.
     * onPostExecute reads them only when the result is true, and every one is assigned before
     * doInBackground returns true.
     */
    internal lateinit var LinkText: String
    internal lateinit var PromotionalOffers: String
    internal lateinit var EmailAlertNotification: String
    internal lateinit var DashBoardDisplayFlag: String

    internal lateinit var success: String

    /**
     * Is true on API 19 and below, for example true on API 19 and false on API 21. It picks the
     * layout variant in onCreate.
     */
    val isKitKat = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT

    /**
     * Each valid click on submit starts a new task and stores it here, replacing the previous
     * reference.
     */
    private var update_async: AsyncTask<String, Void, Boolean>? = null
    private var settings: SharedPreferences? = null

    internal var dialogBuilder: Dialog? = null

    val mAmberUtils: AmberUtils

    /**
     * Created at construction because onCreate needs the preference name and keys from it before
     * anything else runs.
     */
    init {
        mAmberUtils = AmberUtils()

    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Opened first because the theme, token, language and both click listeners all read these
        // preferences.
        this.settings = applicationContext.getSharedPreferences(mAmberUtils.preferenceName, Context.MODE_PRIVATE)


        // setTheme must run before super.onCreate and setContentView, or the theme is not applied
        // to the inflated views. Each branch reads THEME_POSITION again with the same default. Any
        // value matching none of the five compared constants falls through to Default_Theme.
        if (this.settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")) {
            setTheme(R.style.Block_Theme)
        } else if (this.settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")) {
            setTheme(R.style.Green_Theme)
        } else if (this.settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")) {
            setTheme(R.style.Pink_Theme)
        } else if (this.settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")) {
            setTheme(R.style.Orange_Theme)
        } else if (this.settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u")) {
            setTheme(R.style.Blue_Theme)
        } else {
            setTheme(R.style.Default_Theme)
        }
        super.onCreate(savedInstanceState)
        if (isKitKat) {

            setContentView(R.layout.dashboard_settings_popup_k)

        } else {
            setContentView(R.layout.dashboard_settings_popup)
        }

        // Must run before typeface and the submit listener, because both dereference the views it
        // binds.
        initparams()

        // Read before any click can start UpdateTask, so the task always sends the value stored at
        // creation time. The getString default is used when no token is stored.
        UserToken =
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.USERTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))


        // Depends on settings and acceptlinks, so it has to follow both the preferences lookup and
        // initparams.
        typeface()
        submit!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                LogStub.log(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ytt~"),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ytt\u007f") + settings!!.getString(mAmberUtils.SUBMIT_CLICKED, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!
                )

                // With the first box unchecked, only a toast appears and nothing is stored or
                // sent. The other two boxes are optional and change only the values sent.
                if (checkthis.isChecked == false) {
                    Toast.makeText(
                        this@PrivacySettings,
                        resources.getString(R.string.signup_checkbox),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {

                    submit_flag_driver = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")
                    LogStub.log(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ytt|"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ytt}") + submit_flag_driver)
                    // commit writes synchronously on the main thread before the task starts, so
                    // the driver flag is kept even if the request later fails.
                    val editor = settings!!.edit()
                    editor.putString(mAmberUtils.SUBMIT_CLICKED_DRIVER, submit_flag_driver)
                    editor.commit()

                    // The argument passed to execute is never read. doInBackground takes its
                    // values from the checkboxes and settings directly.
                    update_async = UpdateTask(applicationContext).execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                }
            }
        })
    }

    /**
     * Both layouts must define all five ids as these view kinds. Otherwise the cast throws and
     * onCreate fails.
     */
    private fun initparams() {
        checkthis = findViewById<View>(R.id.checkthis) as CheckBox
        checkthis1 = findViewById<View>(R.id.checkthis1) as CheckBox
        checkthis2 = findViewById<View>(R.id.checkthis2) as CheckBox
        acceptlinks = findViewById<View>(R.id.acceptlinks) as TextView
        submit = findViewById<View>(R.id.submit_privacy) as TextView
    }

    /**
     * Each branch on the stored language loads the same asset font, makes acceptlinks clickable
     * with LinkMovementMethod so anchors in the HTML respond, and opens Support_WebView with the
     * same two extras. Only the agreement text differs. A language matching neither compared
     * constant, including a missing one, gets the text in the last branch.
     */
    private fun typeface() {

        val singleWord = settings!!.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))


        val filename = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yv~y")

        if (singleWord == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{ypu")) {

            // createFromAsset throws if no asset exists at filename.
            robottoregular = Typeface.createFromAsset(assets, filename)
            acceptlinks!!.typeface = robottoregular
            acceptlinks!!.isClickable = true
            acceptlinks!!.movementMethod = LinkMovementMethod.getInstance()
            val text =
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yt}~")
            // Html.fromHtml turns the markup into spanned text, so the anchor becomes a tappable
            // link handled by the movement method set above.
            acceptlinks!!.text = Html.fromHtml(text)

            // The view also gets a click listener, so a tap outside the link span still opens
            // Support_WebView with fixed extras.
            acceptlinks!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {

                    val intent = Intent(this@PrivacySettings, Support_WebView::class.java)
                    intent.putExtra(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v}"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw\u007f~")
                    )
                    intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u{vt"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq\u007fz"))
                    startActivity(intent)
                }
            })
        } else if (singleWord == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fqy")) {
            robottoregular = Typeface.createFromAsset(assets, filename)
            acceptlinks!!.typeface = robottoregular
            acceptlinks!!.isClickable = true
            acceptlinks!!.movementMethod = LinkMovementMethod.getInstance()
            val text = "Al marcar esta casilla, acepta el <strong> " +
                    "<a href = 'https://larkspur.example/home/legal/'>" +
                    " Contrato de licencia de usuario final de Larkspur Mobile y la Política de privacidad de la aplicación de Larkspur. </a>"
            acceptlinks!!.text = Html.fromHtml(text)

            acceptlinks!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {

                    val intent = Intent(this@PrivacySettings, Support_WebView::class.java)
                    intent.putExtra(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v}"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw\u007f~")
                    )
                    intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u{vt"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq\u007fz"))
                    startActivity(intent)
                }
            })
        } else {

            robottoregular = Typeface.createFromAsset(assets, filename)
            acceptlinks!!.typeface = robottoregular
            acceptlinks!!.isClickable = true
            acceptlinks!!.movementMethod = LinkMovementMethod.getInstance()
            val text = "Установив флажок, вы соглашаетесь с" +
                    " <strong> <a href = 'https://larkspur.example/home/legal/'>" +
                    " Лицензионным соглашением конечного пользователя Larkspur Mobile и Политикой конфиденциальности Larkspur. </a>"
            acceptlinks!!.text = Html.fromHtml(text)


            acceptlinks!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {

                    val intent = Intent(this@PrivacySettings, Support_WebView::class.java)
                    intent.putExtra(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v}"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw\u007f~")
                    )
                    intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u{vt"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq\u007fz"))
                    startActivity(intent)
                }
            })
        }
    }


    // Sends the privacy choices to the server and stores the returned flags
    inner class UpdateTask(
        internal var context: Context
    ) : AsyncTask<String, Void, Boolean>() {
        /**
         * Raw reply from postData. When it is null there is nothing to parse and the task returns
         * false.
         */
        internal var response: String? = null

        override fun onPreExecute() {

        }

        /**
         * Builds two parallel lists in which index i of paramsString names index i of paramsValue.
         * Adding to one list without the other shifts every later pair. For example, with the
         * boxes checked, unchecked and checked, the values are the token, the checked constant,
         * the unchecked constant, the checked constant and the language.
         */
        override fun doInBackground(vararg params: String): Boolean? {


            val paramsString = ArrayList<String>()
            val paramsValue = ArrayList<String>()

            paramsString.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
            paramsValue.add(UserToken)


            paramsString.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ytzz"))
            // Each box maps to one of two constants: the first when checked, the second when not.
            // The same pair is used for all three boxes and again in the parsing below.
            if (checkthis.isChecked)
                paramsValue.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"))
            else
                paramsValue.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f"))

            paramsString.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urvu"))
            if (checkthis1.isChecked)
                paramsValue.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"))
            else
                paramsValue.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f"))

            paramsString.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urw|"))
            if (checkthis2.isChecked)
                paramsValue.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"))
            else
                paramsValue.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f"))


            paramsString.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
            // The language is prefixed with the same constant as the token, and the same default
            // applies when none is stored.
            paramsValue.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))


            val httppost = PostDataHelper(paramsString, paramsValue, applicationContext)

            // The predicate trim strips leading and trailing characters at or below space, which
            // covers whitespace and control characters, from the endpoint string.
            response = httppost.postData(mAmberUtils.SET_PRIVACY_SETTINGS_DRIVER.trim({ it <= ' ' }))

            if (response != null) {

                try {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), response!!)

                    // An invalid JSON reply throws here, so the flags below stay unassigned and
                    // the method returns false.
                    val jsonParamObject = JSONObject(response)

                    // These values from the boxes are set first. The lines that follow replace
                    // PromotionalOffers, EmailAlertNotification and LinkText with values from the
                    // reply, so what gets stored is what the server returned.
                    if (checkthis.isChecked)
                        LinkText = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")
                    else
                        LinkText = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")

                    if (checkthis1.isChecked)
                        PromotionalOffers = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")
                    else
                        PromotionalOffers = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")

                    if (checkthis2.isChecked)
                        EmailAlertNotification = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")
                    else
                        EmailAlertNotification = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")



                    // Reads each field from the reply through hasStringForKey. Any exception it
                    // throws goes to the catch, and the task returns false.
                    success = mAmberUtils.hasStringForKey(jsonParamObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))
                    PromotionalOffers = mAmberUtils.hasStringForKey(jsonParamObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urvu"))
                    EmailAlertNotification = mAmberUtils.hasStringForKey(jsonParamObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urw|"))
                    DashBoardDisplayFlag = mAmberUtils.hasStringForKey(jsonParamObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urw}"))
                    LinkText = mAmberUtils.hasStringForKey(jsonParamObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ytzz"))
                    return true

                } catch (e: Exception) {
                    // Parse failures are logged and swallowed, so onPostExecute still runs but the
                    // screen stays open.
                    LogStub.log(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsx}"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsx~") + e)
                }

            }

            // Reached when response is null or when parsing threw.
            return false
        }

        /**
         * Runs on the main thread after doInBackground. Unless result is true it does nothing;
         * otherwise it saves the flags, then leaves this screen.
         */
        override fun onPostExecute(result: Boolean?) {
            // A null or false result stops here, so no flags are saved and the screen stays open.
            if (result != true) return


            LogStub.log(
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu}z"),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu}{") + success + " " + PromotionalOffers + " " + EmailAlertNotification + " " + DashBoardDisplayFlag
            )
            Toast.makeText(
                this@PrivacySettings,
                resources.getString(R.string.str_privacy_succ_msg),
                Toast.LENGTH_SHORT
            ).show()

            // Only three flags are stored. success and DashBoardDisplayFlag are used for logging
            // only.
            val editor = settings!!.edit()
            editor.putString(mAmberUtils.PROMOTIONAL_FLAG, PromotionalOffers)
            editor.putString(mAmberUtils.EMAIL_ALERT_FLAG, EmailAlertNotification)
            editor.putString(mAmberUtils.LINK_FLAG, LinkText)

            editor.commit()

            // When getInstance returns an activity, that activity is finished as well, which
            // removes it from the back stack along with this screen.
            if (WhatsNewActivity.getInstance() != null) WhatsNewActivity.getInstance()!!.finish()

            // MainActivity is started before finish, so closing this screen still leaves
            // MainActivity showing.
            val intent = Intent(this@PrivacySettings, MainActivity::class.java)
            startActivity(intent)
            finish()


        }
    }



}
