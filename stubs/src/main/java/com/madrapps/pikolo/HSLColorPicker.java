// Stand-in for pikolo's HSLColorPicker (not served by a registry): a plain hue ring; a touch picks the
// hue at the touch angle and reports the colour to the listener.
package com.madrapps.pikolo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import com.madrapps.pikolo.listeners.OnColorSelectionListener;

public class HSLColorPicker extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnColorSelectionListener listener;
    private int color = Color.RED;

    public HSLColorPicker(Context context) { super(context); }
    public HSLColorPicker(Context context, AttributeSet attrs) { super(context, attrs); }
    public HSLColorPicker(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public void setColorSelectionListener(OnColorSelectionListener listener) { this.listener = listener; }
    public void setColor(int color) { this.color = color; invalidate(); }

    @Override protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f;
        for (int h = 0; h < 360; h += 10) {
            paint.setColor(Color.HSVToColor(new float[]{h, 1, 1}));
            canvas.drawArc(getWidth() / 2f - r, getHeight() / 2f - r, getWidth() / 2f + r, getHeight() / 2f + r, h, 10, true, paint);
        }
        paint.setColor(color);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r / 2, paint);
    }

    @Override public boolean onTouchEvent(MotionEvent e) {
        float hue = (float) ((Math.toDegrees(Math.atan2(e.getY() - getHeight() / 2f, e.getX() - getWidth() / 2f)) + 360) % 360);
        // Saturation and brightness stay at full, so only the hue is picked; pikolo's picker also
        // has rings for saturation and lightness.
        setColor(Color.HSVToColor(new float[]{hue, 1, 1}));
        if (listener != null) {
            if (e.getAction() == MotionEvent.ACTION_DOWN) listener.onColorSelectionStart(color);
            listener.onColorSelected(color);
            if (e.getAction() == MotionEvent.ACTION_UP) listener.onColorSelectionEnd(color);
        }
        return true;
    }
}
