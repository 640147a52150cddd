/*
 * Supplies the only navigation action from the place search screen to the subscription screen; it
 * carries no arguments, only the action's resource id.
 */
package com.solvefen.android.ui.place;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.solvefen.presentation.R;

public class PlaceSearchFragmentDirections {
  private PlaceSearchFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionPlaceSearchFragmentToSubscriptionFragment() {
    return new ActionOnlyNavDirections(R.id.action_place_search_fragment_to_subscription_fragment);
  }
}
