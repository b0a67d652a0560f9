/*
 * Lets the user set a repair reminder. A click records an analytics event and opens a confirmation
 * dialog that only its buttons can close. Confirming opens a date picker that starts at the
 * activity's mYear, mMonth and mDay and rejects past days. A picked date is written to remindday,
 * remindmonth and remindyear, turned into a 6 PM time, scheduled through AlarmManager as a
 * broadcast to MyReceiver, and confirmed with a toast. Declining just cancels the dialog.
 */
package com.torvenex.carinfo

import android.app.AlarmManager
import android.app.DatePickerDialog
import android.app.PendingIntent
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.DatePicker
import android.widget.Toast
import com.renrafen.utils.GoogleAnalyticsApplication
import com.torvenex.R
import com.torvenex.remainder.MyReceiver
import com.telnenor.security.StringDecryptor
import java.util.Calendar
import android.app.AlertDialog

class Activity_AddRepairReminderClickListener(internal val AddRepair: Activity_AddRepair) : View.OnClickListener {

    override fun onClick(v: View?) {
        // getInstance() must not return null, or !! throws before the dialog is built.
        GoogleAnalyticsApplication.getInstance()!!.trackEvent(StringDecryptor.decrypt("}{wt|"), StringDecryptor.decrypt("}xu|x"), StringDecryptor.decrypt("}xu|x"))
        val builder = AlertDialog.Builder(AddRepair)
        builder.setTitle(StringDecryptor.decrypt("}yu|y"))
        // With setCancelable(false), back presses and outside touches do not dismiss the dialog.
        builder.setMessage(StringDecryptor.decrypt("}xu|\u007f"))
                .setCancelable(false)
                .setPositiveButton(StringDecryptor.decrypt("}xu|~"), object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, id: Int) {
                        val datePickerDialog = DatePickerDialog(AddRepair,
                                object : DatePickerDialog.OnDateSetListener {
                                    override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
                                        // Acts only while the picker view is shown, so a callback
                                        // from a picker no longer on screen changes nothing.
                                        if (view.isShown) {
                                            AddRepair.remindday = dayOfMonth
                                            AddRepair.remindmonth = monthOfYear
                                            AddRepair.remindyear = year

                                            // Every month index, January (0) included, is scheduled.
                                            if (AddRepair.remindmonth >= 0)
                                            {
                                                // Reminder fires at the chosen date, hour 6
                                                val reminderDate = Calendar.getInstance()
                                                // The order of these sets does not matter, because
                                                // Calendar resolves the fields together when the
                                                // time is read.
                                                reminderDate.set(Calendar.MONTH, AddRepair.remindmonth)
                                                reminderDate.set(Calendar.YEAR, AddRepair.remindyear)
                                                reminderDate.set(Calendar.DAY_OF_MONTH, AddRepair.remindday)
                                                reminderDate.set(Calendar.HOUR, 6)
                                                reminderDate.set(Calendar.MINUTE, 0)
                                                reminderDate.set(Calendar.SECOND, 0)
                                                // AM_PM is set last, so Calendar resolves the hour
                                                // from the 12-hour HOUR field plus PM: 6 PM, as in
                                                // Activity_AddRepair. MILLISECOND keeps its current
                                                // value.
                                                reminderDate.set(Calendar.AM_PM, Calendar.PM)

                                                // The explicit intent targets MyReceiver, and the
                                                // decrypted extra travels with the broadcast.
                                                val intent = Intent(AddRepair, MyReceiver::class.java)
                                                intent.putExtra(StringDecryptor.decrypt("uszu"), StringDecryptor.decrypt("}xu~z"))
                                                // A fixed request code with the same target means a
                                                // later reminder reuses this PendingIntent, and
                                                // AlarmManager.set then replaces the earlier alarm
                                                // rather than adding a second one.
                                                val pendingIntent = PendingIntent.getBroadcast(AddRepair, AddRepair.mAmberUtils.PENDING_ID_FOR_Add_Repair, intent, 0)
                                                // The service name comes from StringDecryptor; the
                                                // result is cast to AlarmManager, which throws if
                                                // the service is of another type.
                                                val am = AddRepair.getSystemService(

                                                        StringDecryptor.decrypt("xxw|")) as AlarmManager
                                                // RTC uses wall-clock time and does not wake the
                                                // device. A time already past, such as today picked
                                                // after 6 PM, fires at once.
                                                am.set(AlarmManager.RTC, reminderDate.getTimeInMillis(), pendingIntent)
                                                AddRepair.remindday
                                                AddRepair.remindmonth
                                                AddRepair.remindyear
                                                // Shown each time an alarm is scheduled.
                                                Toast.makeText(AddRepair.applicationContext, AddRepair.resources.getString(R.string.tst_Reminder_Updated_Successfully), Toast.LENGTH_SHORT).show()
                                            }
                                        }

                                    }
                                }, AddRepair.mYear, AddRepair.mMonth, AddRepair.mDay)
                        val dp = datePickerDialog.getDatePicker()
                        // The bound sits one second before now, so today stays selectable while
                        // earlier days are blocked.
                        dp.setMinDate(System.currentTimeMillis() - 1000)
                        datePickerDialog.show()
                    }
                }).setNegativeButton(StringDecryptor.decrypt("}xu|}"), object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, id: Int) {
                        // Closes the dialog without scheduling anything.
                        dialog!!.cancel()
                    }
                })
        // Built only after both buttons are attached.
        val alert = builder.create()
        alert.show()
    }

}
