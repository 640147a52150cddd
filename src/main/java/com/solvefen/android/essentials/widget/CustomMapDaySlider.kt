/*
 * Draws one tick of a time ruler: a zero-alpha full-size background, then a bar anchored at the
 * bottom left. The bar's length, width and color depend on position and on a 3-day flag. setData
 * stores both and invalidates, so onDraw recomputes the style. All drawing goes through render,
 * which reuses a single RectF and Paint.
 */
package com.solvefen.android.essentials.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.solvefen.android.domain.model.map.Colors

class CustomMapDaySlider : View {
    private var myView: CustomMapDaySlider? = null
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

    /**
     * Fills the rectangle from left to right and from top to top + length. The last argument is a
     * length, not a bottom coordinate.
     */
    private fun render(canvas: Canvas, left: Double, right: Double, top: Double, length: Double, color: Int) {
        // Index syntax calls RectF.set(left, top, right, bottom).
        rectF!![left.toFloat(), top.toFloat(), right.toFloat()] = (top + length).toFloat()
        paint!!.color = color
        canvas.drawRect(rectF!!, paint!!)
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val height = canvas.height
        val width = canvas.width

        var color = Colors.DARK_GREY

        var ratio = 1
        var barLength: Int

        // In 3-day mode, multiples of 144 get a full-height, 4 px bar in BLACK_TRANS. Other
        // multiples of 6 get height/1.5 and the rest get height/2.2, both 2 px wide in DARK_GREY.
        // With height 60, position 6 gives 40 and position 7 gives 27.
        if (is3day) {
            if (position % 144 != 0) {
                ratio = 1
                if (position % 6 == 0) {
                    barLength = (height / 1.5).toInt()
                } else {
                    barLength = (height / 2.2).toInt()
                }
            } else {
                ratio = 2
                color = Colors.BLACK_TRANS
                barLength = height
            }
        } else {
            // Otherwise, multiples of 24 get a full-height, 6 px bar in color 0. Multiples of 12
            // get height/3, and other multiples of 6 get height/3.5, both 4 px in DARK_GREY. The
            // rest get height/5 at 2 px in LIGHT_GREY. With height 60, positions 12, 6 and 5 give
            // 20, 17 and 12.
            if (position % 24 != 0) {
                ratio = 2
                if (position % 12 == 0) {
                    barLength = height / 3
                } else if (position % 6 == 0) {
                    barLength = (height / 3.5).toInt()
                } else {
                    barLength = height / 5
                    color = Colors.LIGHT_GREY
                    ratio = 1
                }
            } else {
                ratio = 3
                color = 0
                barLength = height
            }
        }

        // Color 0 has zero alpha, and this pass covers the whole view.
        render(
            canvas,
            0.0,
            width.toDouble(),
            0.0,
            height.toDouble(),
            0
        )

        // The bar spans x from 0 to ratio*2 (2, 4 or 6 px) and starts barLength above the bottom.
        // Because length is the full height, the rectangle extends past the lower edge, and
        // drawing is clipped there.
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
     * myView is this view, set in init, so invalidating it schedules onDraw with the new values.
     */
    fun setData(position: Int, is3day: Boolean) {
        this.position = position
        this.is3day = is3day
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
