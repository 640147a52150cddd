/*
 * Dagger factory supplying the String key that registers VideoTutorialViewModel in Hilt's view
 * model key set. The qualifier ties the binding to that key set. A shared instance lives in a
 * lazily loaded holder.
 */
package com.solvefen.android.ui.settings.videotutorial;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class VideoTutorialViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VideoTutorialViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The key comes from the KeyModule's provide method. checkNotNullFromProvides throws if it is
    // null, so a missing key fails at injection.
    return Preconditions.checkNotNullFromProvides(VideoTutorialViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final VideoTutorialViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VideoTutorialViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
