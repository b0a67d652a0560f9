package com.renrafen.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * A clickable span drawn in the link colour, underlined when asked.
 */
open class MySpannable(private val isUnderline: Boolean) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = isUnderline
        ds.color = ds.linkColor
    }

    override fun onClick(widget: View) {}
}
