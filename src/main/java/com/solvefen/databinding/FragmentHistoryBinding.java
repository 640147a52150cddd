/*
 * Binds the fragment_history layout: a ConstraintLayout root holding a TextView, a LinearLayout
 * and a RecyclerView, exposed as public final fields. inflate creates the tree and delegates to
 * bind. bind looks each child up by id and throws before construction if any is absent, so a
 * returned binding is always complete.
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
 * The private constructor means bind is the only way in, which guarantees the non-null fields
 * really hold views.
 */
public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nohistoryfound;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final RecyclerView recyclerViewHistory;

  private FragmentHistoryBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater; parent still shapes the root's
    // layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Breaking out of this block skips the return, so control reaches the throw with id still
    // holding the view that failed.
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

      // A root of any type other than ConstraintLayout makes this cast throw ClassCastException.
      return new FragmentHistoryBinding((ConstraintLayout) rootView, nohistoryfound, parent,
          recyclerViewHistory);
    }
    // For a missing RecyclerView the message ends with the resource name "id/recyclerViewHistory".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
