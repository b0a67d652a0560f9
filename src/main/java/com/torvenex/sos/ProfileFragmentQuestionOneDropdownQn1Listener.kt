/*
 * Records the first question dropdown's choice: its text goes to country_text and the chosen row's
 * id goes into one of four type1qn*_id fields. The row comes from dropdown_qn_one rather than the
 * position argument, and each selection sets one field at most, leaving the others unchanged.
 */
package com.torvenex.sos

import android.view.View
import android.widget.AdapterView

//listener for the first question dropdown
class ProfileFragmentQuestionOneDropdownQn1Listener (val one: Profile_Fragment.QuestionOne) : AdapterView.OnItemSelectedListener{
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            one.fragment.country_text = one.fragment.dropdown_qn_one!!.selectedItem.toString()
                if (one.fragment.dropdown_qn_one!!.selectedItemPosition == 0) {

                }
                else{
                    // Row n from 1 to 3 sets type1qn<n>_id from index n-1, so row 2 gives
                    // type1qn2_id = stringArrayListQnId[1].
                    if (one.fragment.dropdown_qn_one!!.selectedItemPosition == 1){
                        one.fragment.type1qn1_id = one.fragment.stringArrayListQnId[0]
                    }
                    else{
                        if (one.fragment.dropdown_qn_one!!.selectedItemPosition == 2){
                            one.fragment.type1qn2_id = one.fragment.stringArrayListQnId[1]
                        }
                        else{
                            if (one.fragment.dropdown_qn_one!!.selectedItemPosition == 3){
                                one.fragment.type1qn3_id = one.fragment.stringArrayListQnId[2]
                            }
                            else{
                                // Every row from 4 up lands here, so row 5 also sets type1qn4_id
                                // from index 3.
                                one.fragment.type1qn4_id = one.fragment.stringArrayListQnId[3]
                            }
                        }
                    }
                }

    }
    override fun onNothingSelected(parent: AdapterView<*>?) {
        //do nothing
    }
}
