/*
 * Gives typed access to the views of the activity_personal_minimums_old layout, including a color
 * picker panel, a long-press panel with edit and delete buttons, a segmented control, a tab row, a
 * RecyclerView and an included newsegment layout. Either inflate overload turns the resource into
 * a view tree and passes its root to bind. bind looks up twenty child ids in a fixed order, wraps
 * the included layout in its own NewsegmentBinding, and hands everything to the private
 * constructor. Unlike the other fields, newSegmentLayout is a binding object whose inner views are
 * reached through it. A missing id makes bind throw rather than return a partial binding.
 */
package com.solvefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.R;
import com.madrapps.pikolo.HSLColorPicker;

public final class ActivityPersonalMinimumsOldBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot; bind casts it to ConstraintLayout as the
   * last step, so any other root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each view field below is one view found by id under the root and set once in the constructor;
   * bind never builds the object while any of them is null.
   */
  @NonNull
  public final ImageView activityColor;

  @NonNull
  public final TextView activityColorText;

  @NonNull
  public final ImageView addSegment;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout colorLayout;

  /**
   * Color picker view from the pikolo library; the view with this id must be an HSLColorPicker or
   * the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final HSLColorPicker colorPicker;

  @NonNull
  public final ImageView colorPickerImage;

  @NonNull
  public final ConstraintLayout colorPickerLayout;

  @NonNull
  public final Button deleteActivity;

  @NonNull
  public final Button editActivity;

  @NonNull
  public final LinearLayout filteredtabs;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView hideColorPicker;

  @NonNull
  public final ImageView hideLongPressLayout;

  @NonNull
  public final LinearLayout longPressLayout;

  /**
   * A binding, not a view: it is built by NewsegmentBinding.bind from the view that carries this
   * id, and the views inside the included layout are read from its fields.
   */
  @NonNull
  public final NewsegmentBinding newSegmentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout segmentedControl;

  @NonNull
  public final ConstraintLayout topBar;

  /**
   * Private, so instances come only from bind after every lookup has passed; the constructor only
   * stores the references.
   */
  private ActivityPersonalMinimumsOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView activityColor, @NonNull TextView activityColorText,
      @NonNull ImageView addSegment, @NonNull ImageView back, @NonNull CardView cardView,
      @NonNull RelativeLayout colorLayout, @NonNull HSLColorPicker colorPicker,
      @NonNull ImageView colorPickerImage, @NonNull ConstraintLayout colorPickerLayout,
      @NonNull Button deleteActivity, @NonNull Button editActivity,
      @NonNull LinearLayout filteredtabs, @NonNull TextView headerText,
      @NonNull ImageView hideColorPicker, @NonNull ImageView hideLongPressLayout,
      @NonNull LinearLayout longPressLayout, @NonNull NewsegmentBinding newSegmentLayout,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout segmentedControl,
      @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.activityColor = activityColor;
    this.activityColorText = activityColorText;
    this.addSegment = addSegment;
    this.back = back;
    this.cardView = cardView;
    this.colorLayout = colorLayout;
    this.colorPicker = colorPicker;
    this.colorPickerImage = colorPickerImage;
    this.colorPickerLayout = colorPickerLayout;
    this.deleteActivity = deleteActivity;
    this.editActivity = editActivity;
    this.filteredtabs = filteredtabs;
    this.headerText = headerText;
    this.hideColorPicker = hideColorPicker;
    this.hideLongPressLayout = hideLongPressLayout;
    this.longPressLayout = longPressLayout;
    this.newSegmentLayout = newSegmentLayout;
    this.recyclerView = recyclerView;
    this.segmentedControl = segmentedControl;
    this.topBar = topBar;
  }

  /**
   * Returns the layout's top view, the one to pass to setContentView or to add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes have no parent to build layout params from, and
   * the caller must attach the root itself.
   */
  @NonNull
  public static ActivityPersonalMinimumsOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, so the parent only supplies layout
   * params and the inflater returns the layout's own root; it is then added by hand.
   * attachToParent true with a null parent fails at addView with NullPointerException.
   */
  @NonNull
  public static ActivityPersonalMinimumsOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_personal_minimums_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ids in field order and stops at the first missing one; for example, if both
   * addSegment and topBar are absent, the error names addSegment's resource.
   */
  @NonNull
  public static ActivityPersonalMinimumsOldBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and gives null when no view has the id; a view of another class with this id fails
      // with ClassCastException here.
      id = R.id.activityColor;
      ImageView activityColor = ViewBindings.findChildViewById(rootView, id);
      if (activityColor == null) {
        break missingId;
      }

      id = R.id.activityColorText;
      TextView activityColorText = ViewBindings.findChildViewById(rootView, id);
      if (activityColorText == null) {
        break missingId;
      }

      id = R.id.addSegment;
      ImageView addSegment = ViewBindings.findChildViewById(rootView, id);
      if (addSegment == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.colorLayout;
      RelativeLayout colorLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorLayout == null) {
        break missingId;
      }

      id = R.id.colorPicker;
      HSLColorPicker colorPicker = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      id = R.id.colorPickerImage;
      ImageView colorPickerImage = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerImage == null) {
        break missingId;
      }

      id = R.id.colorPickerLayout;
      ConstraintLayout colorPickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerLayout == null) {
        break missingId;
      }

      id = R.id.deleteActivity;
      Button deleteActivity = ViewBindings.findChildViewById(rootView, id);
      if (deleteActivity == null) {
        break missingId;
      }

      id = R.id.editActivity;
      Button editActivity = ViewBindings.findChildViewById(rootView, id);
      if (editActivity == null) {
        break missingId;
      }

      id = R.id.filteredtabs;
      LinearLayout filteredtabs = ViewBindings.findChildViewById(rootView, id);
      if (filteredtabs == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.hideColorPicker;
      ImageView hideColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (hideColorPicker == null) {
        break missingId;
      }

      id = R.id.hideLongPressLayout;
      ImageView hideLongPressLayout = ViewBindings.findChildViewById(rootView, id);
      if (hideLongPressLayout == null) {
        break missingId;
      }

      id = R.id.longPressLayout;
      LinearLayout longPressLayout = ViewBindings.findChildViewById(rootView, id);
      if (longPressLayout == null) {
        break missingId;
      }

      // Looked up as a plain View because it serves only as the root handed to
      // NewsegmentBinding.bind on the next line.
      id = R.id.newSegmentLayout;
      View newSegmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (newSegmentLayout == null) {
        break missingId;
      }
      // Bound as soon as the include is found, so anything thrown by NewsegmentBinding.bind leaves
      // this method before recyclerView, segmentedControl and topBar are checked, and it is not
      // turned into the missing-view error below.
      NewsegmentBinding binding_newSegmentLayout = NewsegmentBinding.bind(newSegmentLayout);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.segmentedControl;
      RelativeLayout segmentedControl = ViewBindings.findChildViewById(rootView, id);
      if (segmentedControl == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found a view.
      return new ActivityPersonalMinimumsOldBinding((ConstraintLayout) rootView, activityColor,
          activityColorText, addSegment, back, cardView, colorLayout, colorPicker, colorPickerImage,
          colorPickerLayout, deleteActivity, editActivity, filteredtabs, headerText, hideColorPicker,
          hideLongPressLayout, longPressLayout, binding_newSegmentLayout, recyclerView, segmentedControl,
          topBar);
    }
    // Reached only through a break, with id holding the first missing view; getResourceName turns
    // it into a package:type/entry string, and the error is thrown as a plain
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
