/*
 * Binds a layout holding a RadioGroup, six RadioButtons, an ImageView and a TextView under a
 * ConstraintLayout root. The inflate methods create the tree and pass it to bind, which looks up
 * all nine children by id in a fixed order and builds the binding only when none is missing;
 * otherwise it throws, naming the first absent id.
 */
package com.solvefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.R;

public final class VehicleTypePopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton car;

  @NonNull
  public final ImageView dismissPopUp;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RadioButton motorcycle;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final RadioButton rv;

  @NonNull
  public final RadioButton truck;

  @NonNull
  public final RadioButton unknown;

  @NonNull
  public final RadioButton van;

  private VehicleTypePopupBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton car,
      @NonNull ImageView dismissPopUp, @NonNull TextView headerText,
      @NonNull RadioButton motorcycle, @NonNull RadioGroup radiogroup, @NonNull RadioButton rv,
      @NonNull RadioButton truck, @NonNull RadioButton unknown, @NonNull RadioButton van) {
    this.rootView = rootView;
    this.car = car;
    this.dismissPopUp = dismissPopUp;
    this.headerText = headerText;
    this.motorcycle = motorcycle;
    this.radiogroup = radiogroup;
    this.rv = rv;
    this.truck = truck;
    this.unknown = unknown;
    this.van = van;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleTypePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleTypePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the attach flag is handled by the lines below so
    // root stays the inflated layout root.
    View root = inflater.inflate(R.layout.vehicle_type_popup, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleTypePopupBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress so that a break leaves it on the missing view's id.
    int id;
    // Order is car, dismissPopUp, headerText, motorcycle, radiogroup, rv, truck, unknown, van;
    // with all present but van, eight lookups pass and the ninth breaks with id set to R.id.van.
    missingId: {
      id = R.id.car;
      RadioButton car = ViewBindings.findChildViewById(rootView, id);
      if (car == null) {
        break missingId;
      }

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

      id = R.id.motorcycle;
      RadioButton motorcycle = ViewBindings.findChildViewById(rootView, id);
      if (motorcycle == null) {
        break missingId;
      }

      id = R.id.radiogroup;
      // Typed as RadioGroup; a view of another class under this id throws ClassCastException here
      // rather than breaking out.
      RadioGroup radiogroup = ViewBindings.findChildViewById(rootView, id);
      if (radiogroup == null) {
        break missingId;
      }

      id = R.id.rv;
      RadioButton rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.truck;
      RadioButton truck = ViewBindings.findChildViewById(rootView, id);
      if (truck == null) {
        break missingId;
      }

      id = R.id.unknown;
      RadioButton unknown = ViewBindings.findChildViewById(rootView, id);
      if (unknown == null) {
        break missingId;
      }

      id = R.id.van;
      RadioButton van = ViewBindings.findChildViewById(rootView, id);
      if (van == null) {
        break missingId;
      }

      // The root view is cast, so bind also requires it to be a ConstraintLayout.
      return new VehicleTypePopupBinding((ConstraintLayout) rootView, car, dismissPopUp, headerText,
          motorcycle, radiogroup, rv, truck, unknown, van);
    }
    // Reached only by a break; getResourceName gives a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
