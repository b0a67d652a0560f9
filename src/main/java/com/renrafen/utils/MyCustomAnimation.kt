/*
 * The constructor fixes the target height. For EXPAND it measures the view against its parent's
 * width, sets its height to 0 and makes it visible; any other type takes the current height. Each
 * frame then sets layoutParams.height to a share of that target and requests layout.
 */
package com.renrafen.utils

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Grows (EXPAND) or shrinks (COLLAPSE) a view's height over the given duration.
 */
class MyCustomAnimation(private val view: View, duration: Int, private val type: Int) : Animation() {

    private var endHeight = 0

    init {
        setDuration(duration.toLong())
        if (type == EXPAND) {
            view.measure(View.MeasureSpec.makeMeasureSpec((view.parent as? View)?.width ?: 0, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            endHeight = view.measuredHeight
            view.layoutParams.height = 0
            view.visibility = View.VISIBLE
        } else {
            endHeight = view.height
        }
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        super.applyTransformation(interpolatedTime, t)
        if (interpolatedTime < 1.0f) {
            // With a target of 200 at interpolated time 0.25, expanding sets 50 and collapsing
            // sets 150.
            view.layoutParams.height = if (type == EXPAND) (endHeight * interpolatedTime).toInt() else endHeight - (endHeight * interpolatedTime).toInt()
        } else if (type == EXPAND) {
            // The last frame restores WRAP_CONTENT rather than keeping the measured number.
            view.layoutParams.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            view.visibility = View.GONE
        }
        view.requestLayout()
    }

    companion object {
        const val COLLAPSE = 1
        const val EXPAND = 0
    }
}
