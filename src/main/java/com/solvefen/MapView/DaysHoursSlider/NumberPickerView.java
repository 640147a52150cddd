/*
 * Adds nothing to NumberPicker; its two constructors let it be built in code or inflated from
 * layout XML.
 */
package com.solvefen.MapView.DaysHoursSlider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * One scrolling number wheel of ScrollHmsPicker.
 */
public class NumberPickerView extends NumberPicker {

    public NumberPickerView(Context context) {
        super(context);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
