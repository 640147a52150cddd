/*
 * Binds the item_place_search layout: its ConstraintLayout root and two text views found by id.
 * Both inflate overloads end in bind, which looks up each required child in turn and throws on the
 * first one absent.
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

public final class ItemPlaceSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  /**
   * Holds the same object as rootView_, since bind passes the cast root for both. getRoot returns
   * the private field.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvCountryCode;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemPlaceSearchBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvCountryCode,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.tvCountryCode = tvCountryCode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemPlaceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_place_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaceSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first missing
    // view. The code after the block turns that id into a resource name for the message. For
    // example, if tvCountryCode is present but tvTitle is absent, the message names tvTitle.
    missingId: {
      id = R.id.tvCountryCode;
      AppCompatTextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout twice, once for the private root and once for the
      // public rootView field.
      return new ItemPlaceSearchBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, tvCountryCode, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException rather than a custom exception, so callers catching that
    // type also catch a layout mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
