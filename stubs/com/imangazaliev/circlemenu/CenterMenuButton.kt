// Stand-in for com.imangazaliev.circlemenu.CenterMenuButton (the CircleMenu library, which the
// registry does not serve): the middle button of a CircleMenu that opens or closes it.
package com.imangazaliev.circlemenu

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton

class CenterMenuButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageButton(context, attrs) {

    init {
        setOnClickListener {
            val menu = parent as? CircleMenu ?: return@setOnClickListener
            if (menu.isOpened) menu.close(true) else menu.open(true)
        }
    }
}
