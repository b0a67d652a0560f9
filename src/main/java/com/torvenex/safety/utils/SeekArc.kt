package com.torvenex.safety.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A circular seek bar: an arc of SWEEP degrees starting at START_ANGLE (clockwise from the top),
 * filled up to progress out of max. Touching or dragging on the arc sets the progress from the
 * touch angle and tells the OnSeekArcChangeListener, like SeekBar does.
 */
class SeekArc @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    View(context, attrs, defStyle) {

    interface OnSeekArcChangeListener {
        fun onProgressChanged(seekArc: SeekArc, progress: Int, fromUser: Boolean)
        fun onStartTrackingTouch(seekArc: SeekArc)
        fun onStopTrackingTouch(seekArc: SeekArc)
    }

    private var listener: OnSeekArcChangeListener? = null

    /** Highest progress; 140 fills the arc, as the over-speed needle reaches its end there. */
    var max = 140
        set(value) {
            field = value
            if (current > value) progress = value
            invalidate()
        }

    private var current = 0

    /** Current value, kept within 0..max; setting it from code tells the listener with fromUser false. */
    var progress: Int
        get() = current
        set(value) {
            updateProgress(value, false)
        }

    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 12f
        color = Color.LTGRAY
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 12f
        color = Color.RED
    }
    private val arcRect = RectF()

    fun setOnSeekArcChangeListener(l: OnSeekArcChangeListener?) {
        listener = l
    }

    private fun updateProgress(value: Int, fromUser: Boolean) {
        val clamped = value.coerceIn(0, max)
        val changed = clamped != current
        current = clamped
        if (changed || fromUser) listener?.onProgressChanged(this, clamped, fromUser)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = Math.min(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        if (size <= 0) return
        val inset = arcPaint.strokeWidth
        val left = paddingLeft + (width - paddingLeft - paddingRight - size) / 2 + inset
        val top = paddingTop + (height - paddingTop - paddingBottom - size) / 2 + inset
        arcRect.set(left, top, left + size - 2 * inset, top + size - 2 * inset)
        // Canvas angles start at 3 o'clock; ours start at 12.
        val startAngle = START_ANGLE - 90f
        canvas.drawArc(arcRect, startAngle, SWEEP, false, arcPaint)
        if (max > 0) canvas.drawArc(arcRect, startAngle, SWEEP * current / max, false, progressPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                listener?.onStartTrackingTouch(this)
                updateFromTouch(event.x, event.y)
            }
            MotionEvent.ACTION_MOVE -> updateFromTouch(event.x, event.y)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> listener?.onStopTrackingTouch(this)
        }
        return true
    }

    private fun updateFromTouch(x: Float, y: Float) {
        // Angle clockwise from 12 o'clock, 0..360, then measured from the arc's start.
        var angle = Math.toDegrees(Math.atan2((x - width / 2f).toDouble(), (height / 2f - y).toDouble())).toFloat()
        if (angle < 0) angle += 360f
        var fromStart = angle - START_ANGLE
        if (fromStart < 0) fromStart += 360f
        if (fromStart > SWEEP) return
        updateProgress(Math.round(fromStart / SWEEP * max), true)
    }

    companion object {
        /** The arc runs from the lower left (225 degrees) round the top to the lower right. */
        private const val START_ANGLE = 225f
        private const val SWEEP = 270f
    }
}
