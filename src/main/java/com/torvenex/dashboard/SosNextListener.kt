/*
 * Handles the next button of the SOS warning pager from SosClickListener, moving the activity's
 * shared position forward and submitting on the last page.
 */
package com.torvenex.dashboard

import android.app.ProgressDialog
import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.renrafen.utils.NonSwipeableViewPager
import com.torvenex.R
import com.telnenor.security.StringDecryptor
import org.json.JSONException

class SosNextListener(private val outer: SosClickListener, private val viewpager: NonSwipeableViewPager,
                      private val edt_password: EditText) : View.OnClickListener {
    // Pages through the warnings; on the last page the entered password is submitted.
    override fun onClick(v: View) {
        // SosClickListener resets position to 0, so with three warnings two taps page to index 2
        // and the third tap submits.
        if (outer.emergency.position != outer.emergency.array!!.length() - 1) {
            outer.emergency.position = outer.emergency.position + 1
            viewpager.setCurrentItem(outer.emergency.position, true)
        } else {
            if (edt_password.length() > 0) {
                // A fresh ProgressDialog replaces any earlier one and is shown before Logout; it
                // is not dismissed here.
                outer.emergency.pd = null
                outer.emergency.pd = ProgressDialog(outer.emergency)
                outer.emergency.pd!!.setMessage(outer.emergency.getResources().getString(R.string.str_Loading_dot))
                outer.emergency.pd!!.show()
                try {
                    // Passes the same decrypted value that SosClickListener compares state
                    // against.
                    outer.emergency.Logout(edt_password.getText().toString(), StringDecryptor.decrypt("~rt|"))
                } catch (je: JSONException) {

                }

            } else {
                val toast = Toast.makeText(outer.emergency.getApplicationContext(), outer.emergency.getResources().getString(R.string.login_pwd), Toast.LENGTH_SHORT)
                toast.show()
            }

        }
    }
}
