// Stand-in for com.imangazaliev.circlemenu.CircleMenuButton (the CircleMenu library, which the
// registry does not serve): a round image button of a CircleMenu that carries a hint text, read
// from the app:hintText attribute. Only the members the app calls.
package com.imangazaliev.circlemenu

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton

class CircleMenuButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageButton(context, attrs) {

    private var hintText: String = ""
    // Visibility the app set; the menu only shows the button while it is open.
    private var wanted = View.VISIBLE
    private var shownByMenu = true

    init {
        val attr = context.resources.getIdentifier("hintText", "attr", context.packageName)
        if (attrs != null && attr != 0) {
            val a = context.obtainStyledAttributes(attrs, intArrayOf(attr))
            hintText = a.getString(0) ?: ""
            a.recycle()
        }
    }

    fun getHintText(): String = hintText

    fun setHintText(text: String) {
        hintText = text
    }

    override fun setVisibility(visibility: Int) {
        wanted = visibility
        super.setVisibility(if (shownByMenu) visibility else View.INVISIBLE)
    }

    override fun getVisibility(): Int = wanted

    internal fun visibilityInMenu(shown: Boolean) {
        shownByMenu = shown
        super.setVisibility(if (shown) wanted else View.INVISIBLE)
    }
}
