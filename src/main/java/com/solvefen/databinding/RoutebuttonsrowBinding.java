/*
 * Binds the route button row layout. inflate expands R.layout.routebuttonsrow and passes its root
 * to bind, which finds the cancel LinearLayout and the routeButton ToggleButton by id. The parent
 * field is not a looked-up child but the root itself, so parent and getRoot() refer to the same
 * ConstraintLayout.
 */
package com.solvefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.R;

public final class RoutebuttonsrowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cancel;

  /**
   * Same object as rootView; bind fills it by casting the root, with no id lookup.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ToggleButton routeButton;

  private RoutebuttonsrowBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout cancel,
      @NonNull ConstraintLayout parent, @NonNull ToggleButton routeButton) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.parent = parent;
    this.routeButton = routeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoutebuttonsrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoutebuttonsrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent parameter here is the container passed in by the caller, unrelated to the
    // binding's parent field.
    View root = inflater.inflate(R.layout.routebuttonsrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoutebuttonsrowBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    // Only the cancel and routeButton lookups can trigger the break; the root cast between them
    // has no id to report.
    missingId: {
      id = R.id.cancel;
      LinearLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // Cast before routeButton is looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here, even when routeButton is present.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.routeButton;
      ToggleButton routeButton = ViewBindings.findChildViewById(rootView, id);
      if (routeButton == null) {
        break missingId;
      }

      return new RoutebuttonsrowBinding((ConstraintLayout) rootView, cancel, parent, routeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
