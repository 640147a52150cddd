/*
 * Gives typed access to the item_waypoint views: two Guidelines, four image views, two text views
 * and the root itself. inflate builds the tree and delegates to bind. bind looks up each child by
 * id and casts the root to ConstraintLayout. It passes that one object twice to the constructor,
 * once as the private root returned by getRoot and once as the public rootView field. Any absent
 * child makes bind throw, naming the first missing id, instead of returning a binding.
 */
package com.solvefen.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.presentation.R;

public final class ItemWaypointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  /**
   * Guidelines are required like the visible views, so bind throws if either guideline id is
   * absent from the layout.
   */
  @NonNull
  public final Guideline LastGuideLine;

  @NonNull
  public final Guideline firstGuideLine;

  @NonNull
  public final AppCompatImageView ivDots;

  @NonNull
  public final AppCompatImageView ivPurpleOval;

  @NonNull
  public final AppCompatImageView ivRemove;

  /**
   * When built through bind this is the same object as rootView_, so callers may use either
   * reference.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView timeIc;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemWaypointBinding(@NonNull ConstraintLayout rootView_,
      @NonNull Guideline LastGuideLine, @NonNull Guideline firstGuideLine,
      @NonNull AppCompatImageView ivDots, @NonNull AppCompatImageView ivPurpleOval,
      @NonNull AppCompatImageView ivRemove, @NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView timeIc, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView_ = rootView_;
    this.LastGuideLine = LastGuideLine;
    this.firstGuideLine = firstGuideLine;
    this.ivDots = ivDots;
    this.ivPurpleOval = ivPurpleOval;
    this.ivRemove = ivRemove;
    this.rootView = rootView;
    this.timeIc = timeIc;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemWaypointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaypointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching gives the root layout params suited to that
    // parent, and addView then attaches it only on request.
    View root = inflater.inflate(R.layout.item_waypoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaypointBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.LastGuideLine;
      Guideline LastGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (LastGuideLine == null) {
        break missingId;
      }

      id = R.id.firstGuideLine;
      Guideline firstGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (firstGuideLine == null) {
        break missingId;
      }

      id = R.id.ivDots;
      AppCompatImageView ivDots = ViewBindings.findChildViewById(rootView, id);
      if (ivDots == null) {
        break missingId;
      }

      id = R.id.ivPurpleOval;
      AppCompatImageView ivPurpleOval = ViewBindings.findChildViewById(rootView, id);
      if (ivPurpleOval == null) {
        break missingId;
      }

      id = R.id.ivRemove;
      AppCompatImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      // The root is cast here, between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before timeIc, tvTime and tvTitle are searched; it needs no lookup
      // because it is the view passed in.
      ConstraintLayout rootView213 = (ConstraintLayout) rootView;

      id = R.id.timeIc;
      AppCompatImageView timeIc = ViewBindings.findChildViewById(rootView, id);
      if (timeIc == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The first argument repeats the cast already stored in rootView213, and both refer to the
      // view given to bind.
      return new ItemWaypointBinding((ConstraintLayout) rootView, LastGuideLine, firstGuideLine,
          ivDots, ivPurpleOval, ivRemove, rootView213, timeIc, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
