// Stand-in for denzcoskun's ImageSlider (not served by a registry): a plain frame; the app sets no images on it.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ImageSlider extends FrameLayout {
    public ImageSlider(Context context) { super(context); }
    public ImageSlider(Context context, AttributeSet attrs) { super(context, attrs); }
    public ImageSlider(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
