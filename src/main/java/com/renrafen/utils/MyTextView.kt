package com.renrafen.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/**
 * The app's text view used in layouts; it behaves as a plain TextView.
 */
open class MyTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle) :
    TextView(context, attrs, defStyleAttr)
