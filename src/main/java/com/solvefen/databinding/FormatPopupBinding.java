/*
 * Binds the views of the format_popup layout to typed final fields, so callers can reach them
 * without repeated id lookups. Both inflate overloads lead into bind, and a caller may also pass
 * an already inflated root straight to bind. bind looks up nine child views by id in a fixed order
 * and builds the instance only if every lookup succeeds. The first id that is not found stops the
 * lookups and raises a NullPointerException that names that resource. The root must be a
 * ConstraintLayout, because bind casts it before handing it to the private constructor.
 */
package com.solvefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.R;

public final class FormatPopupBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is the single route the ViewBinding
   * contract gives to the inflated tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout dismissPopUp;

  @NonNull
  public final TextView distanceFormatText;

  /**
   * Like every public field here, this is final and non-null once constructed, because bind
   * rejects any absent view before the constructor runs.
   */
  @NonNull
  public final Switch distanceSwitch;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final LinearLayout tempButtonsLayout;

  @NonNull
  public final TextView textviewCumulative;

  @NonNull
  public final TextView textviewPerLeg;

  @NonNull
  public final TextView timeFormatText;

  @NonNull
  public final Switch timeSwitch;

  private FormatPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout dismissPopUp, @NonNull TextView distanceFormatText,
      @NonNull Switch distanceSwitch, @NonNull TextView headerText,
      @NonNull LinearLayout tempButtonsLayout, @NonNull TextView textviewCumulative,
      @NonNull TextView textviewPerLeg, @NonNull TextView timeFormatText,
      @NonNull Switch timeSwitch) {
    this.rootView = rootView;
    this.dismissPopUp = dismissPopUp;
    this.distanceFormatText = distanceFormatText;
    this.distanceSwitch = distanceSwitch;
    this.headerText = headerText;
    this.tempButtonsLayout = tempButtonsLayout;
    this.textviewCumulative = textviewCumulative;
    this.textviewPerLeg = textviewPerLeg;
    this.timeFormatText = timeFormatText;
    this.timeSwitch = timeSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormatPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormatPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent then only supplies
    // layout params, and attaching happens separately below. This way the returned view is the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.format_popup, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormatPopupBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // If, for example, distanceSwitch is absent, id still holds R.id.distanceSwitch at the jump,
    // and the six lookups after it never run.
    missingId: {
      id = R.id.dismissPopUp;
      LinearLayout dismissPopUp = ViewBindings.findChildViewById(rootView, id);
      if (dismissPopUp == null) {
        break missingId;
      }

      id = R.id.distanceFormatText;
      TextView distanceFormatText = ViewBindings.findChildViewById(rootView, id);
      if (distanceFormatText == null) {
        break missingId;
      }

      id = R.id.distanceSwitch;
      Switch distanceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (distanceSwitch == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.tempButtonsLayout;
      LinearLayout tempButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tempButtonsLayout == null) {
        break missingId;
      }

      id = R.id.textviewCumulative;
      TextView textviewCumulative = ViewBindings.findChildViewById(rootView, id);
      if (textviewCumulative == null) {
        break missingId;
      }

      id = R.id.textviewPerLeg;
      TextView textviewPerLeg = ViewBindings.findChildViewById(rootView, id);
      if (textviewPerLeg == null) {
        break missingId;
      }

      id = R.id.timeFormatText;
      TextView timeFormatText = ViewBindings.findChildViewById(rootView, id);
      if (timeFormatText == null) {
        break missingId;
      }

      id = R.id.timeSwitch;
      Switch timeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (timeSwitch == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FormatPopupBinding((ConstraintLayout) rootView, dismissPopUp, distanceFormatText,
          distanceSwitch, headerText, tempButtonsLayout, textviewCumulative, textviewPerLeg,
          timeFormatText, timeSwitch);
    }
    // getResourceName returns the full package:type/entry form, so the message points at the exact
    // id in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
