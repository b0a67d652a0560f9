/*
 * Declares one callback that turns a result string and Context into an optional string.
 */
package com.renrafen.utils

import android.content.Context

interface WidgetInterface {
    fun getResult(res: String, context: Context): String?
}
