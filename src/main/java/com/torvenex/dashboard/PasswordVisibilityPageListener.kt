/*
 * Shows the password field only while the last page is selected and hides it on every other page.
 */
package com.torvenex.dashboard

import android.view.View
import android.widget.EditText

import androidx.viewpager.widget.ViewPager

class PasswordVisibilityPageListener(itemClickListener: EmergencyCircleItemClickListener, private val edtPassword: EditText) : ViewPager.OnPageChangeListener {
    private val outer: EmergencyCircleItemClickListener = itemClickListener

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        // With an array of length 4, page 3 shows the field. INVISIBLE keeps its layout space on
        // pages 0 to 2.
        if (position == outer.activity.array!!.length() - 1)
            edtPassword.visibility = View.VISIBLE
        else
            edtPassword.visibility = View.INVISIBLE
    }

    override fun onPageScrollStateChanged(state: Int) {

    }
}
