/*
 * Binds the fragment_alert layout: a root ConstraintLayout holding a title and description text, a
 * cancel image, and edit and delete buttons in both a horizontal and a vertical variant. inflate
 * always builds the tree unattached, optionally adds it to the parent, and passes it to bind. bind
 * resolves each required child in a fixed order and throws on the first one missing. All seven
 * child fields are final and set only by the private constructor that bind calls.
 */
package com.solvefen.android.dialogs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvefen.android.dialogs.R;

public final class FragmentAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView alertDescription;

  @NonNull
  public final AppCompatButton btnDelete;

  /**
   * bind requires both the horizontal and the vertical button variants, so the layout must contain
   * all four buttons even if a caller uses only one pair.
   */
  @NonNull
  public final AppCompatButton btnDeleteVertical;

  @NonNull
  public final AppCompatButton btnEdit;

  @NonNull
  public final AppCompatButton btnEditVertical;

  @NonNull
  public final AppCompatImageView cancel;

  @NonNull
  public final AppCompatTextView title;

  private FragmentAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView alertDescription,
      @NonNull AppCompatButton btnDelete,
      @NonNull AppCompatButton btnDeleteVertical,
      @NonNull AppCompatButton btnEdit,
      @NonNull AppCompatButton btnEditVertical,
      @NonNull AppCompatImageView cancel,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.alertDescription = alertDescription;
    this.btnDelete = btnDelete;
    this.btnDeleteVertical = btnDeleteVertical;
    this.btnEdit = btnEdit;
    this.btnEditVertical = btnEditVertical;
    this.cancel = cancel;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment, so the root receives no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out to the error path below, while success falls
    // through to the return inside the block.
    missingId: {
      id = R.id.alertDescription;
      AppCompatTextView alertDescription = ViewBindings.findChildViewById(rootView, id);
      if (alertDescription == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      AppCompatButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_delete_vertical;
      AppCompatButton btnDeleteVertical = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteVertical == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      AppCompatButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_edit_vertical;
      AppCompatButton btnEditVertical = ViewBindings.findChildViewById(rootView, id);
      if (btnEditVertical == null) {
        break missingId;
      }

      id = R.id.cancel;
      AppCompatImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentAlertBinding((ConstraintLayout) rootView, alertDescription, btnDelete, btnDeleteVertical, btnEdit, btnEditVertical, cancel, title);
    }
    // id still holds the value set just before the failed lookup. For example, a missing
    // btn_edit_vertical yields a message ending in that id's resource name, in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
