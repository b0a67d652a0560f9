/*
 * Handles a click from the dashboard task by choosing between a subscription prompt, direct
 * navigation to Activity_ConNight, or an alert from mAmberUtils. The choice first reads a flag
 * stored in the fragment's settings under AMBERSHIELDFLAG, then looks at the fragment's
 * ShieldSubscriptionsFlag. Two flag values build the same non-cancelable subscription dialog,
 * filled from ShieldSubscriptionMessage and TrialEndDate. In one of them the button navigates and
 * in the other it only dismisses. Every other value navigates at once after calling
 * setReDirect(22).
 */
package com.torvenex.menu

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.renrafen.utils.GoogleAnalyticsApplication
import com.torvenex.R
import com.torvenex.safety.Activity_ConNight
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7

internal class DashboardTaskOnPostExecute1(private val task: Fragment_DasboardNew.DashboardTask) : View.OnClickListener {
    override fun onClick(v: View) {
        // settings!! throws if settings is null. The stored flag is compared with the same decoded
        // value that the branch at 44 compares ShieldSubscriptionsFlag against; a match skips the
        // subscription logic and goes to TraceCommandAlert.
        if (task.fragment.settings!!.getString(task.fragment.mAmberUtils.AMBERSHIELDFLAG, ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) != ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
            // The analytics event is sent once per click, before any branch is picked, so it is
            // recorded even when no dialog is shown.
            GoogleAnalyticsApplication.getInstance()!!.trackEvent(ic901dmpd6mavaekekqhjnmqm7("}{q|}"), ic901dmpd6mavaekekqhjnmqm7("}xpy~"), ic901dmpd6mavaekekqhjnmqm7("}xpy~"))
            if (task.fragment.ShieldSubscriptionsFlag == ic901dmpd6mavaekekqhjnmqm7("}xpy}")) {
                // Theme_Translucent_NoTitleBar gives a dialog without a title bar over a
                // translucent background.
                val mDialog = Dialog(task.fragment.activity!!, android.R.style.Theme_Translucent_NoTitleBar)
                // The two layouts must both define txt_expense_save, txt_warning and txt_trial,
                // because the lookups below do not check for null.
                if (task.fragment.isKitKat())
                    mDialog.setContentView(R.layout.dialog_subscrition_k)
                else {
                    mDialog.setContentView(R.layout.dialog_subscrition)
                }
                mDialog.setTitle(ic901dmpd6mavaekekqhjnmqm7("}z{"))
                // The dialog cannot be closed with Back, so the button is the only way out.
                mDialog.setCancelable(false)
                val txt_expense_Save = mDialog.findViewById<TextView>(R.id.txt_expense_save)
                val txt_warning = mDialog.findViewById<TextView>(R.id.txt_warning)
                val txt_trial = mDialog.findViewById<TextView>(R.id.txt_trial)

                txt_warning.text = task.fragment.ShieldSubscriptionMessage
                // TrialEndDate!! throws if it is null. A non-empty date is appended after the
                // trial-ends label; an empty one shows the activate-trial prompt instead.
                if (task.fragment.TrialEndDate!!.isNotEmpty()) {
                    txt_trial.text = task.fragment.resources.getString(R.string.str_Your_Trial_Ends) + ic901dmpd6mavaekekqhjnmqm7("y{w") + task.fragment.TrialEndDate
                } else {
                    txt_trial.text = task.fragment.resources.getString(R.string.str_click_act_trial)
                }
                txt_expense_Save.text = task.fragment.resources.getString(R.string.str_Continue3)

                txt_expense_Save.setOnClickListener {
                    // Redirect code 22 is set before the activity starts, the same as in the
                    // fallback branch at 68.
                    task.fragment.setReDirect(22)
                    task.fragment.startActivity(Intent(task.fragment.activity!!, Activity_ConNight::class.java))
                    // The dialog is dismissed only after startActivity, so it closes as the new
                    // screen opens.
                    mDialog.dismiss()
                }
                mDialog.show()
            } else if (task.fragment.ShieldSubscriptionsFlag == ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")) {
                val mDialog = Dialog(task.fragment.activity!!, android.R.style.Theme_Translucent_NoTitleBar)
                if (task.fragment.isKitKat())
                    mDialog.setContentView(R.layout.dialog_subscrition_k)
                else {
                    mDialog.setContentView(R.layout.dialog_subscrition)
                }
                mDialog.setTitle(ic901dmpd6mavaekekqhjnmqm7("}z{"))
                mDialog.setCancelable(false)
                val txt_expense_Save = mDialog.findViewById<TextView>(R.id.txt_expense_save)
                val txt_warning = mDialog.findViewById<TextView>(R.id.txt_warning)
                txt_expense_Save.text = task.fragment.resources.getString(R.string.str_Ok_sm)

                val txt_trial = mDialog.findViewById<TextView>(R.id.txt_trial)
                // Both branches assign the same string, so the trial date does not change this
                // label; TrialEndDate!! can still throw here.
                if (task.fragment.TrialEndDate!!.isNotEmpty()) {
                    txt_trial.text = ic901dmpd6mavaekekqhjnmqm7("}z{")
                } else {
                    txt_trial.text = ic901dmpd6mavaekekqhjnmqm7("}z{")
                }
                txt_warning.text = task.fragment.ShieldSubscriptionMessage

                txt_expense_Save.setOnClickListener(SubscriptionDialogDismissListener(mDialog))
                mDialog.show()
            } else {
                task.fragment.setReDirect(22)
                task.fragment.startActivity(Intent(task.fragment.activity!!, Activity_ConNight::class.java))
            }
        } else {
            task.fragment.mAmberUtils.TraceCommandAlert(task.fragment.activity!!, task.fragment.settings!!)
        }
    }
}
