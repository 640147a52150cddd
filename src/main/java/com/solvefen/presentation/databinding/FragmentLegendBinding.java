/*
 * Binds the fragment_legend layout, whose root is a ConstraintLayout holding a RelativeLayout, an
 * ImageView and four Guideline views. inflate builds the tree and forwards the root to bind. bind
 * checks each of the six children by id, stops at the first null, and otherwise builds the binding
 * through the private constructor. Callers then read the public final fields and call getRoot for
 * the top view.
 */
package com.solvefen.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.presentation.R;

public final class FragmentLegendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout cancelLegend;

  /**
   * The four guidelines are required like any other child: if any one is missing, bind throws even
   * though guidelines draw nothing.
   */
  @NonNull
  public final Guideline guidelineHorizontalBottom;

  @NonNull
  public final Guideline guidelineHorizontalTop;

  @NonNull
  public final Guideline guidelineVerticalLeft;

  @NonNull
  public final Guideline guidelineVerticalRight;

  @NonNull
  public final ImageView imageViewLegend;

  private FragmentLegendBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout cancelLegend, @NonNull Guideline guidelineHorizontalBottom,
      @NonNull Guideline guidelineHorizontalTop, @NonNull Guideline guidelineVerticalLeft,
      @NonNull Guideline guidelineVerticalRight, @NonNull ImageView imageViewLegend) {
    this.rootView = rootView;
    this.cancelLegend = cancelLegend;
    this.guidelineHorizontalBottom = guidelineHorizontalBottom;
    this.guidelineHorizontalTop = guidelineHorizontalTop;
    this.guidelineVerticalLeft = guidelineVerticalLeft;
    this.guidelineVerticalRight = guidelineVerticalRight;
    this.imageViewLegend = imageViewLegend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLegendBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root is built without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_legend, parent, false);
    // Attaching is done here by addView rather than by the inflater; a true flag with a null
    // parent fails at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLegendBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup so that, after a break, it names the view that was not
    // found.
    missingId: {
      id = R.id.cancel_legend;
      RelativeLayout cancelLegend = ViewBindings.findChildViewById(rootView, id);
      if (cancelLegend == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal_bottom;
      Guideline guidelineHorizontalBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontalBottom == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal_top;
      Guideline guidelineHorizontalTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontalTop == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_left;
      Guideline guidelineVerticalLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalLeft == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_right;
      Guideline guidelineVerticalRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalRight == null) {
        break missingId;
      }

      // Example: if all four guidelines resolve but this ImageView is absent, id stays at
      // R.id.imageView_legend and the message reports that name.
      id = R.id.imageView_legend;
      ImageView imageViewLegend = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLegend == null) {
        break missingId;
      }

      return new FragmentLegendBinding((ConstraintLayout) rootView, cancelLegend,
          guidelineHorizontalBottom, guidelineHorizontalTop, guidelineVerticalLeft,
          guidelineVerticalRight, imageViewLegend);
    }
    // This line is reached only through a break from the block above; the full resource name is
    // appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
