/*
 * Binds the item_recent_place_search layout: a ConstraintLayout root, an image view and a text
 * view, each found by id. inflate hands its result to bind, which fails with the first missing id
 * rather than returning a partial binding.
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

public final class ItemRecentPlaceSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  /**
   * Public alias of the root. bind fills it with the same cast view as rootView_, which getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Despite the tv prefix, this is an image view, typed AppCompatImageView by the lookup below.
   */
  @NonNull
  public final AppCompatImageView tvFavImage;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemRecentPlaceSearchBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView tvFavImage,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.tvFavImage = tvFavImage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemRecentPlaceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentPlaceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recent_place_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentPlaceSearchBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left either by returning a binding or by breaking with id set to the
    // view that was not found. Lookups run in field order, so the image is reported before the
    // title when both are absent.
    missingId: {
      id = R.id.tvFavImage;
      AppCompatImageView tvFavImage = ViewBindings.findChildViewById(rootView, id);
      if (tvFavImage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemRecentPlaceSearchBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, tvFavImage, tvTitle);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
