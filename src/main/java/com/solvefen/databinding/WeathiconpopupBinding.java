/*
 * Gives typed access to the weather icon popup's views: a dismiss image, two text views and a
 * recycler view under a ConstraintLayout root. inflate creates the tree and delegates to bind,
 * which resolves the four children by id and fails with the missing view's resource name when any
 * is absent.
 */
package com.solvefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.R;

public final class WeathiconpopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dismissWeatherPopUp;

  @NonNull
  public final TextView dismissWeatherPopUpOld;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RecyclerView legendRecyclerView;

  /**
   * Stores references only; the views belong to the tree inflated or passed to bind, and this
   * object shares them.
   */
  private WeathiconpopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dismissWeatherPopUp, @NonNull TextView dismissWeatherPopUpOld,
      @NonNull TextView headerText, @NonNull RecyclerView legendRecyclerView) {
    this.rootView = rootView;
    this.dismissWeatherPopUp = dismissWeatherPopUp;
    this.dismissWeatherPopUpOld = dismissWeatherPopUpOld;
    this.headerText = headerText;
    this.legendRecyclerView = legendRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeathiconpopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached popup tree that the caller must place somewhere before it shows.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeathiconpopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the root separately keeps bind working on the layout's root
    // instead of on the parent.
    View root = inflater.inflate(R.layout.weathiconpopup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeathiconpopupBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // The four lookups run in declared order, so with both headerText and legendRecyclerView
    // absent, id still holds headerText when the block exits.
    missingId: {
      id = R.id.dismissWeatherPopUp;
      ImageView dismissWeatherPopUp = ViewBindings.findChildViewById(rootView, id);
      if (dismissWeatherPopUp == null) {
        break missingId;
      }

      id = R.id.dismissWeatherPopUpOld;
      TextView dismissWeatherPopUpOld = ViewBindings.findChildViewById(rootView, id);
      if (dismissWeatherPopUpOld == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.legendRecyclerView;
      RecyclerView legendRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (legendRecyclerView == null) {
        break missingId;
      }

      // Succeeds only when the root is a ConstraintLayout; a different root type throws
      // ClassCastException at this cast.
      return new WeathiconpopupBinding((ConstraintLayout) rootView, dismissWeatherPopUp,
          dismissWeatherPopUpOld, headerText, legendRecyclerView);
    }
    // Turns the numeric id left by the early exit into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
