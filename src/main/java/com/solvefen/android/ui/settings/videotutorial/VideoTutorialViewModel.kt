/*
 * Hilt view model with no members of its own, which the video tutorial fragment names as its view
 * model class.
 */
package com.solvefen.android.ui.settings.videotutorial

import com.solvefen.android.essentials.viewmodel.BaseVm
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class VideoTutorialViewModel @Inject constructor() : BaseVm()
