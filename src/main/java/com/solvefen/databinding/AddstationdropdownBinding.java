/*
 * Gives typed access to the views of the addstationdropdown layout, so callers avoid their own
 * findViewById calls. The inflate methods build the tree from R.layout.addstationdropdown and pass
 * its root to bind. bind looks up 25 required child views by id, in a fixed order, and hands them
 * to the private constructor together with the root cast to ConstraintLayout. If any id has no
 * view, bind throws a NullPointerException that names the first missing id, so it never returns a
 * binding with unset views. After that every reference stays fixed, and getRoot hands back the
 * root for the caller to place on screen.
 */
package com.solvefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.MapView.CustomAutoCompleteTextView;
import com.solvefen.R;

/**
 * Implements ViewBinding so that code working with any binding can call getRoot. Instances come
 * only from bind, because the constructor is private.
 */
public final class AddstationdropdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout cancelWaitPoint;

  @NonNull
  public final TextView compareRoutesButton;

  @NonNull
  public final ImageView currentLocation;

  @NonNull
  public final ImageView dismissPopUp;

  @NonNull
  public final TextView driveButton;

  /**
   * Typed as the app's own CustomAutoCompleteTextView, as startStation is. bind assigns the lookup
   * result to this type, so a view under this id of an incompatible class fails with
   * ClassCastException rather than giving null.
   */
  @NonNull
  public final CustomAutoCompleteTextView endStation;

  @NonNull
  public final RelativeLayout endStationLayout;

  @NonNull
  public final RecyclerView filteredListEnd;

  @NonNull
  public final RecyclerView filteredListStart;

  @NonNull
  public final ImageView hideVerticalLayoutSearchbox;

  @NonNull
  public final LinearLayout linearLayoutDestination;

  @NonNull
  public final LinearLayout linearLayoutVerticalHoursSearchbox;

  @NonNull
  public final ProgressBar progressBarEndStation;

  @NonNull
  public final ProgressBar progressBarStartStation;

  @NonNull
  public final RecyclerView recyclerViewWayPoints;

  @NonNull
  public final View redLine2;

  @NonNull
  public final CustomAutoCompleteTextView startStation;

  @NonNull
  public final RelativeLayout startStationLayout;

  @NonNull
  public final RelativeLayout topVerticalLayoutSearchbox;

  @NonNull
  public final RelativeLayout verticalScrollViewLayoutSearchbox;

  @NonNull
  public final ScrollView verticalScrollViewSearchbox;

  @NonNull
  public final TextView verticalTimetextSearchbox;

  @NonNull
  public final EditText waitPoint;

  @NonNull
  public final TextView waypointButton;

  @NonNull
  public final RelativeLayout waypointButtonLayout;

  /**
   * Only stores its arguments and does no lookups or checks of its own. It relies on bind having
   * already found every view and rejected nulls.
   */
  private AddstationdropdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout cancelWaitPoint, @NonNull TextView compareRoutesButton,
      @NonNull ImageView currentLocation, @NonNull ImageView dismissPopUp,
      @NonNull TextView driveButton, @NonNull CustomAutoCompleteTextView endStation,
      @NonNull RelativeLayout endStationLayout, @NonNull RecyclerView filteredListEnd,
      @NonNull RecyclerView filteredListStart, @NonNull ImageView hideVerticalLayoutSearchbox,
      @NonNull LinearLayout linearLayoutDestination,
      @NonNull LinearLayout linearLayoutVerticalHoursSearchbox,
      @NonNull ProgressBar progressBarEndStation, @NonNull ProgressBar progressBarStartStation,
      @NonNull RecyclerView recyclerViewWayPoints, @NonNull View redLine2,
      @NonNull CustomAutoCompleteTextView startStation, @NonNull RelativeLayout startStationLayout,
      @NonNull RelativeLayout topVerticalLayoutSearchbox,
      @NonNull RelativeLayout verticalScrollViewLayoutSearchbox,
      @NonNull ScrollView verticalScrollViewSearchbox, @NonNull TextView verticalTimetextSearchbox,
      @NonNull EditText waitPoint, @NonNull TextView waypointButton,
      @NonNull RelativeLayout waypointButtonLayout) {
    this.rootView = rootView;
    this.cancelWaitPoint = cancelWaitPoint;
    this.compareRoutesButton = compareRoutesButton;
    this.currentLocation = currentLocation;
    this.dismissPopUp = dismissPopUp;
    this.driveButton = driveButton;
    this.endStation = endStation;
    this.endStationLayout = endStationLayout;
    this.filteredListEnd = filteredListEnd;
    this.filteredListStart = filteredListStart;
    this.hideVerticalLayoutSearchbox = hideVerticalLayoutSearchbox;
    this.linearLayoutDestination = linearLayoutDestination;
    this.linearLayoutVerticalHoursSearchbox = linearLayoutVerticalHoursSearchbox;
    this.progressBarEndStation = progressBarEndStation;
    this.progressBarStartStation = progressBarStartStation;
    this.recyclerViewWayPoints = recyclerViewWayPoints;
    this.redLine2 = redLine2;
    this.startStation = startStation;
    this.startStationLayout = startStationLayout;
    this.topVerticalLayoutSearchbox = topVerticalLayoutSearchbox;
    this.verticalScrollViewLayoutSearchbox = verticalScrollViewLayoutSearchbox;
    this.verticalScrollViewSearchbox = verticalScrollViewSearchbox;
    this.verticalTimetextSearchbox = verticalTimetextSearchbox;
    this.waitPoint = waitPoint;
    this.waypointButton = waypointButton;
    this.waypointButtonLayout = waypointButtonLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that was passed to bind, so every field refers to a view
    // inside this root's tree.
    return rootView;
  }

  @NonNull
  public static AddstationdropdownBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is attached nowhere, and the layout_ attributes on the root
    // element are not turned into layout parameters. The caller gets a detached tree and must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because parent.addView is then called on
   * it. With attachToParent false, parent may be null, and the call then acts like the
   * one-argument form.
   */
  @NonNull
  public static AddstationdropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed here only so that the inflater can build matching layout parameters for the
    // root. The false stops the inflater from attaching it, so the return value is the layout's
    // own root rather than parent, and any attaching happens once, below.
    View root = inflater.inflate(R.layout.addstationdropdown, parent, false);
    if (attachToParent) {
      // The root is added before bind runs. If a required id is missing, the exception is thrown
      // after the root is already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a root that was inflated elsewhere. It must be a ConstraintLayout that holds
   * views with all 25 ids below, otherwise bind throws instead of returning.
   */
  @NonNull
  public static AddstationdropdownBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path, with id still
    // holding the id that failed. Only the return at the end of the block avoids that path.
    // Example: if cancelWaitPoint and compareRoutesButton are found but currentLocation is not, id
    // equals R.id.currentLocation when the break runs, and the later ids are never looked up.
    missingId: {
      id = R.id.cancelWaitPoint;
      // ViewBindings.findChildViewById searches beneath rootView and returns null when no view has
      // the id. The result is cast to the variable's type, so a view of an incompatible class
      // under this id causes ClassCastException.
      RelativeLayout cancelWaitPoint = ViewBindings.findChildViewById(rootView, id);
      if (cancelWaitPoint == null) {
        break missingId;
      }

      id = R.id.compareRoutesButton;
      TextView compareRoutesButton = ViewBindings.findChildViewById(rootView, id);
      if (compareRoutesButton == null) {
        break missingId;
      }

      id = R.id.currentLocation;
      ImageView currentLocation = ViewBindings.findChildViewById(rootView, id);
      if (currentLocation == null) {
        break missingId;
      }

      id = R.id.dismissPopUp;
      ImageView dismissPopUp = ViewBindings.findChildViewById(rootView, id);
      if (dismissPopUp == null) {
        break missingId;
      }

      id = R.id.driveButton;
      TextView driveButton = ViewBindings.findChildViewById(rootView, id);
      if (driveButton == null) {
        break missingId;
      }

      id = R.id.endStation;
      CustomAutoCompleteTextView endStation = ViewBindings.findChildViewById(rootView, id);
      if (endStation == null) {
        break missingId;
      }

      id = R.id.endStationLayout;
      RelativeLayout endStationLayout = ViewBindings.findChildViewById(rootView, id);
      if (endStationLayout == null) {
        break missingId;
      }

      id = R.id.filteredListEnd;
      RecyclerView filteredListEnd = ViewBindings.findChildViewById(rootView, id);
      if (filteredListEnd == null) {
        break missingId;
      }

      id = R.id.filteredListStart;
      RecyclerView filteredListStart = ViewBindings.findChildViewById(rootView, id);
      if (filteredListStart == null) {
        break missingId;
      }

      id = R.id.hideVerticalLayoutSearchbox;
      ImageView hideVerticalLayoutSearchbox = ViewBindings.findChildViewById(rootView, id);
      if (hideVerticalLayoutSearchbox == null) {
        break missingId;
      }

      id = R.id.linearLayoutDestination;
      LinearLayout linearLayoutDestination = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDestination == null) {
        break missingId;
      }

      id = R.id.linearLayoutVerticalHoursSearchbox;
      LinearLayout linearLayoutVerticalHoursSearchbox = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutVerticalHoursSearchbox == null) {
        break missingId;
      }

      id = R.id.progressBarEndStation;
      ProgressBar progressBarEndStation = ViewBindings.findChildViewById(rootView, id);
      if (progressBarEndStation == null) {
        break missingId;
      }

      id = R.id.progressBarStartStation;
      ProgressBar progressBarStartStation = ViewBindings.findChildViewById(rootView, id);
      if (progressBarStartStation == null) {
        break missingId;
      }

      id = R.id.recyclerViewWayPoints;
      RecyclerView recyclerViewWayPoints = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewWayPoints == null) {
        break missingId;
      }

      id = R.id.redLine2;
      View redLine2 = ViewBindings.findChildViewById(rootView, id);
      if (redLine2 == null) {
        break missingId;
      }

      id = R.id.startStation;
      CustomAutoCompleteTextView startStation = ViewBindings.findChildViewById(rootView, id);
      if (startStation == null) {
        break missingId;
      }

      id = R.id.startStationLayout;
      RelativeLayout startStationLayout = ViewBindings.findChildViewById(rootView, id);
      if (startStationLayout == null) {
        break missingId;
      }

      id = R.id.topVerticalLayoutSearchbox;
      RelativeLayout topVerticalLayoutSearchbox = ViewBindings.findChildViewById(rootView, id);
      if (topVerticalLayoutSearchbox == null) {
        break missingId;
      }

      id = R.id.verticalScrollViewLayoutSearchbox;
      RelativeLayout verticalScrollViewLayoutSearchbox = ViewBindings.findChildViewById(rootView, id);
      if (verticalScrollViewLayoutSearchbox == null) {
        break missingId;
      }

      id = R.id.verticalScrollViewSearchbox;
      ScrollView verticalScrollViewSearchbox = ViewBindings.findChildViewById(rootView, id);
      if (verticalScrollViewSearchbox == null) {
        break missingId;
      }

      id = R.id.verticalTimetextSearchbox;
      TextView verticalTimetextSearchbox = ViewBindings.findChildViewById(rootView, id);
      if (verticalTimetextSearchbox == null) {
        break missingId;
      }

      id = R.id.waitPoint;
      EditText waitPoint = ViewBindings.findChildViewById(rootView, id);
      if (waitPoint == null) {
        break missingId;
      }

      id = R.id.waypointButton;
      TextView waypointButton = ViewBindings.findChildViewById(rootView, id);
      if (waypointButton == null) {
        break missingId;
      }

      id = R.id.waypointButtonLayout;
      RelativeLayout waypointButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (waypointButtonLayout == null) {
        break missingId;
      }

      // Reached only after all 25 lookups have succeeded. The cast still fails with
      // ClassCastException if the root itself is not a ConstraintLayout.
      return new AddstationdropdownBinding((ConstraintLayout) rootView, cancelWaitPoint,
          compareRoutesButton, currentLocation, dismissPopUp, driveButton, endStation,
          endStationLayout, filteredListEnd, filteredListStart, hideVerticalLayoutSearchbox,
          linearLayoutDestination, linearLayoutVerticalHoursSearchbox, progressBarEndStation,
          progressBarStartStation, recyclerViewWayPoints, redLine2, startStation, startStationLayout,
          topVerticalLayoutSearchbox, verticalScrollViewLayoutSearchbox, verticalScrollViewSearchbox,
          verticalTimetextSearchbox, waitPoint, waypointButton, waypointButtonLayout);
    }
    // id holds the first id in lookup order that had no view. getResourceName turns it into its
    // full package:type/entry name, so the message shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of building a binding with null fields, keeps every @NonNull field
    // truly non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
