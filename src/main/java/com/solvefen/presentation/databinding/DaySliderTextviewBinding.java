/*
 * Binds the day_slider_textview layout, whose root is itself the only bound view, so the binding
 * returns the same AppCompatTextView from getRoot and from tvDaySlider.
 */
package com.solvefen.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.solvefen.presentation.R;

public final class DaySliderTextviewBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvDaySlider;

  private DaySliderTextviewBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvDaySlider) {
    this.rootView = rootView;
    this.tvDaySlider = tvDaySlider;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DaySliderTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaySliderTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.day_slider_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaySliderTextviewBinding bind(@NonNull View rootView) {
    // There are no children to search, so an explicit null check takes the place of the id
    // lookups, and a null root fails here with a message that names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly with no child lookup, so binding a view that is not an
    // AppCompatTextView throws ClassCastException.
    AppCompatTextView tvDaySlider = (AppCompatTextView) rootView;

    return new DaySliderTextviewBinding((AppCompatTextView) rootView, tvDaySlider);
  }
}
