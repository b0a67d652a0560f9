/*
 * Shows a single-choice list dialog with a preselected item and reports the checked item's
 * position to the hosting activity. onAttach binds the activity as both listener types, so the
 * activity must implement both interfaces before the dialog is built. onCreateDialog fills the
 * list from the shared code array, and each button listener reads the list view's checked position
 * at click time and forwards it.
 */
package com.renrafen.utils

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.app.DialogFragment
import android.content.DialogInterface
import android.os.Bundle
import com.torvenex.R
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class AlertDialogRadio : DialogFragment() {

    internal lateinit var alertPositiveListener: AlertPositiveListener
    internal lateinit var alertNegativeListener: AlertNegativeListener

    companion object {
        /**
         * Ten entries, each returned by q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7.
         * Positions reported to the listeners index into this shared companion array.
         */
        var code = arrayOf(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
    }

    interface AlertPositiveListener {
        fun onPositiveClick(position: Int)
    }

    interface AlertNegativeListener {
        fun onNegativeClick(position: Int)
    }

    /**
     * The positive interface is checked first; a host lacking either interface fails here with a
     * ClassCastException carrying the activity's text.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        try {
            this.alertPositiveListener = activity as AlertPositiveListener
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        }

        try {
            this.alertNegativeListener = activity as AlertNegativeListener
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Arguments must be set before the dialog is shown. A missing key yields Bundle's default
        // of 0, preselecting the first entry.
        val position = arguments.getInt(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
        // With no item listener, a tap only moves the check and neither dismisses the dialog nor
        // notifies anyone.
        builder.setSingleChoiceItems(code, position, null)
        builder.setPositiveButton(resources.getString(R.string.str_OK), positiveListener)
        builder.setNegativeButton(resources.getString(R.string.str_Cancel), negativeListener)
        val dialog = builder.create()

        return dialog
    }

    /**
     * The cast holds because builder.create returns an AlertDialog. The position is read at click
     * time, so it reflects the user's latest choice.
     */
    internal var positiveListener = DialogInterface.OnClickListener { di, i ->
        val lw = (di as AlertDialog).listView
        val checkedItemPosition = lw.checkedItemPosition
        this@AlertDialogRadio.alertPositiveListener.onPositiveClick(checkedItemPosition)
    }

    /**
     * Cancel also reports the currently checked position, which may differ from the one
     * preselected.
     */
    internal var negativeListener = DialogInterface.OnClickListener { dialog, which ->
        val lw = (dialog as AlertDialog).listView
        val checkedItemPosition = lw.checkedItemPosition
        this@AlertDialogRadio.alertNegativeListener.onNegativeClick(checkedItemPosition)
    }
}
