/*
 * Wraps one inflated marker_info_window_layout tree and exposes its root and nineteen child views
 * as final fields, so callers reach each widget without repeated lookups. Both inflate overloads
 * create the tree and hand it to bind. bind resolves every child by resource id in a fixed order,
 * then either builds the binding or throws on the first id it cannot find. Once built, every
 * public field is non-null and points into the same tree that getRoot returns.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.presentation.R;

public final class MarkerInfoWindowLayoutBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot; bind casts the view it receives to ConstraintLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout etaLayout;

  @NonNull
  public final ConstraintLayout icWeatherWarning;

  @NonNull
  public final AppCompatImageView ivAlert;

  @NonNull
  public final ConstraintLayout middleView;

  /**
   * A RecyclerView that bind only finds; nothing here gives it an adapter or layout manager, so
   * callers must set them before it shows items.
   */
  @NonNull
  public final RecyclerView recWeatherDetail;

  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final AppCompatTextView tv;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvBookHotel;

  /**
   * Holds an AppCompatImageView in spite of its prefix, because bind looks it up with that type;
   * code that treats it as a text view will not compile.
   */
  @NonNull
  public final AppCompatImageView tvClose;

  @NonNull
  public final AppCompatTextView tvLabel1;

  @NonNull
  public final AppCompatTextView tvLabel1Time;

  @NonNull
  public final AppCompatTextView tvLabel2;

  @NonNull
  public final AppCompatTextView tvLabel2Wind;

  @NonNull
  public final AppCompatTextView tvLabel3;

  @NonNull
  public final AppCompatTextView tvLabel4;

  @NonNull
  public final AppCompatTextView tvTopHeader;

  @NonNull
  public final AppCompatTextView tvTopHeaderTime;

  /**
   * Private, so a binding can only come from bind, which has already checked each of these views
   * for null.
   */
  private MarkerInfoWindowLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout etaLayout,
      @NonNull ConstraintLayout icWeatherWarning, @NonNull AppCompatImageView ivAlert,
      @NonNull ConstraintLayout middleView, @NonNull RecyclerView recWeatherDetail,
      @NonNull ConstraintLayout topView, @NonNull AppCompatTextView tv,
      @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvBookHotel,
      @NonNull AppCompatImageView tvClose, @NonNull AppCompatTextView tvLabel1,
      @NonNull AppCompatTextView tvLabel1Time, @NonNull AppCompatTextView tvLabel2,
      @NonNull AppCompatTextView tvLabel2Wind, @NonNull AppCompatTextView tvLabel3,
      @NonNull AppCompatTextView tvLabel4, @NonNull AppCompatTextView tvTopHeader,
      @NonNull AppCompatTextView tvTopHeaderTime) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.etaLayout = etaLayout;
    this.icWeatherWarning = icWeatherWarning;
    this.ivAlert = ivAlert;
    this.middleView = middleView;
    this.recWeatherDetail = recWeatherDetail;
    this.topView = topView;
    this.tv = tv;
    this.tvAddress = tvAddress;
    this.tvBookHotel = tvBookHotel;
    this.tvClose = tvClose;
    this.tvLabel1 = tvLabel1;
    this.tvLabel1Time = tvLabel1Time;
    this.tvLabel2 = tvLabel2;
    this.tvLabel2Wind = tvLabel2Wind;
    this.tvLabel3 = tvLabel3;
    this.tvLabel4 = tvLabel4;
    this.tvTopHeader = tvTopHeader;
    this.tvTopHeaderTime = tvTopHeaderTime;
  }

  /**
   * Returns the top view of the tree all public fields belong to; it is the view inflate created,
   * never the parent passed to inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not turned into LayoutParams
   * and the caller must attach the returned root itself.
   */
  @NonNull
  public static MarkerInfoWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerInfoWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build the root's LayoutParams; inflating with
    // attachToRoot false and adding the view by hand keeps the return value the inflated root,
    // whereas LayoutInflater returns the parent when asked to attach.
    View root = inflater.inflate(R.layout.marker_info_window_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView for each id; the labelled block lets every failed check jump to one
   * throw, with id still holding the id that failed. Example: if the layout lacks tvAddress, the
   * first eight lookups succeed, id is R.id.tvAddress at the break, and the message ends in that
   * id's resource name, of the form package:id/tvAddress. A view that is found but has another
   * class fails with ClassCastException at its own assignment instead.
   */
  @NonNull
  public static MarkerInfoWindowLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.etaLayout;
      ConstraintLayout etaLayout = ViewBindings.findChildViewById(rootView, id);
      if (etaLayout == null) {
        break missingId;
      }

      id = R.id.icWeatherWarning;
      ConstraintLayout icWeatherWarning = ViewBindings.findChildViewById(rootView, id);
      if (icWeatherWarning == null) {
        break missingId;
      }

      id = R.id.ivAlert;
      AppCompatImageView ivAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivAlert == null) {
        break missingId;
      }

      id = R.id.middleView;
      ConstraintLayout middleView = ViewBindings.findChildViewById(rootView, id);
      if (middleView == null) {
        break missingId;
      }

      id = R.id.recWeatherDetail;
      RecyclerView recWeatherDetail = ViewBindings.findChildViewById(rootView, id);
      if (recWeatherDetail == null) {
        break missingId;
      }

      id = R.id.topView;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv;
      AppCompatTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvBookHotel;
      AppCompatTextView tvBookHotel = ViewBindings.findChildViewById(rootView, id);
      if (tvBookHotel == null) {
        break missingId;
      }

      id = R.id.tvClose;
      AppCompatImageView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvLabel1;
      AppCompatTextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tvLabel1Time;
      AppCompatTextView tvLabel1Time = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1Time == null) {
        break missingId;
      }

      id = R.id.tvLabel2;
      AppCompatTextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tvLabel2Wind;
      AppCompatTextView tvLabel2Wind = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2Wind == null) {
        break missingId;
      }

      id = R.id.tvLabel3;
      AppCompatTextView tvLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel3 == null) {
        break missingId;
      }

      id = R.id.tvLabel4;
      AppCompatTextView tvLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel4 == null) {
        break missingId;
      }

      id = R.id.tvTopHeader;
      AppCompatTextView tvTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTopHeader == null) {
        break missingId;
      }

      id = R.id.tvTopHeaderTime;
      AppCompatTextView tvTopHeaderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTopHeaderTime == null) {
        break missingId;
      }

      // The root is cast only here, after all nineteen lookups, so a missing child is reported
      // before a root of the wrong class would raise ClassCastException.
      return new MarkerInfoWindowLayoutBinding((ConstraintLayout) rootView, bottomLayout,
          etaLayout, icWeatherWarning, ivAlert, middleView, recWeatherDetail, topView, tv,
          tvAddress, tvBookHotel, tvClose, tvLabel1, tvLabel1Time, tvLabel2, tvLabel2Wind, tvLabel3,
          tvLabel4, tvTopHeader, tvTopHeaderTime);
    }
    // Reached only through a break; getResourceName turns the numeric id into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
