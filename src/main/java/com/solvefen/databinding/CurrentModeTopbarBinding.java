/*
 * Gives typed access to the views of the current_mode_topbar layout, so callers do not look each
 * one up by ID. An instance comes from inflate, which builds the layout and then calls bind, or
 * from bind directly on a root that is already inflated. bind resolves eight child IDs in a fixed
 * order and calls the private constructor only when all eight are found, so every public field of
 * a returned instance is non-null.
 */
package com.solvefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.R;

public final class CurrentModeTopbarBinding implements ViewBinding {
  /**
   * Root of the layout; it is typed as ConstraintLayout because bind casts the passed view to that
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addStationCurrent;

  @NonNull
  public final TextView areaWeatherLeaveTime;

  @NonNull
  public final TextView areaWeatherLeaveTimeArea;

  @NonNull
  public final LinearLayout linearLayoutNames;

  @NonNull
  public final TextView routeAreaArrive;

  @NonNull
  public final TextView routeAreaArriveHead;

  @NonNull
  public final TextView routeAreaLeave;

  @NonNull
  public final TextView routeAreaLeaveHead;

  /**
   * Private, so bind is the only caller, and it passes only views it has found; every field is
   * final and never changes afterwards.
   */
  private CurrentModeTopbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addStationCurrent, @NonNull TextView areaWeatherLeaveTime,
      @NonNull TextView areaWeatherLeaveTimeArea, @NonNull LinearLayout linearLayoutNames,
      @NonNull TextView routeAreaArrive, @NonNull TextView routeAreaArriveHead,
      @NonNull TextView routeAreaLeave, @NonNull TextView routeAreaLeaveHead) {
    this.rootView = rootView;
    this.addStationCurrent = addStationCurrent;
    this.areaWeatherLeaveTime = areaWeatherLeaveTime;
    this.areaWeatherLeaveTimeArea = areaWeatherLeaveTimeArea;
    this.linearLayoutNames = linearLayoutNames;
    this.routeAreaArrive = routeAreaArrive;
    this.routeAreaArriveHead = routeAreaArriveHead;
    this.routeAreaLeave = routeAreaLeave;
    this.routeAreaLeaveHead = routeAreaLeaveHead;
  }

  /**
   * Returns the same root object that bind received, on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater builds no layout params for the root from a
   * container.
   */
  @NonNull
  public static CurrentModeTopbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout params that fit that container, even when the
   * view is not attached to it.
   */
  @NonNull
  public static CurrentModeTopbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because then it would return parent instead of the
    // layout's own top view; attaching is done by hand below.
    View root = inflater.inflate(R.layout.current_mode_topbar, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a root inflated from current_mode_topbar; each ID is looked up under rootView, and all
   * eight must be present.
   */
  @NonNull
  public static CurrentModeTopbarBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step stores its ID in id before it searches, so a null result leaves id naming that
    // view. Example: if routeAreaArrive is absent, the first four lookups succeed, id holds
    // R.id.routeAreaArrive at the break, and the last three lookups are skipped.
    missingId: {
      id = R.id.addStationCurrent;
      ImageView addStationCurrent = ViewBindings.findChildViewById(rootView, id);
      if (addStationCurrent == null) {
        break missingId;
      }

      id = R.id.areaWeatherLeaveTime;
      TextView areaWeatherLeaveTime = ViewBindings.findChildViewById(rootView, id);
      if (areaWeatherLeaveTime == null) {
        break missingId;
      }

      id = R.id.areaWeatherLeaveTimeArea;
      TextView areaWeatherLeaveTimeArea = ViewBindings.findChildViewById(rootView, id);
      if (areaWeatherLeaveTimeArea == null) {
        break missingId;
      }

      id = R.id.linearLayoutNames;
      LinearLayout linearLayoutNames = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNames == null) {
        break missingId;
      }

      id = R.id.routeAreaArrive;
      TextView routeAreaArrive = ViewBindings.findChildViewById(rootView, id);
      if (routeAreaArrive == null) {
        break missingId;
      }

      id = R.id.routeAreaArriveHead;
      TextView routeAreaArriveHead = ViewBindings.findChildViewById(rootView, id);
      if (routeAreaArriveHead == null) {
        break missingId;
      }

      id = R.id.routeAreaLeave;
      TextView routeAreaLeave = ViewBindings.findChildViewById(rootView, id);
      if (routeAreaLeave == null) {
        break missingId;
      }

      id = R.id.routeAreaLeaveHead;
      TextView routeAreaLeaveHead = ViewBindings.findChildViewById(rootView, id);
      if (routeAreaLeaveHead == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new CurrentModeTopbarBinding((ConstraintLayout) rootView, addStationCurrent,
          areaWeatherLeaveTime, areaWeatherLeaveTimeArea, linearLayoutNames, routeAreaArrive,
          routeAreaArriveHead, routeAreaLeave, routeAreaLeaveHead);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message shows the
    // package followed by id/routeAreaArrive rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
