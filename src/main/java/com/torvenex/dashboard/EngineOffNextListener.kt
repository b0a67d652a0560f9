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
    private val outer: Activity_Emergency_Circle1_onCreate_2,
    private val viewPager: NonSwipeableViewPager,
    private val edtPassword: EditText,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Until the last page this button only advances; e.g. with 3 pages, positions 0 and 1
        // advance and 2 is last.
        if (outer.`this$0`.position != outer.`this$0`.array!!.length() - 1) {
            ++outer.`this$0`.position
            viewPager.setCurrentItem(outer.`this$0`.position, true)
        } else {
            // On the last page an empty password shows a prompt instead of logging out.
            if (edtPassword.length() > 0) {
                outer.`this$0`.pd = null
                // A fresh progress dialog replaces any earlier one each time this runs.
                outer.`this$0`.pd = ProgressDialog(outer.`this$0`)
                outer.`this$0`.pd!!.setMessage(outer.`this$0`.getResources().getString(R.string.str_Loading_dot))
                outer.`this$0`.pd!!.show()
                try {
                    dialog.dismiss()
                    // Logout receives the typed password plus a fixed second argument.
                    outer.`this$0`.Logout(
                        edtPassword.text.toString(),
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}")
                    )
                } catch (e: JSONException) {
                }
            } else {
                Toast.makeText(
                    outer.`this$0`.applicationContext,
                    outer.`this$0`.getResources().getString(R.string.login_pwd),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
