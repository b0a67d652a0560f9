package com.renrafen.utils

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A small loading dialog: a spinner with a message under it. show() builds it and puts it on screen.
 */
class ProgressHUD(context: Context) : Dialog(context) {

    private val message: TextView

    init {
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        layout.setPadding(pad, pad, pad, pad)
        layout.addView(ProgressBar(context))
        message = TextView(context)
        message.gravity = Gravity.CENTER
        layout.addView(message)
        setContentView(layout)
    }

    /** A dialog not yet shown, with its message, whether it can be cancelled and what a cancel does. */
    constructor(context: Context?, message: CharSequence?, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) : this(context!!) {
        setMessage(message)
        setCancelable(cancelable)
        setOnCancelListener(cancelListener)
    }

    fun setMessage(text: CharSequence?) {
        message.text = text
        message.visibility = if (text.isNullOrEmpty()) android.view.View.GONE else android.view.View.VISIBLE
    }

    companion object {
        @JvmStatic
        fun show(context: Context, message: CharSequence?, indeterminate: Boolean, cancelable: Boolean): ProgressHUD {
            val dialog = ProgressHUD(context)
            dialog.setMessage(message)
            dialog.setCancelable(cancelable)
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
            return dialog
        }
    }
}
