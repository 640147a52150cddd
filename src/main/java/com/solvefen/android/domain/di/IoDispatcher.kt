/*
 * Qualifier that tells apart injected bindings of the same type; binary retention only.
 */
package com.solvefen.android.domain.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IoDispatcher
