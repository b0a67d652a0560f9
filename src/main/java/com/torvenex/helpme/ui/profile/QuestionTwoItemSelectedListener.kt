/*
 * Listens to the second question dropdown and copies the chosen label and the matching id from
 * stringArrayListTwoId into the fragment.
 */
package com.torvenex.helpme.ui.profile

import android.view.View
import android.widget.AdapterView

internal class QuestionTwoItemSelectedListener(private val questionTwo: ProfileFragment.QuestionOne) :
    AdapterView.OnItemSelectedListener {

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        with(questionTwo.fragment) {
            // The first dropdown writes country_text too, so whichever listener fires last sets
            // it.
            country_text = dropdown_qn_two!!.selectedItem.toString()

            // Position 0 is the placeholder entry; each other position maps to its question id
            if (dropdown_qn_two!!.selectedItemPosition != 0) {
                // Position n sets type2qnN_id from index n - 1; for example, position 2 reads
                // index 1.
                if (dropdown_qn_two!!.selectedItemPosition == 1) {
                    type2qn1_id = stringArrayListTwoId[0]
                } else if (dropdown_qn_two!!.selectedItemPosition == 2) {
                    type2qn2_id = stringArrayListTwoId[1]
                } else if (dropdown_qn_two!!.selectedItemPosition == 3) {
                    type2qn3_id = stringArrayListTwoId[2]
                } else {
                    // Positions 4 and above all read index 3.
                    type2qn4_id = stringArrayListTwoId[3]
                }
            }
        }
    }

    /**
     * Nothing is cleared when the selection is lost.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
