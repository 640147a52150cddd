/*
 * Fills the splash activity's logs field from a provider. The constructor, or create, stores the
 * provider. Each injectMembers call then asks the provider for a Logs instance and writes it into
 * the field through injectLogs, which callers can also use directly with a value they already
 * have.
 */
package com.solvefen.android.app.splash;

import com.solvefen.android.domain.logs.Logs;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<Logs> logsProvider;

  public SplashActivity_MembersInjector(Provider<Logs> logsProvider) {
    this.logsProvider = logsProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<Logs> logsProvider) {
    return new SplashActivity_MembersInjector(logsProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The provider is asked again on every injection, so whether activities share one Logs
    // instance depends on how that binding is scoped.
    injectLogs(instance, logsProvider.get());
  }

  @InjectedFieldSignature("com.solvefen.android.app.splash.SplashActivity.logs")
  public static void injectLogs(SplashActivity instance, Logs logs) {
    // The field is written directly, so it has to stay visible to this package; a private field
    // would not compile here.
    instance.logs = logs;
  }
}
