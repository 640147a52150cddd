/*
 * Fills the whole view with one color chosen from position: white by default, light grey on
 * multiples of 15 and dark grey on multiples of 60. onDraw resolves these colors from resources on
 * each pass and paints through render. setData stores the position and triggers the redraw.
 */
package com.solvefen.android.essentials.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.solvefen.android.essentials.R

class CustomVerticalDaySlider : View {

    /**
     * Assigned in init, which all three constructors call, so both are set before any draw.
     */
    lateinit var rectF: RectF
    lateinit var paint: Paint

    private var position = 0

    constructor(context: Context?) : super(context) {
        init()
    }

    private fun init() {
        rectF = RectF()
        paint = Paint()
    }

    /**
     * RectF index syntax sets left, top, right and bottom, where bottom is top + length.
     */
    private fun render(canvas: Canvas, left: Double, right: Double, top: Double, length: Double, color: Int) {
        rectF[left.toFloat(), top.toFloat(), right.toFloat()] = (top + length).toFloat()
        paint.color = color
        canvas.drawRect(rectF, paint)
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val height = canvas.height
        val width = canvas.width

        var color: Int = ContextCompat.getColor(context, R.color.white)

        if (position % 15 == 0) color = ContextCompat.getColor(context, R.color.light_grey)

        // This check runs after the 15 test, so 0, 60 and 120 end dark grey, not light grey.
        if(position % 60 == 0) color = ContextCompat.getColor(context, R.color.dark_grey)

        render(
            canvas,
            0.0,
            width.toDouble(),
            0.0,
            height.toDouble(),
            color
        )
    }

    fun setData(position: Int) {
        // Invalidates so the new color is drawn on the next frame.
        this.position = position
        invalidate()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init()
    }


}
