/*
 * Binds the country dialog layout. `inflate` loads `R.layout.fragment_country_dialog` and passes
 * the root to `bind`. `bind` resolves eight required children, including a `TabLayout`, a
 * `RecyclerView` and a progress group, before constructing the instance. Fields are final and set
 * once, so the binding exposes a fixed set of views for the dialog's lifetime. The first child
 * that cannot be found aborts binding with a `NullPointerException` naming its id.
 */
package com.solvefen.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.presentation.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentCountryDialogBinding implements ViewBinding {
  /**
   * Top-level view of the bound hierarchy; `container` below is a separate `ConstraintLayout`
   * found among its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TabLayout countryTabLayout;

  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final AppCompatTextView doneBtn;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final ProgressBar progressLoadCountry;

  @NonNull
  public final RecyclerView recCountry;

  @NonNull
  public final AppCompatTextView tvProgress;

  /**
   * Reached only from `bind`, so each argument has been checked for null first.
   */
  private FragmentCountryDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TabLayout countryTabLayout,
      @NonNull AppCompatTextView dialogTitle, @NonNull AppCompatTextView doneBtn,
      @NonNull ConstraintLayout progressLayout, @NonNull ProgressBar progressLoadCountry,
      @NonNull RecyclerView recCountry, @NonNull AppCompatTextView tvProgress) {
    this.rootView = rootView;
    this.container = container;
    this.countryTabLayout = countryTabLayout;
    this.dialogTitle = dialogTitle;
    this.doneBtn = doneBtn;
    this.progressLayout = progressLayout;
    this.progressLoadCountry = progressLoadCountry;
    this.recCountry = recCountry;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root's `layout_` attributes unresolved until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so `root` is always the layout's own top
    // view. When `attachToParent` is true, `parent` must be non-null because it receives
    // `addView`.
    View root = inflater.inflate(R.layout.fragment_country_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order. If `dialog_title` were missing, `id` would hold
   * `R.id.dialog_title` at the break, and the message would name it, whatever else is missing
   * later.
   */
  @NonNull
  public static FragmentCountryDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.countryTabLayout;
      TabLayout countryTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryTabLayout == null) {
        break missingId;
      }

      // The resource id `dialog_title` feeds the field `dialogTitle`; the same applies to
      // `progress_layout` and `progressLayout` below.
      id = R.id.dialog_title;
      AppCompatTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.doneBtn;
      AppCompatTextView doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      ConstraintLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.progressLoadCountry;
      // Found as a plain `ProgressBar`; a view of another class with this id would fail the
      // implicit cast.
      ProgressBar progressLoadCountry = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadCountry == null) {
        break missingId;
      }

      id = R.id.recCountry;
      RecyclerView recCountry = ViewBindings.findChildViewById(rootView, id);
      if (recCountry == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      AppCompatTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a `ConstraintLayout`, or a
      // `ClassCastException` is thrown after all lookups succeeded.
      return new FragmentCountryDialogBinding((ConstraintLayout) rootView, container,
          countryTabLayout, dialogTitle, doneBtn, progressLayout, progressLoadCountry, recCountry,
          tvProgress);
    }
    // Only a `break` leads here, with `id` holding the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
