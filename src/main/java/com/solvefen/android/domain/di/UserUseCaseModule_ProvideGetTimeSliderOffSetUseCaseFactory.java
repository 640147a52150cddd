/*
 * Produces GetTimeSliderOffSetUseCase for the dependency graph. get takes an IConfigDataService
 * from the stored Provider and forwards it to UserUseCaseModule.INSTANCE, and the result is
 * null-checked. The create factory method and the static provide method are the two entry points
 * that generated code uses.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.setting.GetTimeSliderOffSetUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton is recorded for the module binding only; repeated get calls on this object are not
 * memoized here.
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
public final class UserUseCaseModule_ProvideGetTimeSliderOffSetUseCaseFactory implements Factory<GetTimeSliderOffSetUseCase> {
  // Held unresolved until get runs, which lets the service be created on demand.
  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  public UserUseCaseModule_ProvideGetTimeSliderOffSetUseCaseFactory(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
  }

  @Override
  public GetTimeSliderOffSetUseCase get() {
    // The service is requested anew on every call, so no dependency is resolved when the factory
    // is built.
    return provideGetTimeSliderOffSetUseCase(iConfigDataServiceProvider.get());
  }

  public static UserUseCaseModule_ProvideGetTimeSliderOffSetUseCaseFactory create(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    return new UserUseCaseModule_ProvideGetTimeSliderOffSetUseCaseFactory(iConfigDataServiceProvider);
  }

  public static GetTimeSliderOffSetUseCase provideGetTimeSliderOffSetUseCase(
      IConfigDataService iConfigDataService) {
    // Dagger's null check turns a null module result into an immediate NullPointerException.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideGetTimeSliderOffSetUseCase(iConfigDataService));
  }
}
