/*
 * Adds the same vertical gap above and below every RecyclerView item.
 */
package com.torvenex

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class VerticalSpaceItemDecoration(private val verticalSpaceHeight: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // Gaps from neighbours add up, so adjacent items sit twice verticalSpaceHeight apart. For
        // example, 8 px gives 16.
        outRect.bottom = verticalSpaceHeight
        outRect.top = verticalSpaceHeight

    }
}
