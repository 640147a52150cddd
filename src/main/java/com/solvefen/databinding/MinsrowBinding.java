/*
 * Binds the minsrow layout: a ConstraintLayout root with a main label, minimum, maximum and
 * threshold edit fields, a "to" label, two RelativeLayout groups and a SwitchCompat. bind resolves
 * the eight children by id in a fixed order and, at the first absent one, throws with that id's
 * resource name; only when all are present does it build the binding. The root is exposed twice,
 * through getRoot and as constraintParent, so both always hold the same object.
 */
package com.solvefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.R;

public final class MinsrowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintParent;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final EditText maxText;

  @NonNull
  public final RelativeLayout minMaxLayout;

  @NonNull
  public final RelativeLayout minMaxNewLayout;

  @NonNull
  public final EditText minText;

  @NonNull
  public final SwitchCompat switch1;

  @NonNull
  public final EditText thresholdText;

  @NonNull
  public final TextView toText;

  private MinsrowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintParent, @NonNull TextView mainText,
      @NonNull EditText maxText, @NonNull RelativeLayout minMaxLayout,
      @NonNull RelativeLayout minMaxNewLayout, @NonNull EditText minText,
      @NonNull SwitchCompat switch1, @NonNull EditText thresholdText, @NonNull TextView toText) {
    this.rootView = rootView;
    this.constraintParent = constraintParent;
    this.mainText = mainText;
    this.maxText = maxText;
    this.minMaxLayout = minMaxLayout;
    this.minMaxNewLayout = minMaxNewLayout;
    this.minText = minText;
    this.switch1 = switch1;
    this.thresholdText = thresholdText;
    this.toText = toText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinsrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinsrowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies the root's layout params. Attaching waits for the check below, so
    // the inflater returns the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.minsrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinsrowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before a missing child can be reported.
      ConstraintLayout constraintParent = (ConstraintLayout) rootView;

      id = R.id.mainText;
      TextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      id = R.id.maxText;
      EditText maxText = ViewBindings.findChildViewById(rootView, id);
      if (maxText == null) {
        break missingId;
      }

      id = R.id.minMaxLayout;
      RelativeLayout minMaxLayout = ViewBindings.findChildViewById(rootView, id);
      if (minMaxLayout == null) {
        break missingId;
      }

      id = R.id.minMaxNewLayout;
      RelativeLayout minMaxNewLayout = ViewBindings.findChildViewById(rootView, id);
      if (minMaxNewLayout == null) {
        break missingId;
      }

      id = R.id.minText;
      EditText minText = ViewBindings.findChildViewById(rootView, id);
      if (minText == null) {
        break missingId;
      }

      // The view under this id must be a SwitchCompat; a view of another class would fail with
      // ClassCastException at this assignment.
      id = R.id.switch1;
      SwitchCompat switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.thresholdText;
      EditText thresholdText = ViewBindings.findChildViewById(rootView, id);
      if (thresholdText == null) {
        break missingId;
      }

      id = R.id.toText;
      TextView toText = ViewBindings.findChildViewById(rootView, id);
      if (toText == null) {
        break missingId;
      }

      return new MinsrowBinding((ConstraintLayout) rootView, constraintParent, mainText, maxText,
          minMaxLayout, minMaxNewLayout, minText, switch1, thresholdText, toText);
    }
    // For example, if minText and toText are both absent, id still holds minText when the block is
    // left, so minText is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
