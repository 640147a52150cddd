/*
 * Binds the RecyclerView and title text view of the verticle_slider_specific_time layout to public
 * fields, using the same flow as TopHeaderBinding. inflate delegates to bind, and bind checks each
 * id in turn. The binding is built only when both children are found; otherwise bind throws
 * NullPointerException with the missing view's resource name.
 */
package com.solvefen.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.presentation.R;

public final class VerticleSliderSpecificTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewTime;

  @NonNull
  public final AppCompatTextView tvTimeTitle;

  private VerticleSliderSpecificTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewTime, @NonNull AppCompatTextView tvTimeTitle) {
    this.rootView = rootView;
    this.recyclerViewTime = recyclerViewTime;
    this.tvTimeTitle = tvTimeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticleSliderSpecificTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticleSliderSpecificTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for its layout params but attached by hand, so bind
    // gets the layout's own root. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.verticle_slider_specific_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticleSliderSpecificTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // recyclerViewTime is checked first, so if both children are absent the exception names
    // recyclerViewTime.
    missingId: {
      id = R.id.recyclerViewTime;
      RecyclerView recyclerViewTime = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTime == null) {
        break missingId;
      }

      id = R.id.tvTimeTitle;
      AppCompatTextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so it must be a ConstraintLayout.
      return new VerticleSliderSpecificTimeBinding((ConstraintLayout) rootView, recyclerViewTime,
          tvTimeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
