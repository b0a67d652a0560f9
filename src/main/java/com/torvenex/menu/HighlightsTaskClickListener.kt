/*
 * On click, hides the fragment's whole view, then calls setCarInfo on the HighlightsTask's
 * Fragment_Cars fragment.
 */
package com.torvenex.menu

import android.view.View

class HighlightsTaskClickListener(private val task: Fragment_Cars.HighlightsTask) : View.OnClickListener {

    override fun onClick(v: View) {
        task.fragment.whole.visibility = View.GONE
        task.fragment.setCarInfo()
    }
}
