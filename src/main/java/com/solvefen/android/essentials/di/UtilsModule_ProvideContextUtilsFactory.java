/*
 * Creates ContextUtils from the application-qualified Context through UtilsModule.INSTANCE. Its
 * scope metadata is empty, so each get() yields a freshly built value.
 */
package com.solvefen.android.essentials.di;

import android.content.Context;

import com.solvefen.android.essentials.utils.ContextUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class UtilsModule_ProvideContextUtilsFactory implements Factory<ContextUtils> {
  private final Provider<Context> contextProvider;

  /**
   * Keeps the provider rather than a Context, so the context is resolved lazily on each get() and
   * constructing the factory creates nothing.
   */
  public UtilsModule_ProvideContextUtilsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ContextUtils get() {
    return provideContextUtils(contextProvider.get());
  }

  public static UtilsModule_ProvideContextUtilsFactory create(Provider<Context> contextProvider) {
    return new UtilsModule_ProvideContextUtilsFactory(contextProvider);
  }

  public static ContextUtils provideContextUtils(Context context) {
    // A null from the module method throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(UtilsModule.INSTANCE.provideContextUtils(context));
  }
}
