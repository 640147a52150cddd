/*
 * Builds a settings request from the login and the stored user preferences, fetches settings
 * through the user repository on the injected dispatcher, and saves a successful, non-null result
 * in config data under "drive7_settings".
 */
package com.solvefen.android.domain.usecase.setting

import com.solvefen.android.domain.model.subscription.Drive7SettingRequest
import com.solvefen.android.domain.repository.UserRepository
import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.usecase.UseCase
import com.solvefen.android.domain.util.data
import com.solvefen.android.domain.util.succeeded
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetAndSaveDrive7SettingUseCase(
    private val userRepository: UserRepository,
    private val configDataService: IConfigDataService,
    private val coroutineDispatcher: CoroutineDispatcher
) : UseCase<String, Unit>() {
    override suspend fun execute(param: String): Unit = withContext(coroutineDispatcher) {

        // The login is lowercased, and missing preference data makes hours and beh fall back to 0.
        val request = Drive7SettingRequest(
            version = "9.5.1",
            login = param.lowercase(),
            hours = configDataService.getUserPref().data?.installSecs ?: 0,
            beh = configDataService.getUserPref().data?.searchCount ?: 0
        )
        // A failed result or null data saves nothing, and the call still returns Unit, so callers
        // get no error.
        userRepository.getDrive7Settings(request)
            .takeIf { it.succeeded }
            ?.apply { data?.also {
                configDataService.save("drive7_settings",it)
            } }
    }
}
