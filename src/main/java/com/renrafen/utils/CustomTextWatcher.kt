/*
 * After each edit, cuts the text so that at most two characters follow the first dot, then moves
 * the cursor to the end.
 */
package com.renrafen.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Keeps a decimal field to at most two digits after the point.
 */
class CustomTextWatcher(private val editText: EditText) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        val text = s.toString()
        val dot = text.indexOf('.')
        if (dot >= 0 && text.length - dot - 1 > 2) {
            // "3.14159" has its dot at index 2, so everything from index 5 on is deleted, leaving
            // "3.14"; the delete re-enters this method, which then finds two digits and stops.
            s.delete(dot + 3, s.length)
            editText.setSelection(s.length)
        }
    }
}
