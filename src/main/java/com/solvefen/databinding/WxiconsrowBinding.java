/*
 * Binds one row of the weather icon list: two text views and a RelativeLayout inside a
 * ConstraintLayout root. inflate builds the row and passes it to bind, which looks up the three
 * children by id and returns them together with the root or throws naming the first one absent.
 */
package com.solvefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.R;

public final class WxiconsrowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView wxIconsDetails;

  @NonNull
  public final RelativeLayout wxIconsLayout;

  @NonNull
  public final TextView wxIconsText;

  private WxiconsrowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView wxIconsDetails,
      @NonNull RelativeLayout wxIconsLayout, @NonNull TextView wxIconsText) {
    this.rootView = rootView;
    this.wxIconsDetails = wxIconsDetails;
    this.wxIconsLayout = wxIconsLayout;
    this.wxIconsText = wxIconsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxiconsrowBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxiconsrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here; attaching waits until addView so the
    // returned root is the row itself.
    View root = inflater.inflate(R.layout.wxiconsrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WxiconsrowBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // If wxIconsLayout is absent, the block exits with id set to it, and wxIconsText is never
    // looked up.
    missingId: {
      id = R.id.wxIconsDetails;
      TextView wxIconsDetails = ViewBindings.findChildViewById(rootView, id);
      if (wxIconsDetails == null) {
        break missingId;
      }

      id = R.id.wxIconsLayout;
      RelativeLayout wxIconsLayout = ViewBindings.findChildViewById(rootView, id);
      if (wxIconsLayout == null) {
        break missingId;
      }

      id = R.id.wxIconsText;
      TextView wxIconsText = ViewBindings.findChildViewById(rootView, id);
      if (wxIconsText == null) {
        break missingId;
      }

      // The row's root must be a ConstraintLayout for this cast to succeed.
      return new WxiconsrowBinding((ConstraintLayout) rootView, wxIconsDetails, wxIconsLayout,
          wxIconsText);
    }
    // Maps the id left by the early exit to its resource name, which the exception message ends
    // with.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
