/*
 * The constructor inflates the wheels into this view and fixes each wheel's range. The getters and
 * setters then pass each wheel's value through unchanged. Days run from 0 to 6 and hours from 0 to
 * 23.
 */
package com.solvefen.MapView.DaysHoursSlider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.solvefen.R;

/**
 * Days, hours and minutes wheels for a waypoint wait time, from the shp_scrollhmspicker layout.
 * The minutes wheel counts in 10-minute steps: getMinutes and setMinutes take the step (3 is 30
 * minutes).
 */
public class ScrollHmsPicker extends LinearLayout {

    private final NumberPicker pickerDays, pickerHours, pickerMinutes;

    public ScrollHmsPicker(Context context) {
        this(context, null);
    }

    public ScrollHmsPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachToRoot set to true, so the findViewById lookups below search the new
        // children.
        LayoutInflater.from(context).inflate(R.layout.shp_scrollhmspicker, this, true);
        pickerDays = findViewById(R.id.pickerDays);
        pickerHours = findViewById(R.id.pickerHours);
        pickerMinutes = findViewById(R.id.pickerMinutes);
        pickerDays.setMinValue(0);
        pickerDays.setMaxValue(6);
        pickerHours.setMinValue(0);
        pickerHours.setMaxValue(23);
        pickerMinutes.setMinValue(0);
        // Six steps, 0 to 5, are shown as 00 to 50. A duration in minutes is days*1440 + hours*60
        // + step*10, so 1 day, 2 hours and step 3 gives 1590.
        pickerMinutes.setMaxValue(5);
        pickerMinutes.setDisplayedValues(new String[]{"00", "10", "20", "30", "40", "50"});
        // The shared layout also holds a seconds wheel and its label; GONE hides both and frees
        // their space.
        findViewById(R.id.pickerSeconds).setVisibility(View.GONE);
        findViewById(R.id.textSeconds).setVisibility(View.GONE);
    }

    public int getDays() {
        return pickerDays.getValue();
    }

    public void setDays(int days) {
        pickerDays.setValue(days);
    }

    public int getHours() {
        return pickerHours.getValue();
    }

    public void setHours(int hours) {
        pickerHours.setValue(hours);
    }

    public int getMinutes() {
        return pickerMinutes.getValue();
    }

    public void setMinutes(int minutes) {
        pickerMinutes.setValue(minutes);
    }
}
