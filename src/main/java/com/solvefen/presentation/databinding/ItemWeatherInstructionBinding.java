/*
 * Binds the item_weather_instruction resource, giving typed access to its ConstraintLayout root
 * and to the tvIndex and tvInstruction text views. inflate creates the tree and delegates to bind.
 * bind checks both ids in order and either builds the binding or throws a NullPointerException
 * naming the first absent view.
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

public final class ItemWeatherInstructionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvIndex;

  @NonNull
  public final AppCompatTextView tvInstruction;

  private ItemWeatherInstructionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvIndex, @NonNull AppCompatTextView tvInstruction) {
    this.rootView = rootView;
    this.tvIndex = tvIndex;
    this.tvInstruction = tvInstruction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeatherInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeatherInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent guides the root's layout params only, and attachment is left to the addView call,
    // which needs a parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_weather_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeatherInstructionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // tvIndex is checked first, so if both views are absent the error names tvIndex.
      id = R.id.tvIndex;
      AppCompatTextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvInstruction;
      AppCompatTextView tvInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a ConstraintLayout, after
      // both lookups have succeeded.
      return new ItemWeatherInstructionBinding((ConstraintLayout) rootView, tvIndex, tvInstruction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
