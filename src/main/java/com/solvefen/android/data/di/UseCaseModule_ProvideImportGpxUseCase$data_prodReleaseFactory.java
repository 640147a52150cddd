/*
 * Builds ImportGpxUseCase from two dependencies: a CoroutineDispatcher and an IGPXParserService.
 * The qualifier metadata shows that the dispatcher binding is the one marked IoDispatcher, so an
 * unqualified dispatcher in the graph is not used here. get() resolves both providers and passes
 * them to UseCaseModule's provide method. create() builds the factory for the component, and the
 * static provide method accepts already resolved dependencies. No instance is cached by this
 * class, even though Singleton scope is recorded.
 */
package com.solvefen.android.data.di;

import com.solvefen.android.domain.service.IGPXParserService;
import com.solvefen.android.domain.usecase.gpx.ImportGpxUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.solvefen.android.domain.di.IoDispatcher")
@DaggerGenerated
public final class UseCaseModule_ProvideImportGpxUseCase$data_prodReleaseFactory implements Factory<ImportGpxUseCase> {
  private final UseCaseModule module;

  /**
   * The provider for the IoDispatcher-qualified binding. Changing the qualifier in the module
   * changes which dispatcher arrives here.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<IGPXParserService> iGPXParserServiceProvider;

  public UseCaseModule_ProvideImportGpxUseCase$data_prodReleaseFactory(UseCaseModule module,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<IGPXParserService> iGPXParserServiceProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.iGPXParserServiceProvider = iGPXParserServiceProvider;
  }

  @Override
  public ImportGpxUseCase get() {
    // Arguments are evaluated left to right, so the dispatcher is resolved before the parser
    // service. If either provider throws, the module method is never called.
    return provideImportGpxUseCase$data_prodRelease(module, dispatcherProvider.get(), iGPXParserServiceProvider.get());
  }

  public static UseCaseModule_ProvideImportGpxUseCase$data_prodReleaseFactory create(
      UseCaseModule module, Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<IGPXParserService> iGPXParserServiceProvider) {
    return new UseCaseModule_ProvideImportGpxUseCase$data_prodReleaseFactory(module, dispatcherProvider, iGPXParserServiceProvider);
  }

  public static ImportGpxUseCase provideImportGpxUseCase$data_prodRelease(UseCaseModule instance,
      CoroutineDispatcher dispatcher, IGPXParserService gpxParserService) {
    // Throws NullPointerException if the module returns null instead of a use case.
    return Preconditions.checkNotNullFromProvides(instance.provideImportGpxUseCase$data_prodRelease(dispatcher, gpxParserService));
  }
}
