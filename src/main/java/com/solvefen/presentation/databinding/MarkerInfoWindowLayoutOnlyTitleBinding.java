/*
 * Binds the marker_info_window_layout_only_title tree: inflate creates it, and bind resolves three
 * children by id and wraps them with the root. Any missing child aborts the bind with a
 * NullPointerException that names its id. The flow matches the full marker window binding, but
 * only icWeatherWarning, tvBookHotel and tvLabel1 are checked.
 */
package com.solvefen.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.presentation.R;

public final class MarkerInfoWindowLayoutOnlyTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout icWeatherWarning;

  @NonNull
  public final AppCompatTextView tvBookHotel;

  @NonNull
  public final AppCompatTextView tvLabel1;

  private MarkerInfoWindowLayoutOnlyTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout icWeatherWarning, @NonNull AppCompatTextView tvBookHotel,
      @NonNull AppCompatTextView tvLabel1) {
    this.rootView = rootView;
    this.icWeatherWarning = icWeatherWarning;
    this.tvBookHotel = tvBookHotel;
    this.tvLabel1 = tvLabel1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerInfoWindowLayoutOnlyTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerInfoWindowLayoutOnlyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater build the root's LayoutParams, while attachToRoot false keeps the
    // return value the inflated root; a true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.marker_info_window_layout_only_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks icWeatherWarning, then tvBookHotel, then tvLabel1, and reports only the first that is
   * missing, so a tree lacking both tvBookHotel and tvLabel1 throws with tvBookHotel's resource
   * name.
   */
  @NonNull
  public static MarkerInfoWindowLayoutOnlyTitleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.icWeatherWarning;
      ConstraintLayout icWeatherWarning = ViewBindings.findChildViewById(rootView, id);
      if (icWeatherWarning == null) {
        break missingId;
      }

      id = R.id.tvBookHotel;
      AppCompatTextView tvBookHotel = ViewBindings.findChildViewById(rootView, id);
      if (tvBookHotel == null) {
        break missingId;
      }

      id = R.id.tvLabel1;
      AppCompatTextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; this cast is reached only after all three lookups
      // succeed.
      return new MarkerInfoWindowLayoutOnlyTitleBinding((ConstraintLayout) rootView,
          icWeatherWarning, tvBookHotel, tvLabel1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
