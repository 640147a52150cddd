/*
 * Forwards a check change to one of eight static FilterFragment handlers. The handler is picked by
 * the id fixed at construction, and it receives the fragment, the button and the new checked
 * state.
 */
package com.solvefen.android.ui.settings.filter;

import android.widget.CompoundButton;

/**
 * Routes check changes to the matching FilterFragment handler, chosen by id.
 */
public final class FilterOnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
  /**
   * Ids 0 to 6 each map to one handler. Any other value, such as 7 or -1, falls to the default and
   * calls onLightPreChanged.
   */
  public final int id;
  public final FilterFragment fragment;

  public FilterOnCheckedChangeListener(FilterFragment fragment, int id) {
    this.id = id;
    this.fragment = fragment;
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    switch (id) {
      case 0: {
          FilterFragment.onWeatherSwitchChanged(fragment, compoundButton, isChecked);
          break;
        }
      case 1: {
          FilterFragment.onHeavyPrecipitationChanged(fragment, compoundButton, isChecked);
          break;
        }
      case 2: {
          FilterFragment.onWindSpeedChanged(fragment, compoundButton, isChecked);
          break;
        }
      case 3: {
          FilterFragment.onTempBelowChanged(fragment, compoundButton, isChecked);
          break;
        }
      case 4: {
          FilterFragment.onTempAboveChanged(fragment, compoundButton, isChecked);
          break;
        }
      case 5: {
          FilterFragment.onEnableClusterChanged(fragment, compoundButton, isChecked);
          break;
        }
      case 6: {
          FilterFragment.onChanceOfChanged(fragment, compoundButton, isChecked);
          break;
        }
      default: {
          FilterFragment.onLightPreChanged(fragment, compoundButton, isChecked);
          break;
        }
    }
  }
}
