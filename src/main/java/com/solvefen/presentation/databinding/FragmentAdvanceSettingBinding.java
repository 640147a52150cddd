/*
 * Binds the advanced-settings layout to typed references. `inflate` loads
 * `R.layout.fragment_advance_setting` and passes its root to `bind`. `bind` looks up eighteen
 * required children by id and only constructs an instance once every one is found. Callers reach
 * widgets through the public final fields and the root through `getRoot`. If any child is absent,
 * `bind` throws instead, so an instance always holds every view.
 */
package com.solvefen.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.android.essentials.widget.SettingTabBar;
import com.solvefen.presentation.R;

public final class FragmentAdvanceSettingBinding implements ViewBinding {
  /**
   * Root of the hierarchy that was bound; it is private and reachable only through `getRoot`, and
   * it is the exact view passed to `bind`.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final SwitchCompat enableCluster;

  @NonNull
  public final AppCompatTextView enableClusterText;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final AppCompatTextView stopSetting;

  @NonNull
  public final SettingTabBar stopSettingTabBar;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final SwitchCompat updateFromLocation;

  @NonNull
  public final AppCompatTextView updateFromLocationTxt;

  @NonNull
  public final SettingTabBar weatherDisplayLevelTabbar;

  @NonNull
  public final AppCompatTextView weatherDisplayLevelTxt;

  @NonNull
  public final AppCompatTextView windDirection;

  @NonNull
  public final SettingTabBar windDirectionTabBar;

  @NonNull
  public final AppCompatEditText windSpeedEditView;

  @NonNull
  public final AppCompatTextView windSpeedLimitTxt;

  @NonNull
  public final AppCompatTextView windSpeedViewCurrent;

  /**
   * Private, so the only way to get an instance is `bind`, which has already checked that none of
   * these arguments is null.
   */
  private FragmentAdvanceSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull ConstraintLayout body,
      @NonNull SwitchCompat enableCluster, @NonNull AppCompatTextView enableClusterText,
      @NonNull Guideline guideline2, @NonNull AppCompatTextView headerText,
      @NonNull AppCompatTextView stopSetting, @NonNull SettingTabBar stopSettingTabBar,
      @NonNull ConstraintLayout topBar, @NonNull SwitchCompat updateFromLocation,
      @NonNull AppCompatTextView updateFromLocationTxt,
      @NonNull SettingTabBar weatherDisplayLevelTabbar,
      @NonNull AppCompatTextView weatherDisplayLevelTxt, @NonNull AppCompatTextView windDirection,
      @NonNull SettingTabBar windDirectionTabBar, @NonNull AppCompatEditText windSpeedEditView,
      @NonNull AppCompatTextView windSpeedLimitTxt, @NonNull AppCompatTextView windSpeedViewCurrent) {
    this.rootView = rootView;
    this.back = back;
    this.body = body;
    this.enableCluster = enableCluster;
    this.enableClusterText = enableClusterText;
    this.guideline2 = guideline2;
    this.headerText = headerText;
    this.stopSetting = stopSetting;
    this.stopSettingTabBar = stopSettingTabBar;
    this.topBar = topBar;
    this.updateFromLocation = updateFromLocation;
    this.updateFromLocationTxt = updateFromLocationTxt;
    this.weatherDisplayLevelTabbar = weatherDisplayLevelTabbar;
    this.weatherDisplayLevelTxt = weatherDisplayLevelTxt;
    this.windDirection = windDirection;
    this.windDirectionTabBar = windDirectionTabBar;
    this.windSpeedEditView = windSpeedEditView;
    this.windSpeedLimitTxt = windSpeedLimitTxt;
    this.windSpeedViewCurrent = windSpeedViewCurrent;
  }

  /**
   * Returns the same view given to `bind`, typed as `ConstraintLayout` because `bind` cast it; a
   * fragment can hand this back as its content view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build `LayoutParams` from, so the root element's
   * `layout_` attributes are not applied until some later container adds the view.
   */
  @NonNull
  public static FragmentAdvanceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdvanceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root rather than the parent; the
    // parent, when given, only supplies `LayoutParams`. Attaching is done separately below so that
    // `bind` still receives the root.
    View root = inflater.inflate(R.layout.fragment_advance_setting, parent, false);
    // A caller passing true must also pass a non-null parent, since `addView` is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in a fixed order and stops at the first miss. For example, if `back` and `body` are
   * found but `enableCluster` is not, `id` holds `R.id.enableCluster` when the block is left. The
   * error then names that view, even if later views are missing as well.
   */
  @NonNull
  public static FragmentAdvanceSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // Every failed lookup breaks out of this block; only reaching the `return` at its end avoids
    // the throw below.
    missingId: {
      id = R.id.back;
      // `findChildViewById` searches the root's descendants. The result is cast to the declared
      // variable type, so a view with this id but a different class fails with
      // `ClassCastException` rather than yielding null.
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.body;
      ConstraintLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.enableCluster;
      SwitchCompat enableCluster = ViewBindings.findChildViewById(rootView, id);
      if (enableCluster == null) {
        break missingId;
      }

      id = R.id.enableClusterText;
      AppCompatTextView enableClusterText = ViewBindings.findChildViewById(rootView, id);
      if (enableClusterText == null) {
        break missingId;
      }

      id = R.id.guideline2;
      // The `Guideline` is checked like any visible widget; its absence alone also makes `bind`
      // fail.
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.headerText;
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.stopSetting;
      AppCompatTextView stopSetting = ViewBindings.findChildViewById(rootView, id);
      if (stopSetting == null) {
        break missingId;
      }

      id = R.id.stopSettingTabBar;
      SettingTabBar stopSettingTabBar = ViewBindings.findChildViewById(rootView, id);
      if (stopSettingTabBar == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.updateFromLocation;
      SwitchCompat updateFromLocation = ViewBindings.findChildViewById(rootView, id);
      if (updateFromLocation == null) {
        break missingId;
      }

      id = R.id.updateFromLocationTxt;
      AppCompatTextView updateFromLocationTxt = ViewBindings.findChildViewById(rootView, id);
      if (updateFromLocationTxt == null) {
        break missingId;
      }

      id = R.id.weatherDisplayLevelTabbar;
      SettingTabBar weatherDisplayLevelTabbar = ViewBindings.findChildViewById(rootView, id);
      if (weatherDisplayLevelTabbar == null) {
        break missingId;
      }

      id = R.id.weatherDisplayLevelTxt;
      AppCompatTextView weatherDisplayLevelTxt = ViewBindings.findChildViewById(rootView, id);
      if (weatherDisplayLevelTxt == null) {
        break missingId;
      }

      id = R.id.windDirection;
      AppCompatTextView windDirection = ViewBindings.findChildViewById(rootView, id);
      if (windDirection == null) {
        break missingId;
      }

      id = R.id.windDirectionTabBar;
      SettingTabBar windDirectionTabBar = ViewBindings.findChildViewById(rootView, id);
      if (windDirectionTabBar == null) {
        break missingId;
      }

      id = R.id.windSpeedEditView;
      AppCompatEditText windSpeedEditView = ViewBindings.findChildViewById(rootView, id);
      if (windSpeedEditView == null) {
        break missingId;
      }

      id = R.id.windSpeedLimitTxt;
      AppCompatTextView windSpeedLimitTxt = ViewBindings.findChildViewById(rootView, id);
      if (windSpeedLimitTxt == null) {
        break missingId;
      }

      id = R.id.windSpeedViewCurrent;
      AppCompatTextView windSpeedViewCurrent = ViewBindings.findChildViewById(rootView, id);
      if (windSpeedViewCurrent == null) {
        break missingId;
      }

      // The root itself is cast to `ConstraintLayout`. A layout whose root is another class fails
      // here with `ClassCastException`, after all children were already found.
      return new FragmentAdvanceSettingBinding((ConstraintLayout) rootView, back, body,
          enableCluster, enableClusterText, guideline2, headerText, stopSetting, stopSettingTabBar,
          topBar, updateFromLocation, updateFromLocationTxt, weatherDisplayLevelTabbar,
          weatherDisplayLevelTxt, windDirection, windDirectionTabBar, windSpeedEditView,
          windSpeedLimitTxt, windSpeedViewCurrent);
    }
    // Reached only through a `break`, so `id` still holds the lookup that failed.
    // `getResourceName` turns it into a readable `package:type/entry` name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never hold a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
