/*
 * Reacts to a choice in the dropdown_country spinner of the Activity_Signup held by country. It
 * writes the chosen entry's text into dropdown_edt_country, blanks that field again for the
 * str_Select_your_country entry, and shows linear_txt_other only for the str_Other_signup entry.
 */
package com.torvenex.signup

import android.graphics.Color
import android.view.View
import android.widget.AdapterView
import android.widget.TextView

import com.torvenex.R
import com.torvenex.LogStub
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class CountryItemSelectedListener(private val country: Activity_Signup.Country) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        //Change selected text color
        (parent.getChildAt(0) as TextView?)?.setTextColor(Color.TRANSPARENT)

        val item = country.activity.dropdown_country.getItemAtPosition(position).toString()
        LogStub.log(country.activity.dropdown_country.selectedItem.toString(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yqyy"))
        country.activity.dropdown_edt_country?.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + item)
        // Runs after the setText above, so for this entry it replaces the text just written.
        if (item == country.activity.resources.getString(R.string.str_Select_your_country)) {
            country.activity.dropdown_edt_country?.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        }
        // Visibility is set on every selection, so choosing any other entry hides the row again.
        if (item == country.activity.resources.getString(R.string.str_Other_signup)) {
            country.activity.linear_txt_other.visibility = View.VISIBLE
        } else {
            country.activity.linear_txt_other.visibility = View.GONE
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
    }
}
