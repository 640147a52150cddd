/*
 * Binds the settings header layout, whose ConstraintLayout root holds one TextView,
 * textviewheader. inflate expands R.layout.settingsheader, and bind finds that single view or
 * throws NullPointerException naming it.
 */
package com.solvefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.R;

public final class SettingsheaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child view looked up; getRoot returns its ConstraintLayout container, not this
   * TextView.
   */
  @NonNull
  public final TextView textviewheader;

  private SettingsheaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textviewheader) {
    this.rootView = rootView;
    this.textviewheader = textviewheader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsheaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settingsheader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsheaderBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    // With a single lookup, a break can only report R.id.textviewheader.
    missingId: {
      id = R.id.textviewheader;
      TextView textviewheader = ViewBindings.findChildViewById(rootView, id);
      if (textviewheader == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException instead
      // of the missing-view exception.
      return new SettingsheaderBinding((ConstraintLayout) rootView, textviewheader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
