/*
 * Copies the chosen spinner entry into profileSettings.spinvalue, swapping one fixed entry for a
 * different fixed value.
 */
package com.torvenex.settings

import android.view.View
import android.widget.AdapterView
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

internal class CountrySpinnerListener(private val task: ProfileSettings.GetSettingsTask, private val list: MutableList<String>) : AdapterView.OnItemSelectedListener {
  override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
    // The list must follow the spinner's adapter order, since position indexes it directly; a
    // shorter list throws IndexOutOfBoundsException.
    if (list[position] == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpz{"))
      task.profileSettings.spinvalue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpzz")
    else
      task.profileSettings.spinvalue = list[position]
  }

  override fun onNothingSelected(parent: AdapterView<*>?) {
    // With no selection, spinvalue is reset to a fixed value rather than kept.
    task.profileSettings.spinvalue = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
  }

}
