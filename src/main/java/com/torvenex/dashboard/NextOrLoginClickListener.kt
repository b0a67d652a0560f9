/*
 * Moves a non-swipeable pager forward one page per click until the last item of activity.array. On
 * the last page, an empty password only shows a toast. Otherwise the click shows a progress
 * dialog, dismisses the given dialog and calls activity.Logout with the typed password.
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

internal class NextOrLoginClickListener(
    private val parent: EmergencyCircleItemClickListener,
    private val viewPager: NonSwipeableViewPager,
    private val edtPassword: EditText,
    private val dialog: Dialog?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val activity = parent.activity
        // position runs from 0 to array.length() - 1. With 3 items, clicks move it 0 to 1 to 2,
        // and the click on 2 takes the else branch.
        if (activity.position != activity.array!!.length() - 1) {
            activity.position = activity.position + 1
            viewPager.setCurrentItem(activity.position, true)
        } else {
            if (edtPassword.length() > 0) {
                // A new ProgressDialog replaces any earlier one on each submit.
                activity.pd = null
                activity.pd = ProgressDialog(activity)
                activity.pd!!.setMessage(activity.resources.getString(R.string.str_Loading_dot))
                activity.pd!!.show()
                try {
                    dialog!!.dismiss()
                    activity.Logout(
                        edtPassword.text.toString(),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt|")
                    )
                } catch (e: JSONException) {
                    // ignore
                }
            } else {
                Toast.makeText(
                    activity.applicationContext,
                    activity.resources.getString(R.string.login_pwd),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
