/*
 * Supplies the INetworkStatusService by passing the application Context to
 * BaseModule.provideNetworkStatusService. Each get() resolves the context anew and calls the
 * module again, because the factory holds no built service.
 */
package com.solvefen.android.data.di;

import android.content.Context;

import com.solvefen.android.domain.service.INetworkStatusService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BaseModule_ProvideNetworkStatusServiceFactory implements Factory<INetworkStatusService> {
  private final BaseModule module;

  private final Provider<Context> contextProvider;

  public BaseModule_ProvideNetworkStatusServiceFactory(BaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public INetworkStatusService get() {
    // The context provider is read here, at injection time, and not when the factory is created.
    return provideNetworkStatusService(module, contextProvider.get());
  }

  public static BaseModule_ProvideNetworkStatusServiceFactory create(BaseModule module,
      Provider<Context> contextProvider) {
    return new BaseModule_ProvideNetworkStatusServiceFactory(module, contextProvider);
  }

  public static INetworkStatusService provideNetworkStatusService(BaseModule instance,
      Context context) {
    // A NullPointerException is thrown if the module returns null, so callers never receive a null
    // status service.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkStatusService(context));
  }
}
