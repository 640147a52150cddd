/*
 * Lets one listener class serve five fragment actions: each instance fixes a fragment and an id
 * when built, and every click passes that fragment and the clicked view to a static
 * SearchRouteFragment method.
 */
package com.solvefen.android.ui.search.tabs;

import android.view.View;

// Dispatches clicks to the SearchRouteFragment handler selected by the id.
public final class SearchRouteClickListener implements View.OnClickListener {
  public final SearchRouteFragment fragment;

  public final int $id;

  public SearchRouteClickListener(SearchRouteFragment fragment, int $id) {
    this.fragment = fragment;
    this.$id = $id;
  }

  @Override
  public final void onClick(View view) {
    switch ($id) {
      case 0: {
        SearchRouteFragment.onActionClick(this.fragment, view);
        break;
      }
      case 1: {
        SearchRouteFragment.onCompareRouteSwitchClick(this.fragment, view);
        break;
      }
      case 2: {
        SearchRouteFragment.onFastestRouteClick(this.fragment, view);
        break;
      }
      case 3: {
        SearchRouteFragment.onCompareRouteClick(this.fragment, view);
        break;
      }
      // Any id outside 0 to 3, including a negative one, ends up here and calls onClearMapClick.
      default: {
        SearchRouteFragment.onClearMapClick(this.fragment, view);
        break;
      }
    }
  }
}
