/*
 * Binds the new_load_route_popup layout, a LinearLayout root whose five required children are all
 * TextViews: dismiss, favorite, header, load-route and show-search. The view either comes from
 * inflate, which builds it from the layout, or is supplied by the caller. bind then finds each
 * child by id in declaration order and gives up at the first one that is missing. Because the
 * constructor is private, a binding exists only after all five lookups succeed.
 */
package com.solvefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.R;

public final class NewLoadRoutePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView here, while LoadRouteTypePopupBinding expects an ImageView under the same id. Each
   * binding accepts only a layout whose view under that id has the matching class.
   */
  @NonNull
  public final TextView dismissPopUp;

  @NonNull
  public final TextView favorite;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView loadRouteButton;

  @NonNull
  public final TextView showSearchButton;

  private NewLoadRoutePopupBinding(@NonNull LinearLayout rootView, @NonNull TextView dismissPopUp,
      @NonNull TextView favorite, @NonNull TextView headerText, @NonNull TextView loadRouteButton,
      @NonNull TextView showSearchButton) {
    this.rootView = rootView;
    this.dismissPopUp = dismissPopUp;
    this.favorite = favorite;
    this.headerText = headerText;
    this.loadRouteButton = loadRouteButton;
    this.showSearchButton = showSearchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewLoadRoutePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller adds getRoot to a container itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewLoadRoutePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_load_route_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewLoadRoutePopupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.dismissPopUp;
      TextView dismissPopUp = ViewBindings.findChildViewById(rootView, id);
      if (dismissPopUp == null) {
        break missingId;
      }

      id = R.id.favorite;
      TextView favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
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

      return new NewLoadRoutePopupBinding((LinearLayout) rootView, dismissPopUp, favorite,
          headerText, loadRouteButton, showSearchButton);
    }
    // Reached only through a break, so id names the first absent child. For example, with favorite
    // and headerText both missing, favorite is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
