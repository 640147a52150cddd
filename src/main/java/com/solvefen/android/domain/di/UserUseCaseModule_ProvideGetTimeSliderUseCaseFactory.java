/*
 * Wires GetTimeSliderUseCase into injection. On each get it resolves an IConfigDataService from
 * its Provider, hands it to UserUseCaseModule, and returns the non-null use case. The static
 * helper performs the same module call without a factory instance.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.setting.GetTimeSliderUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton marker describes the provider method's scope, and the factory keeps no cached
 * copy.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserUseCaseModule_ProvideGetTimeSliderUseCaseFactory implements Factory<GetTimeSliderUseCase> {
  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  public UserUseCaseModule_ProvideGetTimeSliderUseCaseFactory(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    // Only the provider is stored, so construction resolves nothing.
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
  }

  @Override
  public GetTimeSliderUseCase get() {
    // A second call fetches the service again and asks the module for another object.
    return provideGetTimeSliderUseCase(iConfigDataServiceProvider.get());
  }

  public static UserUseCaseModule_ProvideGetTimeSliderUseCaseFactory create(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    return new UserUseCaseModule_ProvideGetTimeSliderUseCaseFactory(iConfigDataServiceProvider);
  }

  public static GetTimeSliderUseCase provideGetTimeSliderUseCase(
      IConfigDataService iConfigDataService) {
    // Null from the module is rejected with a NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideGetTimeSliderUseCase(iConfigDataService));
  }
}
