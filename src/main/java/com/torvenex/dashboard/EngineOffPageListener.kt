/*
 * Reacts only to page selection. The scroll callbacks are empty. It compares the selected index
 * with the last index of the same activity.array that EngineOffNextListener uses to advance.
 */
package com.torvenex.dashboard

import android.view.View
import android.widget.EditText
import androidx.viewpager.widget.ViewPager

class EngineOffPageListener internal constructor(
    private val outer: EmergencyCircleItemClickListener,
    private val edtPassword: EditText
) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    // The password field is shown only on the last page
    override fun onPageSelected(position: Int) {
        if (position == outer.activity.array!!.length() - 1) {
            edtPassword.visibility = View.VISIBLE
        } else {

            // INVISIBLE keeps the field's layout space, so the page content does not shift when
            // the field hides.
            edtPassword.visibility = View.INVISIBLE
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
