/*
 * Binds the views of the fragment_area layout to eight typed final fields and a ConstraintLayout
 * root. Callers inflate through either overload, which delegate to bind, or call bind on a tree
 * they inflated themselves. bind resolves the ids in a fixed order and constructs the binding only
 * if all eight are found. Otherwise it throws a NullPointerException that names the first missing
 * resource.
 */
package com.solvefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.MapView.CustomAutoCompleteTextView;
import com.solvefen.R;

public final class FragmentAreaBinding implements ViewBinding {
  /**
   * Private and reached through getRoot. bind casts the given root to ConstraintLayout, so the
   * layout's top element must have that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addAreaButton;

  /**
   * Must be the app's CustomAutoCompleteTextView or a subclass, because the lookup result is cast
   * to that type on assignment.
   */
  @NonNull
  public final CustomAutoCompleteTextView areaAddress;

  @NonNull
  public final RelativeLayout areaAddressLayout;

  @NonNull
  public final TextView areaAddressText;

  @NonNull
  public final ImageView currentLocation;

  @NonNull
  public final RecyclerView filteredListArea;

  @NonNull
  public final LinearLayout linearLayoutButtons;

  @NonNull
  public final ProgressBar progressBarAreaAddress;

  /**
   * All arguments are stored unchecked, because bind is the only caller and has already verified
   * every one.
   */
  private FragmentAreaBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addAreaButton,
      @NonNull CustomAutoCompleteTextView areaAddress, @NonNull RelativeLayout areaAddressLayout,
      @NonNull TextView areaAddressText, @NonNull ImageView currentLocation,
      @NonNull RecyclerView filteredListArea, @NonNull LinearLayout linearLayoutButtons,
      @NonNull ProgressBar progressBarAreaAddress) {
    this.rootView = rootView;
    this.addAreaButton = addAreaButton;
    this.areaAddress = areaAddress;
    this.areaAddressLayout = areaAddressLayout;
    this.areaAddressText = areaAddressText;
    this.currentLocation = currentLocation;
    this.filteredListArea = filteredListArea;
    this.linearLayoutButtons = linearLayoutButtons;
    this.progressBarAreaAddress = progressBarAreaAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so nothing is attached and the root's layout_ attributes are not
    // resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root rather than the parent.
    // Attaching, when requested, is done manually below.
    View root = inflater.inflate(R.layout.fragment_area, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAreaBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // If, say, currentLocation is missing, id is left at R.id.currentLocation, and the three later
    // lookups are skipped.
    missingId: {
      id = R.id.addAreaButton;
      // The generic lookup casts on assignment, so a wrong widget type at an id throws
      // ClassCastException instead of reaching the missing-view path.
      TextView addAreaButton = ViewBindings.findChildViewById(rootView, id);
      if (addAreaButton == null) {
        break missingId;
      }

      id = R.id.areaAddress;
      CustomAutoCompleteTextView areaAddress = ViewBindings.findChildViewById(rootView, id);
      if (areaAddress == null) {
        break missingId;
      }

      id = R.id.areaAddressLayout;
      RelativeLayout areaAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaAddressLayout == null) {
        break missingId;
      }

      id = R.id.areaAddressText;
      TextView areaAddressText = ViewBindings.findChildViewById(rootView, id);
      if (areaAddressText == null) {
        break missingId;
      }

      id = R.id.currentLocation;
      ImageView currentLocation = ViewBindings.findChildViewById(rootView, id);
      if (currentLocation == null) {
        break missingId;
      }

      id = R.id.filteredListArea;
      RecyclerView filteredListArea = ViewBindings.findChildViewById(rootView, id);
      if (filteredListArea == null) {
        break missingId;
      }

      id = R.id.linearLayoutButtons;
      LinearLayout linearLayoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutButtons == null) {
        break missingId;
      }

      id = R.id.progressBarAreaAddress;
      ProgressBar progressBarAreaAddress = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAreaAddress == null) {
        break missingId;
      }

      // Runs only when all eight views were found. The root cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentAreaBinding((ConstraintLayout) rootView, addAreaButton, areaAddress,
          areaAddressLayout, areaAddressText, currentLocation, filteredListArea, linearLayoutButtons,
          progressBarAreaAddress);
    }
    // getResourceName gives the package:type/entry form of the failed id, which makes the message
    // identify the view directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
