package com.torvenex.dashboard

import android.view.View
import android.widget.EditText

import androidx.viewpager.widget.ViewPager

class PasswordVisibilityPageListener(itemClickListener: EmergencyCircleItemClickListener, private val edtPassword: EditText) : ViewPager.OnPageChangeListener {
    private val outer: EmergencyCircleItemClickListener = itemClickListener

    override fun onPageScrolled(arg0: Int, arg1: Float, arg2: Int) {

    }

    /**
     * The password field is visible only on the last page, where NextOrLogoutListener switches to
     * logout. INVISIBLE keeps the field's layout space.
     */
    override fun onPageSelected(arg0: Int) {
        if (arg0 == outer.activity.array!!.length() - 1)
            edtPassword.visibility = View.VISIBLE
        else
            edtPassword.visibility = View.INVISIBLE
    }

    override fun onPageScrollStateChanged(arg0: Int) {

    }
}
