/*
 * Contract for turning a selected item string into a result string using a Context.
 */
package com.torvenex.push

import android.content.Context

interface RemarksInter {
    fun getResult(selectedItem: String, mContext: Context): String
}
