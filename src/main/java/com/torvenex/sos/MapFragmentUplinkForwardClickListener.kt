package com.torvenex.sos

import android.view.View
import android.widget.LinearLayout

//forwards the click to the uplink layout
class MapFragmentUplinkForwardClickListener (val uplink: LinearLayout): View.OnClickListener{
    override fun onClick(view: View) {
        // Runs the uplink layout's own click listener, so both views share one action.
        uplink.performClick()
    }
}
