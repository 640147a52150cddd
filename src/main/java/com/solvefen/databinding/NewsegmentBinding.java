/*
 * Binds the newsegment layout, a ConstraintLayout root with an EditText under newSegmentName and a
 * TextView under newSegmentDone. bind looks for the done view first, then the name field, and
 * throws NullPointerException naming the first one it cannot find. inflate produces the view and
 * forwards it to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.R;

public final class NewsegmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView newSegmentDone;

  @NonNull
  public final EditText newSegmentName;

  /**
   * Private, so bind is the only way to construct an instance, which keeps both child references
   * non-null.
   */
  private NewsegmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView newSegmentDone,
      @NonNull EditText newSegmentName) {
    this.rootView = rootView;
    this.newSegmentDone = newSegmentDone;
    this.newSegmentName = newSegmentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsegmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent because it is dereferenced below. With false,
    // the parent only supplies layout params.
    View root = inflater.inflate(R.layout.newsegment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsegmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.newSegmentDone;
      TextView newSegmentDone = ViewBindings.findChildViewById(rootView, id);
      if (newSegmentDone == null) {
        break missingId;
      }

      id = R.id.newSegmentName;
      EditText newSegmentName = ViewBindings.findChildViewById(rootView, id);
      if (newSegmentName == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed, so a root that is not a
      // ConstraintLayout but has both children fails with ClassCastException.
      return new NewsegmentBinding((ConstraintLayout) rootView, newSegmentDone, newSegmentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
