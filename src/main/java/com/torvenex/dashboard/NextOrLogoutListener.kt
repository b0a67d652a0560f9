/*
 * Advances a paged view one page per click and, on the last page, logs out with the typed
 * password. The page count comes from the activity's array and the index from its position field.
 * PasswordVisibilityPageListener uses the same last index to show the password field.
 */
package com.torvenex.dashboard

import android.app.Dialog
import android.app.ProgressDialog
import android.view.View
import android.widget.EditText
import android.widget.Toast

import com.renrafen.utils.NonSwipeableViewPager
import com.torvenex.R
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

import org.json.JSONException

class NextOrLogoutListener(
    itemClickListener: EmergencyCircleItemClickListener,
    private val viewPager: NonSwipeableViewPager?,
    private val edtPassword: EditText,
    private val passwordDialog: Dialog?
) : View.OnClickListener {
    private val outer: EmergencyCircleItemClickListener = itemClickListener

    override fun onClick(v: View?) {
        // With an array of length 3, clicks move position from 0 to 1 to 2, and at 2 the logout
        // path runs instead.
        if (outer.activity.position != outer.activity.array!!.length() - 1) {
            outer.activity.position = outer.activity.position + 1
            viewPager!!.setCurrentItem(outer.activity.position, true)
        } else {
            if (edtPassword.length() > 0) {
                // A new progress dialog replaces any old reference, and only then is
                // passwordDialog dismissed and Logout called with the password.
                outer.activity.pd = null
                outer.activity.pd = ProgressDialog(outer.activity)
                outer.activity.pd!!.setMessage(outer.activity.resources.getString(R.string.str_Loading_dot))
                outer.activity.pd!!.show()
                try {
                    passwordDialog!!.dismiss()
                    outer.activity.Logout(edtPassword.text.toString(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|"))
                } catch (e: JSONException) {
                }

            } else {
                Toast.makeText(
                    outer.activity.applicationContext,
                    outer.activity.resources.getString(R.string.login_pwd), 1000
                )
                    .show()
            }
        }
    }
}
