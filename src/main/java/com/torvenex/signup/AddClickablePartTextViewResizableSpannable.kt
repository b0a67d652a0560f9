/*
 * Subclasses MySpannable, passing trimCollapsedText to its constructor and forwarding every click
 * unchanged to the parent handler.
 */
package com.torvenex.signup

import android.view.View

import com.renrafen.utils.MySpannable

class AddClickablePartTextViewResizableSpannable(trimCollapsedText: Boolean) : MySpannable(trimCollapsedText) {
    override fun onClick(widget: View) {
        super.onClick(widget)
    }
}
