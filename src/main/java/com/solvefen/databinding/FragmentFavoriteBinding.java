/*
 * Gives typed access to the views of the fragment_favorite layout: a TextView, a LinearLayout and
 * a RecyclerView under a ConstraintLayout root. Both inflate overloads build the view tree and
 * pass it to bind. bind resolves every child once and either returns a complete binding or throws,
 * so callers never see a half-filled one.
 */
package com.solvefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.R;

/**
 * Instances are created only inside bind, after all three lookups succeeded, so each public field
 * is non-null for the binding's lifetime.
 */
public final class FragmentFavoriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nohistoryfound;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final RecyclerView recyclerViewHistory;

  private FragmentFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nohistoryfound, @NonNull LinearLayout parent,
      @NonNull RecyclerView recyclerViewHistory) {
    this.rootView = rootView;
    this.nohistoryfound = nohistoryfound;
    this.parent = parent;
    this.recyclerViewHistory = recyclerViewHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params; when
    // attachToParent is true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.fragment_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups run in field order and the first miss breaks out, so when several views are absent
    // only the earliest is reported.
    missingId: {
      id = R.id.nohistoryfound;
      TextView nohistoryfound = ViewBindings.findChildViewById(rootView, id);
      if (nohistoryfound == null) {
        break missingId;
      }

      id = R.id.parent;
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.recyclerViewHistory;
      RecyclerView recyclerViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHistory == null) {
        break missingId;
      }

      // If the layout's root is not a ConstraintLayout, this cast throws ClassCastException.
      return new FragmentFavoriteBinding((ConstraintLayout) rootView, nohistoryfound, parent,
          recyclerViewHistory);
    }
    // getResourceName gives the "package:id/name" form, for example ending in "id/parent" when the
    // LinearLayout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
