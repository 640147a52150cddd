/*
 * Binds the views of the fragment_thresholds layout to typed fields: switches paired with text
 * labels, three edit texts, bars and containers. The inflate overloads build the view tree and
 * hand it to bind. bind finds each child id beneath the root in a fixed order, and every field is
 * required. If any view is absent, it throws a NullPointerException naming the first one missing;
 * otherwise it builds the binding through the private constructor. The binding only holds
 * references, and getRoot returns the same root ConstraintLayout each time.
 */
package com.solvefen.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.android.essentials.widget.SettingTabBar;
import com.solvefen.presentation.R;

public final class FragmentThresholdsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the given root view to ConstraintLayout, so the
   * layout's top element must be that type or a subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout allFiltersView;

  /**
   * Typed as SettingTabBar from the essentials widget package, so the layout must declare that
   * class or a subclass at annotationSettingTabs, or the lookup cast fails.
   */
  @NonNull
  public final SettingTabBar annotationSettingTabs;

  @NonNull
  public final AppCompatTextView appCompatTextView5;

  @NonNull
  public final AppCompatImageView back;

  /**
   * Despite the name, this is typed AppCompatTextView, not a button; the layout element, this
   * field and its lookup in bind must agree on the type.
   */
  @NonNull
  public final AppCompatTextView buttonDone;

  /**
   * Each setting Switch here is the framework android.widget.Switch, not an AppCompat variant, and
   * each has a matching text field with the same prefix.
   */
  @NonNull
  public final Switch chanceOfSwitch;

  @NonNull
  public final AppCompatTextView chanceOfText;

  /**
   * Bound from R.id.do_not; the field takes the camel-case form of the underscored id, so renaming
   * the id in the layout changes the R.id constant bind refers to.
   */
  @NonNull
  public final AppCompatTextView doNot;

  @NonNull
  public final Switch enableClusterSwitch;

  @NonNull
  public final AppCompatTextView enableClusterText;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final Switch heavyPrecipitationSwitch;

  @NonNull
  public final AppCompatTextView heavyPrecipitationText;

  @NonNull
  public final Switch lightPreSwitch;

  @NonNull
  public final AppCompatTextView lightPreText;

  @NonNull
  public final AppCompatTextView showOnlyTxt;

  /**
   * One of three edit texts, next to tempBelowEditTxt and windSpeedEditTxt; the binding only holds
   * the view and neither reads nor checks its text.
   */
  @NonNull
  public final AppCompatEditText tempAboveEditTxt;

  @NonNull
  public final Switch tempAboveSwitch;

  @NonNull
  public final AppCompatTextView tempAboveText;

  @NonNull
  public final AppCompatEditText tempBelowEditTxt;

  @NonNull
  public final Switch tempBelowSwitch;

  @NonNull
  public final AppCompatTextView tempBelowText;

  @NonNull
  public final ConstraintLayout thresholdsBottomView;

  /**
   * Bound from R.id.thresholds_view, another underscored id given a camel-case field name.
   */
  @NonNull
  public final ConstraintLayout thresholdsView;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final AppCompatTextView tvAnnotationTitle;

  @NonNull
  public final Switch weatherSwitch;

  @NonNull
  public final AppCompatTextView weatherText;

  @NonNull
  public final AppCompatEditText windSpeedEditTxt;

  @NonNull
  public final Switch windSpeedSwitch;

  @NonNull
  public final AppCompatTextView windSpeedText;

  /**
   * Private, so instances come only from bind, which passes every argument after a successful
   * non-null lookup; the long parameter list must keep the same order as the call in bind.
   */
  private FragmentThresholdsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout allFiltersView, @NonNull SettingTabBar annotationSettingTabs,
      @NonNull AppCompatTextView appCompatTextView5, @NonNull AppCompatImageView back,
      @NonNull AppCompatTextView buttonDone, @NonNull Switch chanceOfSwitch,
      @NonNull AppCompatTextView chanceOfText, @NonNull AppCompatTextView doNot,
      @NonNull Switch enableClusterSwitch, @NonNull AppCompatTextView enableClusterText,
      @NonNull AppCompatTextView headerText, @NonNull Switch heavyPrecipitationSwitch,
      @NonNull AppCompatTextView heavyPrecipitationText, @NonNull Switch lightPreSwitch,
      @NonNull AppCompatTextView lightPreText, @NonNull AppCompatTextView showOnlyTxt,
      @NonNull AppCompatEditText tempAboveEditTxt, @NonNull Switch tempAboveSwitch,
      @NonNull AppCompatTextView tempAboveText, @NonNull AppCompatEditText tempBelowEditTxt,
      @NonNull Switch tempBelowSwitch, @NonNull AppCompatTextView tempBelowText,
      @NonNull ConstraintLayout thresholdsBottomView, @NonNull ConstraintLayout thresholdsView,
      @NonNull ConstraintLayout topBar, @NonNull AppCompatTextView tvAnnotationTitle,
      @NonNull Switch weatherSwitch, @NonNull AppCompatTextView weatherText,
      @NonNull AppCompatEditText windSpeedEditTxt, @NonNull Switch windSpeedSwitch,
      @NonNull AppCompatTextView windSpeedText) {
    this.rootView = rootView;
    this.allFiltersView = allFiltersView;
    this.annotationSettingTabs = annotationSettingTabs;
    this.appCompatTextView5 = appCompatTextView5;
    this.back = back;
    this.buttonDone = buttonDone;
    this.chanceOfSwitch = chanceOfSwitch;
    this.chanceOfText = chanceOfText;
    this.doNot = doNot;
    this.enableClusterSwitch = enableClusterSwitch;
    this.enableClusterText = enableClusterText;
    this.headerText = headerText;
    this.heavyPrecipitationSwitch = heavyPrecipitationSwitch;
    this.heavyPrecipitationText = heavyPrecipitationText;
    this.lightPreSwitch = lightPreSwitch;
    this.lightPreText = lightPreText;
    this.showOnlyTxt = showOnlyTxt;
    this.tempAboveEditTxt = tempAboveEditTxt;
    this.tempAboveSwitch = tempAboveSwitch;
    this.tempAboveText = tempAboveText;
    this.tempBelowEditTxt = tempBelowEditTxt;
    this.tempBelowSwitch = tempBelowSwitch;
    this.tempBelowText = tempBelowText;
    this.thresholdsBottomView = thresholdsBottomView;
    this.thresholdsView = thresholdsView;
    this.topBar = topBar;
    this.tvAnnotationTitle = tvAnnotationTitle;
    this.weatherSwitch = weatherSwitch;
    this.weatherText = weatherText;
    this.windSpeedEditTxt = windSpeedEditTxt;
    this.windSpeedSwitch = windSpeedSwitch;
    this.windSpeedText = windSpeedText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no LayoutParams from a container; use the
   * three-argument overload when the target parent is known.
   */
  @NonNull
  public static FragmentThresholdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThresholdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only supplies LayoutParams here, and the
    // view is added separately when requested.
    View root = inflater.inflate(R.layout.fragment_thresholds, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThresholdsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id.
    int id;
    // The labelled block works as an early exit. Each lookup first stores its id, and a failed
    // check breaks out with that id still set, skipping every later lookup. Only the first missing
    // view is reported, even when several are absent.
    missingId: {
      id = R.id.allFiltersView;
      // Each lookup searches beneath rootView and casts the result to the variable's type; a view
      // of the wrong class throws ClassCastException here rather than reaching the missing-view
      // message.
      ConstraintLayout allFiltersView = ViewBindings.findChildViewById(rootView, id);
      if (allFiltersView == null) {
        break missingId;
      }

      // A missing SettingTabBar is reported like any other missing view, even though its class
      // comes from a separate widget package.
      id = R.id.annotationSettingTabs;
      SettingTabBar annotationSettingTabs = ViewBindings.findChildViewById(rootView, id);
      if (annotationSettingTabs == null) {
        break missingId;
      }

      id = R.id.appCompatTextView5;
      AppCompatTextView appCompatTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView5 == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.buttonDone;
      AppCompatTextView buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.chanceOfSwitch;
      Switch chanceOfSwitch = ViewBindings.findChildViewById(rootView, id);
      if (chanceOfSwitch == null) {
        break missingId;
      }

      id = R.id.chanceOfText;
      AppCompatTextView chanceOfText = ViewBindings.findChildViewById(rootView, id);
      if (chanceOfText == null) {
        break missingId;
      }

      // The id constant keeps the layout's underscore while the local variable and field use
      // doNot.
      id = R.id.do_not;
      AppCompatTextView doNot = ViewBindings.findChildViewById(rootView, id);
      if (doNot == null) {
        break missingId;
      }

      id = R.id.enableClusterSwitch;
      Switch enableClusterSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableClusterSwitch == null) {
        break missingId;
      }

      id = R.id.enableClusterText;
      AppCompatTextView enableClusterText = ViewBindings.findChildViewById(rootView, id);
      if (enableClusterText == null) {
        break missingId;
      }

      id = R.id.headerText;
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.heavyPrecipitationSwitch;
      Switch heavyPrecipitationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (heavyPrecipitationSwitch == null) {
        break missingId;
      }

      id = R.id.heavyPrecipitationText;
      AppCompatTextView heavyPrecipitationText = ViewBindings.findChildViewById(rootView, id);
      if (heavyPrecipitationText == null) {
        break missingId;
      }

      id = R.id.lightPreSwitch;
      Switch lightPreSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lightPreSwitch == null) {
        break missingId;
      }

      id = R.id.lightPreText;
      AppCompatTextView lightPreText = ViewBindings.findChildViewById(rootView, id);
      if (lightPreText == null) {
        break missingId;
      }

      id = R.id.showOnlyTxt;
      AppCompatTextView showOnlyTxt = ViewBindings.findChildViewById(rootView, id);
      if (showOnlyTxt == null) {
        break missingId;
      }

      // Lookup order decides the message. If tempAboveEditTxt and windSpeedEditTxt were both
      // missing, the break happens here with id set to tempAboveEditTxt, and the windSpeed lookup
      // never runs.
      id = R.id.tempAboveEditTxt;
      AppCompatEditText tempAboveEditTxt = ViewBindings.findChildViewById(rootView, id);
      if (tempAboveEditTxt == null) {
        break missingId;
      }

      id = R.id.tempAboveSwitch;
      Switch tempAboveSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tempAboveSwitch == null) {
        break missingId;
      }

      id = R.id.tempAboveText;
      AppCompatTextView tempAboveText = ViewBindings.findChildViewById(rootView, id);
      if (tempAboveText == null) {
        break missingId;
      }

      id = R.id.tempBelowEditTxt;
      AppCompatEditText tempBelowEditTxt = ViewBindings.findChildViewById(rootView, id);
      if (tempBelowEditTxt == null) {
        break missingId;
      }

      id = R.id.tempBelowSwitch;
      Switch tempBelowSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tempBelowSwitch == null) {
        break missingId;
      }

      id = R.id.tempBelowText;
      AppCompatTextView tempBelowText = ViewBindings.findChildViewById(rootView, id);
      if (tempBelowText == null) {
        break missingId;
      }

      id = R.id.thresholdsBottomView;
      ConstraintLayout thresholdsBottomView = ViewBindings.findChildViewById(rootView, id);
      if (thresholdsBottomView == null) {
        break missingId;
      }

      // Like do_not, this id keeps its underscore; only the Java name is converted.
      id = R.id.thresholds_view;
      ConstraintLayout thresholdsView = ViewBindings.findChildViewById(rootView, id);
      if (thresholdsView == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvAnnotationTitle;
      AppCompatTextView tvAnnotationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnotationTitle == null) {
        break missingId;
      }

      id = R.id.weatherSwitch;
      Switch weatherSwitch = ViewBindings.findChildViewById(rootView, id);
      if (weatherSwitch == null) {
        break missingId;
      }

      id = R.id.weatherText;
      AppCompatTextView weatherText = ViewBindings.findChildViewById(rootView, id);
      if (weatherText == null) {
        break missingId;
      }

      id = R.id.windSpeedEditTxt;
      AppCompatEditText windSpeedEditTxt = ViewBindings.findChildViewById(rootView, id);
      if (windSpeedEditTxt == null) {
        break missingId;
      }

      id = R.id.windSpeedSwitch;
      Switch windSpeedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (windSpeedSwitch == null) {
        break missingId;
      }

      id = R.id.windSpeedText;
      AppCompatTextView windSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (windSpeedText == null) {
        break missingId;
      }

      // Reached only after every lookup has returned a view, so the constructor receives no nulls;
      // the cast of rootView happens here, after all child checks have passed.
      return new FragmentThresholdsBinding((ConstraintLayout) rootView, allFiltersView,
          annotationSettingTabs, appCompatTextView5, back, buttonDone, chanceOfSwitch, chanceOfText,
          doNot, enableClusterSwitch, enableClusterText, headerText, heavyPrecipitationSwitch,
          heavyPrecipitationText, lightPreSwitch, lightPreText, showOnlyTxt, tempAboveEditTxt,
          tempAboveSwitch, tempAboveText, tempBelowEditTxt, tempBelowSwitch, tempBelowText,
          thresholdsBottomView, thresholdsView, topBar, tvAnnotationTitle, weatherSwitch,
          weatherText, windSpeedEditTxt, windSpeedSwitch, windSpeedText);
    }
    // Runs only after a break; getResourceName converts the stored numeric id into its resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
