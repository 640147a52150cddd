/*
 * Binds the item_subscription_button layout: a ConstraintLayout root and a single button. inflate
 * always goes through bind, which looks the button up by id and throws naming it if the layout
 * lacks it.
 */
package com.solvefen.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvefen.presentation.R;

public final class ItemSubscriptionButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buySub;

  private ItemSubscriptionButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buySub) {
    this.rootView = rootView;
    this.buySub = buySub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is added to parent afterwards
    // instead, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_subscription_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionButtonBinding bind(@NonNull View rootView) {
    int id;
    // With only one required child, a break here always means the button was not found.
    missingId: {
      id = R.id.buySub;
      AppCompatButton buySub = ViewBindings.findChildViewById(rootView, id);
      if (buySub == null) {
        break missingId;
      }

      // Casts the root, so a layout whose root is not a ConstraintLayout fails with
      // ClassCastException.
      return new ItemSubscriptionButtonBinding((ConstraintLayout) rootView, buySub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
