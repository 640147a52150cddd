/*
 * Binds the keep_stoppoint_dialog layout, exposing three Buttons, a RelativeLayout and two
 * TextViews under a ConstraintLayout root. inflate creates the tree and calls bind. bind resolves
 * the six children by id one after another and constructs the binding only when none is missing.
 * Otherwise it throws a NullPointerException naming the first absent view's resource, so a caller
 * never holds a partially bound dialog.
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
 * Because bind is the sole caller of the constructor, every field is non-null and fixed once the
 * binding exists.
 */
public final class KeepStoppointDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEditStopTime;

  @NonNull
  public final Button btnKeepStop;

  @NonNull
  public final Button btnRemoveStop;

  @NonNull
  public final RelativeLayout cancel;

  @NonNull
  public final TextView textViewHeader;

  @NonNull
  public final TextView textViewtext;

  private KeepStoppointDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEditStopTime, @NonNull Button btnKeepStop, @NonNull Button btnRemoveStop,
      @NonNull RelativeLayout cancel, @NonNull TextView textViewHeader,
      @NonNull TextView textViewtext) {
    this.rootView = rootView;
    this.btnEditStopTime = btnEditStopTime;
    this.btnKeepStop = btnKeepStop;
    this.btnRemoveStop = btnRemoveStop;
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
  public static KeepStoppointDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeepStoppointDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding manually lets attachToParent decide placement while
    // parent provides layout params; a null parent with the flag set fails at addView.
    View root = inflater.inflate(R.layout.keep_stoppoint_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeepStoppointDialogBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // The six lookups follow field order; if btnKeepStop and textViewtext were both absent, only
    // btnKeepStop would be reported, since the search stops there.
    missingId: {
      id = R.id.btnEditStopTime;
      Button btnEditStopTime = ViewBindings.findChildViewById(rootView, id);
      if (btnEditStopTime == null) {
        break missingId;
      }

      id = R.id.btnKeepStop;
      Button btnKeepStop = ViewBindings.findChildViewById(rootView, id);
      if (btnKeepStop == null) {
        break missingId;
      }

      id = R.id.btnRemoveStop;
      Button btnRemoveStop = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveStop == null) {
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

      // Three Buttons and two TextViews share types, so swapped arguments would compile while
      // binding the wrong views; keep this order aligned with the constructor.
      return new KeepStoppointDialogBinding((ConstraintLayout) rootView, btnEditStopTime,
          btnKeepStop, btnRemoveStop, cancel, textViewHeader, textViewtext);
    }
    // For a missing cancel area the message ends with "id/cancel" in the resource's
    // "package:id/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
