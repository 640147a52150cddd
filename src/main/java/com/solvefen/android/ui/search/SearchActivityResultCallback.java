/*
 * Forwards an activity result to one of two fragments' static handlers. The integer fixed at
 * construction picks the handler, so one callback class serves both fragments.
 */
package com.solvefen.android.ui.search;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import com.solvefen.android.ui.search.tabs.SearchRouteFragment;

public final class SearchActivityResultCallback implements ActivityResultCallback {
  // 0 routes the result to SearchFragment, any other value to SearchRouteFragment
  public final int kind;

  public SearchActivityResultCallback(Fragment fragment, int i) {
    this.kind = i;
    this.fragment = fragment;
  }

  public final Fragment fragment;

  @Override
  public final void onActivityResult(Object obj) {
    // The fragment is cast to the type that the kind selects. A mismatched pair therefore throws
    // ClassCastException only when a result arrives, not at construction.
    switch (kind) {
      case 0:
        SearchFragment.handleActivityResult((SearchFragment) this.fragment, (ActivityResult) obj);
        return;
      default:
        SearchRouteFragment.handleActivityResult((SearchRouteFragment) this.fragment, (ActivityResult) obj);
        return;
    }
  }
}
