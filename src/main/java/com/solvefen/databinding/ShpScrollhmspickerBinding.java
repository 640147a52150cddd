/*
 * Binds a days/hours/minutes/seconds picker layout: a LinearLayout root holding four
 * NumberPickerView widgets and four TextView labels. inflate expands R.layout.shp_scrollhmspicker.
 * bind looks up all eight views by id, pickers first and labels after, and throws
 * NullPointerException naming the first one absent. The class sets no ranges or values on the
 * pickers and only gives callers typed references, so each picker and its label are paired by
 * field name alone.
 */
package com.solvefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.MapView.DaysHoursSlider.NumberPickerView;
import com.solvefen.R;

public final class ShpScrollhmspickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * NumberPickerView is the class from com.solvefen.MapView.DaysHoursSlider. The layout must
   * declare that class for this field to be filled.
   */
  @NonNull
  public final NumberPickerView pickerDays;

  @NonNull
  public final NumberPickerView pickerHours;

  @NonNull
  public final NumberPickerView pickerMinutes;

  @NonNull
  public final NumberPickerView pickerSeconds;

  /**
   * Each text field is a TextView label whose unit name matches a picker field; bind fills the
   * labels only after all four pickers are found.
   */
  @NonNull
  public final TextView textDays;

  @NonNull
  public final TextView textHours;

  @NonNull
  public final TextView textMinutes;

  @NonNull
  public final TextView textSeconds;

  private ShpScrollhmspickerBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPickerView pickerDays, @NonNull NumberPickerView pickerHours,
      @NonNull NumberPickerView pickerMinutes, @NonNull NumberPickerView pickerSeconds,
      @NonNull TextView textDays, @NonNull TextView textHours, @NonNull TextView textMinutes,
      @NonNull TextView textSeconds) {
    this.rootView = rootView;
    this.pickerDays = pickerDays;
    this.pickerHours = pickerHours;
    this.pickerMinutes = pickerMinutes;
    this.pickerSeconds = pickerSeconds;
    this.textDays = textDays;
    this.textHours = textHours;
    this.textMinutes = textMinutes;
    this.textSeconds = textSeconds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShpScrollhmspickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShpScrollhmspickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The picker widgets are built from the layout during this call, so the NumberPickerView class
    // must be loadable for inflation to succeed.
    View root = inflater.inflate(R.layout.shp_scrollhmspicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShpScrollhmspickerBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    // Pickers are checked before labels, so a layout missing both pickerMinutes and textDays
    // reports R.id.pickerMinutes.
    missingId: {
      id = R.id.pickerDays;
      NumberPickerView pickerDays = ViewBindings.findChildViewById(rootView, id);
      if (pickerDays == null) {
        break missingId;
      }

      id = R.id.pickerHours;
      NumberPickerView pickerHours = ViewBindings.findChildViewById(rootView, id);
      if (pickerHours == null) {
        break missingId;
      }

      id = R.id.pickerMinutes;
      NumberPickerView pickerMinutes = ViewBindings.findChildViewById(rootView, id);
      if (pickerMinutes == null) {
        break missingId;
      }

      id = R.id.pickerSeconds;
      NumberPickerView pickerSeconds = ViewBindings.findChildViewById(rootView, id);
      if (pickerSeconds == null) {
        break missingId;
      }

      id = R.id.textDays;
      TextView textDays = ViewBindings.findChildViewById(rootView, id);
      if (textDays == null) {
        break missingId;
      }

      id = R.id.textHours;
      TextView textHours = ViewBindings.findChildViewById(rootView, id);
      if (textHours == null) {
        break missingId;
      }

      id = R.id.textMinutes;
      TextView textMinutes = ViewBindings.findChildViewById(rootView, id);
      if (textMinutes == null) {
        break missingId;
      }

      id = R.id.textSeconds;
      TextView textSeconds = ViewBindings.findChildViewById(rootView, id);
      if (textSeconds == null) {
        break missingId;
      }

      // Arguments must follow the constructor order: four pickers for days, hours, minutes and
      // seconds, then the four labels in that same order; swapping two of the same type would
      // still compile but bind the wrong views.
      return new ShpScrollhmspickerBinding((LinearLayout) rootView, pickerDays, pickerHours,
          pickerMinutes, pickerSeconds, textDays, textHours, textMinutes, textSeconds);
    }
    // Reached only by a break, with id holding whichever of the eight lookups returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
