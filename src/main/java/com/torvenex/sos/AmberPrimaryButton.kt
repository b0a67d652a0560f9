package com.torvenex.sos

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * The main action button of the profile screens and their pop-ups (save, OK).
 */
open class AmberPrimaryButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatButton(context, attrs)
