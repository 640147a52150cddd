/*
 * Gives typed access to the 11 required views of the addstationdropdownlocal layout. inflate
 * builds the tree from R.layout.addstationdropdownlocal, and bind looks up each child by id in a
 * fixed order before the private constructor stores them. A missing id makes bind throw a
 * NullPointerException naming the first one not found. Otherwise the root is cast to
 * ConstraintLayout and returned through getRoot.
 */
package com.solvefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.R;

/**
 * Instances exist only through bind, because the constructor is private. Every view reference is
 * final and set once.
 */
public final class AddstationdropdownlocalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView currentLocation;

  @NonNull
  public final ImageView dismissPopUp;

  /**
   * Unlike the similarly named field of the addstationdropdown binding, this one is a Button, so
   * the view with this id in this layout must be a Button.
   */
  @NonNull
  public final Button driveButton;

  @NonNull
  public final EditText endStationEditText;

  @NonNull
  public final RelativeLayout endStationLayout;

  @NonNull
  public final RecyclerView filteredListEnd;

  @NonNull
  public final RecyclerView filteredListStart;

  @NonNull
  public final ProgressBar progressBarEndStation;

  @NonNull
  public final ProgressBar progressBarStartStation;

  @NonNull
  public final EditText startStationEdiText;

  @NonNull
  public final RelativeLayout startStationLayout;

  /**
   * Stores the arguments without checking them, since bind has already rejected every null.
   */
  private AddstationdropdownlocalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView currentLocation, @NonNull ImageView dismissPopUp,
      @NonNull Button driveButton, @NonNull EditText endStationEditText,
      @NonNull RelativeLayout endStationLayout, @NonNull RecyclerView filteredListEnd,
      @NonNull RecyclerView filteredListStart, @NonNull ProgressBar progressBarEndStation,
      @NonNull ProgressBar progressBarStartStation, @NonNull EditText startStationEdiText,
      @NonNull RelativeLayout startStationLayout) {
    this.rootView = rootView;
    this.currentLocation = currentLocation;
    this.dismissPopUp = dismissPopUp;
    this.driveButton = driveButton;
    this.endStationEditText = endStationEditText;
    this.endStationLayout = endStationLayout;
    this.filteredListEnd = filteredListEnd;
    this.filteredListStart = filteredListStart;
    this.progressBarEndStation = progressBarEndStation;
    this.progressBarStartStation = progressBarStartStation;
    this.startStationEdiText = startStationEdiText;
    this.startStationLayout = startStationLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddstationdropdownlocalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied and nothing is attached. The
    // caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddstationdropdownlocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout parameters here. The false means the inflater returns
    // the layout's root and leaves attaching to the step below.
    View root = inflater.inflate(R.layout.addstationdropdownlocal, parent, false);
    if (attachToParent) {
      // parent must not be null whenever attachToParent is true, otherwise this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout containing views for all 11 ids looked up below. A missing
   * id leads to a NullPointerException, a root of another type leads to ClassCastException, and a
   * view of an incompatible class under an id also leads to ClassCastException.
   */
  @NonNull
  public static AddstationdropdownlocalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any check leaves id set to the id that failed. For example, if
    // endStationEditText is absent, lookups stop there, and the error names
    // R.id.endStationEditText, not any later id.
    missingId: {
      id = R.id.currentLocation;
      ImageView currentLocation = ViewBindings.findChildViewById(rootView, id);
      if (currentLocation == null) {
        break missingId;
      }

      id = R.id.dismissPopUp;
      ImageView dismissPopUp = ViewBindings.findChildViewById(rootView, id);
      if (dismissPopUp == null) {
        break missingId;
      }

      id = R.id.driveButton;
      Button driveButton = ViewBindings.findChildViewById(rootView, id);
      if (driveButton == null) {
        break missingId;
      }

      id = R.id.endStationEditText;
      EditText endStationEditText = ViewBindings.findChildViewById(rootView, id);
      if (endStationEditText == null) {
        break missingId;
      }

      id = R.id.endStationLayout;
      RelativeLayout endStationLayout = ViewBindings.findChildViewById(rootView, id);
      if (endStationLayout == null) {
        break missingId;
      }

      id = R.id.filteredListEnd;
      RecyclerView filteredListEnd = ViewBindings.findChildViewById(rootView, id);
      if (filteredListEnd == null) {
        break missingId;
      }

      id = R.id.filteredListStart;
      RecyclerView filteredListStart = ViewBindings.findChildViewById(rootView, id);
      if (filteredListStart == null) {
        break missingId;
      }

      id = R.id.progressBarEndStation;
      ProgressBar progressBarEndStation = ViewBindings.findChildViewById(rootView, id);
      if (progressBarEndStation == null) {
        break missingId;
      }

      id = R.id.progressBarStartStation;
      ProgressBar progressBarStartStation = ViewBindings.findChildViewById(rootView, id);
      if (progressBarStartStation == null) {
        break missingId;
      }

      id = R.id.startStationEdiText;
      EditText startStationEdiText = ViewBindings.findChildViewById(rootView, id);
      if (startStationEdiText == null) {
        break missingId;
      }

      id = R.id.startStationLayout;
      RelativeLayout startStationLayout = ViewBindings.findChildViewById(rootView, id);
      if (startStationLayout == null) {
        break missingId;
      }

      // Reached only after every lookup has returned a view.
      return new AddstationdropdownlocalBinding((ConstraintLayout) rootView, currentLocation,
          dismissPopUp, driveButton, endStationEditText, endStationLayout, filteredListEnd,
          filteredListStart, progressBarEndStation, progressBarStartStation, startStationEdiText,
          startStationLayout);
    }
    // Converts the failing id to its resource name so that the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
