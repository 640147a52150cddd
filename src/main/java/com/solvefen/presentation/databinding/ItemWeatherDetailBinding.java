/*
 * Binds the item_weather_detail resource, exposing its ConstraintLayout root and three text views
 * named tv, tvLabelDefinite and tvLabelDefiniteDesc. Both inflate overloads end in bind. bind
 * searches below the root for each id in turn and returns a binding only when every view is
 * present. A missing view ends the search early, and the first absent id becomes an exception
 * message instead of a null field.
 */
package com.solvefen.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.presentation.R;

public final class ItemWeatherDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tv;

  @NonNull
  public final AppCompatTextView tvLabelDefinite;

  @NonNull
  public final AppCompatTextView tvLabelDefiniteDesc;

  private ItemWeatherDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tv, @NonNull AppCompatTextView tvLabelDefinite,
      @NonNull AppCompatTextView tvLabelDefiniteDesc) {
    this.rootView = rootView;
    this.tv = tv;
    this.tvLabelDefinite = tvLabelDefinite;
    this.tvLabelDefiniteDesc = tvLabelDefiniteDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeatherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeatherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps layout params correct for that parent,
    // and the root joins it only through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.item_weather_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeatherDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // With tv present but tvLabelDefinite missing, id holds the tvLabelDefinite id when the block
    // is left, and tvLabelDefiniteDesc is never looked up.
    missingId: {
      id = R.id.tv;
      AppCompatTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvLabelDefinite;
      AppCompatTextView tvLabelDefinite = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelDefinite == null) {
        break missingId;
      }

      id = R.id.tvLabelDefiniteDesc;
      AppCompatTextView tvLabelDefiniteDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelDefiniteDesc == null) {
        break missingId;
      }

      // Casting the root here means a layout whose root is another ViewGroup type fails with
      // ClassCastException rather than returning a binding.
      return new ItemWeatherDetailBinding((ConstraintLayout) rootView, tv, tvLabelDefinite,
          tvLabelDefiniteDesc);
    }
    // The id is turned into its resource name so the message names the view rather than showing a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
