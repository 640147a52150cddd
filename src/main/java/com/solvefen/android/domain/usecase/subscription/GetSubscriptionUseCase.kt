/*
 * Fetches the subscription for the given ska string by passing it straight to the user repository.
 * The repository's RequestResult is returned unchanged, so the caller handles success and error.
 */
package com.solvefen.android.domain.usecase.subscription

import com.solvefen.android.domain.model.subscription.PurchaseSubscription
import com.solvefen.android.domain.repository.UserRepository
import com.solvefen.android.domain.usecase.UseCase
import com.solvefen.android.domain.util.RequestResult

class GetSubscriptionUseCase(
    private val userRepository: UserRepository,
) : UseCase<String, RequestResult<PurchaseSubscription>>() {
    override suspend fun execute(ska: String): RequestResult<PurchaseSubscription> {
        return userRepository.getDriveSubscription(ska)
    }

}
