/*
 * Turns the listener-based BillingClient.startConnection into a suspending call that returns a
 * RequestResult. Each attempt makes one startConnection call. A failed attempt is logged as a
 * warning with its number, and the next one follows after a pause.
 */
package com.solvefen.android.data.ext

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.solvefen.android.domain.logs.Logs
import com.solvefen.android.domain.util.RequestResult
import com.solvefen.android.domain.util.safeResume
import com.solvefen.android.domain.util.succeeded
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Connects the billing client, trying up to [retries] times one second apart. Success when it is
 * (or already was) ready, else the last failure.
 */
suspend fun BillingClient.connectWithRetries(logs: Logs, retries: Int = 3): RequestResult<Unit> {
    // Returned as is when retries is zero or negative, because repeat then makes no attempt.
    var result: RequestResult<Unit> = RequestResult.Error(IllegalStateException("Billing not connected"))
    repeat(retries) { attempt ->
        if (isReady) return RequestResult.Success(Unit)
        // Suspends until onBillingSetupFinished or onBillingServiceDisconnected resumes it;
        // cancelling the calling coroutine ends the wait.
        result = suspendCancellableCoroutine { continuation ->
            startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    // Any response code other than OK becomes an Error that carries the code and
                    // the debug message.
                    continuation.safeResume(
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) RequestResult.Success(Unit)
                        else RequestResult.Error(IllegalStateException("Billing setup failed: ${billingResult.responseCode} ${billingResult.debugMessage}"))
                    )
                }

                override fun onBillingServiceDisconnected() {
                    continuation.safeResume(RequestResult.Error(IllegalStateException("Billing service disconnected")))
                }
            })
        }
        if (result.succeeded) return result
        logs.warning("connectWithRetries", "attempt ${attempt + 1} failed: $result")
        // There is no pause after the last attempt, so with retries = 3 the call waits at most
        // twice, two seconds in total.
        if (attempt < retries - 1) delay(1000)
    }
    return result
}
