/*
 * Supplies the ILoggerService binding by calling the DomainModule singleton object and rejecting a
 * null result with a NullPointerException. The factory has no dependencies and keeps no state, so
 * one shared instance is handed out through a holder class whose static field the JVM initializes
 * once, on first use.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.logging.ILoggerService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DomainModule_ProvideILoggerServiceFactory implements Factory<ILoggerService> {
  @Override
  public ILoggerService get() {
    return provideILoggerService();
  }

  public static DomainModule_ProvideILoggerServiceFactory create() {
    // Returns the single holder instance instead of a new object, since a stateless factory can be
    // shared by every caller.
    return InstanceHolder.getInstance();
  }

  public static ILoggerService provideILoggerService() {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideILoggerService());
  }

  public static final class InstanceHolder {
    private static final DomainModule_ProvideILoggerServiceFactory INSTANCE = new DomainModule_ProvideILoggerServiceFactory();

    private InstanceHolder() {
    }

    public static DomainModule_ProvideILoggerServiceFactory getInstance() {
      return INSTANCE;
    }
  }
}
