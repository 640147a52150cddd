/*
 * Binds the layout_book_hotel resource, giving typed access to its ConstraintLayout root, a plain
 * View and two text views. inflate creates the tree and delegates to bind. bind resolves
 * rl_circle, tvBookHotel and tvTime in that order and builds the binding only if all three are
 * found. Otherwise it throws a NullPointerException with the first missing resource name.
 */
package com.solvefen.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.presentation.R;

public final class LayoutBookHotelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so callers get only View methods on it; bind finds it under the id
   * rl_circle, which is spelled differently from this field.
   */
  @NonNull
  public final View rlCircle;

  @NonNull
  public final AppCompatTextView tvBookHotel;

  @NonNull
  public final AppCompatTextView tvTime;

  private LayoutBookHotelBinding(@NonNull ConstraintLayout rootView, @NonNull View rlCircle,
      @NonNull AppCompatTextView tvBookHotel, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.rlCircle = rlCircle;
    this.tvBookHotel = tvBookHotel;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookHotelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookHotelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater size layout params for it, and the
    // addView call attaches the root only on request.
    View root = inflater.inflate(R.layout.layout_book_hotel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookHotelBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // This lookup uses the underscored id, so renaming rl_circle in the layout makes bind throw
      // here before the text views are checked.
      id = R.id.rl_circle;
      View rlCircle = ViewBindings.findChildViewById(rootView, id);
      if (rlCircle == null) {
        break missingId;
      }

      id = R.id.tvBookHotel;
      AppCompatTextView tvBookHotel = ViewBindings.findChildViewById(rootView, id);
      if (tvBookHotel == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout,
      // even when all three children were found.
      return new LayoutBookHotelBinding((ConstraintLayout) rootView, rlCircle, tvBookHotel, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
