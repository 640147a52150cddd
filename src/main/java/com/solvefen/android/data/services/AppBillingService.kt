/*
 * Wraps the Play Billing client for two subscription products: it looks up their details, lists
 * the user's purchased subscriptions, starts the purchase flow and acknowledges purchases. Queries
 * first call connectWithRetries and check its result before using the client. On connection
 * failure, product lookups return an empty list and the purchase query returns
 * RequestResult.Error. Purchases made in the billing flow come back through onPurchasesUpdated,
 * which acknowledges completed ones in a background coroutine and then emits them on the flow that
 * getPurchaseUpdates returns. The client is built lazily on first use, with this object as its
 * purchase listener.
 */
package com.solvefen.android.data.services

import android.app.Activity
import android.content.Context
import android.util.Log

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.solvefen.android.data.ext.connectWithRetries
import com.solvefen.android.domain.logs.Logs
import com.solvefen.android.domain.model.subscription.AppProductDetail
import com.solvefen.android.domain.model.subscription.AppPurchase
import com.solvefen.android.domain.service.IAppBillingService
import com.solvefen.android.domain.util.RequestResult
import com.solvefen.android.domain.util.error
import com.solvefen.android.domain.util.succeeded
import com.solvefen.android.essentials.ext.asMutable

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class AppBillingService(
    private val context: Context,
    private val coroutineDispatcher: CoroutineDispatcher,
    private val logs: Logs,
) : IAppBillingService, PurchasesUpdatedListener {

    /**
     * A SupervisorJob keeps one failed child from cancelling the scope, so later acknowledgments
     * and purchase flows can still launch; children run on Dispatchers.IO, not on the injected
     * dispatcher.
     */
    private val externalScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Exposed read-only but cast back with asMutable to emit; with no replay or buffer, an
     * emission made while nothing collects is lost, so collectors must subscribe before a purchase
     * completes.
     */
    private val purchaseUpdate: SharedFlow<List<AppPurchase>> = MutableSharedFlow()

    /**
     * The builder registers this instance as the PurchasesUpdatedListener, which is how
     * onPurchasesUpdated receives billing flow results.
     */
    private val billingClient by lazy {
        BillingClient.newBuilder(context)
            .enablePendingPurchases()
            .setListener(this)
            .build()
    }

    companion object {
        private const val TAG = "AppBillingService"
        /**
         * Both IDs are queried as SUBS products in getProducts.
         */
        const val PRODUCT_ID_MONTHLY = "monthly.driveweatherapp"
        const val PRODUCT_ID_ANNUAL = "annual.driveweatherapp1"
    }


    /**
     * Runs without blocking the caller; a null list emits nothing, and any exception is logged
     * rather than rethrown.
     */
    private fun acknowledgePurchases(purchases: List<Purchase>?) {
        externalScope.launch {
            try {
                var isAcknowledged = false
                // Pending or unspecified purchases are filtered out, so only PURCHASED ones are
                // acknowledged and emitted.
                val completedPurchases = purchases?.filter { isPurchased(it) }
                completedPurchases?.forEach { purchase ->
                    isAcknowledged = acknowledgePurchase(purchase)
                }

                if (isAcknowledged) {
                    // productId and sku both come from the first product in the purchase and
                    // become empty if it has none.
                    purchaseUpdate.asMutable().emit(
                        completedPurchases?.map { purchase ->
                            AppPurchase(
                                token = purchase.purchaseToken,
                                purchaseTime = purchase.purchaseTime,
                                productId = purchase.skus.getOrNull(0).orEmpty(),
                                orderId = purchase.orderId.orEmpty(),
                                originalJson = purchase.originalJson,
                                isAcknowledged = purchase.isAcknowledged,
                                packageName = purchase.packageName,
                                sku = purchase.skus.getOrNull(0).orEmpty()
                            )
                        }.orEmpty()
                    )
                }
            } catch (e: Exception) {
                logs.error(TAG, "Error in acknowledgePurchase", e)
            }
        }
    }


    private fun isPurchased(purchase: Purchase): Boolean =
        purchase.purchaseState == Purchase.PurchaseState.PURCHASED

    /**
     * Example results: a pending purchase gives false with no network call; a purchased, already
     * acknowledged one gives true with no call; otherwise the acknowledge request decides.
     */
    internal suspend fun acknowledgePurchase(
        purchase: Purchase
    ): Boolean {

        if (!isPurchased(purchase)) {
            return false
        }

        if (purchase.isAcknowledged.not()) {
            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            val acknowledgePurchaseResult =
                billingClient.acknowledgePurchase(acknowledgePurchaseParams)
            // Any response code other than OK, such as a service error, returns false.
            return acknowledgePurchaseResult.responseCode == BillingClient.BillingResponseCode.OK
        }
        return true
    }

    /**
     * Each acknowledgment result is ignored; a null list does nothing.
     */
    private suspend fun acknowledgePurchasesIfPending(purchases: List<Purchase>?) {
        return purchases?.forEach { purchase ->
           acknowledgePurchase(purchase)

        } ?: return
    }

    /**
     * Runs on the injected dispatcher, and every failure path returns an empty list, so callers
     * cannot tell a failed lookup from one that found no products.
     */
    private suspend fun getProducts(): List<ProductDetails> {
        return withContext(coroutineDispatcher) {
            try {

                val connectionResult = billingClient.connectWithRetries(logs)

                if (connectionResult.succeeded.not()) {
                    connectionResult.error?.let { logs.logException(it) }
                    return@withContext emptyList()
                }

                val products = mutableListOf<QueryProductDetailsParams.Product>()


                // The annual ID is added first, then the monthly one; the result list order comes
                // from the billing library.
                val monthly = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(PRODUCT_ID_ANNUAL)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
                products.add(monthly)

                val monthlyProduct = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(PRODUCT_ID_MONTHLY)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
                products.add(monthlyProduct)

                val params = QueryProductDetailsParams.newBuilder()
                    .setProductList(products)
                    .build()

                // The billing result code is not checked here; only a null details list is turned
                // into an empty one.
                val productDetails = billingClient.queryProductDetails(params)



                val result = productDetails.productDetailsList.orEmpty()
                result
            } catch (ex: Exception) {
                Log.e("TAG", "getProducts: ", ex)
                logs.logException(ex)
                emptyList()
            }
        }
    }

    /**
     * Always returns Success, so a failed product lookup shows up as an empty list.
     */
    override suspend fun getAllProductList(): RequestResult<List<AppProductDetail>> {
        // Uses the first offer and its first pricing phase; a product with no offers gets an empty
        // price and an empty offer token, and that token is what launchPurchaseFlow later passes
        // to the billing flow.
        val result = getProducts().map { product ->
            AppProductDetail(
                productId = product.productId,
                formattedPrice = product.subscriptionOfferDetails?.getOrNull(0)?.pricingPhases?.pricingPhaseList?.getOrNull(0)?.formattedPrice.orEmpty(),
                title = product.name,
                description = product.description,
                offerToken = product.subscriptionOfferDetails?.getOrNull(0)?.offerToken.orEmpty()
            )
        }
        return RequestResult.Success(result)
    }

    override suspend fun getAllPurchaseSubscription(): RequestResult<List<AppPurchase>> {
        try {

            val connectionResult = billingClient.connectWithRetries(logs)

            if (!connectionResult.succeeded) {
                // A fallback Throwable is used when the connection result carries no error, so the
                // Error result always holds a cause.
                val error = connectionResult.error ?: Throwable("Error While connection to the billing client")
                logs.logException(error)

                return RequestResult.Error(error)
            }

            val response = billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS)
                    .build()
            )

            return if (response.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Acknowledgment happens before mapping, one purchase at a time, inside this
                // suspend call.
                acknowledgePurchasesIfPending(response.purchasesList)
                // Only PURCHASED entries are returned; pending subscriptions are left out of the
                // result.
                val purchases = response.purchasesList.filter { isPurchased(it) }.map { purchase ->

                    AppPurchase(
                        productId = purchase.skus.getOrNull(0).orEmpty(),
                        token = purchase.purchaseToken,
                        orderId = purchase.orderId.orEmpty(),
                        packageName = purchase.packageName,
                        purchaseTime = purchase.purchaseTime,
                        isAcknowledged = purchase.isAcknowledged,
                        originalJson = purchase.originalJson,
                        sku = purchase.skus.getOrNull(0).orEmpty()
                    )
                }
                RequestResult.Success(purchases)
            } else {
                // The billing library's debug message becomes the error text for both the log and
                // the result.
                logs.logException(Throwable(response.billingResult.debugMessage))
                RequestResult.Error(Throwable(response.billingResult.debugMessage))
            }
        } catch (ex: Exception) {
            logs.logException(ex)
            return RequestResult.Error(ex)

        }
    }

    override fun getPurchaseUpdates(): Flow<List<AppPurchase>> = purchaseUpdate


    /**
     * Returns at once; the product list is fetched again here to get the ProductDetails object
     * whose ID matches, and if none matches nothing is launched and no error is reported.
     */
    override fun launchPurchaseFlow(activity: Activity, productDetails: AppProductDetail) {

        externalScope.launch {
            try {
                val products = getProducts().find { it.productId == productDetails.productId }

                products?.let { product ->

                    val productDetailsParamsList = listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(product)
                            .setOfferToken(productDetails.offerToken)
                            .build()
                    )

                    val billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .build()

                    // The BillingResult from launchBillingFlow is not checked; the purchase
                    // outcome arrives later through onPurchasesUpdated.
                    billingClient.launchBillingFlow(activity, billingFlowParams)

                }
            } catch (e: Exception) {
                logs.logException(e)
                e.printStackTrace()
            }
        }
    }


    /**
     * Called by the billing client; the billing result is not inspected, so a cancelled or failed
     * flow reaches acknowledgePurchases only with whatever list, possibly null, the client sends.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        acknowledgePurchases(purchases)
    }


}
