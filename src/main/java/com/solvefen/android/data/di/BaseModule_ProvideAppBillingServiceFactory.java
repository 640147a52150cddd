/*
 * Builds the billing service for Dagger by passing an application Context, the IO
 * CoroutineDispatcher and Logs to BaseModule.provideAppBillingService. get() resolves all three
 * providers on every call and builds a fresh service. The factory holds no instance, so the
 * Singleton scope recorded in the metadata is not enforced by this class. create() builds the
 * factory, and the static method lets a caller build the service directly from values it already
 * has.
 */
package com.solvefen.android.data.di;

import android.content.Context;

import com.solvefen.android.domain.logs.Logs;
import com.solvefen.android.domain.service.IAppBillingService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "com.solvefen.android.domain.di.IoDispatcher"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BaseModule_ProvideAppBillingServiceFactory implements Factory<IAppBillingService> {
  private final BaseModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<Logs> logsProvider;

  public BaseModule_ProvideAppBillingServiceFactory(BaseModule module,
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<Logs> logsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.logsProvider = logsProvider;
  }

  @Override
  public IAppBillingService get() {
    return provideAppBillingService(module, contextProvider.get(), dispatcherProvider.get(), logsProvider.get());
  }

  public static BaseModule_ProvideAppBillingServiceFactory create(BaseModule module,
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<Logs> logsProvider) {
    return new BaseModule_ProvideAppBillingServiceFactory(module, contextProvider, dispatcherProvider, logsProvider);
  }

  public static IAppBillingService provideAppBillingService(BaseModule instance, Context context,
      CoroutineDispatcher dispatcher, Logs logs) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null service is never injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAppBillingService(context, dispatcher, logs));
  }
}
