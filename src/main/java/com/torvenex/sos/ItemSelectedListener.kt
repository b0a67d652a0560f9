package com.torvenex.sos

import android.view.View
import android.widget.AdapterView

/**
 * Selection handler of Profile_Fragment's dropdowns. For the country dropdown it keeps the
 * handler onCreateView set on it; for the ID-type spinner filled by GetSettingsTask it stores the
 * picked entry as the fragment's spinvalue (ProfileFragmentGetSettingsTaskSpinnerListener).
 */
class ItemSelectedListener(private val delegate: AdapterView.OnItemSelectedListener?) : AdapterView.OnItemSelectedListener {

    constructor(fragment: Profile_Fragment) : this(fragment.countryDropdownListener)

    constructor(task: Profile_Fragment.GetSettingsTask, list: List<String>) :
        this(ProfileFragmentGetSettingsTaskSpinnerListener(task, list))

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        delegate?.onItemSelected(parent, view, position, id)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        delegate?.onNothingSelected(parent)
    }
}
