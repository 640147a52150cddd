/*
 * Binds R.layout.instruction_view, giving typed access to a dismiss image and a RecyclerView under
 * a ConstraintLayout root. Both inflate overloads route through bind. bind verifies both ids
 * before constructing the binding, so neither field can be null.
 */
package com.solvefen.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.presentation.R;

public final class InstructionViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView dismissPopUp;

  /**
   * Only stored here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recWeatherInstruction;

  private InstructionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dismissPopUp, @NonNull RecyclerView recWeatherInstruction) {
    this.rootView = rootView;
    this.dismissPopUp = dismissPopUp;
    this.recWeatherInstruction = recWeatherInstruction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstructionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout params; attaching happens separately through addView. Requesting
   * attachment with a null parent throws a NullPointerException.
   */
  @NonNull
  public static InstructionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.instruction_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstructionViewBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // dismissPopUp is checked first, so if both views are absent the exception names dismissPopUp,
    // not the RecyclerView.
    missingId: {
      id = R.id.dismissPopUp;
      AppCompatImageView dismissPopUp = ViewBindings.findChildViewById(rootView, id);
      if (dismissPopUp == null) {
        break missingId;
      }

      id = R.id.recWeatherInstruction;
      RecyclerView recWeatherInstruction = ViewBindings.findChildViewById(rootView, id);
      if (recWeatherInstruction == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast also requires the root to be a
      // ConstraintLayout.
      return new InstructionViewBinding((ConstraintLayout) rootView, dismissPopUp,
          recWeatherInstruction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
