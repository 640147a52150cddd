/*
 * Hilt module in the singleton component. It binds the IO, Main and Default dispatchers of
 * kotlinx.coroutines to three qualifiers, so a class can inject a dispatcher by qualifier instead
 * of calling Dispatchers directly.
 */
package com.solvefen.android.domain.di;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Written in Java so that dagger-compiler generates its factories. */
@Module
@InstallIn(SingletonComponent.class)
public final class DispatcherModule {
  private DispatcherModule() {}

  @Provides
  @IoDispatcher
  static CoroutineDispatcher provideIoDispatcher() {
    return Dispatchers.getIO();
  }

  @Provides
  @MainDispatcher
  static CoroutineDispatcher provideMainDispatcher() {
    return Dispatchers.getMain();
  }

  @Provides
  @DefaultDispatcher
  static CoroutineDispatcher provideDefaultDispatcher() {
    return Dispatchers.getDefault();
  }
}
