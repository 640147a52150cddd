/*
 * Wraps the layout R.layout.fragment_search in an object with one typed, non-null reference for
 * each of its nine id-bearing child views. The two inflate overloads build the view tree and pass
 * its root to bind, which finds every required child and then calls the private constructor. If
 * any child is missing, bind throws instead of returning a partial object. Callers reach the root
 * through getRoot and the children through the public final fields.
 */
package com.solvefen.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solvefen.presentation.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Every instance comes from bind, so it exists only after all nine lookups succeeded against a
 * root that is a ConstraintLayout.
 */
public final class FragmentSearchBinding implements ViewBinding {
  /**
   * The root of the inflated tree, kept private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is assigned once in the constructor. It is never null, because bind
   * calls the constructor only after every lookup returned a view.
   */
  @NonNull
  public final AppCompatImageView appCompatImageView3;

  @NonNull
  public final AppCompatImageView dismissSearchHistoryPopUp;

  @NonNull
  public final ConstraintLayout importGpx;

  @NonNull
  public final AppCompatImageView ivRefresh;

  @NonNull
  public final AppCompatImageView ivReverse;

  @NonNull
  public final ConstraintLayout progress;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * The constructor is private, so bind is the only way in and its null checks cannot be skipped.
   */
  private FragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView3,
      @NonNull AppCompatImageView dismissSearchHistoryPopUp,
      @NonNull ConstraintLayout importGpx, @NonNull AppCompatImageView ivRefresh,
      @NonNull AppCompatImageView ivReverse, @NonNull ConstraintLayout progress,
      @NonNull TabLayout tabLayout, @NonNull ConstraintLayout topView,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.appCompatImageView3 = appCompatImageView3;
    this.dismissSearchHistoryPopUp = dismissSearchHistoryPopUp;
    this.importGpx = importGpx;
    this.ivRefresh = ivRefresh;
    this.ivReverse = ivReverse;
    this.progress = progress;
    this.tabLayout = tabLayout;
    this.topView = topView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container, and it is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, while
    // attachToRoot is always false. Attaching is then done by hand below, so bind receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call. Because id always
    // holds the last id tried, it names the missing view afterwards. For example, if ivRefresh and
    // tabLayout are both absent, the break happens at ivRefresh and that is the view reported.
    missingId: {
      id = R.id.appCompatImageView3;
      AppCompatImageView appCompatImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView3 == null) {
        break missingId;
      }

      id = R.id.dismissSearchHistoryPopUp;
      AppCompatImageView dismissSearchHistoryPopUp = ViewBindings.findChildViewById(rootView, id);
      if (dismissSearchHistoryPopUp == null) {
        break missingId;
      }

      id = R.id.importGpx;
      ConstraintLayout importGpx = ViewBindings.findChildViewById(rootView, id);
      if (importGpx == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      AppCompatImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ivReverse;
      AppCompatImageView ivReverse = ViewBindings.findChildViewById(rootView, id);
      if (ivReverse == null) {
        break missingId;
      }

      id = R.id.progress;
      ConstraintLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topView;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragmentSearchBinding((ConstraintLayout) rootView, appCompatImageView3,
          dismissSearchHistoryPopUp, importGpx, ivRefresh, ivReverse, progress, tabLayout, topView,
          viewpager);
    }
    // Reached only through a break, so id is the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
