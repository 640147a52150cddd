/*
 * Hilt entry point, installed in the fragment component, through which the component injects the
 * fields of an ImageSliderFragment.
 */
package com.solvefen.android.ui.settings.imageslider;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ImageSliderFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ImageSliderFragment_GeneratedInjector {
  void injectImageSliderFragment(ImageSliderFragment imageSliderFragment);
}
