/*
 * Shared item-click handler for adapter views whose callback takes no action on any click.
 */
package com.torvenex.helpme.ui.dashboard

import android.view.View
import android.widget.AdapterView

object DashboardItemClickListener3 : AdapterView.OnItemClickListener{
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

    }
}
