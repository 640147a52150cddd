/*
 * Binds R.layout.item_choose_waypoint_time, a ConstraintLayout root holding a RecyclerView and a
 * text view named verticalArriveTime. inflate builds the tree and bind looks up both children,
 * constructing the binding only when both exist. Every instance therefore exposes two non-null
 * views plus the root returned by getRoot.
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

public final class ItemChooseWaypointTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only stored here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerViewTime;

  @NonNull
  public final AppCompatTextView verticalArriveTime;

  private ItemChooseWaypointTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewTime, @NonNull AppCompatTextView verticalArriveTime) {
    this.rootView = rootView;
    this.recyclerViewTime = recyclerViewTime;
    this.verticalArriveTime = verticalArriveTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseWaypointTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so layout params come from it, then attaches through addView only when
   * asked. A null parent with attachToParent true throws a NullPointerException.
   */
  @NonNull
  public static ItemChooseWaypointTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_choose_waypoint_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseWaypointTimeBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // recyclerViewTime is checked before verticalArriveTime, so that order decides which id the
    // exception names when both are missing.
    missingId: {
      id = R.id.recyclerViewTime;
      RecyclerView recyclerViewTime = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTime == null) {
        break missingId;
      }

      id = R.id.verticalArriveTime;
      AppCompatTextView verticalArriveTime = ViewBindings.findChildViewById(rootView, id);
      if (verticalArriveTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or it throws a
      // ClassCastException.
      return new ItemChooseWaypointTimeBinding((ConstraintLayout) rootView, recyclerViewTime,
          verticalArriveTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
