/*
 * A Hilt module installed in `ViewModelComponent` that binds `DialogViewModelDelegate` to a new
 * `DialogViewModelDelegateImpl`.
 */
package com.solvefen.android.essentials.di

import com.solvefen.android.essentials.lifecycle.DialogViewModelDelegate
import com.solvefen.android.essentials.lifecycle.DialogViewModelDelegateImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.scopes.ViewModelScoped

@Module
@InstallIn(ViewModelComponent::class)
object BaseModule {

    @Provides
    @ViewModelScoped
    fun provideDialogViewModelDelegate(): DialogViewModelDelegate {
        return DialogViewModelDelegateImpl()
    }
}
