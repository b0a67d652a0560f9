/*
 * Passes every change of text in the vehicle popup's search box to the filter of the
 * vehicleadapter currently held by the fragment; the before and after callbacks are empty.
 */
package com.torvenex.helpscreen

import android.text.Editable
import android.text.TextWatcher

class VehicleSearchTextWatcher(private var popup: VehiclePopupClickListener) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        popup.fragment.vehicleadapter.filter.filter(s)
    }

    override fun afterTextChanged(s: Editable) {

    }
}
