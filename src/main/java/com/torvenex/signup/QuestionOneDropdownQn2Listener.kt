/*
 * Handles a pick in dropdown_qntwo by writing shared state of the QuestionOne's activity. It
 * stores the id at the picked position in type2qn2_id and copies the picked text, behind a decoded
 * prefix, into dropdown_edt_qn_two. It then moves focus to the second answer and shows in_lay_two.
 * A pick whose stored id equals the decoded sentinel undoes the text and the shown layout.
 * stringArrayListTwoId has to be filled before the spinner reports a selection.
 */
package com.torvenex.signup

import android.graphics.Color
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.TextView

import com.torvenex.R
import com.torvenex.LogStub
import com.google.android.material.textfield.TextInputLayout
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class QuestionOneDropdownQn2Listener(private val question: Activity_Signup.QuestionOne) : AdapterView.OnItemSelectedListener {
    /**
     * The spinner's own selected row is made transparent, so the pick is seen only through
     * dropdown_edt_qn_two; a first child that is not a TextView makes the cast throw.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        //Change selected text color
        (parent.getChildAt(0) as TextView?)?.setTextColor(Color.TRANSPARENT)

        // Position indexes stringArrayListTwoId, which must stay aligned with dropdown_qntwo's
        // items.
        question.activity.type2qn2_id = (question.activity.stringArrayListTwoId[position])
        val item = question.activity.dropdown_qntwo.selectedItem.toString()
        LogStub.log(item, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yqyy"))
        question.activity.dropdown_edt_qn_two?.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + item)
        // Moves focus to the second answer and forces the keyboard open.
        question.activity.edt_txt_second_ans?.requestFocus()
        val imm = question.activity.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vuy")) as InputMethodManager
        // toggleSoftInput toggles rather than only showing, so a keyboard that is already open can
        // be closed by this call.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        question.activity.findViewById<TextInputLayout>(R.id.in_lay_two).visibility = View.VISIBLE
        // A sentinel id clears the field and hides in_lay_two again.
        if (question.activity.type2qn2_id == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) {
            question.activity.dropdown_edt_qn_two?.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            question.activity.findViewById<TextInputLayout>(R.id.in_lay_two).visibility = View.GONE
        }
    }

    /**
     * Leaves type2qn2_id, the field and in_lay_two unchanged.
     */
    override fun onNothingSelected(parent: AdapterView<*>) {
    }
}
