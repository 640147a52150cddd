/*
 * Gives typed access to the views of the activity_quick_tutorial_slider layout: a ViewPager, a
 * TabLayout of dots, a cancel layout and a swipe hint layout with its text. inflate turns the
 * resource into a view tree and hands the root to bind, which looks up the five ids in order and
 * builds the object through the private constructor, or throws naming the first id it cannot find.
 */
package com.solvefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.solvefen.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityQuickTutorialSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout cancel;

  @NonNull
  public final LinearLayout linearLayoutSwipeLayout;

  /**
   * Material Components TabLayout; nothing here links it to viewPage, so pairing the dots with the
   * pager's pages falls to the caller.
   */
  @NonNull
  public final TabLayout tabDots;

  @NonNull
  public final TextView textviewSwipe;

  /**
   * No adapter is set on the pager here; the caller supplies the pages.
   */
  @NonNull
  public final ViewPager viewPage;

  private ActivityQuickTutorialSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout cancel, @NonNull LinearLayout linearLayoutSwipeLayout,
      @NonNull TabLayout tabDots, @NonNull TextView textviewSwipe, @NonNull ViewPager viewPage) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.linearLayoutSwipeLayout = linearLayoutSwipeLayout;
    this.tabDots = tabDots;
    this.textviewSwipe = textviewSwipe;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickTutorialSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so the parent only supplies layout params, and adds the root
   * by hand when asked; attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static ActivityQuickTutorialSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_quick_tutorial_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks cancel, linearLayout_swipe_layout, tabDots, textview_swipe and viewPage in that order,
   * so if tabDots and viewPage are both missing, the error names tabDots.
   */
  @NonNull
  public static ActivityQuickTutorialSliderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // findChildViewById searches below rootView, not rootView itself, and gives null when no
      // view has the id.
      id = R.id.cancel;
      RelativeLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.linearLayout_swipe_layout;
      LinearLayout linearLayoutSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSwipeLayout == null) {
        break missingId;
      }

      id = R.id.tabDots;
      TabLayout tabDots = ViewBindings.findChildViewById(rootView, id);
      if (tabDots == null) {
        break missingId;
      }

      id = R.id.textview_swipe;
      TextView textviewSwipe = ViewBindings.findChildViewById(rootView, id);
      if (textviewSwipe == null) {
        break missingId;
      }

      id = R.id.viewPage;
      ViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; casting rootView to ConstraintLayout fails
      // with ClassCastException if the layout's root has another type.
      return new ActivityQuickTutorialSliderBinding((ConstraintLayout) rootView, cancel,
          linearLayoutSwipeLayout, tabDots, textviewSwipe, viewPage);
    }
    // id holds the first missing view; its resource name goes into a plain NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
