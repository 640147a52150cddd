/*
 * Builds VehicleDialogViewModel instances from four providers of setting and user use cases. The
 * constructor and create only store the providers. Each get() call asks every provider for a value
 * and passes the four results, in a fixed order, to newInstance. newInstance calls the view model
 * constructor directly, so every get() returns a new view model.
 */
package com.solvefen.android.ui.settings.vehicledialog;

import com.solvefen.android.domain.usecase.setting.GetSettingUseCase;
import com.solvefen.android.domain.usecase.setting.InsertSettingUseCase;
import com.solvefen.android.domain.usecase.user.SaveShowVehicleSettingUseCase;
import com.solvefen.android.domain.usecase.user.SaveVehicleDialogDismissUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VehicleDialogViewModel_Factory implements Factory<VehicleDialogViewModel> {
  // There is one provider per view model constructor parameter. The providers are held, not
  // resolved, so no use case is obtained until get() runs.
  private final Provider<GetSettingUseCase> getSettingUseCaseProvider;

  private final Provider<InsertSettingUseCase> insertSettingUseCaseProvider;

  private final Provider<SaveShowVehicleSettingUseCase> saveShowVehicleSettingUseCaseProvider;

  private final Provider<SaveVehicleDialogDismissUseCase> saveVehicleDialogDismissUseCaseProvider;

  public VehicleDialogViewModel_Factory(
      Provider<GetSettingUseCase> getSettingUseCaseProvider,
      Provider<InsertSettingUseCase> insertSettingUseCaseProvider,
      Provider<SaveShowVehicleSettingUseCase> saveShowVehicleSettingUseCaseProvider,
      Provider<SaveVehicleDialogDismissUseCase> saveVehicleDialogDismissUseCaseProvider) {
    this.getSettingUseCaseProvider = getSettingUseCaseProvider;
    this.insertSettingUseCaseProvider = insertSettingUseCaseProvider;
    this.saveShowVehicleSettingUseCaseProvider = saveShowVehicleSettingUseCaseProvider;
    this.saveVehicleDialogDismissUseCaseProvider = saveVehicleDialogDismissUseCaseProvider;
  }

  @Override
  public VehicleDialogViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in the same order as the
    // view model constructor's parameters.
    return newInstance(getSettingUseCaseProvider.get(), insertSettingUseCaseProvider.get(), saveShowVehicleSettingUseCaseProvider.get(), saveVehicleDialogDismissUseCaseProvider.get());
  }

  public static VehicleDialogViewModel_Factory create(
      Provider<GetSettingUseCase> getSettingUseCaseProvider,
      Provider<InsertSettingUseCase> insertSettingUseCaseProvider,
      Provider<SaveShowVehicleSettingUseCase> saveShowVehicleSettingUseCaseProvider,
      Provider<SaveVehicleDialogDismissUseCase> saveVehicleDialogDismissUseCaseProvider) {
    return new VehicleDialogViewModel_Factory(getSettingUseCaseProvider, insertSettingUseCaseProvider, saveShowVehicleSettingUseCaseProvider, saveVehicleDialogDismissUseCaseProvider);
  }

  // A static entry point that needs no providers. Callers that already hold the four use cases can
  // build the view model without going through get().
  public static VehicleDialogViewModel newInstance(GetSettingUseCase getSettingUseCase,
      InsertSettingUseCase insertSettingUseCase,
      SaveShowVehicleSettingUseCase saveShowVehicleSettingUseCase,
      SaveVehicleDialogDismissUseCase saveVehicleDialogDismissUseCase) {
    return new VehicleDialogViewModel(getSettingUseCase, insertSettingUseCase, saveShowVehicleSettingUseCase, saveVehicleDialogDismissUseCase);
  }
}
