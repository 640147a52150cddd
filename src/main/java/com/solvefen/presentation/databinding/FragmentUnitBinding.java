/*
 * Holds typed, non-null references to the thirteen child views of R.layout.fragment_unit, plus its
 * ConstraintLayout root: a top bar with a back image and header text, and four SettingTabBar
 * widgets each paired with a text label (distance, temperature, time format, wind). Both inflate
 * overloads build the view tree and hand it to bind. bind looks up every child by id and
 * constructs the binding only after all of them are found. A caller holding an instance can
 * therefore use any public field without a null check, and uses getRoot to place the tree in a
 * fragment or parent.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.android.essentials.widget.SettingTabBar;
import com.solvefen.presentation.R;

/**
 * The constructor is private, so instances come only from bind, and every field refers to a view
 * found in the same tree.
 */
public final class FragmentUnitBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot; bind obtains it by casting the view it was
   * given, not by a lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final SettingTabBar distanceUnitTabbar;

  @NonNull
  public final AppCompatTextView distanceUnitTxt;

  /**
   * A Guideline is required like any other child here, so deleting it from the layout makes bind
   * throw even though nothing else in this class uses it.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final SettingTabBar temperatureUnitTabbar;

  @NonNull
  public final AppCompatTextView temperatureUnitText;

  @NonNull
  public final SettingTabBar timeFormatTabbar;

  @NonNull
  public final AppCompatTextView timeFormatTxt;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final SettingTabBar windFormatTabbar;

  @NonNull
  public final AppCompatTextView windFormatText;

  /**
   * Only stores views that bind has already found and checked for null; it performs no lookups of
   * its own.
   */
  private FragmentUnitBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView back,
      @NonNull ConstraintLayout body, @NonNull SettingTabBar distanceUnitTabbar,
      @NonNull AppCompatTextView distanceUnitTxt, @NonNull Guideline guideline2,
      @NonNull AppCompatTextView headerText, @NonNull SettingTabBar temperatureUnitTabbar,
      @NonNull AppCompatTextView temperatureUnitText, @NonNull SettingTabBar timeFormatTabbar,
      @NonNull AppCompatTextView timeFormatTxt, @NonNull ConstraintLayout topBar,
      @NonNull SettingTabBar windFormatTabbar, @NonNull AppCompatTextView windFormatText) {
    this.rootView = rootView;
    this.back = back;
    this.body = body;
    this.distanceUnitTabbar = distanceUnitTabbar;
    this.distanceUnitTxt = distanceUnitTxt;
    this.guideline2 = guideline2;
    this.headerText = headerText;
    this.temperatureUnitTabbar = temperatureUnitTabbar;
    this.temperatureUnitText = temperatureUnitText;
    this.timeFormatTabbar = timeFormatTabbar;
    this.timeFormatTxt = timeFormatTxt;
    this.topBar = topBar;
    this.windFormatTabbar = windFormatTabbar;
    this.windFormatText = windFormatText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot to a parent itself.
   */
  @NonNull
  public static FragmentUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater so the root's layout params can be generated from it, but
   * attaching always happens through addView afterwards. The tree is therefore already in the
   * parent before bind runs. If attachToParent is true, parent must not be null, or addView throws
   * a NullPointerException.
   */
  @NonNull
  public static FragmentUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a tree inflated elsewhere, such as an included layout, as long as its root is a
   * ConstraintLayout; any other root type fails the cast at construction with a
   * ClassCastException.
   */
  @NonNull
  public static FragmentUnitBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Each step sets id before its lookup and breaks out on the first null, so the code after this
    // block reports only the first missing view in this order. For example, if body and topBar are
    // both absent, the message names body.
    missingId: {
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

      id = R.id.distanceUnitTabbar;
      SettingTabBar distanceUnitTabbar = ViewBindings.findChildViewById(rootView, id);
      if (distanceUnitTabbar == null) {
        break missingId;
      }

      id = R.id.distanceUnitTxt;
      AppCompatTextView distanceUnitTxt = ViewBindings.findChildViewById(rootView, id);
      if (distanceUnitTxt == null) {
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

      id = R.id.temperatureUnitTabbar;
      SettingTabBar temperatureUnitTabbar = ViewBindings.findChildViewById(rootView, id);
      if (temperatureUnitTabbar == null) {
        break missingId;
      }

      id = R.id.temperatureUnitText;
      AppCompatTextView temperatureUnitText = ViewBindings.findChildViewById(rootView, id);
      if (temperatureUnitText == null) {
        break missingId;
      }

      id = R.id.timeFormatTabbar;
      SettingTabBar timeFormatTabbar = ViewBindings.findChildViewById(rootView, id);
      if (timeFormatTabbar == null) {
        break missingId;
      }

      id = R.id.timeFormatTxt;
      AppCompatTextView timeFormatTxt = ViewBindings.findChildViewById(rootView, id);
      if (timeFormatTxt == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.windFormatTabbar;
      SettingTabBar windFormatTabbar = ViewBindings.findChildViewById(rootView, id);
      if (windFormatTabbar == null) {
        break missingId;
      }

      id = R.id.windFormatText;
      AppCompatTextView windFormatText = ViewBindings.findChildViewById(rootView, id);
      if (windFormatText == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new FragmentUnitBinding((ConstraintLayout) rootView, back, body, distanceUnitTabbar,
          distanceUnitTxt, guideline2, headerText, temperatureUnitTabbar, temperatureUnitText,
          timeFormatTabbar, timeFormatTxt, topBar, windFormatTabbar, windFormatText);
    }
    // Converts the numeric id into its full resource name, in package:type/entry form, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here at bind time keeps a null from ever reaching a public field, where it would
    // surface later and farther from the cause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
