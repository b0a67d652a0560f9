/*
 * Decides whether the home-country text field on the profile settings screen is shown, based on
 * what is picked in the country dropdown. It reaches that screen through the GetSettingsTask. It
 * keeps a running count in profileSettings.check, which is shared with the screen, so the first
 * selection event is handled differently from later ones. The first event only hides the field.
 * Later events store the selected item in country_text, then either open the field for typing or
 * refill it from country1 and hide it.
 */
package com.torvenex.settings

import android.view.View
import android.widget.AdapterView
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

/**
 * The task is held only to reach its profileSettings, where every value read or written here
 * lives. Each dropdown and text field is dereferenced with !!, so they must be set before any
 * selection event arrives.
 */
internal class CountryChangeListener(private val task: ProfileSettings.GetSettingsTask) : AdapterView.OnItemSelectedListener {

  override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
    val tag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy")

    // The counter is raised before the check below. For example, check 0 becomes 1 and takes the
    // hide-only branch, and the next event makes it 2 and is handled as a real choice.
    task.profileSettings.check += 1
    val dropdown_country = task.profileSettings.dropdown_country!!
    // The label comes from the position argument and is compared against one fixed entry below.
    val sp_type_country = dropdown_country.getItemAtPosition(position).toString()
    task.profileSettings.mAmberUtils.Logcats(tag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs\u007f\u007f")+task.profileSettings.check)

    if (task.profileSettings.check > 1) {
      val dropdown_country1 = task.profileSettings.dropdown_country!!
      // country_text is read from selectedItem, while sp_type_country came from position; the log
      // line writes both.
      task.profileSettings.country_text = dropdown_country1.selectedItem.toString()
      task.profileSettings.mAmberUtils.Logcats(tag, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs\u007f}")+task.profileSettings.country_text+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs\u007f|")+sp_type_country)

      // For this one entry the field is shown, emptied, focused and given a hint.
      if (sp_type_country == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs\u007f~")) {
        val edt_id_home_country = task.profileSettings.edt_id_home_country!!
        edt_id_home_country.visibility = View.VISIBLE
        val edt_id_home_country1 = task.profileSettings.edt_id_home_country!!
        edt_id_home_country1.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        val edt_id_home_country2 = task.profileSettings.edt_id_home_country!!
        edt_id_home_country2.requestFocus()
        val edt_id_home_country3 = task.profileSettings.edt_id_home_country!!
        edt_id_home_country3.hint = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs\u007fs")

      } else {
        val edt_id_home_country = task.profileSettings.edt_id_home_country!!
        // Any other entry restores the field's text from country1 before hiding it, so text typed
        // for the special entry is replaced.
        edt_id_home_country.setText(task.profileSettings.country1)
        val edt_id_home_country1 = task.profileSettings.edt_id_home_country!!
        edt_id_home_country1.visibility = View.GONE
      }

    } else {
      // Until check exceeds 1, the field is hidden whichever entry is reported.
      if (sp_type_country == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs\u007f~")) {
        val edt_id_home_country = task.profileSettings.edt_id_home_country!!
        edt_id_home_country.visibility = View.GONE

      } else {
        val edt_id_home_country = task.profileSettings.edt_id_home_country!!
        edt_id_home_country.visibility = View.GONE
      }

    }

  }

  /**
   * Clearing the selection leaves the counter, country_text and the field as they were.
   */
  override fun onNothingSelected(adapterView: AdapterView<*>?) {

  }
}
