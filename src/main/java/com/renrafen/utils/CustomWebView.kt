package com.renrafen.utils

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The web view of the in-app browser screens; it behaves as a plain WebView.
 */
open class CustomWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    WebView(context, attrs, defStyleAttr)
