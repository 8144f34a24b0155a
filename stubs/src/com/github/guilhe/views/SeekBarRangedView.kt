// Stand-in for com.github.guilhe:seekbar-ranged-view, which no registry here serves; only the members the app calls.
package com.github.guilhe.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/** A min..max range with two thumbs; drawn as a plain line with the selected part and two dots. */
class SeekBarRangedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface SeekBarRangedChangeCallback {
        /** The user let go of a thumb. */
        fun onChanged(minValue: Float, maxValue: Float)

        /** A thumb is being dragged. */
        fun onChanging(minValue: Float, maxValue: Float)
    }

    var minValue: Float = 0f
    var maxValue: Float = 100f

    private var selectedMin: Float = minValue
    private var selectedMax: Float = maxValue
    private var callback: SeekBarRangedChangeCallback? = null
    private var draggingMin: Boolean? = null

    /**
     * The sizes and both colors are fixed here. The library takes its bar and progress colors and
     * sizes from the view's XML attributes, which this stub passes to View without reading.
     */
    private val density = resources.displayMetrics.density
    private val thumbRadius = 10f * density
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFD8D8D8.toInt(); strokeWidth = 4f * density }
    private val rangePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFFF9900.toInt(); strokeWidth = 4f * density }

    fun setActionCallback(callback: SeekBarRangedChangeCallback?) {
        this.callback = callback
    }

    fun getSelectedMinValue(): Float = selectedMin

    fun getSelectedMaxValue(): Float = selectedMax

    fun setSelectedMinValue(value: Float) {
        selectedMin = value.coerceIn(minValue, selectedMax)
        invalidate()
    }

    fun setSelectedMaxValue(value: Float) {
        selectedMax = value.coerceIn(selectedMin, maxValue)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = resolveSize((thumbRadius * 2 + paddingTop + paddingBottom).toInt(), heightMeasureSpec)
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }

    private fun lineStart() = paddingLeft + thumbRadius
    private fun lineEnd() = width - paddingRight - thumbRadius

    private fun valueToX(value: Float): Float {
        val span = maxValue - minValue
        val fraction = if (span == 0f) 0f else (value - minValue) / span
        return lineStart() + fraction * (lineEnd() - lineStart())
    }

    private fun xToValue(x: Float): Float {
        val length = lineEnd() - lineStart()
        val fraction = if (length <= 0f) 0f else ((x - lineStart()) / length).coerceIn(0f, 1f)
        return minValue + fraction * (maxValue - minValue)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val y = height / 2f
        canvas.drawLine(lineStart(), y, lineEnd(), y, linePaint)
        val minX = valueToX(selectedMin)
        val maxX = valueToX(selectedMax)
        canvas.drawLine(minX, y, maxX, y, rangePaint)
        canvas.drawCircle(minX, y, thumbRadius, rangePaint)
        canvas.drawCircle(maxX, y, thumbRadius, rangePaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                draggingMin = abs(event.x - valueToX(selectedMin)) <= abs(event.x - valueToX(selectedMax))
                parent?.requestDisallowInterceptTouchEvent(true)
                moveThumb(event.x)
            }
            MotionEvent.ACTION_MOVE -> moveThumb(event.x)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (draggingMin != null) {
                    draggingMin = null
                    parent?.requestDisallowInterceptTouchEvent(false)
                    callback?.onChanged(selectedMin, selectedMax)
                }
            }
        }
        return true
    }

    private fun moveThumb(x: Float) {
        val value = xToValue(x)
        if (draggingMin == true) setSelectedMinValue(value) else setSelectedMaxValue(value)
        callback?.onChanging(selectedMin, selectedMax)
    }
}
