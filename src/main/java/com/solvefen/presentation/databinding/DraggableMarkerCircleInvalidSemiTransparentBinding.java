/*
 * Gives typed access to the draggable_marker_circle_invalid_semi_transparent layout. inflate
 * creates the views from that layout and passes the root to bind; bind finds rl_circle and then
 * tvTime beneath it and builds the binding, or throws naming the first child it could not find.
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

public final class DraggableMarkerCircleInvalidSemiTransparentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View here, unlike tvTime, which keeps its AppCompatTextView type.
   */
  @NonNull
  public final View rlCircle;

  @NonNull
  public final AppCompatTextView tvTime;

  private DraggableMarkerCircleInvalidSemiTransparentBinding(@NonNull ConstraintLayout rootView,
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
  public static DraggableMarkerCircleInvalidSemiTransparentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraggableMarkerCircleInvalidSemiTransparentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root; parent, if given, only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.draggable_marker_circle_invalid_semi_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraggableMarkerCircleInvalidSemiTransparentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // With rl_circle present and tvTime absent, the first check passes, id becomes R.id.tvTime,
    // and the second check breaks to the throw.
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

      return new DraggableMarkerCircleInvalidSemiTransparentBinding((ConstraintLayout) rootView,
          rlCircle, tvTime);
    }
    // getResourceName turns the int ID back into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
