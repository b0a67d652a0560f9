/*
 * Shows a confirmation dialog when its view is clicked; only the positive button acts, passing
 * this listener to MapFragmentCancelHelpMeConfirmListener, which reads fragment and uplink from it
 * to cancel the help-me request and then click uplink.
 */
package com.torvenex.sos

import android.app.AlertDialog
import android.view.View
import android.widget.LinearLayout

import com.torvenex.R

//asks for confirmation before cancelling the help-me request
class MapFragmentCancelHelpMeClickListener (val fragment: Map_Fragment, val uplink: LinearLayout): View.OnClickListener{
    override fun onClick(view: View) {
        val alertDialogBuilder = AlertDialog.Builder(fragment.activity)
        // Back presses and outside taps cannot close the dialog, so it ends only through one of
        // its two buttons.
        alertDialogBuilder.setCancelable(false)
        alertDialogBuilder.setTitle(fragment.resources.getString(R.string.str_Cancel))
        alertDialogBuilder.setMessage(fragment.resources.getString(R.string.str_Are_you_sure_cancel_helpme))
        alertDialogBuilder.setPositiveButton(fragment.resources.getString(R.string.str_Ok_sm), MapFragmentCancelHelpMeConfirmListener(this)).setNegativeButton(fragment.resources.getString(
            R.string.str_Cancel), MapFragmentCancelHelpMeDismissListener)
        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }
}
