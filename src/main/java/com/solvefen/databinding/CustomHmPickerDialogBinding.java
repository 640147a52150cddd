/*
 * Binds the custom_hm_picker_dialog layout, which holds a button, a RelativeLayout, an ImageView,
 * an error TextView and a ScrollHmsPicker, to typed fields. inflate creates the views and passes
 * the root to bind. bind finds all five by ID, in order, before it builds an instance, so a
 * returned binding never has a null field.
 */
package com.solvefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.MapView.DaysHoursSlider.ScrollHmsPicker;
import com.solvefen.R;

public final class CustomHmPickerDialogBinding implements ViewBinding {
  /**
   * Root of the dialog, set from the view that bind casts to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSetTime;

  @NonNull
  public final RelativeLayout cancel;

  @NonNull
  public final ImageView dismissPopUp;

  @NonNull
  public final TextView errorText;

  /**
   * The picker is the app's own ScrollHmsPicker type; the lookup result is assigned straight to
   * this type, so a view of another class under that ID throws ClassCastException.
   */
  @NonNull
  public final ScrollHmsPicker scrollHmsPicker;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private CustomHmPickerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSetTime, @NonNull RelativeLayout cancel, @NonNull ImageView dismissPopUp,
      @NonNull TextView errorText, @NonNull ScrollHmsPicker scrollHmsPicker) {
    this.rootView = rootView;
    this.btnSetTime = btnSetTime;
    this.cancel = cancel;
    this.dismissPopUp = dismissPopUp;
    this.errorText = errorText;
    this.scrollHmsPicker = scrollHmsPicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomHmPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach, so root is the layout's top view; addView attaches it
   * when requested, and a null parent then throws NullPointerException.
   */
  @NonNull
  public static CustomHmPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_hm_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Field names follow the IDs in camel case: btn_set_time becomes btnSetTime and error_text
   * becomes errorText.
   */
  @NonNull
  public static CustomHmPickerDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it holding the first ID whose view was not
    // found; for example, a missing dismissPopUp stops the search before error_text and
    // scrollHmsPicker are tried.
    missingId: {
      id = R.id.btn_set_time;
      Button btnSetTime = ViewBindings.findChildViewById(rootView, id);
      if (btnSetTime == null) {
        break missingId;
      }

      id = R.id.cancel;
      RelativeLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.dismissPopUp;
      ImageView dismissPopUp = ViewBindings.findChildViewById(rootView, id);
      if (dismissPopUp == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.scrollHmsPicker;
      ScrollHmsPicker scrollHmsPicker = ViewBindings.findChildViewById(rootView, id);
      if (scrollHmsPicker == null) {
        break missingId;
      }

      // Runs only after all five views are found; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new CustomHmPickerDialogBinding((ConstraintLayout) rootView, btnSetTime, cancel,
          dismissPopUp, errorText, scrollHmsPicker);
    }
    // Turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
