/*
 * Submits a purchase request through the user repository and returns its RequestResult unchanged.
 * Unlike the restore flow, this use case does not itself update the stored user preferences or
 * setting.
 */
package com.solvefen.android.domain.usecase.subscription

import com.solvefen.android.domain.model.subscription.PurchaseRequest
import com.solvefen.android.domain.model.subscription.PurchaseSubscription
import com.solvefen.android.domain.repository.UserRepository
import com.solvefen.android.domain.usecase.UseCase
import com.solvefen.android.domain.util.RequestResult

class PurchaseSubscriptionUseCase(
    private val userRepository: UserRepository,
) : UseCase<PurchaseRequest, RequestResult<PurchaseSubscription>>() {
    override suspend fun execute(param: PurchaseRequest): RequestResult<PurchaseSubscription> {
        return userRepository.purchaseSubscription(param)
    }

}
