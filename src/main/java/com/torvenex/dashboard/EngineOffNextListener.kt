/*
 * Steps a non-swipeable pager forward one page per click until the last page. On the last page, a
 * non-empty password shows a progress dialog and passes the password to activity.Logout. The
 * current page lives in the shared activity.position, and EngineOffPageListener judges "last" from
 * the same activity.array length.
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

internal class EngineOffNextListener(
    private val outer: EmergencyCircleItemClickListener,
    private val viewPager: NonSwipeableViewPager,
    private val edtPassword: EditText,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The last index is length() - 1. With 3 entries, clicks move position from 0 to 1 to 2,
        // and only a click at 2 reaches the password branch.
        if (outer.activity.position != outer.activity.array!!.length() - 1) {
            ++outer.activity.position
            viewPager.setCurrentItem(outer.activity.position, true)
        } else {
            if (edtPassword.length() > 0) {
                // The old ProgressDialog reference is dropped and a fresh one is created and shown
                // before Logout runs. Nothing here dismisses it.
                outer.activity.pd = null
                outer.activity.pd = ProgressDialog(outer.activity)
                outer.activity.pd!!.setMessage(outer.activity.getResources().getString(R.string.str_Loading_dot))
                outer.activity.pd!!.show()
                try {
                    // The password dialog is closed before Logout, so only the progress dialog
                    // stays on screen.
                    dialog.dismiss()
                    outer.activity.Logout(
                        edtPassword.text.toString(),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}")
                    )
                } catch (e: JSONException) {
                }
            } else {
                // An empty password leaves position and the dialog unchanged and only shows the
                // prompt text.
                Toast.makeText(
                    outer.activity.applicationContext,
                    outer.activity.getResources().getString(R.string.login_pwd),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
