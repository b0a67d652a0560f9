/*
 * Mirrors the first question listener for dropdown_qn_two, mapping rows to type2qn*_id from
 * stringArrayListTwoId. It writes the same country_text field as the first listener, so whichever
 * dropdown fired last sets it.
 */
package com.torvenex.sos

import android.view.View
import android.widget.AdapterView

//listener for the second question dropdown
class ProfileFragmentQuestionOneDropdownQn2Listener (val one: Profile_Fragment.QuestionOne) : AdapterView.OnItemSelectedListener{
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        one.fragment.country_text = one.fragment.dropdown_qn_two!!.selectedItem.toString()
        // Row 0 changes only country_text.
        if (one.fragment.dropdown_qn_two!!.selectedItemPosition == 0) {

        }
        else{
            // Row 1 sets type2qn1_id from index 0, and rows 2 and 3 follow with indexes 1 and 2.
            if (one.fragment.dropdown_qn_two!!.selectedItemPosition == 1){
                one.fragment.type2qn1_id = one.fragment.stringArrayListTwoId[0]
            }
            else{
                if (one.fragment.dropdown_qn_two!!.selectedItemPosition == 2){
                    one.fragment.type2qn2_id = one.fragment.stringArrayListTwoId[1]
                }
                else{
                    if (one.fragment.dropdown_qn_two!!.selectedItemPosition == 3){
                        one.fragment.type2qn3_id = one.fragment.stringArrayListTwoId[2]
                    }
                    else{
                        // Rows 4 and above all land here, so stringArrayListTwoId needs at least
                        // four entries.
                        one.fragment.type2qn4_id = one.fragment.stringArrayListTwoId[3]
                    }
                }
            }
        }

    }
    override fun onNothingSelected(parent: AdapterView<*>?) {
        //do nothing
    }
}
