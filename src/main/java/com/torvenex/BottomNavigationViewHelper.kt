/*
 * Disables shifting on the item views of a BottomNavigationView's menu, using the menu view found
 * at child index 0. It also re-applies each item's checked state and sets the item's large label
 * to marquee scroll. It then uses reflection to write false into a private boolean field of the
 * menu view. After that, it runs a second pass that disables shifting again and gives the labels
 * negative side padding. If the field lookup or the write fails, the exception is swallowed and
 * the second pass is skipped.
 */
package com.torvenex

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class BottomNavigationViewHelper {
    fun removeShiftMode(view: BottomNavigationView) {
        // This cast is outside the try, so a first child that is not a BottomNavigationMenuView
        // throws ClassCastException out of this method.
        val menuView = view.getChildAt(0) as BottomNavigationMenuView
        try {
            for (i in 0 until menuView.childCount) {
                val item = menuView.getChildAt(i) as BottomNavigationItemView

                item.setShifting(false)

                // Re-reads the menu item's own checked flag so the view's checked state matches it
                // after the shifting change.
                item.setChecked(item.getItemData()!!.isChecked())

                val lrgLabel = item.findViewById<View>(R.id.largeLabel)
                if (lrgLabel is TextView) {
                    lrgLabel.setPadding(0, 0, 0, 0)
                    lrgLabel.setEllipsize(TextUtils.TruncateAt.MARQUEE)
                    // A limit of -1 makes the marquee repeat without end; setSelected(true) below
                    // is what starts it scrolling.
                    lrgLabel.setMarqueeRepeatLimit(-1)
                    lrgLabel.setFocusableInTouchMode(true)
                    lrgLabel.setHorizontallyScrolling(true)
                    lrgLabel.setFreezesText(true)
                    lrgLabel.setSelected(true)
                }

            }

            // Clear a private boolean flag of the menu view via reflection
            val shiftingMode = menuView.javaClass.getDeclaredField(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}\u007fry{"))
            // Access is enabled only around the write and turned off again after it.
            shiftingMode.isAccessible = true
            shiftingMode.setBoolean(menuView, false)
            shiftingMode.isAccessible = false
            for (i in 0 until menuView.childCount) {
                val item = menuView.getChildAt(i) as BottomNavigationItemView

                item.setShifting(false)

                item.setChecked(item.getItemData()!!.isChecked())

                val lrgLabel = item.findViewById<View>(R.id.largeLabel)
                if (lrgLabel is TextView) {

                    // Replaces the zero padding from the first pass with -5 on both sides; this
                    // only happens when the reflective write succeeded.
                    lrgLabel.setPadding(-5, 0, -5, 0)
                }

            }
        } catch (e: NoSuchFieldException) {

        } catch (e: IllegalAccessException) {

        }

    }
}
