/*
 * Custom view that fills its whole area with one colour chosen from position. It is white by
 * default, light grey on multiples of 15 and dark grey on multiples of 60. setData stores the
 * position and invalidates the view so onDraw repaints it.
 */
package com.solvefen.MapView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.solvefen.R;

public class CustomVerticalDaySlider extends View {

    CustomVerticalDaySlider myView;
    int position = 0;

    RectF rectF;
    Paint paint;

    public CustomVerticalDaySlider(Context context) {
        super(context);
        init();
    }

    public CustomVerticalDaySlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomVerticalDaySlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        myView = this;
        rectF = new RectF();
        paint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int h = canvas.getHeight();
        int w = canvas.getWidth();

        int aboveColor = ContextCompat.getColor(getContext(), R.color.white);

        //every 15th position light grey
        if (position % 15 == 0) {
            aboveColor = ContextCompat.getColor(getContext(), R.color.lightgrey);
        }

        //every 60th position dark grey
        if (position % 60 == 0) {
            // This test runs after the 15 check and overrides it, since every multiple of 60 is
            // also a multiple of 15. Positions 0 and 120 end dark grey, while 30 ends light grey.
            aboveColor = ContextCompat.getColor(getContext(), R.color.darkgrey);
        }

        render(canvas, 0, w, 0, h, aboveColor);
    }

    private void render(Canvas canvas, double widthStart, double widthEnd, double heightStart, double heightEnd, int col){
        // The bottom edge is heightStart plus heightEnd; onDraw passes 0 and h, so the rectangle
        // covers the full view.
        rectF.set((float)widthStart, (float)heightStart, (float)widthEnd, (float)heightStart+(float)heightEnd);
        paint.setColor(col);
        canvas.drawRect(rectF, paint);
    }

    public void setData(int position) {
        this.position = position;
        myView.invalidate();
    }
}
