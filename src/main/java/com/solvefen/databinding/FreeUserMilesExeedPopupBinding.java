/*
 * Binds the free_user_miles_exeed_popup layout: two Buttons, a RelativeLayout and two TextViews
 * under a ConstraintLayout root. inflate builds the tree and passes it to bind. bind looks each of
 * the five children up by id in declaration order; the first absent one stops the search and is
 * reported by resource name in a NullPointerException. Only when all five are found is the binding
 * constructed.
 */
package com.solvefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.R;

/**
 * Instances exist only after bind found every child, so code using the fields needs no null
 * checks.
 */
public final class FreeUserMilesExeedPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNewSearch;

  @NonNull
  public final Button btnUpgrade;

  @NonNull
  public final RelativeLayout cancel;

  @NonNull
  public final TextView textViewHeader;

  @NonNull
  public final TextView textViewtext;

  private FreeUserMilesExeedPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNewSearch, @NonNull Button btnUpgrade, @NonNull RelativeLayout cancel,
      @NonNull TextView textViewHeader, @NonNull TextView textViewtext) {
    this.rootView = rootView;
    this.btnNewSearch = btnNewSearch;
    this.btnUpgrade = btnUpgrade;
    this.cancel = cancel;
    this.textViewHeader = textViewHeader;
    this.textViewtext = textViewtext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeUserMilesExeedPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeUserMilesExeedPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps parent's layout params while
    // leaving attachment to the flag; a true flag with a null parent cannot reach addView
    // successfully.
    View root = inflater.inflate(R.layout.free_user_miles_exeed_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeUserMilesExeedPopupBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Five lookups run in order; with btnUpgrade and cancel both missing, the exception names
    // btnUpgrade only.
    missingId: {
      id = R.id.btnNewSearch;
      Button btnNewSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnNewSearch == null) {
        break missingId;
      }

      id = R.id.btnUpgrade;
      Button btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.cancel;
      RelativeLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.textViewHeader;
      TextView textViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeader == null) {
        break missingId;
      }

      id = R.id.textViewtext;
      TextView textViewtext = ViewBindings.findChildViewById(rootView, id);
      if (textViewtext == null) {
        break missingId;
      }

      // Two Buttons and two TextViews share types, so the compiler cannot catch swapped arguments
      // here; keep the order matching the constructor.
      return new FreeUserMilesExeedPopupBinding((ConstraintLayout) rootView, btnNewSearch,
          btnUpgrade, cancel, textViewHeader, textViewtext);
    }
    // getResourceName turns the failing id into a "package:id/name" string such as one ending in
    // "id/textViewHeader".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
