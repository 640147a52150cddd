/*
 * Supplies SaveFilterUseCase by passing a FilterRepository, taken from its provider, to
 * UseCaseModule's provide method. It follows the same create(), get() and static-provide pattern
 * as the other use case factories. The repository is resolved on every get() call, and the module
 * is asked again each time, because this class caches nothing despite recording Singleton scope.
 */
package com.solvefen.android.data.di;

import com.solvefen.android.domain.repository.FilterRepository;
import com.solvefen.android.domain.usecase.direction.SaveFilterUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UseCaseModule_ProvideSaveFilterUseCaseFactory implements Factory<SaveFilterUseCase> {
  private final UseCaseModule module;

  private final Provider<FilterRepository> filterRepositoryProvider;

  public UseCaseModule_ProvideSaveFilterUseCaseFactory(UseCaseModule module,
      Provider<FilterRepository> filterRepositoryProvider) {
    this.module = module;
    this.filterRepositoryProvider = filterRepositoryProvider;
  }

  @Override
  public SaveFilterUseCase get() {
    // The repository instance depends on how its own provider is scoped, not on this factory.
    return provideSaveFilterUseCase(module, filterRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideSaveFilterUseCaseFactory create(UseCaseModule module,
      Provider<FilterRepository> filterRepositoryProvider) {
    return new UseCaseModule_ProvideSaveFilterUseCaseFactory(module, filterRepositoryProvider);
  }

  public static SaveFilterUseCase provideSaveFilterUseCase(UseCaseModule instance,
      FilterRepository filterRepository) {
    // A null return from the module raises NullPointerException, because the binding is
    // non-nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideSaveFilterUseCase(filterRepository));
  }
}
