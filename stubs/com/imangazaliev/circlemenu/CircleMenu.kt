// Stand-in for com.imangazaliev.circlemenu.CircleMenu (the CircleMenu library, which the registry
// does not serve): a FrameLayout that lays its CircleMenuButton children out on a circle round its
// centre, shows them while open and hides them while closed. A button tap reports to the item
// click listener and closes the menu; the event listener hears opening, closing and button taps.
// Only the members the app calls.
package com.imangazaliev.circlemenu

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class CircleMenu @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface OnItemClickListener {
        fun onItemClick(menuButton: CircleMenuButton)
    }

    interface EventListener {
        fun onMenuOpenAnimationStart()
        fun onMenuOpenAnimationEnd()
        fun onMenuCloseAnimationStart()
        fun onMenuCloseAnimationEnd()
        fun onButtonClickAnimationStart(menuButton: CircleMenuButton)
        fun onButtonClickAnimationEnd(menuButton: CircleMenuButton)
    }

    private var itemClickListener: OnItemClickListener? = null
    private var eventListener: EventListener? = null

    var isOpened: Boolean = false
        private set

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        itemClickListener = listener
    }

    fun setEventListener(listener: EventListener?) {
        eventListener = listener
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        if (child is CircleMenuButton) {
            child.visibilityInMenu(isOpened)
            child.setOnClickListener { onButtonClick(child) }
        }
    }

    fun open(animate: Boolean) {
        if (isOpened) return
        eventListener?.onMenuOpenAnimationStart()
        isOpened = true
        buttons().forEach { it.visibilityInMenu(true) }
        eventListener?.onMenuOpenAnimationEnd()
    }

    fun close(animate: Boolean) {
        if (!isOpened) return
        eventListener?.onMenuCloseAnimationStart()
        isOpened = false
        buttons().forEach { it.visibilityInMenu(false) }
        eventListener?.onMenuCloseAnimationEnd()
    }

    private fun onButtonClick(button: CircleMenuButton) {
        if (!isOpened) return
        eventListener?.onButtonClickAnimationStart(button)
        // After a tap the buttons are put away without the close events, as the library does.
        isOpened = false
        buttons().forEach { it.visibilityInMenu(false) }
        itemClickListener?.onItemClick(button)
        eventListener?.onButtonClickAnimationEnd(button)
    }

    private fun buttons(): List<CircleMenuButton> =
        (0 until childCount).map { getChildAt(it) }.filterIsInstance<CircleMenuButton>()

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val list = buttons()
        val cx = (right - left) / 2
        val cy = (bottom - top) / 2
        val radius = Math.min(cx, cy) * 2 / 3
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val w = child.measuredWidth
            val h = child.measuredHeight
            val index = list.indexOf(child)
            if (index < 0) {
                child.layout(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2)
            } else {
                val angle = Math.toRadians(-90.0 + 360.0 * index / list.size)
                val x = cx + (radius * Math.cos(angle)).toInt()
                val y = cy + (radius * Math.sin(angle)).toInt()
                child.layout(x - w / 2, y - h / 2, x + w / 2, y + h / 2)
            }
        }
    }
}
