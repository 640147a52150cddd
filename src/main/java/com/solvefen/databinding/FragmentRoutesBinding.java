/*
 * Binds the fragment_routes layout, exposing a TextView, a RecyclerView and two EditTexts found
 * under a ConstraintLayout root. inflate produces the view tree and hands it to bind. bind
 * performs all four lookups before constructing anything, and throws naming the first absent view
 * instead of returning a partial binding.
 */
package com.solvefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.R;

/**
 * All four fields are set once in the constructor and reached only through bind, so they stay
 * non-null and never change.
 */
public final class FragmentRoutesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView driveButton;

  @NonNull
  public final RecyclerView recyclerViewRoutes;

  @NonNull
  public final EditText search;

  @NonNull
  public final EditText waitPoint;

  private FragmentRoutesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView driveButton,
      @NonNull RecyclerView recyclerViewRoutes, @NonNull EditText search,
      @NonNull EditText waitPoint) {
    this.rootView = rootView;
    this.driveButton = driveButton;
    this.recyclerViewRoutes = recyclerViewRoutes;
    this.search = search;
    this.waitPoint = waitPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoutesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; parent only provides layout params,
    // and must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_routes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoutesBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Order matters for error reporting: if both search and waitPoint are missing, only search is
    // named, because its lookup comes first.
    missingId: {
      id = R.id.driveButton;
      TextView driveButton = ViewBindings.findChildViewById(rootView, id);
      if (driveButton == null) {
        break missingId;
      }

      id = R.id.recyclerViewRoutes;
      RecyclerView recyclerViewRoutes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRoutes == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.waitPoint;
      EditText waitPoint = ViewBindings.findChildViewById(rootView, id);
      if (waitPoint == null) {
        break missingId;
      }

      // search and waitPoint share the EditText type, so swapping them here would still compile
      // but bind each field to the wrong view; argument order must follow the constructor's
      // parameters.
      return new FragmentRoutesBinding((ConstraintLayout) rootView, driveButton, recyclerViewRoutes,
          search, waitPoint);
    }
    // The reported name is the full resource name, for example ending in "id/waitPoint".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
