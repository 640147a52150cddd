/*
 * Holds the summary_view_container tree as final fields: the root and twenty-one named views.
 * inflate builds the tree and hands it to bind. bind takes the root itself as container, then
 * looks up the other twenty views by id in a fixed order and throws on the first that is absent.
 * Unlike the marker bindings, this one casts the root before any lookup, and the container field
 * and getRoot return the same object.
 */
package com.solvefen.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.presentation.R;

public final class SummaryViewContainerBinding implements ViewBinding {
  /**
   * Same object as container; both come from the single view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind assigns the root here, so changes made through container and
   * through getRoot affect one view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView dayTextView;

  @NonNull
  public final AppCompatTextView dayTextViewEnd;

  @NonNull
  public final AppCompatTextView endCityTimeZone;

  @NonNull
  public final AppCompatImageView ivCloseSummeryView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final ProgressBar loaderView;

  /**
   * A RecyclerView that bind only finds; any adapter or layout manager must be set by the caller.
   */
  @NonNull
  public final RecyclerView recyclerViewSummary;

  @NonNull
  public final AppCompatTextView startCityTimeZone;

  @NonNull
  public final AppCompatTextView stopWayPtName;

  @NonNull
  public final LinearLayout summaryViewEndLayout;

  @NonNull
  public final LinearLayout summaryViewEndLayoutLeg;

  @NonNull
  public final LinearLayout summaryViewRowLayout;

  @NonNull
  public final AppCompatTextView tvCumulative;

  @NonNull
  public final AppCompatTextView tvMilesEnd;

  @NonNull
  public final AppCompatTextView tvPerLeg;

  @NonNull
  public final AppCompatTextView tvStartAddress;

  @NonNull
  public final AppCompatTextView tvStop;

  @NonNull
  public final AppCompatTextView tvStopAddress;

  @NonNull
  public final AppCompatTextView tvTotalMiles;

  @NonNull
  public final AppCompatTextView tvTotalTime;

  /**
   * bind passes rootView twice, once as the root and once as container.
   */
  private SummaryViewContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView dayTextView,
      @NonNull AppCompatTextView dayTextViewEnd, @NonNull AppCompatTextView endCityTimeZone,
      @NonNull AppCompatImageView ivCloseSummeryView, @NonNull LinearLayout ll,
      @NonNull ProgressBar loaderView, @NonNull RecyclerView recyclerViewSummary,
      @NonNull AppCompatTextView startCityTimeZone, @NonNull AppCompatTextView stopWayPtName,
      @NonNull LinearLayout summaryViewEndLayout, @NonNull LinearLayout summaryViewEndLayoutLeg,
      @NonNull LinearLayout summaryViewRowLayout, @NonNull AppCompatTextView tvCumulative,
      @NonNull AppCompatTextView tvMilesEnd, @NonNull AppCompatTextView tvPerLeg,
      @NonNull AppCompatTextView tvStartAddress, @NonNull AppCompatTextView tvStop,
      @NonNull AppCompatTextView tvStopAddress, @NonNull AppCompatTextView tvTotalMiles,
      @NonNull AppCompatTextView tvTotalTime) {
    this.rootView = rootView;
    this.container = container;
    this.dayTextView = dayTextView;
    this.dayTextViewEnd = dayTextViewEnd;
    this.endCityTimeZone = endCityTimeZone;
    this.ivCloseSummeryView = ivCloseSummeryView;
    this.ll = ll;
    this.loaderView = loaderView;
    this.recyclerViewSummary = recyclerViewSummary;
    this.startCityTimeZone = startCityTimeZone;
    this.stopWayPtName = stopWayPtName;
    this.summaryViewEndLayout = summaryViewEndLayout;
    this.summaryViewEndLayoutLeg = summaryViewEndLayoutLeg;
    this.summaryViewRowLayout = summaryViewRowLayout;
    this.tvCumulative = tvCumulative;
    this.tvMilesEnd = tvMilesEnd;
    this.tvPerLeg = tvPerLeg;
    this.tvStartAddress = tvStartAddress;
    this.tvStop = tvStop;
    this.tvStopAddress = tvStopAddress;
    this.tvTotalMiles = tvTotalMiles;
    this.tvTotalTime = tvTotalTime;
  }

  /**
   * Returns the view that was passed to bind, identical to container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root's layout_* attributes are not turned into LayoutParams, and the caller
   * must attach the view.
   */
  @NonNull
  public static SummaryViewContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummaryViewContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's LayoutParams; attachToRoot false keeps the returned view
    // the inflated root and not the parent.
    View root = inflater.inflate(R.layout.summary_view_container, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below and stop at the first gap. If tvStop and tvTotalTime are both
   * missing, the sixteen lookups before tvStop succeed, id holds R.id.tvStop at the break, and
   * only tvStop is named in the exception.
   */
  @NonNull
  public static SummaryViewContainerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every child is present; container is the root and is never
      // searched for.
      ConstraintLayout container = (ConstraintLayout) rootView;
      id = R.id.dayTextView;
      AppCompatTextView dayTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayTextView == null) {
        break missingId;
      }

      id = R.id.dayTextViewEnd;
      AppCompatTextView dayTextViewEnd = ViewBindings.findChildViewById(rootView, id);
      if (dayTextViewEnd == null) {
        break missingId;
      }

      id = R.id.endCityTimeZone;
      AppCompatTextView endCityTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (endCityTimeZone == null) {
        break missingId;
      }

      id = R.id.ivCloseSummeryView;
      AppCompatImageView ivCloseSummeryView = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSummeryView == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.loaderView;
      // findChildViewById takes its type from the assignment, so the view with this id must be a
      // ProgressBar or a subclass, or this line throws ClassCastException.
      ProgressBar loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.recyclerViewSummary;
      RecyclerView recyclerViewSummary = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSummary == null) {
        break missingId;
      }

      id = R.id.startCityTimeZone;
      AppCompatTextView startCityTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (startCityTimeZone == null) {
        break missingId;
      }

      id = R.id.stopWayPtName;
      AppCompatTextView stopWayPtName = ViewBindings.findChildViewById(rootView, id);
      if (stopWayPtName == null) {
        break missingId;
      }

      id = R.id.summaryViewEndLayout;
      LinearLayout summaryViewEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryViewEndLayout == null) {
        break missingId;
      }

      id = R.id.summaryViewEndLayoutLeg;
      LinearLayout summaryViewEndLayoutLeg = ViewBindings.findChildViewById(rootView, id);
      if (summaryViewEndLayoutLeg == null) {
        break missingId;
      }

      id = R.id.summaryViewRowLayout;
      LinearLayout summaryViewRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryViewRowLayout == null) {
        break missingId;
      }

      id = R.id.tvCumulative;
      AppCompatTextView tvCumulative = ViewBindings.findChildViewById(rootView, id);
      if (tvCumulative == null) {
        break missingId;
      }

      id = R.id.tvMilesEnd;
      AppCompatTextView tvMilesEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvMilesEnd == null) {
        break missingId;
      }

      id = R.id.tvPerLeg;
      AppCompatTextView tvPerLeg = ViewBindings.findChildViewById(rootView, id);
      if (tvPerLeg == null) {
        break missingId;
      }

      id = R.id.tvStartAddress;
      AppCompatTextView tvStartAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAddress == null) {
        break missingId;
      }

      id = R.id.tvStop;
      AppCompatTextView tvStop = ViewBindings.findChildViewById(rootView, id);
      if (tvStop == null) {
        break missingId;
      }

      id = R.id.tvStopAddress;
      AppCompatTextView tvStopAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStopAddress == null) {
        break missingId;
      }

      id = R.id.tvTotalMiles;
      AppCompatTextView tvTotalMiles = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMiles == null) {
        break missingId;
      }

      id = R.id.tvTotalTime;
      AppCompatTextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // rootView goes in both as the root and, through container, as the first child argument;
      // casting it again cannot fail, because the same cast already succeeded at the start of the
      // block.
      return new SummaryViewContainerBinding((ConstraintLayout) rootView, container, dayTextView,
          dayTextViewEnd, endCityTimeZone, ivCloseSummeryView, ll, loaderView, recyclerViewSummary,
          startCityTimeZone, stopWayPtName, summaryViewEndLayout, summaryViewEndLayoutLeg,
          summaryViewRowLayout, tvCumulative, tvMilesEnd, tvPerLeg, tvStartAddress, tvStop,
          tvStopAddress, tvTotalMiles, tvTotalTime);
    }
    // Reached only through a break, when id holds the id of the first absent view; getResourceName
    // turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
