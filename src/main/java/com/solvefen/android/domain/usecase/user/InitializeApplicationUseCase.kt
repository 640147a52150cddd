package com.solvefen.android.domain.usecase.user

import android.location.Location
import com.solvefen.android.domain.model.subscription.UserPreferences
import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.usecase.setting.GetSettingUseCase
import com.solvefen.android.domain.util.RequestResult
import com.solvefen.android.domain.util.getSucceeded
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * If the user preferences do not exist, then it loads the setting, creates the preferences
 * and copies the previous setting and preferences.
 */
class InitializeApplicationUseCase (
    private val getSettingUseCase: GetSettingUseCase,
    private val iConfigDataService: IConfigDataService,
    private val ioDispatcher: CoroutineDispatcher,
    private val copyPreviousSettingAndPreferencesUseCase: CopyPreviousSettingAndPreferencesUseCase
) {

    /**
     * latLng is never read, and the result is always Success(true), whether or not preferences
     * were created.
     */
    suspend fun execute(latLng: Location?): RequestResult<Boolean>{
        return withContext(ioDispatcher) {

            //if user preferences do not exist then copy setting (the previous one)
            if (!iConfigDataService.getUserPref().getSucceeded()) {

                //load the current setting
                getSettingUseCase.execute(Unit)

                //create the user preferences
                val timestamp = (System.currentTimeMillis() / 1000).toInt()
                // Whole seconds stored as Int: 1,700,000,000,000 ms becomes 1,700,000,000. Values
                // above 2,147,483,647 overflow.
                iConfigDataService.saveUserPref(UserPreferences("Y", paidUser = false, installSecs = timestamp))

                //copy the previous setting and preferences
                copyPreviousSettingAndPreferencesUseCase.execute(Unit)
            }
            RequestResult.Success(true)
        }
    }
}
