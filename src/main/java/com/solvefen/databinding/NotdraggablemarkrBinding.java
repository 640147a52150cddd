/*
 * Binds the notdraggablemarkr layout: a LinearLayout root with a text view, a nested LinearLayout
 * of buttons, and two images under addTime and lessTime. The inflate overloads create the view and
 * pass it to bind, which resolves the four children by id in order. It builds the binding once all
 * are present, and otherwise throws with the first missing id's name. The references are final, so
 * a binding always points at the views found when bind ran.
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

public final class NotdraggablemarkrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addTime;

  /**
   * A LinearLayout found by id beneath the root; it is a separate view from the root that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout draggableMarkerButtons;

  @NonNull
  public final TextView draggableMarkerText;

  @NonNull
  public final ImageView lessTime;

  private NotdraggablemarkrBinding(@NonNull LinearLayout rootView, @NonNull ImageView addTime,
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
  public static NotdraggablemarkrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotdraggablemarkrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root, which bind
    // needs; with true it would return the parent instead.
    View root = inflater.inflate(R.layout.notdraggablemarkr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotdraggablemarkrBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported.
    int id;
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

      // Checked last, so it is reported only if addTime, draggableMarkerButtons and
      // draggableMarkerText were all found.
      id = R.id.lessTime;
      ImageView lessTime = ViewBindings.findChildViewById(rootView, id);
      if (lessTime == null) {
        break missingId;
      }

      return new NotdraggablemarkrBinding((LinearLayout) rootView, addTime, draggableMarkerButtons,
          draggableMarkerText, lessTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
