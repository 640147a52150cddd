/*
 * Fills four use-case fields of a TimePikerDialog: get and save for the time mode preference, and
 * get and save for the last time preference. The values come from Providers handed in at
 * construction. injectMembers pulls one value from each provider and passes it to the matching
 * static setter. Each setter only assigns its one field, so a caller can also set a single field
 * without the others.
 */
package com.solvefen.android.dialogs;

import com.solvefen.android.domain.usecase.waypoint.GetLastTimePreferenceUseCase;
import com.solvefen.android.domain.usecase.waypoint.GetTimeModePreferenceUseCase;
import com.solvefen.android.domain.usecase.waypoint.SaveLastTimePreferenceUseCase;
import com.solvefen.android.domain.usecase.waypoint.SaveTimeModePreferenceUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TimePikerDialog_MembersInjector implements MembersInjector<TimePikerDialog> {
  /**
   * Each provider is only stored here. None is queried until injectMembers runs, so building this
   * injector creates no use case.
   */
  private final Provider<GetTimeModePreferenceUseCase> getTimeModePreferenceUseCaseProvider;

  private final Provider<SaveTimeModePreferenceUseCase> saveTimeModePreferenceUseCaseProvider;

  private final Provider<GetLastTimePreferenceUseCase> getLastTimePreferenceUseCaseProvider;

  private final Provider<SaveLastTimePreferenceUseCase> saveLastTimePreferenceUseCaseProvider;

  /**
   * Takes the four providers in a fixed order. Each has a distinct type, so passing them out of
   * order does not compile.
   */
  public TimePikerDialog_MembersInjector(
      Provider<GetTimeModePreferenceUseCase> getTimeModePreferenceUseCaseProvider,
      Provider<SaveTimeModePreferenceUseCase> saveTimeModePreferenceUseCaseProvider,
      Provider<GetLastTimePreferenceUseCase> getLastTimePreferenceUseCaseProvider,
      Provider<SaveLastTimePreferenceUseCase> saveLastTimePreferenceUseCaseProvider) {
    this.getTimeModePreferenceUseCaseProvider = getTimeModePreferenceUseCaseProvider;
    this.saveTimeModePreferenceUseCaseProvider = saveTimeModePreferenceUseCaseProvider;
    this.getLastTimePreferenceUseCaseProvider = getLastTimePreferenceUseCaseProvider;
    this.saveLastTimePreferenceUseCaseProvider = saveLastTimePreferenceUseCaseProvider;
  }

  /**
   * A static factory that takes the same four providers in the same order and simply calls the
   * constructor.
   */
  public static MembersInjector<TimePikerDialog> create(
      Provider<GetTimeModePreferenceUseCase> getTimeModePreferenceUseCaseProvider,
      Provider<SaveTimeModePreferenceUseCase> saveTimeModePreferenceUseCaseProvider,
      Provider<GetLastTimePreferenceUseCase> getLastTimePreferenceUseCaseProvider,
      Provider<SaveLastTimePreferenceUseCase> saveLastTimePreferenceUseCaseProvider) {
    return new TimePikerDialog_MembersInjector(getTimeModePreferenceUseCaseProvider, saveTimeModePreferenceUseCaseProvider, getLastTimePreferenceUseCaseProvider, saveLastTimePreferenceUseCaseProvider);
  }

  @Override
  public void injectMembers(TimePikerDialog instance) {
    // The fields are set in this order: get mode, save mode, get last time, save last time. Each
    // get() runs at injection time, so a provider's scope decides whether dialogs share a use
    // case. If one get() throws, the fields after it in this sequence stay unset.
    injectGetTimeModePreferenceUseCase(instance, getTimeModePreferenceUseCaseProvider.get());
    injectSaveTimeModePreferenceUseCase(instance, saveTimeModePreferenceUseCaseProvider.get());
    injectGetLastTimePreferenceUseCase(instance, getLastTimePreferenceUseCaseProvider.get());
    injectSaveLastTimePreferenceUseCase(instance, saveLastTimePreferenceUseCaseProvider.get());
  }

  /**
   * Writes the field directly, so TimePikerDialog must keep getTimeModePreferenceUseCase visible
   * to this package. The annotation names the field this setter fills.
   */
  @InjectedFieldSignature("com.solvefen.android.dialogs.TimePikerDialog.getTimeModePreferenceUseCase")
  public static void injectGetTimeModePreferenceUseCase(TimePikerDialog instance,
      GetTimeModePreferenceUseCase getTimeModePreferenceUseCase) {
    instance.getTimeModePreferenceUseCase = getTimeModePreferenceUseCase;
  }

  /**
   * The same direct field write, for saveTimeModePreferenceUseCase, which must likewise stay
   * non-private.
   */
  @InjectedFieldSignature("com.solvefen.android.dialogs.TimePikerDialog.saveTimeModePreferenceUseCase")
  public static void injectSaveTimeModePreferenceUseCase(TimePikerDialog instance,
      SaveTimeModePreferenceUseCase saveTimeModePreferenceUseCase) {
    instance.saveTimeModePreferenceUseCase = saveTimeModePreferenceUseCase;
  }

  /**
   * The same direct field write, for getLastTimePreferenceUseCase, which must likewise stay
   * non-private.
   */
  @InjectedFieldSignature("com.solvefen.android.dialogs.TimePikerDialog.getLastTimePreferenceUseCase")
  public static void injectGetLastTimePreferenceUseCase(TimePikerDialog instance,
      GetLastTimePreferenceUseCase getLastTimePreferenceUseCase) {
    instance.getLastTimePreferenceUseCase = getLastTimePreferenceUseCase;
  }

  /**
   * The same direct field write, for saveLastTimePreferenceUseCase, which must likewise stay
   * non-private.
   */
  @InjectedFieldSignature("com.solvefen.android.dialogs.TimePikerDialog.saveLastTimePreferenceUseCase")
  public static void injectSaveLastTimePreferenceUseCase(TimePikerDialog instance,
      SaveLastTimePreferenceUseCase saveLastTimePreferenceUseCase) {
    instance.saveLastTimePreferenceUseCase = saveLastTimePreferenceUseCase;
  }
}
