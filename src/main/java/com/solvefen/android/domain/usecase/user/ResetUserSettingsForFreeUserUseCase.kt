/*
 * Puts a free user back to free-tier defaults. When the stored preferences say the user is not
 * paid, it turns driving mode off, runs the hotel-link use case with true, and inserts the default
 * filter. It runs on the injected dispatcher and does nothing for paid users.
 */
package com.solvefen.android.domain.usecase.user

import com.solvefen.android.domain.model.setting.defaultFilter
import com.solvefen.android.domain.repository.FilterRepository
import com.solvefen.android.domain.repository.SettingRepository
import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.usecase.UseCase
import com.solvefen.android.domain.util.Constants
import com.solvefen.android.domain.util.data
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ResetUserSettingsForFreeUserUseCase(
    private val iConfigDataService: IConfigDataService,
    private val filterRepository: FilterRepository,
    private val settingRepository: SettingRepository,
    private val saveShowBookHotelLinkUseCase: SaveShowBookHotelLinkUseCase,
    private val coroutineDispatcher: CoroutineDispatcher
) : UseCase<Unit, Unit>() {

    override suspend fun execute(param: Unit) {

        withContext(coroutineDispatcher) {
            val userPref = iConfigDataService.getUserPref().data
            // Missing preferences end the run before any reset, just as a paid user does.
            val isPaidUser = userPref?.paidUser ?: return@withContext

            if (isPaidUser) return@withContext
            // Driving mode, a paid feature, is switched off; it is kept in the preferences, not in
            // the stored setting.
            iConfigDataService.save(Constants.PREF_ALLOW_DRIVING_MODE, false)

            saveShowBookHotelLinkUseCase.execute(true)

            val filter = defaultFilter
            filterRepository.insertFilter(filter)
        }
    }

}
