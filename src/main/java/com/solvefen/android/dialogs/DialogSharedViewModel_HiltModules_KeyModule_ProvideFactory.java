/*
 * Provides the String key that marks DialogSharedViewModel in Hilt's view model key set, taken
 * from DialogSharedViewModel_HiltModules.KeyModule.provide(); create returns one shared factory
 * instance.
 */
package com.solvefen.android.dialogs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class DialogSharedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DialogSharedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialised only on first use, and every call returns that same object.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from provide() becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DialogSharedViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final DialogSharedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DialogSharedViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
