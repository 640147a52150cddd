/*
 * Binds the share settings layout, whose root is a LinearLayout rather than the ConstraintLayout
 * used by several sibling bindings. The root holds four TextView entries. inflate expands
 * R.layout.sharesettings, and bind finds the four entries in field order, building the object only
 * when all four exist.
 */
package com.solvefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.R;

public final class SharesettingsBinding implements ViewBinding {
  /**
   * Because this root is a LinearLayout, getRoot here returns that type, unlike the
   * ConstraintLayout roots of most other bindings in this package.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * R.id.cancel is a TextView in this layout, while other layouts bind the same id as a
   * LinearLayout or RelativeLayout; each class checks it only against its own layout.
   */
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView getDirections;

  @NonNull
  public final TextView getDirectionsOnWaze;

  @NonNull
  public final TextView shareScreen;

  private SharesettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView getDirections, @NonNull TextView getDirectionsOnWaze,
      @NonNull TextView shareScreen) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.getDirections = getDirections;
    this.getDirectionsOnWaze = getDirectionsOnWaze;
    this.shareScreen = shareScreen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharesettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharesettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sharesettings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharesettingsBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    // If only shareScreen is absent, the first three lookups pass, the fourth breaks, and the
    // message names R.id.shareScreen.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.getDirections;
      TextView getDirections = ViewBindings.findChildViewById(rootView, id);
      if (getDirections == null) {
        break missingId;
      }

      id = R.id.getDirectionsOnWaze;
      TextView getDirectionsOnWaze = ViewBindings.findChildViewById(rootView, id);
      if (getDirectionsOnWaze == null) {
        break missingId;
      }

      id = R.id.shareScreen;
      TextView shareScreen = ViewBindings.findChildViewById(rootView, id);
      if (shareScreen == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new SharesettingsBinding((LinearLayout) rootView, cancel, getDirections,
          getDirectionsOnWaze, shareScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
