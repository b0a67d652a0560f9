/*
 * Closes the given dialog and then finishes the activity held by the outer item-click listener, in
 * that order, on each click.
 */
package com.torvenex.dashboard

import android.app.Dialog
import android.view.View

internal class DismissAndFinishListener(
    itemClickListener: EmergencyCircleItemClickListener,
    private val dialog: Dialog
) : View.OnClickListener {
    private val outer: EmergencyCircleItemClickListener = itemClickListener

    override fun onClick(v: View?) {
        dialog.dismiss()
        outer.activity.finish()
    }
}
