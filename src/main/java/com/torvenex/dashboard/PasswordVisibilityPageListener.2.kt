package com.torvenex.dashboard

import android.view.View
import android.widget.EditText

import androidx.viewpager.widget.ViewPager

internal class PasswordVisibilityPageListener(
    private val parent: EmergencyCircleOnCreate2,
    private val edtPassword: EditText
) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        val activity = parent.activity
        // The password field shows only on the last page. INVISIBLE keeps its layout space on the
        // other pages.
        if (position == activity.array!!.length() - 1) {
            edtPassword.visibility = View.VISIBLE
        } else {
            edtPassword.visibility = View.INVISIBLE
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
