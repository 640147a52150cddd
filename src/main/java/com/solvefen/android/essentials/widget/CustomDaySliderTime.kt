/*
 * Draws one hour label such as "7:00" for the current position, rotated a quarter turn clockwise
 * about a point at the top centre of the view. Every constructor calls init, which builds the
 * paint once. onDraw then reads position and textSize on each redraw.
 */
package com.solvefen.android.essentials.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View

class CustomDaySliderTime : View {
    private var myView: CustomDaySliderTime? = null
    private var textPaint: Paint? = null

    /**
     * Setting this does not redraw the view, so the caller must invalidate it. A value of 7
     * renders as "7:00".
     */
    var position = 0

    /**
     * The paint's text size is copied from this only in init. Later changes move the pivot and
     * baseline in onDraw but not the glyph size.
     */
    var textSize = 30f

    constructor(context: Context?) : super(context) {
        init()
    }

    private fun init() {
        myView = this
        textPaint = TextPaint().apply { isAntiAlias = true }
        textPaint?.textAlign = Paint.Align.CENTER
        textPaint?.textSize = textSize
        textPaint?.color = Color.BLACK
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = canvas.width
        canvas.save() // save the unrotated canvas.
        // Coordinates are relative to the top-left corner of the View that has called onDraw().
        canvas.rotate(90f, (width / 2).toFloat(), textSize + 5)
        // The text is centred at the pivot with its baseline textSize + 5 px from the top. With
        // textSize 30 that is y = 35, so the label turns about its own anchor.
        textPaint?.let { canvas.drawText("${position.toString()}:00", (width / 2).toFloat(), textSize + 5, it) }
        canvas.restore()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }


}
