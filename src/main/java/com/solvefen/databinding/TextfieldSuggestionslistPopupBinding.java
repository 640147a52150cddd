/*
 * Wraps a layout holding an ImageView, a RecyclerView, a LinearLayout and a
 * CustomAutoCompleteTextView under a ConstraintLayout root. The inflate methods build that tree
 * and hand it to bind, which fetches each child by id and returns a binding only when all four
 * exist.
 */
package com.solvefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.MapView.CustomAutoCompleteTextView;
import com.solvefen.R;

public final class TextfieldSuggestionslistPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dismissPopUp;

  @NonNull
  public final RecyclerView filteredList;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final CustomAutoCompleteTextView station;

  private TextfieldSuggestionslistPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dismissPopUp, @NonNull RecyclerView filteredList,
      @NonNull LinearLayout linearLayout, @NonNull CustomAutoCompleteTextView station) {
    this.rootView = rootView;
    this.dismissPopUp = dismissPopUp;
    this.filteredList = filteredList;
    this.linearLayout = linearLayout;
    this.station = station;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextfieldSuggestionslistPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextfieldSuggestionslistPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params suited to that container even
    // though the root is not attached here; with a null parent it gets none.
    View root = inflater.inflate(R.layout.textfield_suggestionslist_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextfieldSuggestionslistPopupBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks here with id still set to that lookup, so later lookups are
    // skipped and the throw names exactly one missing id.
    missingId: {
      id = R.id.dismissPopUp;
      ImageView dismissPopUp = ViewBindings.findChildViewById(rootView, id);
      if (dismissPopUp == null) {
        break missingId;
      }

      id = R.id.filteredList;
      RecyclerView filteredList = ViewBindings.findChildViewById(rootView, id);
      if (filteredList == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.station;
      // The found view must really be a CustomAutoCompleteTextView; a different view type under
      // this id throws ClassCastException at this assignment instead of reaching the null check.
      CustomAutoCompleteTextView station = ViewBindings.findChildViewById(rootView, id);
      if (station == null) {
        break missingId;
      }

      return new TextfieldSuggestionslistPopupBinding((ConstraintLayout) rootView, dismissPopUp,
          filteredList, linearLayout, station);
    }
    // Only reached by a break, so id is one of the four ids above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
