package com.torvenex.sos

import android.content.DialogInterface
import android.widget.Toast

import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

//listener for the positive button of the cancel confirmation dialog
class MapFragmentCancelHelpMeConfirmListener (val outer: MapFragmentCancelHelpMeClickListener) : DialogInterface.OnClickListener{
    override fun onClick(dialog: DialogInterface, which: Int) {
        val keyPrefix = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        // A missing or empty preference, or one that holds the default (HelpMeLogin resets it to
        // that before each login), leaves the key empty.
        val stored = outer.fragment.settings.getString(outer.fragment.mAmberUtils.HELPME_Key, keyPrefix)
        Map_Fragment.key = if (stored.isNullOrEmpty() || stored == keyPrefix) "" else keyPrefix + stored
        if (Map_Fragment.key.length != 0){
            outer.fragment.CalcelHelpMe().execute()
        } else {
            Toast.makeText(outer.fragment.activity, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zp|z"), Toast.LENGTH_SHORT).show()
        }
        // Runs in both branches, after the request starts or the toast shows.
        outer.uplink.performClick()
    }
}
