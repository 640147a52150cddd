/*
 * Binds a layout of five text views under a ConstraintLayout root. Inflation always routes through
 * bind, which resolves nearestWeather, quickStartGuide, quickVideoGuide, searchLocation and
 * startTutorial in that order and throws on the first id with no view, so callers can use every
 * child field without null checks.
 */
package com.solvefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.R;

public final class UsernavigationpopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nearestWeather;

  @NonNull
  public final TextView quickStartGuide;

  @NonNull
  public final TextView quickVideoGuide;

  @NonNull
  public final TextView searchLocation;

  @NonNull
  public final TextView startTutorial;

  private UsernavigationpopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nearestWeather, @NonNull TextView quickStartGuide,
      @NonNull TextView quickVideoGuide, @NonNull TextView searchLocation,
      @NonNull TextView startTutorial) {
    this.rootView = rootView;
    this.nearestWeather = nearestWeather;
    this.quickStartGuide = quickStartGuide;
    this.quickVideoGuide = quickVideoGuide;
    this.searchLocation = searchLocation;
    this.startTutorial = startTutorial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsernavigationpopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent; the caller is left to place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsernavigationpopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied below rather than here, so root is the layout's own top view;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.usernavigationpopup, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsernavigationpopupBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id first, so the throw below reports the view that broke out; with the
    // first three found and searchLocation missing, the fourth id is reported and startTutorial is
    // never looked up.
    missingId: {
      id = R.id.nearestWeather;
      TextView nearestWeather = ViewBindings.findChildViewById(rootView, id);
      if (nearestWeather == null) {
        break missingId;
      }

      id = R.id.quickStartGuide;
      TextView quickStartGuide = ViewBindings.findChildViewById(rootView, id);
      if (quickStartGuide == null) {
        break missingId;
      }

      id = R.id.quickVideoGuide;
      TextView quickVideoGuide = ViewBindings.findChildViewById(rootView, id);
      if (quickVideoGuide == null) {
        break missingId;
      }

      id = R.id.searchLocation;
      TextView searchLocation = ViewBindings.findChildViewById(rootView, id);
      if (searchLocation == null) {
        break missingId;
      }

      id = R.id.startTutorial;
      TextView startTutorial = ViewBindings.findChildViewById(rootView, id);
      if (startTutorial == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root handed to bind is some other view type.
      return new UsernavigationpopupBinding((ConstraintLayout) rootView, nearestWeather,
          quickStartGuide, quickVideoGuide, searchLocation, startTutorial);
    }
    // The exception type is NullPointerException, and its message carries the resource name of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
