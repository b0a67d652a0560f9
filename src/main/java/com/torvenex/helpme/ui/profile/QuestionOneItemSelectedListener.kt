/*
 * Listens to the first question dropdown and copies the chosen label and the matching question id
 * into fields of the fragment.
 */
package com.torvenex.helpme.ui.profile

import android.view.View
import android.widget.AdapterView

internal class QuestionOneItemSelectedListener(private val questionOne: ProfileFragment.QuestionOne) :
    AdapterView.OnItemSelectedListener {

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        with(questionOne.fragment) {
            // This runs for every selection, including the placeholder, so country_text takes the
            // placeholder label too.
            country_text = dropdown_qn_one!!.selectedItem.toString()

            // Position 0 is the placeholder entry; each other position maps to its question id
            if (dropdown_qn_one!!.selectedItemPosition != 0) {
                // Position n copies stringArrayListQnId[n - 1] into type1qnN_id; for example,
                // position 3 sets type1qn3_id from index 2, and the other id fields keep their
                // earlier values.
                if (dropdown_qn_one!!.selectedItemPosition == 1) {
                    type1qn1_id = stringArrayListQnId[0]
                } else if (dropdown_qn_one!!.selectedItemPosition == 2) {
                    type1qn2_id = stringArrayListQnId[1]
                } else if (dropdown_qn_one!!.selectedItemPosition == 3) {
                    type1qn3_id = stringArrayListQnId[2]
                } else if (dropdown_qn_one!!.selectedItemPosition == 4) {
                    type1qn4_id = stringArrayListQnId[3]
                } else if (dropdown_qn_one!!.selectedItemPosition == 5) {
                    type1qn5_id = stringArrayListQnId[4]
                } else if (dropdown_qn_one!!.selectedItemPosition == 6) {
                    type1qn6_id = stringArrayListQnId[5]
                } else {
                    // Every position from 7 upward reads index 6.
                    type1qn7_id = stringArrayListQnId[6]
                }
            }
        }
    }

    /**
     * Losing the selection leaves the text and the ids as they were.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
