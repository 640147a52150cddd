/*
 * Gives typed, non-null access to the views of the activity_personal_minimums_new layout: a top
 * bar with a back image and header text, three switches each paired with a text, two
 * LinearLayouts, two further text views, a RecyclerView, a dim background and a bottom bar with a
 * done text. Either inflate overload turns the layout resource into a view tree and hands its root
 * to bind. bind looks up all eighteen child views by id in a fixed order and passes them to the
 * private constructor. The object only holds references into that tree and shares it with whoever
 * attaches the root. If any id is absent, bind throws instead of returning a partial binding.
 */
package com.solvefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.R;

public final class ActivityPersonalMinimumsNewBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; bind casts it to
   * ConstraintLayout only after all lookups succeed, so a root of any other type fails with
   * ClassCastException at that point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is one view found under the root by its id, assigned once in the
   * constructor and non-null because bind checks every lookup before building the object.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final ConstraintLayout constraintChanceOf;

  @NonNull
  public final RelativeLayout dimBackground;

  @NonNull
  public final TextView done;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final LinearLayout linearLayoutExclusions;

  @NonNull
  public final LinearLayout linearLayoutTabs;

  @NonNull
  public final TextView mainTextExcludeCo;

  @NonNull
  public final TextView mainTextExcludeLp;

  @NonNull
  public final TextView mainTextShowOnlyWeather;

  /**
   * This binding sets no adapter or layout manager on the list, so the code that uses the binding
   * must set them before any items show.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The three switches have no listeners or states set here; reading or changing them is left
   * entirely to the caller.
   */
  @NonNull
  public final SwitchCompat switchExcludeCo;

  @NonNull
  public final SwitchCompat switchExcludeLp;

  @NonNull
  public final SwitchCompat switchShowOnlyWeather;

  @NonNull
  public final TextView textviewExclusionsNew;

  @NonNull
  public final TextView textviewThresholdsNew;

  @NonNull
  public final ConstraintLayout topBar;

  /**
   * Private, so instances come only from bind, which has already rejected every null lookup; the
   * constructor just stores the references.
   */
  private ActivityPersonalMinimumsNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull RelativeLayout bottomBar,
      @NonNull ConstraintLayout constraintChanceOf, @NonNull RelativeLayout dimBackground,
      @NonNull TextView done, @NonNull TextView headerText,
      @NonNull LinearLayout linearLayoutExclusions, @NonNull LinearLayout linearLayoutTabs,
      @NonNull TextView mainTextExcludeCo, @NonNull TextView mainTextExcludeLp,
      @NonNull TextView mainTextShowOnlyWeather, @NonNull RecyclerView recyclerView,
      @NonNull SwitchCompat switchExcludeCo, @NonNull SwitchCompat switchExcludeLp,
      @NonNull SwitchCompat switchShowOnlyWeather, @NonNull TextView textviewExclusionsNew,
      @NonNull TextView textviewThresholdsNew, @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.back = back;
    this.bottomBar = bottomBar;
    this.constraintChanceOf = constraintChanceOf;
    this.dimBackground = dimBackground;
    this.done = done;
    this.headerText = headerText;
    this.linearLayoutExclusions = linearLayoutExclusions;
    this.linearLayoutTabs = linearLayoutTabs;
    this.mainTextExcludeCo = mainTextExcludeCo;
    this.mainTextExcludeLp = mainTextExcludeLp;
    this.mainTextShowOnlyWeather = mainTextShowOnlyWeather;
    this.recyclerView = recyclerView;
    this.switchExcludeCo = switchExcludeCo;
    this.switchExcludeLp = switchExcludeLp;
    this.switchShowOnlyWeather = switchShowOnlyWeather;
    this.textviewExclusionsNew = textviewExclusionsNew;
    this.textviewThresholdsNew = textviewThresholdsNew;
    this.topBar = topBar;
  }

  /**
   * Returns the layout's top view, the one to hand to setContentView or to a parent container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes have no parent to build layout params from, and
   * nothing is attached; the caller places the root itself, for example with setContentView.
   */
  @NonNull
  public static ActivityPersonalMinimumsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, so the parent only supplies layout
   * params and the inflater returns the layout's own root instead of the parent; the root is then
   * added by hand. Passing attachToParent true with a null parent fails at addView with
   * NullPointerException.
   */
  @NonNull
  public static ActivityPersonalMinimumsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_personal_minimums_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in field order and stops at the first absent one. For example, if both back and
   * done are missing, the block breaks at back, and the error names back's resource, never done's.
   */
  @NonNull
  public static ActivityPersonalMinimumsNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when no view has the id; a view that has the id but a different
      // class fails with ClassCastException at the assignment.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.constraintChanceOf;
      ConstraintLayout constraintChanceOf = ViewBindings.findChildViewById(rootView, id);
      if (constraintChanceOf == null) {
        break missingId;
      }

      id = R.id.dimBackground;
      RelativeLayout dimBackground = ViewBindings.findChildViewById(rootView, id);
      if (dimBackground == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.linearLayoutExclusions;
      LinearLayout linearLayoutExclusions = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutExclusions == null) {
        break missingId;
      }

      id = R.id.linearLayout_tabs;
      LinearLayout linearLayoutTabs = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTabs == null) {
        break missingId;
      }

      id = R.id.mainText_exclude_co;
      TextView mainTextExcludeCo = ViewBindings.findChildViewById(rootView, id);
      if (mainTextExcludeCo == null) {
        break missingId;
      }

      id = R.id.mainText_exclude_lp;
      TextView mainTextExcludeLp = ViewBindings.findChildViewById(rootView, id);
      if (mainTextExcludeLp == null) {
        break missingId;
      }

      id = R.id.mainText_show_only_weather;
      TextView mainTextShowOnlyWeather = ViewBindings.findChildViewById(rootView, id);
      if (mainTextShowOnlyWeather == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.switch_exclude_co;
      SwitchCompat switchExcludeCo = ViewBindings.findChildViewById(rootView, id);
      if (switchExcludeCo == null) {
        break missingId;
      }

      id = R.id.switch_exclude_lp;
      SwitchCompat switchExcludeLp = ViewBindings.findChildViewById(rootView, id);
      if (switchExcludeLp == null) {
        break missingId;
      }

      id = R.id.switch_show_only_weather;
      SwitchCompat switchShowOnlyWeather = ViewBindings.findChildViewById(rootView, id);
      if (switchShowOnlyWeather == null) {
        break missingId;
      }

      id = R.id.textviewExclusionsNew;
      TextView textviewExclusionsNew = ViewBindings.findChildViewById(rootView, id);
      if (textviewExclusionsNew == null) {
        break missingId;
      }

      id = R.id.textviewThresholdsNew;
      TextView textviewThresholdsNew = ViewBindings.findChildViewById(rootView, id);
      if (textviewThresholdsNew == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned a view.
      return new ActivityPersonalMinimumsNewBinding((ConstraintLayout) rootView, back, bottomBar,
          constraintChanceOf, dimBackground, done, headerText, linearLayoutExclusions,
          linearLayoutTabs, mainTextExcludeCo, mainTextExcludeLp, mainTextShowOnlyWeather,
          recyclerView, switchExcludeCo, switchExcludeLp, switchShowOnlyWeather, textviewExclusionsNew,
          textviewThresholdsNew, topBar);
    }
    // Reached only through a break, with id still holding the first missing view; getResourceName
    // turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a plain NullPointerException, so code that wants to catch a missing view must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
