/*
 * Creates LegalViewModel instances for Dagger; the view model takes no dependencies, so get simply
 * calls newInstance. create returns a single shared factory held in a nested class and built on
 * first access.
 */
package com.solvefen.android.ui.settings.legal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LegalViewModel_Factory implements Factory<LegalViewModel> {
  @Override
  public LegalViewModel get() {
    return newInstance();
  }

  public static LegalViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LegalViewModel newInstance() {
    return new LegalViewModel();
  }

  private static final class InstanceHolder {
    private static final LegalViewModel_Factory INSTANCE = new LegalViewModel_Factory();
  }
}
