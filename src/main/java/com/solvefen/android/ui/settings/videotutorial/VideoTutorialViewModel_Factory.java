/*
 * Dagger factory for VideoTutorialViewModel, which takes no dependencies. A single shared factory
 * is held in a lazily loaded holder class.
 */
package com.solvefen.android.ui.settings.videotutorial;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VideoTutorialViewModel_Factory implements Factory<VideoTutorialViewModel> {
  @Override
  public VideoTutorialViewModel get() {
    return newInstance();
  }

  public static VideoTutorialViewModel_Factory create() {
    // Always returns the same factory instance; get still builds a new view model per call.
    return InstanceHolder.INSTANCE;
  }

  public static VideoTutorialViewModel newInstance() {
    return new VideoTutorialViewModel();
  }

  /**
   * Nested holder defers creating INSTANCE until create is first called, relying on JVM class
   * initialization.
   */
  public static final class InstanceHolder {
    private static final VideoTutorialViewModel_Factory INSTANCE = new VideoTutorialViewModel_Factory();

    private InstanceHolder() {}
  }
}
