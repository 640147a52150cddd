/*
 * Binds the views of the fragment_add_station layout to 34 typed final fields plus a LinearLayout
 * root, so the fragment that uses it can reach every control directly. The inflate overloads
 * inflate the layout and then delegate to bind, while bind alone accepts a view tree that was
 * inflated elsewhere. bind resolves each id in turn, and the first one not found aborts with a
 * NullPointerException that names the resource. Only when all 34 lookups succeed is the private
 * constructor called. That constructor takes the views positionally in the same order as the
 * fields and stores them without further checks.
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
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.MapView.CustomAutoCompleteTextView;
import com.solvefen.R;

public final class FragmentAddStationBinding implements ViewBinding {
  /**
   * Declared as LinearLayout because bind casts the given root to that type. A layout whose top
   * element is anything else fails with ClassCastException during binding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and non-null once the binding exists. Showing a different
   * tree therefore needs a new binding from bind or inflate.
   */
  @NonNull
  public final Switch avoidTollsSwitch;

  @NonNull
  public final TextView avoidTollsText;

  @NonNull
  public final RelativeLayout cancelWaitPoint;

  @NonNull
  public final TextView compareRoutesButton;

  @NonNull
  public final ImageView currentLocation;

  @NonNull
  public final TextView driveButton;

  /**
   * Typed as the app's own CustomAutoCompleteTextView, so the view at R.id.endStation must be that
   * class or a subclass. A plain AutoCompleteTextView there would fail the implicit cast at the
   * lookup.
   */
  @NonNull
  public final CustomAutoCompleteTextView endStation;

  @NonNull
  public final RelativeLayout endStationLayout;

  /**
   * filteredListEnd and filteredListStart share the RecyclerView type, so swapping them in the
   * constructor call would still compile but bind each field to the other list.
   */
  @NonNull
  public final RecyclerView filteredListEnd;

  @NonNull
  public final RecyclerView filteredListStart;

  @NonNull
  public final ImageView hideVerticalLayoutSearchbox;

  @NonNull
  public final LinearLayout linearLayoutBottomButtons;

  @NonNull
  public final LinearLayout linearLayoutDestination;

  @NonNull
  public final LinearLayout linearLayoutUpdateFromLocation;

  @NonNull
  public final LinearLayout linearLayoutVerticalHoursSearchbox;

  /**
   * This field holds the RelativeLayout with id R.id.parent. It is unrelated to the ViewGroup
   * parameter named parent in the inflate overload.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final ProgressBar progressBarEndStation;

  @NonNull
  public final ProgressBar progressBarStartStation;

  /**
   * Three RecyclerView fields sit side by side here (recyclerViewWayPoints,
   * recyclerViewWayPointsParent's child list and the suggestion list). Keep their constructor
   * arguments in field order, since the compiler cannot catch a mix-up between them.
   */
  @NonNull
  public final RecyclerView recyclerViewWayPoints;

  @NonNull
  public final ConstraintLayout recyclerViewWayPointsParent;

  @NonNull
  public final RecyclerView recyclerViewWayPointsSuggestion;

  /**
   * Typed as plain View, so any widget may carry this id. Only its presence is checked during
   * binding.
   */
  @NonNull
  public final View redLine2;

  @NonNull
  public final CustomAutoCompleteTextView startStation;

  @NonNull
  public final RelativeLayout startStationLayout;

  @NonNull
  public final RelativeLayout topVerticalLayoutSearchbox;

  @NonNull
  public final TextView updateFromLocation;

  @NonNull
  public final RelativeLayout verticalScrollViewLayoutSearchbox;

  @NonNull
  public final ScrollView verticalScrollViewSearchbox;

  @NonNull
  public final TextView verticalTimetextSearchbox;

  @NonNull
  public final View viewBelowBottomButtons;

  @NonNull
  public final View viewBelowUpdateFromLocation;

  @NonNull
  public final EditText waitPoint;

  @NonNull
  public final TextView waypointButton;

  @NonNull
  public final RelativeLayout waypointButtonLayout;

  /**
   * Arguments match the field order one to one. Many neighbours share a type (RelativeLayout,
   * TextView, RecyclerView), so a reordering mistake would not be a compile error.
   */
  private FragmentAddStationBinding(@NonNull LinearLayout rootView,
      @NonNull Switch avoidTollsSwitch, @NonNull TextView avoidTollsText,
      @NonNull RelativeLayout cancelWaitPoint, @NonNull TextView compareRoutesButton,
      @NonNull ImageView currentLocation, @NonNull TextView driveButton,
      @NonNull CustomAutoCompleteTextView endStation, @NonNull RelativeLayout endStationLayout,
      @NonNull RecyclerView filteredListEnd, @NonNull RecyclerView filteredListStart,
      @NonNull ImageView hideVerticalLayoutSearchbox,
      @NonNull LinearLayout linearLayoutBottomButtons,
      @NonNull LinearLayout linearLayoutDestination,
      @NonNull LinearLayout linearLayoutUpdateFromLocation,
      @NonNull LinearLayout linearLayoutVerticalHoursSearchbox, @NonNull RelativeLayout parent,
      @NonNull ProgressBar progressBarEndStation, @NonNull ProgressBar progressBarStartStation,
      @NonNull RecyclerView recyclerViewWayPoints,
      @NonNull ConstraintLayout recyclerViewWayPointsParent,
      @NonNull RecyclerView recyclerViewWayPointsSuggestion, @NonNull View redLine2,
      @NonNull CustomAutoCompleteTextView startStation,
      @NonNull RelativeLayout startStationLayout,
      @NonNull RelativeLayout topVerticalLayoutSearchbox, @NonNull TextView updateFromLocation,
      @NonNull RelativeLayout verticalScrollViewLayoutSearchbox,
      @NonNull ScrollView verticalScrollViewSearchbox, @NonNull TextView verticalTimetextSearchbox,
      @NonNull View viewBelowBottomButtons, @NonNull View viewBelowUpdateFromLocation,
      @NonNull EditText waitPoint, @NonNull TextView waypointButton,
      @NonNull RelativeLayout waypointButtonLayout) {
    // No null checks here: bind is the only caller and has already rejected every missing view.
    this.rootView = rootView;
    this.avoidTollsSwitch = avoidTollsSwitch;
    this.avoidTollsText = avoidTollsText;
    this.cancelWaitPoint = cancelWaitPoint;
    this.compareRoutesButton = compareRoutesButton;
    this.currentLocation = currentLocation;
    this.driveButton = driveButton;
    this.endStation = endStation;
    this.endStationLayout = endStationLayout;
    this.filteredListEnd = filteredListEnd;
    this.filteredListStart = filteredListStart;
    this.hideVerticalLayoutSearchbox = hideVerticalLayoutSearchbox;
    this.linearLayoutBottomButtons = linearLayoutBottomButtons;
    this.linearLayoutDestination = linearLayoutDestination;
    this.linearLayoutUpdateFromLocation = linearLayoutUpdateFromLocation;
    this.linearLayoutVerticalHoursSearchbox = linearLayoutVerticalHoursSearchbox;
    this.parent = parent;
    this.progressBarEndStation = progressBarEndStation;
    this.progressBarStartStation = progressBarStartStation;
    this.recyclerViewWayPoints = recyclerViewWayPoints;
    this.recyclerViewWayPointsParent = recyclerViewWayPointsParent;
    this.recyclerViewWayPointsSuggestion = recyclerViewWayPointsSuggestion;
    this.redLine2 = redLine2;
    this.startStation = startStation;
    this.startStationLayout = startStationLayout;
    this.topVerticalLayoutSearchbox = topVerticalLayoutSearchbox;
    this.updateFromLocation = updateFromLocation;
    this.verticalScrollViewLayoutSearchbox = verticalScrollViewLayoutSearchbox;
    this.verticalScrollViewSearchbox = verticalScrollViewSearchbox;
    this.verticalTimetextSearchbox = verticalTimetextSearchbox;
    this.viewBelowBottomButtons = viewBelowBottomButtons;
    this.viewBelowUpdateFromLocation = viewBelowUpdateFromLocation;
    this.waitPoint = waitPoint;
    this.waypointButton = waypointButton;
    this.waypointButtonLayout = waypointButtonLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddStationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root's layout_ attributes are not resolved against any
    // parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the LinearLayout root itself. If the parent
    // were passed as the attach target, the parent would come back instead and the cast in bind
    // would fail.
    View root = inflater.inflate(R.layout.fragment_add_station, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true. The view is added only after
      // inflation has finished.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddStationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing, only the first one
      // reached is reported.
      id = R.id.avoidTollsSwitch;
      // findChildViewById is generic, so the cast to Switch happens on this assignment. A view of
      // another type at this id throws ClassCastException rather than taking the missing-view
      // path.
      Switch avoidTollsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (avoidTollsSwitch == null) {
        break missingId;
      }

      id = R.id.avoidTollsText;
      TextView avoidTollsText = ViewBindings.findChildViewById(rootView, id);
      if (avoidTollsText == null) {
        break missingId;
      }

      id = R.id.cancelWaitPoint;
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

      id = R.id.driveButton;
      TextView driveButton = ViewBindings.findChildViewById(rootView, id);
      if (driveButton == null) {
        break missingId;
      }

      // The lookup must yield the custom class. Any other widget type under R.id.endStation throws
      // at this assignment.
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

      // The resource id keeps its underscores, while the field uses camel case. For example,
      // linearLayout_bottom_buttons becomes linearLayoutBottomButtons, so renaming the id in XML
      // changes both names here.
      id = R.id.linearLayout_bottom_buttons;
      LinearLayout linearLayoutBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBottomButtons == null) {
        break missingId;
      }

      id = R.id.linearLayoutDestination;
      LinearLayout linearLayoutDestination = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDestination == null) {
        break missingId;
      }

      id = R.id.linearLayout_update_from_location;
      LinearLayout linearLayoutUpdateFromLocation = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutUpdateFromLocation == null) {
        break missingId;
      }

      id = R.id.linearLayoutVerticalHoursSearchbox;
      LinearLayout linearLayoutVerticalHoursSearchbox = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutVerticalHoursSearchbox == null) {
        break missingId;
      }

      // This local shares its name with the field and with the inflate parameter, but it is a
      // separate variable that is scoped to this block.
      id = R.id.parent;
      RelativeLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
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

      // A ConstraintLayout child nested inside the LinearLayout root. Only the root itself is cast
      // during construction.
      id = R.id.recyclerViewWayPointsParent;
      ConstraintLayout recyclerViewWayPointsParent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewWayPointsParent == null) {
        break missingId;
      }

      id = R.id.recyclerViewWayPointsSuggestion;
      RecyclerView recyclerViewWayPointsSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewWayPointsSuggestion == null) {
        break missingId;
      }

      // Any view type satisfies this lookup, because the target type is View.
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

      // As with the other underscore ids, update_from_location maps to the camel-case field
      // updateFromLocation.
      id = R.id.update_from_location;
      TextView updateFromLocation = ViewBindings.findChildViewById(rootView, id);
      if (updateFromLocation == null) {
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

      // view_below_bottom_buttons and view_below_update_from_location are both plain View lookups,
      // checked only for existence.
      id = R.id.view_below_bottom_buttons;
      View viewBelowBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (viewBelowBottomButtons == null) {
        break missingId;
      }

      id = R.id.view_below_update_from_location;
      View viewBelowUpdateFromLocation = ViewBindings.findChildViewById(rootView, id);
      if (viewBelowUpdateFromLocation == null) {
        break missingId;
      }

      // Requires an EditText or a subclass at R.id.waitPoint.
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

      // Reached only after all 34 views resolved. The root cast to LinearLayout is the last check
      // that can fail.
      return new FragmentAddStationBinding((LinearLayout) rootView, avoidTollsSwitch,
          avoidTollsText, cancelWaitPoint, compareRoutesButton, currentLocation, driveButton,
          endStation, endStationLayout, filteredListEnd, filteredListStart,
          hideVerticalLayoutSearchbox, linearLayoutBottomButtons, linearLayoutDestination,
          linearLayoutUpdateFromLocation, linearLayoutVerticalHoursSearchbox, parent,
          progressBarEndStation, progressBarStartStation, recyclerViewWayPoints,
          recyclerViewWayPointsParent, recyclerViewWayPointsSuggestion, redLine2, startStation,
          startStationLayout, topVerticalLayoutSearchbox, updateFromLocation,
          verticalScrollViewLayoutSearchbox, verticalScrollViewSearchbox, verticalTimetextSearchbox,
          viewBelowBottomButtons, viewBelowUpdateFromLocation, waitPoint, waypointButton,
          waypointButtonLayout);
    }
    // Turns the numeric id left by the failed step into its package:type/entry name, so the
    // exception points at the exact view in the XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
