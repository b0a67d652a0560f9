/*
 * Shows the landing screen with login and signup links and a language spinner. onCreate reads
 * saved tokens and the language from private preferences, saves a push token, fills the spinner
 * and wires up the listeners. Picking a spinner item saves the language, relabels both links and
 * switches the locale through one of the three setLocale methods. A click on login or signup logs
 * an analytics event, then opens the matching activity only once a language has been saved;
 * otherwise it shows a toast.
 */
package com.torvenex.newwalk

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView

import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager

import com.renrafen.utils.GoogleAnalyticsApplication
import com.torvenex.R
import com.torvenex.LogStub
import com.torvenex.signup.Activity_Login
import com.torvenex.signup.Activity_Signup
import com.torvenex.sub.AmberUtils
import com.google.firebase.iid.FirebaseInstanceId
import com.telnenor.security.StringDecryptor

import java.util.Locale

class NewWalkActivity : FragmentActivity() {

    /**
     * Assigned in onCreate and then dereferenced with !! by every listener, so none of them may
     * run before onCreate.
     */
    private var settings: SharedPreferences? = null
    internal lateinit var main: FrameLayout
    internal lateinit var pager: ViewPager

    internal var AccessToken = StringDecryptor.decrypt("")
    internal var token = StringDecryptor.decrypt("")


    internal lateinit var txt_home_login: TextView
    internal lateinit var txt_home_signup: TextView

    internal lateinit var dropdown_language_login: Spinner

    internal lateinit var videoview: VideoView

    internal lateinit var walknew_logo_id: ImageView

    /**
     * Holds the spinner labels. Items are only ever added, never cleared, so each onCreate call on
     * this instance appends three more.
     */
    internal var stringArrayList = ArrayList<String>()

    internal lateinit var languadapter: ArrayAdapter<String>


    val mAmberUtils = AmberUtils()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.newwalk_main)

        // MODE_PRIVATE keeps the file readable only by this app. The same mAmberUtils key names
        // are used for every read and write below.
        settings = getSharedPreferences(mAmberUtils.preferenceName, Context.MODE_PRIVATE)

        // Each of these four lines joins the field's current value with the stored string. If
        // nothing is stored under the key, the field is joined with a copy of itself: a field
        // holding "ab" becomes "abab".
        AccessToken = """$AccessToken${settings!!.getString(mAmberUtils.AMBERAUTHTOKEN, AccessToken)}"""
        UserToken = """$UserToken${settings!!.getString(mAmberUtils.USERTOKEN, UserToken)}"""
        VinNumber = """$VinNumber${settings!!.getString(mAmberUtils.VINNUMBER, VinNumber)}"""
        Language = """$Language${settings!!.getString(mAmberUtils.LANGUAGE, Language)}"""

        settings!!.getString(mAmberUtils.LANGUAGE, Language)


        // Fetch a push token when no registration id has been stored yet
        if (settings!!.getString(mAmberUtils.PREF_REGID, StringDecryptor.decrypt("")) == StringDecryptor.decrypt(""))
            // Asks Firebase only when the stored registration id still equals the lookup's own
            // default. A null Firebase token becomes the text "null" through Kotlin's nullable
            // toString.
            token = FirebaseInstanceId.getInstance().token.toString()

        if (token == null) {
            token = FirebaseInstanceId.getInstance().token.toString()

        }


        // This runs on every onCreate. If Firebase was not asked above, token keeps its initial
        // value and that value is written.
        val editor = settings!!.edit()
        editor.putString(mAmberUtils.pushToken, token)
        editor.putBoolean(mAmberUtils.VERSION_UPDATE, true)
        // commit writes synchronously, so the values are on disk before the views are set up.
        editor.commit()

        txt_home_login = findViewById<View>(R.id.txt_login) as TextView
        txt_home_signup = findViewById<View>(R.id.txt_signup) as TextView

        walknew_logo_id = findViewById<View>(R.id.walknew_logo_id) as ImageView


        dropdown_language_login = findViewById<View>(R.id.dropdown_language_login) as Spinner

        videoview = findViewById<View>(R.id.VideoView) as VideoView


        pager = findViewById<View>(R.id.viewpager) as ViewPager
        main = findViewById<View>(R.id.main) as FrameLayout



        txt_home_login.setText(resources.getString(R.string.str_Login))
        txt_home_signup.setText(resources.getString(R.string.str_Signup))
        dropdown_language_login = findViewById<View>(R.id.dropdown_language_login) as Spinner

        Locale.getDefault().getDisplayLanguage()


        // Each branch adds three labels. The Spinner selects position 0 and reports it to
        // onItemSelected after layout, so the first label added here is saved and applied as the
        // language without any user action.
        if (Locale.getDefault().getDisplayLanguage() == "") {
            stringArrayList.add(StringDecryptor.decrypt(""))
            stringArrayList.add("")
            stringArrayList.add("")
        } else if (Locale.getDefault().getDisplayLanguage() == "") {
            stringArrayList.add(StringDecryptor.decrypt(""))
            stringArrayList.add("")
            stringArrayList.add("")
        } else {
            stringArrayList.add(StringDecryptor.decrypt(""))
            stringArrayList.add("")
            stringArrayList.add("")
        }



        // lang_spinner_stylee draws the closed spinner, and the platform one-line layout draws the
        // open list.
        languadapter = ArrayAdapter(this, R.layout.lang_spinner_stylee, stringArrayList)
        languadapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
        dropdown_language_login.setAdapter(languadapter)

        dropdown_language_login.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {

                // Child 0 is the view showing the current selection. Before the spinner is laid
                // out it is null, and the whole handler is skipped, including the preference
                // write.
                if (parent.getChildAt(0) != null) {

                    LogStub.log(StringDecryptor.decrypt(""), parent.getItemAtPosition(position) as String)

                    (parent.getChildAt(0) as TextView).setTextColor(Color.BLACK)
                    (parent.getChildAt(0) as TextView).setCompoundDrawablePadding(5)
                    (parent.getChildAt(0) as TextView).setPadding(0, 0, 0, 0)
                    (parent.getChildAt(0) as TextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.dropdown_block, 0)

                    // Every branch commits LANGUAGE, sets both link texts by hand and then changes
                    // the locale. updateConfiguration does not redraw views already on screen, so
                    // the texts are set directly.
                    if (parent.getItemAtPosition(position) == "") {

                        val editor = settings!!.edit()
                        editor.putString(mAmberUtils.LANGUAGE, StringDecryptor.decrypt(""))
                        editor.commit()
                        txt_home_login.setText("")
                        txt_home_signup.setText("")

                        setLocaleSpanish()
                    } else if (parent.getItemAtPosition(position) == "") {

                        val editor = settings!!.edit()
                        editor.putString(mAmberUtils.LANGUAGE, StringDecryptor.decrypt(""))
                        editor.commit()
                        txt_home_login.setText("")
                        txt_home_signup.setText("")

                        setLocaleRussian()
                    } else {

                        val editor = settings!!.edit()
                        editor.putString(mAmberUtils.LANGUAGE, StringDecryptor.decrypt(""))
                        editor.commit()
                        txt_home_login.setText(StringDecryptor.decrypt(""))
                        txt_home_signup.setText(StringDecryptor.decrypt(""))
                        setLocaleEnglish()
                    }
                }
            }

            // With nothing selected, the saved language is left as it is.
            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        })

        // The analytics event is sent before the language check, so it is recorded even when the
        // toast blocks navigation.
        txt_home_login.setOnClickListener(object : View.OnClickListener {


            override fun onClick(v: View) {
                GoogleAnalyticsApplication.getInstance()!!.trackEvent(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
                // Calling getString with a default and comparing the result to that same default
                // tells whether anything has been saved under LANGUAGE yet. Signup below uses the
                // same gate.
                if (settings!!.getString(mAmberUtils.LANGUAGE, StringDecryptor.decrypt("")) == StringDecryptor.decrypt("")) {
                    Toast.makeText(applicationContext, resources.getString(R.string.str_Please_Select_Your_Language), Toast.LENGTH_SHORT).show()
                } else {
                    val intent = Intent(applicationContext, Activity_Login::class.java)
                    startActivity(intent)

                }

            }
        })

        txt_home_signup.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                GoogleAnalyticsApplication.getInstance()!!.trackEvent(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
                if (settings!!.getString(mAmberUtils.LANGUAGE, StringDecryptor.decrypt("")) == StringDecryptor.decrypt("")) {
                    Toast.makeText(applicationContext, resources.getString(R.string.str_Please_Select_Your_Language), Toast.LENGTH_SHORT).show()
                } else {
                    val intent = Intent(applicationContext, Activity_Signup::class.java)
                    startActivity(intent)

                }
            }
        })

    }


    /**
     * All three setLocale methods run the same steps and differ only in the tag passed to Locale.
     * They change the process-wide default Locale and this context's resources, which affects
     * strings loaded from resources afterwards.
     */
    private fun setLocaleSpanish() {


        val locale = Locale(StringDecryptor.decrypt(""))
        Locale.setDefault(locale)
        // The Configuration is new and empty, and only its locale is set before it is applied.
        val config = Configuration()
        config.locale = locale
        baseContext.resources.updateConfiguration(config,
            baseContext.resources.displayMetrics)

    }

    private fun setLocaleEnglish() {

        val locale = Locale(StringDecryptor.decrypt(""))
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        baseContext.resources.updateConfiguration(config,
            baseContext.resources.displayMetrics)

    }

    private fun setLocaleRussian() {

        val locale = Locale(StringDecryptor.decrypt(""))
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        baseContext.resources.updateConfiguration(config,
            baseContext.resources.displayMetrics)

    }


    /**
     * Although these fields are declared after onCreate, they are set when the object is built, so
     * they already hold values when onCreate reads them.
     */
    internal var UserToken = StringDecryptor.decrypt("")
    internal var VinNumber = StringDecryptor.decrypt("")
    internal var Language = StringDecryptor.decrypt("")


}
