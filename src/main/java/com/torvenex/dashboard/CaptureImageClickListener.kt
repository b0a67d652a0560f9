/*
 * Acts on a choice from a list dialog by its index. Index 0 shares after a runtime permission
 * check, 1 copies the activity's latitude and longitude to the clipboard, and any other index
 * opens a confirmation AlertDialog. The confirmation's positive button gets
 * CaptureConfirmListener, which receives this object to reach the same Activity_Emergency, and its
 * negative button gets CaptureCancelListener.
 */
package com.torvenex.dashboard

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.renrafen.utils.GoogleAnalyticsApplication
import com.torvenex.R
import com.telnenor.security.StringDecryptor

class CaptureImageClickListener(val emergency: Activity_Emergency) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, item: Int) {
        val permission = StringDecryptor.decrypt("}{wu|")
        val category = StringDecryptor.decrypt("}{q|}")
        if (item == 0) {
            GoogleAnalyticsApplication.getInstance()!!.trackEvent(category, StringDecryptor.decrypt("}{t|{"), StringDecryptor.decrypt("}{t|{"))
            try {
                if (ContextCompat.checkSelfPermission(emergency, permission) != PackageManager.PERMISSION_GRANTED) {
                    // Without the permission, this click only requests it with request code 0 and
                    // does not call ShareCall.
                    ActivityCompat.requestPermissions(emergency, arrayOf(permission), 0)
                } else {
                    emergency.ShareCall()
                }
            } catch (e: ActivityNotFoundException) {
            }

        } else if (item == 1) {
            GoogleAnalyticsApplication.getInstance()!!.trackEvent(category, StringDecryptor.decrypt("}{t|z"), StringDecryptor.decrypt("}{t|z"))
            // The coordinates appear twice, each as latitude, comma, longitude between decrypted
            // pieces; e.g. 12.5 and 3.25 give "12.5,3.25" at both places.
            val cpy = ClipData.newPlainText(StringDecryptor.decrypt("}{wus"), StringDecryptor.decrypt("}{wur") + emergency.latitude + "," + emergency.longitude + StringDecryptor.decrypt("}{w\u007fx") + emergency.latitude + "," + emergency.longitude + StringDecryptor.decrypt("}{w\u007f\u007f"))
            emergency._clipboard.setPrimaryClip(cpy)
            Toast.makeText(emergency.getApplicationContext(), emergency.getResources().getString(R.string.tst_Copied), Toast.LENGTH_SHORT).show()
        } else {
            // Any index other than 0 or 1, including a negative one, lands here.
            val myAlertDialog = AlertDialog.Builder(emergency)
            myAlertDialog.setMessage(emergency.getResources().getString(R.string.str_Are_Sure_Report))

            myAlertDialog.setPositiveButton(emergency.getResources().getString(R.string.str_Confirm), CaptureConfirmListener(this))

            myAlertDialog.setNegativeButton(emergency.getResources().getString(R.string.cancel), CaptureCancelListener())
            val alertDialog = myAlertDialog.create()
            alertDialog.show()
        }
    }
}
