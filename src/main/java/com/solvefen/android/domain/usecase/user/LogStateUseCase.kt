/*
 * Passes a LogStateRequest to the user repository's driveLog on the injected I/O dispatcher and
 * returns nothing, and any exception thrown by driveLog reaches the caller.
 */
package com.solvefen.android.domain.usecase.user

import com.solvefen.android.domain.model.log.LogStateRequest
import com.solvefen.android.domain.repository.UserRepository
import com.solvefen.android.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class LogStateUseCase(
    private val userRepository: UserRepository,
    private val ioDispatcher: CoroutineDispatcher
) : UseCase<LogStateRequest, Unit>() {

    override suspend fun execute(param: LogStateRequest): Unit = withContext(ioDispatcher) {
        userRepository.driveLog(param)
    }
}
