/*
 * A Hilt module in `SingletonComponent` that binds `Logs` to a `DefaultLogs` built from the
 * application context.
 */
package com.solvefen.android.essentials.di

import android.app.Application
import android.content.Context
import com.solvefen.android.domain.logs.Logs
import com.solvefen.android.essentials.logs.DefaultLogs
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object LogsModule {

    @Provides
    @Singleton
    fun provideLogsService(@ApplicationContext context: Context): Logs {
        // Hilt's `@ApplicationContext` binding is the `Application` itself, so this cast succeeds.
        return DefaultLogs(context as Application, "YOUR_APP_ID", "YOUR_APP_SECRET", false)
    }
}
