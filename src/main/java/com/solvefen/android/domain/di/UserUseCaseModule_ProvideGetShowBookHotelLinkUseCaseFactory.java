/*
 * Supplies a GetShowBookHotelLinkUseCase from an IConfigDataService. get() resolves the service
 * from its provider, and the static provide method passes it to UserUseCaseModule and rejects a
 * null result. Nothing is cached, so each get() builds a new use case.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.user.GetShowBookHotelLinkUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserUseCaseModule_ProvideGetShowBookHotelLinkUseCaseFactory implements Factory<GetShowBookHotelLinkUseCase> {
  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  public UserUseCaseModule_ProvideGetShowBookHotelLinkUseCaseFactory(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
  }

  @Override
  public GetShowBookHotelLinkUseCase get() {
    return provideGetShowBookHotelLinkUseCase(iConfigDataServiceProvider.get());
  }

  /**
   * This does the same as calling the constructor: it only stores the provider and does not query
   * it.
   */
  public static UserUseCaseModule_ProvideGetShowBookHotelLinkUseCaseFactory create(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    return new UserUseCaseModule_ProvideGetShowBookHotelLinkUseCaseFactory(iConfigDataServiceProvider);
  }

  public static GetShowBookHotelLinkUseCase provideGetShowBookHotelLinkUseCase(
      IConfigDataService iConfigDataService) {
    // Throws a NullPointerException if the module method returns null, so callers of this static
    // method never receive null.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideGetShowBookHotelLinkUseCase(iConfigDataService));
  }
}
