/*
 * Responds to a choice in the dropdown_qnone spinner of Activity_Signup. It stores the id at the
 * same position of stringArrayListQnId in type1qn1_id, copies the chosen text into
 * dropdown_edt_qn_one, moves focus to edt_txt_first_ans, forces the soft keyboard open and shows
 * in_lay_one. For one fixed id value, it then clears the text and hides in_lay_one again.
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

class QuestionOneDropdownQn1Listener(private val question: Activity_Signup.QuestionOne) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        //Change selected text color
        (parent.getChildAt(0) as TextView?)?.setTextColor(Color.TRANSPARENT)

        // Reads by spinner position, so stringArrayListQnId must follow the adapter's order and
        // length. A shorter list throws IndexOutOfBoundsException here.
        question.activity.type1qn1_id = (question.activity.stringArrayListQnId[position])
        val item = question.activity.dropdown_qnone.selectedItem.toString()

        LogStub.log(item, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yqyy"))
        question.activity.dropdown_edt_qn_one?.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + item)
        question.activity.edt_txt_first_ans?.requestFocus()
        val imm = question.activity.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vuy")) as InputMethodManager
        // SHOW_FORCED opens the keyboard even though focus was moved by code and not by a tap.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)

        question.activity.findViewById<TextInputLayout>(R.id.in_lay_one).visibility = View.VISIBLE

        // Checked after the field is filled and the layout shown, so for this id it undoes both.
        if (question.activity.type1qn1_id == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) {
            question.activity.dropdown_edt_qn_one?.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            question.activity.findViewById<TextInputLayout>(R.id.in_lay_one).visibility = View.GONE
        }

        LogStub.log(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yqt}"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yqt~") + question.activity.dropdown_qnone.selectedItemPosition)
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
    }
}
