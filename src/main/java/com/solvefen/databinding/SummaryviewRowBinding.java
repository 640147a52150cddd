/*
 * Holds typed references to the root ConstraintLayout of one row layout and nine of its child
 * views, among them a ProgressBar and two LinearLayouts. Both inflate methods funnel into bind,
 * which resolves the nine ids one after another and stops at the first one not found, so a binding
 * is only ever built with every child present.
 */
package com.solvefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.R;

public final class SummaryviewRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dayTimeTextView;

  @NonNull
  public final TextView leaveLocNameTextView;

  @NonNull
  public final TextView leaveTimeTextView;

  @NonNull
  public final ProgressBar loaderView;

  @NonNull
  public final TextView locNameTextView;

  @NonNull
  public final TextView milesTextView;

  @NonNull
  public final TextView stopWayPtName;

  @NonNull
  public final LinearLayout summaryviewLeaveRowLayout;

  @NonNull
  public final LinearLayout summaryviewRowLayout;

  private SummaryviewRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dayTimeTextView, @NonNull TextView leaveLocNameTextView,
      @NonNull TextView leaveTimeTextView, @NonNull ProgressBar loaderView,
      @NonNull TextView locNameTextView, @NonNull TextView milesTextView,
      @NonNull TextView stopWayPtName, @NonNull LinearLayout summaryviewLeaveRowLayout,
      @NonNull LinearLayout summaryviewRowLayout) {
    this.rootView = rootView;
    this.dayTimeTextView = dayTimeTextView;
    this.leaveLocNameTextView = leaveLocNameTextView;
    this.leaveTimeTextView = leaveTimeTextView;
    this.loaderView = loaderView;
    this.locNameTextView = locNameTextView;
    this.milesTextView = milesTextView;
    this.stopWayPtName = stopWayPtName;
    this.summaryviewLeaveRowLayout = summaryviewLeaveRowLayout;
    this.summaryviewRowLayout = summaryviewRowLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching; the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static SummaryviewRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummaryviewRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the returned view is always the layout
    // root and not the parent.
    View root = inflater.inflate(R.layout.summaryview_row, parent, false);
    // Requires a non-null parent when true; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryviewRowBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; the throw below relies on it still naming the failed
    // view after a break.
    int id;
    // Lookups run in the order listed, and once one returns null the rest are skipped. If, say,
    // the first eight are found and summaryviewRowLayout is not, id is that layout's id when
    // control reaches the throw.
    missingId: {
      id = R.id.dayTimeTextView;
      TextView dayTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayTimeTextView == null) {
        break missingId;
      }

      id = R.id.leaveLocNameTextView;
      TextView leaveLocNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (leaveLocNameTextView == null) {
        break missingId;
      }

      id = R.id.leaveTimeTextView;
      TextView leaveTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (leaveTimeTextView == null) {
        break missingId;
      }

      id = R.id.loaderView;
      // The variable type fixes what the found view must be; a view under this id that is not a
      // ProgressBar fails with ClassCastException rather than returning null.
      ProgressBar loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.locNameTextView;
      TextView locNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (locNameTextView == null) {
        break missingId;
      }

      id = R.id.milesTextView;
      TextView milesTextView = ViewBindings.findChildViewById(rootView, id);
      if (milesTextView == null) {
        break missingId;
      }

      id = R.id.stopWayPtName;
      TextView stopWayPtName = ViewBindings.findChildViewById(rootView, id);
      if (stopWayPtName == null) {
        break missingId;
      }

      id = R.id.summaryviewLeaveRowLayout;
      LinearLayout summaryviewLeaveRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryviewLeaveRowLayout == null) {
        break missingId;
      }

      id = R.id.summaryviewRowLayout;
      LinearLayout summaryviewRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryviewRowLayout == null) {
        break missingId;
      }

      // The root is cast, not looked up, so bind also requires rootView itself to be a
      // ConstraintLayout.
      return new SummaryviewRowBinding((ConstraintLayout) rootView, dayTimeTextView,
          leaveLocNameTextView, leaveTimeTextView, loaderView, locNameTextView, milesTextView,
          stopWayPtName, summaryviewLeaveRowLayout, summaryviewRowLayout);
    }
    // Reached only via a break; the exception is a NullPointerException carrying the missing
    // view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
