/*
 * Wraps the layout R.layout.fragment_search_route in an object that holds a typed, non-null
 * reference to each of its 22 id-bearing child views: guidelines, switches, buttons, text views,
 * image views, a progress container and a RecyclerView. Both inflate overloads build the tree and
 * hand its root to bind. Bind looks up the children in a fixed order and either builds the object
 * through the private constructor or throws, naming the first child it could not find. The class
 * never changes its fields after construction; callers read views from the public fields and the
 * root from getRoot.
 */
package com.solvefen.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.presentation.R;

/**
 * Every instance comes from bind, so it exists only after all 22 lookups succeeded against a root
 * that is a ConstraintLayout.
 */
public final class FragmentSearchRouteBinding implements ViewBinding {
  /**
   * The root of the inflated tree, private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * LastGuideLine, firstGuideLine and switchGuideLine are Guideline views. They are still required
   * lookups, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline LastGuideLine;

  @NonNull
  public final SwitchCompat avoidHighway;

  @NonNull
  public final SwitchCompat avoidToll;

  @NonNull
  public final AppCompatButton btnAddToExisting;

  /**
   * btnClearMap is an AppCompatTextView, not an AppCompatButton, and btnImportGpx and
   * btnSelectCounty are too. Code using these fields gets the TextView API, while
   * btnAddToExisting, btnCompareRoute and btnFastestRoute are AppCompatButton.
   */
  @NonNull
  public final AppCompatTextView btnClearMap;

  @NonNull
  public final AppCompatButton btnCompareRoute;

  @NonNull
  public final AppCompatButton btnFastestRoute;

  @NonNull
  public final AppCompatTextView btnImportGpx;

  @NonNull
  public final AppCompatTextView btnSelectCounty;

  @NonNull
  public final SwitchCompat compareRouteSwitch;

  @NonNull
  public final Guideline firstGuideLine;

  @NonNull
  public final AppCompatImageView ivAddStopDots;

  @NonNull
  public final AppCompatImageView ivEndAddress;

  @NonNull
  public final AppCompatImageView ivStartAddress;

  @NonNull
  public final AppCompatImageView ivStartDots;

  /**
   * Uses the same R.id.progress constant as FragmentSearchBinding. Each bind searches only under
   * its own root, so the two layouts do not clash.
   */
  @NonNull
  public final ConstraintLayout progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Guideline switchGuideLine;

  /**
   * Although it is named like the text fields, tvAddWayPoint is an AppCompatImageView, while
   * tvAddWayPointText is the AppCompatTextView.
   */
  @NonNull
  public final AppCompatImageView tvAddWayPoint;

  @NonNull
  public final AppCompatTextView tvAddWayPointText;

  @NonNull
  public final AppCompatTextView tvEndAddress;

  @NonNull
  public final AppCompatTextView tvStartAddress;

  /**
   * The 23 parameters are positional, and the call in bind must list them in this same order.
   * Several share a type, such as the six AppCompatImageView ones, so a swapped pair still
   * compiles but binds the wrong view. Adding a view means changing the field, this signature, the
   * assignments and bind together.
   */
  private FragmentSearchRouteBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline LastGuideLine, @NonNull SwitchCompat avoidHighway,
      @NonNull SwitchCompat avoidToll, @NonNull AppCompatButton btnAddToExisting,
      @NonNull AppCompatTextView btnClearMap, @NonNull AppCompatButton btnCompareRoute,
      @NonNull AppCompatButton btnFastestRoute, @NonNull AppCompatTextView btnImportGpx,
      @NonNull AppCompatTextView btnSelectCounty, @NonNull SwitchCompat compareRouteSwitch,
      @NonNull Guideline firstGuideLine, @NonNull AppCompatImageView ivAddStopDots,
      @NonNull AppCompatImageView ivEndAddress, @NonNull AppCompatImageView ivStartAddress,
      @NonNull AppCompatImageView ivStartDots, @NonNull ConstraintLayout progress,
      @NonNull RecyclerView recyclerView, @NonNull Guideline switchGuideLine,
      @NonNull AppCompatImageView tvAddWayPoint, @NonNull AppCompatTextView tvAddWayPointText,
      @NonNull AppCompatTextView tvEndAddress, @NonNull AppCompatTextView tvStartAddress) {
    this.rootView = rootView;
    this.LastGuideLine = LastGuideLine;
    this.avoidHighway = avoidHighway;
    this.avoidToll = avoidToll;
    this.btnAddToExisting = btnAddToExisting;
    this.btnClearMap = btnClearMap;
    this.btnCompareRoute = btnCompareRoute;
    this.btnFastestRoute = btnFastestRoute;
    this.btnImportGpx = btnImportGpx;
    this.btnSelectCounty = btnSelectCounty;
    this.compareRouteSwitch = compareRouteSwitch;
    this.firstGuideLine = firstGuideLine;
    this.ivAddStopDots = ivAddStopDots;
    this.ivEndAddress = ivEndAddress;
    this.ivStartAddress = ivStartAddress;
    this.ivStartDots = ivStartDots;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.switchGuideLine = switchGuideLine;
    this.tvAddWayPoint = tvAddWayPoint;
    this.tvAddWayPointText = tvAddWayPointText;
    this.tvEndAddress = tvEndAddress;
    this.tvStartAddress = tvStartAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params because attachToRoot is false here.
    // Attaching is done separately below, so the value passed to bind is always the layout's own
    // root.
    View root = inflater.inflate(R.layout.fragment_search_route, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchRouteBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order, and the first null ends the block with id still set to that
    // view's id. For example, if recyclerView and tvStartAddress are both missing, the first 16
    // lookups succeed, the 17th fails at recyclerView, and tvStartAddress is never checked.
    missingId: {
      id = R.id.LastGuideLine;
      Guideline LastGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (LastGuideLine == null) {
        break missingId;
      }

      id = R.id.avoidHighway;
      SwitchCompat avoidHighway = ViewBindings.findChildViewById(rootView, id);
      if (avoidHighway == null) {
        break missingId;
      }

      id = R.id.avoidToll;
      SwitchCompat avoidToll = ViewBindings.findChildViewById(rootView, id);
      if (avoidToll == null) {
        break missingId;
      }

      id = R.id.btnAddToExisting;
      AppCompatButton btnAddToExisting = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToExisting == null) {
        break missingId;
      }

      id = R.id.btnClearMap;
      AppCompatTextView btnClearMap = ViewBindings.findChildViewById(rootView, id);
      if (btnClearMap == null) {
        break missingId;
      }

      id = R.id.btnCompareRoute;
      AppCompatButton btnCompareRoute = ViewBindings.findChildViewById(rootView, id);
      if (btnCompareRoute == null) {
        break missingId;
      }

      id = R.id.btnFastestRoute;
      AppCompatButton btnFastestRoute = ViewBindings.findChildViewById(rootView, id);
      if (btnFastestRoute == null) {
        break missingId;
      }

      id = R.id.btnImportGpx;
      AppCompatTextView btnImportGpx = ViewBindings.findChildViewById(rootView, id);
      if (btnImportGpx == null) {
        break missingId;
      }

      id = R.id.btnSelectCounty;
      AppCompatTextView btnSelectCounty = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectCounty == null) {
        break missingId;
      }

      id = R.id.compareRouteSwitch;
      SwitchCompat compareRouteSwitch = ViewBindings.findChildViewById(rootView, id);
      if (compareRouteSwitch == null) {
        break missingId;
      }

      id = R.id.firstGuideLine;
      Guideline firstGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (firstGuideLine == null) {
        break missingId;
      }

      id = R.id.ivAddStopDots;
      AppCompatImageView ivAddStopDots = ViewBindings.findChildViewById(rootView, id);
      if (ivAddStopDots == null) {
        break missingId;
      }

      id = R.id.ivEndAddress;
      AppCompatImageView ivEndAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivEndAddress == null) {
        break missingId;
      }

      id = R.id.ivStartAddress;
      AppCompatImageView ivStartAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivStartAddress == null) {
        break missingId;
      }

      id = R.id.ivStartDots;
      AppCompatImageView ivStartDots = ViewBindings.findChildViewById(rootView, id);
      if (ivStartDots == null) {
        break missingId;
      }

      id = R.id.progress;
      ConstraintLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.switchGuideLine;
      Guideline switchGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (switchGuideLine == null) {
        break missingId;
      }

      id = R.id.tvAddWayPoint;
      AppCompatImageView tvAddWayPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvAddWayPoint == null) {
        break missingId;
      }

      id = R.id.tvAddWayPointText;
      AppCompatTextView tvAddWayPointText = ViewBindings.findChildViewById(rootView, id);
      if (tvAddWayPointText == null) {
        break missingId;
      }

      id = R.id.tvEndAddress;
      AppCompatTextView tvEndAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEndAddress == null) {
        break missingId;
      }

      id = R.id.tvStartAddress;
      AppCompatTextView tvStartAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAddress == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new FragmentSearchRouteBinding((ConstraintLayout) rootView, LastGuideLine, avoidHighway,
          avoidToll, btnAddToExisting, btnClearMap, btnCompareRoute, btnFastestRoute, btnImportGpx,
          btnSelectCounty, compareRouteSwitch, firstGuideLine, ivAddStopDots, ivEndAddress,
          ivStartAddress, ivStartDots, progress, recyclerView, switchGuideLine, tvAddWayPoint,
          tvAddWayPointText, tvEndAddress, tvStartAddress);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry, so the message reads "Missing required view with ID: " followed by that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
