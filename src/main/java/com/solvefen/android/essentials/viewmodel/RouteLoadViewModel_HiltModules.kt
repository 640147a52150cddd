/*
 * Lets Hilt build RouteLoadViewModel. BindsModule lives in each view model's component and maps
 * the class name to the injected instance, typed as ViewModel. KeyModule lives in the
 * activity-retained component and contributes the same name to the key set that Hilt's factory
 * checks.
 */
package com.solvefen.android.essentials.viewmodel

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap
import dagger.multibindings.IntoMap
import dagger.multibindings.IntoSet
import dagger.multibindings.StringKey

class RouteLoadViewModel_HiltModules private constructor() {
    @Module
    @InstallIn(ViewModelComponent::class)
    abstract class BindsModule private constructor() {
        @Binds
        @IntoMap
        @StringKey("com.solvefen.android.essentials.viewmodel.RouteLoadViewModel")
        @HiltViewModelMap
        abstract fun binds(vm: RouteLoadViewModel): ViewModel
    }

    /**
     * The string here must stay identical to the map key above, and both must equal the class's
     * full name.
     */
    @Module
    @InstallIn(ActivityRetainedComponent::class)
    object KeyModule {
        @JvmStatic
        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        fun provide(): String = "com.solvefen.android.essentials.viewmodel.RouteLoadViewModel"
    }
}
