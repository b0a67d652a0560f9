/*
 * Handles the popup's accept button like the decline listener, but stores a different encoded
 * value under HELPME_SHAKE_FLAG, then shows a toast and dismisses.
 */
package com.torvenex.sos

import android.app.Dialog
import android.view.View
import android.widget.Toast

import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

//listener class for the yes button in the shake PopUp
class MapFragmentShakePopupYesListener (val outer: MapFragmentShakePopupClickListener, val dialog:Dialog) : View.OnClickListener{
    override fun onClick(view: View) {
        // settings must already be set on the fragment, since the !! throws otherwise.
        val settings = outer.fragment.settings!!
        val editor = settings.edit()
        editor.putString(outer.fragment.mAmberUtils.HELPME_SHAKE_FLAG, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"))
        editor.commit()
        Toast.makeText(outer.fragment.activity, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zsu}"), Toast.LENGTH_LONG).show()
        dialog.dismiss()
    }
}
