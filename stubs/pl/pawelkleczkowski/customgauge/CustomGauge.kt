// Stand-in for pl.pawelkleczkowski.customgauge.CustomGauge (the CustomGauge library, which the
// registry does not serve): an arc gauge that holds a value from 0 to 100 and draws a grey track
// with a coloured arc up to the value. Only the members the app calls.
package pl.pawelkleczkowski.customgauge

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class CustomGauge @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 20f }
    private val rect = RectF()
    private var value = 0
    private var pointStartColor = Color.BLUE
    private var pointEndColor = Color.BLUE
    private var strokeColor = Color.GRAY

    fun getValue(): Int = value

    fun setValue(value: Int) {
        this.value = value
        invalidate()
    }

    fun setPointStartColor(color: Int) {
        pointStartColor = color
        invalidate()
    }

    fun setPointEndColor(color: Int) {
        pointEndColor = color
        invalidate()
    }

    fun setStrokeColor(color: Int) {
        strokeColor = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inset = paint.strokeWidth
        rect.set(inset, inset, width - inset, height - inset)
        paint.color = strokeColor
        canvas.drawArc(rect, 135f, 270f, false, paint)
        paint.color = if (value >= 50) pointEndColor else pointStartColor
        canvas.drawArc(rect, 135f, 270f * value.coerceIn(0, 100) / 100f, false, paint)
    }
}
