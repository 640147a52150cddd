/*
 * View binding for the menu layout: three icons and three text views in a ConstraintLayout root.
 * inflate creates the layout from R.layout.view_menu and hands the root to bind. bind looks up
 * each required child by ID and either builds the binding or throws naming the first missing ID.
 */
package com.solvefen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.android.R;
import com.google.android.material.textview.MaterialTextView;

public final class ViewMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPlodSheet;

  @NonNull
  public final AppCompatImageView ivPlodSheetHistory;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final MaterialTextView tvPlodSheet;

  @NonNull
  public final MaterialTextView tvPlodSheetHistory;

  @NonNull
  public final MaterialTextView tvSetting;

  /**
   * Private so instances only come from bind, which guarantees every field is non-null.
   */
  private ViewMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPlodSheet, @NonNull AppCompatImageView ivPlodSheetHistory,
      @NonNull AppCompatImageView ivSetting, @NonNull MaterialTextView tvPlodSheet,
      @NonNull MaterialTextView tvPlodSheetHistory, @NonNull MaterialTextView tvSetting) {
    this.rootView = rootView;
    this.ivPlodSheet = ivPlodSheet;
    this.ivPlodSheetHistory = ivPlodSheetHistory;
    this.ivSetting = ivSetting;
    this.tvPlodSheet = tvPlodSheet;
    this.tvPlodSheetHistory = tvPlodSheetHistory;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params from the XML root are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is always inflated unattached and added manually below. That way bind works on the
    // layout root itself, not on the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.view_menu, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMenuBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to one error path. id always holds the last
    // ID tried, so the message names the first child not found.
    missingId: {
      id = R.id.iv_plod_sheet;
      AppCompatImageView ivPlodSheet = ViewBindings.findChildViewById(rootView, id);
      if (ivPlodSheet == null) {
        break missingId;
      }

      id = R.id.iv_plod_sheet_history;
      AppCompatImageView ivPlodSheetHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivPlodSheetHistory == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.tv_plod_sheet;
      MaterialTextView tvPlodSheet = ViewBindings.findChildViewById(rootView, id);
      if (tvPlodSheet == null) {
        break missingId;
      }

      id = R.id.tv_plod_sheet_history;
      MaterialTextView tvPlodSheetHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvPlodSheetHistory == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      MaterialTextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; bind on any other view type throws
      // ClassCastException.
      return new ViewMenuBinding((ConstraintLayout) rootView, ivPlodSheet, ivPlodSheetHistory,
          ivSetting, tvPlodSheet, tvPlodSheetHistory, tvSetting);
    }
    // Only reached via break. It turns the numeric ID into its resource name, e.g. a missing
    // iv_setting is reported by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
