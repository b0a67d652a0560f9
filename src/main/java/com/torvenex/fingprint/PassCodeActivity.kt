/*
 * An Android screen that takes a numeric PIN in one hidden EditText and mirrors each typed
 * character into eight display boxes, arranged as two rows of four. Every text change runs
 * afterTextChanged, which works in one of two modes chosen by a SharedPreferences value. In setup
 * mode it waits for eight digits, compares the first four with the last four and stores them as
 * the passcode. In verify mode it compares the text with the stored passcode and, on a match,
 * updates a boolean flag and picks the next screen from a string extra of the launching intent. A
 * second route confirms the device credential through KeyguardManager, and onActivityResult then
 * applies similar flag and routing rules. onCreate must inflate the layout, then run init to bind
 * the views, then setPINListeners, because the listener setup dereferences the view fields with
 * !!.
 */
package com.torvenex.fingprint

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.torvenex.MainActivity
import com.torvenex.R
import com.torvenex.helpme.ui.settingshelpme.HelpMeSettings
import com.torvenex.signup.Activity_Login
import com.torvenex.sos.HelpMeActivity
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

import java.util.Locale

class PassCodeActivity: Activity(), View.OnFocusChangeListener, View.OnKeyListener, TextWatcher {
    /**
     * Starts from the value ic901dmpd6mavaekekqhjnmqm7 returns for its argument. afterTextChanged
     * and onActivityResult overwrite it with a prefix plus a string extra from the launching
     * intent. Only afterTextChanged also copies the new value into fatiguetime.
     */
    internal var fatigue: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qur")
    /**
     * Overwritten from a launching-intent extra in the shield branches, then compared and passed
     * back to the caller through setResult.
     */
    internal var Mode: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    /**
     * Takes fatigue's initial value when the object is built. It changes only where
     * afterTextChanged copies fatigue into it, and it is what the non-matching Mode branch returns
     * under the result key when it is non-empty.
     */
    internal var fatiguetime: String = fatigue
    val mAmberUtils = AmberUtils()
    val mHelpMeSettings = HelpMeSettings()
    /**
     * The four boxes of the first row show characters 0 to 3 of the hidden field, and the *1 boxes
     * below show characters 4 to 7. They only display input; onFocusChange sends all typing to the
     * hidden field.
     */
    private var mPinFirstDigitEditText: EditText? = null
    private var mPinSecondDigitEditText: EditText? = null
    private var mPinThirdDigitEditText: EditText? = null
    private var mPinForthDigitEditText: EditText? = null
    /**
     * The only field that receives typed input. Its text is the whole entered PIN, and
     * onTextChanged, onKey and afterTextChanged all read it or reset it.
     */
    private var mPinHiddenEditText: EditText? = null
    private var mPinFirstDigitEditText1: EditText? = null
    private var mPinSecondDigitEditText1: EditText? = null
    private var mPinThirdDigitEditText1: EditText? = null
    private var mPinForthDigitEditText1: EditText? = null
    /**
     * Assigned only when eight characters are entered in setup mode. Each holds four characters of
     * the entered text.
     */
    internal lateinit var first5char: String
    internal lateinit var last5char: String
    /**
     * Read from the launching intent's extras under one key. Its value selects the flag change and
     * the next screen after a successful entry, both in afterTextChanged and in onActivityResult.
     */
    internal var fromActivity: String? = null
    /**
     * The second digit row and the re-enter label. init makes them visible only in setup mode, and
     * verify mode hides them again on the first text change.
     */
    internal lateinit var pin_layout1: LinearLayout
    internal lateinit var tv_reenter_pw: TextView
    internal lateinit var tv_reset_passcode: TextView
    internal lateinit var secpin: TextView
    /**
     * Preference value that decides setup mode versus verify mode. init reads it, and
     * afterTextChanged reads it again on every change.
     */
    internal var passcodesec: String? = null
    /**
     * Reassigned by init, afterTextChanged and onActivityResult, so each of them works on a
     * freshly opened preferences object.
     */
    private var settings: SharedPreferences? = null

    /**
     * Order matters. The layout must exist before init calls findViewById, and init must fill the
     * view fields before setPINListeners calls !! on them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // MainLayout inflates passcode_type into itself in its init block, so the PIN views can be
        // found as soon as this call returns.
        setContentView(MainLayout(this, null))
        init()
        setPINListeners()
    }

    /**
     * Runs after every change to the hidden field, including the changes made by onKey and by the
     * clearing code below. It first reapplies the stored language, then verifies the text against
     * the stored passcode if one exists, and otherwise handles first-time setup.
     */
    override fun afterTextChanged(s: Editable) {
        // Reopened on each change, so values committed by other screens or by earlier branches are
        // seen here.
        settings = getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
        val editor = settings!!.edit()
        passcodesec = settings!!.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uxz~"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        val data = settings!!.getString(mAmberUtils.getLANGUAGE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        // Two stored language values each select a matching Locale. Any other value, including a
        // missing key, falls to the third locale in the else branch.
        if (data == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{ypu")) {
            val myLocale = Locale(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{ypu"))
            Locale.setDefault(myLocale)
            val config = Configuration()
            config.locale = myLocale
            // Sets the default locale and updates the base context's resources, so strings looked
            // up afterwards, such as the toast texts below, use that locale.
            baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)
        } else if (data == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fqy")) {
            val myLocale = Locale(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fqy"))
            Locale.setDefault(myLocale)
            val config = Configuration()
            config.locale = myLocale
            baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)
        } else {
            val myLocale = Locale(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fry"))
            Locale.setDefault(myLocale)
            val config = Configuration()
            config.locale = myLocale
            baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)
        }
        // Verify mode: a passcode setting exists and differs from the fallback. This uses ==,
        // which compares content, while init uses ===, which compares identity.
        if (passcodesec != null && passcodesec != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) {
            // Verify mode uses only the first row of four boxes, so the second row and its label
            // are hidden on every change.
            pin_layout1.visibility = View.GONE
            tv_reenter_pw.visibility = View.GONE
            // Compares the whole entered text with the stored passcode on every keystroke. A
            // four-digit stored value can therefore match at length 4, and no other length can
            // match it.
            if (s.toString() == settings!!.getString(mAmberUtils.getGOTPASSCODE(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))) {
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vzr"))
                val i = intent
                val b = i.extras
                // Uses a safe call, so an intent without extras leaves fromActivity null and none
                // of the equality branches below match.
                fromActivity = b?.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{s{z"))
                mAmberUtils.Logcats(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v{{") + fromActivity
                )
                // This branch sets the flag true, finishes, opens MainActivity and returns, so
                // none of the later checks run.
                if (fromActivity == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vzx")) {
                    mAmberUtils.Logcats(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v{z") + settings!!.getBoolean(
                            mAmberUtils.getPASSFLAG(),
                            false
                        )
                    )
                    editor.putBoolean(mAmberUtils.getPASSFLAG(), true)
                    // commit() writes synchronously, so the flag reads below in this same call see
                    // the value that was just written.
                    editor.commit()
                    finish()
                    startActivity(Intent(applicationContext, MainActivity::class.java))
                    return
                }
                // Sets the flag false and opens MainActivity without returning. Execution
                // continues into the flag check below, which now reads false.
                if (fromActivity == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vz\u007f")) {
                    mAmberUtils.Logcats(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v{y") + settings!!.getBoolean(
                            mAmberUtils.getPASSFLAG(),
                            false
                        )
                    )
                    editor.putBoolean(mAmberUtils.getPASSFLAG(), false)
                    editor.commit()
                    finish()
                    startActivity(Intent(applicationContext, MainActivity::class.java))
                }
                // The stored flag picks one of two routing tables. Both tables branch again on
                // fromActivity.
                if (settings!!.getBoolean(mAmberUtils.getPASSFLAG(), false)) {
                    mAmberUtils.Logcats(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v{x") + settings!!.getBoolean(
                            mAmberUtils.getPASSFLAG(),
                            false
                        )
                    )
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v{\u007f"))
                    // Sets the flag true before opening HelpMeActivity, so the next entry into
                    // this screen takes this flag-true table.
                    if (fromActivity == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v}}")) {
                        mAmberUtils.Logcats(
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v{~") + settings!!.getBoolean(
                                mAmberUtils.getPASSFLAG(),
                                false
                            )
                        )
                        editor.putBoolean(mAmberUtils.getPASSFLAG(), true)
                        editor.commit()
                        startActivity(Intent(applicationContext, HelpMeActivity::class.java))
                        finish()
                    } else if (fromActivity == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{ptz")) {
                        mAmberUtils.Logcats(
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v{}") + settings!!.getBoolean(
                                mAmberUtils.getPASSFLAG(),
                                false
                            )
                        )
                        editor.putBoolean(mAmberUtils.getPASSFLAG(), true)
                        editor.commit()
                        val intent = Intent(applicationContext, MainActivity::class.java)
                        // Forwards a marker under the same extra key that fromActivity is read
                        // from, so MainActivity receives a value it can branch on.
                        intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{s{z"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{pt\u007f"))
                        startActivity(intent)
                        finish()
                    } else if (fromActivity == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{szz")) {
                        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v{|"))
                        editor.putBoolean(mAmberUtils.getPASSFLAG(), true)
                        editor.commit()
                        mHelpMeSettings.setupSearchContactModel1(
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v{s"),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")
                        )
                        mHelpMeSettings.setupObservesearch1(mHelpMeSettings.SET_SETTINGS_VAL)
                        startActivity(
                            Intent(
                                applicationContext,
                                com.torvenex.helpme.ui.MainActivity::class.java
                            )
                        )
                    } else {
                        mAmberUtils.Logcats(
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v{r") + settings!!.getBoolean(
                                mAmberUtils.getPASSFLAG(),
                                false
                            )
                        )
                        // Fallback for any other fromActivity, including null. It opens
                        // MainActivity and leaves the flag unchanged.
                        startActivity(Intent(applicationContext, MainActivity::class.java))
                        finish()
                    }
                } else {
                    mAmberUtils.Logcats(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vt{") + settings!!.getBoolean(
                            mAmberUtils.getPASSFLAG(),
                            false
                        )
                    )
                    // Opens PassCodeConfirmActivity without finishing this screen or touching the
                    // flag.
                    if (fromActivity == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{s{\u007f")) {
                        mAmberUtils.Logcats(
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vty") + settings!!.getBoolean(
                                mAmberUtils.getPASSFLAG(),
                                false
                            )
                        )
                        startActivity(
                            Intent(
                                applicationContext,
                                PassCodeConfirmActivity::class.java
                            )
                        )
                    } else if (fromActivity == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vtx")) {
                        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vt\u007f"))
                        editor.putBoolean(mAmberUtils.getPASSFLAG(), true)
                        editor.commit()
                        // Writes the flag true and only finishes, so the caller's screen becomes
                        // visible again.
                        finish()
                    } else if (fromActivity == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v}}")) {
                        mAmberUtils.Logcats(
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vtz") + settings!!.getBoolean(
                                mAmberUtils.getPASSFLAG(),
                                false
                            )
                        )
                        // This is a toggle, but this table runs only when the flag read false at
                        // the check above, and nothing in this branch changes it first. So it
                        // always writes true here. Example: stored false becomes !false, which is
                        // true.
                        editor.putBoolean(
                            mAmberUtils.getPASSFLAG(),
                            !settings!!.getBoolean(mAmberUtils.getPASSFLAG(), false)
                        )
                        editor.commit()
                        startActivity(Intent(applicationContext, HelpMeActivity::class.java))
                        finish()
                    } else if (fromActivity == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{ptz")) {
                        mAmberUtils.Logcats(
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vt~") + settings!!.getBoolean(
                                mAmberUtils.getPASSFLAG(),
                                false
                            )
                        )
                        val intent = Intent(applicationContext, MainActivity::class.java)
                        intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{s{z"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{pt\u007f"))
                        startActivity(intent)
                        finish()
                    }
                    // Logged whichever of the branches above ran. The shield check below is
                    // evaluated even after finish(), because finish() does not stop the method.
                    mAmberUtils.Logcats(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vt}") + settings!!.getBoolean(
                            mAmberUtils.getPASSFLAG(),
                            false
                        )
                    )
                    // Reads the same extra key that fromActivity was taken from.
                    if (this.intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{s{z")) != null && this.intent.getStringExtra(
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{s{z")
                        ) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vt|")
                    ) {
                        mAmberUtils.Logcats(
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vtz") + settings!!.getBoolean(
                                mAmberUtils.getPASSFLAG(),
                                false
                            )
                        )
                        // Sets the parking flag and toggles the pass flag. The toggle's outcome
                        // depends on whether an earlier branch in this table already committed
                        // true.
                        editor.putBoolean(mAmberUtils.getSHIELDPARKINGFLAG(), true)
                        editor.putBoolean(
                            mAmberUtils.getPASSFLAG(),
                            !settings!!.getBoolean(mAmberUtils.getPASSFLAG(), false)
                        )
                        editor.commit()
                        // When the extra is absent, finish() is called but the method still goes
                        // on. Mode and fatigue then keep their earlier values for the comparison
                        // below.
                        if (intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyv\u007f")) != null) {
                            // Both values are formed by prefixing the incoming extras. fatiguetime
                            // is then refreshed so that the else branch returns the new value.
                            fatigue =
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyv\u007f"))
                            fatiguetime = fatigue
                            Mode =
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v}~"))
                        } else {
                            finish()
                        }
                        // The returned Intent always carries Mode under its key. When Mode
                        // matches, the other key gets a fixed value; otherwise it gets
                        // fatiguetime.
                        if (Mode == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}")) {
                            val intent1 = Intent()
                            intent1.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v}~"), Mode)
                            intent1.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyv\u007f"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            setResult(RESULT_OK, intent1)
                            finish()
                        } else {
                            val intent2 = Intent()
                            intent2.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v}~"), Mode)
                            // Falls back to a fixed value when fatiguetime is empty, so the result
                            // always carries something under that key.
                            if (fatiguetime.isNotEmpty()) {
                                intent2.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyv\u007f"), fatiguetime)
                            } else {
                                intent2.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyv\u007f"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qur"))
                            }
                            setResult(RESULT_OK, intent2)
                            finish()
                        }
                    } else {
                        mAmberUtils.Logcats(
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vts") + settings!!.getBoolean(
                                mAmberUtils.getPASSFLAG(),
                                false
                            )
                        )
                    }
                }
            } else {
                // Any text that does not equal the stored passcode reaches this branch, at every
                // length.
                mAmberUtils.Logcats(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vtr") + settings!!.getBoolean(
                        mAmberUtils.getPASSFLAG(),
                        false
                    )
                )
                // Only a complete four-character entry counts as a failed attempt. Shorter partial
                // entries are left alone so the user can keep typing.
                if (s.toString().length == 4) {
                    Toast.makeText(
                        applicationContext,
                        resources.getString(R.string.str_Passcode_error),
                        Toast.LENGTH_SHORT
                    ).show()
                    // Hides the keyboard before clearing, so the user sees the error toast with
                    // the boxes reset.
                    hideSoftKeyboard(mPinForthDigitEditText)
                    // Setting the hidden text re-enters afterTextChanged and onTextChanged with
                    // shorter text, which the length checks ignore. onTextChanged then resets the
                    // first box.
                    mPinHiddenEditText!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    mPinFirstDigitEditText!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    mPinSecondDigitEditText!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    mPinThirdDigitEditText!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    mPinForthDigitEditText!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    mPinFirstDigitEditText1!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    mPinSecondDigitEditText1!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    mPinThirdDigitEditText1!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    mPinForthDigitEditText1!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                }
            }
        } else {
            // Setup mode: nothing happens until all eight characters are in. The first four are
            // the new passcode and the last four are its confirmation.
            if (s.toString().length == 8) {
                // Example: "12341234" splits into "1234" and "1234", which match and are stored.
                // "12345678" splits into "1234" and "5678", which do not match, so everything is
                // cleared.
                first5char = s.toString().substring(0, 4)
                last5char = s.toString().substring(4, 8)
                // Both halves are compared as numbers, not strings. toInt() throws
                // NumberFormatException if either half is not numeric.
                if (first5char.toInt() == last5char.toInt()) {
                    editor.putString(mAmberUtils.getGOTPASSCODE(), first5char)
                    editor.commit()
                    Toast.makeText(
                        applicationContext,
                        resources.getString(R.string.str_passcode_added),
                        Toast.LENGTH_SHORT
                    ).show()
                    // Opens MainActivity but does not finish this screen.
                    startActivity(Intent(applicationContext, MainActivity::class.java))
                } else {
                    Toast.makeText(
                        applicationContext,
                        resources.getString(R.string.str_Passcode_Mismatch),
                        Toast.LENGTH_SHORT
                    ).show()
                    mPinHiddenEditText!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    mPinHiddenEditText!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    // Clears every display box as well, since onTextChanged only rewrites the
                    // boxes for the current length.
                    mPinFirstDigitEditText!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    mPinSecondDigitEditText!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    mPinThirdDigitEditText!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    mPinForthDigitEditText!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    mPinFirstDigitEditText1!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    mPinSecondDigitEditText1!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    mPinThirdDigitEditText1!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    mPinForthDigitEditText1!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                }
            }
        }
    }

    /**
     * Does nothing when given null. The callers pass fields that may not have been bound yet.
     */
    fun hideSoftKeyboard(editText: EditText?) {
        if (editText == null) {
            return
        }
        // getSystemService returns null for an unknown service name, and this non-null cast would
        // then throw.
        val imm = getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vuy")) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    /**
     * Binds all views from the inflated layout. Each cast throws if an id is missing or has a
     * different view type.
     */
    private fun init() {
        mPinFirstDigitEditText = findViewById<View>(R.id.pin_first_edittext) as EditText
        mPinSecondDigitEditText = findViewById<View>(R.id.pin_second_edittext) as EditText
        mPinThirdDigitEditText = findViewById<View>(R.id.pin_third_edittext) as EditText
        mPinForthDigitEditText = findViewById<View>(R.id.pin_forth_edittext) as EditText
        mPinHiddenEditText = findViewById<View>(R.id.pin_hidden_edittext) as EditText
        mPinFirstDigitEditText1 = findViewById<View>(R.id.pin_first_edittext1) as EditText
        mPinSecondDigitEditText1 = findViewById<View>(R.id.pin_second_edittext1) as EditText
        mPinThirdDigitEditText1 = findViewById<View>(R.id.pin_third_edittext1) as EditText
        mPinForthDigitEditText1 = findViewById<View>(R.id.pin_forth_edittext1) as EditText
        pin_layout1 = findViewById<View>(R.id.pin_layout1) as LinearLayout
        tv_reenter_pw = findViewById<View>(R.id.tv_reenter_pw) as TextView
        secpin = findViewById<View>(R.id.secpin) as TextView
        tv_reset_passcode = findViewById<View>(R.id.tv_reset_passcode) as TextView
        settings = getSharedPreferences(
            mAmberUtils.getPreferenceName(),
            MODE_PRIVATE
        )
        settings!!.edit()
        val defaultValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        // The result of edit() above is not kept. This reads the value that selects setup mode or
        // verify mode before any typing happens.
        passcodesec = settings!!.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uxz~"), defaultValue)
        // Reference comparison: only matches when the default for a missing key was returned
        if (passcodesec == null || passcodesec === defaultValue) {
            pin_layout1.visibility = View.VISIBLE
            tv_reenter_pw.visibility = View.VISIBLE
        }
        // Opens the login screen with a marker in the same extra key this screen reads as
        // fromActivity.
        tv_reset_passcode.setOnClickListener {
            startActivity(
                Intent(
                    applicationContext,
                    Activity_Login::class.java
                ).putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{s{z"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vxs"))
            )
        }
        // Without a secure lock screen, no device credential can be confirmed, so the user is sent
        // to set one up first.
        secpin.setOnClickListener {
            val keyguardManager =
                getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p\u007f|")) as KeyguardManager
            if (!keyguardManager.isKeyguardSecure) {
                Toast.makeText(
                    applicationContext,
                    resources.getString(R.string.str_Please_enable_screen_lock_settings),
                    Toast.LENGTH_LONG
                ).show()
                // Uses request code 0, which onActivityResult does not handle, so returning from
                // those settings changes nothing here.
                startActivityForResult(Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vxr")), 0)
            } else {
                promptForDevicePassword()
            }
        }

    }

    /**
     * When any display box gains focus, focus moves to the hidden field and the keyboard opens, so
     * typed characters always land in the one field that drives the logic.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (v.id) {
            R.id.pin_first_edittext -> if (hasFocus) {
                setFocus(mPinHiddenEditText)
                showSoftKeyboard(mPinHiddenEditText)
            }
            R.id.pin_second_edittext -> if (hasFocus) {
                setFocus(mPinHiddenEditText)
                showSoftKeyboard(mPinHiddenEditText)
            }
            R.id.pin_third_edittext -> if (hasFocus) {
                setFocus(mPinHiddenEditText)
                showSoftKeyboard(mPinHiddenEditText)
            }
            R.id.pin_forth_edittext -> if (hasFocus) {
                setFocus(mPinHiddenEditText)
                showSoftKeyboard(mPinHiddenEditText)
            }
            R.id.pin_first_edittext1 -> if (hasFocus) {
                setFocus(mPinHiddenEditText)
                showSoftKeyboard(mPinHiddenEditText)
            }
            R.id.pin_second_edittext1 -> if (hasFocus) {
                setFocus(mPinHiddenEditText)
                showSoftKeyboard(mPinHiddenEditText)
            }
            R.id.pin_third_edittext1 -> if (hasFocus) {
                setFocus(mPinHiddenEditText)
                showSoftKeyboard(mPinHiddenEditText)
            }
            R.id.pin_forth_edittext1 -> if (hasFocus) {
                setFocus(mPinHiddenEditText)
                showSoftKeyboard(mPinHiddenEditText)
            }
        }
    }

    /**
     * Handles only key-down events. A delete on the hidden field is consumed here, and every other
     * key or view returns false so normal handling continues.
     */
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (v.id) {
                R.id.pin_hidden_edittext -> if (keyCode == KeyEvent.KEYCODE_DEL) {
                    // Clear the box of the digit being deleted, then drop the last digit
                    if (mPinHiddenEditText!!.text.length == 8) mPinForthDigitEditText1!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    else if (mPinHiddenEditText!!.text.length == 7) mPinThirdDigitEditText1!!.setText(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    else if (mPinHiddenEditText!!.text.length == 6) mPinSecondDigitEditText1!!.setText(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    else if (mPinHiddenEditText!!.text.length == 5) mPinFirstDigitEditText1!!.setText(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    else if (mPinHiddenEditText!!.text.length == 4) mPinForthDigitEditText!!.setText(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    else if (mPinHiddenEditText!!.text.length == 3) mPinThirdDigitEditText!!.setText(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    else if (mPinHiddenEditText!!.text.length == 2) mPinSecondDigitEditText!!.setText(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    else if (mPinHiddenEditText!!.text.length == 1) mPinFirstDigitEditText!!.setText(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    // Removes the last character by hand. Example: text "12345" with length 5
                    // first clears the fifth box, then becomes "1234", which fires onTextChanged
                    // and afterTextChanged.
                    if (mPinHiddenEditText!!.length() > 0) mPinHiddenEditText!!.setText(
                        mPinHiddenEditText!!.text.subSequence(
                            0,
                            mPinHiddenEditText!!.length() - 1
                        )
                    )
                    // Returning true consumes the delete, so the EditText does not remove a second
                    // character on its own.
                    return true
                }
                else -> return false
            }
        }
        // Key-up events and all other actions reach here and are passed on.
        return false
    }

    /**
     * Redraws the boxes from the hidden field's current text. It resets every background, writes
     * the newest character into its box and clears all later boxes. Lengths above 7 match no
     * branch, so the eighth box is not written here.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        setDefaultPinBackground(mPinFirstDigitEditText)
        setDefaultPinBackground(mPinSecondDigitEditText)
        setDefaultPinBackground(mPinThirdDigitEditText)
        setDefaultPinBackground(mPinForthDigitEditText)
        setDefaultPinBackground(mPinFirstDigitEditText1)
        setDefaultPinBackground(mPinSecondDigitEditText1)
        setDefaultPinBackground(mPinThirdDigitEditText1)
        setDefaultPinBackground(mPinForthDigitEditText1)
        // An empty field marks and clears the first box. This is the state after a reset or after
        // deleting the last character.
        if (s.isEmpty()) {
            setFocusedPinBackground(mPinFirstDigitEditText)
            mPinFirstDigitEditText!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        } else if (s.length == 1) {
            setFocusedPinBackground(mPinSecondDigitEditText)
            // Example: typing "7" into an empty field gives length 1. Box one gets "7" followed by
            // the same value used to clear boxes, and boxes two through eight are cleared.
            mPinFirstDigitEditText!!.setText(s[0].toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            mPinSecondDigitEditText!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            mPinThirdDigitEditText!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            mPinForthDigitEditText!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            mPinFirstDigitEditText1!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            mPinSecondDigitEditText1!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            mPinThirdDigitEditText1!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            mPinForthDigitEditText1!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        } else if (s.length == 2) {
            setFocusedPinBackground(mPinThirdDigitEditText)
            mPinSecondDigitEditText!!.setText(s[1].toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            mPinThirdDigitEditText!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            mPinForthDigitEditText!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            mPinFirstDigitEditText1!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            mPinSecondDigitEditText1!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            mPinThirdDigitEditText1!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            mPinForthDigitEditText1!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        } else if (s.length == 3) {
            setFocusedPinBackground(mPinForthDigitEditText)
            mPinThirdDigitEditText!!.setText(s[2].toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            mPinForthDigitEditText!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            mPinFirstDigitEditText1!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            mPinSecondDigitEditText1!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            mPinThirdDigitEditText1!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            mPinForthDigitEditText1!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        } else if (s.length == 4) {
            setFocusedPinBackground(mPinFirstDigitEditText1)
            mPinForthDigitEditText!!.setText(s[3].toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            mPinFirstDigitEditText1!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            mPinSecondDigitEditText1!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            mPinThirdDigitEditText1!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            mPinForthDigitEditText1!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        } else if (s.length == 5) {
            // From the fifth character on, the next box receives the default background call
            // instead of the focused one.
            setDefaultPinBackground(mPinSecondDigitEditText1)
            mPinFirstDigitEditText1!!.setText(s[4].toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            mPinSecondDigitEditText1!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            mPinThirdDigitEditText1!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            mPinForthDigitEditText1!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        } else if (s.length == 6) {
            setDefaultPinBackground(mPinThirdDigitEditText1)
            mPinSecondDigitEditText1!!.setText(s[5].toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            mPinThirdDigitEditText1!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            mPinForthDigitEditText1!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        } else if (s.length == 7) {
            setDefaultPinBackground(mPinForthDigitEditText1)
            mPinThirdDigitEditText1!!.setText(s[6].toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            mPinForthDigitEditText1!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        }
    }

    /**
     * Required by TextWatcher. No action is needed before a change.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    /**
     * Both this method and setFocusedPinBackground apply the same border_editext drawable, so the
     * default and focused states look the same.
     */
    private fun setDefaultPinBackground(editText: EditText?) {
        setViewBackground(
            editText,
            resources.getDrawable(R.drawable.border_editext)
        )
    }

    private fun setFocusedPinBackground(editText: EditText?) {
        setViewBackground(
            editText,
            resources.getDrawable(R.drawable.border_editext)
        )
    }

    /**
     * Only the hidden field gets the TextWatcher, so its text is the single source for the display
     * boxes. All nine fields get the key listener, but onKey acts only for the hidden one.
     */
    private fun setPINListeners() {
        mPinHiddenEditText!!.addTextChangedListener(this)
        mPinFirstDigitEditText!!.onFocusChangeListener = this
        mPinSecondDigitEditText!!.onFocusChangeListener = this
        mPinThirdDigitEditText!!.onFocusChangeListener = this
        mPinForthDigitEditText!!.onFocusChangeListener = this
        mPinFirstDigitEditText1!!.onFocusChangeListener = this
        mPinSecondDigitEditText1!!.onFocusChangeListener = this
        mPinThirdDigitEditText1!!.onFocusChangeListener = this
        mPinForthDigitEditText1!!.onFocusChangeListener = this
        mPinFirstDigitEditText!!.setOnKeyListener(this)
        mPinSecondDigitEditText!!.setOnKeyListener(this)
        mPinThirdDigitEditText!!.setOnKeyListener(this)
        mPinForthDigitEditText!!.setOnKeyListener(this)
        mPinHiddenEditText!!.setOnKeyListener(this)
        mPinFirstDigitEditText1!!.setOnKeyListener(this)
        mPinSecondDigitEditText1!!.setOnKeyListener(this)
        mPinThirdDigitEditText1!!.setOnKeyListener(this)
        mPinForthDigitEditText1!!.setOnKeyListener(this)
    }

    /**
     * Root view that inflates the PIN layout into itself. When it is measured at a height no
     * larger than its current one, it updates the first box's background.
     */
    inner class MainLayout(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet) {
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            val height = MeasureSpec.getSize(heightMeasureSpec)
            // Before the first layout this.height is 0, so the branch normally runs only after
            // layout. Example: current height 1800 and offered height 1000 runs it, while offered
            // 2000 skips it.
            if (this.height >= height) {
                // An empty PIN marks the first box, and any entered character gives it the default
                // look.
                if (mPinHiddenEditText!!.length() == 0) {
                    setFocusedPinBackground(mPinFirstDigitEditText)
                } else {
                    setDefaultPinBackground(mPinFirstDigitEditText)
                }
            }
            // Always delegates, so measuring itself is unchanged and only the backgrounds are
            // adjusted.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }

        /**
         * The view is built here and not in onCreate, so setContentView receives a view that
         * already holds every id that init looks up.
         */
        init {
            (context.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urs{")) as LayoutInflater).inflate(
                R.layout.passcode_type,
                this
            )
        }
    }

    companion object {
        /**
         * Request code for the device-credential prompt. onActivityResult handles results only for
         * this code, and outside code can read it but not change it.
         */
        var REQUEST_PWD_PROMPT = 1
            private set

        /**
         * Sets both focusable flags before requestFocus, because requestFocus fails on a view that
         * is not focusable.
         */
        fun setFocus(editText: EditText?) {
            if (editText == null) {
                return
            }
            editText.isFocusable = true
            editText.isFocusableInTouchMode = true
            editText.requestFocus()
        }
    }

    /**
     * Back moves the whole task to the background instead of finishing, so this screen cannot
     * simply be closed to reach the screen under it.
     */
    override fun onBackPressed() {
        moveTaskToBack(true)
    }

    /**
     * Silently skips a null view or drawable. The branch keeps support for API levels below
     * JELLY_BEAN, where only setBackgroundDrawable exists.
     */
    fun setViewBackground(view: View?, background: Drawable?) {
        if (view == null || background == null) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.background = background
        } else {
            @Suppress("DEPRECATION")
            view.setBackgroundDrawable(background)
        }
    }

    /**
     * Flag 0 requests the soft keyboard with no extra options. It is called right after setFocus,
     * so the field already holds focus.
     */
    fun showSoftKeyboard(editText: EditText?) {
        if (editText == null) {
            return
        }
        val imm = getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vuy")) as InputMethodManager
        imm.showSoftInput(editText, 0)
    }

    /**
     * Asks the user to confirm the device credential
     */
    internal fun promptForDevicePassword() {
        val mKeyguardManager =
            getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p\u007f|")) as KeyguardManager
        // Builds the system credential screen with a title and the unlock-pattern description. It
        // returns null when the device has no secure lock screen.
        val intent = mKeyguardManager.createConfirmDeviceCredentialIntent(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v~r"),
            resources.getString(R.string.str_unlock_pattern)
        )
        // Falls back to an empty Intent when the KeyguardManager call returned null. The request
        // code routes the result to onActivityResult.
        startActivityForResult(intent ?: Intent(), REQUEST_PWD_PROMPT)
    }

    /**
     * Handles only the device-credential result, and only on RESULT_OK. Cancelled or other results
     * leave the flag and the screen unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
        var editor: SharedPreferences.Editor? = null
        if (requestCode == REQUEST_PWD_PROMPT) {
            if (resultCode == Activity.RESULT_OK) {
                val i = intent
                val b = i.extras
                // Uses !!, so reaching this without extras on the launching intent throws. The
                // extra key is the same one afterTextChanged reads.
                fromActivity = b!!.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{s{z"))
                settings = applicationContext.getSharedPreferences(
                    mAmberUtils.getPreferenceName(),
                    MODE_PRIVATE
                )
                editor = settings!!.edit()
                // Whether the pass flag key has ever been stored picks between routing on
                // fromActivity and just writing true.
                if (settings!!.all.containsKey(mAmberUtils.getPASSFLAG())) {
                    if (fromActivity == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vzx")) {
                        // Toggles the flag, commits, then shows a toast for the new value.
                        // Example: stored true becomes false, and the disabled text is shown.
                        editor.putBoolean(
                            mAmberUtils.getPASSFLAG(),
                            !settings!!.getBoolean(mAmberUtils.getPASSFLAG(), false)
                        )
                        editor.commit()
                        finish()
                        // The key is known to exist at this point, so the default of true is never
                        // used and the toast follows the committed value.
                        if (settings!!.getBoolean(
                                mAmberUtils.getPASSFLAG(),
                                true
                            )
                        ) Toast.makeText(
                            this@PassCodeActivity,
                            resources.getString(R.string.str_Passcode_Enabled),
                            Toast.LENGTH_SHORT
                        ).show() else Toast.makeText(
                            this@PassCodeActivity,
                            resources.getString(R.string.str_Passcode_Disabled),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else if (fromActivity == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vz\u007f")) {
                        // Same toggle-and-toast path as the branch above, for a second
                        // fromActivity value.
                        editor!!.putBoolean(
                            mAmberUtils.getPASSFLAG(),
                            !settings!!.getBoolean(mAmberUtils.getPASSFLAG(), false)
                        )
                        editor.commit()
                        finish()
                        if (settings!!.getBoolean(
                                mAmberUtils.getPASSFLAG(),
                                true
                            )
                        ) Toast.makeText(
                            this@PassCodeActivity,
                            resources.getString(R.string.str_Passcode_Enabled),
                            Toast.LENGTH_SHORT
                        ).show() else Toast.makeText(
                            this@PassCodeActivity,
                            resources.getString(R.string.str_Passcode_Disabled),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else if (fromActivity == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vtx")) {
                        // Writes true and commits before finishing. The later put is not committed
                        // by this method.
                        editor!!.putBoolean(mAmberUtils.getPASSFLAG(), true)
                        editor.commit()
                        finish()
                        if (settings!!.getBoolean(
                                mAmberUtils.getPASSFLAG(),
                                true
                            )
                        ) editor.putBoolean(mAmberUtils.getPASSFLAG(), true) else editor.putBoolean(
                            mAmberUtils.getPASSFLAG(),
                            false
                        )
                    } else if (fromActivity == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vt|")) {
                        // Mirrors the shield branch of afterTextChanged. It sets the parking flag
                        // but does not touch the pass flag, and it does not refresh fatiguetime.
                        editor!!.putBoolean(mAmberUtils.getSHIELDPARKINGFLAG(), true)
                        editor.commit()
                        // When the extra is missing, finish() is called but the Mode comparison
                        // below still runs with the earlier field values.
                        if (intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyv\u007f")) != null) {
                            fatigue =
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyv\u007f"))
                            Mode =
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v}~"))
                        } else {
                            finish()
                        }
                        // Returns Mode and a value under the other key to the caller, as in
                        // afterTextChanged.
                        if (Mode == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}")) {
                            val intent1 = Intent()
                            intent1.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v}~"), Mode)
                            intent1.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyv\u007f"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                            setResult(RESULT_OK, intent1)
                            finish()
                        } else {
                            val intent2 = Intent()
                            intent2.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v}~"), Mode)
                            // fatiguetime is not updated in this path, so it still holds whatever
                            // it had before this result arrived.
                            if (fatiguetime.isNotEmpty()) {
                                intent2.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyv\u007f"), fatiguetime)
                            } else {
                                intent2.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyv\u007f"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qur"))
                            }
                            setResult(RESULT_OK, intent2)
                            finish()
                        }
                    } else if (fromActivity == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{szz")) {
                        mAmberUtils.Logcats(
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v}r")
                        )
                        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v~{"))
                        // Writes true before opening the helpme MainActivity, so the next entry
                        // into this screen follows the flag-true table in afterTextChanged.
                        editor!!.putBoolean(mAmberUtils.getPASSFLAG(), true)
                        editor.commit()
                        // Started from the application context, which is not an Activity, so
                        // FLAG_ACTIVITY_NEW_TASK is required for startActivity to work.
                        Intent(
                            applicationContext,
                            com.torvenex.helpme.ui.MainActivity::class.java
                        ).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }.apply { getApplicationContext().startActivity(this) }
                    } else {
                        // Fallback for any other fromActivity. It opens MainActivity in a new
                        // task, changes no flag and does not finish this screen.
                        Intent(applicationContext, MainActivity::class.java)
                            .apply {
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            }.apply { getApplicationContext().startActivity(this) }
                    }
                } else {
                    // First run, when the flag key has never been stored: it is created as true
                    // and this screen closes.
                    editor!!.putBoolean(mAmberUtils.getPASSFLAG(), true)
                    editor.commit()
                    finish()
                }
            }
        }
    }
}
