/*
 * Supplies SearchShareViewModel instances to Dagger. The factory itself is one lazily created
 * shared instance held in a nested holder class. get and newInstance build a new view model on
 * every call, because its constructor takes no dependencies.
 */
package com.solvefen.android.ui.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchShareViewModel_Factory implements Factory<SearchShareViewModel> {
  @Override
  public SearchShareViewModel get() {
    return newInstance();
  }

  public static SearchShareViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchShareViewModel newInstance() {
    return new SearchShareViewModel();
  }

  private static final class InstanceHolder {
    private static final SearchShareViewModel_Factory INSTANCE = new SearchShareViewModel_Factory();
  }
}
