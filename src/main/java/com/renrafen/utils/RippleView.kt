/*
 * A touch-down records the point and resets the frame counter to 0. Each draw then paints the
 * circle for the current frame, advances the counter and posts RippleViewRunnable after
 * FRAME_DELAY. When the counter reaches FRAMES it is set back to -1. Every touch event still goes
 * on to RelativeLayout.
 */
package com.renrafen.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout

/**
 * A layout that draws a growing circle from the touch point, one frame per RippleViewRunnable.
 */
class RippleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {

    private val handler = Handler(Looper.getMainLooper())
    private val runnable = RippleViewRunnable(this)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var x0 = 0f
    private var y0 = 0f
    private var frame = -1

    init {
        // A layout skips its own drawing by default; without this call the ripple would not be
        // painted.
        setWillNotDraw(false)
        paint.color = Color.WHITE
        paint.alpha = 90
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            x0 = event.x
            y0 = event.y
            frame = 0
            invalidate()
        }
        return super.onTouchEvent(event)
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if (frame in 0 until FRAMES) {
            // The radius grows linearly up to the longer side, so frame 4 in a 300 by 100 view
            // draws radius 75.
            canvas.drawCircle(x0, y0, Math.max(width, height) * (frame + 1f) / FRAMES, paint)
            frame++
            handler.postDelayed(runnable, FRAME_DELAY)
        } else {
            frame = -1
        }
    }

    companion object {
        private const val FRAMES = 20
        private const val FRAME_DELAY = 10L
    }
}
