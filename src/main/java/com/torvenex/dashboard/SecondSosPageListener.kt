/*
 * Toggles the warning pager's password field on each page change, comparing the page with the last
 * index of the activity's shared array.
 */
package com.torvenex.dashboard

import android.view.View
import android.widget.EditText
import androidx.viewpager.widget.ViewPager

class SecondSosPageListener(private val outer: SecondSosClickListener, private val edt_password: EditText) : ViewPager.OnPageChangeListener {
    // The password field is only shown on the last page.
    override fun onPageSelected(position: Int) {
        // INVISIBLE rather than GONE keeps the field's space, so the layout does not shift.
        if (position == outer.emergency.array!!.length() - 1)
            edt_password.setVisibility(View.VISIBLE)
        else
            edt_password.setVisibility(View.INVISIBLE)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
}
