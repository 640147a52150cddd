/*
 * Builds a StationView from ContextUtils and Logs through UtilsModule.INSTANCE. Unlike the other
 * utility factories in this package, it takes no Context directly; any context reaches it only
 * through ContextUtils.
 */
package com.solvefen.android.essentials.di;

import com.solvefen.android.domain.logs.Logs;
import com.solvefen.android.essentials.utils.ContextUtils;
import com.solvefen.android.essentials.widget.StationView;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty qualifier metadata means neither dependency is qualified. Empty scope metadata means each
 * get() builds a separate StationView.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UtilsModule_ProvideStationViewFactory implements Factory<StationView> {
  private final Provider<ContextUtils> contextUtilsProvider;

  private final Provider<Logs> logsProvider;

  public UtilsModule_ProvideStationViewFactory(Provider<ContextUtils> contextUtilsProvider,
      Provider<Logs> logsProvider) {
    this.contextUtilsProvider = contextUtilsProvider;
    this.logsProvider = logsProvider;
  }

  @Override
  public StationView get() {
    // contextUtilsProvider.get() runs before logsProvider.get(). If a provider throws, creation
    // stops before the module is called.
    return provideStationView(contextUtilsProvider.get(), logsProvider.get());
  }

  public static UtilsModule_ProvideStationViewFactory create(
      Provider<ContextUtils> contextUtilsProvider, Provider<Logs> logsProvider) {
    return new UtilsModule_ProvideStationViewFactory(contextUtilsProvider, logsProvider);
  }

  public static StationView provideStationView(ContextUtils contextUtils, Logs logs) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(UtilsModule.INSTANCE.provideStationView(contextUtils, logs));
  }
}
