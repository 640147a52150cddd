/*
 * Assembles the GPX parser service from seven dependencies, namely the application Context, the IO
 * CoroutineDispatcher, the route and search-form repositories, FindCityUseCase, IConfigDataService
 * and ContextUtils, and forwards them all to BaseModule.provideGPXParserService. Only the context
 * and the dispatcher carry qualifiers; the other five come from their unqualified bindings. get()
 * resolves every provider on each call, in constructor order, so a failure in any provider aborts
 * the whole build. The factory keeps no instance, so the Singleton scope named in the metadata is
 * not enforced by this class.
 */
package com.solvefen.android.data.di;

import android.content.Context;

import com.solvefen.android.domain.repository.RouteRepository;
import com.solvefen.android.domain.repository.SearchFormRepository;
import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.service.IGPXParserService;
import com.solvefen.android.domain.usecase.direction.FindCityUseCase;
import com.solvefen.android.essentials.utils.ContextUtils;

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
public final class BaseModule_ProvideGPXParserServiceFactory implements Factory<IGPXParserService> {
  private final BaseModule module;

  // Bound under the ApplicationContext qualifier.
  private final Provider<Context> contextProvider;

  // Bound under the IoDispatcher qualifier listed in the metadata.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<RouteRepository> routeRepositoryProvider;

  private final Provider<FindCityUseCase> findCityUseCaseProvider;

  private final Provider<IConfigDataService> configDataServiceProvider;

  private final Provider<SearchFormRepository> searchFormRepositoryProvider;

  private final Provider<ContextUtils> contextUtilsProvider;

  // Stores providers, not instances, so constructing the factory resolves none of the seven
  // dependencies.
  public BaseModule_ProvideGPXParserServiceFactory(BaseModule module,
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<FindCityUseCase> findCityUseCaseProvider,
      Provider<IConfigDataService> configDataServiceProvider,
      Provider<SearchFormRepository> searchFormRepositoryProvider,
      Provider<ContextUtils> contextUtilsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.findCityUseCaseProvider = findCityUseCaseProvider;
    this.configDataServiceProvider = configDataServiceProvider;
    this.searchFormRepositoryProvider = searchFormRepositoryProvider;
    this.contextUtilsProvider = contextUtilsProvider;
  }

  @Override
  public IGPXParserService get() {
    // Each get() calls every provider once and passes the results by position; with no caching
    // here, two calls build two services.
    return provideGPXParserService(module, contextProvider.get(), dispatcherProvider.get(), routeRepositoryProvider.get(), findCityUseCaseProvider.get(), configDataServiceProvider.get(), searchFormRepositoryProvider.get(), contextUtilsProvider.get());
  }

  public static BaseModule_ProvideGPXParserServiceFactory create(BaseModule module,
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<FindCityUseCase> findCityUseCaseProvider,
      Provider<IConfigDataService> configDataServiceProvider,
      Provider<SearchFormRepository> searchFormRepositoryProvider,
      Provider<ContextUtils> contextUtilsProvider) {
    return new BaseModule_ProvideGPXParserServiceFactory(module, contextProvider, dispatcherProvider, routeRepositoryProvider, findCityUseCaseProvider, configDataServiceProvider, searchFormRepositoryProvider, contextUtilsProvider);
  }

  public static IGPXParserService provideGPXParserService(BaseModule instance, Context context,
      CoroutineDispatcher dispatcher, RouteRepository routeRepository,
      FindCityUseCase findCityUseCase, IConfigDataService configDataService,
      SearchFormRepository searchFormRepository, ContextUtils contextUtils) {
    // A null from the module method throws a NullPointerException before the service can be
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideGPXParserService(context, dispatcher, routeRepository, findCityUseCase, configDataService, searchFormRepository, contextUtils));
  }
}
