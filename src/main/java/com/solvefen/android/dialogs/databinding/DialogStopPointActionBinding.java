/*
 * Typed holder for the views of the dialog_stop_point_action layout: a root ConstraintLayout with
 * a cancel image, four text actions and two plain views. inflate creates the view tree and hands
 * it to bind. bind looks up each child by id and either returns a fully populated instance or
 * throws, naming the first id it could not find. Since every field is final and checked non-null,
 * callers can use them without null checks.
 */
package com.solvefen.android.dialogs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvefen.android.dialogs.R;

public final class DialogStopPointActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cancel;

  @NonNull
  public final AppCompatTextView tvBookHotel;

  @NonNull
  public final AppCompatTextView tvConvertToWayPoint;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvEdit;

  /**
   * view3 and view5 are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View view3;

  @NonNull
  public final View view5;

  private DialogStopPointActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cancel,
      @NonNull AppCompatTextView tvBookHotel,
      @NonNull AppCompatTextView tvConvertToWayPoint,
      @NonNull AppCompatTextView tvDelete,
      @NonNull AppCompatTextView tvEdit,
      @NonNull View view3,
      @NonNull View view5) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.tvBookHotel = tvBookHotel;
    this.tvConvertToWayPoint = tvConvertToWayPoint;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.view3 = view3;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStopPointActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStopPointActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout parameters. Attachment is always false here and
    // is done by addView below, so attachToParent true with a null parent fails with
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_stop_point_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStopPointActionBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so when a break leaves the block, id still holds the
    // id of the view that was missing.
    int id;
    missingId: {
      id = R.id.cancel;
      AppCompatImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.tvBookHotel;
      AppCompatTextView tvBookHotel = ViewBindings.findChildViewById(rootView, id);
      if (tvBookHotel == null) {
        break missingId;
      }

      id = R.id.tvConvertToWayPoint;
      AppCompatTextView tvConvertToWayPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvConvertToWayPoint == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      AppCompatTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogStopPointActionBinding((ConstraintLayout) rootView, cancel, tvBookHotel, tvConvertToWayPoint, tvDelete, tvEdit, view3, view5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if tvConvertToWayPoint is absent, the lookups stop there. The message then ends
    // with its full resource name, which getResourceName gives in package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
