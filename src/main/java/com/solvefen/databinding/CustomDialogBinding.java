/*
 * Binds the five child views of the custom_dialog layout to typed fields: two buttons, a
 * RelativeLayout and two TextViews. inflate builds the layout and hands its root to bind. bind
 * finds each view by ID in a fixed order and creates an instance only when all five exist;
 * otherwise it throws and names the first missing ID.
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

public final class CustomDialogBinding implements ViewBinding {
  /**
   * Set from the view given to bind, which is cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNo;

  @NonNull
  public final Button buttonYes;

  @NonNull
  public final RelativeLayout cancel;

  @NonNull
  public final TextView textViewHeader;

  @NonNull
  public final TextView textViewtext;

  /**
   * Reached only through bind, so every argument has already been found under rootView.
   */
  private CustomDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonNo,
      @NonNull Button buttonYes, @NonNull RelativeLayout cancel, @NonNull TextView textViewHeader,
      @NonNull TextView textViewtext) {
    this.rootView = rootView;
    this.buttonNo = buttonNo;
    this.buttonYes = buttonYes;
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
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done through addView, not the inflater, so root stays the dialog layout's own top
   * view; if attachToParent is true, parent must not be null.
   */
  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The field names follow the IDs in camel case, for example button_no becomes buttonNo and
   * button_yes becomes buttonYes.
   */
  @NonNull
  public static CustomDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Order matters only for reporting: if both button_no and cancel are missing, the break
    // happens at button_no, so that is the name in the message.
    missingId: {
      id = R.id.button_no;
      Button buttonNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNo == null) {
        break missingId;
      }

      id = R.id.button_yes;
      Button buttonYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonYes == null) {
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

      // The cast to ConstraintLayout throws ClassCastException if a different layout's root is
      // passed in.
      return new CustomDialogBinding((ConstraintLayout) rootView, buttonNo, buttonYes, cancel,
          textViewHeader, textViewtext);
    }
    // Resolves the ID to its resource name so the NullPointerException message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
