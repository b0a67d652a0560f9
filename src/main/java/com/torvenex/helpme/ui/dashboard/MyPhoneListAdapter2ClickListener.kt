package com.torvenex.helpme.ui.dashboard

import android.view.View

/**
 * pos is fixed at construction, so it must still index contactlist when clicked.
 */
class MyPhoneListAdapter2ClickListener(val adapter:DashboardFragment.MyPhoneListAdapter2, val pos :Int):View.OnClickListener {

    override fun onClick(v: View?) {
        // only fails when the contact or its number is missing
        val phoneNo = adapter.contactlist?.get(pos)?.phone!!
        phoneNo.length
    }
}
