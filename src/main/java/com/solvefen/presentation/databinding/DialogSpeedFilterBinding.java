/*
 * Binds the dialog_speed_filter layout: a root ConstraintLayout and twelve required children,
 * among them a SeekBar, a SettingTabBar, text and image views, a nested ConstraintLayout, a
 * Guideline and a plain View. Every path to an instance runs through bind. bind resolves the
 * twelve ids in a fixed order inside a labeled block and either returns a fully populated binding
 * or throws naming the first id it could not find. The fields are public and final, so callers
 * read the views directly but cannot replace them after binding.
 */
package com.solvefen.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.android.essentials.widget.SettingTabBar;
import com.solvefen.presentation.R;

public final class DialogSpeedFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView dismissPopUp;

  /**
   * A Guideline is a layout helper, yet it is looked up like any other view and must exist in the
   * layout for bind to succeed.
   */
  @NonNull
  public final Guideline guidelineFilterCenter;

  @NonNull
  public final SettingTabBar modeTabbar;

  @NonNull
  public final AppCompatTextView modeTxt;

  @NonNull
  public final AppCompatImageView rabbitImg;

  @NonNull
  public final ConstraintLayout seekBarView;

  @NonNull
  public final AppCompatTextView selectedSpeed;

  @NonNull
  public final AppCompatTextView speedFactor;

  @NonNull
  public final AppCompatImageView speedPin;

  /**
   * Typed as a plain View, so any widget with this id passes the lookup and callers get only View
   * methods.
   */
  @NonNull
  public final View tabBarDisableView;

  @NonNull
  public final SeekBar timeTweakerSeekbar;

  @NonNull
  public final AppCompatImageView tortoiseImg;

  private DialogSpeedFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dismissPopUp, @NonNull Guideline guidelineFilterCenter,
      @NonNull SettingTabBar modeTabbar, @NonNull AppCompatTextView modeTxt,
      @NonNull AppCompatImageView rabbitImg, @NonNull ConstraintLayout seekBarView,
      @NonNull AppCompatTextView selectedSpeed, @NonNull AppCompatTextView speedFactor,
      @NonNull AppCompatImageView speedPin, @NonNull View tabBarDisableView,
      @NonNull SeekBar timeTweakerSeekbar, @NonNull AppCompatImageView tortoiseImg) {
    this.rootView = rootView;
    this.dismissPopUp = dismissPopUp;
    this.guidelineFilterCenter = guidelineFilterCenter;
    this.modeTabbar = modeTabbar;
    this.modeTxt = modeTxt;
    this.rabbitImg = rabbitImg;
    this.seekBarView = seekBarView;
    this.selectedSpeed = selectedSpeed;
    this.speedFactor = speedFactor;
    this.speedPin = speedPin;
    this.tabBarDisableView = tabBarDisableView;
    this.timeTweakerSeekbar = timeTweakerSeekbar;
    this.tortoiseImg = tortoiseImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpeedFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpeedFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_speed_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpeedFilterBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each step overwrites id before it searches, so after a break id names exactly the view that
    // came back null.
    missingId: {
      id = R.id.dismissPopUp;
      AppCompatImageView dismissPopUp = ViewBindings.findChildViewById(rootView, id);
      if (dismissPopUp == null) {
        break missingId;
      }

      // The resource ids use the layout's snake_case names while the fields use camelCase, so a
      // field name alone does not give the id to search for.
      id = R.id.guideline_filter_center;
      Guideline guidelineFilterCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineFilterCenter == null) {
        break missingId;
      }

      id = R.id.mode_tabbar;
      // findChildViewById is generic and the assignment picks the type, so a view with this id but
      // a different class throws ClassCastException instead of breaking out.
      SettingTabBar modeTabbar = ViewBindings.findChildViewById(rootView, id);
      if (modeTabbar == null) {
        break missingId;
      }

      id = R.id.mode_txt;
      AppCompatTextView modeTxt = ViewBindings.findChildViewById(rootView, id);
      if (modeTxt == null) {
        break missingId;
      }

      id = R.id.rabbitImg;
      AppCompatImageView rabbitImg = ViewBindings.findChildViewById(rootView, id);
      if (rabbitImg == null) {
        break missingId;
      }

      id = R.id.seek_bar_view;
      ConstraintLayout seekBarView = ViewBindings.findChildViewById(rootView, id);
      if (seekBarView == null) {
        break missingId;
      }

      id = R.id.selected_speed;
      AppCompatTextView selectedSpeed = ViewBindings.findChildViewById(rootView, id);
      if (selectedSpeed == null) {
        break missingId;
      }

      id = R.id.speed_factor;
      AppCompatTextView speedFactor = ViewBindings.findChildViewById(rootView, id);
      if (speedFactor == null) {
        break missingId;
      }

      id = R.id.speedPin;
      AppCompatImageView speedPin = ViewBindings.findChildViewById(rootView, id);
      if (speedPin == null) {
        break missingId;
      }

      id = R.id.tabBarDisableView;
      // Checked under the same null rule as the typed views, but with no class to mismatch.
      View tabBarDisableView = ViewBindings.findChildViewById(rootView, id);
      if (tabBarDisableView == null) {
        break missingId;
      }

      id = R.id.timeTweakerSeekbar;
      SeekBar timeTweakerSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (timeTweakerSeekbar == null) {
        break missingId;
      }

      id = R.id.tortoiseImg;
      AppCompatImageView tortoiseImg = ViewBindings.findChildViewById(rootView, id);
      if (tortoiseImg == null) {
        break missingId;
      }

      // All twelve lookups succeeded; the root cast expects the layout's top element to be a
      // ConstraintLayout.
      return new DialogSpeedFilterBinding((ConstraintLayout) rootView, dismissPopUp,
          guidelineFilterCenter, modeTabbar, modeTxt, rabbitImg, seekBarView, selectedSpeed,
          speedFactor, speedPin, tabBarDisableView, timeTweakerSeekbar, tortoiseImg);
    }
    // For example, if speed_factor were absent, the first seven lookups would pass, id would be
    // left at R.id.speed_factor, and the message would end with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
