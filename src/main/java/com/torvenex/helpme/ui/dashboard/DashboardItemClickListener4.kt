/*
 * Second shared item-click handler; its callback also leaves every click without effect.
 */
package com.torvenex.helpme.ui.dashboard

import android.view.View
import android.widget.AdapterView

object DashboardItemClickListener4 : AdapterView.OnItemClickListener{
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

    }
}
