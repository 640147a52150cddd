/*
 * Binds the activity_main layout to typed fields for its five child views. Both inflate overloads
 * end in bind, which looks up each child by ID in a fixed order and builds the binding only if all
 * of them are found. Otherwise bind throws a NullPointerException that names the first absent ID,
 * so a layout edit that drops one of these IDs fails at bind time.
 */
package com.solvefen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.android.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout countryLoadingView;

  @NonNull
  public final FragmentContainerView navHostFragmentContainer;

  @NonNull
  public final ConstraintLayout noInternetView;

  @NonNull
  public final AppCompatTextView tvInternetAvailable;

  @NonNull
  public final AppCompatTextView tvMessageView;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout countryLoadingView,
      @NonNull FragmentContainerView navHostFragmentContainer,
      @NonNull ConstraintLayout noInternetView, @NonNull AppCompatTextView tvInternetAvailable,
      @NonNull AppCompatTextView tvMessageView) {
    this.rootView = rootView;
    this.countryLoadingView = countryLoadingView;
    this.navHostFragmentContainer = navHostFragmentContainer;
    this.noInternetView = noInternetView;
    this.tvInternetAvailable = tvInternetAvailable;
    this.tvMessageView = tvMessageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent build layout params for the root without
    // attaching it. It also returns the layout's own root, which bind needs, where attaching here
    // would return the parent instead.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When this flag is true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned just before its lookup, so when a lookup returns null and the block is
    // left, id still holds that view's ID. Lookups run in field order, so only the first missing
    // view is reported.
    missingId: {
      id = R.id.countryLoadingView;
      ConstraintLayout countryLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (countryLoadingView == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment_container;
      FragmentContainerView navHostFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentContainer == null) {
        break missingId;
      }

      id = R.id.noInternetView;
      ConstraintLayout noInternetView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetView == null) {
        break missingId;
      }

      id = R.id.tvInternetAvailable;
      AppCompatTextView tvInternetAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvInternetAvailable == null) {
        break missingId;
      }

      id = R.id.tvMessageView;
      AppCompatTextView tvMessageView = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws a ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, countryLoadingView,
          navHostFragmentContainer, noInternetView, tvInternetAvailable, tvMessageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
