/*
 * Binds the views of the activity_map layout to typed fields, so callers reach each widget without
 * repeating id lookups. A caller gets an instance from inflate, which inflates the layout and may
 * attach it to a parent, or from bind when the view tree already exists; both paths end in bind.
 * bind looks up the layout ids in a fixed order beneath the root and stops at the first required
 * view that is absent, throwing a NullPointerException that names that id. Six included
 * sub-layouts are wrapped in their own binding types, ten views are optional and may be null, and
 * every field is final once the object is built.
 */
package com.solvefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solvefen.Helpers.CustomHSV;
import com.solvefen.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds one reference per bound view plus the root, all assigned once in the constructor, so a
 * binding stays tied to the single view tree it was built from. If the layout is inflated again,
 * the new tree needs a new binding from inflate or bind; the old object keeps pointing at the old
 * views.
 */
public final class ActivityMapBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind fills it by casting the view it was given,
   * so it is the same object as mainLayout and must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required: bind throws if no view with R.id.adView exists beneath the root. The field is typed
   * as the ads library's AdView, so the view at that id must be that class or a subclass.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final RelativeLayout adViewLayout;

  @NonNull
  public final ImageView addStation;

  /**
   * Wrapper binding for the included layout at R.id.addStationPopUp. It is built by passing the
   * found view to AddstationdropdownBinding.bind, so the popup's inner views are reached through
   * this object rather than through lookups on the root.
   */
  @NonNull
  public final AddstationdropdownBinding addStationPopUp;

  /**
   * Plain ConstraintLayout looked up by its own id; it is separate from the addStationPopUp
   * wrapper above and is not a binding.
   */
  @NonNull
  public final ConstraintLayout addStationPopUpNew;

  @NonNull
  public final ImageView addTime;

  @NonNull
  public final RelativeLayout addTimeLayout;

  @NonNull
  public final LinearLayout arrivalLayout;

  @NonNull
  public final TextView arrivalTime;

  @NonNull
  public final TextView arrive;

  /**
   * Nullable because bind looks up R.id.arriveText without checking the result; it is null
   * whenever the inflated layout has no view with that id. Test for null before use.
   */
  @Nullable
  public final TextView arriveText;

  /**
   * Its id, R.id.arrivetext, differs from arriveText only in letter case, and bind looks the two
   * up separately. It is also unchecked, so it can be null on its own while arriveText is set, or
   * the other way round.
   */
  @Nullable
  public final TextView arrivetext;

  @NonNull
  public final ImageView atmosWx;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final ScrollView buttonScrollView;

  @NonNull
  public final ScrollView buttonScrollViewUpdateRoute;

  @NonNull
  public final LinearLayout changeStopTimeLayout;

  @NonNull
  public final ImageView clickSetRoute;

  /**
   * Despite the name this holds a ConstraintLayout, not a text or time value; the TextView bound
   * nearby is textviewDepartureTime.
   */
  @NonNull
  public final ConstraintLayout departureTime;

  @NonNull
  public final RelativeLayout dimBackground;

  @NonNull
  public final ConstraintLayout disableUI;

  /**
   * Wrapper binding for the included layout at R.id.disclaimerPopup, built through
   * DisclaimerpopupBinding.bind on the found view.
   */
  @NonNull
  public final DisclaimerpopupBinding disclaimerPopup;

  @NonNull
  public final ConstraintLayout dismissAlternateRoutesLayout;

  @NonNull
  public final ImageView dismissSearchHistoryPopUp;

  @NonNull
  public final RelativeLayout downloadradarLayout;

  @NonNull
  public final TextView drivePath;

  @NonNull
  public final RelativeLayout dummyAdLayout;

  @NonNull
  public final TextView endDayTimeTextView;

  @NonNull
  public final TextView endMilesHeadingTextView;

  @NonNull
  public final TextView endMilesTextView;

  @NonNull
  public final TextView endNameTextView;

  @NonNull
  public final ImageView externalMaps;

  /**
   * Wrapper binding for the included layout at R.id.filterLayoutPopUp, built through
   * FiltersettingsBinding.bind; the ImageView filters below is a separate view with its own id.
   */
  @NonNull
  public final FiltersettingsBinding filterLayoutPopUp;

  @NonNull
  public final ImageView filters;

  /**
   * Optional guideline: bind stores null here when the layout has no R.id.guideline1, so code that
   * reads or moves it must check for null first.
   */
  @Nullable
  public final Guideline guideline1;

  /**
   * Required, and looked up by the underscored id R.id.guideline_middle_horizontal; search layout
   * files for that spelling, not the field name.
   */
  @NonNull
  public final Guideline guidelineMiddleHorizontal;

  /**
   * First of four optional vertical guidelines (center, for_click, for_click_left,
   * for_click_right); any of them may be null. In contrast, guidelineVerticalLeft and
   * guidelineVerticalRight below are required.
   */
  @Nullable
  public final Guideline guidelineVerticalCenter;

  @Nullable
  public final Guideline guidelineVerticalForClick;

  @Nullable
  public final Guideline guidelineVerticalForClickLeft;

  @Nullable
  public final Guideline guidelineVerticalForClickRight;

  @NonNull
  public final Guideline guidelineVerticalLeft;

  @NonNull
  public final Guideline guidelineVerticalRight;

  /**
   * This guideline and its Left and Right partners are required; bind throws with the first of the
   * three that is missing.
   */
  @NonNull
  public final Guideline guidelineWaiting;

  @NonNull
  public final Guideline guidelineWaitingLeft;

  @NonNull
  public final Guideline guidelineWaitingRight;

  @NonNull
  public final TextView gustBtn;

  @NonNull
  public final RelativeLayout helpLayout;

  @NonNull
  public final ImageView hideVerticalLayout;

  /**
   * Typed as the app's own CustomHSV, so the view at R.id.horizontalScrollView1 must be that
   * class. A plain HorizontalScrollView there would fail the cast at lookup rather than report a
   * missing id.
   */
  @NonNull
  public final CustomHSV horizontalScrollView1;

  @NonNull
  public final ImageView imageViewArrowDepartureTime;

  @NonNull
  public final ImageView imageViewselectRouteX;

  @NonNull
  public final TextView leave;

  @NonNull
  public final LinearLayout leaveLayout;

  @NonNull
  public final TextView leaveText;

  @NonNull
  public final TextView leaveTime;

  @NonNull
  public final ImageView legends;

  @NonNull
  public final ImageView lessTime;

  @NonNull
  public final RelativeLayout lessTimeLayout;

  @NonNull
  public final LinearLayout linearLayoutCurrentMode;

  @NonNull
  public final LinearLayout linearLayoutDays;

  @NonNull
  public final LinearLayout linearLayoutDaysCheck;

  @NonNull
  public final LinearLayout linearLayoutHours;

  @NonNull
  public final LinearLayout linearLayoutVerticalHours;

  /**
   * Field name drops the underscore of its id, R.id.ll_dismissSearchHistoryPopUp, while the
   * ImageView dismissSearchHistoryPopUp uses an id without the prefix.
   */
  @NonNull
  public final RelativeLayout llDismissSearchHistoryPopUp;

  @NonNull
  public final RelativeLayout loaderView;

  @NonNull
  public final RelativeLayout loaderViewCircle;

  @NonNull
  public final ImageView loadingAnimation;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it is the same reference as
   * rootView and the value getRoot returns.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ImageView mapWxImageView;

  @NonNull
  public final RelativeLayout mapWxLayout;

  /**
   * Bound from the underscored id R.id.message_text.
   */
  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView mins;

  @NonNull
  public final ImageView minsImageView;

  @NonNull
  public final RelativeLayout minsLayout;

  @NonNull
  public final RelativeLayout minsNew;

  /**
   * Optional: null when R.id.new_start_flow_linearlayout is absent from the inflated layout.
   */
  @Nullable
  public final LinearLayout newStartFlowLinearlayout;

  /**
   * Typed as android.widget.Button, so a different widget class at R.id.nextTutorial fails the
   * cast during bind.
   */
  @NonNull
  public final Button nextTutorial;

  @NonNull
  public final TextView oneRouteToolTip;

  @NonNull
  public final ConstraintLayout oneRouteToolTipLayout;

  @NonNull
  public final RelativeLayout prognosisLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarCircle;

  @NonNull
  public final ImageView quickGuideBtn;

  @NonNull
  public final RelativeLayout radarLayout;

  @NonNull
  public final ImageView recalculateLocationImageView;

  @NonNull
  public final RelativeLayout recalculateLocationLayout;

  /**
   * Kept as a plain View, like redLine2, so only View methods are available without a cast.
   */
  @NonNull
  public final View redLine;

  @NonNull
  public final View redLine2;

  @NonNull
  public final TextView routeWeather;

  @NonNull
  public final ConstraintLayout routesButtonsLayout;

  @NonNull
  public final RecyclerView routesButtonsRecyclerView;

  @NonNull
  public final TextView selectRoute;

  @NonNull
  public final ConstraintLayout selectRouteLayout;

  @NonNull
  public final TextView selectRouteX;

  @NonNull
  public final ImageView settings;

  @NonNull
  public final ImageView share;

  /**
   * Uses the platform android.widget.Switch class, as does showNightSwitch; a layout that puts a
   * different switch class at these ids would not match this type.
   */
  @NonNull
  public final Switch showMarkersSwitch;

  @NonNull
  public final ImageView showMarkersSwitchImageView;

  @NonNull
  public final Switch showNightSwitch;

  @NonNull
  public final TextView startDayTimeTextView;

  @NonNull
  public final TextView startMilesHeadingTextView;

  @NonNull
  public final TextView startMilesTextView;

  @NonNull
  public final TextView startNameTextView;

  @NonNull
  public final ImageView startScreenBg;

  @NonNull
  public final ImageView stopCancelImageView;

  @NonNull
  public final RelativeLayout stopCancelLayout;

  @NonNull
  public final ImageView stopPointImageView;

  @NonNull
  public final RelativeLayout stopPointLayout;

  @NonNull
  public final ImageView summaryDownArrow;

  @NonNull
  public final LinearLayout summaryTopbar;

  @NonNull
  public final ConstraintLayout summaryViewLayout;

  @NonNull
  public final RelativeLayout summaryViewLoader;

  @NonNull
  public final RecyclerView summaryViewRecyclerView;

  @NonNull
  public final TextView summaryviewEdit;

  @NonNull
  public final LinearLayout summaryviewEndLayout;

  @NonNull
  public final TextView summaryviewFormat;

  @NonNull
  public final TextView summaryviewSave;

  @NonNull
  public final LinearLayout summaryviewStartLayout;

  @NonNull
  public final TextView sustainedBtn;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final RelativeLayout tempLayout;

  @NonNull
  public final ImageView temperatureImageView;

  @NonNull
  public final TextView textviewCumulative;

  @NonNull
  public final TextView textviewDepartureTime;

  @NonNull
  public final TextView textviewPerLeg;

  /**
   * Optional: null when R.id.timeslayout is absent; note the lower-case "l", which differs from
   * the other camel-case layout fields.
   */
  @Nullable
  public final LinearLayout timeslayout;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final RelativeLayout topVerticalLayout;

  /**
   * Wrapper binding for the included layout at R.id.userNavigationLayout, built through
   * UsernavigationlayoutBinding.bind.
   */
  @NonNull
  public final UsernavigationlayoutBinding userNavigationLayout;

  @NonNull
  public final TextView verticalArriveTime;

  @NonNull
  public final TextView verticalLeaveTime;

  @NonNull
  public final ScrollView verticalScrollView;

  @NonNull
  public final RelativeLayout verticalScrollViewLayout;

  @NonNull
  public final TextView verticalTimetext;

  @NonNull
  public final ImageView videoTutorialBtn;

  /**
   * Optional plain View from R.id.view_divider_1; it may be null.
   */
  @Nullable
  public final View viewDivider1;

  /**
   * A ViewPager2 from androidx, not the older ViewPager, so its adapter and page-change calls use
   * the ViewPager2 API.
   */
  @NonNull
  public final ViewPager2 viewpager;

  @NonNull
  public final ProgressBar waitingCircle;

  @NonNull
  public final ConstraintLayout waitingLayout;

  /**
   * Wrapper binding for R.id.weatherIconsPopUp, built through WeathiconpopupBinding.bind.
   */
  @NonNull
  public final WeathiconpopupBinding weatherIconsPopUp;

  /**
   * Despite its name, this wraps a LegendLayoutBinding, not a WeathiconpopupBinding; the two popup
   * fields bind different layouts.
   */
  @NonNull
  public final LegendLayoutBinding weatherIconsPopUpImage;

  @NonNull
  public final LinearLayout windFormatButtonsLayout;

  @NonNull
  public final ImageView windImageView;

  @NonNull
  public final RelativeLayout windLayout;

  private ActivityMapBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull RelativeLayout adViewLayout, @NonNull ImageView addStation,
      @NonNull AddstationdropdownBinding addStationPopUp,
      @NonNull ConstraintLayout addStationPopUpNew, @NonNull ImageView addTime,
      @NonNull RelativeLayout addTimeLayout, @NonNull LinearLayout arrivalLayout,
      @NonNull TextView arrivalTime, @NonNull TextView arrive, @Nullable TextView arriveText,
      @Nullable TextView arrivetext, @NonNull ImageView atmosWx,
      @NonNull ConstraintLayout bottomBar, @NonNull ScrollView buttonScrollView,
      @NonNull ScrollView buttonScrollViewUpdateRoute,
      @NonNull LinearLayout changeStopTimeLayout, @NonNull ImageView clickSetRoute,
      @NonNull ConstraintLayout departureTime, @NonNull RelativeLayout dimBackground,
      @NonNull ConstraintLayout disableUI, @NonNull DisclaimerpopupBinding disclaimerPopup,
      @NonNull ConstraintLayout dismissAlternateRoutesLayout,
      @NonNull ImageView dismissSearchHistoryPopUp, @NonNull RelativeLayout downloadradarLayout,
      @NonNull TextView drivePath,
      @NonNull RelativeLayout dummyAdLayout, @NonNull TextView endDayTimeTextView,
      @NonNull TextView endMilesHeadingTextView, @NonNull TextView endMilesTextView,
      @NonNull TextView endNameTextView, @NonNull ImageView externalMaps,
      @NonNull FiltersettingsBinding filterLayoutPopUp, @NonNull ImageView filters,
      @Nullable Guideline guideline1, @NonNull Guideline guidelineMiddleHorizontal,
      @Nullable Guideline guidelineVerticalCenter,
      @Nullable Guideline guidelineVerticalForClick,
      @Nullable Guideline guidelineVerticalForClickLeft,
      @Nullable Guideline guidelineVerticalForClickRight,
      @NonNull Guideline guidelineVerticalLeft, @NonNull Guideline guidelineVerticalRight,
      @NonNull Guideline guidelineWaiting, @NonNull Guideline guidelineWaitingLeft,
      @NonNull Guideline guidelineWaitingRight, @NonNull TextView gustBtn,
      @NonNull RelativeLayout helpLayout, @NonNull ImageView hideVerticalLayout,
      @NonNull CustomHSV horizontalScrollView1,
      @NonNull ImageView imageViewArrowDepartureTime, @NonNull ImageView imageViewselectRouteX,
      @NonNull TextView leave, @NonNull LinearLayout leaveLayout,
      @NonNull TextView leaveText, @NonNull TextView leaveTime, @NonNull ImageView legends,
      @NonNull ImageView lessTime, @NonNull RelativeLayout lessTimeLayout,
      @NonNull LinearLayout linearLayoutCurrentMode, @NonNull LinearLayout linearLayoutDays,
      @NonNull LinearLayout linearLayoutDaysCheck, @NonNull LinearLayout linearLayoutHours,
      @NonNull LinearLayout linearLayoutVerticalHours,
      @NonNull RelativeLayout llDismissSearchHistoryPopUp, @NonNull RelativeLayout loaderView,
      @NonNull RelativeLayout loaderViewCircle, @NonNull ImageView loadingAnimation,
      @NonNull ConstraintLayout mainLayout, @NonNull ImageView mapWxImageView,
      @NonNull RelativeLayout mapWxLayout, @NonNull TextView messageText,
      @NonNull ImageView mins, @NonNull ImageView minsImageView,
      @NonNull RelativeLayout minsLayout, @NonNull RelativeLayout minsNew,
      @Nullable LinearLayout newStartFlowLinearlayout, @NonNull Button nextTutorial,
      @NonNull TextView oneRouteToolTip, @NonNull ConstraintLayout oneRouteToolTipLayout,
      @NonNull RelativeLayout prognosisLayout, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBarCircle, @NonNull ImageView quickGuideBtn,
      @NonNull RelativeLayout radarLayout, @NonNull ImageView recalculateLocationImageView,
      @NonNull RelativeLayout recalculateLocationLayout, @NonNull View redLine,
      @NonNull View redLine2, @NonNull TextView routeWeather,
      @NonNull ConstraintLayout routesButtonsLayout,
      @NonNull RecyclerView routesButtonsRecyclerView, @NonNull TextView selectRoute,
      @NonNull ConstraintLayout selectRouteLayout, @NonNull TextView selectRouteX,
      @NonNull ImageView settings, @NonNull ImageView share, @NonNull Switch showMarkersSwitch,
      @NonNull ImageView showMarkersSwitchImageView, @NonNull Switch showNightSwitch,
      @NonNull TextView startDayTimeTextView, @NonNull TextView startMilesHeadingTextView,
      @NonNull TextView startMilesTextView, @NonNull TextView startNameTextView,
      @NonNull ImageView startScreenBg, @NonNull ImageView stopCancelImageView,
      @NonNull RelativeLayout stopCancelLayout, @NonNull ImageView stopPointImageView,
      @NonNull RelativeLayout stopPointLayout, @NonNull ImageView summaryDownArrow,
      @NonNull LinearLayout summaryTopbar, @NonNull ConstraintLayout summaryViewLayout,
      @NonNull RelativeLayout summaryViewLoader,
      @NonNull RecyclerView summaryViewRecyclerView, @NonNull TextView summaryviewEdit,
      @NonNull LinearLayout summaryviewEndLayout, @NonNull TextView summaryviewFormat,
      @NonNull TextView summaryviewSave, @NonNull LinearLayout summaryviewStartLayout,
      @NonNull TextView sustainedBtn, @NonNull TabLayout tablayout,
      @NonNull RelativeLayout tempLayout, @NonNull ImageView temperatureImageView,
      @NonNull TextView textviewCumulative, @NonNull TextView textviewDepartureTime,
      @NonNull TextView textviewPerLeg, @Nullable LinearLayout timeslayout,
      @NonNull ConstraintLayout topBar, @NonNull RelativeLayout topVerticalLayout,
      @NonNull UsernavigationlayoutBinding userNavigationLayout,
      @NonNull TextView verticalArriveTime,
      @NonNull TextView verticalLeaveTime, @NonNull ScrollView verticalScrollView,
      @NonNull RelativeLayout verticalScrollViewLayout, @NonNull TextView verticalTimetext,
      @NonNull ImageView videoTutorialBtn, @Nullable View viewDivider1, @NonNull ViewPager2 viewpager,
      @NonNull ProgressBar waitingCircle, @NonNull ConstraintLayout waitingLayout,
      @NonNull WeathiconpopupBinding weatherIconsPopUp,
      @NonNull LegendLayoutBinding weatherIconsPopUpImage,
      @NonNull LinearLayout windFormatButtonsLayout, @NonNull ImageView windImageView,
      @NonNull RelativeLayout windLayout) {
    // Only assignments follow, with no null checks; the @NonNull promises rest on the checks in
    // bind, not on anything done here.
    this.rootView = rootView;
    this.adView = adView;
    this.adViewLayout = adViewLayout;
    this.addStation = addStation;
    this.addStationPopUp = addStationPopUp;
    this.addStationPopUpNew = addStationPopUpNew;
    this.addTime = addTime;
    this.addTimeLayout = addTimeLayout;
    this.arrivalLayout = arrivalLayout;
    this.arrivalTime = arrivalTime;
    this.arrive = arrive;
    // May store null, as may arrivetext on the next line.
    this.arriveText = arriveText;
    this.arrivetext = arrivetext;
    this.atmosWx = atmosWx;
    this.bottomBar = bottomBar;
    this.buttonScrollView = buttonScrollView;
    this.buttonScrollViewUpdateRoute = buttonScrollViewUpdateRoute;
    this.changeStopTimeLayout = changeStopTimeLayout;
    this.clickSetRoute = clickSetRoute;
    this.departureTime = departureTime;
    this.dimBackground = dimBackground;
    this.disableUI = disableUI;
    this.disclaimerPopup = disclaimerPopup;
    this.dismissAlternateRoutesLayout = dismissAlternateRoutesLayout;
    this.dismissSearchHistoryPopUp = dismissSearchHistoryPopUp;
    this.downloadradarLayout = downloadradarLayout;
    this.drivePath = drivePath;
    this.dummyAdLayout = dummyAdLayout;
    this.endDayTimeTextView = endDayTimeTextView;
    this.endMilesHeadingTextView = endMilesHeadingTextView;
    this.endMilesTextView = endMilesTextView;
    this.endNameTextView = endNameTextView;
    this.externalMaps = externalMaps;
    this.filterLayoutPopUp = filterLayoutPopUp;
    this.filters = filters;
    // guideline1 and the three guidelines after guidelineMiddleHorizontal may be null here.
    this.guideline1 = guideline1;
    this.guidelineMiddleHorizontal = guidelineMiddleHorizontal;
    this.guidelineVerticalCenter = guidelineVerticalCenter;
    this.guidelineVerticalForClick = guidelineVerticalForClick;
    this.guidelineVerticalForClickLeft = guidelineVerticalForClickLeft;
    this.guidelineVerticalForClickRight = guidelineVerticalForClickRight;
    this.guidelineVerticalLeft = guidelineVerticalLeft;
    this.guidelineVerticalRight = guidelineVerticalRight;
    this.guidelineWaiting = guidelineWaiting;
    this.guidelineWaitingLeft = guidelineWaitingLeft;
    this.guidelineWaitingRight = guidelineWaitingRight;
    this.gustBtn = gustBtn;
    this.helpLayout = helpLayout;
    this.hideVerticalLayout = hideVerticalLayout;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.imageViewArrowDepartureTime = imageViewArrowDepartureTime;
    this.imageViewselectRouteX = imageViewselectRouteX;
    this.leave = leave;
    this.leaveLayout = leaveLayout;
    this.leaveText = leaveText;
    this.leaveTime = leaveTime;
    this.legends = legends;
    this.lessTime = lessTime;
    this.lessTimeLayout = lessTimeLayout;
    this.linearLayoutCurrentMode = linearLayoutCurrentMode;
    this.linearLayoutDays = linearLayoutDays;
    this.linearLayoutDaysCheck = linearLayoutDaysCheck;
    this.linearLayoutHours = linearLayoutHours;
    this.linearLayoutVerticalHours = linearLayoutVerticalHours;
    this.llDismissSearchHistoryPopUp = llDismissSearchHistoryPopUp;
    this.loaderView = loaderView;
    this.loaderViewCircle = loaderViewCircle;
    this.loadingAnimation = loadingAnimation;
    // Receives the same object as rootView, because bind passes the cast root for both.
    this.mainLayout = mainLayout;
    this.mapWxImageView = mapWxImageView;
    this.mapWxLayout = mapWxLayout;
    this.messageText = messageText;
    this.mins = mins;
    this.minsImageView = minsImageView;
    this.minsLayout = minsLayout;
    this.minsNew = minsNew;
    // May be null, as may timeslayout and viewDivider1 further down.
    this.newStartFlowLinearlayout = newStartFlowLinearlayout;
    this.nextTutorial = nextTutorial;
    this.oneRouteToolTip = oneRouteToolTip;
    this.oneRouteToolTipLayout = oneRouteToolTipLayout;
    this.prognosisLayout = prognosisLayout;
    this.progressBar = progressBar;
    this.progressBarCircle = progressBarCircle;
    this.quickGuideBtn = quickGuideBtn;
    this.radarLayout = radarLayout;
    this.recalculateLocationImageView = recalculateLocationImageView;
    this.recalculateLocationLayout = recalculateLocationLayout;
    this.redLine = redLine;
    this.redLine2 = redLine2;
    this.routeWeather = routeWeather;
    this.routesButtonsLayout = routesButtonsLayout;
    this.routesButtonsRecyclerView = routesButtonsRecyclerView;
    this.selectRoute = selectRoute;
    this.selectRouteLayout = selectRouteLayout;
    this.selectRouteX = selectRouteX;
    this.settings = settings;
    this.share = share;
    this.showMarkersSwitch = showMarkersSwitch;
    this.showMarkersSwitchImageView = showMarkersSwitchImageView;
    this.showNightSwitch = showNightSwitch;
    this.startDayTimeTextView = startDayTimeTextView;
    this.startMilesHeadingTextView = startMilesHeadingTextView;
    this.startMilesTextView = startMilesTextView;
    this.startNameTextView = startNameTextView;
    this.startScreenBg = startScreenBg;
    this.stopCancelImageView = stopCancelImageView;
    this.stopCancelLayout = stopCancelLayout;
    this.stopPointImageView = stopPointImageView;
    this.stopPointLayout = stopPointLayout;
    this.summaryDownArrow = summaryDownArrow;
    this.summaryTopbar = summaryTopbar;
    this.summaryViewLayout = summaryViewLayout;
    this.summaryViewLoader = summaryViewLoader;
    this.summaryViewRecyclerView = summaryViewRecyclerView;
    this.summaryviewEdit = summaryviewEdit;
    this.summaryviewEndLayout = summaryviewEndLayout;
    this.summaryviewFormat = summaryviewFormat;
    this.summaryviewSave = summaryviewSave;
    this.summaryviewStartLayout = summaryviewStartLayout;
    this.sustainedBtn = sustainedBtn;
    this.tablayout = tablayout;
    this.tempLayout = tempLayout;
    this.temperatureImageView = temperatureImageView;
    this.textviewCumulative = textviewCumulative;
    this.textviewDepartureTime = textviewDepartureTime;
    this.textviewPerLeg = textviewPerLeg;
    this.timeslayout = timeslayout;
    this.topBar = topBar;
    this.topVerticalLayout = topVerticalLayout;
    // Stores the wrapper binding, not the raw included view; the same holds for the other five
    // binding-typed fields.
    this.userNavigationLayout = userNavigationLayout;
    this.verticalArriveTime = verticalArriveTime;
    this.verticalLeaveTime = verticalLeaveTime;
    this.verticalScrollView = verticalScrollView;
    this.verticalScrollViewLayout = verticalScrollViewLayout;
    this.verticalTimetext = verticalTimetext;
    this.videoTutorialBtn = videoTutorialBtn;
    this.viewDivider1 = viewDivider1;
    this.viewpager = viewpager;
    this.waitingCircle = waitingCircle;
    this.waitingLayout = waitingLayout;
    this.weatherIconsPopUp = weatherIconsPopUp;
    this.weatherIconsPopUpImage = weatherIconsPopUpImage;
    this.windFormatButtonsLayout = windFormatButtonsLayout;
    this.windImageView = windImageView;
    this.windLayout = windLayout;
  }

  /**
   * Implements the ViewBinding contract. It returns the root handed to bind, which an activity
   * usually passes to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same object as mainLayout.
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching. With a null parent, LayoutInflater cannot
   * build layout params for the root, so the root's layout_* attributes are not applied until a
   * container assigns params, for example through setContentView.
   */
  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the addView step is skipped.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the true branch calls
   * parent.addView. When parent is given, it supplies layout params for the root even if the root
   * is not attached.
   */
  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching is wanted. That way the call returns the
    // layout root itself rather than parent, which bind needs, while a non-null parent still turns
    // the root's layout attributes into matching layout params.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    // Attaching is done here instead of inside inflate, so the root keeps the params just
    // generated and is appended after any existing children of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If it throws for a missing view, the root stays added to parent,
    // because nothing here removes it.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout and must hold every required id beneath it.
   * It also works on a tree that was inflated elsewhere, as long as the view ids and classes match
   * the ones listed here.
   */
  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first required view that is absent.
    int id;
    // The labelled block returns from inside on success, so the code after it runs only through a
    // break. id is reassigned before each lookup, so at a break it holds the id of the lookup that
    // just failed.
    missingId: {
      id = R.id.adView;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches; if an id occurs twice, the first match in child order wins. The
      // result is cast to the declared type on assignment, so a view of the wrong class throws
      // ClassCastException here instead of going through missingId.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.adViewLayout;
      RelativeLayout adViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (adViewLayout == null) {
        break missingId;
      }

      id = R.id.addStation;
      ImageView addStation = ViewBindings.findChildViewById(rootView, id);
      if (addStation == null) {
        break missingId;
      }

      id = R.id.addStationPopUp;
      // Found as a plain View because its binding type does the typing. Only its presence is
      // checked at this point.
      View addStationPopUp = ViewBindings.findChildViewById(rootView, id);
      if (addStationPopUp == null) {
        break missingId;
      }
      // The inner lookups happen inside AddstationdropdownBinding.bind. Any exception it throws
      // passes straight out of this method, not through missingId.
      AddstationdropdownBinding binding_addStationPopUp = AddstationdropdownBinding.bind(addStationPopUp);

      id = R.id.addStationPopUpNew;
      ConstraintLayout addStationPopUpNew = ViewBindings.findChildViewById(rootView, id);
      if (addStationPopUpNew == null) {
        break missingId;
      }

      id = R.id.addTime;
      ImageView addTime = ViewBindings.findChildViewById(rootView, id);
      if (addTime == null) {
        break missingId;
      }

      id = R.id.addTimeLayout;
      RelativeLayout addTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (addTimeLayout == null) {
        break missingId;
      }

      id = R.id.arrivalLayout;
      LinearLayout arrivalLayout = ViewBindings.findChildViewById(rootView, id);
      if (arrivalLayout == null) {
        break missingId;
      }

      id = R.id.arrivalTime;
      TextView arrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTime == null) {
        break missingId;
      }

      id = R.id.arrive;
      TextView arrive = ViewBindings.findChildViewById(rootView, id);
      if (arrive == null) {
        break missingId;
      }

      // Optional lookup with no null check. The id set here is overwritten before the next check,
      // so a missing optional view never becomes the reported id. For example, if arriveText and
      // atmosWx are both absent, the exception names atmosWx.
      id = R.id.arriveText;
      TextView arriveText = ViewBindings.findChildViewById(rootView, id);

      // Looked up separately from arriveText even though only the case differs; either or both may
      // be null.
      id = R.id.arrivetext;
      TextView arrivetext = ViewBindings.findChildViewById(rootView, id);

      id = R.id.atmosWx;
      ImageView atmosWx = ViewBindings.findChildViewById(rootView, id);
      if (atmosWx == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.buttonScrollView;
      ScrollView buttonScrollView = ViewBindings.findChildViewById(rootView, id);
      if (buttonScrollView == null) {
        break missingId;
      }

      id = R.id.buttonScrollViewUpdateRoute;
      ScrollView buttonScrollViewUpdateRoute = ViewBindings.findChildViewById(rootView, id);
      if (buttonScrollViewUpdateRoute == null) {
        break missingId;
      }

      id = R.id.changeStopTimeLayout;
      LinearLayout changeStopTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeStopTimeLayout == null) {
        break missingId;
      }

      // Id is click_set_route while the field is clickSetRoute. bind maps underscored ids to
      // camel-case names, so look in layout files for the underscored spelling.
      id = R.id.click_set_route;
      ImageView clickSetRoute = ViewBindings.findChildViewById(rootView, id);
      if (clickSetRoute == null) {
        break missingId;
      }

      id = R.id.departureTime;
      ConstraintLayout departureTime = ViewBindings.findChildViewById(rootView, id);
      if (departureTime == null) {
        break missingId;
      }

      id = R.id.dim_background;
      RelativeLayout dimBackground = ViewBindings.findChildViewById(rootView, id);
      if (dimBackground == null) {
        break missingId;
      }

      id = R.id.disableUI;
      ConstraintLayout disableUI = ViewBindings.findChildViewById(rootView, id);
      if (disableUI == null) {
        break missingId;
      }

      id = R.id.disclaimerPopup;
      // Included layout: the presence check comes first, then DisclaimerpopupBinding.bind wraps it
      // on the next step.
      View disclaimerPopup = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerPopup == null) {
        break missingId;
      }
      DisclaimerpopupBinding binding_disclaimerPopup = DisclaimerpopupBinding.bind(disclaimerPopup);

      id = R.id.dismissAlternateRoutesLayout;
      ConstraintLayout dismissAlternateRoutesLayout = ViewBindings.findChildViewById(rootView, id);
      if (dismissAlternateRoutesLayout == null) {
        break missingId;
      }

      id = R.id.dismissSearchHistoryPopUp;
      ImageView dismissSearchHistoryPopUp = ViewBindings.findChildViewById(rootView, id);
      if (dismissSearchHistoryPopUp == null) {
        break missingId;
      }

      id = R.id.downloadradarLayout;
      RelativeLayout downloadradarLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadradarLayout == null) {
        break missingId;
      }

      id = R.id.drivePath;
      TextView drivePath = ViewBindings.findChildViewById(rootView, id);
      if (drivePath == null) {
        break missingId;
      }

      id = R.id.dummyAdLayout;
      RelativeLayout dummyAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (dummyAdLayout == null) {
        break missingId;
      }

      id = R.id.endDayTimeTextView;
      TextView endDayTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (endDayTimeTextView == null) {
        break missingId;
      }

      id = R.id.endMilesHeadingTextView;
      TextView endMilesHeadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (endMilesHeadingTextView == null) {
        break missingId;
      }

      id = R.id.endMilesTextView;
      TextView endMilesTextView = ViewBindings.findChildViewById(rootView, id);
      if (endMilesTextView == null) {
        break missingId;
      }

      id = R.id.endNameTextView;
      TextView endNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (endNameTextView == null) {
        break missingId;
      }

      id = R.id.externalMaps;
      ImageView externalMaps = ViewBindings.findChildViewById(rootView, id);
      if (externalMaps == null) {
        break missingId;
      }

      id = R.id.filterLayoutPopUp;
      // Same pattern as the other included layouts; a missing R.id.filterLayoutPopUp breaks out
      // before FiltersettingsBinding.bind is called.
      View filterLayoutPopUp = ViewBindings.findChildViewById(rootView, id);
      if (filterLayoutPopUp == null) {
        break missingId;
      }
      FiltersettingsBinding binding_filterLayoutPopUp = FiltersettingsBinding.bind(filterLayoutPopUp);

      id = R.id.filters;
      ImageView filters = ViewBindings.findChildViewById(rootView, id);
      if (filters == null) {
        break missingId;
      }

      // Optional; nothing happens if it is absent.
      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.guideline_middle_horizontal;
      Guideline guidelineMiddleHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMiddleHorizontal == null) {
        break missingId;
      }

      // Four optional guideline lookups in a row; none of them can cause the throw, whatever their
      // result.
      id = R.id.guideline_vertical_center;
      Guideline guidelineVerticalCenter = ViewBindings.findChildViewById(rootView, id);

      id = R.id.guideline_vertical_for_click;
      Guideline guidelineVerticalForClick = ViewBindings.findChildViewById(rootView, id);

      id = R.id.guideline_vertical_for_click_left;
      Guideline guidelineVerticalForClickLeft = ViewBindings.findChildViewById(rootView, id);

      id = R.id.guideline_vertical_for_click_right;
      Guideline guidelineVerticalForClickRight = ViewBindings.findChildViewById(rootView, id);

      // Required again; from here to guideline_waiting_right each guideline must exist.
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

      id = R.id.guideline_waiting;
      Guideline guidelineWaiting = ViewBindings.findChildViewById(rootView, id);
      if (guidelineWaiting == null) {
        break missingId;
      }

      id = R.id.guideline_waiting_left;
      Guideline guidelineWaitingLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineWaitingLeft == null) {
        break missingId;
      }

      id = R.id.guideline_waiting_right;
      Guideline guidelineWaitingRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineWaitingRight == null) {
        break missingId;
      }

      id = R.id.gustBtn;
      TextView gustBtn = ViewBindings.findChildViewById(rootView, id);
      if (gustBtn == null) {
        break missingId;
      }

      id = R.id.helpLayout;
      RelativeLayout helpLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpLayout == null) {
        break missingId;
      }

      id = R.id.hideVerticalLayout;
      ImageView hideVerticalLayout = ViewBindings.findChildViewById(rootView, id);
      if (hideVerticalLayout == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView1;
      // The cast to CustomHSV happens on this assignment, so the layout must place that exact
      // class, or a subclass, at R.id.horizontalScrollView1.
      CustomHSV horizontalScrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView1 == null) {
        break missingId;
      }

      id = R.id.imageViewArrowDepartureTime;
      ImageView imageViewArrowDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrowDepartureTime == null) {
        break missingId;
      }

      id = R.id.imageViewselectRouteX;
      ImageView imageViewselectRouteX = ViewBindings.findChildViewById(rootView, id);
      if (imageViewselectRouteX == null) {
        break missingId;
      }

      id = R.id.leave;
      TextView leave = ViewBindings.findChildViewById(rootView, id);
      if (leave == null) {
        break missingId;
      }

      id = R.id.leaveLayout;
      LinearLayout leaveLayout = ViewBindings.findChildViewById(rootView, id);
      if (leaveLayout == null) {
        break missingId;
      }

      id = R.id.leaveText;
      TextView leaveText = ViewBindings.findChildViewById(rootView, id);
      if (leaveText == null) {
        break missingId;
      }

      id = R.id.leaveTime;
      TextView leaveTime = ViewBindings.findChildViewById(rootView, id);
      if (leaveTime == null) {
        break missingId;
      }

      id = R.id.legends;
      ImageView legends = ViewBindings.findChildViewById(rootView, id);
      if (legends == null) {
        break missingId;
      }

      id = R.id.lessTime;
      ImageView lessTime = ViewBindings.findChildViewById(rootView, id);
      if (lessTime == null) {
        break missingId;
      }

      id = R.id.lessTimeLayout;
      RelativeLayout lessTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (lessTimeLayout == null) {
        break missingId;
      }

      id = R.id.linearLayoutCurrentMode;
      LinearLayout linearLayoutCurrentMode = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCurrentMode == null) {
        break missingId;
      }

      id = R.id.linearLayoutDays;
      LinearLayout linearLayoutDays = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDays == null) {
        break missingId;
      }

      id = R.id.linearLayoutDaysCheck;
      LinearLayout linearLayoutDaysCheck = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDaysCheck == null) {
        break missingId;
      }

      id = R.id.linearLayoutHours;
      LinearLayout linearLayoutHours = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutHours == null) {
        break missingId;
      }

      id = R.id.linearLayoutVerticalHours;
      LinearLayout linearLayoutVerticalHours = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutVerticalHours == null) {
        break missingId;
      }

      id = R.id.ll_dismissSearchHistoryPopUp;
      RelativeLayout llDismissSearchHistoryPopUp = ViewBindings.findChildViewById(rootView, id);
      if (llDismissSearchHistoryPopUp == null) {
        break missingId;
      }

      id = R.id.loaderView;
      RelativeLayout loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.loaderViewCircle;
      RelativeLayout loaderViewCircle = ViewBindings.findChildViewById(rootView, id);
      if (loaderViewCircle == null) {
        break missingId;
      }

      id = R.id.loadingAnimation;
      ImageView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      // The root is taken by casting, because findChildViewById never matches the root itself.
      // This cast throws ClassCastException if the root is not a ConstraintLayout, but only once
      // every earlier required lookup has passed. A tree that also lacks adView therefore reports
      // the missing id first.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.mapWxImageView;
      ImageView mapWxImageView = ViewBindings.findChildViewById(rootView, id);
      if (mapWxImageView == null) {
        break missingId;
      }

      id = R.id.mapWxLayout;
      RelativeLayout mapWxLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapWxLayout == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.mins;
      ImageView mins = ViewBindings.findChildViewById(rootView, id);
      if (mins == null) {
        break missingId;
      }

      id = R.id.minsImageView;
      ImageView minsImageView = ViewBindings.findChildViewById(rootView, id);
      if (minsImageView == null) {
        break missingId;
      }

      id = R.id.minsLayout;
      RelativeLayout minsLayout = ViewBindings.findChildViewById(rootView, id);
      if (minsLayout == null) {
        break missingId;
      }

      id = R.id.minsNew;
      RelativeLayout minsNew = ViewBindings.findChildViewById(rootView, id);
      if (minsNew == null) {
        break missingId;
      }

      // Optional; may leave newStartFlowLinearlayout null.
      id = R.id.new_start_flow_linearlayout;
      LinearLayout newStartFlowLinearlayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.nextTutorial;
      Button nextTutorial = ViewBindings.findChildViewById(rootView, id);
      if (nextTutorial == null) {
        break missingId;
      }

      id = R.id.oneRouteToolTip;
      TextView oneRouteToolTip = ViewBindings.findChildViewById(rootView, id);
      if (oneRouteToolTip == null) {
        break missingId;
      }

      id = R.id.oneRouteToolTipLayout;
      ConstraintLayout oneRouteToolTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneRouteToolTipLayout == null) {
        break missingId;
      }

      id = R.id.prognosisLayout;
      RelativeLayout prognosisLayout = ViewBindings.findChildViewById(rootView, id);
      if (prognosisLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarCircle;
      ProgressBar progressBarCircle = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCircle == null) {
        break missingId;
      }

      id = R.id.quick_guide_btn;
      ImageView quickGuideBtn = ViewBindings.findChildViewById(rootView, id);
      if (quickGuideBtn == null) {
        break missingId;
      }

      id = R.id.radarLayout;
      RelativeLayout radarLayout = ViewBindings.findChildViewById(rootView, id);
      if (radarLayout == null) {
        break missingId;
      }

      id = R.id.recalculateLocationImageView;
      ImageView recalculateLocationImageView = ViewBindings.findChildViewById(rootView, id);
      if (recalculateLocationImageView == null) {
        break missingId;
      }

      id = R.id.recalculateLocationLayout;
      RelativeLayout recalculateLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (recalculateLocationLayout == null) {
        break missingId;
      }

      id = R.id.redLine;
      // Kept as a plain View, so any view class at R.id.redLine is accepted.
      View redLine = ViewBindings.findChildViewById(rootView, id);
      if (redLine == null) {
        break missingId;
      }

      id = R.id.redLine2;
      View redLine2 = ViewBindings.findChildViewById(rootView, id);
      if (redLine2 == null) {
        break missingId;
      }

      id = R.id.routeWeather;
      TextView routeWeather = ViewBindings.findChildViewById(rootView, id);
      if (routeWeather == null) {
        break missingId;
      }

      id = R.id.routesButtonsLayout;
      ConstraintLayout routesButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (routesButtonsLayout == null) {
        break missingId;
      }

      id = R.id.routesButtonsRecyclerView;
      RecyclerView routesButtonsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (routesButtonsRecyclerView == null) {
        break missingId;
      }

      id = R.id.selectRoute;
      TextView selectRoute = ViewBindings.findChildViewById(rootView, id);
      if (selectRoute == null) {
        break missingId;
      }

      id = R.id.selectRouteLayout;
      ConstraintLayout selectRouteLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectRouteLayout == null) {
        break missingId;
      }

      id = R.id.selectRouteX;
      TextView selectRouteX = ViewBindings.findChildViewById(rootView, id);
      if (selectRouteX == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.showMarkersSwitch;
      // The cast is to the platform Switch type; another switch class at this id fails here.
      Switch showMarkersSwitch = ViewBindings.findChildViewById(rootView, id);
      if (showMarkersSwitch == null) {
        break missingId;
      }

      id = R.id.showMarkersSwitchImageView;
      ImageView showMarkersSwitchImageView = ViewBindings.findChildViewById(rootView, id);
      if (showMarkersSwitchImageView == null) {
        break missingId;
      }

      id = R.id.showNightSwitch;
      Switch showNightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (showNightSwitch == null) {
        break missingId;
      }

      id = R.id.startDayTimeTextView;
      TextView startDayTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (startDayTimeTextView == null) {
        break missingId;
      }

      id = R.id.startMilesHeadingTextView;
      TextView startMilesHeadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (startMilesHeadingTextView == null) {
        break missingId;
      }

      id = R.id.startMilesTextView;
      TextView startMilesTextView = ViewBindings.findChildViewById(rootView, id);
      if (startMilesTextView == null) {
        break missingId;
      }

      id = R.id.startNameTextView;
      TextView startNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (startNameTextView == null) {
        break missingId;
      }

      id = R.id.start_screen_bg;
      ImageView startScreenBg = ViewBindings.findChildViewById(rootView, id);
      if (startScreenBg == null) {
        break missingId;
      }

      id = R.id.stopCancelImageView;
      ImageView stopCancelImageView = ViewBindings.findChildViewById(rootView, id);
      if (stopCancelImageView == null) {
        break missingId;
      }

      id = R.id.stopCancelLayout;
      RelativeLayout stopCancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (stopCancelLayout == null) {
        break missingId;
      }

      id = R.id.stopPointImageView;
      ImageView stopPointImageView = ViewBindings.findChildViewById(rootView, id);
      if (stopPointImageView == null) {
        break missingId;
      }

      id = R.id.stopPointLayout;
      RelativeLayout stopPointLayout = ViewBindings.findChildViewById(rootView, id);
      if (stopPointLayout == null) {
        break missingId;
      }

      id = R.id.summary_down_arrow;
      ImageView summaryDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (summaryDownArrow == null) {
        break missingId;
      }

      id = R.id.summary_topbar;
      LinearLayout summaryTopbar = ViewBindings.findChildViewById(rootView, id);
      if (summaryTopbar == null) {
        break missingId;
      }

      id = R.id.summaryViewLayout;
      ConstraintLayout summaryViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryViewLayout == null) {
        break missingId;
      }

      id = R.id.summaryViewLoader;
      RelativeLayout summaryViewLoader = ViewBindings.findChildViewById(rootView, id);
      if (summaryViewLoader == null) {
        break missingId;
      }

      id = R.id.summaryViewRecyclerView;
      RecyclerView summaryViewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (summaryViewRecyclerView == null) {
        break missingId;
      }

      id = R.id.summaryviewEdit;
      TextView summaryviewEdit = ViewBindings.findChildViewById(rootView, id);
      if (summaryviewEdit == null) {
        break missingId;
      }

      id = R.id.summaryviewEndLayout;
      LinearLayout summaryviewEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryviewEndLayout == null) {
        break missingId;
      }

      id = R.id.summaryviewFormat;
      TextView summaryviewFormat = ViewBindings.findChildViewById(rootView, id);
      if (summaryviewFormat == null) {
        break missingId;
      }

      id = R.id.summaryviewSave;
      TextView summaryviewSave = ViewBindings.findChildViewById(rootView, id);
      if (summaryviewSave == null) {
        break missingId;
      }

      id = R.id.summaryviewStartLayout;
      LinearLayout summaryviewStartLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryviewStartLayout == null) {
        break missingId;
      }

      id = R.id.sustainedBtn;
      TextView sustainedBtn = ViewBindings.findChildViewById(rootView, id);
      if (sustainedBtn == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.tempLayout;
      RelativeLayout tempLayout = ViewBindings.findChildViewById(rootView, id);
      if (tempLayout == null) {
        break missingId;
      }

      id = R.id.temperatureImageView;
      ImageView temperatureImageView = ViewBindings.findChildViewById(rootView, id);
      if (temperatureImageView == null) {
        break missingId;
      }

      id = R.id.textviewCumulative;
      TextView textviewCumulative = ViewBindings.findChildViewById(rootView, id);
      if (textviewCumulative == null) {
        break missingId;
      }

      id = R.id.textviewDepartureTime;
      TextView textviewDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (textviewDepartureTime == null) {
        break missingId;
      }

      id = R.id.textviewPerLeg;
      TextView textviewPerLeg = ViewBindings.findChildViewById(rootView, id);
      if (textviewPerLeg == null) {
        break missingId;
      }

      // Optional; timeslayout may be null.
      id = R.id.timeslayout;
      LinearLayout timeslayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.topVerticalLayout;
      RelativeLayout topVerticalLayout = ViewBindings.findChildViewById(rootView, id);
      if (topVerticalLayout == null) {
        break missingId;
      }

      id = R.id.userNavigationLayout;
      // Included layout: found as a View and passed to UsernavigationlayoutBinding.bind once it is
      // known to exist.
      View userNavigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNavigationLayout == null) {
        break missingId;
      }
      UsernavigationlayoutBinding binding_userNavigationLayout = UsernavigationlayoutBinding.bind(userNavigationLayout);

      id = R.id.verticalArriveTime;
      TextView verticalArriveTime = ViewBindings.findChildViewById(rootView, id);
      if (verticalArriveTime == null) {
        break missingId;
      }

      id = R.id.verticalLeaveTime;
      TextView verticalLeaveTime = ViewBindings.findChildViewById(rootView, id);
      if (verticalLeaveTime == null) {
        break missingId;
      }

      id = R.id.verticalScrollView;
      ScrollView verticalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (verticalScrollView == null) {
        break missingId;
      }

      id = R.id.verticalScrollViewLayout;
      RelativeLayout verticalScrollViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (verticalScrollViewLayout == null) {
        break missingId;
      }

      id = R.id.verticalTimetext;
      TextView verticalTimetext = ViewBindings.findChildViewById(rootView, id);
      if (verticalTimetext == null) {
        break missingId;
      }

      id = R.id.video_tutorial_btn;
      ImageView videoTutorialBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoTutorialBtn == null) {
        break missingId;
      }

      id = R.id.view_divider_1;
      // Optional plain View; any class at R.id.view_divider_1 is accepted, and absence is fine.
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.viewpager;
      // Cast to ViewPager2 on assignment, so the layout must use the androidx ViewPager2 class at
      // this id.
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.waitingCircle;
      ProgressBar waitingCircle = ViewBindings.findChildViewById(rootView, id);
      if (waitingCircle == null) {
        break missingId;
      }

      id = R.id.waitingLayout;
      ConstraintLayout waitingLayout = ViewBindings.findChildViewById(rootView, id);
      if (waitingLayout == null) {
        break missingId;
      }

      id = R.id.weatherIconsPopUp;
      View weatherIconsPopUp = ViewBindings.findChildViewById(rootView, id);
      if (weatherIconsPopUp == null) {
        break missingId;
      }
      WeathiconpopupBinding binding_weatherIconsPopUp = WeathiconpopupBinding.bind(weatherIconsPopUp);

      id = R.id.weatherIconsPopUpImage;
      // The view at R.id.weatherIconsPopUpImage is wrapped by LegendLayoutBinding on the next
      // step, not by WeathiconpopupBinding.
      View weatherIconsPopUpImage = ViewBindings.findChildViewById(rootView, id);
      if (weatherIconsPopUpImage == null) {
        break missingId;
      }
      LegendLayoutBinding binding_weatherIconsPopUpImage = LegendLayoutBinding.bind(weatherIconsPopUpImage);

      id = R.id.windFormatButtonsLayout;
      LinearLayout windFormatButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (windFormatButtonsLayout == null) {
        break missingId;
      }

      id = R.id.windImageView;
      ImageView windImageView = ViewBindings.findChildViewById(rootView, id);
      if (windImageView == null) {
        break missingId;
      }

      // Last required lookup; passing it means every required view was found and the constructor
      // call can run.
      id = R.id.windLayout;
      RelativeLayout windLayout = ViewBindings.findChildViewById(rootView, id);
      if (windLayout == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order. The root is cast again, which
      // cannot fail because the same cast already passed for mainLayout, and included layouts are
      // passed as their binding_ wrappers rather than the raw views.
      return new ActivityMapBinding((ConstraintLayout) rootView, adView, adViewLayout, addStation,
          binding_addStationPopUp, addStationPopUpNew, addTime, addTimeLayout, arrivalLayout,
          arrivalTime, arrive, arriveText, arrivetext, atmosWx, bottomBar, buttonScrollView,
          buttonScrollViewUpdateRoute, changeStopTimeLayout, clickSetRoute, departureTime,
          dimBackground, disableUI, binding_disclaimerPopup, dismissAlternateRoutesLayout,
          dismissSearchHistoryPopUp, downloadradarLayout, drivePath, dummyAdLayout, endDayTimeTextView,
          endMilesHeadingTextView, endMilesTextView, endNameTextView, externalMaps,
          binding_filterLayoutPopUp, filters, guideline1, guidelineMiddleHorizontal,
          guidelineVerticalCenter, guidelineVerticalForClick, guidelineVerticalForClickLeft,
          guidelineVerticalForClickRight, guidelineVerticalLeft, guidelineVerticalRight,
          guidelineWaiting, guidelineWaitingLeft, guidelineWaitingRight, gustBtn, helpLayout,
          hideVerticalLayout, horizontalScrollView1, imageViewArrowDepartureTime,
          imageViewselectRouteX, leave, leaveLayout, leaveText, leaveTime, legends, lessTime,
          lessTimeLayout, linearLayoutCurrentMode, linearLayoutDays, linearLayoutDaysCheck,
          linearLayoutHours, linearLayoutVerticalHours, llDismissSearchHistoryPopUp, loaderView,
          loaderViewCircle, loadingAnimation, mainLayout, mapWxImageView, mapWxLayout, messageText,
          mins, minsImageView, minsLayout, minsNew, newStartFlowLinearlayout, nextTutorial,
          oneRouteToolTip, oneRouteToolTipLayout, prognosisLayout, progressBar, progressBarCircle,
          quickGuideBtn, radarLayout, recalculateLocationImageView, recalculateLocationLayout,
          redLine, redLine2, routeWeather, routesButtonsLayout, routesButtonsRecyclerView,
          selectRoute, selectRouteLayout, selectRouteX, settings, share, showMarkersSwitch,
          showMarkersSwitchImageView, showNightSwitch, startDayTimeTextView,
          startMilesHeadingTextView, startMilesTextView, startNameTextView, startScreenBg,
          stopCancelImageView, stopCancelLayout, stopPointImageView, stopPointLayout,
          summaryDownArrow, summaryTopbar, summaryViewLayout, summaryViewLoader,
          summaryViewRecyclerView, summaryviewEdit, summaryviewEndLayout, summaryviewFormat,
          summaryviewSave, summaryviewStartLayout, sustainedBtn, tablayout, tempLayout,
          temperatureImageView, textviewCumulative, textviewDepartureTime, textviewPerLeg,
          timeslayout, topBar, topVerticalLayout,
          binding_userNavigationLayout,
          verticalArriveTime, verticalLeaveTime,
          verticalScrollView, verticalScrollViewLayout, verticalTimetext, videoTutorialBtn, viewDivider1,
          viewpager, waitingCircle, waitingLayout, binding_weatherIconsPopUp, binding_weatherIconsPopUpImage,
          windFormatButtonsLayout, windImageView, windLayout);
    }
    // Reached only through a break, with id holding the failing lookup. getResourceName returns
    // the "package:type/entry" form, so a missing windLayout gives "<package>:id/windLayout".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not a custom type. No partly filled binding is ever
    // returned, so a caller gets either all required views or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
