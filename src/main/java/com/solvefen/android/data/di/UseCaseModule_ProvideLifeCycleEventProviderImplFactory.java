/*
 * Supplies LifecycleEventProvider by calling UseCaseModule's no-argument provide method. This
 * factory holds only the module, so get() depends on nothing else in the graph. create() is what
 * the component uses, and the static method allows a direct call. Each get() asks the module
 * again, with no caching here.
 */
package com.solvefen.android.data.di;

import com.solvefen.android.domain.usecase.lifecycle.LifecycleEventProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UseCaseModule_ProvideLifeCycleEventProviderImplFactory implements Factory<LifecycleEventProvider> {
  private final UseCaseModule module;

  public UseCaseModule_ProvideLifeCycleEventProviderImplFactory(UseCaseModule module) {
    this.module = module;
  }

  @Override
  public LifecycleEventProvider get() {
    return provideLifeCycleEventProviderImpl(module);
  }

  public static UseCaseModule_ProvideLifeCycleEventProviderImplFactory create(UseCaseModule module) {
    return new UseCaseModule_ProvideLifeCycleEventProviderImplFactory(module);
  }

  public static LifecycleEventProvider provideLifeCycleEventProviderImpl(UseCaseModule instance) {
    // A null result from the module fails immediately with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLifeCycleEventProviderImpl());
  }
}
