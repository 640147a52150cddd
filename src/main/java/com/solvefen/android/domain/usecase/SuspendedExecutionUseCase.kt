package com.solvefen.android.domain.usecase

/**
 * A use case that runs at once without suspending, such as a preference read or write, or one
 * that hands back a Flow to collect later.
 */
abstract class SuspendedExecutionUseCase<in P, out R> {
    abstract fun execute(param: P): R
}
