/*
 * Restores a purchase through the user repository. Only a successful response with key "C" and
 * status 0 counts as valid. A valid restore marks the stored user preferences as paid and stores
 * two numbers parsed from the response's sim field.
 */
package com.solvefen.android.domain.usecase.subscription

import com.solvefen.android.domain.model.subscription.RestorePurchaseRequest
import com.solvefen.android.domain.repository.UserRepository
import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.usecase.UseCase
import com.solvefen.android.domain.util.RequestResult
import com.solvefen.android.domain.util.data
import com.solvefen.android.domain.util.succeeded

class RestorePurchaseSubscriptionUseCase(
    private val userRepository: UserRepository,
    private val iConfigDataService: IConfigDataService,
) : UseCase<RestorePurchaseRequest, RequestResult<Boolean>>() {

    override suspend fun execute(param: RestorePurchaseRequest): RequestResult<Boolean> {
        val result = userRepository.restorePurchase(param)
        val isValidRestore = result.succeeded && result.data?.key == "C" && result.data?.status == 0
        if (isValidRestore) {
            // "sim" holds two dot-separated numbers
            val sqArray = (result.data?.sim?:"").split(".").toTypedArray()
            // If no stored preferences come back, nothing is saved, yet the restore still reports
            // success.
            iConfigDataService.getUserPref().data?.let {
                iConfigDataService.saveUserPref(
                    it.copy(
                        paidUser = true,
                        installSecs = sqArray.getOrNull(0)?.toIntOrNull() ?: 0,
                        expireSecs = sqArray.getOrNull(1)?.toIntOrNull() ?: 0,
                    )
                )
            }
        }

        return if (isValidRestore) {
            RequestResult.Success(true)
        } else {
            // Every failure becomes an Error with a bare exception, so the repository's own error
            // detail is not passed to callers.
            RequestResult.Error(Exception())
        }
    }

}
