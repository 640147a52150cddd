/*
 * Clears all stored routes, but only when the config flag "allow_clear_on_close_pref" is true. In
 * that case it returns Success. Otherwise it deletes nothing and returns Error wrapping a plain
 * Exception.
 */
package com.solvefen.android.domain.usecase.direction

import android.util.Log
import com.solvefen.android.domain.repository.RouteRepository
import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.usecase.UseCase
import com.solvefen.android.domain.util.RequestResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ResetRoutesUseCase (
    private val routeRepository: RouteRepository,
    private val coroutineDispatcher: CoroutineDispatcher,
    private val iConfigDataService: IConfigDataService
    ): UseCase<Unit, RequestResult<Unit>>(){
        override suspend fun execute(param: Unit): RequestResult<Unit> = withContext(coroutineDispatcher){
            // The flag is read here only to log it. It is read again below for the real decision.
            Log.d("TAG", "execute: ResetRoutesUseCase == ${iConfigDataService.getBoolean("allow_clear_on_close_pref", false)}" )
            // If the flag is missing, the default false applies, so nothing is deleted.
            if(iConfigDataService.getBoolean("allow_clear_on_close_pref", false)){
                routeRepository.deleteAllRoutes()
                return@withContext RequestResult.Success(Unit)
            }
            return@withContext RequestResult.Error(Exception())
        }
}
