/*
 * Provides typed views for the draggable_marker_invalid layout: the ConstraintLayout root, the
 * rl_circle view and the tvTime text view. inflate produces the tree and forwards its root to
 * bind, which finds the two children and either returns the binding or throws NullPointerException
 * naming the missing ID.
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

public final class DraggableMarkerInvalidBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View rlCircle;

  @NonNull
  public final AppCompatTextView tvTime;

  private DraggableMarkerInvalidBinding(@NonNull ConstraintLayout rootView, @NonNull View rlCircle,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.rlCircle = rlCircle;
    this.tvTime = tvTime;
  }

  /**
   * Returns the root that bind received, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraggableMarkerInvalidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraggableMarkerInvalidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; whether the root joins parent depends solely on
    // attachToParent.
    View root = inflater.inflate(R.layout.draggable_marker_invalid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraggableMarkerInvalidBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Order matters only for the error: rl_circle is tried first, so it is the one reported when
    // both are missing.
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

      return new DraggableMarkerInvalidBinding((ConstraintLayout) rootView, rlCircle, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, not the numeric ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
