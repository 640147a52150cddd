/*
 * Binds the legend_layout layout, exposing a RelativeLayout, four Guidelines and an ImageView
 * under a ConstraintLayout root. inflate builds the tree and delegates to bind. bind resolves each
 * child by its underscore-style id and assigns it to the matching camelCase field, for example
 * cancel_legend to cancelLegend. It constructs the binding only when all six are found and
 * otherwise throws naming the first missing one.
 */
package com.solvefen.databinding;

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

import com.solvefen.R;

/**
 * Instances come only from bind, so the four Guideline fields are non-null and can be read
 * directly, for instance to inspect their positions.
 */
public final class LegendLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout cancelLegend;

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

  private LegendLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static LegendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent is used only for layout params, and a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.legend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegendLayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // The order is cancel_legend, the two horizontal guidelines, the two vertical ones, then the
    // image. Whichever of these is absent first decides the reported name.
    missingId: {
      id = R.id.cancel_legend;
      RelativeLayout cancelLegend = ViewBindings.findChildViewById(rootView, id);
      if (cancelLegend == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal_bottom;
      // A Guideline is a View, so it is found by id like any other child; the cast to Guideline
      // relies on the layout declaring that type.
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

      id = R.id.imageView_legend;
      ImageView imageViewLegend = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLegend == null) {
        break missingId;
      }

      // The four Guideline arguments share one type, so confusing top with bottom or left with
      // right would still compile but bind each field to the opposite guideline; the order must
      // follow the constructor.
      return new LegendLayoutBinding((ConstraintLayout) rootView, cancelLegend,
          guidelineHorizontalBottom, guidelineHorizontalTop, guidelineVerticalLeft,
          guidelineVerticalRight, imageViewLegend);
    }
    // The reported name keeps the layout's underscore form, so a missing ImageView yields a
    // message ending in "id/imageView_legend" rather than the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
