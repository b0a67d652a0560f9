/*
 * Narrows the model list while the user types by passing each changed text to the filter of the
 * fragment's current modeladapter; the other callbacks do nothing.
 */
package com.torvenex.helpscreen

import android.text.Editable
import android.text.TextWatcher

class ModelTaskTextWatcher(var task: Fragment_AddDeviceQr.ModelTask) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        task.fragment.modeladapter.filter.filter(s)
    }

    override fun afterTextChanged(s: Editable) {}

}
