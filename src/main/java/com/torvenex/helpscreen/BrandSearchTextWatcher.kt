/*
 * Filters the brand popup list as the search text changes, passing each new text to the filter of
 * the adapter currently stored on the fragment.
 */
package com.torvenex.helpscreen

import android.text.Editable
import android.text.TextWatcher

class BrandSearchTextWatcher(var popup: BrandPopupClickListener) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        popup.fragment.brandadapter.filter.filter(s)
    }

    override fun afterTextChanged(s: Editable) {

    }
}
