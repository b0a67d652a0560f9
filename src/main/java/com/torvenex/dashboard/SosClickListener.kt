/*
 * Opens the SOS warning flow from a click. Unless state matches a fixed decrypted value, it parses
 * the stored warning list into a full-screen pager dialog. The parsed array and the reset position
 * are stored on Activity_Emergency. SosNextListener and SosPageListener get this object and read
 * both values from there, so both are set before the dialog is shown.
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
import com.telnenor.security.StringDecryptor
import org.json.JSONArray
import org.json.JSONException

class SosClickListener(val emergency: Activity_Emergency, private val state: String) : View.OnClickListener {
    override fun onClick(v: View) {
        GoogleAnalyticsApplication.getInstance()!!.trackEvent(StringDecryptor.decrypt("}{q|}"), StringDecryptor.decrypt("}{wy~"), StringDecryptor.decrypt("}{wy~"))
        // When equal, the click shows a toast and nothing more after the analytics event;
        // SosNextListener submits this same decrypted value to Logout.
        if (state == StringDecryptor.decrypt("~rt|")) {
            val toast = Toast.makeText(emergency.getApplicationContext(), emergency.getResources().getString(R.string.tst_Car_Engine_already_Enabled), Toast.LENGTH_SHORT)
            toast.show()
        } else {
            // The same setting is read again below for parsing; a null settings throws here.
            emergency.mAmberUtils.Logcats(StringDecryptor.decrypt("}{r~~"), emergency.settings!!.getString(emergency.mAmberUtils.getSOS_WarningOn(), StringDecryptor.decrypt("}z{"))!!)
            // Each new dialog starts at the first warning, which SosNextListener compares with the
            // array's last index.
            emergency.position = 0
            val dialog = Dialog(emergency, android.R.style.Theme_Translucent_NoTitleBar)
            dialog.setContentView(R.layout.dialog_alert)
            dialog.setTitle(StringDecryptor.decrypt("}{wy}"))
            val tv_cancel = dialog.findViewById(R.id.tv_cancel) as TextView
            val tv_next = dialog.findViewById(R.id.tv_next) as TextView
            val edt_password = dialog.findViewById(R.id.edt_password) as EditText
            val viewpager = dialog.findViewById(R.id.viewpager) as NonSwipeableViewPager
            val SOS_Warning = emergency.settings!!.getString(emergency.mAmberUtils.getSOS_WarningOn(), StringDecryptor.decrypt("}z{"))
            try {
                // The stored setting must be a JSON array of objects that each hold the image key.
                // If parsing fails, no dialog is shown.
                emergency.array = JSONArray(SOS_Warning)
                val images = ArrayList<String>()
                for (i in 0 until emergency.array!!.length()) {
                    // E.g. a two-element array gives two image strings and so two pager pages.
                    images.add(emergency.array!!.getJSONObject(i).getString(StringDecryptor.decrypt("uszu")))
                }
                viewpager.setAdapter(emergency.MyPagerAdapter(emergency, images))
            } catch (e: JSONException) {
                e.printStackTrace()
                // If only an element fails, the array field already holds the new parse when this
                // returns.
                return
            }

            tv_cancel.setOnClickListener(SosDismissListener(dialog))

            tv_next.setOnClickListener(SosNextListener(this, viewpager, edt_password))
            viewpager.addOnPageChangeListener(SosPageListener(this, edt_password))
            dialog.show()
        }

    }
}
