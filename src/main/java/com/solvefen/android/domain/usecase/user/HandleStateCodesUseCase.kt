/*
 * Reacts to the status code in a ResInfo by updating stored user data on the injected dispatcher.
 * For code 101 it puts the message into the stored sim field when sim is still "Y", and registers
 * the message with logs. For code 102 it acts only when no subscription purchases are found: it
 * clears paidUser in both the setting and the user preferences, resets the filter to
 * defaultFilter, and cuts sim to 10 characters. Any other code changes nothing.
 */
package com.solvefen.android.domain.usecase.user

import android.util.Log
import com.solvefen.android.domain.logs.Logs
import com.solvefen.android.domain.model.drive.ResInfo
import com.solvefen.android.domain.model.setting.defaultFilter
import com.solvefen.android.domain.repository.FilterRepository
import com.solvefen.android.domain.repository.SettingRepository
import com.solvefen.android.domain.service.IAppBillingService
import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.usecase.UseCase
import com.solvefen.android.domain.util.getData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class HandleStateCodesUseCase(
    private val iConfigDataService: IConfigDataService,
    private val coroutineDispatcher: CoroutineDispatcher,
    private val iAppBillingService: IAppBillingService,
    private val settingRepository: SettingRepository,
    private val filterRepository: FilterRepository,
    private val logs: Logs,
) : UseCase<ResInfo, Unit>() {

    companion object {
        const val  STATE_CODE_101 = 101
        const val  STATE_CODE_102 = 102
    }

    override suspend fun execute(param: ResInfo) {
        Log.d("TAG", "execute: HandleStateCodesUseCase $param")
        withContext(coroutineDispatcher){
            when(param.statCode){
                101 -> {
                    // Stops without changes when getData yields no user preferences.
                    val userPref = getData(iConfigDataService.getUserPref())?: return@withContext
                    // Only a sim still equal to "Y" is replaced, which is the value
                    // InitializeApplicationUseCase writes when it creates the preferences, so a
                    // later 101 leaves an already replaced sim alone.
                    if (userPref.sim == "Y") {
                        iConfigDataService.saveUserPref(userPref.copy(sim = param.msg))
                        logs.registerUser(param.msg)
                    }
                }
                102 -> {
                    // A purchase query that yields null counts as an empty list, so it also resets
                    // paid status.
                    val purchases = getData(iAppBillingService.getAllPurchaseSubscription())?: emptyList()
                    if (purchases.isEmpty()){
                        val setting = settingRepository.getSetting()
                        settingRepository.insertSetting(setting.copy(paidUser = false))
                        filterRepository.insertFilter(defaultFilter)
                        val userPref = getData(iConfigDataService.getUserPref())?: return@withContext
                        val newSim = userPref.sim.let {
                            // A 14-character sim keeps its first 10 characters, while a sim of 10
                            // or fewer is kept unchanged.
                            if (it.length > 10)
                              it.substring(0, 10)
                            else it
                        }
                        iConfigDataService.saveUserPref(userPref.copy(sim = newSim, paidUser = false))
                    }
                 }
            }
        }
    }
}
