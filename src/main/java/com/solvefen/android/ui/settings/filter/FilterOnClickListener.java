/*
 * Forwards a view click to one of two static FilterFragment handlers, passing the fragment and the
 * clicked view.
 */
package com.solvefen.android.ui.settings.filter;

import android.view.View;

/**
 * Routes clicks to the matching FilterFragment handler, chosen by id.
 */
public final class FilterOnClickListener implements View.OnClickListener {
  public final int id;
  public final FilterFragment fragment;

  public FilterOnClickListener(FilterFragment fragment, int id) {
    this.id = id;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    // Only id 0 goes to onBackClicked. Every other id, not only 1, calls onSubmitClicked.
    switch (id) {
      case 0: {
          FilterFragment.onBackClicked(fragment, view);
          break;
        }
      default: {
          FilterFragment.onSubmitClicked(fragment, view);
          break;
        }
    }
  }
}
