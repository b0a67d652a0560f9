/*
 * Opens a translucent, title-less dialog that lists the entries of measurement.rupees_array when
 * the attached view is clicked. The dialog is handed to an OnRupeeItemClickListener, which writes
 * the chosen entry back onto the same SettingChangeMeasurement.
 */
package com.torvenex.settings

import android.app.Dialog
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView

import com.torvenex.R
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

 internal class OnRupeeClickListener(val measurement: SettingChangeMeasurement) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Nothing happens when rupees_array is null or empty, so an empty dialog is never shown.
        if (null != measurement.rupees_array && measurement.rupees_array!!.size > 0) {
            val dialog = Dialog(measurement, android.R.style.Theme_Translucent_NoTitleBar)
            dialog.setContentView(R.layout.dialog_for_rupees)
            dialog.setTitle(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wy}"))
            val lst_rupee = dialog.findViewById(R.id.lst_rupee) as ListView
            // Each row is inflated from row_for_rupees with its text in txt_currency, and the
            // row's list position is the index the item listener uses.
            val mArraylist = ArrayAdapter(measurement.applicationContext.applicationContext, R.layout.row_for_rupees, R.id.txt_currency, measurement.rupees_array)
            lst_rupee.adapter = mArraylist
            lst_rupee.onItemClickListener = OnRupeeItemClickListener(this, dialog)
            dialog.show()
        }
    }
}
