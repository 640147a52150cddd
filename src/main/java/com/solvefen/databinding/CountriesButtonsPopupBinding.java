/*
 * Gives typed access to the two TextViews and four Buttons of the countries_buttons_popup layout.
 * inflate builds the tree and calls bind, which looks up the six ids in order and throws a
 * NullPointerException naming the first missing one. When all six are found, the private
 * constructor stores them with the root cast to ConstraintLayout, and getRoot returns that root.
 */
package com.solvefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.R;

public final class CountriesButtonsPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button caBtn;

  @NonNull
  public final Button causBtn;

  @NonNull
  public final TextView textViewHeader;

  @NonNull
  public final TextView textViewtext;

  @NonNull
  public final Button ukBtn;

  @NonNull
  public final Button usBtn;

  /**
   * Only assigns fields, because bind has already found and null-checked each view.
   */
  private CountriesButtonsPopupBinding(@NonNull ConstraintLayout rootView, @NonNull Button caBtn,
      @NonNull Button causBtn, @NonNull TextView textViewHeader, @NonNull TextView textViewtext,
      @NonNull Button ukBtn, @NonNull Button usBtn) {
    this.rootView = rootView;
    this.caBtn = caBtn;
    this.causBtn = causBtn;
    this.textViewHeader = textViewHeader;
    this.textViewtext = textViewtext;
    this.ukBtn = ukBtn;
    this.usBtn = usBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountriesButtonsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a tree with no parent and with the root's layout_ attributes not applied. The caller
    // must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountriesButtonsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout parameters. Attaching is left to the next step,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.countries_buttons_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout holding Buttons caBtn, causBtn, ukBtn and usBtn and
   * TextViews textViewHeader and textViewtext. Otherwise bind throws.
   */
  @NonNull
  public static CountriesButtonsPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null result breaks out with id still holding the id that failed. For example, if ukBtn
    // is missing, usBtn is never looked up and the error names ukBtn.
    missingId: {
      id = R.id.caBtn;
      Button caBtn = ViewBindings.findChildViewById(rootView, id);
      if (caBtn == null) {
        break missingId;
      }

      id = R.id.causBtn;
      Button causBtn = ViewBindings.findChildViewById(rootView, id);
      if (causBtn == null) {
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

      id = R.id.ukBtn;
      Button ukBtn = ViewBindings.findChildViewById(rootView, id);
      if (ukBtn == null) {
        break missingId;
      }

      id = R.id.usBtn;
      Button usBtn = ViewBindings.findChildViewById(rootView, id);
      if (usBtn == null) {
        break missingId;
      }

      // Reached only when all six views exist. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new CountriesButtonsPopupBinding((ConstraintLayout) rootView, caBtn, causBtn,
          textViewHeader, textViewtext, ukBtn, usBtn);
    }
    // Turns the first missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
