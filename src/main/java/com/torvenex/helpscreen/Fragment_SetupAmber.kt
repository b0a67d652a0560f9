/*
 * Shows a setup page inside the help-screen pager and lets the user ask for a callback by giving a
 * name, email and phone. onCreateView reads the shared preferences to pick a theme and a user
 * token, binds the panels and wires the buttons. The help link opens dialog_calback, whose form
 * replaces the fragment's edit-text fields. Either OK button checks the name, then the email, then
 * the phone, and starts Callbackasyntask, which posts the form with the token and stores the
 * server's message or error in the fragment's fields. onCreateView must run before any click or
 * task, because settings and every view field are assigned there.
 */
package com.torvenex.helpscreen

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.LogStub
import com.torvenex.signup.Activity_HelpScreen
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

import java.util.ArrayList

import org.json.JSONObject

class Fragment_SetupAmber : Fragment {
    private var helpme_link: TextView? = null
    /**
     * UserToken, message and error are shared with Callbackasyntask: onCreateView fills the token,
     * doInBackground sends it and writes message or error, and onPostExecute shows one of them.
     */
    var UserToken: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    var message: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    var error: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    internal lateinit var lay_buton_help_me: LinearLayout
    internal lateinit var llt_buyadevice_getsrtarted: LinearLayout
    internal lateinit var lay_helpme: LinearLayout
    internal lateinit var layout_setupamber: LinearLayout
    internal lateinit var llt_cancel: LinearLayout
    internal lateinit var llyt_ok: LinearLayout
    internal lateinit var edt_help_Name: EditText
    internal lateinit var edt_help_email: EditText
    internal lateinit var edt_help_mob_no: EditText
    internal lateinit var llyt_buydevice_frg: LinearLayout
    internal lateinit var llt_next: LinearLayout
    /**
     * Holds the most recently started callback task; each submit replaces it.
     */
    private var callbackoption: AsyncTask<String, Void, Boolean>? = null
    val mAmberUtils = AmberUtils()
    /**
     * Assigned in onCreateView; dialog_calback reads the saved help-me fields from it, so the view
     * must exist first.
     */
    private lateinit var settings: SharedPreferences
    /**
     * Created in onPreExecute and dismissed in onPostExecute of the same task.
     */
    private lateinit var mProgressHUD: ProgressHUD

    /**
     * This page's index in the host pager; the buttons move the pager to position + 1.
     */
    internal var position: Int = 0

    constructor() {
    }

    /**
     * Stores the pager index; the no-argument constructor leaves it at 0.
     */
    constructor(position: Int) {
        this.position = position
    }

    fun getHelpme_link(): TextView? {
        return helpme_link
    }

    fun setHelpme_link(helpme_link: TextView?) {
        this.helpme_link = helpme_link
    }

    companion object {
        fun newInstance(text: String): Fragment? {
            return null
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Preferences load first because the theme, token and country checks below all read them;
        // activity!! throws if the fragment is detached.
        settings = activity!!.getSharedPreferences(mAmberUtils.preferenceName, android.content.Context.MODE_PRIVATE)
        // Apply the theme stored in the preferences
        val themePos = settings.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!
        // Picks a style by comparing the stored value with five fixed strings, and this happens
        // before inflate. Any other value, including the default returned when the key is absent,
        // gets Default_Theme.
        if (themePos == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")) {
            context!!.setTheme(R.style.Block_Theme)
        } else if (themePos == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")) {
            context!!.setTheme(R.style.Green_Theme)
        } else if (themePos == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")) {
            context!!.setTheme(R.style.Pink_Theme)
        } else if (themePos == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")) {
            context!!.setTheme(R.style.Orange_Theme)
        } else if (themePos == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u")) {
            context!!.setTheme(R.style.Blue_Theme)
        } else {
            context!!.setTheme(R.style.Default_Theme)
        }
        val view = inflater.inflate(R.layout.fragment_setupamber, container, false) as ViewGroup

        llt_next = view.findViewById<View>(R.id.llt_next) as LinearLayout
        llyt_buydevice_frg = view.findViewById<View>(R.id.llyt_buydevice_frg) as LinearLayout
        llt_buyadevice_getsrtarted = view.findViewById<View>(R.id.llt_buyadevice_getsrtarted) as LinearLayout
        lay_buton_help_me = view.findViewById<View>(R.id.lay_buton_help_me) as LinearLayout
        lay_helpme = view.findViewById<View>(R.id.lay_helpme) as LinearLayout
        layout_setupamber = view.findViewById<View>(R.id.layout_setupamber) as LinearLayout
        helpme_link = view.findViewById<View>(R.id.helpme_link) as TextView
        llt_cancel = view.findViewById<View>(R.id.llt_cancel) as LinearLayout
        llyt_ok = view.findViewById<View>(R.id.llyt_ok) as LinearLayout
        edt_help_Name = view.findViewById<View>(R.id.edt_help_Name) as EditText
        edt_help_email = view.findViewById<View>(R.id.edt_help_email) as EditText
        edt_help_mob_no = view.findViewById<View>(R.id.edt_help_mob_no) as EditText
        val text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urtt")
        helpme_link!!.setText(Html.fromHtml(text))
        // The token is read once per view creation, so a later change in preferences is only
        // picked up when the view is created again.
        UserToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings.getString(mAmberUtils.USERTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        // Initial state: the setup and buy-a-device panels are shown and both help-me panels are
        // hidden. The cancel button and a successful callback restore this same state.
        llt_buyadevice_getsrtarted.visibility = View.VISIBLE
        layout_setupamber.visibility = View.VISIBLE
        lay_buton_help_me.visibility = View.GONE
        lay_helpme.visibility = View.GONE
        (activity as Activity_HelpScreen).viewPager
            .setCurrentItem(position + 1, true)
        // The help link is only shown for one sign-up country
        val SignupCountryName = settings.getString(mAmberUtils.SIGNUPCOUNTRYNAME, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        // The help link is made visible only when the stored sign-up country equals one fixed
        // string; otherwise it keeps the visibility set in the layout.
        if (SignupCountryName == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urtu")) {
            helpme_link!!.visibility = View.VISIBLE
        } else {
            llt_buyadevice_getsrtarted.visibility = View.VISIBLE
            layout_setupamber.visibility = View.VISIBLE
            lay_buton_help_me.visibility = View.GONE
            lay_helpme.visibility = View.GONE

        }

        helpme_link!!.setOnClickListener { dialog_calback() }
        llt_cancel.setOnClickListener {
            llt_buyadevice_getsrtarted.visibility = View.VISIBLE
            layout_setupamber.visibility = View.VISIBLE
            lay_buton_help_me.visibility = View.GONE
            lay_helpme.visibility = View.GONE
        }
        // Checks the name, email and phone in that order and stops at the first failure with its
        // own toast; a task starts only when all three pass. The trim removes every char up to and
        // including space, so a field of only blanks counts as empty.
        llyt_ok.setOnClickListener {
            if (edt_help_Name.text.toString().trim { it <= ' ' }.isNotEmpty()) {
                if (mAmberUtils.isValidEmail(edt_help_email.text.toString().trim { it <= ' ' })) {
                    if (edt_help_mob_no.text.toString().trim { it <= ' ' }.isNotEmpty()) {
                        callbackoption = Callbackasyntask(activity!!.applicationContext).execute()
                    } else {
                        Toast.makeText(activity, resources.getString(R.string.signup_mob_no), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(activity, resources.getString(R.string.signup_email_valid), Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(activity, resources.getString(R.string.signup_fullname), Toast.LENGTH_SHORT)
                    .show()
            }
        }

        llt_next.setOnClickListener { (activity as Activity_HelpScreen).viewPager.setCurrentItem(position + 1, true) }

        llyt_buydevice_frg.setOnClickListener {
            // Builds an intent from a fixed action string and a fixed URI; startActivity throws
            // ActivityNotFoundException if no app can handle it.
            val myAppStoreIntent = Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usrt"))
            myAppStoreIntent.data = Uri.parse(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ur{\u007f"))
            startActivity(myAppStoreIntent)
        }
        return view
    }


    /**
     * Shows a callback form in a Dialog, prefilled from the saved help-me name, email and phone.
     * It reassigns edt_help_Name, edt_help_email and edt_help_mob_no to the dialog's inputs. After
     * it runs, both the task and the fragment's own OK button read the dialog's text instead of
     * the inline form's.
     */
    fun dialog_calback() {
        val dialog = Dialog(context!!)
        dialog.setContentView(R.layout.calback_popup)
        val tv_title = dialog.findViewById<View>(R.id.tv_title) as TextView
        val llyt_ok = dialog.findViewById<View>(R.id.llyt_ok) as LinearLayout
        val llt_cancel = dialog.findViewById<View>(R.id.llt_cancel) as LinearLayout
        edt_help_Name = dialog.findViewById<View>(R.id.edt_help_Name) as EditText
        edt_help_email = dialog.findViewById<View>(R.id.edt_help_email) as EditText
        edt_help_mob_no = dialog.findViewById<View>(R.id.edt_help_mob_no) as EditText
        edt_help_Name.setText(settings.getString(mAmberUtils.SIGNUPHELPMENAME, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
        edt_help_email.setText(settings.getString(mAmberUtils.SIGNUPHELPMEEMAIL, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
        edt_help_mob_no.setText(settings.getString(mAmberUtils.SIGNUPHELPMEPHONE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))


        llt_cancel.setOnClickListener { dialog.dismiss() }

        llyt_ok.setOnClickListener {
            if (edt_help_Name.text.toString().trim { it <= ' ' }.isNotEmpty()) {
                if (mAmberUtils.isValidEmail(edt_help_email.text.toString().trim { it <= ' ' })) {
                    if (edt_help_mob_no.text.toString().trim { it <= ' ' }.isNotEmpty()) {
                        // The dialog closes as soon as the task starts, and the outcome toast
                        // comes later from onPostExecute. The task still reads the fragment's
                        // activity and fields, not just the context passed in.
                        callbackoption = Callbackasyntask(activity!!.applicationContext).execute()
                        dialog.dismiss()
                    } else {
                        Toast.makeText(activity, resources.getString(R.string.signup_mob_no), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(activity, resources.getString(R.string.signup_email_valid), Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(activity, resources.getString(R.string.signup_fullname), Toast.LENGTH_SHORT)
                    .show()
            }

        }
        val window = dialog.window
        // Clears the window's default background so only the popup layout's own drawing shows;
        // dialog.window is forced non-null here.
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
    }

    /**
     * Runs one callback request. onPreExecute shows a non-cancelable progress HUD on the main
     * thread, doInBackground posts the form off the main thread, and onPostExecute hides the HUD
     * and shows a toast back on the main thread. An AsyncTask instance can execute only once, so
     * each submit creates a new one.
     */
    internal inner class Callbackasyntask(var context: Context) : AsyncTask<String, Void, Boolean>() {

        override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(activity!!, resources.getString(R.string.str_Loading_dot), true, true)
            mProgressHUD!!.setCancelable(false)

        }

        override fun doInBackground(vararg params: String): Boolean? {


            try {
                // key and value are parallel lists: entry i of key names the field whose content
                // is entry i of value, so each add must stay paired and in the same order.
                val key = ArrayList<String>()
                val value = ArrayList<String>()
                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                value.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + UserToken)
                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("zx"))
                value.add(edt_help_Name.text.toString())
                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz\u007f"))
                value.add(edt_help_mob_no.text.toString())
                key.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszx"))
                value.add(edt_help_email.text.toString())
                val helper = PostDataHelper(key, value, activity!!.applicationContext)
                val link = mAmberUtils.HELPMECALLBACK
                // The endpoint is trimmed with the same rule as the fields, and postData's result
                // is null-checked below.
                val response = helper.postData(link.trim { it <= ' ' })

                LogStub.log(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz{") + response)
                if (response != null) {
                    val jsonObject = JSONObject(response)

                    // Success is decided by comparing what hasStringForKey returns for one key
                    // with a fixed string. On a match the server's message is stored and true
                    // returned; otherwise the error text is stored and false returned. If
                    // getString cannot find its key, the JSONException it throws is caught below.
                    return if (mAmberUtils.hasStringForKey(jsonObject, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                        message = jsonObject.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszu"))

                        true
                    } else {
                        error = jsonObject.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{vx"))

                        false
                    }
                }

            } catch (e: Exception) {
                // Any exception, including a body that is not valid JSON, returns false without
                // setting error, so onPostExecute then shows whatever error already held.
                return false
            }

            // Reached only when postData returned null.
            return false
        }

        override fun onPostExecute(result: Boolean) {

            // The HUD is hidden first, whatever the result.
            if (mProgressHUD!!.isShowing) {
                mProgressHUD!!.dismiss()
            }
            if (result) {
                // On success, the panels return to the initial layout that onCreateView set.
                llt_buyadevice_getsrtarted.visibility = View.VISIBLE
                layout_setupamber.visibility = View.VISIBLE
                lay_buton_help_me.visibility = View.GONE
                lay_helpme.visibility = View.GONE

                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()

            } else {
                Toast.makeText(activity, error, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
