/*
 * Binds the map screen's inflated layout to typed fields. inflate builds the view tree from
 * R.layout.fragment_map and can add it to a parent. bind then looks up each view by id under that
 * root and passes them to the private constructor. Views the layout must contain are checked one
 * by one, and the first one absent ends binding with a NullPointerException naming its id.
 * Optional views are looked up without a check and stay null when absent. Included sub-layouts are
 * found by id, and their own binding objects are stored in place of the raw views.
 */
package com.solvefen.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.android.essentials.widget.CustomHSV;
import com.solvefen.android.essentials.widget.SettingTabBar;
import com.solvefen.android.essentials.widget.SpeedFactorView;
import com.solvefen.presentation.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentMapBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout there, and exposed only through getRoot. A
   * root of any other type makes bind fail with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required, and the first view bind checks, so a layout without it fails before any other lookup
   * runs.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @Nullable
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final AppCompatTextView appCompatTextView3;

  @NonNull
  public final AppCompatTextView appCompatTextView4;

  @NonNull
  public final AppCompatTextView appCompatTextView7;

  /**
   * Typed as a plain View, so only View methods are available without a cast; redLine is typed the
   * same way.
   */
  @NonNull
  public final View blockMapView;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final ConstraintLayout bottomBarChooseStop;

  /**
   * All four buttons are required, and bind checks btnCancel, btnReRoute, btnReRouteOnly and
   * btnSetStop in that order, so the earliest one absent is the one reported.
   */
  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnReRoute;

  @NonNull
  public final AppCompatButton btnReRouteOnly;

  @NonNull
  public final AppCompatButton btnSetStop;

  /**
   * A Guideline draws nothing itself. Views constrained to it move when its position changes, for
   * example through setGuidelinePercent. This one is required, while middleGuidLine further down
   * may be null.
   */
  @NonNull
  public final Guideline centerOfMap;

  @Nullable
  public final View centerView;

  /**
   * Holds the binding object for an included layout, not the raw view. bind finds the include's
   * root by id and hands it to ItemChooseWaypointTimeBinding.bind, so that layout's views are
   * reached through this field's members.
   */
  @NonNull
  public final ItemChooseWaypointTimeBinding chooseWaypointLayout;

  /**
   * Same pattern as chooseWaypointLayout: the view under id chooseWaypointLayoutSpecificTime
   * becomes the root of a VerticleSliderSpecificTimeBinding.
   */
  @NonNull
  public final VerticleSliderSpecificTimeBinding chooseWaypointLayoutSpecificTime;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  /**
   * constraintLayout2 and constraintLayout3 are optional, while constraintLayout1 above is
   * required. The three differ in whether the layout must contain them, not only in name.
   */
  @Nullable
  public final ConstraintLayout constraintLayout2;

  @Nullable
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout disableUI;

  @NonNull
  public final ConstraintLayout filterEnableLayout;

  /**
   * A FragmentContainerView only hosts a fragment. The fragment inside is not part of this binding
   * and has to be obtained through a FragmentManager.
   */
  @NonNull
  public final FragmentContainerView googleMap;

  @NonNull
  public final ConstraintLayout googleMapContainer;

  @NonNull
  public final CustomHSV horizontalScrollView;

  @NonNull
  public final CustomHSV horizontalScrollView10Min;

  @NonNull
  public final LinearLayout hsl;

  @NonNull
  public final LinearLayout hsl10;

  /**
   * Nested binding built from the view with id instructionLayout, in the same way as
   * chooseWaypointLayout.
   */
  @NonNull
  public final InstructionViewBinding instructionLayout;

  /**
   * Image views from ivAddStopStation to ivWxStation are all required except ivManuever and
   * ivSettings1, which bind leaves null when they are absent.
   */
  @NonNull
  public final AppCompatImageView ivAddStopStation;

  @NonNull
  public final AppCompatImageView ivFilter;

  @NonNull
  public final AppCompatImageView ivFilterCounterBg;

  @NonNull
  public final AppCompatImageView ivFilterStation;

  @NonNull
  public final AppCompatImageView ivGpsCurrentLocation;

  @NonNull
  public final AppCompatImageView ivInstruction;

  @NonNull
  public final AppCompatImageView ivLegend;

  @Nullable
  public final AppCompatImageView ivManuever;

  @NonNull
  public final AppCompatImageView ivRadarStation;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final AppCompatImageView ivSettings;

  @Nullable
  public final AppCompatImageView ivSettings1;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivTemperatureStation;

  @NonNull
  public final AppCompatImageView ivWindStation;

  @NonNull
  public final AppCompatImageView ivWxStation;

  @Nullable
  public final AppCompatImageView last;

  @NonNull
  public final ConstraintLayout layoutDirectionInstruction;

  /**
   * The eight LinearLayouts from linearLayoutDays to linearLayoutHoursTag are all required and
   * checked in this order, so the first one absent is named in the error.
   */
  @NonNull
  public final LinearLayout linearLayoutDays;

  @NonNull
  public final LinearLayout linearLayoutDays1;

  @NonNull
  public final LinearLayout linearLayoutDaysCheck;

  @NonNull
  public final LinearLayout linearLayoutDaysCheck1;

  @NonNull
  public final LinearLayout linearLayoutDaysTag;

  @NonNull
  public final LinearLayout linearLayoutHours;

  @NonNull
  public final LinearLayout linearLayoutHours1;

  @NonNull
  public final LinearLayout linearLayoutHoursTag;

  @NonNull
  public final ConstraintLayout lockScaleView;

  /**
   * Nested binding whose root is the view with id mapInfoWindow, built by
   * MarkerInfoWindowLayoutBinding.bind right after that view is found.
   */
  @NonNull
  public final MarkerInfoWindowLayoutBinding mapInfoWindow;

  /**
   * The six fields from mapLoadingView to progressMapLoading are all optional, so none of their
   * ids can ever appear in bind's error message.
   */
  @Nullable
  public final View mapLoadingView;

  @Nullable
  public final Guideline middleGuidLine;

  @Nullable
  public final AppCompatImageView mins;

  @Nullable
  public final AppCompatImageView one;

  @Nullable
  public final ProgressBar progressMap;

  @Nullable
  public final ConstraintLayout progressMapLoading;

  /**
   * Bound from the id quick_guide_btn. The field name is the camel-case form of that id, so search
   * the layout for the underscore spelling; sustainGuest, videoTutorialBtn and viewLoaderView work
   * the same way.
   */
  @NonNull
  public final ImageView quickGuideBtn;

  @NonNull
  public final SettingTabBar radarTypeTabBar;

  @NonNull
  public final ConstraintLayout reRouteCancel;

  @NonNull
  public final RecyclerView recyclerViewRoute;

  @NonNull
  public final View redLine;

  @NonNull
  public final ConstraintLayout scaleViewContainer;

  @NonNull
  public final SpeedFactorView speedFactorView;

  @NonNull
  public final ConstraintLayout speedView;

  @NonNull
  public final ImageView startUpButton;

  @NonNull
  public final ConstraintLayout startUpLayout;

  /**
   * Nested binding built from the view with id summaryViewContainer.
   */
  @NonNull
  public final SummaryViewContainerBinding summaryViewContainer;

  @NonNull
  public final SettingTabBar sustainGuest;

  @NonNull
  public final TabLayout tabLayoutChooseFloatFixed;

  @NonNull
  public final SettingTabBar tempSettingTabs;

  @Nullable
  public final ScrollView toolbarScrollView;

  @NonNull
  public final ConstraintLayout topBarEditStopTimeLayout;

  @NonNull
  public final ConstraintLayout topBarRoute;

  @NonNull
  public final ConstraintLayout topBat;

  /**
   * Nested binding built from the view with id topHeader, through TopHeaderBinding.bind.
   */
  @NonNull
  public final TopHeaderBinding topHeader;

  /**
   * Text views from tvAreaTime to tvUpgradeFor7Days mix both kinds. The start and end city fields
   * and tvStartTimeForCurrentMode are nullable, and the rest are checked in bind.
   */
  @NonNull
  public final AppCompatTextView tvAreaTime;

  @NonNull
  public final AppCompatTextView tvArriveEditableStop;

  @NonNull
  public final AppCompatTextView tvDirectionInstruction;

  @Nullable
  public final AppCompatTextView tvEndCity;

  @Nullable
  public final AppCompatTextView tvEndCityTime;

  @NonNull
  public final AppCompatTextView tvFilterCounter;

  @NonNull
  public final AppCompatTextView tvLeaveEditableStop;

  @NonNull
  public final AppCompatTextView tvSpeed;

  @Nullable
  public final AppCompatTextView tvStartCity;

  @Nullable
  public final AppCompatTextView tvStartCityTime;

  @Nullable
  public final AppCompatTextView tvStartTimeForCurrentMode;

  @NonNull
  public final AppCompatTextView tvUpgradeFor7Days;

  /**
   * Both updateWeatherProgressBar and viewLoaderView are required, unlike progressMap, which bind
   * may leave null.
   */
  @NonNull
  public final ProgressBar updateWeatherProgressBar;

  @NonNull
  public final ImageView videoTutorialBtn;

  @NonNull
  public final ProgressBar viewLoaderView;

  @NonNull
  public final ConstraintLayout waypointMode;

  private FragmentMapBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull AppCompatImageView appCompatImageView, @Nullable AppCompatTextView appCompatTextView,
      @NonNull AppCompatTextView appCompatTextView3, @NonNull AppCompatTextView appCompatTextView4,
      @NonNull AppCompatTextView appCompatTextView7, @NonNull View blockMapView,
      @NonNull ConstraintLayout bottomBar, @NonNull ConstraintLayout bottomBarChooseStop,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnReRoute,
      @NonNull AppCompatButton btnReRouteOnly, @NonNull AppCompatButton btnSetStop,
      @NonNull Guideline centerOfMap, @Nullable View centerView,
      @NonNull ItemChooseWaypointTimeBinding chooseWaypointLayout,
      @NonNull VerticleSliderSpecificTimeBinding chooseWaypointLayoutSpecificTime,
      @NonNull ConstraintLayout constraintLayout1, @Nullable ConstraintLayout constraintLayout2,
      @Nullable ConstraintLayout constraintLayout3, @NonNull ConstraintLayout disableUI,
      @NonNull ConstraintLayout filterEnableLayout, @NonNull FragmentContainerView googleMap,
      @NonNull ConstraintLayout googleMapContainer, @NonNull CustomHSV horizontalScrollView,
      @NonNull CustomHSV horizontalScrollView10Min, @NonNull LinearLayout hsl,
      @NonNull LinearLayout hsl10, @NonNull InstructionViewBinding instructionLayout,
      @NonNull AppCompatImageView ivAddStopStation, @NonNull AppCompatImageView ivFilter,
      @NonNull AppCompatImageView ivFilterCounterBg, @NonNull AppCompatImageView ivFilterStation,
      @NonNull AppCompatImageView ivGpsCurrentLocation, @NonNull AppCompatImageView ivInstruction,
      @NonNull AppCompatImageView ivLegend, @Nullable AppCompatImageView ivManuever,
      @NonNull AppCompatImageView ivRadarStation, @NonNull AppCompatImageView ivSearch,
      @NonNull AppCompatImageView ivSettings, @Nullable AppCompatImageView ivSettings1,
      @NonNull AppCompatImageView ivShare, @NonNull AppCompatImageView ivTemperatureStation,
      @NonNull AppCompatImageView ivWindStation, @NonNull AppCompatImageView ivWxStation,
      @Nullable AppCompatImageView last, @NonNull ConstraintLayout layoutDirectionInstruction,
      @NonNull LinearLayout linearLayoutDays, @NonNull LinearLayout linearLayoutDays1,
      @NonNull LinearLayout linearLayoutDaysCheck, @NonNull LinearLayout linearLayoutDaysCheck1,
      @NonNull LinearLayout linearLayoutDaysTag, @NonNull LinearLayout linearLayoutHours,
      @NonNull LinearLayout linearLayoutHours1, @NonNull LinearLayout linearLayoutHoursTag,
      @NonNull ConstraintLayout lockScaleView, @NonNull MarkerInfoWindowLayoutBinding mapInfoWindow,
      @Nullable View mapLoadingView, @Nullable Guideline middleGuidLine,
      @Nullable AppCompatImageView mins, @Nullable AppCompatImageView one,
      @Nullable ProgressBar progressMap, @Nullable ConstraintLayout progressMapLoading,
      @NonNull ImageView quickGuideBtn, @NonNull SettingTabBar radarTypeTabBar,
      @NonNull ConstraintLayout reRouteCancel, @NonNull RecyclerView recyclerViewRoute,
      @NonNull View redLine, @NonNull ConstraintLayout scaleViewContainer,
      @NonNull SpeedFactorView speedFactorView, @NonNull ConstraintLayout speedView,
      @NonNull ImageView startUpButton, @NonNull ConstraintLayout startUpLayout,
      @NonNull SummaryViewContainerBinding summaryViewContainer,
      @NonNull SettingTabBar sustainGuest, @NonNull TabLayout tabLayoutChooseFloatFixed,
      @NonNull SettingTabBar tempSettingTabs, @Nullable ScrollView toolbarScrollView,
      @NonNull ConstraintLayout topBarEditStopTimeLayout, @NonNull ConstraintLayout topBarRoute,
      @NonNull ConstraintLayout topBat, @NonNull TopHeaderBinding topHeader,
      @NonNull AppCompatTextView tvAreaTime, @NonNull AppCompatTextView tvArriveEditableStop,
      @NonNull AppCompatTextView tvDirectionInstruction, @Nullable AppCompatTextView tvEndCity,
      @Nullable AppCompatTextView tvEndCityTime, @NonNull AppCompatTextView tvFilterCounter,
      @NonNull AppCompatTextView tvLeaveEditableStop, @NonNull AppCompatTextView tvSpeed,
      @Nullable AppCompatTextView tvStartCity, @Nullable AppCompatTextView tvStartCityTime,
      @Nullable AppCompatTextView tvStartTimeForCurrentMode,
      @NonNull AppCompatTextView tvUpgradeFor7Days, @NonNull ProgressBar updateWeatherProgressBar,
      @NonNull ImageView videoTutorialBtn, @NonNull ProgressBar viewLoaderView,
      @NonNull ConstraintLayout waypointMode) {
    // Each field is final, so these assignments are the only place any of them is set.
    this.rootView = rootView;
    this.adView = adView;
    this.appCompatImageView = appCompatImageView;
    this.appCompatTextView = appCompatTextView;
    this.appCompatTextView3 = appCompatTextView3;
    this.appCompatTextView4 = appCompatTextView4;
    this.appCompatTextView7 = appCompatTextView7;
    this.blockMapView = blockMapView;
    this.bottomBar = bottomBar;
    this.bottomBarChooseStop = bottomBarChooseStop;
    this.btnCancel = btnCancel;
    this.btnReRoute = btnReRoute;
    this.btnReRouteOnly = btnReRouteOnly;
    this.btnSetStop = btnSetStop;
    this.centerOfMap = centerOfMap;
    this.centerView = centerView;
    this.chooseWaypointLayout = chooseWaypointLayout;
    this.chooseWaypointLayoutSpecificTime = chooseWaypointLayoutSpecificTime;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.disableUI = disableUI;
    this.filterEnableLayout = filterEnableLayout;
    this.googleMap = googleMap;
    this.googleMapContainer = googleMapContainer;
    this.horizontalScrollView = horizontalScrollView;
    this.horizontalScrollView10Min = horizontalScrollView10Min;
    this.hsl = hsl;
    this.hsl10 = hsl10;
    this.instructionLayout = instructionLayout;
    this.ivAddStopStation = ivAddStopStation;
    this.ivFilter = ivFilter;
    this.ivFilterCounterBg = ivFilterCounterBg;
    this.ivFilterStation = ivFilterStation;
    this.ivGpsCurrentLocation = ivGpsCurrentLocation;
    this.ivInstruction = ivInstruction;
    this.ivLegend = ivLegend;
    this.ivManuever = ivManuever;
    this.ivRadarStation = ivRadarStation;
    this.ivSearch = ivSearch;
    this.ivSettings = ivSettings;
    this.ivSettings1 = ivSettings1;
    this.ivShare = ivShare;
    this.ivTemperatureStation = ivTemperatureStation;
    this.ivWindStation = ivWindStation;
    this.ivWxStation = ivWxStation;
    this.last = last;
    this.layoutDirectionInstruction = layoutDirectionInstruction;
    this.linearLayoutDays = linearLayoutDays;
    this.linearLayoutDays1 = linearLayoutDays1;
    this.linearLayoutDaysCheck = linearLayoutDaysCheck;
    this.linearLayoutDaysCheck1 = linearLayoutDaysCheck1;
    this.linearLayoutDaysTag = linearLayoutDaysTag;
    this.linearLayoutHours = linearLayoutHours;
    this.linearLayoutHours1 = linearLayoutHours1;
    this.linearLayoutHoursTag = linearLayoutHoursTag;
    this.lockScaleView = lockScaleView;
    this.mapInfoWindow = mapInfoWindow;
    this.mapLoadingView = mapLoadingView;
    this.middleGuidLine = middleGuidLine;
    this.mins = mins;
    this.one = one;
    this.progressMap = progressMap;
    this.progressMapLoading = progressMapLoading;
    this.quickGuideBtn = quickGuideBtn;
    this.radarTypeTabBar = radarTypeTabBar;
    this.reRouteCancel = reRouteCancel;
    this.recyclerViewRoute = recyclerViewRoute;
    this.redLine = redLine;
    this.scaleViewContainer = scaleViewContainer;
    this.speedFactorView = speedFactorView;
    this.speedView = speedView;
    this.startUpButton = startUpButton;
    this.startUpLayout = startUpLayout;
    this.summaryViewContainer = summaryViewContainer;
    this.sustainGuest = sustainGuest;
    this.tabLayoutChooseFloatFixed = tabLayoutChooseFloatFixed;
    this.tempSettingTabs = tempSettingTabs;
    this.toolbarScrollView = toolbarScrollView;
    this.topBarEditStopTimeLayout = topBarEditStopTimeLayout;
    this.topBarRoute = topBarRoute;
    this.topBat = topBat;
    this.topHeader = topHeader;
    this.tvAreaTime = tvAreaTime;
    this.tvArriveEditableStop = tvArriveEditableStop;
    this.tvDirectionInstruction = tvDirectionInstruction;
    this.tvEndCity = tvEndCity;
    this.tvEndCityTime = tvEndCityTime;
    this.tvFilterCounter = tvFilterCounter;
    this.tvLeaveEditableStop = tvLeaveEditableStop;
    this.tvSpeed = tvSpeed;
    this.tvStartCity = tvStartCity;
    this.tvStartCityTime = tvStartCityTime;
    this.tvStartTimeForCurrentMode = tvStartTimeForCurrentMode;
    this.tvUpgradeFor7Days = tvUpgradeFor7Days;
    this.updateWeatherProgressBar = updateWeatherProgressBar;
    this.videoTutorialBtn = videoTutorialBtn;
    this.viewLoaderView = viewLoaderView;
    this.waypointMode = waypointMode;
  }

  /**
   * Returns the view bind received, the top of the bound tree; every other field is a view found
   * under it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so layout_ attributes on the layout's top view
   * are not turned into LayoutParams at this point.
   */
  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and adds the view separately. With a non-null parent the inflater still
    // builds the root's LayoutParams from it. Passing false also makes the call return the
    // inflated top view rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    // Adding happens before bind, so if bind throws, the inflated view is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups happen in bind, so a missing required view in fragment_map surfaces as an
    // exception from this call.
    return bind(root);
  }

  /**
   * Looks up each view under rootView in constructor order and either returns a new binding or
   * throws. The normal return sits at the end of the labelled block, so leaving the block at all
   * means a required view was not found. rootView must also be a ConstraintLayout, because it is
   * cast at the return.
   */
  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id left in "id".
    int id;
    // break missingId jumps past the return to the error code after the block. Once one required
    // view is absent, no later lookups run and nothing is retried.
    missingId: {
      // id is assigned before each required lookup, never after, so it names the view that failed.
      // For example, with adView present but appCompatImageView absent, id ends as
      // R.id.appCompatImageView and the exception names that entry.
      id = R.id.adView;
      // findChildViewById searches the views under rootView and returns null when nothing matches.
      // The result type comes from the variable, so an id that belongs to a view of another class
      // throws ClassCastException here instead of returning null.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      // An optional lookup leaves id as it was and is not followed by a check. A null result goes
      // on to the constructor and into the @Nullable field.
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, R.id.appCompatTextView);

      id = R.id.appCompatTextView3;
      AppCompatTextView appCompatTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView3 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView4;
      AppCompatTextView appCompatTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView4 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView7;
      AppCompatTextView appCompatTextView7 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView7 == null) {
        break missingId;
      }

      id = R.id.blockMapView;
      View blockMapView = ViewBindings.findChildViewById(rootView, id);
      if (blockMapView == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.bottomBarChooseStop;
      ConstraintLayout bottomBarChooseStop = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarChooseStop == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnReRoute;
      AppCompatButton btnReRoute = ViewBindings.findChildViewById(rootView, id);
      if (btnReRoute == null) {
        break missingId;
      }

      id = R.id.btnReRouteOnly;
      AppCompatButton btnReRouteOnly = ViewBindings.findChildViewById(rootView, id);
      if (btnReRouteOnly == null) {
        break missingId;
      }

      id = R.id.btnSetStop;
      AppCompatButton btnSetStop = ViewBindings.findChildViewById(rootView, id);
      if (btnSetStop == null) {
        break missingId;
      }

      id = R.id.centerOfMap;
      Guideline centerOfMap = ViewBindings.findChildViewById(rootView, id);
      if (centerOfMap == null) {
        break missingId;
      }

      View centerView = ViewBindings.findChildViewById(rootView, R.id.centerView);

      id = R.id.chooseWaypointLayout;
      // Looked up as a plain View because here it only serves as the root of the included layout.
      View chooseWaypointLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseWaypointLayout == null) {
        break missingId;
      }
      // Runs right after the null check, so the nested binding always receives a non-null root.
      // Its object, not the raw view, is what reaches the constructor.
      ItemChooseWaypointTimeBinding bindingChooseWaypointLayout = ItemChooseWaypointTimeBinding.bind(chooseWaypointLayout);

      id = R.id.chooseWaypointLayoutSpecificTime;
      View chooseWaypointLayoutSpecificTime = ViewBindings.findChildViewById(rootView, id);
      if (chooseWaypointLayoutSpecificTime == null) {
        break missingId;
      }
      VerticleSliderSpecificTimeBinding bindingChooseWaypointLayoutSpecificTime = VerticleSliderSpecificTimeBinding.bind(chooseWaypointLayoutSpecificTime);

      id = R.id.constraintLayout1;
      ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, R.id.constraintLayout2);

      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, R.id.constraintLayout3);

      id = R.id.disableUI;
      ConstraintLayout disableUI = ViewBindings.findChildViewById(rootView, id);
      if (disableUI == null) {
        break missingId;
      }

      id = R.id.filterEnableLayout;
      ConstraintLayout filterEnableLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterEnableLayout == null) {
        break missingId;
      }

      id = R.id.googleMap;
      FragmentContainerView googleMap = ViewBindings.findChildViewById(rootView, id);
      if (googleMap == null) {
        break missingId;
      }

      id = R.id.googleMapContainer;
      ConstraintLayout googleMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (googleMapContainer == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      CustomHSV horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView10Min;
      CustomHSV horizontalScrollView10Min = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView10Min == null) {
        break missingId;
      }

      id = R.id.hsl;
      LinearLayout hsl = ViewBindings.findChildViewById(rootView, id);
      if (hsl == null) {
        break missingId;
      }

      id = R.id.hsl10;
      LinearLayout hsl10 = ViewBindings.findChildViewById(rootView, id);
      if (hsl10 == null) {
        break missingId;
      }

      id = R.id.instructionLayout;
      View instructionLayout = ViewBindings.findChildViewById(rootView, id);
      if (instructionLayout == null) {
        break missingId;
      }
      InstructionViewBinding bindingInstructionLayout = InstructionViewBinding.bind(instructionLayout);

      id = R.id.ivAddStopStation;
      AppCompatImageView ivAddStopStation = ViewBindings.findChildViewById(rootView, id);
      if (ivAddStopStation == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      AppCompatImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ivFilterCounterBg;
      AppCompatImageView ivFilterCounterBg = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterCounterBg == null) {
        break missingId;
      }

      id = R.id.ivFilterStation;
      AppCompatImageView ivFilterStation = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterStation == null) {
        break missingId;
      }

      id = R.id.ivGpsCurrentLocation;
      AppCompatImageView ivGpsCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivGpsCurrentLocation == null) {
        break missingId;
      }

      id = R.id.ivInstruction;
      AppCompatImageView ivInstruction = ViewBindings.findChildViewById(rootView, id);
      if (ivInstruction == null) {
        break missingId;
      }

      id = R.id.ivLegend;
      AppCompatImageView ivLegend = ViewBindings.findChildViewById(rootView, id);
      if (ivLegend == null) {
        break missingId;
      }

      AppCompatImageView ivManuever = ViewBindings.findChildViewById(rootView, R.id.ivManuever);

      id = R.id.ivRadarStation;
      AppCompatImageView ivRadarStation = ViewBindings.findChildViewById(rootView, id);
      if (ivRadarStation == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      AppCompatImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      AppCompatImageView ivSettings1 = ViewBindings.findChildViewById(rootView, R.id.ivSettings1);

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivTemperatureStation;
      AppCompatImageView ivTemperatureStation = ViewBindings.findChildViewById(rootView, id);
      if (ivTemperatureStation == null) {
        break missingId;
      }

      id = R.id.ivWindStation;
      AppCompatImageView ivWindStation = ViewBindings.findChildViewById(rootView, id);
      if (ivWindStation == null) {
        break missingId;
      }

      id = R.id.ivWxStation;
      AppCompatImageView ivWxStation = ViewBindings.findChildViewById(rootView, id);
      if (ivWxStation == null) {
        break missingId;
      }

      // Optional lookup under the id last, stored in the field of the same name.
      AppCompatImageView last = ViewBindings.findChildViewById(rootView, R.id.last);

      id = R.id.layoutDirectionInstruction;
      ConstraintLayout layoutDirectionInstruction = ViewBindings.findChildViewById(rootView, id);
      if (layoutDirectionInstruction == null) {
        break missingId;
      }

      id = R.id.linearLayoutDays;
      LinearLayout linearLayoutDays = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDays == null) {
        break missingId;
      }

      id = R.id.linearLayoutDays1;
      LinearLayout linearLayoutDays1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDays1 == null) {
        break missingId;
      }

      id = R.id.linearLayoutDaysCheck;
      LinearLayout linearLayoutDaysCheck = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDaysCheck == null) {
        break missingId;
      }

      id = R.id.linearLayoutDaysCheck1;
      LinearLayout linearLayoutDaysCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDaysCheck1 == null) {
        break missingId;
      }

      id = R.id.linearLayoutDaysTag;
      LinearLayout linearLayoutDaysTag = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDaysTag == null) {
        break missingId;
      }

      id = R.id.linearLayoutHours;
      LinearLayout linearLayoutHours = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutHours == null) {
        break missingId;
      }

      id = R.id.linearLayoutHours1;
      LinearLayout linearLayoutHours1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutHours1 == null) {
        break missingId;
      }

      id = R.id.linearLayoutHoursTag;
      LinearLayout linearLayoutHoursTag = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutHoursTag == null) {
        break missingId;
      }

      id = R.id.lockScaleView;
      ConstraintLayout lockScaleView = ViewBindings.findChildViewById(rootView, id);
      if (lockScaleView == null) {
        break missingId;
      }

      id = R.id.mapInfoWindow;
      View mapInfoWindow = ViewBindings.findChildViewById(rootView, id);
      if (mapInfoWindow == null) {
        break missingId;
      }
      MarkerInfoWindowLayoutBinding bindingMapInfoWindow = MarkerInfoWindowLayoutBinding.bind(mapInfoWindow);

      // Six optional lookups in a row. None of them touches id, so the next required check still
      // starts from a fresh assignment.
      View mapLoadingView = ViewBindings.findChildViewById(rootView, R.id.mapLoadingView);

      Guideline middleGuidLine = ViewBindings.findChildViewById(rootView, R.id.middleGuidLine);

      AppCompatImageView mins = ViewBindings.findChildViewById(rootView, R.id.mins);

      AppCompatImageView one = ViewBindings.findChildViewById(rootView, R.id.one);

      ProgressBar progressMap = ViewBindings.findChildViewById(rootView, R.id.progressMap);

      ConstraintLayout progressMapLoading = ViewBindings.findChildViewById(rootView, R.id.progressMapLoading);

      // The resource id uses underscores, while the local and the field are camel-case.
      id = R.id.quick_guide_btn;
      ImageView quickGuideBtn = ViewBindings.findChildViewById(rootView, id);
      if (quickGuideBtn == null) {
        break missingId;
      }

      id = R.id.radarTypeTabBar;
      SettingTabBar radarTypeTabBar = ViewBindings.findChildViewById(rootView, id);
      if (radarTypeTabBar == null) {
        break missingId;
      }

      id = R.id.reRouteCancel;
      ConstraintLayout reRouteCancel = ViewBindings.findChildViewById(rootView, id);
      if (reRouteCancel == null) {
        break missingId;
      }

      id = R.id.recyclerViewRoute;
      RecyclerView recyclerViewRoute = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRoute == null) {
        break missingId;
      }

      id = R.id.redLine;
      View redLine = ViewBindings.findChildViewById(rootView, id);
      if (redLine == null) {
        break missingId;
      }

      id = R.id.scaleViewContainer;
      ConstraintLayout scaleViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (scaleViewContainer == null) {
        break missingId;
      }

      id = R.id.speedFactorView;
      SpeedFactorView speedFactorView = ViewBindings.findChildViewById(rootView, id);
      if (speedFactorView == null) {
        break missingId;
      }

      id = R.id.speedView;
      ConstraintLayout speedView = ViewBindings.findChildViewById(rootView, id);
      if (speedView == null) {
        break missingId;
      }

      id = R.id.startUpButton;
      ImageView startUpButton = ViewBindings.findChildViewById(rootView, id);
      if (startUpButton == null) {
        break missingId;
      }

      id = R.id.startUpLayout;
      ConstraintLayout startUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (startUpLayout == null) {
        break missingId;
      }

      id = R.id.summaryViewContainer;
      View summaryViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (summaryViewContainer == null) {
        break missingId;
      }
      // Built as soon as its root is found, so nested bindings are created in lookup order. If a
      // later required view is missing, objects already built are simply discarded.
      SummaryViewContainerBinding bindingSummaryViewContainer = SummaryViewContainerBinding.bind(summaryViewContainer);

      id = R.id.sustain_guest;
      SettingTabBar sustainGuest = ViewBindings.findChildViewById(rootView, id);
      if (sustainGuest == null) {
        break missingId;
      }

      id = R.id.tabLayoutChooseFloatFixed;
      TabLayout tabLayoutChooseFloatFixed = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutChooseFloatFixed == null) {
        break missingId;
      }

      id = R.id.tempSettingTabs;
      SettingTabBar tempSettingTabs = ViewBindings.findChildViewById(rootView, id);
      if (tempSettingTabs == null) {
        break missingId;
      }

      // Optional; the surrounding toolbar layouts topBarEditStopTimeLayout, topBarRoute and topBat
      // are all required.
      ScrollView toolbarScrollView = ViewBindings.findChildViewById(rootView, R.id.toolbarScrollView);

      id = R.id.topBarEditStopTimeLayout;
      ConstraintLayout topBarEditStopTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarEditStopTimeLayout == null) {
        break missingId;
      }

      id = R.id.topBarRoute;
      ConstraintLayout topBarRoute = ViewBindings.findChildViewById(rootView, id);
      if (topBarRoute == null) {
        break missingId;
      }

      id = R.id.topBat;
      ConstraintLayout topBat = ViewBindings.findChildViewById(rootView, id);
      if (topBat == null) {
        break missingId;
      }

      id = R.id.topHeader;
      View topHeader = ViewBindings.findChildViewById(rootView, id);
      if (topHeader == null) {
        break missingId;
      }
      // Created under the same rules as the other nested bindings, from the view with id
      // topHeader.
      TopHeaderBinding bindingTopHeader = TopHeaderBinding.bind(topHeader);

      id = R.id.tvAreaTime;
      AppCompatTextView tvAreaTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaTime == null) {
        break missingId;
      }

      id = R.id.tvArriveEditableStop;
      AppCompatTextView tvArriveEditableStop = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveEditableStop == null) {
        break missingId;
      }

      id = R.id.tvDirectionInstruction;
      AppCompatTextView tvDirectionInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectionInstruction == null) {
        break missingId;
      }

      // The end-city text and its time are optional. A layout without them yields null fields
      // rather than a failure, while tvFilterCounter right after is required.
      AppCompatTextView tvEndCity = ViewBindings.findChildViewById(rootView, R.id.tvEndCity);

      AppCompatTextView tvEndCityTime = ViewBindings.findChildViewById(rootView, R.id.tvEndCityTime);

      id = R.id.tvFilterCounter;
      AppCompatTextView tvFilterCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterCounter == null) {
        break missingId;
      }

      id = R.id.tvLeaveEditableStop;
      AppCompatTextView tvLeaveEditableStop = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveEditableStop == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      AppCompatTextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      // Three more optional text lookups. Callers that set text on them must check for null, as
      // bind does not.
      AppCompatTextView tvStartCity = ViewBindings.findChildViewById(rootView, R.id.tvStartCity);

      AppCompatTextView tvStartCityTime = ViewBindings.findChildViewById(rootView, R.id.tvStartCityTime);

      AppCompatTextView tvStartTimeForCurrentMode = ViewBindings.findChildViewById(rootView, R.id.tvStartTimeForCurrentMode);

      id = R.id.tvUpgradeFor7Days;
      AppCompatTextView tvUpgradeFor7Days = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeFor7Days == null) {
        break missingId;
      }

      id = R.id.updateWeatherProgressBar;
      ProgressBar updateWeatherProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (updateWeatherProgressBar == null) {
        break missingId;
      }

      id = R.id.video_tutorial_btn;
      ImageView videoTutorialBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoTutorialBtn == null) {
        break missingId;
      }

      id = R.id.view_loaderView;
      ProgressBar viewLoaderView = ViewBindings.findChildViewById(rootView, id);
      if (viewLoaderView == null) {
        break missingId;
      }

      // The last required lookup. Getting past it means every required view was found, and only
      // the return remains.
      id = R.id.waypointMode;
      ConstraintLayout waypointMode = ViewBindings.findChildViewById(rootView, id);
      if (waypointMode == null) {
        break missingId;
      }

      // The cast makes a root of any other type throw ClassCastException here, after all lookups
      // have succeeded. Arguments follow constructor order, and the binding objects stand in for
      // the raw views of the six included layouts.
      return new FragmentMapBinding((ConstraintLayout) rootView, adView, appCompatImageView,
          appCompatTextView, appCompatTextView3, appCompatTextView4, appCompatTextView7,
          blockMapView, bottomBar, bottomBarChooseStop, btnCancel, btnReRoute, btnReRouteOnly,
          btnSetStop, centerOfMap, centerView, bindingChooseWaypointLayout,
          bindingChooseWaypointLayoutSpecificTime, constraintLayout1, constraintLayout2,
          constraintLayout3, disableUI, filterEnableLayout, googleMap, googleMapContainer,
          horizontalScrollView, horizontalScrollView10Min, hsl, hsl10, bindingInstructionLayout,
          ivAddStopStation, ivFilter, ivFilterCounterBg, ivFilterStation, ivGpsCurrentLocation,
          ivInstruction, ivLegend, ivManuever, ivRadarStation, ivSearch, ivSettings, ivSettings1,
          ivShare, ivTemperatureStation, ivWindStation, ivWxStation, last, layoutDirectionInstruction,
          linearLayoutDays, linearLayoutDays1, linearLayoutDaysCheck, linearLayoutDaysCheck1,
          linearLayoutDaysTag, linearLayoutHours, linearLayoutHours1, linearLayoutHoursTag,
          lockScaleView, bindingMapInfoWindow, mapLoadingView, middleGuidLine, mins, one,
          progressMap, progressMapLoading, quickGuideBtn, radarTypeTabBar, reRouteCancel,
          recyclerViewRoute, redLine, scaleViewContainer, speedFactorView, speedView, startUpButton,
          startUpLayout, bindingSummaryViewContainer, sustainGuest, tabLayoutChooseFloatFixed,
          tempSettingTabs, toolbarScrollView, topBarEditStopTimeLayout, topBarRoute, topBat,
          bindingTopHeader, tvAreaTime, tvArriveEditableStop, tvDirectionInstruction, tvEndCity,
          tvEndCityTime, tvFilterCounter, tvLeaveEditableStop, tvSpeed, tvStartCity,
          tvStartCityTime, tvStartTimeForCurrentMode, tvUpgradeFor7Days, updateWeatherProgressBar,
          videoTutorialBtn, viewLoaderView, waypointMode);
    }
    // Reached only through a break, so id holds a required id from R. getResourceName turns it
    // into the full package:type/entry name, for example one ending in id/btnCancel when that
    // button was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means no caller ever receives a binding with a required
    // field unset. concat joins the fixed prefix with the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
