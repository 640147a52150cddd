/*
 * Binds the load_route_type_popup layout, exposing its ConstraintLayout root, a dismiss image, and
 * three text views for the header, the load-route action and the show-search action. Both inflate
 * overloads end in bind, which finds the four children by id in a fixed order and stops at the
 * first one that is absent. Instances are built only in bind, so each public field refers to a
 * view found under the root.
 */
package com.solvefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.R;

public final class LoadRouteTypePopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dismissPopUp;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView loadRouteButton;

  @NonNull
  public final TextView showSearchButton;

  private LoadRouteTypePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dismissPopUp, @NonNull TextView headerText,
      @NonNull TextView loadRouteButton, @NonNull TextView showSearchButton) {
    this.rootView = rootView;
    this.dismissPopUp = dismissPopUp;
    this.headerText = headerText;
    this.loadRouteButton = loadRouteButton;
    this.showSearchButton = showSearchButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadRouteTypePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root has no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadRouteTypePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.load_route_type_popup, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true needs a non-null parent. Attaching
      // here instead of through the inflater keeps the inflater returning the layout's own root,
      // which bind expects.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadRouteTypePopupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // Lookups run in this order, so if both dismissPopUp and headerText are absent, the
      // exception names dismissPopUp.
      id = R.id.dismissPopUp;
      ImageView dismissPopUp = ViewBindings.findChildViewById(rootView, id);
      if (dismissPopUp == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.loadRouteButton;
      TextView loadRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (loadRouteButton == null) {
        break missingId;
      }

      id = R.id.showSearchButton;
      TextView showSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (showSearchButton == null) {
        break missingId;
      }

      return new LoadRouteTypePopupBinding((ConstraintLayout) rootView, dismissPopUp, headerText,
          loadRouteButton, showSearchButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
