/*
 * Binds the dialog_country_picker layout, holding its root ConstraintLayout together with a
 * dismiss image and a Spinner. Inflation always goes through bind, which looks up both children by
 * id and builds a binding only when both are present.
 */
package com.solvefen.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.presentation.R;

public final class DialogCountryPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView dismissPopUp;

  @NonNull
  public final Spinner spinner;

  private DialogCountryPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dismissPopUp, @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.dismissPopUp = dismissPopUp;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCountryPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCountryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches afterwards, so the returned view is the layout's
    // own root, which is what bind expects.
    View root = inflater.inflate(R.layout.dialog_country_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCountryPickerBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The dismiss view is checked first, so when both views are absent the error names
    // dismissPopUp.
    missingId: {
      id = R.id.dismissPopUp;
      AppCompatImageView dismissPopUp = ViewBindings.findChildViewById(rootView, id);
      if (dismissPopUp == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // Built only after both lookups are non-null, which is what keeps the @NonNull fields true.
      return new DialogCountryPickerBinding((ConstraintLayout) rootView, dismissPopUp, spinner);
    }
    // Reached only through a break. id still holds the lookup that failed and is turned into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
