/*
 * Declares, for Hilt's FragmentComponent, the injection method for GifDialogFragment, which Hilt
 * uses to populate its fields.
 */
package com.solvefen.android.dialogs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GifDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GifDialogFragment_GeneratedInjector {
  void injectGifDialogFragment(GifDialogFragment gifDialogFragment);
}
