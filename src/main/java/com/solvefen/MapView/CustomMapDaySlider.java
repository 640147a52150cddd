/*
 * Custom view that draws one tick of a time slider. The tick's length, width and colour depend on
 * position and on whether the three-day scale is in use. setData stores both values and
 * invalidates the view. onDraw then picks the tick style and paints it, anchored to the bottom
 * edge, through render.
 */
package com.solvefen.MapView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.solvefen.Base.Colors;

public class CustomMapDaySlider extends View {

    CustomMapDaySlider myView;
    int position = 0;
    boolean is3day = false;

    RectF rectF;
    Paint paint;

    public CustomMapDaySlider(Context context) {
        super(context);
        init();
    }

    public CustomMapDaySlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomMapDaySlider(Context context, AttributeSet attrs, int defStyleAttr) {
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

        int height = 0;
        int width = 1;
        int col = Colors.DARK_GREY;

        // In three-day mode every 144th position gets a full-height translucent black line,
        // multiples of 6 reach two-thirds height and the rest about 45 percent. With h of 90,
        // position 12 gives 60 and position 13 gives 40.
        if (is3day) {
            if (position % 144 != 0) {
                if (position % 6 == 0) {
                    height = (int)(h / 1.5);
                }
                else {
                    height = (int)(h / 2.2);
                }

                col = Colors.DARK_GREY;
            }
            else {
                col = Colors.BLACK_TRANS;
                height = h;
                width = 2;
            }
        }
        else {
            // Checks run from 24 down to 6 because every multiple of 24 is also one of 12 and 6.
            // For example, 36 fails the 24 test and takes the h / 3 branch.
            if (position % 24 == 0) {
                height = h;
                width = 3;
                col = Color.TRANSPARENT;
            }
            else if (position % 12 == 0) {
                height = h / 3;
                width = 2;
                col = Colors.DARK_GREY;
            }
            else if (position % 6 == 0) {
                height = (int)(h / 3.5);
                width = 2;
                col = Colors.DARK_GREY;
            }
            else {
                height = h / 5;
                col = Colors.DARK_GREY;
            }
        }

        render(canvas, 0, w, 0, h, Color.TRANSPARENT);
        // The bar spans x from 0 to twice width and starts height above the bottom edge.
        render(canvas, 0, width * 2, h - height, h, col);
    }

    private void render(Canvas canvas, double widthStart, double widthEnd, double heightStart, double heightEnd, int col){
        // The bottom edge is heightStart plus heightEnd. For the tick with h 100 and height 50,
        // the rectangle runs from 50 to 150, and only 50 to 100 lies inside the view.
        rectF.set((float)widthStart, (float)heightStart, (float)widthEnd, (float)heightStart+(float)heightEnd);
        paint.setColor(col);
        canvas.drawRect(rectF, paint);
    }

    public void setData(int position, boolean is3day) {
        this.position = position;
        this.is3day = is3day;
        myView.invalidate();
    }
}
