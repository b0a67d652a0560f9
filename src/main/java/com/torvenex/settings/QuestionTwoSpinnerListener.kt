/*
 * Follows the same pattern for the second question dropdown. The label goes to country_text and is
 * logged through LogStub. Positions 1 to 3 then set type2qn1_id to type2qn3_id from
 * stringArrayListTwoId indices 0 to 2, and any higher position sets type2qn4_id from index 3.
 */
package com.torvenex.settings

import android.view.View
import android.widget.AdapterView
import com.torvenex.LogStub
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

/**
 * The constructor takes a ProfileSettings.QuestionOne, as the first-question listener does, and
 * uses only its profileSettings.
 */
internal class QuestionTwoSpinnerListener(private val questionTwo: ProfileSettings.QuestionOne) : AdapterView.OnItemSelectedListener {

  override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
    val dropdown_qn_two = questionTwo.profileSettings.dropdown_qn_two!!
    questionTwo.profileSettings.country_text = dropdown_qn_two.selectedItem.toString()
    // The label is passed as the first argument to LogStub.log, ahead of a fixed string.
    LogStub.log(questionTwo.profileSettings.country_text, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yqyy"))
    val dropdown_qn_two1 = questionTwo.profileSettings.dropdown_qn_two!!
    // Position 0 writes no id; for example, position 3 sets type2qn3_id to
    // stringArrayListTwoId[2].
    if (dropdown_qn_two1.selectedItemPosition != 0) {
      val dropdown_qn_two2 = questionTwo.profileSettings.dropdown_qn_two!!
      if (dropdown_qn_two2.selectedItemPosition == 1) {
        questionTwo.profileSettings.type2qn1_id = questionTwo.profileSettings.stringArrayListTwoId[0] as String
      } else {
        val dropdown_qn_two3 = questionTwo.profileSettings.dropdown_qn_two!!
        if (dropdown_qn_two3.selectedItemPosition == 2) {
          questionTwo.profileSettings.type2qn2_id = questionTwo.profileSettings.stringArrayListTwoId[1] as String
        } else {
          val dropdown_qn_two4 = questionTwo.profileSettings.dropdown_qn_two!!
          if (dropdown_qn_two4.selectedItemPosition == 3) {
            questionTwo.profileSettings.type2qn3_id = questionTwo.profileSettings.stringArrayListTwoId[2] as String
          } else {
            // Positions from 4 upward all read index 3, so stringArrayListTwoId must hold at least
            // four String elements or this line throws.
            questionTwo.profileSettings.type2qn4_id = questionTwo.profileSettings.stringArrayListTwoId[3] as String
          }
        }
      }
    }
  }

  override fun onNothingSelected(parent: AdapterView<*>?) {
  }
}
