/*
 * Custom view that draws one hour label, such as 7:00 for position 7, turned 90 degrees. setData
 * stores the hour and invalidates the view, and onDraw reads the hour on the next pass.
 */
package com.solvefen.MapView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.solvefen.Base.Colors;

public class CustomDaySliderTime extends View {

    CustomDaySliderTime myView;
    int position = 0;
    Paint textPaint;
    /**
     * Text size in pixels, which also sets the label's baseline and its rotation pivot.
     */
    float textSize = 30;

    public CustomDaySliderTime(Context context) {
        super(context);
        init();
    }

    public CustomDaySliderTime(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomDaySliderTime(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        myView = this;
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.BLACK);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int h = canvas.getHeight();
        int w = canvas.getWidth();
        int col = Colors.LIGHT_GREY;

        canvas.save();
        // Rotates around the point where the text is drawn: the horizontal centre, 35 pixels from
        // the top at the default size. The label therefore turns in place instead of swinging off
        // the view.
        canvas.rotate(90, w/2, textSize + 5);
        canvas.drawText(position + ":00", w/2, textSize + 5, textPaint);
        canvas.restore();
    }

    public void setData(int position) {
        this.position = position;
        myView.invalidate();
    }
}
