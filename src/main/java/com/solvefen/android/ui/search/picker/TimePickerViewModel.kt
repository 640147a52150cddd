/*
 * Hilt-injected view model that adds nothing to BaseVm; the time picker dialog names it.
 */
package com.solvefen.android.ui.search.picker

import com.solvefen.android.essentials.viewmodel.BaseVm
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TimePickerViewModel @Inject constructor() : BaseVm()
