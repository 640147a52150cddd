/*
 * Binds the draggablemarkercircle layout, which has a LinearLayout root containing an ImageView, a
 * RelativeLayout and a TextView, to typed fields. inflate creates the views and passes the root to
 * bind. bind checks default_marker, rl_circle and stopTime in that order and builds the binding
 * only when all three are present.
 */
package com.solvefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.R;

public final class DraggablemarkercircleBinding implements ViewBinding {
  /**
   * Set from the root that bind casts to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView defaultMarker;

  @NonNull
  public final RelativeLayout rlCircle;

  @NonNull
  public final TextView stopTime;

  /**
   * Private; bind is the only caller and passes only views it has found.
   */
  private DraggablemarkercircleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView defaultMarker, @NonNull RelativeLayout rlCircle,
      @NonNull TextView stopTime) {
    this.rootView = rootView;
    this.defaultMarker = defaultMarker;
    this.rlCircle = rlCircle;
    this.stopTime = stopTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraggablemarkercircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; addView does, when requested, so root is the layout's own top
   * view; attachToParent true with a null parent throws NullPointerException.
   */
  @NonNull
  public static DraggablemarkercircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.draggablemarkercircle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Field names follow the IDs in camel case: default_marker becomes defaultMarker and rl_circle
   * becomes rlCircle.
   */
  @NonNull
  public static DraggablemarkercircleBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Example: if rl_circle is absent, default_marker is found, id holds R.id.rl_circle at the
    // break, and stopTime is never searched for.
    missingId: {
      id = R.id.default_marker;
      ImageView defaultMarker = ViewBindings.findChildViewById(rootView, id);
      if (defaultMarker == null) {
        break missingId;
      }

      id = R.id.rl_circle;
      RelativeLayout rlCircle = ViewBindings.findChildViewById(rootView, id);
      if (rlCircle == null) {
        break missingId;
      }

      id = R.id.stopTime;
      TextView stopTime = ViewBindings.findChildViewById(rootView, id);
      if (stopTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new DraggablemarkercircleBinding((LinearLayout) rootView, defaultMarker, rlCircle,
          stopTime);
    }
    // Resolves the failing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
