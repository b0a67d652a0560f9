package com.torvenex.sos

import android.text.InputFilter
import android.widget.EditText

/**
 * Input filters of the profile fields. Both refuse emoji; whiteSpceEmoji also refuses spaces,
 * alphaletterEmojiWithSpace keeps them (address, name and city fields). Each adds its filter to
 * the field's own ones, so a length limit stays.
 */
object InputFiltersUtills {

    fun whiteSpceEmoji(editText: EditText) {
        add(editText, true)
    }

    fun alphaletterEmojiWithSpace(editText: EditText) {
        add(editText, false)
    }

    private fun isEmoji(c: Char): Boolean {
        val type = Character.getType(c)
        return type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt()
    }

    private fun add(editText: EditText, refuseSpace: Boolean) {
        val filter = InputFilter { source, start, end, _, _, _ ->
            val kept = StringBuilder()
            for (i in start until end) {
                val c = source[i]
                if (!isEmoji(c) && !(refuseSpace && Character.isWhitespace(c))) kept.append(c)
            }
            // null keeps the typed text as it is.
            if (kept.length == end - start) null else kept
        }
        editText.filters = editText.filters + filter
    }
}
