/*
 * Gives typed access to the views of the settings screen layout and builds that access from an
 * inflated view tree. Callers either call inflate, which creates the tree from
 * R.layout.fragment_setting and hands its root to bind, or pass an already inflated root straight
 * to bind. bind looks up each required child by id in a fixed order and stops at the first one it
 * cannot find, throwing an exception that names that id. Only when every lookup succeeds does it
 * call the private constructor, which stores each reference in a final public field. getRoot then
 * returns the root layout the views were found under.
 */
package com.solvefen.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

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

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every field is final
 * and set once in the constructor, so a binding keeps pointing at the same view objects for its
 * whole life; re-inflating the layout needs a new binding.
 */
public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind gets it by casting the passed root to
   * ConstraintLayout, so the layout's top-level element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is non-null by construction, because bind never builds a binding while
   * any one of these views is absent.
   */
  @NonNull
  public final SwitchCompat avoidHighway;

  @NonNull
  public final AppCompatTextView avoidHighwayTxt;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final SwitchCompat bookHotel;

  @NonNull
  public final SwitchCompat clearOnClose;

  @NonNull
  public final AppCompatTextView clearOnCloseText;

  @NonNull
  public final SwitchCompat disableDarkMode;

  @NonNull
  public final SwitchCompat enableBBox;

  @NonNull
  public final SwitchCompat enableDrivingMode;

  @NonNull
  public final AppCompatTextView enableDrivingModeText;

  /**
   * A Guideline positions sibling views inside a ConstraintLayout and is not drawn itself, yet
   * bind still requires it like any visible view.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final AppCompatTextView language;

  /**
   * Its layout id is readers_tabbar while the field uses camel case, so bind maps the two
   * explicitly; renaming either side means updating that lookup.
   */
  @NonNull
  public final SettingTabBar readersTabbar;

  @NonNull
  public final AppCompatTextView readersTxt;

  @NonNull
  public final SettingTabBar routingTabbar;

  @NonNull
  public final AppCompatTextView routingTxt;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final SwitchCompat showDate;

  @NonNull
  public final AppCompatTextView showDateTxt;

  @NonNull
  public final SwitchCompat showNight;

  @NonNull
  public final AppCompatTextView showNightTxt;

  @NonNull
  public final AppCompatTextView stopSetting;

  @NonNull
  public final SettingTabBar stopSettingTabBar;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final AppCompatTextView tvAdvancedSetting;

  @NonNull
  public final AppCompatTextView tvBookHotel;

  @NonNull
  public final AppCompatTextView tvDisableDarkMode;

  @NonNull
  public final AppCompatTextView tvEnableBBox;

  @NonNull
  public final AppCompatTextView tvSelectLanguage;

  @NonNull
  public final SwitchCompat updateFromLocation;

  @NonNull
  public final AppCompatTextView updateFromLocationTxt;

  @NonNull
  public final AppCompatTextView vehicleTypeTxt;

  @NonNull
  public final AppCompatTextView vehicleTypeView;

  @NonNull
  public final SettingTabBar weatherDisplayLevelTabbar;

  @NonNull
  public final AppCompatTextView weatherDisplayLevelTxt;

  @NonNull
  public final SettingTabBar windFormatTabbar;

  @NonNull
  public final AppCompatTextView windFormatTxt;

  /**
   * The only editable field in this binding; the rest are switches, text views, tab bars, layouts
   * and an image.
   */
  @NonNull
  public final AppCompatEditText windSpeedEditView;

  @NonNull
  public final AppCompatTextView windSpeedLimitTxt;

  @NonNull
  public final AppCompatTextView windSpeedViewCurrent;

  /**
   * Private, so instances come only from bind after all lookups have succeeded. The parameter
   * order must match the call in bind exactly: many parameters share a type, such as
   * AppCompatTextView or SwitchCompat, so swapped arguments would still compile but bind a field
   * to the wrong view.
   */
  private FragmentSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat avoidHighway, @NonNull AppCompatTextView avoidHighwayTxt,
      @NonNull AppCompatImageView back, @NonNull ConstraintLayout body,
      @NonNull SwitchCompat bookHotel, @NonNull SwitchCompat clearOnClose,
      @NonNull AppCompatTextView clearOnCloseText, @NonNull SwitchCompat disableDarkMode,
      @NonNull SwitchCompat enableBBox, @NonNull SwitchCompat enableDrivingMode,
      @NonNull AppCompatTextView enableDrivingModeText, @NonNull Guideline guideline2,
      @NonNull AppCompatTextView headerText, @NonNull AppCompatTextView language,
      @NonNull SettingTabBar readersTabbar, @NonNull AppCompatTextView readersTxt,
      @NonNull SettingTabBar routingTabbar, @NonNull AppCompatTextView routingTxt,
      @NonNull ScrollView scrollView2, @NonNull SwitchCompat showDate,
      @NonNull AppCompatTextView showDateTxt, @NonNull SwitchCompat showNight,
      @NonNull AppCompatTextView showNightTxt, @NonNull AppCompatTextView stopSetting,
      @NonNull SettingTabBar stopSettingTabBar, @NonNull ConstraintLayout topBar,
      @NonNull AppCompatTextView tvAdvancedSetting, @NonNull AppCompatTextView tvBookHotel,
      @NonNull AppCompatTextView tvDisableDarkMode, @NonNull AppCompatTextView tvEnableBBox,
      @NonNull AppCompatTextView tvSelectLanguage, @NonNull SwitchCompat updateFromLocation,
      @NonNull AppCompatTextView updateFromLocationTxt, @NonNull AppCompatTextView vehicleTypeTxt,
      @NonNull AppCompatTextView vehicleTypeView, @NonNull SettingTabBar weatherDisplayLevelTabbar,
      @NonNull AppCompatTextView weatherDisplayLevelTxt, @NonNull SettingTabBar windFormatTabbar,
      @NonNull AppCompatTextView windFormatTxt, @NonNull AppCompatEditText windSpeedEditView,
      @NonNull AppCompatTextView windSpeedLimitTxt,
      @NonNull AppCompatTextView windSpeedViewCurrent) {
    // Each assignment stores the same view object bind found; nothing is copied, so changes made
    // through a field show up on screen directly.
    this.rootView = rootView;
    this.avoidHighway = avoidHighway;
    this.avoidHighwayTxt = avoidHighwayTxt;
    this.back = back;
    this.body = body;
    this.bookHotel = bookHotel;
    this.clearOnClose = clearOnClose;
    this.clearOnCloseText = clearOnCloseText;
    this.disableDarkMode = disableDarkMode;
    this.enableBBox = enableBBox;
    this.enableDrivingMode = enableDrivingMode;
    this.enableDrivingModeText = enableDrivingModeText;
    this.guideline2 = guideline2;
    this.headerText = headerText;
    this.language = language;
    this.readersTabbar = readersTabbar;
    this.readersTxt = readersTxt;
    this.routingTabbar = routingTabbar;
    this.routingTxt = routingTxt;
    this.scrollView2 = scrollView2;
    this.showDate = showDate;
    this.showDateTxt = showDateTxt;
    this.showNight = showNight;
    this.showNightTxt = showNightTxt;
    this.stopSetting = stopSetting;
    this.stopSettingTabBar = stopSettingTabBar;
    this.topBar = topBar;
    this.tvAdvancedSetting = tvAdvancedSetting;
    this.tvBookHotel = tvBookHotel;
    this.tvDisableDarkMode = tvDisableDarkMode;
    this.tvEnableBBox = tvEnableBBox;
    this.tvSelectLanguage = tvSelectLanguage;
    this.updateFromLocation = updateFromLocation;
    this.updateFromLocationTxt = updateFromLocationTxt;
    this.vehicleTypeTxt = vehicleTypeTxt;
    this.vehicleTypeView = vehicleTypeView;
    this.weatherDisplayLevelTabbar = weatherDisplayLevelTabbar;
    this.weatherDisplayLevelTxt = weatherDisplayLevelTxt;
    this.windFormatTabbar = windFormatTabbar;
    this.windFormatTxt = windFormatTxt;
    this.windSpeedEditView = windSpeedEditView;
    this.windSpeedLimitTxt = windSpeedLimitTxt;
    this.windSpeedViewCurrent = windSpeedViewCurrent;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Layout parameters on the root element are therefore
   * not resolved against a parent, and the caller must add the returned root to a container
   * itself.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root that suit that
    // parent, but attachToParent is deliberately not forwarded. Attaching happens as a separate
    // step below, which keeps the inflater's return value the new root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // attachToParent set to true requires a non-null parent; with a null parent, the addView call
    // below throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from the new root whether or not it was attached, so bind's lookups see
    // the same tree in both cases.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, or of a tree that contains all the ids below under a
   * ConstraintLayout root. The cast at the return throws ClassCastException for any other root
   * type, and lookups search only rootView's descendants.
   */
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // A labelled block stands in for a loop or early return: a break from any of the lookups jumps
    // straight to the code after the block, where id still holds the id that failed.
    missingId: {
      // id is assigned before each lookup so that after a break it names the failing view. For
      // example, if avoidHighway and avoidHighwayTxt are found but back is not, the break leaves
      // with id equal to R.id.back, and the message names that resource.
      id = R.id.avoidHighway;
      // findChildViewById is generic, and its result type is inferred from the declared variable.
      // A view that has the right id but the wrong class fails with ClassCastException at this
      // assignment rather than taking the missing-id path.
      SwitchCompat avoidHighway = ViewBindings.findChildViewById(rootView, id);
      if (avoidHighway == null) {
        break missingId;
      }

      id = R.id.avoidHighwayTxt;
      AppCompatTextView avoidHighwayTxt = ViewBindings.findChildViewById(rootView, id);
      if (avoidHighwayTxt == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.body;
      ConstraintLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.bookHotel;
      SwitchCompat bookHotel = ViewBindings.findChildViewById(rootView, id);
      if (bookHotel == null) {
        break missingId;
      }

      id = R.id.clearOnClose;
      SwitchCompat clearOnClose = ViewBindings.findChildViewById(rootView, id);
      if (clearOnClose == null) {
        break missingId;
      }

      id = R.id.clearOnCloseText;
      AppCompatTextView clearOnCloseText = ViewBindings.findChildViewById(rootView, id);
      if (clearOnCloseText == null) {
        break missingId;
      }

      id = R.id.disableDarkMode;
      SwitchCompat disableDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (disableDarkMode == null) {
        break missingId;
      }

      id = R.id.enableBBox;
      SwitchCompat enableBBox = ViewBindings.findChildViewById(rootView, id);
      if (enableBBox == null) {
        break missingId;
      }

      id = R.id.enableDrivingMode;
      SwitchCompat enableDrivingMode = ViewBindings.findChildViewById(rootView, id);
      if (enableDrivingMode == null) {
        break missingId;
      }

      id = R.id.enableDrivingModeText;
      AppCompatTextView enableDrivingModeText = ViewBindings.findChildViewById(rootView, id);
      if (enableDrivingModeText == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.headerText;
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.language;
      AppCompatTextView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      // Looked up by the underscored resource id readers_tabbar, unlike the camel-case ids around
      // it.
      id = R.id.readers_tabbar;
      SettingTabBar readersTabbar = ViewBindings.findChildViewById(rootView, id);
      if (readersTabbar == null) {
        break missingId;
      }

      id = R.id.readersTxt;
      AppCompatTextView readersTxt = ViewBindings.findChildViewById(rootView, id);
      if (readersTxt == null) {
        break missingId;
      }

      id = R.id.routingTabbar;
      SettingTabBar routingTabbar = ViewBindings.findChildViewById(rootView, id);
      if (routingTabbar == null) {
        break missingId;
      }

      id = R.id.routingTxt;
      AppCompatTextView routingTxt = ViewBindings.findChildViewById(rootView, id);
      if (routingTxt == null) {
        break missingId;
      }

      // Lookups do not depend on nesting: a view found anywhere under rootView counts, whether or
      // not it sits inside this scroll view or the body layout.
      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.showDate;
      SwitchCompat showDate = ViewBindings.findChildViewById(rootView, id);
      if (showDate == null) {
        break missingId;
      }

      id = R.id.showDateTxt;
      AppCompatTextView showDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (showDateTxt == null) {
        break missingId;
      }

      id = R.id.showNight;
      SwitchCompat showNight = ViewBindings.findChildViewById(rootView, id);
      if (showNight == null) {
        break missingId;
      }

      id = R.id.showNightTxt;
      AppCompatTextView showNightTxt = ViewBindings.findChildViewById(rootView, id);
      if (showNightTxt == null) {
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

      id = R.id.tvAdvancedSetting;
      AppCompatTextView tvAdvancedSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvancedSetting == null) {
        break missingId;
      }

      id = R.id.tvBookHotel;
      AppCompatTextView tvBookHotel = ViewBindings.findChildViewById(rootView, id);
      if (tvBookHotel == null) {
        break missingId;
      }

      id = R.id.tvDisableDarkMode;
      AppCompatTextView tvDisableDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (tvDisableDarkMode == null) {
        break missingId;
      }

      id = R.id.tvEnableBBox;
      AppCompatTextView tvEnableBBox = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableBBox == null) {
        break missingId;
      }

      id = R.id.tvSelectLanguage;
      AppCompatTextView tvSelectLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLanguage == null) {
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

      id = R.id.vehicleTypeTxt;
      AppCompatTextView vehicleTypeTxt = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeTxt == null) {
        break missingId;
      }

      id = R.id.vehicleTypeView;
      AppCompatTextView vehicleTypeView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeView == null) {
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

      id = R.id.windFormatTabbar;
      SettingTabBar windFormatTabbar = ViewBindings.findChildViewById(rootView, id);
      if (windFormatTabbar == null) {
        break missingId;
      }

      id = R.id.windFormatTxt;
      AppCompatTextView windFormatTxt = ViewBindings.findChildViewById(rootView, id);
      if (windFormatTxt == null) {
        break missingId;
      }

      // Same pattern as the others; its declared type AppCompatEditText must match the element in
      // the layout, or the assignment fails with a cast error.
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

      // Last lookup; once it passes, every local is non-null and the constructor below can be
      // called.
      id = R.id.windSpeedViewCurrent;
      AppCompatTextView windSpeedViewCurrent = ViewBindings.findChildViewById(rootView, id);
      if (windSpeedViewCurrent == null) {
        break missingId;
      }

      // Reached only when no break fired. The argument list mirrors the constructor's parameter
      // order one to one, and the cast of rootView is where a root of another type fails.
      return new FragmentSettingBinding((ConstraintLayout) rootView, avoidHighway, avoidHighwayTxt,
          back, body, bookHotel, clearOnClose, clearOnCloseText, disableDarkMode, enableBBox,
          enableDrivingMode, enableDrivingModeText, guideline2, headerText, language, readersTabbar,
          readersTxt, routingTabbar, routingTxt, scrollView2, showDate, showDateTxt, showNight,
          showNightTxt, stopSetting, stopSettingTabBar, topBar, tvAdvancedSetting, tvBookHotel,
          tvDisableDarkMode, tvEnableBBox, tvSelectLanguage, updateFromLocation,
          updateFromLocationTxt, vehicleTypeTxt, vehicleTypeView, weatherDisplayLevelTabbar,
          weatherDisplayLevelTxt, windFormatTabbar, windFormatTxt, windSpeedEditView,
          windSpeedLimitTxt, windSpeedViewCurrent);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // resource name, so the message shows which view is missing rather than a raw integer. The
    // local variable shares its name with the label, which Java allows because labels and
    // variables are separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates out of bind, and out of inflate too, so the caller gets no partial
    // binding; when inflate was asked to attach, the root has already been added to the parent by
    // then.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
