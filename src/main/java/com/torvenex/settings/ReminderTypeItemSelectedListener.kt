/*
 * Responds to a reminder-type spinner selection by updating the activity's message, its
 * reminder_text and an extra free-text field. Each position indexes alertslist, whose entries are
 * cast to maps and read by fixed string keys. A counter shared in the activity, check, means the
 * first call only sets reminder_text. Every later call also shows or hides edt_txt_other.
 */
package com.torvenex.settings

import android.view.View
import android.widget.AdapterView
import com.torvenex.R
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import java.util.HashMap

internal class ReminderTypeItemSelectedListener(private val reminderType: AddReminderActivity.ReminderType) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // Outside edit mode the message is rebuilt from the stored CARNAME setting, a joining
        // string and the entry's value. If that value is empty, the message is reset to a fixed
        // string. The !! throws if the key is missing.
        if (!reminderType.activity.editFlag) {
            if (((reminderType.activity.alertslist[position] as HashMap<*, *>)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yt{r")]!! as String).length > 0) {
                reminderType.activity.edt_message!!.setText(reminderType.activity.settings!!.getString(reminderType.activity.mAmberUtils.CARNAME, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yuyz") + (reminderType.activity.alertslist[position] as HashMap<*, *>)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yt{r")] as String?)

            } else {
                reminderType.activity.edt_message!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            }
        }

        // check counts every call and is not reset here, so after the first call the else branch
        // below is never taken again.
        reminderType.activity.check = reminderType.activity.check+1
        val c: String = reminderType.activity.dropdown_reminder.getItemAtPosition(position).toString()


        if (reminderType.activity.check > 1) {

            reminderType.activity.reminder_text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + (reminderType.activity.alertslist[position] as HashMap<*, *>)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ytyz")] as String?
            if (c == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs\u007f~")) {
                reminderType.activity.edt_txt_other.visibility = View.VISIBLE
                reminderType.activity.edt_txt_other.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                reminderType.activity.edt_txt_other.hint = reminderType.activity.resources.getString(R.string.str_Enter_your_reminder_type)
            } else {
                reminderType.activity.edt_txt_other.setText(reminderType.activity.remindertype)
                reminderType.activity.edt_txt_other.visibility = View.GONE
            }
        } else {
            reminderType.activity.reminder_text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + (reminderType.activity.alertslist[position] as HashMap<*, *>)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ytyz")] as String?
        }

    }


    override fun onNothingSelected(parent: AdapterView<*>) {

    }
}
