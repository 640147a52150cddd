/*
 * Supplies FindCityUseCase objects. It takes a UserRepository, an application Context and a
 * CityRepository from their providers and passes them to the module's provideFindCityUseCase.
 * get() is the injection path. The static create and provideFindCityUseCase let a caller build
 * either the factory or the use case directly. Each get() resolves all three providers again and
 * calls the module again, so nothing is cached in this class.
 */
package com.solvefen.android.domain.di;

import android.content.Context;

import com.solvefen.android.domain.repository.CityRepository;
import com.solvefen.android.domain.repository.UserRepository;
import com.solvefen.android.domain.usecase.direction.FindCityUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Scope and qualifier are recorded only as metadata. The ApplicationContext qualifier marks which
 * Context binding this factory needs.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class UserUseCaseModule_ProvideFindCityUseCaseFactory implements Factory<FindCityUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CityRepository> cityRepositoryProvider;

  public UserUseCaseModule_ProvideFindCityUseCaseFactory(
      Provider<UserRepository> userRepositoryProvider, Provider<Context> contextProvider,
      Provider<CityRepository> cityRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.contextProvider = contextProvider;
    this.cityRepositoryProvider = cityRepositoryProvider;
  }

  @Override
  public FindCityUseCase get() {
    // Java evaluates arguments left to right, so the providers are read in the module method's
    // parameter order.
    return provideFindCityUseCase(userRepositoryProvider.get(), contextProvider.get(), cityRepositoryProvider.get());
  }

  public static UserUseCaseModule_ProvideFindCityUseCaseFactory create(
      Provider<UserRepository> userRepositoryProvider, Provider<Context> contextProvider,
      Provider<CityRepository> cityRepositoryProvider) {
    return new UserUseCaseModule_ProvideFindCityUseCaseFactory(userRepositoryProvider, contextProvider, cityRepositoryProvider);
  }

  public static FindCityUseCase provideFindCityUseCase(UserRepository userRepository,
      Context context, CityRepository cityRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // use case never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideFindCityUseCase(userRepository, context, cityRepository));
  }
}
