/*
 * Hilt entry point installed in the fragment component. Its single method injects dependencies
 * into a VideoTutorialFragment.
 */
package com.solvefen.android.ui.settings.videotutorial;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = VideoTutorialFragment.class
)
public interface VideoTutorialFragment_GeneratedInjector {
  void injectVideoTutorialFragment(VideoTutorialFragment videoTutorialFragment);
}
