/*
 * Forwards radio button clicks to the adapter's itemCheckChanged with the clicked view; null views
 * are ignored.
 */
package com.torvenex.helpme.ui.contacts

import android.view.View

internal class RadioClickListener(private val adapter: AddContact.ListAdapter) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (view != null) {
            adapter.itemCheckChanged(view)
        }
    }
}
