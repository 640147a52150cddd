/*
 * Declares the dialog contract a view model exposes: suspend calls request showing or hiding a
 * DialogConfig, and views collect the two SharedFlow streams to react.
 */
package com.solvefen.android.essentials.lifecycle

import com.solvefen.android.domain.model.DialogConfig
import kotlinx.coroutines.flow.SharedFlow

/**
 * Delegate for showing [DialogConfig] in views.
 */
interface DialogViewModelDelegate {
    suspend fun showDialog(dialogConfig: DialogConfig)
    suspend fun hideDialog(dialogConfig: DialogConfig)
    suspend fun hideProgressDialog()
    suspend fun showNoInternetDialog()
    suspend fun showProgressDialog()
    /**
     * Emissions from the show methods arrive here, while dismissals from the hide methods arrive
     * on dialogDismissEvent.
     */
    val dialogConfigEvent: SharedFlow<DialogConfig>
    val dialogDismissEvent: SharedFlow<DialogConfig>
}
