/*
 * Dagger members injector that fills four injected fields of a MapFragment from their providers.
 * injectMembers asks each provider for a value and writes it through a static setter, in a fixed
 * order: contextUtils, vibratorUtils, stationView, then logs. The static setters are public, so
 * other generated code can inject a single field without building the whole injector.
 */
package com.solvefen.android.ui.map;

import com.solvefen.android.domain.logs.Logs;
import com.solvefen.android.essentials.utils.ContextUtils;
import com.solvefen.android.essentials.utils.VibratorUtils;
import com.solvefen.android.essentials.widget.StationView;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MapFragment_MembersInjector implements MembersInjector<MapFragment> {
  // Providers are held rather than values, so each injectMembers call obtains fresh results from
  // get().
  private final Provider<ContextUtils> contextUtilsProvider;

  private final Provider<VibratorUtils> vibratorUtilsProvider;

  private final Provider<StationView> stationViewProvider;

  private final Provider<Logs> logsProvider;

  public MapFragment_MembersInjector(Provider<ContextUtils> contextUtilsProvider,
      Provider<VibratorUtils> vibratorUtilsProvider, Provider<StationView> stationViewProvider,
      Provider<Logs> logsProvider) {
    this.contextUtilsProvider = contextUtilsProvider;
    this.vibratorUtilsProvider = vibratorUtilsProvider;
    this.stationViewProvider = stationViewProvider;
    this.logsProvider = logsProvider;
  }

  // Factory used by generated components; it only wraps the four providers and performs no
  // injection itself.
  public static MembersInjector<MapFragment> create(Provider<ContextUtils> contextUtilsProvider,
      Provider<VibratorUtils> vibratorUtilsProvider, Provider<StationView> stationViewProvider,
      Provider<Logs> logsProvider) {
    return new MapFragment_MembersInjector(contextUtilsProvider, vibratorUtilsProvider, stationViewProvider, logsProvider);
  }

  @Override
  public void injectMembers(MapFragment instance) {
    // Each get() is called just before its field is written, so a provider that throws leaves
    // later fields unset while earlier ones stay assigned.
    injectContextUtils(instance, contextUtilsProvider.get());
    injectVibratorUtils(instance, vibratorUtilsProvider.get());
    injectStationView(instance, stationViewProvider.get());
    injectLogs(instance, logsProvider.get());
  }

  // Writes the field directly, which requires MapFragment.contextUtils to be visible to this
  // package; the annotation records the exact field it targets.
  @InjectedFieldSignature("com.solvefen.android.ui.map.MapFragment.contextUtils")
  public static void injectContextUtils(MapFragment instance, ContextUtils contextUtils) {
    instance.contextUtils = contextUtils;
  }

  @InjectedFieldSignature("com.solvefen.android.ui.map.MapFragment.vibratorUtils")
  public static void injectVibratorUtils(MapFragment instance, VibratorUtils vibratorUtils) {
    instance.vibratorUtils = vibratorUtils;
  }

  @InjectedFieldSignature("com.solvefen.android.ui.map.MapFragment.stationView")
  public static void injectStationView(MapFragment instance, StationView stationView) {
    instance.stationView = stationView;
  }

  // The last field written by injectMembers; code that reads logs during injection would still see
  // the old value.
  @InjectedFieldSignature("com.solvefen.android.ui.map.MapFragment.logs")
  public static void injectLogs(MapFragment instance, Logs logs) {
    instance.logs = logs;
  }
}
