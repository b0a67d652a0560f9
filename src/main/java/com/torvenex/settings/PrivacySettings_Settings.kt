/*
 * Shows a screen with three checkboxes whose states are loaded through one PostDataHelper request
 * when the screen opens, and sent back through another when the user submits. onCreate reads one
 * stored theme value and styles the theme, the checkbox drawables and the background from it. It
 * then wires the click listeners and starts FetchFlagsTask. On the main thread, that task saves
 * the reply's flags to SharedPreferences and ticks the boxes from the stored values. Submitting
 * needs the first box checked; it starts UpdateTask, which posts the three states and, on a reply
 * that parses as JSON, saves them under the same keys and shows a toast. The preferences, the
 * checkboxes and the flag strings are shared by the activity and both inner tasks.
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
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.renrafen.utils.PostDataHelper
import com.torvenex.LogStub
import com.torvenex.R
import com.torvenex.sos.Support_WebView
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

import java.util.ArrayList

import org.json.JSONObject

/**
 * The preferences field and the three lateinit checkboxes are set up in onCreate, and both inner
 * tasks and every listener use them without checks. Code that runs before onCreate has reached
 * initparams would throw from a null preferences field or an uninitialized lateinit property.
 */
class PrivacySettings_Settings : Activity() {

    /**
     * Opened in onCreate from the preference name that AmberUtils supplies, in MODE_PRIVATE. Every
     * read of the theme, language, token and flag keys goes through this one object. It is
     * dereferenced with !!, so it must be assigned before anything else here runs.
     */
    private var settings: SharedPreferences? = null
    private var submit: TextView? = null
    /**
     * This box is tied to LINK_FLAG. The submit button refuses to start UpdateTask while it is
     * unchecked.
     */
    internal lateinit var checkthis: CheckBox
    /**
     * This box is tied to PROMOTIONAL_FLAG, both when it is filled from the fetch and when it is
     * posted by UpdateTask.
     */
    internal lateinit var checkthis1: CheckBox
    /**
     * This box is tied to EMAIL_ALERT_FLAG, both when it is filled from the fetch and when it is
     * posted by UpdateTask.
     */
    internal lateinit var checkthis2: CheckBox
    /**
     * Holds the task that the submit button started. It is assigned just before finish() is
     * called, so the task runs on after this screen closes.
     */
    private var update_async: AsyncTask<String, Void, Boolean>? = null
    /**
     * Created from the same asset path in each branch of typeface() and then set on acceptlinks.
     */
    private var robottoregular: Typeface? = null
    /**
     * Its text, font, link handling and click target are set only in typeface(), so the view shows
     * its layout default until the fetch finishes.
     */
    private var acceptlinks: TextView? = null
    /**
     * This is replaced in FetchFlagsTask.onPostExecute with the stored link flag, and it is compared
     * only there.
     */
    internal var link_flag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal lateinit var success: String
    /**
     * Written in two places: FetchFlagsTask fills it from the reply, and UpdateTask fills it from
     * the second box. Because it is lateinit and the fetch can fail before assigning it,
     * FetchFlagsTask.onPostExecute checks isInitialized before saving it.
     */
    internal lateinit var PromotionalOffers: String
    /**
     * Follows the same two write paths and the same isInitialized guard as PromotionalOffers, but
     * for the third box and EMAIL_ALERT_FLAG.
     */
    internal lateinit var EmailAlertNotification: String
    /**
     * Only the fetch assigns this. It is saved under DASHBOARD_DISPLAY_FLAG, and only when the
     * reply was parsed far enough to set it.
     */
    internal lateinit var DashBoardDisplayFlag: String
    /**
     * This container takes one of the theme backgrounds chosen near the end of onCreate.
     */
    private var llt_privacy_bg: LinearLayout? = null

    /**
     * UpdateTask overwrites this with the checked or unchecked literal for the first box, and its
     * onPostExecute saves it under LINK_FLAG.
     */
    internal var LinkText = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    /**
     * Read back from PROMOTIONAL_FLAG after the fetch's commit. It therefore holds the fetched
     * value when the reply parsed, and otherwise any earlier saved value or the default literal.
     */
    internal var promotional_flag: String? = null
    /**
     * Read back from EMAIL_ALERT_FLAG in the same way as promotional_flag. It decides whether the
     * third box starts checked.
     */
    internal var emailalert_flag: String? = null
    /**
     * Built once in onCreate before FetchFlagsTask starts. Both tasks send it as the value of
     * their first posted key.
     */
    internal var UserToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    // initiate amber utils
    val mAmberUtils = AmberUtils()

    /**
     * True on API 19 and below. For example, a device on API 19 gets true and the
     * dashboard_settings_popup_k layout, while one on API 21 gets false and
     * dashboard_settings_popup.
     */
    val isKitKat: Boolean
        get() = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT

    internal var dialogBuilder: Dialog? = null

    /**
     * The order of steps matters here. The preferences are opened first because the theme depends
     * on them. setTheme runs before super.onCreate and setContentView. initparams runs before any
     * listener is attached. UserToken is built before FetchFlagsTask is started.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        // set default theme
        settings = applicationContext.getSharedPreferences(mAmberUtils.preferenceName, Activity.MODE_PRIVATE)

        // The stored theme value is compared with five decoded literals in turn. The same five
        // literals, in the same order, choose the checkbox drawables and the background further
        // down, so a new theme has to be added to every one of these chains.
        if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")) {
            setTheme(R.style.Block_Theme)

        } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")) {
            setTheme(R.style.Green_Theme)

        } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")) {
            setTheme(R.style.Pink_Theme)

        } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")) {
            setTheme(R.style.Orange_Theme)

        } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u")) {
            setTheme(R.style.Blue_Theme)

        } else {
            // Any other stored value falls through to this branch, including the default returned
            // when THEME_POSITION is missing. For example, an unrecognized value gives
            // Default_Theme here, form_check for ticked boxes and bg_newdashboard1 for the
            // background.
            setTheme(R.style.Default_Theme)
        }

        // Android applies a theme to the views it inflates, so setTheme has to come before this
        // call and before setContentView. Otherwise the chosen style would not reach the layout.
        super.onCreate(savedInstanceState)

        // Both layouts must contain every id that initparams looks up, because each lookup is cast
        // without a null check.
        if (isKitKat) {
            setContentView(R.layout.dashboard_settings_popup_k)
        } else {
            setContentView(R.layout.dashboard_settings_popup)
        }

        // init variables, etc (see func)
        initparams()

        // On each click, the box's new checked state picks its drawable. A ticked box reads the
        // theme again and takes that theme's square drawable, or form_check when no literal
        // matches. An unticked box takes checkbox_sqr_unselect. The Logcats call in each branch
        // only logs.
        checkthis.setOnClickListener { v ->
            if (checkthis.isChecked) {
                if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!
                    == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")
                ) {
                    mAmberUtils.Logcats(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r~s")
                    )
                    checkthis.setBackgroundResource(R.drawable.checkbox_sqr_black)

                } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!
                    == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")
                ) {
                    mAmberUtils.Logcats(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r~s")
                    )
                    checkthis.setBackgroundResource(R.drawable.checkbox_sqr_green)

                } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!
                    == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")
                ) {
                    mAmberUtils.Logcats(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r~r")
                    )
                    checkthis.setBackgroundResource(R.drawable.checkbox_sqr_pink)

                } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!
                    == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")
                ) {
                    mAmberUtils.Logcats(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r~s")
                    )
                    checkthis.setBackgroundResource(R.drawable.checkbox_sqr_org)

                } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!
                    == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u")
                ) {
                    mAmberUtils.Logcats(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r\u007f{")
                    )
                    checkthis.setBackgroundResource(R.drawable.checkbox_sqr_blue)

                } else {
                    mAmberUtils.Logcats(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r\u007fz")
                    )
                    checkthis.setBackgroundResource(R.drawable.form_check)
                }
            } else {
                // The box is already unchecked at this point, so only the drawable changes here.
                checkthis.isChecked = false
                checkthis.setBackgroundResource(R.drawable.checkbox_sqr_unselect)
            }
        }

        // Same theme-to-drawable rule as the first box's listener, applied to checkthis1.
        checkthis1.setOnClickListener { v ->
            if (checkthis1.isChecked) {
                if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!
                    == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")
                ) {
                    mAmberUtils.Logcats(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r~s")
                    )
                    checkthis1.setBackgroundResource(R.drawable.checkbox_sqr_black)

                } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!
                    == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")
                ) {
                    mAmberUtils.Logcats(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r~s")
                    )
                    checkthis1.setBackgroundResource(R.drawable.checkbox_sqr_green)

                } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!
                    == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")
                ) {
                    mAmberUtils.Logcats(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r~r")
                    )
                    checkthis1.setBackgroundResource(R.drawable.checkbox_sqr_pink)

                } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!
                    == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")
                ) {
                    mAmberUtils.Logcats(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r~s")
                    )
                    checkthis1.setBackgroundResource(R.drawable.checkbox_sqr_org)

                } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!
                    == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u")
                ) {
                    mAmberUtils.Logcats(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r\u007f{")
                    )
                    checkthis1.setBackgroundResource(R.drawable.checkbox_sqr_blue)

                } else {
                    mAmberUtils.Logcats(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r\u007fz")
                    )
                    checkthis1.setBackgroundResource(R.drawable.form_check)
                }
            } else {
                checkthis1.isChecked = false
                checkthis1.setBackgroundResource(R.drawable.checkbox_sqr_unselect)
            }
        }

        // Same theme-to-drawable rule as the first box's listener, applied to checkthis2.
        checkthis2.setOnClickListener { v ->
            if (checkthis2.isChecked) {
                if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!
                    == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")
                ) {
                    mAmberUtils.Logcats(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r~s")
                    )
                    checkthis2.setBackgroundResource(R.drawable.checkbox_sqr_black)

                } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!
                    == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")
                ) {
                    mAmberUtils.Logcats(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r~s")
                    )
                    checkthis2.setBackgroundResource(R.drawable.checkbox_sqr_green)

                } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!
                    == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")
                ) {
                    mAmberUtils.Logcats(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r~r")
                    )
                    checkthis2.setBackgroundResource(R.drawable.checkbox_sqr_pink)

                } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!
                    == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")
                ) {
                    mAmberUtils.Logcats(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r~s")
                    )
                    checkthis2.setBackgroundResource(R.drawable.checkbox_sqr_org)

                } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!
                    == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u")
                ) {
                    mAmberUtils.Logcats(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r\u007f{")
                    )
                    checkthis2.setBackgroundResource(R.drawable.checkbox_sqr_blue)

                } else {
                    mAmberUtils.Logcats(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r\u007fz")
                    )
                    checkthis2.setBackgroundResource(R.drawable.form_check)
                }
            } else {
                checkthis2.isChecked = false
                checkthis2.setBackgroundResource(R.drawable.checkbox_sqr_unselect)
            }
        }

        // set background for the current theme
        if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! ==
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")
        ) {
            llt_privacy_bg!!.setBackgroundResource(R.drawable.black)

        } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! ==
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")
        ) {
            llt_privacy_bg!!.setBackgroundResource(R.drawable.green_dash)

        } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! ==
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")
        ) {
            llt_privacy_bg!!.setBackgroundResource(R.drawable.pink)

        } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! ==
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")
        ) {
            llt_privacy_bg!!.setBackgroundResource(R.drawable.orange_dash)

        } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! ==
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u")
        ) {
            llt_privacy_bg!!.setBackgroundResource(R.drawable.bg_newdashboard1)

        } else {
            // An unmatched theme value gets the same background as the fifth listed theme.
            llt_privacy_bg!!.setBackgroundResource(R.drawable.bg_newdashboard1)
        }

        // Evaluated once, so a token saved to the preferences while this screen is open is not
        // seen by either task.
        UserToken = (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                + settings!!.getString(mAmberUtils.USERTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
        // AsyncTask.execute runs tasks one at a time on a shared serial executor from Honeycomb
        // on. So on those levels this fetch finishes before an UpdateTask started from the submit
        // button begins its background step.
        FetchFlagsTask(applicationContext).execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

        // The state of the first box gates submission. While it is unchecked, the user gets the
        // signup_checkbox toast and nothing is sent.
        submit!!.setOnClickListener { v ->
            if (!checkthis.isChecked) {
                val toast =
                    Toast.makeText(this@PrivacySettings_Settings, resources.getString(R.string.signup_checkbox), Toast.LENGTH_SHORT)
                toast.show()
            } else {
                // UpdateTask is started and then the activity finishes at once. The task's
                // background step reads the three boxes and UserToken from this finishing
                // instance, and its toast and save happen later in its onPostExecute.
                update_async = UpdateTask(applicationContext).execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                finish()
            }
        }
    }

    /**
     * Must run after setContentView, because findViewById searches the layout that is set at that
     * moment. It must also run before the listeners are attached, since the lateinit checkboxes
     * would otherwise throw when first read.
     */
    private fun initparams() {
        checkthis = findViewById<View>(R.id.checkthis) as CheckBox
        checkthis1 = findViewById<View>(R.id.checkthis1) as CheckBox
        checkthis2 = findViewById<View>(R.id.checkthis2) as CheckBox
        acceptlinks = findViewById<View>(R.id.acceptlinks) as TextView
        submit = findViewById<View>(R.id.submit_privacy) as TextView
        llt_privacy_bg = findViewById<View>(R.id.llt_privacy_bg) as LinearLayout
    }

    /**
     * This is called only from FetchFlagsTask.onPostExecute, so the link text and its font appear
     * once the fetch completes. The stored language selects one of two explicit texts, and
     * anything else, including a missing value, takes the final branch.
     */
    private fun typeface() {

        // The stored language is compared with two decoded literals. The three branches set the
        // same font, clickability, movement method and click target; only the HTML text differs.
        if (settings!!.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) ==
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{ypu")
        ) {
            // createFromAsset loads the font file from the app's assets folder, so the decoded
            // path must exist there or the call throws.
            robottoregular = Typeface.createFromAsset(assets, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yv~y"))
            acceptlinks!!.typeface = robottoregular
            acceptlinks!!.isClickable = true
            acceptlinks!!.movementMethod = LinkMovementMethod.getInstance()
            // LinkMovementMethod makes the anchor inside this HTML respond to taps. The view's own
            // click listener below also opens Support_WebView with two extras.
            acceptlinks!!.text = Html.fromHtml(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yt}~"))

            // All three branches send the same two extra keys and values to Support_WebView, so
            // that activity gets the same input whatever the language.
            acceptlinks!!.setOnClickListener { v ->
                val i = Intent(this@PrivacySettings_Settings, Support_WebView::class.java)
                i.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v}"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw\u007f~"))
                i.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u{vt"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq\u007fz"))
                startActivity(i)
            }
        } else if (settings!!.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) ==
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fqy")
        ) {
            robottoregular = Typeface.createFromAsset(assets, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yv~y"))
            acceptlinks!!.typeface = robottoregular
            acceptlinks!!.isClickable = true
            acceptlinks!!.movementMethod = LinkMovementMethod.getInstance()
            // The second branch sets a fixed Spanish text with an anchor. It differs from the
            // first branch only in this text.
            acceptlinks!!.text = Html.fromHtml("Al marcar esta casilla, acepta el <strong> <a href = 'https://velora.example/home/legal/'> Contrato de licencia de usuario final de Velora Drive y la Política de privacidad de la aplicación de Velora. </a>")

            acceptlinks!!.setOnClickListener { v ->
                val i = Intent(this@PrivacySettings_Settings, Support_WebView::class.java)
                i.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v}"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw\u007f~"))
                i.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u{vt"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq\u007fz"))
                startActivity(i)
            }
        } else {
            robottoregular = Typeface.createFromAsset(assets, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yv~y"))
            acceptlinks!!.typeface = robottoregular
            acceptlinks!!.isClickable = true
            acceptlinks!!.movementMethod = LinkMovementMethod.getInstance()
            // The final branch sets a fixed Russian text. It covers every other language value,
            // including a missing one.
            acceptlinks!!.text = Html.fromHtml("Установив флажок, вы соглашаетесь с <strong> <a href = 'https://velora.example/home/legal/'> Лицензионным соглашением конечного пользователя Velora Drive и Политикой конфиденциальности Velora. </a>")
            acceptlinks!!.setOnClickListener { v ->
                val i = Intent(this@PrivacySettings_Settings, Support_WebView::class.java)
                i.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v}"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw\u007f~"))
                i.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u{vt"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq\u007fz"))
                startActivity(i)
            }
        }
    }

    /**
     * Get flag values here when entering
     */
    internal inner class FetchFlagsTask(internal var context: Context) :
        AsyncTask<String, Void, Boolean>() {
        /**
         * This holds the raw reply so it can be logged and parsed. It stays null if postData
         * returned null or threw on a malformed reply.
         */
        internal var response: String? = null

        override fun onPreExecute() {

        }

        /**
         * Builds two parallel lists in which index i of PKey pairs with index i of PValue. Here
         * index 0 is the token and index 1 is the language. It then sends them and fills the
         * lateinit fields from the reply.
         */
        override fun doInBackground(vararg params: String): Boolean? {
            val PKey = ArrayList<String>()
            val PValue = ArrayList<String>()

            val Pkey1 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~")
            val Pvalue1 = UserToken
            PKey.add(Pkey1)
            PValue.add(Pvalue1)
            // The language value is the concatenation of a decoded literal and the stored LANGUAGE
            // string. The same key and value are sent again by UpdateTask.
            PKey.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
            PValue.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                    + settings!!.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))

            // PostDataHelper receives the two lists and the application context, so it keeps
            // nothing tied to this activity's views.
            val pdh = PostDataHelper(PKey, PValue, applicationContext)
            // trim { it <= ' ' } removes leading and trailing characters at or below the space
            // character. For example, " x\n" becomes "x". Any exception thrown by postData is
            // turned into a null response.
            response = try { pdh.postData(mAmberUtils.GET_PRIVACY_SETTINGS_DRIVER.trim { it <= ' ' }) } catch (e: Exception) { null }

            // A null response skips parsing entirely, so none of the lateinit flag fields are
            // assigned on that path.
            if (response != null) {
                try {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), response!!)
                    val json = JSONObject(response)
                    // The four fields are set in order. If one step throws, the catch skips the
                    // rest. For example, a reply that is not JSON sets none of them, while a
                    // failure on the third key leaves only success and PromotionalOffers set.
                    success = mAmberUtils.hasStringForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))

                    PromotionalOffers =
                        mAmberUtils.hasStringForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urvu"))
                    EmailAlertNotification =
                        mAmberUtils.hasStringForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urw|"))
                    DashBoardDisplayFlag =
                        mAmberUtils.hasStringForKey(json, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urw}"))
                } catch (e: Exception) {
                    // Parse failures are logged through LogStub and swallowed. onPostExecute still
                    // runs and falls back to the values already saved.
                    LogStub.log(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsx}"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsx~") + e
                    )
                }
            }
            return false
        }

        /**
         * Runs on the main thread, so it can touch the checkboxes. It first saves what the fetch
         * produced, then reads the flags back from the preferences. The boxes therefore show the
         * saved state even when the fetch failed.
         */
        override fun onPostExecute(aBoolean: Boolean?) {
            val editor = settings!!.edit()
            // isInitialized keeps a failed or partial fetch from throwing here and from
            // overwriting good saved values. For example, if parsing failed, PROMOTIONAL_FLAG
            // keeps whatever UpdateTask last saved.
            if (this@PrivacySettings_Settings::PromotionalOffers.isInitialized) editor.putString(mAmberUtils.PROMOTIONAL_FLAG, PromotionalOffers)
            if (this@PrivacySettings_Settings::EmailAlertNotification.isInitialized) editor.putString(mAmberUtils.EMAIL_ALERT_FLAG, EmailAlertNotification)
            if (this@PrivacySettings_Settings::DashBoardDisplayFlag.isInitialized) editor.putString(mAmberUtils.DASHBOARD_DISPLAY_FLAG, DashBoardDisplayFlag)
            // LINK_FLAG is written with the same literal that UpdateTask sends for a ticked box,
            // whatever the reply contained.
            editor.putString(mAmberUtils.LINK_FLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"))

            // commit writes synchronously, so the values are saved before the reads below use
            // them.
            editor.commit()

            link_flag = (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                    + settings!!.getString(mAmberUtils.LINK_FLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))

            // These are read from the preferences, not from the fetched fields. This is what lets
            // an earlier saved state stand in when the fetch left a field unset.
            promotional_flag = settings!!.getString(mAmberUtils.PROMOTIONAL_FLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            emailalert_flag = settings!!.getString(mAmberUtils.EMAIL_ALERT_FLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

            // Called here, after the saves, so the link text and font appear only once the fetch
            // has returned.
            typeface()

            // A box starts ticked only when its flag equals the literal that UpdateTask sends for
            // a ticked box. Ticked boxes get the theme's drawable by the same five-way rule as the
            // click listeners.
            if (link_flag == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                checkthis.isChecked = true
                if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!
                    == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")
                ) {
                    checkthis.setBackgroundResource(R.drawable.checkbox_sqr_black)
                } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!
                    == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")
                ) {
                    checkthis.setBackgroundResource(R.drawable.checkbox_sqr_green)
                } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!
                    == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")
                ) {
                    checkthis.setBackgroundResource(R.drawable.checkbox_sqr_pink)
                } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!
                    == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")
                ) {
                    checkthis.setBackgroundResource(R.drawable.checkbox_sqr_org)
                } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!
                    == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u")
                ) {
                    checkthis.setBackgroundResource(R.drawable.checkbox_sqr_blue)
                } else {
                    checkthis.setBackgroundResource(R.drawable.form_check)
                }
            } else {
                // Any other value, such as the unchecked literal, leaves the first box unticked
                // with the unselected drawable.
                checkthis.isChecked = false
                checkthis.setBackgroundResource(R.drawable.checkbox_sqr_unselect)
            }
            // Same rule for the second box, driven by the value read back from PROMOTIONAL_FLAG.
            if (promotional_flag == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                checkthis1.isChecked = true
                if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!
                    == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")
                ) {
                    checkthis1.setBackgroundResource(R.drawable.checkbox_sqr_black)
                } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!
                    == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")
                ) {
                    checkthis1.setBackgroundResource(R.drawable.checkbox_sqr_green)
                } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!
                    == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")
                ) {
                    checkthis1.setBackgroundResource(R.drawable.checkbox_sqr_pink)
                } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!
                    == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")
                ) {
                    checkthis1.setBackgroundResource(R.drawable.checkbox_sqr_org)
                } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!
                    == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u")
                ) {
                    checkthis1.setBackgroundResource(R.drawable.checkbox_sqr_blue)
                } else {
                    checkthis1.setBackgroundResource(R.drawable.form_check)
                }
            } else {
                checkthis1.isChecked = false
                checkthis1.setBackgroundResource(R.drawable.checkbox_sqr_unselect)
            }
            // Same rule for the third box, driven by the value read back from EMAIL_ALERT_FLAG.
            if (emailalert_flag == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                checkthis2.isChecked = true
                if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!
                    == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")
                ) {
                    checkthis2.setBackgroundResource(R.drawable.checkbox_sqr_black)
                } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!
                    == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")
                ) {
                    checkthis2.setBackgroundResource(R.drawable.checkbox_sqr_green)
                } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!
                    == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")
                ) {
                    checkthis2.setBackgroundResource(R.drawable.checkbox_sqr_pink)
                } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!
                    == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")
                ) {
                    checkthis2.setBackgroundResource(R.drawable.checkbox_sqr_org)
                } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!
                    == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u")
                ) {
                    checkthis2.setBackgroundResource(R.drawable.checkbox_sqr_blue)
                } else {
                    checkthis2.setBackgroundResource(R.drawable.form_check)
                }
            } else {
                checkthis2.isChecked = false
                checkthis2.setBackgroundResource(R.drawable.checkbox_sqr_unselect)
            }
        }
    }

    /**
     * Send flag values down
     */
    internal inner class UpdateTask(internal var context: Context) :
        AsyncTask<String, Void, Boolean>() {
        /**
         * Holds the raw reply so it can be logged and parsed. It stays null when postData threw or
         * returned null, and then doInBackground returns false.
         */
        internal var response: String? = null

        override fun onPreExecute() {

        }

        /**
         * Posts five pairs in this order: token, first box, second box, third box, language. Each
         * box is sent as one of two literals, one for checked and one for unchecked. It returns
         * true only when the reply parses as JSON.
         */
        override fun doInBackground(vararg params: String): Boolean? {
            val PKey = ArrayList<String>()
            val PValue = ArrayList<String>()

            // The same token key and UserToken value that FetchFlagsTask sends first.
            val Pkey1 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~")
            val Pvalue1 = UserToken
            PKey.add(Pkey1)
            PValue.add(Pvalue1)
            // This key differs from the keys FetchFlagsTask reads from its reply. Its value
            // depends on the first box, which the submit button has already required to be
            // checked.
            PKey.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ytzz"))
            if (checkthis.isChecked) {
                PValue.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"))
            } else {
                PValue.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f"))
            }
            // This key and the one for the third box are the same literals that FetchFlagsTask reads
            // from the fetch reply, so request and reply use one name per flag.
            PKey.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urvu"))

            if (checkthis1.isChecked) {
                PValue.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"))
            } else {
                PValue.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f"))
            }

            // The third box's state goes under the same key that FetchFlagsTask reads into
            // EmailAlertNotification.
            PKey.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urw|"))
            if (checkthis2.isChecked) {
                PValue.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"))
            } else {
                PValue.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f"))
            }

            // The same language key and prefixed value that FetchFlagsTask sends, so both requests
            // carry the language the same way.
            PKey.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
            PValue.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                    + settings!!.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))

            val pdh = PostDataHelper(PKey, PValue, applicationContext)
            // The same trimming and exception-to-null handling as in FetchFlagsTask, but against
            // the SET endpoint constant.
            response = try { pdh.postData(mAmberUtils.SET_PRIVACY_SETTINGS_DRIVER.trim { it <= ' ' }) } catch (e: Exception) { null }

            if (response != null) {
                try {
                    // The reply is logged before it is parsed, so an unparseable reply still shows
                    // up in the log.
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), response!!)
                    // parsed only to make sure the response is valid JSON
                    JSONObject(response)

                    // The local copies are updated, and the task reports success, only when the
                    // reply parses as JSON. Otherwise onPostExecute shows and saves nothing.
                    if (checkthis.isChecked) {
                        LinkText = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")
                    } else {
                        LinkText = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")
                    }
                    if (checkthis1.isChecked) {
                        PromotionalOffers = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")
                    } else {
                        PromotionalOffers = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")
                    }
                    if (checkthis2.isChecked) {
                        EmailAlertNotification = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")
                    } else {
                        EmailAlertNotification = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")
                    }
                    // Returned only after the three fields below are set, so onPostExecute never
                    // saves uninitialized lateinit values.
                    return true
                } catch (e: Exception) {
                }

            }
            // Reached when the response is null or when JSONObject throws. In both cases
            // onPostExecute returns at once and the saved flags stay as they were.
            return false
        }

        /**
         * Unless doInBackground returned true this does nothing; otherwise it shows the success
         * toast and saves the submitted flags.
         */
        override fun onPostExecute(aBoolean: Boolean?) {
            if (aBoolean != true) return
            val toast =
                Toast.makeText(this@PrivacySettings_Settings, resources.getString(R.string.str_privacy_succ_msg), Toast.LENGTH_SHORT)
            toast.show()

            val editor = settings!!.edit()
            // These three keys are the ones FetchFlagsTask reads on the next entry. Writing them here
            // makes a later visit start from the last submitted state until the fetch overwrites
            // them.
            editor.putString(mAmberUtils.LINK_FLAG, LinkText)
            editor.putString(mAmberUtils.PROMOTIONAL_FLAG, PromotionalOffers)
            editor.putString(mAmberUtils.EMAIL_ALERT_FLAG, EmailAlertNotification)
            // commit writes synchronously on the main thread. The next FetchFlagsTask, run on a
            // later visit, starts from these saved values.
            editor.commit()
        }
    }

}
