/*
 * Handles a tap in the currency dialog. It reads the map at the tapped position in Rupeelist,
 * stores two trimmed values and a prefixed label on the shared SettingChangeMeasurement, shows the
 * label in tv_rupee, and closes the dialog.
 */
package com.torvenex.settings

import android.app.Dialog
import android.view.View
import android.widget.AdapterView

import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

internal class OnRupeeItemClickListener(private val clickListener: OnRupeeClickListener, private val dialog: Dialog) : AdapterView.OnItemClickListener {

    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The same position indexes both Rupeelist and rupees_array, so the two lists must match
        // in order and length for the row and its label to agree.
        val currencyRow = clickListener.measurement.Rupeelist[position]
        // The !! throws if the row has no value for that key, and trim with it <= ' ' strips
        // leading and trailing spaces and control characters.
        clickListener.measurement.currencycode = currencyRow.get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yu|~"))!!.trim { it <= ' ' }
        clickListener.measurement.rupees = currencyRow.get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zqxs"))!!.trim { it <= ' ' }
        clickListener.measurement.rupeetype = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + clickListener.measurement.rupees_array!![position]
        clickListener.measurement.tv_rupee!!.text = clickListener.measurement.rupees_array!![position]
        dialog.dismiss()
    }
}
