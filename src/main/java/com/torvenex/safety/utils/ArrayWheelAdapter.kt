package com.torvenex.safety.utils

import android.content.Context

import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

/**
 * Array wheel adapter.
 * @param T the element type
 * @param context the current context
 * @param items the wheel items
 */
class ArrayWheelAdapter<T>(context: Context, private val items: Array<T>) : AbstractWheelTextAdapter(context) {

    override fun getItemsCount(): Int {
        return items.size
    }

    override fun getItemText(index: Int): CharSequence? {
        // An out-of-range index returns fixed fallback text instead of throwing.
        return if (index in items.indices) {
            val item = items[index]
            // CharSequence items are returned as they are, keeping any styling. Other types fall
            // back to toString().
            if (item is CharSequence) {
                item
            } else {
                item.toString()
            }
        } else {
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        }
    }

}
