/*
 * Builds GetLastRouteFlowUseCase objects for Dagger on top of another use case. get() obtains a
 * GetLastRouteUseCase from its provider, and the static provide method passes it to
 * UserUseCaseModule.INSTANCE, refusing a null result.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.usecase.direction.GetLastRouteFlowUseCase;
import com.solvefen.android.domain.usecase.direction.GetLastRouteUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserUseCaseModule_ProvideGetLastRouteFlowUseCaseFactory implements Factory<GetLastRouteFlowUseCase> {
  // The provider is stored, not a built instance. GetLastRouteUseCase is only obtained when get()
  // runs, once per call.
  private final Provider<GetLastRouteUseCase> getLastRouteUseCaseProvider;

  public UserUseCaseModule_ProvideGetLastRouteFlowUseCaseFactory(
      Provider<GetLastRouteUseCase> getLastRouteUseCaseProvider) {
    this.getLastRouteUseCaseProvider = getLastRouteUseCaseProvider;
  }

  @Override
  public GetLastRouteFlowUseCase get() {
    return provideGetLastRouteFlowUseCase(getLastRouteUseCaseProvider.get());
  }

  // create() only wraps the provider and resolves nothing, so it can be called before the
  // GetLastRouteUseCase binding is able to produce a value.
  public static UserUseCaseModule_ProvideGetLastRouteFlowUseCaseFactory create(
      Provider<GetLastRouteUseCase> getLastRouteUseCaseProvider) {
    return new UserUseCaseModule_ProvideGetLastRouteFlowUseCaseFactory(getLastRouteUseCaseProvider);
  }

  public static GetLastRouteFlowUseCase provideGetLastRouteFlowUseCase(
      GetLastRouteUseCase getLastRouteUseCase) {
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideGetLastRouteFlowUseCase(getLastRouteUseCase));
  }
}
