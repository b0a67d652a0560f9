/*
 * Handles a tap on an emergency-state control: it logs an analytics event, then either refuses
 * with an already-disabled toast or opens a password dialog built around a message pager. The
 * refusal happens only when the state given at construction matches one fixed value. Otherwise the
 * activity's position and array are reset, the pager is filled from a JSON array kept in settings,
 * and the cancel, next and page-change listeners are attached before the dialog is shown. Those
 * listeners get this object, the pager and the password field, and share the activity's state.
 */
package com.torvenex.dashboard

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.renrafen.utils.GoogleAnalyticsApplication
import com.renrafen.utils.NonSwipeableViewPager
import com.torvenex.R
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import org.json.JSONArray
import org.json.JSONException

class EmergencyStateClickListener(
    val activity: Activity_Emergency,
    private val state: String
) : View.OnClickListener {
    // The SecondSos* listeners reach the activity under this name.
    val emergency: Activity_Emergency get() = activity

    override fun onClick(view: View?) {
        GoogleAnalyticsApplication.getInstance()!!.trackEvent(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|}"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{x~"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{x~")
        )
        // Returns before position is touched, so a refused tap leaves the activity's state as it
        // was.
        if (state == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}")) {
            Toast.makeText(
                activity.applicationContext,
                activity.resources.getString(R.string.tst_Car_Engine_already_Disabled),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        // This reset happens even when parsing below fails and no dialog appears.
        activity.position = 0

        val dialogAlert = Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar)
        dialogAlert.setContentView(R.layout.dialog_alert)
        dialogAlert.setTitle(activity.resources.getString(R.string.str_Title_dot))
        val tv_cancel = dialogAlert.findViewById<View>(R.id.tv_cancel) as TextView
        val tv_next = dialogAlert.findViewById<View>(R.id.tv_next) as TextView
        val edt_password = dialogAlert.findViewById<View>(R.id.edt_password) as EditText
        val mPager = dialogAlert.findViewById<View>(R.id.viewpager) as NonSwipeableViewPager
        val str_IDs = activity.settings!!.getString(
            activity.mAmberUtils.SOS_WarningOff,
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        )
        // If parsing fails, no dialog is shown.
        try {
            // The array is kept on the activity and replaced on every tap, so the other listeners
            // see the array behind the current pager.
            activity.array = JSONArray(str_IDs)
            val msg = ArrayList<String?>()
            for (i in 0..<activity.array!!.length()) {
                // An entry lacking the key throws JSONException, so one bad entry cancels the
                // whole dialog; an empty array gives an empty message list.
                msg.add(activity.array!!.getJSONObject(i).getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszu")))
            }
            val mPagerAdapter = activity.MyPagerAdapter(activity, msg)
            mPager.setAdapter(mPagerAdapter)
        } catch (e: JSONException) {
            return
        }
        tv_cancel.setOnClickListener(CancelButtonClickListener(dialogAlert))
        tv_next.setOnClickListener(NextButtonClickListener(this, mPager, edt_password))
        mPager.addOnPageChangeListener(PasswordPagerChangeListener(this, edt_password))
        dialogAlert.show()
    }
}

// The listeners onClick builds, under the names it calls them by.
typealias SecondSosClickListener = EmergencyStateClickListener
typealias CancelButtonClickListener = SecondSosDismissListener
typealias NextButtonClickListener = SecondSosNextListener
typealias PasswordPagerChangeListener = SecondSosPageListener
