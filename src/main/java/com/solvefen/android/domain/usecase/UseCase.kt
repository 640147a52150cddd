package com.solvefen.android.domain.usecase

/**
 * A use case whose work suspends: [execute] takes a [P] and gives an [R].
 */
abstract class UseCase<in P, out R> {
    abstract suspend fun execute(param: P): R
}
