/*
 * Child-click handler that never consumes a click.
 */
package com.torvenex.helpme.ui.contacts

import android.view.View
import android.widget.ExpandableListView

class ExpandableChildClickListener : ExpandableListView.OnChildClickListener {

    override fun onChildClick(parent: ExpandableListView, v: View, groupPosition: Int, childPosition: Int, id: Long): Boolean {
        // Returning false reports every child click to ExpandableListView as not handled, and the
        // arguments go unused.
        return false
    }
}
