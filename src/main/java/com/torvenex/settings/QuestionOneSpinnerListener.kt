/*
 * Handles picks in the first question dropdown. It stores the selected label in
 * profileSettings.country_text. It then maps the selected position to one of four type1qn id
 * fields, using the id from stringArrayListQnId at position minus one. Position 0 records only the
 * label.
 */
package com.torvenex.settings

import android.view.View
import android.widget.AdapterView

internal class QuestionOneSpinnerListener(private val questionOne: ProfileSettings.QuestionOne) : AdapterView.OnItemSelectedListener {

  override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
    val dropdown_qn_one = questionOne.profileSettings.dropdown_qn_one!!
    // The value comes from selectedItem, not the position argument. It goes into country_text, the
    // same field the country listener writes, so whichever listener fired last decides its value.
    questionOne.profileSettings.country_text = dropdown_qn_one.selectedItem.toString()

    val dropdown_qn_one1 = questionOne.profileSettings.dropdown_qn_one!!
    // Position 0 leaves every id untouched; for example, position 2 copies stringArrayListQnId[1]
    // into type1qn2_id.
    if (dropdown_qn_one1.selectedItemPosition != 0) {
      val dropdown_qn_one2 = questionOne.profileSettings.dropdown_qn_one!!
      // Only the field for the current position is written, and ids set by earlier picks stay as
      // they were.
      if (dropdown_qn_one2.selectedItemPosition == 1) {
        questionOne.profileSettings.type1qn1_id = questionOne.profileSettings.stringArrayListQnId[0] as String
      } else {
        val dropdown_qn_one3 = questionOne.profileSettings.dropdown_qn_one!!
        if (dropdown_qn_one3.selectedItemPosition == 2) {
          questionOne.profileSettings.type1qn2_id = questionOne.profileSettings.stringArrayListQnId[1] as String
        } else {
          val dropdown_qn_one4 = questionOne.profileSettings.dropdown_qn_one!!
          if (dropdown_qn_one4.selectedItemPosition == 3) {
            questionOne.profileSettings.type1qn3_id = questionOne.profileSettings.stringArrayListQnId[2] as String
          } else {
            // Every position above 3 lands here and takes index 3. So stringArrayListQnId needs at
            // least four entries, and a non-String element makes the cast throw
            // ClassCastException.
            questionOne.profileSettings.type1qn4_id = questionOne.profileSettings.stringArrayListQnId[3] as String
          }
        }
      }
    }
  }

  override fun onNothingSelected(parent: AdapterView<*>?) {
  }
}
