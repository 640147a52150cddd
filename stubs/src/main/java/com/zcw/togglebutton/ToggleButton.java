// Stand-in for zcw's togglebutton (not served by a registry): a plain on/off switch view that flips on click.
package com.zcw.togglebutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The library sets this switch up through more constructors and change listeners; this stub only
 * flips its own state on click.
 */
public class ToggleButton extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean on;

    public ToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(v -> toggle());
    }

    public boolean isToggleOn() { return on; }
    public void toggle() { toggle(true); }
    public void toggle(boolean animate) { if (on) setToggleOff(animate); else setToggleOn(animate); }
    public void setToggleOn() { setToggleOn(true); }
    public void setToggleOff() { setToggleOff(true); }
    /**
     * The animate flag is ignored, so the knob jumps to the other end; the zcw library slides it
     * with an animation when the flag is true.
     */
    public void setToggleOn(boolean animate) { on = true; invalidate(); }
    public void setToggleOff(boolean animate) { on = false; invalidate(); }

    @Override protected void onDraw(Canvas canvas) {
        float h = getHeight(), w = getWidth();
        paint.setColor(on ? Color.rgb(76, 175, 80) : Color.rgb(189, 189, 189));
        canvas.drawRoundRect(0, 0, w, h, h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(on ? w - h / 2 : h / 2, h / 2, h / 2 - 2, paint);
    }
}
