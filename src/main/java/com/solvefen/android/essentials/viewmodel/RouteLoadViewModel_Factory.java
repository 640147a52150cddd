/*
 * Constructs RouteLoadViewModel from a GetLastRouteUseCase, the non-flow route use case, whereas
 * MainViewModel takes the flow variant. get() resolves the provider and passes the value to
 * newInstance, which calls the constructor. With no scope recorded, each get() yields a new view
 * model.
 */
package com.solvefen.android.essentials.viewmodel;

import com.solvefen.android.domain.usecase.direction.GetLastRouteUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RouteLoadViewModel_Factory implements Factory<RouteLoadViewModel> {
  private final Provider<GetLastRouteUseCase> getLastRouteUseCaseProvider;

  public RouteLoadViewModel_Factory(Provider<GetLastRouteUseCase> getLastRouteUseCaseProvider) {
    this.getLastRouteUseCaseProvider = getLastRouteUseCaseProvider;
  }

  @Override
  public RouteLoadViewModel get() {
    return newInstance(getLastRouteUseCaseProvider.get());
  }

  public static RouteLoadViewModel_Factory create(
      Provider<GetLastRouteUseCase> getLastRouteUseCaseProvider) {
    return new RouteLoadViewModel_Factory(getLastRouteUseCaseProvider);
  }

  /**
   * Passes an already-resolved use case straight to the constructor with no null check.
   */
  public static RouteLoadViewModel newInstance(GetLastRouteUseCase getLastRouteUseCase) {
    return new RouteLoadViewModel(getLastRouteUseCase);
  }
}
