/*
 * Binds a layout of five text views under a ConstraintLayout root, exposing them as public fields.
 * Views come either from inflate, which adds the root to a parent only on request and then calls
 * bind, or from an existing tree passed to bind; either way a missing child makes bind throw
 * instead of returning a partial binding.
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

public final class UsernavigationlayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView quickStartGuide;

  @NonNull
  public final TextView quickVideoGuide;

  @NonNull
  public final TextView searchRoute;

  @NonNull
  public final TextView startTutorial;

  private UsernavigationlayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView header,
      @NonNull TextView quickStartGuide, @NonNull TextView quickVideoGuide,
      @NonNull TextView searchRoute, @NonNull TextView startTutorial) {
    this.rootView = rootView;
    this.header = header;
    this.quickStartGuide = quickStartGuide;
    this.quickVideoGuide = quickVideoGuide;
    this.searchRoute = searchRoute;
    this.startTutorial = startTutorial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsernavigationlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without container layout params and the caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsernavigationlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.usernavigationlayout, parent, false);
    // Adding by hand keeps the value inflate returns equal to the layout root, which bind needs to
    // cast and search.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsernavigationlayoutBinding bind(@NonNull View rootView) {
    // Assigned before each lookup; once a lookup returns null, the break leaves it on that id for
    // the message below.
    int id;
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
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

      id = R.id.searchRoute;
      TextView searchRoute = ViewBindings.findChildViewById(rootView, id);
      if (searchRoute == null) {
        break missingId;
      }

      // Last of the five checks; reaching the return below means all five children were found.
      id = R.id.startTutorial;
      TextView startTutorial = ViewBindings.findChildViewById(rootView, id);
      if (startTutorial == null) {
        break missingId;
      }

      return new UsernavigationlayoutBinding((ConstraintLayout) rootView, header, quickStartGuide,
          quickVideoGuide, searchRoute, startTutorial);
    }
    // For a missing quickVideoGuide, with header and quickStartGuide present, this resolves the
    // third id and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
