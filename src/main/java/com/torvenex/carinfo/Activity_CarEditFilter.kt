/*
 * Accepts every edit unchanged, because a null result from filter tells Android to keep the
 * proposed text as typed.
 */
package com.torvenex.carinfo

import android.text.InputFilter
import android.text.Spanned

object Activity_CarEditFilter : InputFilter {

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {

        return null
    }
}
