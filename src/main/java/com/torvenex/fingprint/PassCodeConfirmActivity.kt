/*
 * Shows a settings screen whose theme, header background and layout are chosen in onCreate from
 * saved preferences, with one toggle whose state is sent on to PassCodeActivity. onCreate reads
 * the preference file named by AmberUtils, applies the stored theme before inflating views, and
 * sets the toggle's starting state from a saved boolean. Tapping the save text reads the toggle at
 * that moment and starts PassCodeActivity with one extra whose value depends on it. This class
 * writes no preferences itself, so the toggle's state reaches the rest of the app only through
 * that extra.
 */
package com.torvenex.fingprint

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ToggleButton
import com.renrafen.utils.MyTextView
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import java.security.KeyStore
import javax.crypto.Cipher

class PassCodeConfirmActivity : Activity() {
    companion object {
        private val KEY_NAME =  q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v|x")
    }
    internal var mContext: Context? = null
    /**
     * Supplies the preference file name and the keys for the theme position and the pass flag read
     * in onCreate.
     */
    val mAmberUtils = AmberUtils()
    private var secpin: TextView? = null

    private var textView: TextView? = null
    private var settings: SharedPreferences? = null
    private var cipher: Cipher? = null
    private var keyStore: KeyStore? = null
    internal var mKeyguardManager: KeyguardManager? = null
    internal lateinit var tb_touch_id:ToggleButton


    internal lateinit var rlt_pascode_first: RelativeLayout
    internal lateinit var txt_save_touch_id: MyTextView
    /**
     * Evaluated when the activity object is built; true on API 19 or lower, which selects the
     * layout variant ending in _k.
     */
    val isKitKat = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT


    override fun onCreate(savedInstanceState: Bundle?) {
        // Opened first because the theme must be known before super.onCreate; the later !! uses
        // rely on this assignment.
        settings = applicationContext.getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
        // Load Theme color
        if (settings!!.getString(mAmberUtils.getTHEME_POSITION(),  q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            ==  q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")
        ) {  // Black theme
            // Each branch re-reads the same key with the same default and compares the strings by
            // content; a stored value matching none of the five compared strings falls through to
            // Default_Theme.
            setTheme(R.style.Block_Theme)
        } else if (settings!!.getString(
                mAmberUtils.getTHEME_POSITION(),
                 q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            ) ==  q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")
        ) {
            setTheme(R.style.Green_Theme)
        } else if (settings!!.getString(
                mAmberUtils.getTHEME_POSITION(),
                 q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            ) ==  q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")
        ) {
            setTheme(R.style.Pink_Theme)
        } else if (settings!!.getString(
                mAmberUtils.getTHEME_POSITION(),
                 q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            ) ==  q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")
        ) {
            setTheme(R.style.Orange_Theme)
        } else if (settings!!.getString(
                mAmberUtils.getTHEME_POSITION(),
                 q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            ) ==  q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u")
        ) {
            setTheme(R.style.Blue_Theme)
        } else {
            setTheme(R.style.Default_Theme)
        }
        // setTheme runs before this call and before setContentView so that the inflated views pick
        // up the chosen theme's attributes.
        super.onCreate(savedInstanceState)
        if (isKitKat) {
            setContentView(R.layout.activity_passcode_firstscreen_k)
        } else {
            setContentView(R.layout.activity_passcode_firstscreen)
        }
        // These lateinit views must be assigned before the click listener runs; reading one
        // unassigned throws UninitializedPropertyAccessException.
        tb_touch_id = findViewById<View>(R.id.tb_touch_id) as ToggleButton
        txt_save_touch_id = findViewById<View>(R.id.txt_save_touch_id) as MyTextView

        rlt_pascode_first = findViewById<View>(R.id.rlt_pascode_first) as RelativeLayout
        // Repeats the five comparisons from the theme chain to pick a matching header drawable, so
        // a new theme value needs adding to both chains; an unmatched value gets header_store.
        if(settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) ==  q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|")) {
            rlt_pascode_first.setBackgroundResource(R.drawable.black_header)
        }else if(settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) ==  q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f")) {
            rlt_pascode_first.setBackgroundResource(R.drawable.green_header)

        }else if (settings!!.getString(
                mAmberUtils.getTHEME_POSITION(),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            ) ==  q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{")
        ) {
            rlt_pascode_first.setBackgroundResource(R.drawable.pink_header)
        } else if (settings!!.getString(
                mAmberUtils.getTHEME_POSITION(),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            ) ==  q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz")
        ) {
            rlt_pascode_first.setBackgroundResource(R.drawable.orange_header)
        } else if (settings!!.getString(
                mAmberUtils.getTHEME_POSITION(),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            ) ==  q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u")
        ) {
            rlt_pascode_first.setBackgroundResource(R.drawable.blue_header)
        } else {
            rlt_pascode_first.setBackgroundResource(R.drawable.header_store)
        }

        // Defaults to false when the key is absent, so the toggle starts unchecked until the flag
        // has been saved.
        var passFlag: Boolean = settings!!.getBoolean(mAmberUtils.getPASSFLAG(),false)
        if (passFlag == true) {
            tb_touch_id.isChecked = true
        } else {
            tb_touch_id.isChecked = false
        }
        // Uses the toggle's state at tap time, not passFlag; a user who flips the toggle and then
        // taps sends the new state.
        txt_save_touch_id.setOnClickListener(object : View.OnClickListener{

            override fun onClick(v: View?) {
                if (tb_touch_id.isChecked) {
                    tb_touch_id.setChecked(true)
                    val intent2 = Intent(applicationContext, PassCodeActivity::class.java)
                    // Both branches use the same extra key and differ only in the value, which is
                    // how PassCodeActivity can tell the checked case from the unchecked one.
                    intent2.putExtra( q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{s{z"),  q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vzx"))
                    // The activity is not finished here, so this screen stays on the back stack
                    // beneath PassCodeActivity.
                    startActivity(intent2)
                } else {
                    tb_touch_id.setChecked(false)
                    val intent2 = Intent(applicationContext, PassCodeActivity::class.java)
                    intent2.putExtra( q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{s{z"),  q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vz\u007f"))
                    startActivity(intent2)

                }
            }

        } )

    }

}
