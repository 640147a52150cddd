/*
 * Binds a layout with three text views under a ConstraintLayout root. bind is the single place
 * that checks the children exist; both inflate methods end by calling it, and a binding is created
 * only if header, upgradeNow and useFreeVersion were all found.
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

public final class TutorialcompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView upgradeNow;

  @NonNull
  public final TextView useFreeVersion;

  private TutorialcompleteBinding(@NonNull ConstraintLayout rootView, @NonNull TextView header,
      @NonNull TextView upgradeNow, @NonNull TextView useFreeVersion) {
    this.rootView = rootView;
    this.header = header;
    this.upgradeNow = upgradeNow;
    this.useFreeVersion = useFreeVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialcompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialcompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the inflated root; the optional attach
    // follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.tutorialcomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialcompleteBinding bind(@NonNull View rootView) {
    int id;
    // The checks run header, then upgradeNow, then useFreeVersion; a layout missing both later
    // views is reported only for upgradeNow, the first failure.
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.upgradeNow;
      TextView upgradeNow = ViewBindings.findChildViewById(rootView, id);
      if (upgradeNow == null) {
        break missingId;
      }

      id = R.id.useFreeVersion;
      TextView useFreeVersion = ViewBindings.findChildViewById(rootView, id);
      if (useFreeVersion == null) {
        break missingId;
      }

      // Casting the root requires the passed view itself to be a ConstraintLayout.
      return new TutorialcompleteBinding((ConstraintLayout) rootView, header, upgradeNow,
          useFreeVersion);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
