/*
 * Wraps the draggablemarker3 layout, whose LinearLayout root holds one ImageView with ID lessTime.
 * inflate builds the layout and calls bind, which creates a binding only after it finds that view.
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

public final class Draggablemarker3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView lessTime;

  /**
   * Private; reached only from bind, with a view that was found.
   */
  private Draggablemarker3Binding(@NonNull LinearLayout rootView, @NonNull ImageView lessTime) {
    this.rootView = rootView;
    this.lessTime = lessTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Draggablemarker3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done through addView rather than the inflater, so root is the layout's top view;
   * asking to attach with a null parent throws NullPointerException.
   */
  @NonNull
  public static Draggablemarker3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.draggablemarker3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only one ID is checked, so a failed bind always reports lessTime.
   */
  @NonNull
  public static Draggablemarker3Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lessTime;
      ImageView lessTime = ViewBindings.findChildViewById(rootView, id);
      if (lessTime == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for a root of any other type.
      return new Draggablemarker3Binding((LinearLayout) rootView, lessTime);
    }
    // Turns the ID into its resource name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
