/*
 * Keeps fragment.spinvalue in step with the spinner set up by GetSettingsTask, swapping one
 * encoded list entry for another encoded value and storing an encoded default when nothing is
 * selected.
 */
package com.torvenex.sos

import android.view.View
import android.widget.AdapterView

import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

//stores the selected spinner value in the fragment
class ProfileFragmentGetSettingsTaskSpinnerListener(val task: Profile_Fragment.GetSettingsTask, val list : List<String>) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?, position: Int, id: Long
    ) {
        // position indexes list directly, so list must match the adapter's order and size.
        task.fragment.spinvalue = if (list[position]== q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpz{")){ q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpzz") } else {list[position]}
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        task.fragment.spinvalue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    }
}
