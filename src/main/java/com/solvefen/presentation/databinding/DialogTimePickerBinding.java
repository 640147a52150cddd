/*
 * Wraps the dialog_time_picker layout in typed references: inflate builds the view tree and passes
 * its root to bind, which looks up the set-time button, cancel container, dismiss image and
 * ScrollHmsPicker by ID and keeps them with the root. bind can also be called directly on a view
 * already inflated from this layout.
 */
package com.solvefen.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.android.essentials.widget.ScrollHmsPicker;
import com.solvefen.presentation.R;

public final class DialogTimePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSetTime;

  @NonNull
  public final RelativeLayout cancel;

  @NonNull
  public final AppCompatImageView dismissPopUp;

  @NonNull
  public final ScrollHmsPicker scrollHmsPicker;

  private DialogTimePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSetTime, @NonNull RelativeLayout cancel,
      @NonNull AppCompatImageView dismissPopUp, @NonNull ScrollHmsPicker scrollHmsPicker) {
    this.rootView = rootView;
    this.btnSetTime = btnSetTime;
    this.cancel = cancel;
    this.dismissPopUp = dismissPopUp;
    this.scrollHmsPicker = scrollHmsPicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params that fit that container, while
    // false leaves attaching to the check below.
    View root = inflater.inflate(R.layout.dialog_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimePickerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Lookups run in field order, and the first null breaks out with id still set. For example, if
    // the button and cancel are found but dismissPopUp is not, id is R.id.dismissPopUp and
    // scrollHmsPicker is never searched.
    missingId: {
      id = R.id.btn_set_time;
      AppCompatButton btnSetTime = ViewBindings.findChildViewById(rootView, id);
      if (btnSetTime == null) {
        break missingId;
      }

      id = R.id.cancel;
      RelativeLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.dismissPopUp;
      AppCompatImageView dismissPopUp = ViewBindings.findChildViewById(rootView, id);
      if (dismissPopUp == null) {
        break missingId;
      }

      id = R.id.scrollHmsPicker;
      ScrollHmsPicker scrollHmsPicker = ViewBindings.findChildViewById(rootView, id);
      if (scrollHmsPicker == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new DialogTimePickerBinding((ConstraintLayout) rootView, btnSetTime, cancel,
          dismissPopUp, scrollHmsPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
