/*
 * Hilt module in the singleton component. It binds ILoggerService to a single LoggerService, which
 * is created on first request and shared across that component.
 */
package com.solvefen.android.domain.di

import com.solvefen.android.domain.logging.ILoggerService
import com.solvefen.android.domain.logging.LoggerService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DomainModule {

    @Provides
    @Singleton
    fun provideILoggerService(): ILoggerService =
        LoggerService()
}
