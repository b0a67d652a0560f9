/*
 * Handles a choice from a list dialog on the emergency activity by the index of the item picked.
 * Index 0 checks a permission and then either requests it or calls ShareCall. Index 1 copies text
 * built around the activity's latitude and longitude to the clipboard. Index 2 asks for
 * confirmation before sending a notification, and any other index opens a recovery-code dialog.
 * Branches 1 and 2 end by finishing the activity. The recovery code is read from
 * recoveryCode.element only when that dialog is built, so it must hold its value by the time of
 * the click.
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
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.torvenex.R
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

import kotlin.jvm.internal.Ref

import org.json.JSONException

/**
 * recoveryCode is a shared mutable holder, and its element is cast to String? only when the
 * recovery-code dialog is filled in.
 */
internal class CaptureImageInitializationListener(
    private val activity: Activity_Emergency_Circle1,
    private val recoveryCode: Ref.ObjectRef<*>
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The permission name is decoded on every click, even for branches that never use it.
        val permission = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wu|")
        if (which == 0) {
            try {
                // If the permission is not granted, a request with request code 0 is made and
                // ShareCall is not called here. The answer goes to the activity's
                // onRequestPermissionsResult with that code.
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, arrayOf(permission), 0)
                } else {
                    activity.ShareCall()
                }
            } catch (e: ActivityNotFoundException) {
            }

        } else if (which == 1) {
            // The clip text holds the same latitude,longitude pair twice, between decoded fixed
            // pieces. For example, 12.5,44.1 appears at both places.
            val clip = ClipData.newPlainText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wus"),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wur") +
                        activity.latitude + "," + activity.longitude
                        + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w\u007fx") +
                        activity.latitude + "," + activity.longitude
                        + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w\u007f\u007f"))
            // get_clipboard must return non-null, or the !! throws before anything is copied.
            activity.get_clipboard()!!.setPrimaryClip(clip)
            // The toast uses the application context, so it can still show after the activity
            // finishes on the next line.
            Toast.makeText(
                activity.applicationContext,
                activity.resources.getString(R.string.tst_Copied),
                Toast.LENGTH_SHORT
            ).show()
            activity.finish()
        } else if (which == 2) {
            val alert = AlertDialog.Builder(activity)
            alert.setMessage(activity.resources.getString(R.string.str_Are_Sure_Report))
            alert.setPositiveButton(activity.resources.getString(R.string.str_Confirm)) { dialog, whichButton ->
                try {
                    // ftn_notify receives decoded strings and the NOTIFY constant from
                    // mAmberUtils. The activity finishes whether or not this throws JSONException.
                    activity.ftn_notify(
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"),
                        activity.mAmberUtils.NOTIFY,
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wxr")
                    )
                } catch (e: JSONException) {
                }

                activity.finish()
            }

            // Cancel closes the screen too, so every answer to this dialog ends the activity.
            alert.setNegativeButton(activity.resources.getString(R.string.cancel)) { dialog, whichButton -> activity.finish() }

            val dialog = alert.create()
            dialog.show()
            // With setCancelable(false), back and outside taps do not dismiss the dialog, so the
            // key listener below is what reacts to back.
            dialog.setCancelable(false)
            dialog.setOnKeyListener(DialogInterface.OnKeyListener { dialog, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    activity.finish()
                }
                false
            })
        } else {
            // The theme preference is read again for each comparison, with the same decoded
            // default. The first matching value picks a style, and any value that matches none
            // falls to Default_Theme.
            if (activity.settings!!.getString(activity.mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|"))
                activity.setTheme(R.style.Block_Theme)
            else if (activity.settings!!.getString(activity.mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f"))
                activity.setTheme(R.style.Green_Theme)
            else if (activity.settings!!.getString(activity.mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{"))
                activity.setTheme(R.style.Pink_Theme)
            else if (activity.settings!!.getString(activity.mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz"))
                activity.setTheme(R.style.Orange_Theme)
            else if (activity.settings!!.getString(activity.mAmberUtils.THEME_POSITION, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!! == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u"))
                activity.setTheme(R.style.Blue_Theme)
            else
                activity.setTheme(R.style.Default_Theme)

            // The dialog uses a translucent, no-title platform theme. Both layouts must contain
            // the four view ids looked up below, or findViewById returns null and the next
            // accesses fail.
            val dialog = Dialog(
                activity,
                android.R.style.Theme_Translucent_NoTitleBar
            )
            // KITKAT and earlier get the _k layout, and later versions get the other one.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT)
                dialog.setContentView(R.layout.dialog_recovery_code_k)
            else
                dialog.setContentView(R.layout.dialog_recovery_code)

            dialog.setTitle(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            dialog.setCancelable(true)
            val recoveryCodeEdt = dialog.findViewById<EditText>(R.id.recoveryCodeEdt)
            val saveTxt = dialog.findViewById<TextView>(R.id.txt_save)
            val resetTxt = dialog.findViewById<TextView>(R.id.txt_reset)
            val top = dialog.findViewById<TextView>(R.id.top)
            top.text = activity.resources.getString(R.string.str_recovery_code)
            recoveryCodeEdt.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            // The field starts disabled. It is enabled only when the str_recovery_code resource
            // equals the decoded value; otherwise it is prefilled with a decoded prefix followed
            // by the shared recovery code.
            recoveryCodeEdt.isEnabled = false
            if (activity.resources.getString(R.string.str_recovery_code) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) {
                recoveryCodeEdt.isEnabled = true
            } else {
                recoveryCodeEdt.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + recoveryCode.element as String?)

            }
            saveTxt.setOnClickListener {
                val code = recoveryCodeEdt.text.toString().trim()
                // Saving text that equals the str_recovery_code resource only closes the dialog,
                // with no length check, log or request.
                if (code == activity.resources.getString(R.string.str_recovery_code)) {
                    dialog.dismiss()
                    return@setOnClickListener
                }
                // Only the trimmed length is logged, never the code itself.
                activity.mAmberUtils.Logcats(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zr|s") + code.length
                )
                // The accepted length is 4 to 8, checked after trimming. For example, "123" and
                // "123456789" show the error toast, and " 12 " is checked as "12" and shows it
                // too.
                if (code.length == 0) {
                    // An empty field gets its own message, while too short and too long lengths
                    // share the error message below.
                    Toast.makeText(
                        activity.applicationContext,
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + activity.resources.getString(R.string.str_recoverycode_empty),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                } else if (code.length < 4) {
                    Toast.makeText(
                        activity.applicationContext,
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + activity.resources.getString(R.string.str_recoverycode_error),
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (code.length > 8) {
                    Toast.makeText(
                        activity.applicationContext,
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + activity.resources.getString(R.string.str_recoverycode_error),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // The dialog is dismissed and saveTxt disabled before the request starts. The
                    // field is read and trimmed again, which gives the same value as code, and
                    // whatever execute returns is kept in asynrecoverycode.
                    dialog.dismiss()
                    saveTxt.isEnabled = false
                    activity.asynrecoverycode =
                            activity.ResetRecoveryCode(activity.applicationContext).execute(recoveryCodeEdt.text.toString().trim())
                }
            }
            // Reset re-enables editing and replaces the text with the decoded value, which also
            // clears a prefilled code.
            resetTxt.setOnClickListener {
                recoveryCodeEdt.isEnabled = true
                recoveryCodeEdt.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            }
            // The new dialog is shown first, and only then is any dialog held in activity.dialog
            // dismissed.
            dialog.show()
            if (activity.dialog != null) {
                activity.dialog!!.dismiss()
            }
        }
    }
}
