/*
 * Builds a new popup bubble each time show() is called. A padded, rounded TextView and, when
 * showArrow is set, a triangle view are laid out in a LinearLayout whose orientation follows
 * gravity, then placed in screen coordinates beside the anchor. build() hands the Builder itself
 * to the tooltip, which reads the Builder's fields only inside show(). So Builder changes made
 * after build() but before show() still apply. dismiss() closes only the window that the latest
 * show() opened.
 */
package com.solvefen.ToolTip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A text bubble shown next to an anchor view, on the side that gravity names (TOP, BOTTOM, START,
 * END), with an optional arrow pointing at the anchor. It stays up until dismiss() unless
 * dismissOnOutsideTouch is set.
 */
public class SimpleTooltip {

    private final Builder builder;
    /**
     * Set by show(). Each call makes a new window and drops the reference to the old one, so only
     * the latest window can be dismissed.
     */
    private PopupWindow popupWindow;

    private SimpleTooltip(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        Context context = builder.context;
        TextView textView = new TextView(context);
        textView.setText(builder.text);
        textView.setTextColor(builder.textColor);
        // 8 dp converted to pixels and used for both the padding and the corner radius; on a
        // density-2 screen that is 16 px.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(builder.backgroundColor);
        background.setCornerRadius(pad);
        textView.setBackground(background);

        // TOP or BOTTOM stacks the bubble and arrow in a column. Any other gravity, including
        // START, END, LEFT and RIGHT, lays them out in a row.
        boolean vertical = builder.gravity == Gravity.TOP || builder.gravity == Gravity.BOTTOM;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER);
        View arrow = builder.showArrow ? arrowView(context, vertical) : null;
        // The arrow goes on the side that faces the anchor. It comes first for a bubble below or
        // to the right of the anchor (BOTTOM, END, RIGHT), and after the text for TOP, START and
        // LEFT.
        boolean arrowFirst = builder.gravity == Gravity.BOTTOM || builder.gravity == Gravity.END || builder.gravity == Gravity.RIGHT;
        if (arrow != null && arrowFirst) content.addView(arrow);
        content.addView(textView);
        if (arrow != null && !arrowFirst) content.addView(arrow);

        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(builder.dismissOnOutsideTouch);
        // Not focusable, so the screen behind the bubble keeps input focus.
        popupWindow.setFocusable(false);
        // Animation style 0 turns off the window's show and hide animations; otherwise the
        // platform default stays.
        if (!builder.animated) popupWindow.setAnimationStyle(0);

        View anchor = builder.anchorView;
        // Measured with unspecified specs, so the bubble's natural size is known before the window
        // is shown; the positioning below needs that size.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Starts centred on the anchor on both axes; the switch then moves one axis to just
        // outside the anchor. For example, an anchor at x 100 with width 200 and a bubble width of
        // 80 gives x = 100 + 60 = 160.
        int x = location[0] + (anchor.getWidth() - content.getMeasuredWidth()) / 2;
        int y = location[1] + (anchor.getHeight() - content.getMeasuredHeight()) / 2;
        switch (builder.gravity) {
            case Gravity.TOP:
                // The bubble's bottom edge meets the anchor's top edge.
                y = location[1] - content.getMeasuredHeight();
                break;
            case Gravity.BOTTOM:
                // The bubble's top edge meets the anchor's bottom edge.
                y = location[1] + anchor.getHeight();
                break;
            case Gravity.START:
            case Gravity.LEFT:
                // The bubble's right edge meets the anchor's left edge.
                x = location[0] - content.getMeasuredWidth();
                break;
            case Gravity.END:
            case Gravity.RIGHT:
                // The bubble's left edge meets the anchor's right edge.
                x = location[0] + anchor.getWidth();
                break;
            // Any other gravity, such as CENTER, leaves the bubble centred over the anchor.
            default:
        }
        // x and y are absolute screen pixels taken from getLocationOnScreen, so NO_GRAVITY puts
        // the window's top-left corner exactly there.
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

    // A triangle pointing from the bubble towards the anchor.
    private View arrowView(Context context, boolean vertical) {
        // arrowWidth and arrowHeight describe an arrow that points up or down. For a sideways
        // arrow they are swapped, so the default 40 by 30 becomes 30 wide and 40 tall.
        float w = vertical ? builder.arrowWidth : builder.arrowHeight;
        float h = vertical ? builder.arrowHeight : builder.arrowWidth;
        Path path = new Path();
        switch (builder.gravity) {
            case Gravity.TOP:
                // Bubble above the anchor: the base runs along the top and the tip sits at the
                // bottom centre, pointing down at the anchor.
                path.moveTo(0, 0); path.lineTo(w, 0); path.lineTo(w / 2, h);
                break;
            case Gravity.BOTTOM:
                // Bubble below the anchor: the tip sits at the top centre, pointing up.
                path.moveTo(w / 2, 0); path.lineTo(w, h); path.lineTo(0, h);
                break;
            case Gravity.START:
            case Gravity.LEFT:
                // Bubble to the left of the anchor: the tip sits at the middle of the right side.
                path.moveTo(0, 0); path.lineTo(w, h / 2); path.lineTo(0, h);
                break;
            default:
                // END, RIGHT and any other gravity: the tip sits at the middle of the left side.
                path.moveTo(w, 0); path.lineTo(w, h); path.lineTo(0, h / 2);
        }
        path.close();
        // PathShape scales the path from its w-by-h standard size to the view's bounds. The layout
        // params below give the view that same size, truncated to int.
        ShapeDrawable drawable = new ShapeDrawable(new PathShape(path, w, h));
        drawable.getPaint().setColor(builder.arrowColor);
        View arrow = new View(context);
        arrow.setBackground(drawable);
        arrow.setLayoutParams(new LinearLayout.LayoutParams((int) w, (int) h));
        return arrow;
    }

    public void dismiss() {
        // Does nothing before show() or once the window is already closed.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public static class Builder {
        private final Context context;
        private View anchorView;
        private CharSequence text = "";
        /**
         * Defaults: below the anchor, white bubble and arrow, black text, a 40 by 30 px arrow, no
         * animation, arrow shown, and closing on an outside touch.
         */
        private int gravity = Gravity.BOTTOM;
        private int backgroundColor = Color.WHITE, textColor = Color.BLACK, arrowColor = Color.WHITE;
        private float arrowHeight = 30, arrowWidth = 40;
        private boolean animated, transparentOverlay = true, dismissOnOutsideTouch = true, showArrow = true;
        private int highlightShape;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder highlightShape(int highlightShape) {
            this.highlightShape = highlightShape;
            return this;
        }

        /**
         * Arrow sizes are raw pixels, unlike the padding, which is in dp.
         */
        public Builder arrowHeight(float arrowHeight) {
            this.arrowHeight = arrowHeight;
            return this;
        }

        public Builder arrowWidth(float arrowWidth) {
            this.arrowWidth = arrowWidth;
            return this;
        }

        /**
         * Expects a Gravity constant. Values other than TOP, BOTTOM, START, END, LEFT and RIGHT
         * centre the bubble on the anchor.
         */
        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder backgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder animated(boolean animated) {
            this.animated = animated;
            return this;
        }

        public Builder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder arrowColor(int arrowColor) {
            this.arrowColor = arrowColor;
            return this;
        }

        public Builder transparentOverlay(boolean transparentOverlay) {
            this.transparentOverlay = transparentOverlay;
            return this;
        }

        public Builder dismissOnOutsideTouch(boolean dismissOnOutsideTouch) {
            this.dismissOnOutsideTouch = dismissOnOutsideTouch;
            return this;
        }

        public Builder showArrow(boolean showArrow) {
            this.showArrow = showArrow;
            return this;
        }

        /**
         * Nothing is checked here. anchorView must be set before show(), which reads the anchor's
         * position and size.
         */
        public SimpleTooltip build() {
            return new SimpleTooltip(this);
        }
    }
}
