/*
 * Binds R.layout.fragment_vehicle_dialog, a ConstraintLayout root holding a title text view and a
 * RadioGroup. The inflate overloads create the tree and pass it to bind. bind checks that both
 * children exist before constructing the binding, so both public fields are non-null in any
 * instance.
 */
package com.solvefen.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.presentation.R;

public final class FragmentVehicleDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView vehicleDialogTitleTxt;

  @NonNull
  public final RadioGroup vehicleRadioGroup;

  /**
   * Only stores views that bind has already verified; it does no lookups.
   */
  private FragmentVehicleDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView vehicleDialogTitleTxt, @NonNull RadioGroup vehicleRadioGroup) {
    this.rootView = rootView;
    this.vehicleDialogTitleTxt = vehicleDialogTitleTxt;
    this.vehicleRadioGroup = vehicleRadioGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent only to get layout params, then attaches with addView if asked.
   * Passing attachToParent true with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static FragmentVehicleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vehicle_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleDialogBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // The title is looked up before the radio group, so if both are absent the exception names
    // vehicleDialogTitleTxt.
    missingId: {
      id = R.id.vehicleDialogTitleTxt;
      AppCompatTextView vehicleDialogTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDialogTitleTxt == null) {
        break missingId;
      }

      id = R.id.vehicleRadioGroup;
      RadioGroup vehicleRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (vehicleRadioGroup == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; any other root type fails this cast with a
      // ClassCastException.
      return new FragmentVehicleDialogBinding((ConstraintLayout) rootView, vehicleDialogTitleTxt,
          vehicleRadioGroup);
    }
    // Builds the message from the resource name of whichever id was being looked up when the block
    // was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
