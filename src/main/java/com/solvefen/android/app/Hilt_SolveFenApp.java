/*
 * Base application class that holds the app-wide singleton component and injects the application
 * with it. onCreate injects before calling super.onCreate, so injected fields are ready for the
 * rest of startup. generatedComponent() goes through the manager, which builds the component from
 * the supplier below.
 */
package com.solvefen.android.app;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SolveFenApp extends Application implements GeneratedComponentManagerHolder{
  private boolean injected = false;

  /**
   * The supplier hands this application to the context module, so singleton bindings that need a
   * Context receive the application.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerSolveFenApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_SolveFenApp.this)).build();
    }
  });

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void hiltInternalInject() {
    if (!injected) {
      // The flag is set before injecting, so any later call does nothing.
      injected = true;
      ((SolveFenApp_GeneratedInjector) generatedComponent()).injectSolveFenApp(UnsafeCasts.<SolveFenApp>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }
}
