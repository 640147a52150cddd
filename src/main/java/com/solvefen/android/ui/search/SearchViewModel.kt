/*
 * Imports a GPX file from a Uri and opens a time picker, passing results to observers through
 * shared flows, while dialogs go through the injected DialogViewModelDelegate. A successful import
 * emits the use case's Boolean on onImportGpx; a failed one logs the error and shows an alert. The
 * time picker's callback emits each non-null response on onChangeTime. cityLoadingInProgress
 * simply re-exposes the city use case's flow.
 */
package com.solvefen.android.ui.search

import android.net.Uri
import android.util.Log

import androidx.lifecycle.viewModelScope

import com.solvefen.android.domain.model.DialogConfig
import com.solvefen.android.domain.model.TimePickerRequest
import com.solvefen.android.domain.model.TimePickerResponse
import com.solvefen.android.domain.usecase.city.InitializeCityUseCase
import com.solvefen.android.domain.usecase.gpx.ImportGpxUseCase
import com.solvefen.android.domain.util.data
import com.solvefen.android.domain.util.error
import com.solvefen.android.domain.util.succeeded
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.essentials.lifecycle.DialogViewModelDelegate
import com.solvefen.android.essentials.viewmodel.BaseVm
import com.solvefen.android.translation.R

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SearchViewModel @Inject constructor(
    private val initializeCityUseCase: InitializeCityUseCase,
    private val importGpxUseCase: ImportGpxUseCase,
    dialogDelegate: DialogViewModelDelegate
) : BaseVm(), DialogViewModelDelegate by dialogDelegate {
    /**
     * Declared read-only but built mutable, so asMutable() can emit into it; with no replay or
     * buffer, a value emitted while nobody collects is dropped.
     */
    val onChangeTime: SharedFlow<TimePickerResponse> = MutableSharedFlow()

    val cityLoadingInProgress: SharedFlow<Boolean> = initializeCityUseCase.cityLoadingInProgress

    val onImportGpx: SharedFlow<Boolean> = MutableSharedFlow()

    fun importGpxFile(uri: Uri) {
        viewModelScope.launch {
            val result = importGpxUseCase.execute(uri)
            if (result.succeeded) {
                // A successful result whose data is null emits nothing.
                result.data?.let {
                    onImportGpx.asMutable().emit(it)
                }
            } else {
                Log.d(TAG, "importGpxFile: ${result.error}")
                // The alert runs in its own coroutine, so the stack trace below is printed without
                // waiting for it.
                viewModelScope.launch {
                    showDialog(
                        DialogConfig.AlertDialogConfig(
                            R.string.alert_title,
                            R.string.unable_to_import_gpx_file,
                            R.string.ok
                        )
                    )
                }
                result.error?.printStackTrace()
            }
        }
    }

    fun showTimePicker(timePickerRequest: TimePickerRequest) {
        viewModelScope.launch {
            val dialogConfig = DialogConfig.TimePickerDialogConfig(
                submitTimeCallBack = { response ->
                    viewModelScope.launch {
                        // A null response emits nothing; emitting in a new coroutine lets the
                        // callback return Unit at once.
                        response?.let { onChangeTime.asMutable().emit(it) }
                    }
                    Unit
                },
                timePickerRequest = timePickerRequest
            )
            showDialog(dialogConfig)
        }
    }
}
