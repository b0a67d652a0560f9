/*
 * Lets the user choose the app language from three radio buttons, each styled to match a saved
 * colour theme. onCreate reads a shared preferences file for the theme code, the saved language
 * and the stored tokens and VinNumber. It applies the matching style and header background, then
 * checks the button for the stored language and draws a themed tick on it. Tapping save maps the
 * checked button's label to one of three setLocale methods. Each of these writes the language code
 * to the same preferences, starts a LanguageTask that posts it with the tokens, and relaunches
 * MainActivity as a fresh task.
 */
package com.torvenex.menu

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.renrafen.utils.PostDataHelper
import com.torvenex.LogStub
import com.torvenex.MainActivity
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.StringDecryptor

import java.util.ArrayList
import java.util.Locale

class Activity_Language : Activity() {
    /**
     * These four values start as the decrypted default and are overwritten in onCreate with that
     * same prefix followed by the stored preference. LanguageTask sends the three token values as
     * they were read when the screen opened, while Language only drives the initial radio
     * selection.
     */
    private var AccessToken = "" + StringDecryptor.decrypt("}z{")
    private var UserToken = "" + StringDecryptor.decrypt("}z{")
    private var Language = "" + StringDecryptor.decrypt("}z{")
    private var VinNumber = "" + StringDecryptor.decrypt("}z{")

    private lateinit var radio1: RadioButton
    private lateinit var radio2: RadioButton
    private lateinit var radio3: RadioButton
    private lateinit var radioSexGroup: RadioGroup
    private lateinit var radioSexButton: RadioButton

    private lateinit var txt_save_language: TextView
    private lateinit var changelang_header: RelativeLayout
    internal var firstlanguage: String? = null
    private var async_lang: AsyncTask<String, Void, Boolean>? = null

    /**
     * True on API levels up to and including KitKat; onCreate uses it to inflate change_language_k
     * instead of change_language, so both layouts must define the same view ids.
     */
    val isKitKat = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT

    /**
     * Assigned first thing in onCreate and then read by the theme chains, the click listeners,
     * LanguageTask and all three setLocale methods, so nothing here may run before onCreate.
     */
    private lateinit var settings: SharedPreferences

    /**
     * Supplies the preference file name and every key used here, so all reads and writes in this
     * class go through its getters.
     */
    val mAmberUtils = AmberUtils()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Loaded before setTheme and super.onCreate because the style depends on a stored value,
        // and a theme has to be set before the activity creates its views.
        settings = applicationContext.getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
        // The stored theme code is compared against five fixed codes in turn; any value matching
        // none of them selects Default_Theme. The same five comparisons, in the same order, recur
        // for the header, the initial tick and each click listener, so a new theme needs a branch
        // in every chain.
        if (settings.getString(mAmberUtils.getTHEME_POSITION(), "" + StringDecryptor.decrypt("}z{")).equals("" + StringDecryptor.decrypt("}{q|"))) {
            setTheme(R.style.Block_Theme)
        } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), "" + StringDecryptor.decrypt("}z{")).equals("" + StringDecryptor.decrypt("z{u\u007f"))) {
            setTheme(R.style.Green_Theme)
        } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), "" + StringDecryptor.decrypt("}z{")).equals("" + StringDecryptor.decrypt("x\u007fr{"))) {
            setTheme(R.style.Pink_Theme)
        } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), "" + StringDecryptor.decrypt("}z{")).equals("" + StringDecryptor.decrypt("z{uz"))) {
            setTheme(R.style.Orange_Theme)
        } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), "" + StringDecryptor.decrypt("}z{")).equals("" + StringDecryptor.decrypt("t|u"))) {
            setTheme(R.style.Blue_Theme)
        } else {
            setTheme(R.style.Default_Theme)
        }
        // Called only after setTheme so that the chosen style is in place when the content view is
        // inflated below.
        super.onCreate(savedInstanceState)
        if (isKitKat) {
            setContentView(R.layout.change_language_k)
        } else {
            setContentView(R.layout.change_language)
        }
        // radio1, radio2 and radio3 map to radioButton, radioButton1 and radioButton2. The
        // language tests below tie radio1 to the code setLocaleEnglish stores and radio2 to the
        // code setLocaleSpanish stores.
        radioSexGroup = findViewById(R.id.radioGroup) as RadioGroup
        radio1 = findViewById(R.id.radioButton) as RadioButton
        radio2 = findViewById(R.id.radioButton1) as RadioButton
        radio3 = findViewById(R.id.radioButton2) as RadioButton

        firstlanguage = settings.getString(mAmberUtils.getLANGUAGE(), "" + StringDecryptor.decrypt("}z{"))

        AccessToken = StringDecryptor.decrypt("}z{") + settings.getString(mAmberUtils.getAMBERAUTHTOKEN(), "" + StringDecryptor.decrypt("}z{"))
        UserToken = StringDecryptor.decrypt("}z{") + settings.getString(mAmberUtils.getUSERTOKEN(), "" + StringDecryptor.decrypt("}z{"))
        VinNumber = StringDecryptor.decrypt("}z{") + settings.getString(mAmberUtils.getVINNUMBER(), "" + StringDecryptor.decrypt("}z{"))
        Language = StringDecryptor.decrypt("}z{") + settings.getString(mAmberUtils.getLANGUAGE(), "" + StringDecryptor.decrypt("}z{"))

        txt_save_language = findViewById(R.id.txt_save_language) as TextView
        changelang_header = findViewById(R.id.changelang_header) as RelativeLayout


        // Header background follows the same theme codes as setTheme above, with header_store as
        // the fallback when no code matches.
        if (settings.getString(mAmberUtils.getTHEME_POSITION(), "" + StringDecryptor.decrypt("}z{")).equals("" + StringDecryptor.decrypt("}{q|"))) {
            changelang_header.setBackgroundResource(R.drawable.black_header)
        } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), "" + StringDecryptor.decrypt("}z{")).equals("" + StringDecryptor.decrypt("z{u\u007f"))) {
            changelang_header.setBackgroundResource(R.drawable.green_header)
        } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), "" + StringDecryptor.decrypt("}z{")).equals("" + StringDecryptor.decrypt("x\u007fr{"))) {
            changelang_header.setBackgroundResource(R.drawable.pink_header)
        } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), "" + StringDecryptor.decrypt("}z{")).equals("" + StringDecryptor.decrypt("z{uz"))) {
            changelang_header.setBackgroundResource(R.drawable.orange_header)
        } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), "" + StringDecryptor.decrypt("}z{")).equals("" + StringDecryptor.decrypt("t|u"))) {
            changelang_header.setBackgroundResource(R.drawable.blue_header)
        } else {
            changelang_header.setBackgroundResource(R.drawable.header_store)
        }


        // The stored language decides the initial selection: the English code checks radio1, the
        // Spanish code checks radio2, and any other value, including an unset preference, falls to
        // the else branch and checks radio3.
        if (Language == StringDecryptor.decrypt("{ypu")) {
            radio1.isChecked = true
            radio2.isChecked = false
            radio3.isChecked = false
            // The drawable goes in the right-hand slot (arguments are left, top, right, bottom; 0
            // means none), so each unchecked option shows from_uncheck_filter at its end.
            radio2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter, 0)
            radio3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter, 0)
            // Only the checked button gets a tick matching the theme; an unknown theme code gets
            // from_check_filter.
            if (settings.getString(mAmberUtils.getTHEME_POSITION(), "" + StringDecryptor.decrypt("}z{")).equals("" + StringDecryptor.decrypt("}{q|"))) {
                radio1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_black_gradient, 0)
            } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), "" + StringDecryptor.decrypt("}z{")).equals("" + StringDecryptor.decrypt("z{u\u007f"))) {
                radio1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_green_gradient, 0)
            } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), "" + StringDecryptor.decrypt("}z{")).equals("" + StringDecryptor.decrypt("x\u007fr{"))) {
                radio1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_pink_gradient, 0)
            } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), "" + StringDecryptor.decrypt("}z{")).equals("" + StringDecryptor.decrypt("z{uz"))) {
                radio1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_orange_gradient, 0)
            } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), "" + StringDecryptor.decrypt("}z{")).equals("" + StringDecryptor.decrypt("t|u"))) {
                radio1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_blue_gradient, 0)
            } else {
                radio1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_check_filter, 0)
            }

        } else if (Language == StringDecryptor.decrypt("{\u007fqy")) {
            // Mirror of the first branch with radio2 as the selected option.
            radio1.isChecked = false
            radio2.isChecked = true
            radio3.isChecked = false
            radio1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter, 0)
            radio3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter, 0)
            if (settings.getString(mAmberUtils.getTHEME_POSITION(), "" + StringDecryptor.decrypt("}z{")).equals("" + StringDecryptor.decrypt("}{q|"))) {
                radio2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_black_gradient, 0)
            } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), "" + StringDecryptor.decrypt("}z{")).equals("" + StringDecryptor.decrypt("z{u\u007f"))) {
                radio2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_green_gradient, 0)
            } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), "" + StringDecryptor.decrypt("}z{")).equals("" + StringDecryptor.decrypt("x\u007fr{"))) {
                radio2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_pink_gradient, 0)
            } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), "" + StringDecryptor.decrypt("}z{")).equals("" + StringDecryptor.decrypt("z{uz"))) {
                radio2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_orange_gradient, 0)
            } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), "" + StringDecryptor.decrypt("}z{")).equals("" + StringDecryptor.decrypt("t|u"))) {
                radio2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_blue_gradient, 0)
            } else {
                radio2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_check_filter, 0)
            }
        } else {
            // Fallback branch: radio3 is treated as selected whenever the stored code is neither
            // of the two tested above.
            radio1.isChecked = false
            radio2.isChecked = false
            radio3.isChecked = true
            radio1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter, 0)
            radio2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter, 0)
            if (settings.getString(mAmberUtils.getTHEME_POSITION(), "" + StringDecryptor.decrypt("}z{")).equals("" + StringDecryptor.decrypt("}{q|"))) {
                radio3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_black_gradient, 0)
            } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), "" + StringDecryptor.decrypt("}z{")).equals("" + StringDecryptor.decrypt("z{u\u007f"))) {
                radio3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_green_gradient, 0)
            } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), "" + StringDecryptor.decrypt("}z{")).equals("" + StringDecryptor.decrypt("x\u007fr{"))) {
                radio3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_pink_gradient, 0)
            } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), "" + StringDecryptor.decrypt("}z{")).equals("" + StringDecryptor.decrypt("z{uz"))) {
                radio3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_orange_gradient, 0)
            } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), "" + StringDecryptor.decrypt("}z{")).equals("" + StringDecryptor.decrypt("t|u"))) {
                radio3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_blue_gradient, 0)
            } else {
                radio3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_check_filter, 0)
            }
        }

        // The click listeners only swap the right-hand drawables so the tapped option shows the
        // themed tick and the other two the unchecked icon. They never set isChecked; the save
        // button later reads the selection from radioSexGroup.
        radio1.setOnClickListener {
            radio2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter, 0)
            radio3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter, 0)
            if (settings.getString(mAmberUtils.getTHEME_POSITION(), "" + StringDecryptor.decrypt("}z{")).equals("" + StringDecryptor.decrypt("}{q|"))) {
                radio1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_black_gradient, 0)
            } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), "" + StringDecryptor.decrypt("}z{")).equals("" + StringDecryptor.decrypt("z{u\u007f"))) {
                radio1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_green_gradient, 0)
            } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), "" + StringDecryptor.decrypt("}z{")).equals("" + StringDecryptor.decrypt("x\u007fr{"))) {
                radio1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_pink_gradient, 0)
            } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), "" + StringDecryptor.decrypt("}z{")).equals("" + StringDecryptor.decrypt("z{uz"))) {
                radio1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_orange_gradient, 0)
            } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), "" + StringDecryptor.decrypt("}z{")).equals("" + StringDecryptor.decrypt("t|u"))) {
                radio1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_blue_gradient, 0)
            } else {
                radio1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_check_filter, 0)
            }
        }


        // Same drawable swap as radio1's listener, with radio2 as the ticked option.
        radio2.setOnClickListener {
            radio1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter, 0)
            radio3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter, 0)
            if (settings.getString(mAmberUtils.getTHEME_POSITION(), "" + StringDecryptor.decrypt("}z{")).equals("" + StringDecryptor.decrypt("}{q|"))) {
                radio2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_black_gradient, 0)
            } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), "" + StringDecryptor.decrypt("}z{")).equals("" + StringDecryptor.decrypt("z{u\u007f"))) {
                radio2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_green_gradient, 0)
            } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), "" + StringDecryptor.decrypt("}z{")).equals("" + StringDecryptor.decrypt("x\u007fr{"))) {
                radio2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_pink_gradient, 0)
            } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), "" + StringDecryptor.decrypt("}z{")).equals("" + StringDecryptor.decrypt("z{uz"))) {
                radio2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_orange_gradient, 0)
            } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), "" + StringDecryptor.decrypt("}z{")).equals("" + StringDecryptor.decrypt("t|u"))) {
                radio2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_blue_gradient, 0)
            } else {
                radio2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_check_filter, 0)
            }
        }

        // Same drawable swap again, with radio3 as the ticked option.
        radio3.setOnClickListener {
            radio1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter, 0)
            radio2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_uncheck_filter, 0)
            if (settings.getString(mAmberUtils.getTHEME_POSITION(), "" + StringDecryptor.decrypt("}z{")).equals("" + StringDecryptor.decrypt("}{q|"))) {
                radio3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_black_gradient, 0)
            } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), "" + StringDecryptor.decrypt("}z{")).equals("" + StringDecryptor.decrypt("z{u\u007f"))) {
                radio3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_green_gradient, 0)
            } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), "" + StringDecryptor.decrypt("}z{")).equals("" + StringDecryptor.decrypt("x\u007fr{"))) {
                radio3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_pink_gradient, 0)
            } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), "" + StringDecryptor.decrypt("}z{")).equals("" + StringDecryptor.decrypt("z{uz"))) {
                radio3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_orange_gradient, 0)
            } else if (settings.getString(mAmberUtils.getTHEME_POSITION(), "" + StringDecryptor.decrypt("}z{")).equals("" + StringDecryptor.decrypt("t|u"))) {
                radio3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_blue_gradient, 0)
            } else {
                radio3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.from_check_filter, 0)
            }
        }


        // Save works from the checked button's label text, not its id, so the labels in every
        // language's resources must match one of the strings compared below.
        txt_save_language.setOnClickListener {
            val selectedId = radioSexGroup.checkedRadioButtonId

            // find the radiobutton by returned id
            radioSexButton = findViewById(selectedId) as RadioButton

            // trim with it <= ' ' removes spaces and control characters at both ends before
            // comparing. Two different labels, one of them the literal "Español", both lead to
            // setLocaleSpanish; "Русский" leads to setLocaleRussian; a label matching none of the
            // four does nothing and the screen stays open.
            if (radioSexButton.text.toString().trim { it <= ' ' } == "" + StringDecryptor.decrypt("z{u}")) {
                setLocaleEnglish()
            } else if (radioSexButton.text.toString().trim { it <= ' ' } == "" + StringDecryptor.decrypt("z{z|")) {
                setLocaleSpanish()
            } else if (radioSexButton.text.toString().trim { it <= ' ' } == "Español") {
                setLocaleSpanish()
            } else if (radioSexButton.text.toString().trim { it <= ' ' } == "Русский") {
                setLocaleRussian()
            }


        }

    }

    /**
     * Posts the current language setting, together with the stored tokens and VinNumber, to the
     * address from getLANGUAGE_NEW on a background thread. It is an inner class so that it can
     * read the activity's fields and settings directly.
     */
    inner class LanguageTask(internal var context: Context) : AsyncTask<String, Void, Boolean>() {


        /**
         * Raw reply from postData, written on the background thread and used only for logging.
         */
        internal var response: String? = null

        override fun onPreExecute() {

        }

        override fun doInBackground(vararg params: String): Boolean? {

            // Parallel lists: the n-th name is sent with the n-th value, so any added parameter
            // needs one entry in each list, in the same position.
            val apiNames = ArrayList<String>()
            val apiData = ArrayList<String>()

            apiNames.add("" + StringDecryptor.decrypt("us{y"))
            apiData.add("" + AccessToken)

            apiNames.add("" + StringDecryptor.decrypt("urzu"))
            apiData.add("" + VinNumber)

            apiNames.add("" + StringDecryptor.decrypt("usz~"))
            apiData.add("" + UserToken)

            apiNames.add("" + StringDecryptor.decrypt("urrx"))
            // The language is read again from settings rather than taken from the Language field,
            // so the request carries the code the calling setLocale method has just committed, not
            // the one loaded in onCreate.
            apiData.add("" + StringDecryptor.decrypt("}z{") + settings.getString(mAmberUtils.getLANGUAGE(), "" + StringDecryptor.decrypt("}z{")))

            // PostDataHelper receives both lists and the application context; postData is called
            // inside doInBackground, so the request runs off the main thread.
            val API_FUEL_LEVEL = PostDataHelper(apiNames, apiData, applicationContext)
            response = API_FUEL_LEVEL.postData(mAmberUtils.getLANGUAGE_NEW().trim { it <= ' ' })

            // The reply is only logged, and only when it is non-null. An exception raised while
            // logging is caught and reported through LogStub with the exception text appended, so
            // it does not end the task.
            if (response != null) {
                try {
                    mAmberUtils.Logcats(StringDecryptor.decrypt("\u007fst"), response!!)
                } catch (e: Exception) {
                    LogStub.log(StringDecryptor.decrypt("}zsx}"), StringDecryptor.decrypt("}zsx~") + e)
                }

            }

            return false
        }

        override fun onPostExecute(resp: Boolean?) {

        }
    }

    /**
     * Applies the chosen locale in three places: the JVM default, the base context's resources,
     * and the saved preference. It then reports the choice to the server and restarts the app's
     * screens. setLocaleEnglish and setLocaleRussian repeat these steps with a different code.
     */
    private fun setLocaleSpanish() {
        val languageToLoad = "" + StringDecryptor.decrypt("{\u007fqy")

        val locale = Locale(languageToLoad)
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        // A fresh Configuration carrying only the locale is pushed into the base context's
        // resources, so later resource lookups through this context use the new language.
        baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)
        val location: SharedPreferences.Editor = settings.edit()

        location.putString(mAmberUtils.getLANGUAGE(), languageToLoad)
        // commit writes synchronously. That way the new code is stored before LanguageTask reads
        // it on its worker thread and before MainActivity starts and reads the same preferences.
        location.commit()

        val oneshot = applicationContext

        // Started with the application context just before finish(). The task runs on its own
        // thread while this activity closes, and nothing waits on its result.
        async_lang = LanguageTask(oneshot).execute(StringDecryptor.decrypt("}z{"))

        val mStartActivity = Intent(applicationContext, MainActivity::class.java)
        // CLEAR_TASK together with NEW_TASK removes the activities already in the task.
        // MainActivity and every screen opened after it are then created fresh under the new
        // locale.
        mStartActivity.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(mStartActivity)
        finish()
    }

    /**
     * Same steps as setLocaleSpanish, storing the code that onCreate tests to check radio1.
     */
    private fun setLocaleEnglish() {
        val languageToLoad = "" + StringDecryptor.decrypt("{ypu")

        val locale = Locale(languageToLoad)
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)
        val location: SharedPreferences.Editor = settings.edit()

        location.putString(mAmberUtils.getLANGUAGE(), languageToLoad)
        location.commit()

        val oneshot = applicationContext

        async_lang = LanguageTask(oneshot).execute(StringDecryptor.decrypt("}z{"))

        val mStartActivity = Intent(applicationContext, MainActivity::class.java)
        mStartActivity.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(mStartActivity)
        finish()
    }

    /**
     * Same steps as setLocaleSpanish with a third code. On the next visit this code matches
     * neither onCreate test, so the else branch checks radio3.
     */
    private fun setLocaleRussian() {
        val languageToLoad = "" + StringDecryptor.decrypt("{\u007fry")

        val locale = Locale(languageToLoad)
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)
        val location: SharedPreferences.Editor = settings.edit()

        location.putString(mAmberUtils.getLANGUAGE(), languageToLoad)
        location.commit()

        val oneshot = applicationContext

        async_lang = LanguageTask(oneshot).execute(StringDecryptor.decrypt("}z{"))

        val mStartActivity = Intent(applicationContext, MainActivity::class.java)
        mStartActivity.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(mStartActivity)
        finish()
    }
}
