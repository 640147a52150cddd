/*
 * Binds the draggable_marker_circle_waypoint layout, whose two required children are rl_circle and
 * rl_circle1, both held as plain View. inflate builds the views and defers to bind, which looks up
 * both IDs under the root and fails on the first one that is absent.
 */
package com.solvefen.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.presentation.R;

public final class DraggableMarkerCircleWaypointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View rlCircle;

  /**
   * Second child, from rl_circle1; this binding has no text view counterpart.
   */
  @NonNull
  public final View rlCircle1;

  private DraggableMarkerCircleWaypointBinding(@NonNull ConstraintLayout rootView,
      @NonNull View rlCircle, @NonNull View rlCircle1) {
    this.rootView = rootView;
    this.rlCircle = rlCircle;
    this.rlCircle1 = rlCircle1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraggableMarkerCircleWaypointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraggableMarkerCircleWaypointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so the same path serves attached and detached callers.
    View root = inflater.inflate(R.layout.draggable_marker_circle_waypoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraggableMarkerCircleWaypointBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // If rl_circle is found and rl_circle1 is not, id is R.id.rl_circle1 at the break and the
    // message names it.
    missingId: {
      id = R.id.rl_circle;
      View rlCircle = ViewBindings.findChildViewById(rootView, id);
      if (rlCircle == null) {
        break missingId;
      }

      id = R.id.rl_circle1;
      View rlCircle1 = ViewBindings.findChildViewById(rootView, id);
      if (rlCircle1 == null) {
        break missingId;
      }

      // Constructed only when both lookups succeed.
      return new DraggableMarkerCircleWaypointBinding((ConstraintLayout) rootView, rlCircle,
          rlCircle1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
