/*
 * Hilt-injected view model for the legal screen that adds nothing to BaseVm.
 */
package com.solvefen.android.ui.settings.legal

import com.solvefen.android.essentials.viewmodel.BaseVm

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class LegalViewModel @Inject constructor(
) : BaseVm()
