package com.torvenex.safety

import android.app.Activity
import android.app.Dialog
import android.app.KeyguardManager
import android.content.Intent
import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.Build
import android.os.Handler
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import com.torvenex.R
import com.torvenex.LogStub
import com.torvenex.fingprint.PassCodeActivity
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

import java.util.ArrayList
import java.util.Calendar

class Activity_ConNight : Activity() {
    private var img_night_on: ImageView? = null

    private var tv_new_end_hours: TextView? = null
    private var tv_end_mins: TextView? = null

    private var tv_new_start_hours: TextView? = null
    private var tv_new_start_mins: TextView? = null

    private var txt_lock_hours: TextView? = null
    private var txt_lock_left: TextView? = null
    private var txt_lock_status: TextView? = null

    lateinit var llt_start_nightguard: LinearLayout
    lateinit var llt_end_nightguard: LinearLayout

    val mAmberUtils = AmberUtils()
    var settings: SharedPreferences? = null
    var watch_timeasyntask: AsyncTask<String, Void, Boolean>? = null
    internal val Hours: String = ""
    private var DeviceType: String? = null
    private var handler: Handler? = null
    private var updateTimer: Runnable? = null

    /**
     * The request code chooses the path. Code 6 only logs, code 3 refreshes the night lock views,
     * and code 2 with a non-null intent opens the password dialog. Any other code does nothing.
     */
    override fun onActivityResult(arg0: Int, arg1: Int, arg2: Intent?) {
        super.onActivityResult(arg0, arg1, arg2)

        if (arg0 == 6) {
            LogStub.log(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xvx}"),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xvx|"))
        }

        if (arg0 == 3) {


            if (settings!!.getString(mAmberUtils.shield_NightModeType,
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}"))!!.equals(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|"),
                    ignoreCase = true)) {

                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszz"), Hours)
                // Only the emptiness check uses the trimmed copy. The parse below reads the stored
                // string as it is.
                val card_num = settings!!.getString(mAmberUtils.shield_Hours,
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"))!!.trim { it <= ' ' }

                if (card_num.isNotEmpty() && !settings!!.getString(mAmberUtils.shield_Hours,
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"))!!.equals(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}"), ignoreCase = true)) {
                    // The stored value is divided by 60 with integer division, for example 150
                    // gives 2, shown as "02", and 600 gives 10. A value that is not a plain
                    // integer throws NumberFormatException here.
                    val hours = Integer.parseInt(settings!!.getString(mAmberUtils.shield_Hours,
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"))!!) / 60

                    // Pads a single-digit hour count with a leading zero so the display is always
                    // at least two characters.
                    if (hours.toString().length == 1) {
                        val hour = "0$hours"
                        txt_lock_hours!!.text = hour
                    } else {
                        txt_lock_hours!!.text = hours.toString()
                    }
                    txt_lock_status!!.visibility = View.VISIBLE
                    txt_lock_hours!!.visibility = View.VISIBLE
                    txt_lock_left!!.visibility = View.VISIBLE
                } else {
                    txt_lock_hours!!.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}u~")
                    txt_lock_status!!.visibility = View.VISIBLE
                    txt_lock_hours!!.visibility = View.VISIBLE
                    txt_lock_left!!.visibility = View.VISIBLE
                }
                // Set only when the stored night mode type matches, and set after the hour text is
                // filled in.
                flag_watch = true
                img_night_on!!.setImageResource(R.drawable.on_zone_button)
            } else {

                llt_start_nightguard.visibility = View.GONE
                llt_end_nightguard.visibility = View.GONE
                tv_new_start_hours!!.text = resources.getString(R.string.str_date_for_shield)
                tv_new_start_mins!!.text = resources.getString(R.string.str_time_for_shield)
                tv_new_end_hours!!.text = resources.getString(R.string.str_date_for_shield) +
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~yuy")
                tv_end_mins!!.text = resources.getString(R.string.str_time_for_shield)
            }
            setvalue()
        } else {
            // The extras below are read from arg2, so the dialog is built only when an intent came
            // back.
            if (arg0 == 2 && arg2 != null) {
                val logText = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xvxs") +
                        arg2.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyv\u007f"))
                LogStub.log(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xvxr"), logText)


                // Without a data connection no dialog is shown and the result is dropped.
                if (mAmberUtils.isDataConnected(applicationContext)) {
                    onCreateDialog(0)
                    val d = Dialog(this@Activity_ConNight, android.R.style.Theme_Translucent_NoTitleBar)
                    // API 19 and below get a separate dialog layout.
                    if (Build.VERSION.SDK_INT <= 19) {
                        d.setContentView(R.layout.dialog_nighepassword_k)
                    } else {
                        d.setContentView(R.layout.dialog_nighepassword)
                    }

                    d.setTitle(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                    val mcurrentTime = Calendar.getInstance()

                    val hour = mcurrentTime.get(Calendar.HOUR_OF_DAY)
                    val minute = mcurrentTime.get(Calendar.MINUTE)


                    val edt_password = d.findViewById<View>(R.id.edt_password) as EditText

                    val save = d.findViewById<View>(R.id.txt_expense_save) as TextView
                    val layout_touch_id = d.findViewById<View>(
                        R.id.layout_touch_id_amb_parkingshield) as LinearLayout

                    val touchId = d.findViewById<View>(R.id.touchid_shield_park) as LinearLayout
                    val llt_passcode = d.findViewById<View>(
                        R.id.layout_touch_id_nightguard_parking_passcode) as LinearLayout
                    val passcode = d.findViewById<View>(R.id.touchid_shield_park_passcode) as TextView
                    val keyguardManager = getSystemService(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p\u007f|")) as KeyguardManager

                    if (Build.VERSION.SDK_INT > 23) {
                        if (settings!!.getString(mAmberUtils.gOTPASSWORD, null) == null) {
                            layout_touch_id.visibility = View.GONE
                        } else {
                            layout_touch_id.visibility = View.VISIBLE
                        }
                    } else {
                        layout_touch_id.visibility = View.GONE
                    }

                    // The passcode option is only considered when the touch id option is unavailable
                    if (settings!!.getBoolean(mAmberUtils.fINGFLAG, false)==true && keyguardManager.isKeyguardSecure) {
                        if (settings!!.getString(mAmberUtils.gOTPASSWORD, null) == null) {
                            layout_touch_id.visibility = View.GONE
                        } else {
                            layout_touch_id.visibility = View.VISIBLE
                        }
                    } else {
                        // The passcode row is shown only when pASSFLAG is set and a password is
                        // stored.
                        layout_touch_id.visibility = View.GONE
                        val getPass = settings!!.getString(mAmberUtils.gOTPASSWORD, null)
                        if (settings!!.getBoolean(mAmberUtils.pASSFLAG, false)==true && getPass != null) {
                            llt_passcode.visibility = View.VISIBLE
                        } else {
                            llt_passcode.visibility = View.GONE
                        }
                    }
                    // The click handler gets the dialog and the result intent so it can close the
                    // dialog and use the extras.
                    touchId.setOnClickListener(ResultDialogClickListener(this@Activity_ConNight,keyguardManager,
                        edt_password, d, arg2))

                    passcode.setOnClickListener {
                        // Passcode entry is offered only from API 23 (M) upward. Older devices get
                        // a toast and nothing else.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                            Toast.makeText(applicationContext,
                                resources.getString(R.string.str_Your_Device_Not_Supported_Passcode),
                                Toast.LENGTH_SHORT).show()
                        } else {

                            val manager = FingerprintManagerCompat.from(this@Activity_ConNight)

                            // Check whether fingerprint in this device or not.
                            if (manager.isHardwareDetected) {
                                // Request code 0 matches none of the codes handled in
                                // onActivityResult, so the result of that screen is ignored.
                                if (!keyguardManager.isKeyguardSecure) {
                                    Toast.makeText(applicationContext,
                                        resources.getString(R.string.str_Please_enable_your_touch_Id_in_settings),
                                        Toast.LENGTH_LONG).show()

                                    startActivityForResult(Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vxr")), 0)
                                }
                            }

                            if (edt_password.text.toString().length >= 0) {
                                LogStub.log(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xvx}"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xqt\u007f"))
                                d.dismiss()

                                val editor = settings!!.edit()
                                // The extra must parse as an integer. A null or non-numeric value
                                // throws before the preference is committed. The value is written
                                // before PassCodeActivity starts.
                                editor.putInt(mAmberUtils.SHIELDPARKINGHOURS,
                                    Integer.parseInt(arg2.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyv\u007f"))))
                                editor.commit()
                                val intent = Intent(applicationContext, PassCodeActivity::class.java)
                                intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{s{z"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vt|"))
                                intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v}~"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|"))
                                intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyv\u007f"), Hours)
                                // Request code 6 brings the result back to the branch of
                                // onActivityResult that only logs.
                                startActivityForResult(intent, 6)
                            } else {
                                Toast.makeText(applicationContext, resources.getString(R.string.login_pwd), Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                    var wealcometoamberShield: TextView

                    wealcometoamberShield = d.findViewById<View>(R.id.txt_warning) as TextView


                    // The warning text is replaced only when DeviceType differs from the compared
                    // value. A null DeviceType also counts as different.
                    if (DeviceType != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p~x")) {
                        wealcometoamberShield.text = resources
                            .getString(R.string.str_dlg_amber_sheild)
                    }
                    save.setOnClickListener {
                        // An empty password never starts the task. A toast is shown instead.
                        if (edt_password.text.toString().length > 0) {
                            // A null extra makes this comparison false, so the task then takes the
                            // else branch rather than the fixed second argument.
                            if (arg2.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyv\u007f"))?.length == 0) {

                                watch_timeasyntask = FatigueTimeTask().execute(
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyvy"),
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}"),
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),
                                    arg2.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyv\u007f")),
                                    edt_password.text.toString())
                            } else {
                                watch_timeasyntask = FatigueTimeTask().execute(
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyvy"),
                                    arg2.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v}~")),
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),
                                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),
                                    arg2.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyv\u007f")),
                                    edt_password.text.toString())
                            }
                            // The dialog closes right after the task is started, without waiting
                            // for its result.
                            d.dismiss()
                        } else {
                            Toast.makeText(applicationContext, resources.getString(R.string.login_pwd), Toast.LENGTH_SHORT).show()
                        }
                    }
                    d.show()
                }
            }
        }
    }

    /**
     * The timer callback is removed so it stops running once the user backs out. Nothing is
     * removed when handler was never set.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        if (handler != null) {
            handler!!.removeCallbacks(updateTimer)
        }
    }

    /**
     * An inner class, so the task can reach the activity's members. Its own Hours shadows the
     * activity's Hours inside the task.
     */
    inner class FatigueTimeTask : AsyncTask<String, Void, Boolean>() {

       private var passworddnt: String? = null
      internal var Hours = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
       private var error = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
      private  var responsevalue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        private var keys=ArrayList<String>()
        private var values=ArrayList<String>()


    }

    companion object {


        /**
         * Kept in the companion object, so the flag is shared by every instance of this activity
         * and outlives a recreated activity within the same process.
         */
        private var flag_watch = false

    }
}
