/*
 * Holds typed references to the views of the item_summary_layout resource, so callers reach them
 * without their own id lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up ten child views by id in a fixed order and passes them, with the root, to
 * the private constructor. The root must be a ConstraintLayout and each looked-up view must exist
 * below it, or bind throws instead of returning. Every reference is final, so one binding
 * describes one view tree for its whole life.
 */
package com.solvefen.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.presentation.R;

public final class ItemSummaryLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView arriveTimeZoneTextView;

  @NonNull
  public final AppCompatTextView dayTextView;

  @NonNull
  public final AppCompatTextView leaveDayTextView;

  @NonNull
  public final AppCompatTextView leaveLocNameTextView;

  @NonNull
  public final AppCompatTextView leaveTimeZoneTextView;

  @NonNull
  public final AppCompatTextView locNameTextView;

  @NonNull
  public final AppCompatTextView milesTextView;

  @NonNull
  public final AppCompatTextView stopWayPtName;

  /**
   * The two row containers are required just like the text views, so removing either one from the
   * layout makes bind throw.
   */
  @NonNull
  public final LinearLayout summaryViewLeaveRowLayout;

  @NonNull
  public final LinearLayout summaryViewRowLayout;

  /**
   * Private so that instances come only from bind, which has already rejected a null for each
   * argument before this call.
   */
  private ItemSummaryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView arriveTimeZoneTextView, @NonNull AppCompatTextView dayTextView,
      @NonNull AppCompatTextView leaveDayTextView, @NonNull AppCompatTextView leaveLocNameTextView,
      @NonNull AppCompatTextView leaveTimeZoneTextView, @NonNull AppCompatTextView locNameTextView,
      @NonNull AppCompatTextView milesTextView, @NonNull AppCompatTextView stopWayPtName,
      @NonNull LinearLayout summaryViewLeaveRowLayout,
      @NonNull LinearLayout summaryViewRowLayout) {
    this.rootView = rootView;
    this.arriveTimeZoneTextView = arriveTimeZoneTextView;
    this.dayTextView = dayTextView;
    this.leaveDayTextView = leaveDayTextView;
    this.leaveLocNameTextView = leaveLocNameTextView;
    this.leaveTimeZoneTextView = leaveTimeZoneTextView;
    this.locNameTextView = locNameTextView;
    this.milesTextView = milesTextView;
    this.stopWayPtName = stopWayPtName;
    this.summaryViewLeaveRowLayout = summaryViewLeaveRowLayout;
    this.summaryViewRowLayout = summaryViewRowLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container to size layout params against and the
    // root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attachToRoot false lets it build layout params for that
    // parent while leaving attachment to the addView below, so a non-null parent is needed when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_summary_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSummaryLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in declaration order, so when several views are absent the error names the
    // first; with dayTextView and milesTextView both gone, the message carries the resource name
    // of dayTextView.
    missingId: {
      id = R.id.arriveTimeZoneTextView;
      AppCompatTextView arriveTimeZoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (arriveTimeZoneTextView == null) {
        break missingId;
      }

      id = R.id.dayTextView;
      AppCompatTextView dayTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayTextView == null) {
        break missingId;
      }

      id = R.id.leaveDayTextView;
      AppCompatTextView leaveDayTextView = ViewBindings.findChildViewById(rootView, id);
      if (leaveDayTextView == null) {
        break missingId;
      }

      id = R.id.leaveLocNameTextView;
      AppCompatTextView leaveLocNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (leaveLocNameTextView == null) {
        break missingId;
      }

      id = R.id.leaveTimeZoneTextView;
      AppCompatTextView leaveTimeZoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (leaveTimeZoneTextView == null) {
        break missingId;
      }

      id = R.id.locNameTextView;
      AppCompatTextView locNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (locNameTextView == null) {
        break missingId;
      }

      id = R.id.milesTextView;
      AppCompatTextView milesTextView = ViewBindings.findChildViewById(rootView, id);
      if (milesTextView == null) {
        break missingId;
      }

      id = R.id.stopWayPtName;
      AppCompatTextView stopWayPtName = ViewBindings.findChildViewById(rootView, id);
      if (stopWayPtName == null) {
        break missingId;
      }

      id = R.id.summaryViewLeaveRowLayout;
      LinearLayout summaryViewLeaveRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryViewLeaveRowLayout == null) {
        break missingId;
      }

      id = R.id.summaryViewRowLayout;
      LinearLayout summaryViewRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryViewRowLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, and it
      // runs only after all ten lookups have succeeded.
      return new ItemSummaryLayoutBinding((ConstraintLayout) rootView, arriveTimeZoneTextView,
          dayTextView, leaveDayTextView, leaveLocNameTextView, leaveTimeZoneTextView,
          locNameTextView, milesTextView, stopWayPtName, summaryViewLeaveRowLayout,
          summaryViewRowLayout);
    }
    // getResourceName turns the int id into its full package:type/entry name, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
