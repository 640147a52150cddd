/*
 * Gives typed access to the Spinner, the ImageView and the LinearLayout of the
 * countries_drop_down_popup layout. inflate builds the tree and passes the root to bind. bind
 * finds the three views by id in a fixed order and throws a NullPointerException naming the first
 * id without a view. On success, the root is cast to ConstraintLayout and returned by getRoot.
 */
package com.solvefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.R;

public final class CountriesDropDownPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Spinner countrySpinner;

  @NonNull
  public final ImageView dismissPopUp;

  @NonNull
  public final LinearLayout linearLayout;

  private CountriesDropDownPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull Spinner countrySpinner, @NonNull ImageView dismissPopUp,
      @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.countrySpinner = countrySpinner;
    this.dismissPopUp = dismissPopUp;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountriesDropDownPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout_ attributes are not
    // applied. The caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountriesDropDownPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lets the inflater build the root's layout parameters. When attachToParent is
    // true, parent must not be null, because addView is called on it next.
    View root = inflater.inflate(R.layout.countries_drop_down_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout whose children include countrySpinner, dismissPopUp and
   * linearLayout with these view types. Otherwise bind throws instead of returning.
   */
  @NonNull
  public static CountriesDropDownPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block leaves id holding the lookup that failed. If countrySpinner is
    // missing, the other two ids are not searched.
    missingId: {
      id = R.id.countrySpinner;
      Spinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (countrySpinner == null) {
        break missingId;
      }

      id = R.id.dismissPopUp;
      ImageView dismissPopUp = ViewBindings.findChildViewById(rootView, id);
      if (dismissPopUp == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // Runs only when all three lookups succeeded. The cast fails if the root is not a
      // ConstraintLayout.
      return new CountriesDropDownPopupBinding((ConstraintLayout) rootView, countrySpinner,
          dismissPopUp, linearLayout);
    }
    // The resource name of the failing id makes the exception message show which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
