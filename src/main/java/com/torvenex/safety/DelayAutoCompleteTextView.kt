package com.torvenex.safety

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.widget.AutoCompleteTextView

/**
 * Address field of the geofence screens: an AutoCompleteTextView that asks its adapter for
 * suggestions only once typing has paused for AUTOCOMPLETE_DELAY ms, so the geocoder is not
 * queried on every key.
 */
class DelayAutoCompleteTextView(context: Context, attrs: AttributeSet?) : AutoCompleteTextView(context, attrs) {

    private val delayHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super@DelayAutoCompleteTextView.performFiltering(msg.obj as CharSequence, msg.arg1)
        }
    }

    override fun performFiltering(text: CharSequence, keyCode: Int) {
        delayHandler.removeMessages(MESSAGE_TEXT_CHANGED)
        delayHandler.sendMessageDelayed(delayHandler.obtainMessage(MESSAGE_TEXT_CHANGED, keyCode, 0, text), AUTOCOMPLETE_DELAY)
    }

    companion object {
        private const val MESSAGE_TEXT_CHANGED = 100
        private const val AUTOCOMPLETE_DELAY = 750L
    }
}
