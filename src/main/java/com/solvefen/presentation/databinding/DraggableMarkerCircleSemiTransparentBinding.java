/*
 * Connects code to the draggable_marker_circle_semi_transparent layout by holding its root plus
 * the rl_circle and tvTime children. inflate is the usual entry point and ends in bind, which does
 * the lookups; bind alone serves a root inflated elsewhere from the same layout.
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

public final class DraggableMarkerCircleSemiTransparentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View rlCircle;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Fields are final and set once here, so a binding always refers to the same views for its
   * lifetime.
   */
  private DraggableMarkerCircleSemiTransparentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View rlCircle, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.rlCircle = rlCircle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraggableMarkerCircleSemiTransparentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means no container-derived layout params and no attaching; the caller places the
    // root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraggableMarkerCircleSemiTransparentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.draggable_marker_circle_semi_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraggableMarkerCircleSemiTransparentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // The labelled block lets every failed lookup share one throw path below instead of repeating
    // it.
    missingId: {
      id = R.id.rl_circle;
      View rlCircle = ViewBindings.findChildViewById(rootView, id);
      if (rlCircle == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout.
      return new DraggableMarkerCircleSemiTransparentBinding((ConstraintLayout) rootView, rlCircle,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
