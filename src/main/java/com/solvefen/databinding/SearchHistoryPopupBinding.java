/*
 * Binds the search history popup layout to its dismiss ImageView, a Material TabLayout and a
 * ViewPager2. inflate expands R.layout.search_history_popup and calls bind. bind finds the three
 * views in that order and throws NullPointerException naming the first one that is missing. The
 * class sets no adapter or listener; it only holds the references.
 */
package com.solvefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solvefen.R;
import com.google.android.material.tabs.TabLayout;

public final class SearchHistoryPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dismissSearchHistoryPopUp;

  /**
   * If the view with id tablayout is of another class, the assignment in bind throws
   * ClassCastException rather than reaching the missing-id path.
   */
  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final ViewPager2 viewpager;

  private SearchHistoryPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dismissSearchHistoryPopUp, @NonNull TabLayout tablayout,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.dismissSearchHistoryPopUp = dismissSearchHistoryPopUp;
    this.tablayout = tablayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHistoryPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHistoryPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the call returns the inflated root, not the parent, and that root is
    // handed to bind.
    View root = inflater.inflate(R.layout.search_history_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHistoryPopupBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.dismissSearchHistoryPopUp;
      ImageView dismissSearchHistoryPopUp = ViewBindings.findChildViewById(rootView, id);
      if (dismissSearchHistoryPopUp == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only once all three views are found; the root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new SearchHistoryPopupBinding((ConstraintLayout) rootView, dismissSearchHistoryPopUp,
          tablayout, viewpager);
    }
    // id still holds the lookup that failed, so the message names dismissSearchHistoryPopUp,
    // tablayout or viewpager accordingly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
