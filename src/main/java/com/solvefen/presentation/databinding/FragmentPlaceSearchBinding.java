/*
 * Binds the fragment_place_search layout, giving typed access to an edit field, a switch, a close
 * icon, two recycler views and a progress bar. inflate builds the tree and hands its root to bind.
 * bind finds each of the six children by id in a fixed order and throws on the first one missing,
 * so a constructed binding holds no null fields.
 */
package com.solvefen.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.presentation.R;

public final class FragmentPlaceSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final SwitchCompat includePlaces;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * recentRecyclerView and recyclerView are distinct required views with separate ids; bind fails
   * if either one is absent.
   */
  @NonNull
  public final RecyclerView recentRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar searchProgress;

  private FragmentPlaceSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull SwitchCompat includePlaces,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView recentRecyclerView,
      @NonNull RecyclerView recyclerView, @NonNull ProgressBar searchProgress) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.includePlaces = includePlaces;
    this.ivClose = ivClose;
    this.recentRecyclerView = recentRecyclerView;
    this.recyclerView = recyclerView;
    this.searchProgress = searchProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_place_search, parent, false);
    // addView on parent runs only when attachToParent is true, and then parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaceSearchBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Each assignment to id happens before its lookup, so on a break id names exactly the view
    // that came back null.
    missingId: {
      id = R.id.etSearch;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.includePlaces;
      SwitchCompat includePlaces = ViewBindings.findChildViewById(rootView, id);
      if (includePlaces == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recentRecyclerView;
      RecyclerView recentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recentRecyclerView == null) {
        break missingId;
      }

      // Example: if recentRecyclerView is found but recyclerView is not, the first four checks
      // pass and the exception message names recyclerView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchProgress;
      ProgressBar searchProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchProgress == null) {
        break missingId;
      }

      // All six children are non-null here, but the cast still fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentPlaceSearchBinding((ConstraintLayout) rootView, etSearch, includePlaces,
          ivClose, recentRecyclerView, recyclerView, searchProgress);
    }
    // getResourceName gives the readable name for the failed id, which is joined to the fixed
    // prefix to form the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
