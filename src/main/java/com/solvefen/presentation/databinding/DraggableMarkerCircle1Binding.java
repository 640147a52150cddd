/*
 * Holds typed references into the draggable_marker_circle_1 layout: inflate creates the views,
 * then bind finds the rl_circle view and the tvTime text view under the root and keeps them with
 * it. Both children are required, so a binding never exists with either one missing.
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

public final class DraggableMarkerCircle1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get no subclass methods without their own cast.
   */
  @NonNull
  public final View rlCircle;

  @NonNull
  public final AppCompatTextView tvTime;

  private DraggableMarkerCircle1Binding(@NonNull ConstraintLayout rootView, @NonNull View rlCircle,
      @NonNull AppCompatTextView tvTime) {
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
  public static DraggableMarkerCircle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraggableMarkerCircle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true; parent only supplies layout
    // params here, and the add happens separately below.
    View root = inflater.inflate(R.layout.draggable_marker_circle_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraggableMarkerCircle1Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // rl_circle is checked first, so if both children are absent the exception names rl_circle,
    // not tvTime.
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

      return new DraggableMarkerCircle1Binding((ConstraintLayout) rootView, rlCircle, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
