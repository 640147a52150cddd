/*
 * Provides the single navigation action from the country dialog to the map fragment; it carries
 * only the action's resource id and no arguments.
 */
package com.solvefen.android.ui.settings.countrydialog;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.solvefen.presentation.R;

public class CountryDialogDirections {
  private CountryDialogDirections() {
  }

  @NonNull
  public static NavDirections actionCountryDialogToMapFragment() {
    return new ActionOnlyNavDirections(R.id.action_countryDialog_to_map_fragment);
  }
}
