/*
 * Declares the entry point that the fragment-scoped Hilt component uses to inject dependencies
 * into a PlaceSearchFragment instance.
 */
package com.solvefen.android.ui.place;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PlaceSearchFragment.class
)
@GeneratedEntryPoint
public interface PlaceSearchFragment_GeneratedInjector {

    void injectPlaceSearchFragment(PlaceSearchFragment placeSearchFragment);
}
