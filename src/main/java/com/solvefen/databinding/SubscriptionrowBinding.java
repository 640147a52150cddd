/*
 * Gives typed access to the root and four child views of one row layout. Inflating goes through
 * inflate, which always ends in bind; bind checks the four required children in a fixed order and
 * either builds the binding from the root or throws, naming the first id it could not find.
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

public final class SubscriptionrowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView details;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView priceText;

  private SubscriptionrowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView details,
      @NonNull ConstraintLayout headerLayout, @NonNull TextView headerText,
      @NonNull TextView priceText) {
    this.rootView = rootView;
    this.details = details;
    this.headerLayout = headerLayout;
    this.headerText = headerText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionrowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.subscriptionrow, parent, false);
    // Attaching by hand after inflating, instead of letting the inflater attach, keeps root as the
    // inflated layout's own root so bind can read it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionrowBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it holds the id whose view was missing.
    int id;
    missingId: {
      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      return new SubscriptionrowBinding((ConstraintLayout) rootView, details, headerLayout,
          headerText, priceText);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry,
    // for instance one ending in id/priceText when only that last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
