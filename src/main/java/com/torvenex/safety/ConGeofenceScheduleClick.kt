/*
 * Opens a translucent schedule dialog for Activity_ConGeofence, with start and end hour and minute
 * fields filled by splitting the activity's geostart and geoend strings. The user can change the
 * fields with time pickers or reset them to fixed texts. Save rebuilds geostart and geoend from
 * the fields through mAmberUtils.Formatnumber and then dismisses the dialog. The activity's
 * strings are read when the dialog opens and written only by Save, so closing the dialog any other
 * way leaves them unchanged.
 */
package com.torvenex.safety

import android.app.Dialog
import android.app.TimePickerDialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.torvenex.R
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import java.util.Calendar

internal class ConGeofenceScheduleClick(val con_follow: Activity_ConGeofence) : View.OnClickListener {
    override fun onClick(p0: View) {
        // Both pickers open at the current time read here, not at the time shown in the fields.
        val hourOfDay: Int
        val minute: Int
        val dialog = Dialog(con_follow, android.R.style.Theme_Translucent_NoTitleBar)
        dialog.setContentView(R.layout.dialog_schedule)
        dialog.setTitle(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
        val cal = Calendar.getInstance()
        hourOfDay = cal[Calendar.HOUR_OF_DAY]
        minute = cal[Calendar.MINUTE]
        val start_h = dialog.findViewById<TextView>(R.id.tv_start_hours)
        val start_m = dialog.findViewById<TextView>(R.id.tv_start_mins)
        val txt_clear = dialog.findViewById<TextView>(R.id.txt_expense_clear)
        val stop_h = dialog.findViewById<TextView>(R.id.tv_end_hours)
        val stop_m = dialog.findViewById<TextView>(R.id.tv_end_mins)
        val txt_save = dialog.findViewById<TextView>(R.id.txt_expense_save)
        val img_start_clock = dialog.findViewById<View>(R.id.img_start) as ImageView
        val img_end_clock = dialog.findViewById<View>(R.id.img_end) as ImageView
        // A null geostart or geoend throws through !!, and a value that splits into fewer than two
        // parts fails at parts[1]. Either failure is swallowed, and fields not yet filled keep
        // their layout text. Start fields filled before an end failure keep the parsed values.
        try {
            if (con_follow.geostart!!.contains(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~s"))) {
                if (con_follow.geostart!!.length > 1) {
                    // The separator is applied as a regular-expression pattern, and trailing empty
                    // pieces are dropped. Only the first two pieces are used, as hour and minute.
                    val parts = con_follow.geostart!!.split(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~s").toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val hr = parts[0]
                    val min = parts[1]
                    start_h.text = hr
                    start_m.text = min
                }
            }
            if (con_follow.geoend!!.contains(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~s"))) {
                if (con_follow.geoend!!.length > 1) {
                    val parts = con_follow.geoend!!.split(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~s").toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val hr = parts[0]
                    val min = parts[1]
                    stop_h.text = hr
                    stop_m.text = min
                }
            }
        } catch (e: Exception) {
        }
        // Clear writes fixed texts rather than empty strings. Both start fields get the same text,
        // and the two end fields get different ones.
        txt_clear.setOnClickListener {
            start_h.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}u~")
            start_m.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}u~")
            stop_h.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("zzs\u007f")
            stop_m.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("zzzy")
        }
        img_start_clock.setOnClickListener {
            // The lambda's hourOfDay and minute shadow the outer values and carry the picked time,
            // which is 0–23 for the hour even though false selects a 12-hour display. A suffix is
            // appended before Formatnumber.
            val tpd = TimePickerDialog(con_follow, TimePickerDialog.THEME_DEVICE_DEFAULT_DARK, TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->
                start_h.text = con_follow.mAmberUtils.Formatnumber(hourOfDay.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                start_m.text = con_follow.mAmberUtils.Formatnumber(minute.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            }, hourOfDay, minute, false)
            tpd.show()
        }
        img_end_clock.setOnClickListener {
            // The end picker also starts at the current time, not at the time in the start fields.
            val tpd = TimePickerDialog(con_follow, TimePickerDialog.THEME_DEVICE_DEFAULT_DARK, TimePickerDialog.OnTimeSetListener { view, selectedHour, selectedMinute ->
                stop_h.text = con_follow.mAmberUtils.Formatnumber(selectedHour.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                stop_m.text = con_follow.mAmberUtils.Formatnumber(selectedMinute.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            }, hourOfDay, minute, false)
            tpd.show()
        }
        txt_save.setOnClickListener {
            // Each value is built as hour, separator, minute and a suffix. The hour is trimmed of
            // characters at or below space, but the start minute is not trimmed, while the end
            // minute in the next line is.
            con_follow.geostart = StringBuilder().append(con_follow.mAmberUtils.Formatnumber(start_h.text.toString().trim { it <= ' ' })).append(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~s")).append(con_follow.mAmberUtils.Formatnumber(start_m.text.toString())).append(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wt~")).toString()
            con_follow.geoend = StringBuilder().append(con_follow.mAmberUtils.Formatnumber(stop_h.text.toString().trim { it <= ' ' })).append(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~s")).append(con_follow.mAmberUtils.Formatnumber(stop_m.text.toString().trim { it <= ' ' })).append(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wt~")).toString()
            dialog.dismiss()
        }
        // The dialog is shown only after all four listeners are attached.
        dialog.show()
    }
}
