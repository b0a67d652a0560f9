/*
 * Handles a choice from an options dialog shown by Activity_Emergency_Circle, branching on the
 * selected index. Index 0 checks one runtime permission and either requests it or calls
 * activity.ShareCall(). Index 1 copies a text built from the activity's latitude and longitude to
 * activity._clipboard, shows a toast and finishes the activity. Index 2 asks for confirmation
 * before calling activity.ftn_notify with mAmberUtils.NOTIFY, and every way out of that prompt
 * finishes the activity. Any other index opens a recovery-code dialog whose save button checks the
 * length of the entered code and starts activity.ResetRecoveryCode.
 */
package com.torvenex.dashboard

import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.torvenex.R
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import org.json.JSONException

/**
 * Keeps the activity whose fields and methods every branch uses, and the current recovery code,
 * which may be null and is read only by the recovery-code branch.
 */
class CaptureImageOptionsListener(
    private val activity: Activity_Emergency_Circle,
    private val recoveryCode: String?
) : DialogInterface.OnClickListener {
    /**
     * Only 0, 1 and 2 have their own branches, so 3, a negative index or any larger index all open
     * the recovery-code dialog.
     */
    override fun onClick(dialog: DialogInterface, item: Int) {
        val PERMISSION = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wu|")
        if (item == 0) {
            try {
                if (ContextCompat.checkSelfPermission(activity, PERMISSION) != PackageManager.PERMISSION_GRANTED) {
                    // The outcome arrives in the activity's permission-result callback with
                    // request code 0, so ShareCall() is not called on this path.
                    ActivityCompat.requestPermissions(activity, arrayOf(PERMISSION), 0)
                } else {
                    activity.ShareCall()
                }
            } catch (e: ActivityNotFoundException) {
                // ignore
            }
        } else if (item == 1) {
            // Latitude and longitude are each inserted twice, joined by a comma, between fixed
            // text fragments, using their default string conversion.
            val clip2 = ClipData.newPlainText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wus"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wur")+activity.latitude +","+activity.longitude+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w\u007fx")+activity.latitude +","+activity.longitude+ q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w\u007f\u007f"))
            activity._clipboard.setPrimaryClip(clip2)
            // The toast uses the application context, so it can stay on screen after finish() on
            // the next line closes the activity.
            Toast.makeText(activity.applicationContext, activity.resources.getString(R.string.tst_Copied), Toast.LENGTH_SHORT).show()
            activity.finish()
        } else if (item == 2) {
            val builder = AlertDialog.Builder(activity)
            builder.setMessage(activity.resources.getString(R.string.str_Are_Sure_Report))
            builder.setPositiveButton(activity.resources.getString(R.string.str_Confirm)) { d, w ->
                try {
                    // A JSONException from ftn_notify is swallowed, so finish() below still runs.
                    activity.ftn_notify(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"), activity.mAmberUtils.NOTIFY, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wxr"))
                } catch (e: JSONException) {
                }
                activity.finish()
            }
            builder.setNegativeButton(activity.resources.getString(R.string.cancel)) { d, w ->
                activity.finish()
            }
            val alertDialog = builder.create()
            alertDialog.show()
            // The prompt cannot be dismissed by the back key or an outside tap, so the key
            // listener below is the only way back closes the activity.
            alertDialog.setCancelable(false)
            alertDialog.setOnKeyListener(object : DialogInterface.OnKeyListener {
                override fun onKey(d: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
                    // This fires for both the down and up events of one back press, and returning
                    // false leaves the key to the dialog's default handling.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        activity.finish()
                    }
                    return false
                }
            })

        } else {
            // Older devices use a separate layout
            var draw = false
            // KITKAT is API level 19, so that level and every lower one use the
            // dialog_recovery_code_k layout.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                draw = true
            }
            val dialog = Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar)
            if (draw) {
                dialog.setContentView(R.layout.dialog_recovery_code_k)
            } else {
                dialog.setContentView(R.layout.dialog_recovery_code)
            }
            dialog.setTitle(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            dialog.setCancelable(true)
            val wmlp = dialog.window!!.attributes
            wmlp.windowAnimations = R.style.DialogAnimation
            val edt = dialog.findViewById<View>(R.id.recoveryCodeEdt) as EditText
            val save = dialog.findViewById<View>(R.id.txt_save) as TextView
            val reset = dialog.findViewById<View>(R.id.txt_reset) as TextView
            val top = dialog.findViewById<View>(R.id.top) as TextView
            top.text = activity.resources.getString(R.string.str_recovery_code)
            activity.mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), (q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs|r")+ recoveryCode))
            // The field starts disabled and only becomes editable when recoveryCode equals the
            // same fixed string; a null recoveryCode fails that check and shows up as "null" after
            // the prefix.
            edt.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            edt.isEnabled = false
            if (recoveryCode == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) {
                edt.isEnabled = true
            } else {
                edt.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+ recoveryCode)
            }
            save.setOnClickListener {
                val total = edt.text.toString().trim()

                // Text that matches the existing code closes the dialog without starting a
                // request; with a null recoveryCode this comparison is never true.
                if (total == recoveryCode) {
                    dialog.dismiss()
                } else {
                    activity.mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zr|s")+ total.length)
                    // Only 4 to 8 characters are accepted, and the dialog stays open on rejection.
                    // Length is measured after trimming, so "  ab  " counts as 2 characters and
                    // is rejected.
                    if (total.length == 0) {
                        // For example, a blank field shows the empty message, lengths 3 and 9 show
                        // the error message, and length 6 is accepted.
                        Toast.makeText(activity.applicationContext, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+activity.resources.getString(R.string.str_recoverycode_empty), Toast.LENGTH_SHORT).show()
                    } else if (total.length < 4) {
                        Toast.makeText(activity.applicationContext, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+activity.resources.getString(R.string.str_recoverycode_error), Toast.LENGTH_SHORT).show()
                    } else if (total.length > 8) {
                        Toast.makeText(activity.applicationContext, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+activity.resources.getString(R.string.str_recoverycode_error), Toast.LENGTH_SHORT).show()
                    } else {
                        dialog.dismiss()
                        // Save is disabled as soon as a request starts, so it cannot start a
                        // second request.
                        save.isEnabled = false
                        // The field is read and trimmed again, giving the same value as total, and
                        // the returned handle is kept in activity.asynrecoverycode.
                        activity.asynrecoverycode = activity.ResetRecoveryCode(activity.applicationContext).execute(edt.text.toString().trim())
                    }
                }
            }
            reset.setOnClickListener {
                // Reset enables the field and replaces its text, so the user can type a new code
                // even when an existing one was shown read-only.
                edt.isEnabled = true
                edt.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            }
            dialog.show()
            // Any dialog held in activity.dialog is dismissed only after the recovery dialog is
            // already showing.
            if (activity.dialog != null) {
                activity.dialog!!.dismiss()
            }
        }
    }
}
