/*
 * Click handler that clears the static flag_all and sets RESET_FLAG. It then starts a
 * FatigueTimeTask with five decoded arguments and stores its handle in watch_timeasyntask. Last,
 * it shows a translucent success dialog whose button finishes the activity through
 * InitParamsResultListener.
 */
package com.torvenex.safety

import android.app.Dialog
import android.view.View
import android.widget.TextView

import com.torvenex.R
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class InitParamsStartListener(
    val activity: Activity_ConNight
) :
    View.OnClickListener {

    override fun onClick(v: View) {
        Activity_ConNight.flag_all = false
        activity.RESET_FLAG = true
        // used for the last three task arguments and as the dialog title
        val sharedValue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        activity.watch_timeasyntask = activity.FatigueTimeTask().execute(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyvx"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}"),
            sharedValue,
            sharedValue,
            sharedValue
        )

        val dialog = Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar)
        dialog.setContentView(R.layout.dialog_success)
        dialog.setTitle(sharedValue)

        // Passing this listener gives InitParamsResultListener the activity through its public
        // activity property.
        dialog.findViewById<TextView>(R.id.txt_expense_save).setOnClickListener(
            InitParamsResultListener(this, dialog)
        )


        dialog.show()
    }
}
