package com.torvenex.helpscreen

import android.text.Editable
import android.text.TextWatcher

class FuelSearchWatcher internal constructor(private var popup: FuelPopupClickListener) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    /**
     * Every change refilters the fuel list of the open popup; the field starts hidden when this popup opens.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        popup.fuelAdapter?.filter?.filter(s)
    }

    override fun afterTextChanged(s: Editable) {

    }
}
