/*
 * Gives typed access to the draggablemarkr layout: a LinearLayout root holding two ImageViews, a
 * button row and a text view. inflate builds the layout and passes the root to bind. bind looks up
 * addTime, draggableMarkerButtons, draggableMarkerText and lessTime in that order and creates the
 * binding only when all four are found.
 */
package com.solvefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.R;

public final class DraggablemarkrBinding implements ViewBinding {
  /**
   * Set from the root that bind casts to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addTime;

  @NonNull
  public final LinearLayout draggableMarkerButtons;

  @NonNull
  public final TextView draggableMarkerText;

  @NonNull
  public final ImageView lessTime;

  /**
   * Private; bind calls it only after all four lookups succeed.
   */
  private DraggablemarkrBinding(@NonNull LinearLayout rootView, @NonNull ImageView addTime,
      @NonNull LinearLayout draggableMarkerButtons, @NonNull TextView draggableMarkerText,
      @NonNull ImageView lessTime) {
    this.rootView = rootView;
    this.addTime = addTime;
    this.draggableMarkerButtons = draggableMarkerButtons;
    this.draggableMarkerText = draggableMarkerText;
    this.lessTime = lessTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraggablemarkrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching goes through addView rather than the inflater, so root stays this layout's top view;
   * a null parent with attachToParent true throws NullPointerException.
   */
  @NonNull
  public static DraggablemarkrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.draggablemarkr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The addTime and lessTime IDs are the same R.id values that the single-view bindings for
   * draggablemarker2 and draggablemarker3 look up.
   */
  @NonNull
  public static DraggablemarkrBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is updated before each lookup, so a break leaves it naming the missing view. Example: if
    // draggableMarkerText is missing, the first two lookups succeed and lessTime is never checked.
    missingId: {
      id = R.id.addTime;
      ImageView addTime = ViewBindings.findChildViewById(rootView, id);
      if (addTime == null) {
        break missingId;
      }

      id = R.id.draggableMarkerButtons;
      LinearLayout draggableMarkerButtons = ViewBindings.findChildViewById(rootView, id);
      if (draggableMarkerButtons == null) {
        break missingId;
      }

      id = R.id.draggableMarkerText;
      TextView draggableMarkerText = ViewBindings.findChildViewById(rootView, id);
      if (draggableMarkerText == null) {
        break missingId;
      }

      id = R.id.lessTime;
      ImageView lessTime = ViewBindings.findChildViewById(rootView, id);
      if (lessTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new DraggablemarkrBinding((LinearLayout) rootView, addTime, draggableMarkerButtons,
          draggableMarkerText, lessTime);
    }
    // Converts the numeric ID into its resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
