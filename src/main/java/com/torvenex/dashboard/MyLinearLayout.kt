/*
 * Draws its children scaled evenly about its own center by the current factor, which starts at
 * BIG_SCALE. setScaleBoth changes the factor and invalidates the view to redraw. The center uses
 * integer halves, so a width of 201 pivots at 100.
 */
package com.torvenex.dashboard

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.LinearLayout

class MyLinearLayout : LinearLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)


    private var scale: Float =  Activity_Highlightsdetail.BIG_SCALE

    fun setScaleBoth(scale: Float) {
        this.scale = scale
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val w = width
        val h = height
        canvas.scale(scale, scale, (w / 2).toFloat(), (h / 2).toFloat())
        super.onDraw(canvas)


    }
}
