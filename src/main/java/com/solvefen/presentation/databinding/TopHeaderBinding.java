/*
 * Binds the nine required child views of the top_header layout to public, non-null fields. Both
 * inflate overloads inflate the layout and pass its root to bind. bind looks up each child by id,
 * in a fixed order, and passes them to the private constructor. The first child that is not found
 * stops the lookups and raises NullPointerException naming that id's resource, so no binding ever
 * exists with a missing field. getRoot returns the root as a ConstraintLayout.
 */
package com.solvefen.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.presentation.R;

public final class TopHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline middleHorizontal;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final AppCompatTextView tvEndCity;

  @NonNull
  public final AppCompatTextView tvEndCityTime;

  @NonNull
  public final AppCompatTextView tvStartCity;

  @NonNull
  public final AppCompatTextView tvStartCityTime;

  @NonNull
  public final AppCompatTextView tvStartTimeForCurrentMode;

  @NonNull
  public final View viewArrowHead;

  @NonNull
  public final View viewArrowTail;

  private TopHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline middleHorizontal,
      @NonNull AppCompatTextView tvDistance, @NonNull AppCompatTextView tvEndCity,
      @NonNull AppCompatTextView tvEndCityTime, @NonNull AppCompatTextView tvStartCity,
      @NonNull AppCompatTextView tvStartCityTime, @NonNull AppCompatTextView tvStartTimeForCurrentMode,
      @NonNull View viewArrowHead, @NonNull View viewArrowTail) {
    this.rootView = rootView;
    this.middleHorizontal = middleHorizontal;
    this.tvDistance = tvDistance;
    this.tvEndCity = tvEndCity;
    this.tvEndCityTime = tvEndCityTime;
    this.tvStartCity = tvStartCity;
    this.tvStartCityTime = tvStartCityTime;
    this.tvStartTimeForCurrentMode = tvStartTimeForCurrentMode;
    this.viewArrowHead = viewArrowHead;
    this.viewArrowTail = viewArrowTail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is left unattached and its layout params are not
    // resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can build layout params for the root. Attaching
    // is done by hand so that bind receives the layout's own root rather than the parent. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.top_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, with id still holding
    // the missing view's id. For example, if tvEndCity is absent, the lookups after it are skipped
    // and the message names tvEndCity.
    missingId: {
      id = R.id.middleHorizontal;
      Guideline middleHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (middleHorizontal == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      AppCompatTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvEndCity;
      AppCompatTextView tvEndCity = ViewBindings.findChildViewById(rootView, id);
      if (tvEndCity == null) {
        break missingId;
      }

      id = R.id.tvEndCityTime;
      AppCompatTextView tvEndCityTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndCityTime == null) {
        break missingId;
      }

      id = R.id.tvStartCity;
      AppCompatTextView tvStartCity = ViewBindings.findChildViewById(rootView, id);
      if (tvStartCity == null) {
        break missingId;
      }

      id = R.id.tvStartCityTime;
      AppCompatTextView tvStartCityTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartCityTime == null) {
        break missingId;
      }

      id = R.id.tvStartTimeForCurrentMode;
      AppCompatTextView tvStartTimeForCurrentMode = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeForCurrentMode == null) {
        break missingId;
      }

      id = R.id.viewArrowHead;
      View viewArrowHead = ViewBindings.findChildViewById(rootView, id);
      if (viewArrowHead == null) {
        break missingId;
      }

      id = R.id.viewArrowTail;
      View viewArrowTail = ViewBindings.findChildViewById(rootView, id);
      if (viewArrowTail == null) {
        break missingId;
      }

      return new TopHeaderBinding((ConstraintLayout) rootView, middleHorizontal, tvDistance,
          tvEndCity, tvEndCityTime, tvStartCity, tvStartCityTime, tvStartTimeForCurrentMode,
          viewArrowHead, viewArrowTail);
    }
    // getResourceName gives the full package:type/entry name, so the message reads like
    // "...:id/tvDistance" rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
