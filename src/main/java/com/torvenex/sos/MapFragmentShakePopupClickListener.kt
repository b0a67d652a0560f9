/*
 * Shows a custom shake popup and gives each of its two text buttons a listener holding this
 * object, for the fragment, and the dialog, so the listener can store the choice and dismiss the
 * popup.
 */
package com.torvenex.sos

import android.app.Dialog
import android.view.View
import android.widget.TextView

import com.torvenex.R

//listener class which shows the shake popup
class MapFragmentShakePopupClickListener (val fragment: Map_Fragment): View.OnClickListener{
    override fun onClick(view: View) {
        // The fragment must be attached to an activity, since the !! throws otherwise.
        val dialog = Dialog(fragment.activity!!)
        dialog.setContentView(R.layout.shake_popup)
        val positiveButton = dialog.findViewById<View>(R.id.positive_yes) as TextView
        val negativeButton = dialog.findViewById<View>(R.id.no_thanks) as TextView
        negativeButton.setOnClickListener(MapFragmentShakePopupNoThanksListener(this, dialog))
        positiveButton.setOnClickListener(MapFragmentShakePopupYesListener(this, dialog))
        val window = dialog.window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
    }
}
