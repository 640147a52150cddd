/*
 * Supplies the navigation action from the image slider screen to the subscription screen as an
 * action with no arguments; the class has no instances.
 */
package com.solvefen.android.ui.settings.imageslider;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.solvefen.presentation.R;

public class ImageSliderFragmentDirections {
  private ImageSliderFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionImageSliderFragmentToSubscriptionFragment() {
    return new ActionOnlyNavDirections(R.id.action_image_slider_fragment_to_subscriptionFragment);
  }
}
