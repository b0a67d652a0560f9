// Stand-in for it.sephiroth.android.library.widget.HListView (the HListView library, which the
// registry does not serve): a horizontal list that makes one child per adapter item, lays them out
// left to right and keeps the selected item in view. Only the members the app calls.
package it.sephiroth.android.library.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.ListAdapter

class HListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AdapterView<ListAdapter>(context, attrs) {

    private var listAdapter: ListAdapter? = null
    private var selected = INVALID_POSITION

    override fun getAdapter(): ListAdapter? = listAdapter

    override fun setAdapter(adapter: ListAdapter?) {
        listAdapter = adapter
        selected = INVALID_POSITION
        removeAllViewsInLayout()
        requestLayout()
    }

    override fun getSelectedView(): View? = if (selected in 0 until childCount) getChildAt(selected) else null

    override fun setSelection(position: Int) {
        selected = position
        requestLayout()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val adapter = listAdapter ?: return
        if (childCount != adapter.count) {
            removeAllViewsInLayout()
            for (i in 0 until adapter.count) {
                val child = adapter.getView(i, null, this)
                addViewInLayout(child, -1, child.layoutParams ?: generateDefaultLayoutParams(), true)
            }
        }
        val height = bottom - top
        var x = 0
        val rights = IntArray(childCount)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
            x += child.measuredWidth
            rights[i] = x
        }
        // Shift the row left so that the selected item ends at the right edge when it lies beyond it.
        val shift = if (selected in 0 until childCount && rights[selected] > right - left) rights[selected] - (right - left) else 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.layout(rights[i] - child.measuredWidth - shift, 0, rights[i] - shift, height)
        }
    }
}
