/*
 * Builds `MapViewModel` objects for Dagger from a fixed list of injected use cases, utilities, a
 * `Logs` object and a `DialogViewModelDelegate`. Callers get a factory through the static `create`
 * method, which keeps one Provider per dependency without resolving any of them. Each later call
 * to `get` asks every stored Provider for a value, in a fixed order, and hands the results to the
 * static `newInstance`, which calls the `MapViewModel` constructor. The factory caches nothing, so
 * every `get` call returns a new view model. Whether the dependencies inside it are new or shared
 * is decided by the binding behind each Provider. The argument order is the same in the
 * constructor, `create`, `get` and `newInstance`, and it has to match the `MapViewModel`
 * constructor exactly.
 */
package com.solvefen.android.ui.map;

import com.solvefen.android.domain.logs.Logs;
import com.solvefen.android.domain.service.INetworkStatusService;
import com.solvefen.android.domain.usecase.direction.AddToExistingRouteUseCase;
import com.solvefen.android.domain.usecase.direction.DeleteRouteUseCase;
import com.solvefen.android.domain.usecase.direction.DisableLastRouteUseCase;
import com.solvefen.android.domain.usecase.direction.Drive7UseCase;
import com.solvefen.android.domain.usecase.direction.FindCityUseCase;
import com.solvefen.android.domain.usecase.direction.GetDriveAreaWeatherUseCase;
import com.solvefen.android.domain.usecase.direction.GetFilterUseCase;
import com.solvefen.android.domain.usecase.direction.GetLastRouteFlowUseCase;
import com.solvefen.android.domain.usecase.direction.GetLastRouteUseCase;
import com.solvefen.android.domain.usecase.direction.GetRouteDirectionInstructionUseCase;
import com.solvefen.android.domain.usecase.direction.GetRouteUseCase;
import com.solvefen.android.domain.usecase.direction.UpdateClosedRoutesUseCase;
import com.solvefen.android.domain.usecase.direction.UpdateRouteRequestUseCase;
import com.solvefen.android.domain.usecase.direction.UpdateRouteUseCase;
import com.solvefen.android.domain.usecase.direction.UpdateWeatherUseCase;
import com.solvefen.android.domain.usecase.lifecycle.LifecycleEventProvider;
import com.solvefen.android.domain.usecase.location.LocationUseCase;
import com.solvefen.android.domain.usecase.rating.GetRatingPreferenceUseCase;
import com.solvefen.android.domain.usecase.rating.SaveRatingPreferenceUseCase;
import com.solvefen.android.domain.usecase.setting.GetAreaRadiusUseCase;
import com.solvefen.android.domain.usecase.setting.GetDrive7SettingUseCase;
import com.solvefen.android.domain.usecase.setting.GetRadarTypeUseCase;
import com.solvefen.android.domain.usecase.setting.GetSettingUseCase;
import com.solvefen.android.domain.usecase.setting.GetTimeSliderOffSetUseCase;
import com.solvefen.android.domain.usecase.setting.GetTimeSliderUseCase;
import com.solvefen.android.domain.usecase.setting.GetWayPointModeUseCase;
import com.solvefen.android.domain.usecase.setting.InsertSettingUseCase;
import com.solvefen.android.domain.usecase.setting.SaveRadarTypeUseCase;
import com.solvefen.android.domain.usecase.setting.SaveTimeSliderOffSetUseCase;
import com.solvefen.android.domain.usecase.setting.SaveTimeSliderUseCase;
import com.solvefen.android.domain.usecase.setting.SaveWaypointMode;
import com.solvefen.android.domain.usecase.station.AddWaitingTimeToStationsUseCase;
import com.solvefen.android.domain.usecase.station.FreeStationUseCase;
import com.solvefen.android.domain.usecase.station.IcaoWeatherDetailUseCase;
import com.solvefen.android.domain.usecase.station.IsWeatherUpdateRequired;
import com.solvefen.android.domain.usecase.station.SaveUpdateWeatherCallTimeUseCase;
import com.solvefen.android.domain.usecase.station.StationEtaCalculationUseCase;
import com.solvefen.android.domain.usecase.station.StationIndexCalculationUseCase;
import com.solvefen.android.domain.usecase.summary.SummeryViewListWithHighResolutionUseCase;
import com.solvefen.android.domain.usecase.ufl.PerformUFLUseCase;
import com.solvefen.android.domain.usecase.user.FindUserTimeZoneUseCase;
import com.solvefen.android.domain.usecase.user.GetAllowDrivingModeUseCase;
import com.solvefen.android.domain.usecase.user.GetAnnotationDurationUseCase;
import com.solvefen.android.domain.usecase.user.GetClearOnCloseUseCase;
import com.solvefen.android.domain.usecase.user.GetDriveModeModeUseCase;
import com.solvefen.android.domain.usecase.user.GetFreeSkaUseCase;
import com.solvefen.android.domain.usecase.user.GetShowBookHotelLinkUseCase;
import com.solvefen.android.domain.usecase.user.GetShowVehicleSettingUseCase;
import com.solvefen.android.domain.usecase.user.GetTimeZoneIdUseCase;
import com.solvefen.android.domain.usecase.user.GetUserPaidStatusUseCase;
import com.solvefen.android.domain.usecase.user.GetUserPreferencesUseCase;
import com.solvefen.android.domain.usecase.user.GetVehicleDialogDismissedUseCase;
import com.solvefen.android.domain.usecase.user.ISigmentUseCase;
import com.solvefen.android.domain.usecase.user.LogStateUseCase;
import com.solvefen.android.domain.usecase.user.ObserveDrivingModePrefUseCase;
import com.solvefen.android.domain.usecase.user.ObserveShowHotelLinkUseCase;
import com.solvefen.android.domain.usecase.user.ObserveUserPreferencesUseCase;
import com.solvefen.android.domain.usecase.user.RefreshSkaUseCase;
import com.solvefen.android.domain.usecase.user.SaveLastDrive7PrefUseCase;
import com.solvefen.android.domain.usecase.user.SaveShowBookHotelLinkUseCase;
import com.solvefen.android.domain.usecase.user.SaveUserPreferencesUseCase;
import com.solvefen.android.domain.usecase.user.SaveVehicleDialogDismissUseCase;
import com.solvefen.android.domain.usecase.waypoint.GetLastTimePreferenceUseCase;
import com.solvefen.android.domain.usecase.waypoint.GetWayPointInvalidStateCheckedPreferenceUseCase;
import com.solvefen.android.domain.usecase.waypoint.SaveLastTimePreferenceUseCase;
import com.solvefen.android.domain.usecase.waypoint.SaveWayPointInvalidStateCheckedPreferenceUseCase;
import com.solvefen.android.domain.usecase.waypoint.SetWayPointInvalidUseCase;
import com.solvefen.android.domain.usecase.waypoint.SetWayPointWaitTimeUseCase;
import com.solvefen.android.essentials.lifecycle.DialogViewModelDelegate;
import com.solvefen.android.essentials.utils.ContextUtils;
import com.solvefen.android.essentials.utils.CountryCodeConvertUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * `ScopeMetadata` with no value records that this binding carries no scope, so Dagger may call
 * `get` as often as it needs a view model. `QualifierMetadata` with no values records that no
 * constructor parameter carries a qualifier, so each dependency is looked up by its type alone.
 * The suppressed warnings cover the unchecked, raw-type and cast use of the Provider fields and
 * access to Kotlin-internal declarations. These annotations only inform the Dagger tooling and the
 * compiler and change nothing at run time. The class is final and holds only final fields, so a
 * factory's dependency sources are fixed once it is built. Implementing `Factory<MapViewModel>`
 * makes `get` the single instance entry point that Dagger's wiring calls.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MapViewModel_Factory implements Factory<MapViewModel> {
  // Each field keeps a Provider rather than the dependency itself, so nothing is resolved while
  // the factory is built. A value is requested only inside `get`, once per call for every field.
  // The fields are assigned once in the constructor and never reassigned. Their declaration order
  // matches the argument order used in `get`, which keeps additions easy to line up.
  private final Provider<GetRouteUseCase> getRouteUseCaseProvider;

  // `AddToExistingRouteUseCase` sits second in every argument list, directly after
  // `GetRouteUseCase`. Keeping these two in the same order everywhere is required, because the
  // MapViewModel constructor takes its arguments by position, not by name.
  private final Provider<AddToExistingRouteUseCase> addToExistingRouteUseCaseProvider;

  // The field name does not follow the type name `ISigmentUseCase`, unlike most fields here.
  // `newInstance` calls the resolved value `apiUseCase`. The mismatch is harmless because only the
  // position, third, links this field to the constructor argument.
  private final Provider<ISigmentUseCase> apiUseCaseProvider;

  // `driveIDrive7UseCaseProvider` holds the Provider for `Drive7UseCase`. The same odd name is
  // reused in `create` and `newInstance`, so a search for it finds all four places that must stay
  // in step.
  private final Provider<Drive7UseCase> driveIDrive7UseCaseProvider;

  // The type and the field name differ here: the type is
  // `SummeryViewListWithHighResolutionUseCase` while the field is `highResolutionUseCaseProvider`.
  // When tracing this dependency, search by type rather than by field name.
  private final Provider<SummeryViewListWithHighResolutionUseCase> highResolutionUseCaseProvider;

  private final Provider<FreeStationUseCase> freeStationUseCaseProvider;

  private final Provider<GetLastRouteUseCase> getLastRouteUseCaseProvider;

  // `GetSettingUseCase` and `InsertSettingUseCase` are kept next to each other as a read and write
  // pair. The MapViewModel constructor receives them as the eighth and ninth arguments.
  private final Provider<GetSettingUseCase> getSettingUseCaseProvider;

  private final Provider<InsertSettingUseCase> insertSettingUseCaseProvider;

  // The field is named `locationServiceProvider`, but it supplies a `LocationUseCase`, and
  // `newInstance` names the resolved value `locationUseCase`. The tenth argument position, not
  // either name, is what connects it to the view model.
  private final Provider<LocationUseCase> locationServiceProvider;

  private final Provider<FindCityUseCase> findCityUseCaseProvider;

  // `UpdateRouteUseCase`, `UpdateRouteRequestUseCase` and `DeleteRouteUseCase` follow one another
  // in the same order in all four argument lists, as the eleventh to thirteenth entries after
  // `FindCityUseCase`.
  private final Provider<UpdateRouteUseCase> updateRouteUseCaseProvider;

  private final Provider<UpdateRouteRequestUseCase> updateRouteRequestUseCaseProvider;

  private final Provider<DeleteRouteUseCase> deleteRouteUseCaseProvider;

  private final Provider<GetDriveAreaWeatherUseCase> getDriveAreaWeatherUseCaseProvider;

  private final Provider<GetFilterUseCase> getFilterUseCaseProvider;

  // This is a Provider whose value type is itself named `LifecycleEventProvider`. `get` unwraps it
  // once with `lifecycleEventProvider.get()`, so the view model receives the
  // `LifecycleEventProvider` object, never this javax Provider wrapper.
  private final Provider<LifecycleEventProvider> lifecycleEventProvider;

  // The three user-preference dependencies, save, get and observe, are declared together. The
  // MapViewModel constructor receives them in that order as arguments eighteen to twenty.
  private final Provider<SaveUserPreferencesUseCase> saveUserPreferencesUseCaseProvider;

  private final Provider<GetUserPreferencesUseCase> getUserPreferencesUseCaseProvider;

  private final Provider<ObserveUserPreferencesUseCase> observeUserPreferencesUseCaseProvider;

  // `PerformUFLUseCase` keeps its name exactly as declared. The factory only passes it through as
  // the twenty-first argument and does not call it.
  private final Provider<PerformUFLUseCase> performUFLUseCaseProvider;

  private final Provider<GetUserPaidStatusUseCase> getUserPaidStatusUseCaseProvider;

  private final Provider<RefreshSkaUseCase> refreshSkaUseCaseProvider;

  // The declared type `INetworkStatusService` is an interface. Which implementation arrives is
  // decided by the binding behind this Provider, and this class never needs to change for that.
  private final Provider<INetworkStatusService> networkStatusServiceProvider;

  private final Provider<AddWaitingTimeToStationsUseCase> addWaitingTimeToStationsUseCaseProvider;

  // From here on, several settings come as get/save pairs: time slider, time slider offset, and
  // rating preference. In every pair the getter comes first, and the four argument lists must keep
  // that order.
  private final Provider<GetDrive7SettingUseCase> getDrive7SettingUseCaseProvider;

  private final Provider<GetTimeSliderUseCase> getTimeSliderUseCaseProvider;

  private final Provider<SaveTimeSliderUseCase> saveTimeSliderUseCaseProvider;

  private final Provider<GetTimeSliderOffSetUseCase> getTimeSliderOffSetUseCaseProvider;

  private final Provider<SaveTimeSliderOffSetUseCase> saveTimeSliderOffSetUseCaseProvider;

  private final Provider<GetRatingPreferenceUseCase> getRatingPreferenceUseCaseProvider;

  private final Provider<SaveRatingPreferenceUseCase> saveRatingPreferenceUseCaseProvider;

  private final Provider<UpdateWeatherUseCase> updateWeatherUseCaseProvider;

  // The two waypoint invalid-state preference use cases are followed by the two waypoint setters.
  // Together they take positions thirty-four to thirty-seven.
  private final Provider<GetWayPointInvalidStateCheckedPreferenceUseCase> getWayPointInvalidStateCheckedPreferenceUseCaseProvider;

  private final Provider<SaveWayPointInvalidStateCheckedPreferenceUseCase> saveWayPointInvalidStateCheckedPreferenceUseCaseProvider;

  private final Provider<SetWayPointInvalidUseCase> setWayPointInvalidUseCaseProvider;

  private final Provider<SetWayPointWaitTimeUseCase> setWayPointWaitTimeUseCaseProvider;

  // `ContextUtils` and, further down, `CountryCodeConvertUtils` are utility types. They are
  // injected through Providers like the use cases, so each can be replaced through its binding
  // without touching this factory.
  private final Provider<ContextUtils> contextUtilsProvider;

  // `IsWeatherUpdateRequired` and `SaveUpdateWeatherCallTimeUseCase` are adjacent, at positions
  // thirty-nine and forty, and are passed on unchanged.
  private final Provider<IsWeatherUpdateRequired> isWeatherUpdateRequiredProvider;

  private final Provider<SaveUpdateWeatherCallTimeUseCase> saveUpdateWeatherCallTimeUseCaseProvider;

  private final Provider<CountryCodeConvertUtils> countryCodeConvertUtilsProvider;

  // `GetTimeZoneIdUseCase` comes first, then `FindUserTimeZoneUseCase` in the next field, at
  // positions forty-two and forty-three. Their declared types differ, so a swapped pair of
  // arguments would compile only if one type were assignable to the other.
  private final Provider<GetTimeZoneIdUseCase> getTimeZoneIdUseCaseProvider;

  // The field is named `findTimeZoneIdUseCaseProvider`, but it supplies a
  // `FindUserTimeZoneUseCase`, and `newInstance` calls the value `findUserTimeZoneUseCase`. Only
  // its position links the three.
  private final Provider<FindUserTimeZoneUseCase> findTimeZoneIdUseCaseProvider;

  private final Provider<IcaoWeatherDetailUseCase> icaoWeatherDetailUseCaseProvider;

  // The station ETA and station index use cases are passed as arguments forty-five and forty-six.
  // The factory does not decide between them.
  private final Provider<StationEtaCalculationUseCase> stationEtaCalculationUseCaseProvider;

  private final Provider<StationIndexCalculationUseCase> stationIndexCalculationUseCaseProvider;

  private final Provider<SaveLastDrive7PrefUseCase> saveLastDrive7PrefUseCaseProvider;

  // Radar type, waypoint mode and last-time preference again come in getter-then-saver pairs, at
  // positions forty-eight to fifty-three.
  private final Provider<GetRadarTypeUseCase> getRadarTypeUseCaseProvider;

  private final Provider<SaveRadarTypeUseCase> saveRadarTypeUseCaseProvider;

  private final Provider<GetWayPointModeUseCase> getWayPointModeUseCaseProvider;

  // The type here is `SaveWaypointMode`, without the `UseCase` suffix and with a lowercase "p" in
  // "Waypoint", unlike `GetWayPointModeUseCase` just above. Type lookups must use the exact
  // spelling.
  private final Provider<SaveWaypointMode> saveWaypointModeProvider;

  private final Provider<GetLastTimePreferenceUseCase> getLastTimePreferenceUseCaseProvider;

  private final Provider<SaveLastTimePreferenceUseCase> saveLastTimePreferenceUseCaseProvider;

  // The field is named `getDriveModeProvider`, but it supplies `GetDriveModeModeUseCase`, and
  // `newInstance` names the value `getDriveModeModeUseCase`. The fifty-fourth position is the only
  // link between them.
  private final Provider<GetDriveModeModeUseCase> getDriveModeProvider;

  private final Provider<DisableLastRouteUseCase> disableLastRouteUseCaseProvider;

  private final Provider<ObserveDrivingModePrefUseCase> observeDrivingModePrefUseCaseProvider;

  // `ObserveShowHotelLinkUseCase`, `GetShowBookHotelLinkUseCase` and, two fields later,
  // `SaveShowBookHotelLinkUseCase` use slightly different type names. Match on the exact type when
  // adding or moving one of them.
  private final Provider<ObserveShowHotelLinkUseCase> observeShowHotelLinkUseCaseProvider;

  // The field is named `getShowHotelLinkUseCaseProvider`, but its type is
  // `GetShowBookHotelLinkUseCase`, and `newInstance` calls the value
  // `getShowBookHotelLinkUseCase`.
  private final Provider<GetShowBookHotelLinkUseCase> getShowHotelLinkUseCaseProvider;

  private final Provider<GetShowVehicleSettingUseCase> getShowVehicleSettingUseCaseProvider;

  private final Provider<SaveShowBookHotelLinkUseCase> saveShowBookHotelLinkUseCaseProvider;

  // The vehicle-dialog getter and saver are passed as arguments sixty-one and sixty-two, getter
  // first.
  private final Provider<GetVehicleDialogDismissedUseCase> getVehicleDialogDismissedUseCaseProvider;

  private final Provider<SaveVehicleDialogDismissUseCase> saveVehicleDialogDismissUseCaseProvider;

  private final Provider<UpdateClosedRoutesUseCase> updateClosedRoutesUseCaseProvider;

  private final Provider<GetRouteDirectionInstructionUseCase> getRouteDirectionInstructionUseCaseProvider;

  // `GetClearOnCloseUseCase`, `GetFreeSkaUseCase`, `LogStateUseCase`, `GetAreaRadiusUseCase`,
  // `GetLastRouteFlowUseCase`, `GetAllowDrivingModeUseCase` and `GetAnnotationDurationUseCase`
  // fill positions sixty-five to seventy-one, in this order in every list.
  private final Provider<GetClearOnCloseUseCase> getClearOnCloseUseCaseProvider;

  private final Provider<GetFreeSkaUseCase> getFreeSkaUseCaseProvider;

  private final Provider<LogStateUseCase> logStateUseCaseProvider;

  private final Provider<GetAreaRadiusUseCase> getAreaRadiusUseCaseProvider;

  private final Provider<GetLastRouteFlowUseCase> getLastRouteFlowUseCaseProvider;

  private final Provider<GetAllowDrivingModeUseCase> getAllowDrivingModeUseCaseProvider;

  private final Provider<GetAnnotationDurationUseCase> getAnnotationDurationUseCaseProvider;

  // `Logs` and `DialogViewModelDelegate` close every argument list, as the seventy-second and
  // seventy-third entries.
  private final Provider<Logs> logsProvider;

  // A dependency added to MapViewModel needs a new field here, a matching parameter and assignment
  // in the constructor, and the same entry in `create`, `get` and `newInstance`, all at the
  // matching position.
  private final Provider<DialogViewModelDelegate> dialogDelegateProvider;

  // Stores the seventy-three Providers without calling or checking any of them. A null Provider is
  // accepted here and fails only when `get` dereferences it, with a NullPointerException, before
  // any view model is built. Both this public constructor and `create` produce an equivalent
  // factory.
  public MapViewModel_Factory(Provider<GetRouteUseCase> getRouteUseCaseProvider,
      Provider<AddToExistingRouteUseCase> addToExistingRouteUseCaseProvider,
      Provider<ISigmentUseCase> apiUseCaseProvider,
      Provider<Drive7UseCase> driveIDrive7UseCaseProvider,
      Provider<SummeryViewListWithHighResolutionUseCase> highResolutionUseCaseProvider,
      Provider<FreeStationUseCase> freeStationUseCaseProvider,
      Provider<GetLastRouteUseCase> getLastRouteUseCaseProvider,
      Provider<GetSettingUseCase> getSettingUseCaseProvider,
      Provider<InsertSettingUseCase> insertSettingUseCaseProvider,
      Provider<LocationUseCase> locationServiceProvider,
      Provider<FindCityUseCase> findCityUseCaseProvider,
      Provider<UpdateRouteUseCase> updateRouteUseCaseProvider,
      Provider<UpdateRouteRequestUseCase> updateRouteRequestUseCaseProvider,
      Provider<DeleteRouteUseCase> deleteRouteUseCaseProvider,
      Provider<GetDriveAreaWeatherUseCase> getDriveAreaWeatherUseCaseProvider,
      Provider<GetFilterUseCase> getFilterUseCaseProvider,
      Provider<LifecycleEventProvider> lifecycleEventProvider,
      Provider<SaveUserPreferencesUseCase> saveUserPreferencesUseCaseProvider,
      Provider<GetUserPreferencesUseCase> getUserPreferencesUseCaseProvider,
      Provider<ObserveUserPreferencesUseCase> observeUserPreferencesUseCaseProvider,
      Provider<PerformUFLUseCase> performUFLUseCaseProvider,
      Provider<GetUserPaidStatusUseCase> getUserPaidStatusUseCaseProvider,
      Provider<RefreshSkaUseCase> refreshSkaUseCaseProvider,
      Provider<INetworkStatusService> networkStatusServiceProvider,
      Provider<AddWaitingTimeToStationsUseCase> addWaitingTimeToStationsUseCaseProvider,
      Provider<GetDrive7SettingUseCase> getDrive7SettingUseCaseProvider,
      Provider<GetTimeSliderUseCase> getTimeSliderUseCaseProvider,
      Provider<SaveTimeSliderUseCase> saveTimeSliderUseCaseProvider,
      Provider<GetTimeSliderOffSetUseCase> getTimeSliderOffSetUseCaseProvider,
      Provider<SaveTimeSliderOffSetUseCase> saveTimeSliderOffSetUseCaseProvider,
      Provider<GetRatingPreferenceUseCase> getRatingPreferenceUseCaseProvider,
      Provider<SaveRatingPreferenceUseCase> saveRatingPreferenceUseCaseProvider,
      Provider<UpdateWeatherUseCase> updateWeatherUseCaseProvider,
      Provider<GetWayPointInvalidStateCheckedPreferenceUseCase> getWayPointInvalidStateCheckedPreferenceUseCaseProvider,
      Provider<SaveWayPointInvalidStateCheckedPreferenceUseCase> saveWayPointInvalidStateCheckedPreferenceUseCaseProvider,
      Provider<SetWayPointInvalidUseCase> setWayPointInvalidUseCaseProvider,
      Provider<SetWayPointWaitTimeUseCase> setWayPointWaitTimeUseCaseProvider,
      Provider<ContextUtils> contextUtilsProvider,
      Provider<IsWeatherUpdateRequired> isWeatherUpdateRequiredProvider,
      Provider<SaveUpdateWeatherCallTimeUseCase> saveUpdateWeatherCallTimeUseCaseProvider,
      Provider<CountryCodeConvertUtils> countryCodeConvertUtilsProvider,
      Provider<GetTimeZoneIdUseCase> getTimeZoneIdUseCaseProvider,
      Provider<FindUserTimeZoneUseCase> findTimeZoneIdUseCaseProvider,
      Provider<IcaoWeatherDetailUseCase> icaoWeatherDetailUseCaseProvider,
      Provider<StationEtaCalculationUseCase> stationEtaCalculationUseCaseProvider,
      Provider<StationIndexCalculationUseCase> stationIndexCalculationUseCaseProvider,
      Provider<SaveLastDrive7PrefUseCase> saveLastDrive7PrefUseCaseProvider,
      Provider<GetRadarTypeUseCase> getRadarTypeUseCaseProvider,
      Provider<SaveRadarTypeUseCase> saveRadarTypeUseCaseProvider,
      Provider<GetWayPointModeUseCase> getWayPointModeUseCaseProvider,
      Provider<SaveWaypointMode> saveWaypointModeProvider,
      Provider<GetLastTimePreferenceUseCase> getLastTimePreferenceUseCaseProvider,
      Provider<SaveLastTimePreferenceUseCase> saveLastTimePreferenceUseCaseProvider,
      Provider<GetDriveModeModeUseCase> getDriveModeProvider,
      Provider<DisableLastRouteUseCase> disableLastRouteUseCaseProvider,
      Provider<ObserveDrivingModePrefUseCase> observeDrivingModePrefUseCaseProvider,
      Provider<ObserveShowHotelLinkUseCase> observeShowHotelLinkUseCaseProvider,
      Provider<GetShowBookHotelLinkUseCase> getShowHotelLinkUseCaseProvider,
      Provider<GetShowVehicleSettingUseCase> getShowVehicleSettingUseCaseProvider,
      Provider<SaveShowBookHotelLinkUseCase> saveShowBookHotelLinkUseCaseProvider,
      Provider<GetVehicleDialogDismissedUseCase> getVehicleDialogDismissedUseCaseProvider,
      Provider<SaveVehicleDialogDismissUseCase> saveVehicleDialogDismissUseCaseProvider,
      Provider<UpdateClosedRoutesUseCase> updateClosedRoutesUseCaseProvider,
      Provider<GetRouteDirectionInstructionUseCase> getRouteDirectionInstructionUseCaseProvider,
      Provider<GetClearOnCloseUseCase> getClearOnCloseUseCaseProvider,
      Provider<GetFreeSkaUseCase> getFreeSkaUseCaseProvider,
      Provider<LogStateUseCase> logStateUseCaseProvider,
      Provider<GetAreaRadiusUseCase> getAreaRadiusUseCaseProvider,
      Provider<GetLastRouteFlowUseCase> getLastRouteFlowUseCaseProvider,
      Provider<GetAllowDrivingModeUseCase> getAllowDrivingModeUseCaseProvider,
      Provider<GetAnnotationDurationUseCase> getAnnotationDurationUseCaseProvider,
      Provider<Logs> logsProvider, Provider<DialogViewModelDelegate> dialogDelegateProvider) {
    // Each parameter shadows the field of the same name, so the `this.` prefix is what makes the
    // assignment reach the field. If one assignment were dropped, that final field would be
    // unassigned, and the compiler rejects the class.
    this.getRouteUseCaseProvider = getRouteUseCaseProvider;
    this.addToExistingRouteUseCaseProvider = addToExistingRouteUseCaseProvider;
    this.apiUseCaseProvider = apiUseCaseProvider;
    this.driveIDrive7UseCaseProvider = driveIDrive7UseCaseProvider;
    this.highResolutionUseCaseProvider = highResolutionUseCaseProvider;
    this.freeStationUseCaseProvider = freeStationUseCaseProvider;
    this.getLastRouteUseCaseProvider = getLastRouteUseCaseProvider;
    this.getSettingUseCaseProvider = getSettingUseCaseProvider;
    this.insertSettingUseCaseProvider = insertSettingUseCaseProvider;
    // Parameter and field share the name `locationServiceProvider`. The `LocationUseCase` it
    // supplies is renamed only inside `newInstance`.
    this.locationServiceProvider = locationServiceProvider;
    this.findCityUseCaseProvider = findCityUseCaseProvider;
    this.updateRouteUseCaseProvider = updateRouteUseCaseProvider;
    this.updateRouteRequestUseCaseProvider = updateRouteRequestUseCaseProvider;
    this.deleteRouteUseCaseProvider = deleteRouteUseCaseProvider;
    this.getDriveAreaWeatherUseCaseProvider = getDriveAreaWeatherUseCaseProvider;
    this.getFilterUseCaseProvider = getFilterUseCaseProvider;
    // On this line, `lifecycleEventProvider` on both sides is the javax Provider wrapper, not the
    // unwrapped lifecycle object.
    this.lifecycleEventProvider = lifecycleEventProvider;
    this.saveUserPreferencesUseCaseProvider = saveUserPreferencesUseCaseProvider;
    this.getUserPreferencesUseCaseProvider = getUserPreferencesUseCaseProvider;
    this.observeUserPreferencesUseCaseProvider = observeUserPreferencesUseCaseProvider;
    this.performUFLUseCaseProvider = performUFLUseCaseProvider;
    this.getUserPaidStatusUseCaseProvider = getUserPaidStatusUseCaseProvider;
    this.refreshSkaUseCaseProvider = refreshSkaUseCaseProvider;
    this.networkStatusServiceProvider = networkStatusServiceProvider;
    this.addWaitingTimeToStationsUseCaseProvider = addWaitingTimeToStationsUseCaseProvider;
    this.getDrive7SettingUseCaseProvider = getDrive7SettingUseCaseProvider;
    this.getTimeSliderUseCaseProvider = getTimeSliderUseCaseProvider;
    this.saveTimeSliderUseCaseProvider = saveTimeSliderUseCaseProvider;
    this.getTimeSliderOffSetUseCaseProvider = getTimeSliderOffSetUseCaseProvider;
    this.saveTimeSliderOffSetUseCaseProvider = saveTimeSliderOffSetUseCaseProvider;
    this.getRatingPreferenceUseCaseProvider = getRatingPreferenceUseCaseProvider;
    this.saveRatingPreferenceUseCaseProvider = saveRatingPreferenceUseCaseProvider;
    this.updateWeatherUseCaseProvider = updateWeatherUseCaseProvider;
    this.getWayPointInvalidStateCheckedPreferenceUseCaseProvider = getWayPointInvalidStateCheckedPreferenceUseCaseProvider;
    this.saveWayPointInvalidStateCheckedPreferenceUseCaseProvider = saveWayPointInvalidStateCheckedPreferenceUseCaseProvider;
    this.setWayPointInvalidUseCaseProvider = setWayPointInvalidUseCaseProvider;
    this.setWayPointWaitTimeUseCaseProvider = setWayPointWaitTimeUseCaseProvider;
    this.contextUtilsProvider = contextUtilsProvider;
    this.isWeatherUpdateRequiredProvider = isWeatherUpdateRequiredProvider;
    this.saveUpdateWeatherCallTimeUseCaseProvider = saveUpdateWeatherCallTimeUseCaseProvider;
    this.countryCodeConvertUtilsProvider = countryCodeConvertUtilsProvider;
    this.getTimeZoneIdUseCaseProvider = getTimeZoneIdUseCaseProvider;
    this.findTimeZoneIdUseCaseProvider = findTimeZoneIdUseCaseProvider;
    this.icaoWeatherDetailUseCaseProvider = icaoWeatherDetailUseCaseProvider;
    this.stationEtaCalculationUseCaseProvider = stationEtaCalculationUseCaseProvider;
    this.stationIndexCalculationUseCaseProvider = stationIndexCalculationUseCaseProvider;
    this.saveLastDrive7PrefUseCaseProvider = saveLastDrive7PrefUseCaseProvider;
    this.getRadarTypeUseCaseProvider = getRadarTypeUseCaseProvider;
    this.saveRadarTypeUseCaseProvider = saveRadarTypeUseCaseProvider;
    this.getWayPointModeUseCaseProvider = getWayPointModeUseCaseProvider;
    this.saveWaypointModeProvider = saveWaypointModeProvider;
    this.getLastTimePreferenceUseCaseProvider = getLastTimePreferenceUseCaseProvider;
    this.saveLastTimePreferenceUseCaseProvider = saveLastTimePreferenceUseCaseProvider;
    this.getDriveModeProvider = getDriveModeProvider;
    this.disableLastRouteUseCaseProvider = disableLastRouteUseCaseProvider;
    this.observeDrivingModePrefUseCaseProvider = observeDrivingModePrefUseCaseProvider;
    this.observeShowHotelLinkUseCaseProvider = observeShowHotelLinkUseCaseProvider;
    this.getShowHotelLinkUseCaseProvider = getShowHotelLinkUseCaseProvider;
    this.getShowVehicleSettingUseCaseProvider = getShowVehicleSettingUseCaseProvider;
    this.saveShowBookHotelLinkUseCaseProvider = saveShowBookHotelLinkUseCaseProvider;
    this.getVehicleDialogDismissedUseCaseProvider = getVehicleDialogDismissedUseCaseProvider;
    this.saveVehicleDialogDismissUseCaseProvider = saveVehicleDialogDismissUseCaseProvider;
    this.updateClosedRoutesUseCaseProvider = updateClosedRoutesUseCaseProvider;
    this.getRouteDirectionInstructionUseCaseProvider = getRouteDirectionInstructionUseCaseProvider;
    this.getClearOnCloseUseCaseProvider = getClearOnCloseUseCaseProvider;
    this.getFreeSkaUseCaseProvider = getFreeSkaUseCaseProvider;
    this.logStateUseCaseProvider = logStateUseCaseProvider;
    this.getAreaRadiusUseCaseProvider = getAreaRadiusUseCaseProvider;
    this.getLastRouteFlowUseCaseProvider = getLastRouteFlowUseCaseProvider;
    this.getAllowDrivingModeUseCaseProvider = getAllowDrivingModeUseCaseProvider;
    this.getAnnotationDurationUseCaseProvider = getAnnotationDurationUseCaseProvider;
    this.logsProvider = logsProvider;
    // After this last assignment every field is set, and the factory has no further state.
    // Repeated `get` calls see the same Providers.
    this.dialogDelegateProvider = dialogDelegateProvider;
  }

  // Returns a new `MapViewModel` on every call, because nothing is cached here. For example, two
  // calls query `getRouteUseCaseProvider` twice and yield two distinct view models. They share one
  // `GetRouteUseCase` object only if that Provider's binding hands back the same instance.
  @Override
  public MapViewModel get() {
    // Java evaluates the arguments from left to right, so the Providers are queried strictly in
    // field order, exactly once each per call. If one `get` throws, for example the fortieth, the
    // thirty-nine before it have already run, the exception propagates, and no view model is
    // created.
    return newInstance(getRouteUseCaseProvider.get(), addToExistingRouteUseCaseProvider.get(), apiUseCaseProvider.get(), driveIDrive7UseCaseProvider.get(), highResolutionUseCaseProvider.get(), freeStationUseCaseProvider.get(), getLastRouteUseCaseProvider.get(), getSettingUseCaseProvider.get(), insertSettingUseCaseProvider.get(), locationServiceProvider.get(), findCityUseCaseProvider.get(), updateRouteUseCaseProvider.get(), updateRouteRequestUseCaseProvider.get(), deleteRouteUseCaseProvider.get(), getDriveAreaWeatherUseCaseProvider.get(), getFilterUseCaseProvider.get(), lifecycleEventProvider.get(), saveUserPreferencesUseCaseProvider.get(), getUserPreferencesUseCaseProvider.get(), observeUserPreferencesUseCaseProvider.get(), performUFLUseCaseProvider.get(), getUserPaidStatusUseCaseProvider.get(), refreshSkaUseCaseProvider.get(), networkStatusServiceProvider.get(), addWaitingTimeToStationsUseCaseProvider.get(), getDrive7SettingUseCaseProvider.get(), getTimeSliderUseCaseProvider.get(), saveTimeSliderUseCaseProvider.get(), getTimeSliderOffSetUseCaseProvider.get(), saveTimeSliderOffSetUseCaseProvider.get(), getRatingPreferenceUseCaseProvider.get(), saveRatingPreferenceUseCaseProvider.get(), updateWeatherUseCaseProvider.get(), getWayPointInvalidStateCheckedPreferenceUseCaseProvider.get(), saveWayPointInvalidStateCheckedPreferenceUseCaseProvider.get(), setWayPointInvalidUseCaseProvider.get(), setWayPointWaitTimeUseCaseProvider.get(), contextUtilsProvider.get(), isWeatherUpdateRequiredProvider.get(), saveUpdateWeatherCallTimeUseCaseProvider.get(), countryCodeConvertUtilsProvider.get(), getTimeZoneIdUseCaseProvider.get(), findTimeZoneIdUseCaseProvider.get(), icaoWeatherDetailUseCaseProvider.get(), stationEtaCalculationUseCaseProvider.get(), stationIndexCalculationUseCaseProvider.get(), saveLastDrive7PrefUseCaseProvider.get(), getRadarTypeUseCaseProvider.get(), saveRadarTypeUseCaseProvider.get(), getWayPointModeUseCaseProvider.get(), saveWaypointModeProvider.get(), getLastTimePreferenceUseCaseProvider.get(), saveLastTimePreferenceUseCaseProvider.get(), getDriveModeProvider.get(), disableLastRouteUseCaseProvider.get(), observeDrivingModePrefUseCaseProvider.get(), observeShowHotelLinkUseCaseProvider.get(), getShowHotelLinkUseCaseProvider.get(), getShowVehicleSettingUseCaseProvider.get(), saveShowBookHotelLinkUseCaseProvider.get(), getVehicleDialogDismissedUseCaseProvider.get(), saveVehicleDialogDismissUseCaseProvider.get(), updateClosedRoutesUseCaseProvider.get(), getRouteDirectionInstructionUseCaseProvider.get(), getClearOnCloseUseCaseProvider.get(), getFreeSkaUseCaseProvider.get(), logStateUseCaseProvider.get(), getAreaRadiusUseCaseProvider.get(), getLastRouteFlowUseCaseProvider.get(), getAllowDrivingModeUseCaseProvider.get(), getAnnotationDurationUseCaseProvider.get(), logsProvider.get(), dialogDelegateProvider.get());
  }

  // Static entry point with the same parameters and order as the constructor. Each call builds a
  // separate factory and shares nothing with earlier ones beyond the Providers passed in.
  public static MapViewModel_Factory create(
      Provider<GetRouteUseCase> getRouteUseCaseProvider,
      Provider<AddToExistingRouteUseCase> addToExistingRouteUseCaseProvider,
      Provider<ISigmentUseCase> apiUseCaseProvider,
      Provider<Drive7UseCase> driveIDrive7UseCaseProvider,
      Provider<SummeryViewListWithHighResolutionUseCase> highResolutionUseCaseProvider,
      Provider<FreeStationUseCase> freeStationUseCaseProvider,
      Provider<GetLastRouteUseCase> getLastRouteUseCaseProvider,
      Provider<GetSettingUseCase> getSettingUseCaseProvider,
      Provider<InsertSettingUseCase> insertSettingUseCaseProvider,
      Provider<LocationUseCase> locationServiceProvider,
      Provider<FindCityUseCase> findCityUseCaseProvider,
      Provider<UpdateRouteUseCase> updateRouteUseCaseProvider,
      Provider<UpdateRouteRequestUseCase> updateRouteRequestUseCaseProvider,
      Provider<DeleteRouteUseCase> deleteRouteUseCaseProvider,
      Provider<GetDriveAreaWeatherUseCase> getDriveAreaWeatherUseCaseProvider,
      Provider<GetFilterUseCase> getFilterUseCaseProvider,
      Provider<LifecycleEventProvider> lifecycleEventProvider,
      Provider<SaveUserPreferencesUseCase> saveUserPreferencesUseCaseProvider,
      Provider<GetUserPreferencesUseCase> getUserPreferencesUseCaseProvider,
      Provider<ObserveUserPreferencesUseCase> observeUserPreferencesUseCaseProvider,
      Provider<PerformUFLUseCase> performUFLUseCaseProvider,
      Provider<GetUserPaidStatusUseCase> getUserPaidStatusUseCaseProvider,
      Provider<RefreshSkaUseCase> refreshSkaUseCaseProvider,
      Provider<INetworkStatusService> networkStatusServiceProvider,
      Provider<AddWaitingTimeToStationsUseCase> addWaitingTimeToStationsUseCaseProvider,
      Provider<GetDrive7SettingUseCase> getDrive7SettingUseCaseProvider,
      Provider<GetTimeSliderUseCase> getTimeSliderUseCaseProvider,
      Provider<SaveTimeSliderUseCase> saveTimeSliderUseCaseProvider,
      Provider<GetTimeSliderOffSetUseCase> getTimeSliderOffSetUseCaseProvider,
      Provider<SaveTimeSliderOffSetUseCase> saveTimeSliderOffSetUseCaseProvider,
      Provider<GetRatingPreferenceUseCase> getRatingPreferenceUseCaseProvider,
      Provider<SaveRatingPreferenceUseCase> saveRatingPreferenceUseCaseProvider,
      Provider<UpdateWeatherUseCase> updateWeatherUseCaseProvider,
      Provider<GetWayPointInvalidStateCheckedPreferenceUseCase> getWayPointInvalidStateCheckedPreferenceUseCaseProvider,
      Provider<SaveWayPointInvalidStateCheckedPreferenceUseCase> saveWayPointInvalidStateCheckedPreferenceUseCaseProvider,
      Provider<SetWayPointInvalidUseCase> setWayPointInvalidUseCaseProvider,
      Provider<SetWayPointWaitTimeUseCase> setWayPointWaitTimeUseCaseProvider,
      Provider<ContextUtils> contextUtilsProvider,
      Provider<IsWeatherUpdateRequired> isWeatherUpdateRequiredProvider,
      Provider<SaveUpdateWeatherCallTimeUseCase> saveUpdateWeatherCallTimeUseCaseProvider,
      Provider<CountryCodeConvertUtils> countryCodeConvertUtilsProvider,
      Provider<GetTimeZoneIdUseCase> getTimeZoneIdUseCaseProvider,
      Provider<FindUserTimeZoneUseCase> findTimeZoneIdUseCaseProvider,
      Provider<IcaoWeatherDetailUseCase> icaoWeatherDetailUseCaseProvider,
      Provider<StationEtaCalculationUseCase> stationEtaCalculationUseCaseProvider,
      Provider<StationIndexCalculationUseCase> stationIndexCalculationUseCaseProvider,
      Provider<SaveLastDrive7PrefUseCase> saveLastDrive7PrefUseCaseProvider,
      Provider<GetRadarTypeUseCase> getRadarTypeUseCaseProvider,
      Provider<SaveRadarTypeUseCase> saveRadarTypeUseCaseProvider,
      Provider<GetWayPointModeUseCase> getWayPointModeUseCaseProvider,
      Provider<SaveWaypointMode> saveWaypointModeProvider,
      Provider<GetLastTimePreferenceUseCase> getLastTimePreferenceUseCaseProvider,
      Provider<SaveLastTimePreferenceUseCase> saveLastTimePreferenceUseCaseProvider,
      Provider<GetDriveModeModeUseCase> getDriveModeProvider,
      Provider<DisableLastRouteUseCase> disableLastRouteUseCaseProvider,
      Provider<ObserveDrivingModePrefUseCase> observeDrivingModePrefUseCaseProvider,
      Provider<ObserveShowHotelLinkUseCase> observeShowHotelLinkUseCaseProvider,
      Provider<GetShowBookHotelLinkUseCase> getShowHotelLinkUseCaseProvider,
      Provider<GetShowVehicleSettingUseCase> getShowVehicleSettingUseCaseProvider,
      Provider<SaveShowBookHotelLinkUseCase> saveShowBookHotelLinkUseCaseProvider,
      Provider<GetVehicleDialogDismissedUseCase> getVehicleDialogDismissedUseCaseProvider,
      Provider<SaveVehicleDialogDismissUseCase> saveVehicleDialogDismissUseCaseProvider,
      Provider<UpdateClosedRoutesUseCase> updateClosedRoutesUseCaseProvider,
      Provider<GetRouteDirectionInstructionUseCase> getRouteDirectionInstructionUseCaseProvider,
      Provider<GetClearOnCloseUseCase> getClearOnCloseUseCaseProvider,
      Provider<GetFreeSkaUseCase> getFreeSkaUseCaseProvider,
      Provider<LogStateUseCase> logStateUseCaseProvider,
      Provider<GetAreaRadiusUseCase> getAreaRadiusUseCaseProvider,
      Provider<GetLastRouteFlowUseCase> getLastRouteFlowUseCaseProvider,
      Provider<GetAllowDrivingModeUseCase> getAllowDrivingModeUseCaseProvider,
      Provider<GetAnnotationDurationUseCase> getAnnotationDurationUseCaseProvider,
      Provider<Logs> logsProvider, Provider<DialogViewModelDelegate> dialogDelegateProvider) {
    // Forwards every Provider unchanged and in the same order, so `create` and the constructor
    // cannot drift apart in behaviour, only in parameter order.
    return new MapViewModel_Factory(getRouteUseCaseProvider, addToExistingRouteUseCaseProvider, apiUseCaseProvider, driveIDrive7UseCaseProvider, highResolutionUseCaseProvider, freeStationUseCaseProvider, getLastRouteUseCaseProvider, getSettingUseCaseProvider, insertSettingUseCaseProvider, locationServiceProvider, findCityUseCaseProvider, updateRouteUseCaseProvider, updateRouteRequestUseCaseProvider, deleteRouteUseCaseProvider, getDriveAreaWeatherUseCaseProvider, getFilterUseCaseProvider, lifecycleEventProvider, saveUserPreferencesUseCaseProvider, getUserPreferencesUseCaseProvider, observeUserPreferencesUseCaseProvider, performUFLUseCaseProvider, getUserPaidStatusUseCaseProvider, refreshSkaUseCaseProvider, networkStatusServiceProvider, addWaitingTimeToStationsUseCaseProvider, getDrive7SettingUseCaseProvider, getTimeSliderUseCaseProvider, saveTimeSliderUseCaseProvider, getTimeSliderOffSetUseCaseProvider, saveTimeSliderOffSetUseCaseProvider, getRatingPreferenceUseCaseProvider, saveRatingPreferenceUseCaseProvider, updateWeatherUseCaseProvider, getWayPointInvalidStateCheckedPreferenceUseCaseProvider, saveWayPointInvalidStateCheckedPreferenceUseCaseProvider, setWayPointInvalidUseCaseProvider, setWayPointWaitTimeUseCaseProvider, contextUtilsProvider, isWeatherUpdateRequiredProvider, saveUpdateWeatherCallTimeUseCaseProvider, countryCodeConvertUtilsProvider, getTimeZoneIdUseCaseProvider, findTimeZoneIdUseCaseProvider, icaoWeatherDetailUseCaseProvider, stationEtaCalculationUseCaseProvider, stationIndexCalculationUseCaseProvider, saveLastDrive7PrefUseCaseProvider, getRadarTypeUseCaseProvider, saveRadarTypeUseCaseProvider, getWayPointModeUseCaseProvider, saveWaypointModeProvider, getLastTimePreferenceUseCaseProvider, saveLastTimePreferenceUseCaseProvider, getDriveModeProvider, disableLastRouteUseCaseProvider, observeDrivingModePrefUseCaseProvider, observeShowHotelLinkUseCaseProvider, getShowHotelLinkUseCaseProvider, getShowVehicleSettingUseCaseProvider, saveShowBookHotelLinkUseCaseProvider, getVehicleDialogDismissedUseCaseProvider, saveVehicleDialogDismissUseCaseProvider, updateClosedRoutesUseCaseProvider, getRouteDirectionInstructionUseCaseProvider, getClearOnCloseUseCaseProvider, getFreeSkaUseCaseProvider, logStateUseCaseProvider, getAreaRadiusUseCaseProvider, getLastRouteFlowUseCaseProvider, getAllowDrivingModeUseCaseProvider, getAnnotationDurationUseCaseProvider, logsProvider, dialogDelegateProvider);
  }

  // Builds a view model directly from already resolved objects, bypassing the Providers. Any
  // caller holding concrete dependencies can use it. Nothing is checked, so nulls reach the
  // MapViewModel constructor as given.
  public static MapViewModel newInstance(GetRouteUseCase getRouteUseCase,
      AddToExistingRouteUseCase addToExistingRouteUseCase, ISigmentUseCase apiUseCase,
      Drive7UseCase driveIDrive7UseCase, SummeryViewListWithHighResolutionUseCase highResolutionUseCase,
      FreeStationUseCase freeStationUseCase, GetLastRouteUseCase getLastRouteUseCase,
      GetSettingUseCase getSettingUseCase, InsertSettingUseCase insertSettingUseCase,
      LocationUseCase locationUseCase, FindCityUseCase findCityUseCase,
      UpdateRouteUseCase updateRouteUseCase, UpdateRouteRequestUseCase updateRouteRequestUseCase,
      DeleteRouteUseCase deleteRouteUseCase, GetDriveAreaWeatherUseCase getDriveAreaWeatherUseCase,
      GetFilterUseCase getFilterUseCase, LifecycleEventProvider lifecycleEventProvider,
      SaveUserPreferencesUseCase saveUserPreferencesUseCase,
      GetUserPreferencesUseCase getUserPreferencesUseCase,
      ObserveUserPreferencesUseCase observeUserPreferencesUseCase,
      PerformUFLUseCase performUFLUseCase, GetUserPaidStatusUseCase getUserPaidStatusUseCase,
      RefreshSkaUseCase refreshSkaUseCase, INetworkStatusService networkStatusService,
      AddWaitingTimeToStationsUseCase addWaitingTimeToStationsUseCase,
      GetDrive7SettingUseCase getDrive7SettingUseCase, GetTimeSliderUseCase getTimeSliderUseCase,
      SaveTimeSliderUseCase saveTimeSliderUseCase,
      GetTimeSliderOffSetUseCase getTimeSliderOffSetUseCase,
      SaveTimeSliderOffSetUseCase saveTimeSliderOffSetUseCase,
      GetRatingPreferenceUseCase getRatingPreferenceUseCase,
      SaveRatingPreferenceUseCase saveRatingPreferenceUseCase,
      UpdateWeatherUseCase updateWeatherUseCase,
      GetWayPointInvalidStateCheckedPreferenceUseCase getWayPointInvalidStateCheckedPreferenceUseCase,
      SaveWayPointInvalidStateCheckedPreferenceUseCase saveWayPointInvalidStateCheckedPreferenceUseCase,
      SetWayPointInvalidUseCase setWayPointInvalidUseCase,
      SetWayPointWaitTimeUseCase setWayPointWaitTimeUseCase, ContextUtils contextUtils,
      IsWeatherUpdateRequired isWeatherUpdateRequired,
      SaveUpdateWeatherCallTimeUseCase saveUpdateWeatherCallTimeUseCase,
      CountryCodeConvertUtils countryCodeConvertUtils, GetTimeZoneIdUseCase getTimeZoneIdUseCase,
      FindUserTimeZoneUseCase findUserTimeZoneUseCase,
      IcaoWeatherDetailUseCase icaoWeatherDetailUseCase,
      StationEtaCalculationUseCase stationEtaCalculationUseCase,
      StationIndexCalculationUseCase stationIndexCalculationUseCase,
      SaveLastDrive7PrefUseCase saveLastDrive7PrefUseCase, GetRadarTypeUseCase getRadarTypeUseCase,
      SaveRadarTypeUseCase saveRadarTypeUseCase, GetWayPointModeUseCase getWayPointModeUseCase,
      SaveWaypointMode saveWaypointMode, GetLastTimePreferenceUseCase getLastTimePreferenceUseCase,
      SaveLastTimePreferenceUseCase saveLastTimePreferenceUseCase,
      GetDriveModeModeUseCase getDriveModeModeUseCase,
      DisableLastRouteUseCase disableLastRouteUseCase,
      ObserveDrivingModePrefUseCase observeDrivingModePrefUseCase,
      ObserveShowHotelLinkUseCase observeShowHotelLinkUseCase,
      GetShowBookHotelLinkUseCase getShowBookHotelLinkUseCase,
      GetShowVehicleSettingUseCase getShowVehicleSettingUseCase,
      SaveShowBookHotelLinkUseCase saveShowBookHotelLinkUseCase,
      GetVehicleDialogDismissedUseCase getVehicleDialogDismissedUseCase,
      SaveVehicleDialogDismissUseCase saveVehicleDialogDismissUseCase,
      UpdateClosedRoutesUseCase updateClosedRoutesUseCase,
      GetRouteDirectionInstructionUseCase getRouteDirectionInstructionUseCase,
      GetClearOnCloseUseCase getClearOnCloseUseCase, GetFreeSkaUseCase getFreeSkaUseCase,
      LogStateUseCase logStateUseCase, GetAreaRadiusUseCase getAreaRadiusUseCase,
      GetLastRouteFlowUseCase getLastRouteFlowUseCase,
      GetAllowDrivingModeUseCase getAllowDrivingModeUseCase,
      GetAnnotationDurationUseCase getAnnotationDurationUseCase, Logs logs,
      DialogViewModelDelegate dialogDelegate) {
    // The arguments follow the MapViewModel constructor by position. Some names here differ from
    // the field names, such as `locationUseCase` against `locationServiceProvider`, or
    // `getDriveModeModeUseCase` against `getDriveModeProvider`. This has no effect, because Java
    // matches these arguments by order only.
    return new MapViewModel(getRouteUseCase, addToExistingRouteUseCase, apiUseCase, driveIDrive7UseCase, highResolutionUseCase, freeStationUseCase, getLastRouteUseCase, getSettingUseCase, insertSettingUseCase, locationUseCase, findCityUseCase, updateRouteUseCase, updateRouteRequestUseCase, deleteRouteUseCase, getDriveAreaWeatherUseCase, getFilterUseCase, lifecycleEventProvider, saveUserPreferencesUseCase, getUserPreferencesUseCase, observeUserPreferencesUseCase, performUFLUseCase, getUserPaidStatusUseCase, refreshSkaUseCase, networkStatusService, addWaitingTimeToStationsUseCase, getDrive7SettingUseCase, getTimeSliderUseCase, saveTimeSliderUseCase, getTimeSliderOffSetUseCase, saveTimeSliderOffSetUseCase, getRatingPreferenceUseCase, saveRatingPreferenceUseCase, updateWeatherUseCase, getWayPointInvalidStateCheckedPreferenceUseCase, saveWayPointInvalidStateCheckedPreferenceUseCase, setWayPointInvalidUseCase, setWayPointWaitTimeUseCase, contextUtils, isWeatherUpdateRequired, saveUpdateWeatherCallTimeUseCase, countryCodeConvertUtils, getTimeZoneIdUseCase, findUserTimeZoneUseCase, icaoWeatherDetailUseCase, stationEtaCalculationUseCase, stationIndexCalculationUseCase, saveLastDrive7PrefUseCase, getRadarTypeUseCase, saveRadarTypeUseCase, getWayPointModeUseCase, saveWaypointMode, getLastTimePreferenceUseCase, saveLastTimePreferenceUseCase, getDriveModeModeUseCase, disableLastRouteUseCase, observeDrivingModePrefUseCase, observeShowHotelLinkUseCase, getShowBookHotelLinkUseCase, getShowVehicleSettingUseCase, saveShowBookHotelLinkUseCase, getVehicleDialogDismissedUseCase, saveVehicleDialogDismissUseCase, updateClosedRoutesUseCase, getRouteDirectionInstructionUseCase, getClearOnCloseUseCase, getFreeSkaUseCase, logStateUseCase, getAreaRadiusUseCase, getLastRouteFlowUseCase, getAllowDrivingModeUseCase, getAnnotationDurationUseCase, logs, dialogDelegate);
  }
}
