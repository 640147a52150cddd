/*
 * Draws one ruler tick like CustomMapDaySlider, with the same 3-day rules but a different scale
 * otherwise. Outside 3-day mode, every bar is 2 px wide in DARK_GREY and only its length varies.
 * setData stores position and mode and invalidates. onDraw picks the style and paints through
 * render, which reuses one RectF and Paint.
 */
package com.solvefen.android.essentials.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.solvefen.android.domain.model.map.Colors

class CustomMapDaySlider10Min : View {
    private var myView: CustomMapDaySlider10Min? = null
    private var rectF: RectF? = null
    private var paint: Paint? = null
    private var is3day = false
    var position = 0

    constructor(context: Context?) : super(context) {
        init()
    }

    private fun init() {
        myView = this
        rectF = RectF()
        paint = Paint()
    }

    private fun render(canvas: Canvas, left: Double, right: Double, top: Double, length: Double, color: Int) {
        // Index syntax calls RectF.set(left, top, right, bottom), with bottom = top + length.
        rectF!![left.toFloat(), top.toFloat(), right.toFloat()] = (top + length).toFloat()
        paint!!.color = color
        canvas.drawRect(rectF!!, paint!!)
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // These locals shadow the View's laid-out width and height, rather than reading the canvas
        // size.
        val height = height
        val width = width

        var color = Colors.DARK_GREY

        var ratio = 1
        var barLength: Int

        // With height 90, position 144 gives a full 4 px BLACK_TRANS bar, position 6 gives 60 and
        // position 7 gives 40.
        if (is3day) {
            if (position % 144 == 0) {
                ratio = 2
                color = Colors.BLACK_TRANS
                barLength = height
            } else {
                ratio = 1
                barLength = if (position % 6 == 0) {
                    (height / 1.5).toInt()
                } else {
                    (height / 2.2).toInt()
                }
            }
        } else {
            // Multiples of 72 reach height/1.25, other multiples of 6 reach height/1.66, and the
            // rest reach height/3. With height 100, positions 72, 6 and 5 give 80, 60 and 33.
            ratio = 1
            barLength = if(position % 72 == 0){
                (height / 1.25).toInt()
            } else if(position % 6 == 0){
                (height / 1.66).toInt()
            } else {
                (height / 3)
            }

        }

        // This full-view pass uses color 0, which has zero alpha.
        render(
            canvas,
            0.0,
            width.toDouble(),
            0.0,
            height.toDouble(),
            0
        )

        // The bar's x runs from 0 to ratio*2, and its top is barLength above the bottom edge.
        render(
            canvas,
            0.0,
            (ratio * 2).toDouble(),
            (height - barLength).toDouble(),
            height.toDouble(),
            color
        )
    }

    /**
     * The qualified this assigns the fields rather than the same-named parameters.
     */
    fun setData(position: Int, is3day: Boolean) {
        this@CustomMapDaySlider10Min.position = position
        this@CustomMapDaySlider10Min.is3day = is3day
        myView!!.invalidate()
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
