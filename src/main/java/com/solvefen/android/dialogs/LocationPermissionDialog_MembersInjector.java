/*
 * Injects a LocationUseCase into LocationPermissionDialog's locationUseCase field. The constructor
 * and create only keep the Provider; each injectMembers call takes one value from it and passes it
 * to the static injectLocationUseCase, which writes the field directly.
 */
package com.solvefen.android.dialogs;

import com.solvefen.android.domain.usecase.location.LocationUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LocationPermissionDialog_MembersInjector implements MembersInjector<LocationPermissionDialog> {
  /**
   * Kept for the injector's lifetime and queried on each injection.
   */
  private final Provider<LocationUseCase> locationUseCaseProvider;

  public LocationPermissionDialog_MembersInjector(
      Provider<LocationUseCase> locationUseCaseProvider) {
    this.locationUseCaseProvider = locationUseCaseProvider;
  }

  public static MembersInjector<LocationPermissionDialog> create(
      Provider<LocationUseCase> locationUseCaseProvider) {
    return new LocationPermissionDialog_MembersInjector(locationUseCaseProvider);
  }

  @Override
  public void injectMembers(LocationPermissionDialog instance) {
    injectLocationUseCase(instance, locationUseCaseProvider.get());
  }

  @InjectedFieldSignature("com.solvefen.android.dialogs.LocationPermissionDialog.locationUseCase")
  public static void injectLocationUseCase(LocationPermissionDialog instance,
      LocationUseCase locationUseCase) {
    // This is a direct assignment, so the target field cannot be private, and repeated injection
    // replaces the previous use case.
    instance.locationUseCase = locationUseCase;
  }
}
