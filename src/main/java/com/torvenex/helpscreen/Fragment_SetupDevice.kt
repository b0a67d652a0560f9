/*
 * Shows a device-setup screen that applies a stored colour theme, saves the Firebase push token
 * and, on a tap of the continue layout, registers that token with the server before moving to
 * another screen. onCreateView assigns the shared settings preferences, which both inner
 * AsyncTasks dereference with !!, so neither task may start before it runs. UpdateTask1 is
 * launched at once to copy the driver privacy flags into preferences. Posttask is launched per
 * tap; the string it receives decides whether success opens Activity_IndexScreen or
 * Activity_HelpScreen.
 */
package com.torvenex.helpscreen

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.renrafen.utils.PostDataHelper
import com.torvenex.R
import com.torvenex.signup.Activity_HelpScreen
import com.torvenex.signup.Activity_IndexScreen
import com.torvenex.sub.AmberUtils
import com.google.firebase.iid.FirebaseInstanceId
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

import java.util.ArrayList

import org.json.JSONObject

class Fragment_SetupDevice(internal var position: Int = 0, internal var viewPager: ViewPager? = null) : Fragment() {
    internal var submit_flag: String? = null
    internal var submit_flag_driver: String? = null
    /**
     * Each of these starts as the value ic901dmpd6mavaekekqhjnmqm7 returns for the same argument
     * that this file also uses as the preference default and string prefix.
     */
    private var AccessToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var UserToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var token: String? = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var success: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var PromotionalOffers: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var EmailAlertNotification: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal var DashBoardDisplayFlag: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    internal lateinit var llt_continue: LinearLayout
    internal var LinkText: String? = null
    /**
     * Set only in onCreateView; Posttask and UpdateTask1 read it with !!, so they throw if run
     * before that.
     */
    private var settings: SharedPreferences? = null
    /**
     * Kept only so onDestroy can cancel the settings request.
     */
    private var update_async: AsyncTask<String, Void, Boolean>? = null
    /**
     * Supplies the preference file name, preference keys, request URLs and the logging helper used
     * throughout.
     */
    val mAmberUtils: AmberUtils

    init {
        this.mAmberUtils = AmberUtils()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // activity!! makes this throw if the fragment is not attached when the view is created.
        settings = activity!!.getSharedPreferences(mAmberUtils.preferenceName, Context.MODE_PRIVATE)
        // Each branch re-reads THEME_POSITION and compares it with a different constant; the first
        // match wins. A missing key yields the default argument, which matches no branch here and
        // so ends in Default_Theme. The theme is set before the layout is inflated below.
        if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|"))) {
            context!!.setTheme(R.style.Block_Theme)
        } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f"))) {
            context!!.setTheme(R.style.Green_Theme)
        } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{"))) {
            context!!.setTheme(R.style.Pink_Theme)
        } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz"))) {
            context!!.setTheme(R.style.Orange_Theme)
        } else if (settings!!.getString(mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u"))) {
            context!!.setTheme(R.style.Blue_Theme)
        } else {
            context!!.setTheme(R.style.Default_Theme)
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_setupdevice, container, false) as ViewGroup
        llt_continue = view.findViewById<View>(R.id.llt_continue) as LinearLayout

        // Concatenating onto a string gives a non-null String even though getString is declared
        // nullable.
        AccessToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.AMBERAUTHTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        UserToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.USERTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

        // The token can be null before Firebase has generated one, so the call is tried a second
        // time; if both calls return null, null is stored.
        token = FirebaseInstanceId.getInstance().token
        if (token == null) {
            token = FirebaseInstanceId.getInstance().token
        }
        var editor = settings!!.edit()
        // Passing null to putString removes the key, so Posttask then reads the default instead of
        // a token.
        editor.putString(mAmberUtils.pushToken, token)
        // commit writes synchronously, so the token is stored before any Posttask reads it back.
        editor.commit()

        // The argument is not read by UpdateTask1. Because plain execute uses AsyncTask's serial
        // executor, a Posttask started by a tap waits until this request has finished.
        update_async = UpdateTask1(activity!!).execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

        llt_continue.setOnClickListener {
            // A missing AMBER_WAITINGFLAG falls back to the very constant it is compared with, so
            // the first branch is taken. Whichever string is passed becomes Posttask.flag; in its
            // onPostExecute, the second branch's value opens Activity_IndexScreen and any other
            // value opens Activity_HelpScreen.
            if (settings!!.getString(mAmberUtils.AMBER_WAITINGFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")).equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"))) {
                Posttask(activity!!.applicationContext).execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            } else {
                Posttask(activity!!.applicationContext).execute(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f"))
            }
        }


        return view
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancelling with interrupt means UpdateTask1's onPostExecute is not called, so nothing is
        // written to preferences. Posttask instances are not kept in a field and are not cancelled
        // here.
        update_async?.cancel(true)

    }

    companion object {
        fun newInstance(text: String): Fragment? {
            return null
        }
    }

    /**
     * Posts the user token, access token, stored push token, language and a fixed field to
     * REGISTERPUSH and reports true only when the reply's status field equals the expected
     * constant; a null reply or any exception gives false.
     */
    inner class Posttask(context: Context) : AsyncTask<String, Void, Boolean>() {
        internal var context: Context
        /**
         * Holds the task argument so onPostExecute can choose the next screen.
         */
        internal var flag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

        init {
            this.context = context
        }

        override fun onPreExecute() {

        }

        override fun doInBackground(vararg params: String): Boolean? {
            try {
                // The two lists are filled in step, so index i of post_name names the value at
                // index i of post_value.
                val post_name: MutableList<String>
                val post_value: MutableList<String>
                post_name = ArrayList()
                post_value = ArrayList()
                // An empty params array throws here; the outer catch turns that into false.
                flag = params[0]
                post_name.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                // Both tokens come from fields captured in onCreateView, not from preferences at
                // request time.
                post_value.add(UserToken)
                post_name.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
                post_value.add(AccessToken)
                post_name.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw}"))
                // The push token is re-read from preferences, so a token removed as null is sent
                // as the default.
                post_value.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.pushToken, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
                post_name.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
                post_value.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
                post_name.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uruy"))
                post_value.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uruz"))

                // activity!! throws if the fragment has been detached by now, and the outer catch
                // returns false.
                val helper = PostDataHelper(post_name, post_value, activity!!.applicationContext)
                // The trim drops every leading and trailing character whose code is at or below a
                // space.
                val response = helper.postData(mAmberUtils.REGISTERPUSH.trim { it <= ' ' })
                if (response != null) {
                    try {
                        val jobject = JSONObject(response)
                        // getString throws when the field is missing, which the inner catch turns
                        // into false.
                        val resp_type = jobject.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))

                        if (resp_type == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {

                            return true

                        } else {

                            return false
                        }
                    } catch (e: Exception) {
                        return false
                    }

                } else {

                    return false
                }
            } catch (e: Exception) {
                return false
            }

        }

        /**
         * A false result does nothing beyond the log line, leaving the user on this screen to tap
         * again.
         */
        override fun onPostExecute(res: Boolean?) {
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uru{") + res)
            try {
                // A null result makes !! throw, which the catch below only logs.
                if (!res!!) {

                } else {

                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urut") + flag)
                    if (flag == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                        val intent = Intent(activity, Activity_IndexScreen::class.java)
                        intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urq~"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urq\u007f"))
                        // NEW_TASK together with CLEAR_TASK replaces the whole back stack with the
                        // index screen.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(intent)
                        val editor = settings!!.edit()
                        // LOGINFLAG is committed before the activity finishes; startActivity above
                        // only queues the launch.
                        editor.putString(mAmberUtils.LOGINFLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urq|"))
                        editor.commit()
                        activity!!.finish()
                    } else {

                        //STEP COUNT
                        val stepcount = if (settings != null) settings!!.getString(mAmberUtils.STEPCOUNT, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))?.toIntOrNull() else null
                        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uruu") + stepcount)
                        var changestep = if (settings != null) settings!!.getString(mAmberUtils.STEPCOUNT, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) else null
                        val editor = settings!!.edit()
                        // The new value is the prefix followed by the previous stored count plus
                        // one. A missing or non-numeric stored value counts as zero.
                        editor.putString(mAmberUtils.STEPCOUNT, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + ((changestep?.toIntOrNull() ?: 0) + 1))
                        editor.commit()
                        // Logs the value read back after the commit, so it shows what was actually
                        // stored.
                        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urz|") + (if (settings != null) settings!!.getString(mAmberUtils.STEPCOUNT, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) else null))


                        // No clear flags are set here, so only this activity is finished and older
                        // ones stay on the stack.
                        val intent = Intent(activity, Activity_HelpScreen::class.java)
                        startActivity(intent)
                        if(activity!=null) {
                            activity!!.finish()
                        }
                    }
                }
            } catch (e: Exception) {
                // Exceptions from this method, including null dereferences, are logged with their
                // message rather than propagated.
                mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urz}") + e.message)
            }

        }
    }

    /**
     * Fetches the driver privacy settings into fields. onPostExecute then saves them to
     * preferences when the Boolean result shows they were parsed.
     */
    inner class UpdateTask1(context: Context) : AsyncTask<String, Void, Boolean>() {
        internal var context: Context
        /**
         * Kept as a field so the raw reply can be logged and parsed after the request.
         */
        internal var response: String? = null

        init {
            this.context = context

        }

        override fun onPreExecute() {

        }

        override fun doInBackground(vararg params: String): Boolean? {

            // Only the user token and language are sent; no access token is included in this
            // request.
            val post_name = ArrayList<String>()
            val post_value = ArrayList<String>()
            post_name.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
            post_value.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.USERTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
            post_name.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
            post_value.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))

            val helper = PostDataHelper(post_name, post_value, context)
            // A null reply skips parsing and returns false.
            response = helper.postData(mAmberUtils.GET_PRIVACY_SETTINGS_DRIVER.trim { it <= ' ' })
            if (response != null) {
                try {
                    // The raw reply is logged before it is parsed.
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), response!!)
                    // A reply that is not a JSON object throws here; the catch swallows it and
                    // false is returned.
                    val jObject_array = JSONObject(response!!)
                    success = mAmberUtils.hasStringForKey(jObject_array, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))

                    // These fields are written on the background thread; AsyncTask makes them
                    // visible to onPostExecute on the main thread.
                    PromotionalOffers = mAmberUtils.hasStringForKey(jObject_array, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urvu"))
                    EmailAlertNotification = mAmberUtils.hasStringForKey(jObject_array, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urw|"))
                    DashBoardDisplayFlag = mAmberUtils.hasStringForKey(jObject_array, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urw}"))
                    // true is returned once all four values have been read without an exception.
                    return true

                } catch (e: Exception) {
                }

            }
            return false
        }

        /**
         * This runs whether or not the request succeeded. When it fails, the three stored
         * privacy flags are left as they are; the link flag is written either way.
         */
        override fun onPostExecute(resp: Boolean?) {
            val editor = settings!!.edit()
            if (resp == true) {
                editor.putString(mAmberUtils.PROMOTIONAL_FLAG, PromotionalOffers)
                editor.putString(mAmberUtils.EMAIL_ALERT_FLAG, EmailAlertNotification)
                editor.putString(mAmberUtils.DASHBOARD_DISPLAY_FLAG, DashBoardDisplayFlag)
            }
            // This key is always set to the same constant, whether or not the three flags above
            // were stored.
            editor.putString(mAmberUtils.LINK_FLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"))
            // One commit writes all the changes together, synchronously on the main thread.
            editor.commit()

        }
    }
}
