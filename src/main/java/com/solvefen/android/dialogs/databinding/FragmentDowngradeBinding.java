/*
 * View holder for the fragment_downgrade layout, with three required children: an edit button, a
 * cancel image and a dismiss text. inflate creates the unattached tree, adds it to the parent only
 * when asked, and passes it to bind. bind finds each child by id in that order and either returns
 * a populated binding or throws.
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

public final class FragmentDowngradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnEdit;

  @NonNull
  public final AppCompatImageView cancel;

  @NonNull
  public final AppCompatTextView dismissPopUp;

  private FragmentDowngradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnEdit,
      @NonNull AppCompatImageView cancel,
      @NonNull AppCompatTextView dismissPopUp) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.cancel = cancel;
    this.dismissPopUp = dismissPopUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDowngradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDowngradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the parent only sizes the root's layout parameters. addView
    // below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_downgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDowngradeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error path can name whichever child was not found.
    int id;
    missingId: {
      id = R.id.btn_edit;
      AppCompatButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.cancel;
      AppCompatImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.dismissPopUp;
      AppCompatTextView dismissPopUp = ViewBindings.findChildViewById(rootView, id);
      if (dismissPopUp == null) {
        break missingId;
      }

      return new FragmentDowngradeBinding((ConstraintLayout) rootView, btnEdit, cancel, dismissPopUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with btn_edit and cancel present but dismissPopUp absent, the third check breaks
    // out and the message names dismissPopUp.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
