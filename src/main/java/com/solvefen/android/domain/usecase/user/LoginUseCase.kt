package com.solvefen.android.domain.usecase.user

import com.solvefen.android.domain.repository.UserRepository
import com.solvefen.android.domain.usecase.UseCase
import com.solvefen.android.domain.util.RequestResult

/**
 * UseCase to login user. Calls [UserRepository.login] in [execute] method.
 *
 * @property userRepository User repository implementation to execute login command.
 */
class LoginUseCase(private val userRepository: UserRepository) : UseCase<String, RequestResult<Unit>>() {

    /**
     * Passes param unchanged to UserRepository.login and returns its RequestResult, including
     * failures, as is.
     */
    override suspend fun execute(param: String): RequestResult<Unit> =
        userRepository.login(param)

}
