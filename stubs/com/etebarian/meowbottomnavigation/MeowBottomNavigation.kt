// Stand-in for com.etebarian.meowbottomnavigation.MeowBottomNavigation (the meow-bottom-navigation
// library, which the registry does not serve): a row of icon cells, one of them selected. Tapping a
// cell that is not selected selects it and calls the click-menu listener; show(id) only selects.
// Only the members the app calls.
package com.etebarian.meowbottomnavigation

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout

class MeowBottomNavigation @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    class Model(var id: Int, var icon: Int)

    private val cells = ArrayList<MeowBottomNavigationCell>()
    private var selectedId = -1
    private var onClickedListener: (Model) -> Unit = {}

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun add(model: Model) {
        val cell = MeowBottomNavigationCell(context, model)
        cell.setOnClickListener {
            if (selectedId != model.id) {
                show(model.id)
                onClickedListener(model)
            }
        }
        cells.add(cell)
        addView(cell, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun show(id: Int, enableAnimation: Boolean = true) {
        selectedId = id
        for (cell in cells) cell.isEnabledCell = cell.model.id == id
    }

    fun isShowing(id: Int): Boolean = selectedId == id

    fun getCellById(id: Int): MeowBottomNavigationCell? = cells.firstOrNull { it.model.id == id }

    fun setOnClickMenuListener(listener: (Model) -> Unit) {
        onClickedListener = listener
    }
}

/** One icon of the row; the selected one is drawn on a light grey background. */
class MeowBottomNavigationCell(context: Context, val model: MeowBottomNavigation.Model) : ImageView(context) {
    var isEnabledCell = false
        set(value) {
            field = value
            setBackgroundColor(if (value) Color.LTGRAY else Color.TRANSPARENT)
        }

    init {
        setImageResource(model.icon)
        scaleType = ScaleType.CENTER
    }
}
