/*
 * Wraps the draggablemarkerdefaulticon layout, which exposes no child views, only its LinearLayout
 * root. inflate builds it and calls bind, which checks the root for null and then casts it.
 */
package com.solvefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvefen.R;

public final class DraggablemarkerdefaulticonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stores only the root, because the layout has no views with IDs to bind.
   */
  private DraggablemarkerdefaulticonBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraggablemarkerdefaulticonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater does not attach, so root is the layout's own top view; addView attaches it, and a
   * null parent with attachToParent true throws NullPointerException.
   */
  @NonNull
  public static DraggablemarkerdefaulticonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.draggablemarkerdefaulticon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraggablemarkerdefaulticonBinding bind(@NonNull View rootView) {
    // Unlike the bind methods that look up IDs, this one has no ID to report, so a null root is
    // rejected with a message that names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new DraggablemarkerdefaulticonBinding((LinearLayout) rootView);
  }
}
