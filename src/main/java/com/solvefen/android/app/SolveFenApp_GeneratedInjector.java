/*
 * Entry point in the singleton component through which Hilt injects the fields of SolveFenApp, the
 * class named in the originating-element marker.
 */
package com.solvefen.android.app;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SolveFenApp.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface SolveFenApp_GeneratedInjector {
  void injectSolveFenApp(SolveFenApp solveFenApp);
}
