/*
 * Wraps the draggablemarker2 layout, whose LinearLayout root holds one ImageView with ID addTime.
 * inflate builds the layout and calls bind, which returns a binding only after it finds that view.
 */
package com.solvefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.R;

public final class Draggablemarker2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addTime;

  /**
   * Private; bind passes the cast root and the view it found.
   */
  private Draggablemarker2Binding(@NonNull LinearLayout rootView, @NonNull ImageView addTime) {
    this.rootView = rootView;
    this.addTime = addTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Draggablemarker2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; addView does, when requested, so root stays the layout's own top
   * view, and a null parent then throws NullPointerException.
   */
  @NonNull
  public static Draggablemarker2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.draggablemarker2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There is only one lookup here, so any failure names addTime.
   */
  @NonNull
  public static Draggablemarker2Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.addTime;
      ImageView addTime = ViewBindings.findChildViewById(rootView, id);
      if (addTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new Draggablemarker2Binding((LinearLayout) rootView, addTime);
    }
    // Resolves addTime's numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
