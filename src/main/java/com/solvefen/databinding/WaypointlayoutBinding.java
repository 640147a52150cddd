/*
 * Wraps the waypoint layout's views so callers reach them through typed final fields instead of
 * repeated lookups. Either inflate overload builds the tree and hands it to bind, which finds
 * seven children by id, checks each one and passes them with the root to the private constructor.
 * bind can also be called directly on a tree inflated elsewhere.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.MapView.CustomAutoCompleteTextView;
import com.solvefen.R;

public final class WaypointlayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dismissPopUp;

  @NonNull
  public final RelativeLayout hideWayPoint;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final ProgressBar progressBarStation;

  @NonNull
  public final RelativeLayout stationLayout;

  @NonNull
  public final EditText waitPoint;

  @NonNull
  public final CustomAutoCompleteTextView wayPointStation;

  /**
   * Only bind reaches this, after every lookup succeeded, so all eight stored references are
   * non-null.
   */
  private WaypointlayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dismissPopUp,
      @NonNull RelativeLayout hideWayPoint, @NonNull LinearLayout ll,
      @NonNull ProgressBar progressBarStation, @NonNull RelativeLayout stationLayout,
      @NonNull EditText waitPoint, @NonNull CustomAutoCompleteTextView wayPointStation) {
    this.rootView = rootView;
    this.dismissPopUp = dismissPopUp;
    this.hideWayPoint = hideWayPoint;
    this.ll = ll;
    this.progressBarStation = progressBarStation;
    this.stationLayout = stationLayout;
    this.waitPoint = waitPoint;
    this.wayPointStation = wayPointStation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout at the top of the inflated tree, the view a caller places in a
    // window or container.
    return rootView;
  }

  @NonNull
  public static WaypointlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaypointlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, while
    // the parent still shapes the root's layout params; attaching happens on the next lines
    // instead.
    View root = inflater.inflate(R.layout.waypointlayout, parent, false);
    // When attachToParent is true the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaypointlayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Views are checked in field order and only the first absent one is reported; for example, a
    // tree lacking both ll and waitPoint fails naming ll.
    missingId: {
      id = R.id.dismissPopUp;
      ImageView dismissPopUp = ViewBindings.findChildViewById(rootView, id);
      if (dismissPopUp == null) {
        break missingId;
      }

      id = R.id.hideWayPoint;
      RelativeLayout hideWayPoint = ViewBindings.findChildViewById(rootView, id);
      if (hideWayPoint == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.progressBarStation;
      ProgressBar progressBarStation = ViewBindings.findChildViewById(rootView, id);
      if (progressBarStation == null) {
        break missingId;
      }

      id = R.id.stationLayout;
      RelativeLayout stationLayout = ViewBindings.findChildViewById(rootView, id);
      if (stationLayout == null) {
        break missingId;
      }

      id = R.id.waitPoint;
      EditText waitPoint = ViewBindings.findChildViewById(rootView, id);
      if (waitPoint == null) {
        break missingId;
      }

      id = R.id.wayPointStation;
      CustomAutoCompleteTextView wayPointStation = ViewBindings.findChildViewById(rootView, id);
      if (wayPointStation == null) {
        break missingId;
      }

      // The root passed in must be a RelativeLayout, or this cast throws ClassCastException.
      return new WaypointlayoutBinding((RelativeLayout) rootView, dismissPopUp, hideWayPoint, ll,
          progressBarStation, stationLayout, waitPoint, wayPointStation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
