/*
 * Binds R.layout.item_history, a ConstraintLayout root holding two image views (ivEdit,
 * ivFavorite) and two text views (tvSubTitle, tvTitle). The inflate overloads create the tree and
 * pass it to bind. bind looks up all four children and constructs the binding only when every one
 * is present. Callers can then read any field without a null check and use getRoot as the item's
 * view.
 */
package com.solvefen.presentation.databinding;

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

import com.solvefen.presentation.R;

public final class ItemHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivFavorite;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only stores views that bind has already found; it performs no lookups.
   */
  private ItemHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivEdit,
      @NonNull AppCompatImageView ivFavorite, @NonNull AppCompatTextView tvSubTitle,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.ivFavorite = ivFavorite;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent provides layout params; attaching is a separate addView call made only when
   * attachToParent is true. In that case parent must not be null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookups run ivEdit, ivFavorite, tvSubTitle, tvTitle, stopping at the first null. For
    // example, if ivFavorite and tvTitle are both missing, only ivFavorite appears in the message.
    missingId: {
      id = R.id.ivEdit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      AppCompatImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast also requires the root to be a
      // ConstraintLayout, or it throws a ClassCastException.
      return new ItemHistoryBinding((ConstraintLayout) rootView, ivEdit, ivFavorite, tvSubTitle,
          tvTitle);
    }
    // Names the missing view by its full resource name, not its number, so the failure points to
    // the layout entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
