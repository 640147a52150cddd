/*
 * Builds the ordered list of slides for an image slider screen and runs application initialization
 * when the user leaves it. The slides come from fixed drawable entries, and one entry is dropped
 * when the current settings report UK selected. The fromSplash flag chooses between a splash-first
 * sequence and a single combined sequence. Slides reach the UI through a StateFlow, while the
 * result of each initialization path reaches it through its own SharedFlow.
 */
package com.solvefen.android.ui.settings.imageslider

import androidx.lifecycle.viewModelScope
import com.solvefen.android.domain.usecase.setting.GetSettingUseCase
import com.solvefen.android.domain.usecase.user.InitializeApplicationUseCase
import com.solvefen.android.domain.util.succeeded
import com.solvefen.android.essentials.R
import com.solvefen.android.essentials.viewmodel.BaseVm
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class ImageSliderViewModel @Inject constructor(
    val getSettingUseCase: GetSettingUseCase,
    private val initializeApplicationUseCase: InitializeApplicationUseCase,
) : BaseVm() {

    /**
     * Read inside the collector every time the settings flow emits, so set it before calling
     * loadImages for it to affect the first list.
     */
    var fromSplash = false

    /**
     * Starts empty, so collectors see an empty list until the first settings value arrives; as a
     * StateFlow it skips an emission equal to the current list.
     */
    private val _images = MutableStateFlow<List<ImageSliderItem>>(emptyList())
    val images: StateFlow<List<ImageSliderItem>>
        get() = _images

    /**
     * Created with no replay, so a result emitted while nothing is collecting is dropped rather
     * than delivered later.
     */
    private val _initializeFinish = MutableSharedFlow<Boolean>()
    val initializeFinish: SharedFlow<Boolean>
        get() = _initializeFinish

    private val _onDismiss = MutableSharedFlow<Boolean>()
    val onDismiss: SharedFlow<Boolean>
        get() = _onDismiss

    private val _openSubscription = MutableSharedFlow<Boolean>()
    val openSubscription: SharedFlow<Boolean>
        get() = _openSubscription

    /**
     * Keeps collecting the settings flow until it completes or the view model scope is cancelled,
     * so each new settings value rebuilds and republishes the whole list.
     */
    fun loadImages() {
        viewModelScope.launch {
            getSettingUseCase.execute(Unit)
                .collect {
                    // With fromSplash true, the list is 6 splash items plus 11 remaining (17) when
                    // UK is selected, or plus 12 (18) otherwise; with fromSplash false it is 15 or
                    // 16.
                    _images.emit(if (fromSplash) {
                        getImageListSplash() + getRemainingImageList(it.isUkSelected())
                    } else {
                        getAllImageList(it.isUkSelected())
                    })
                }
        }
    }

    /**
     * Always publishes the splash-first sequence, whatever fromSplash holds, and launches a
     * separate collection alongside any started by loadImages, so whichever collector emits last
     * decides the current list.
     */
    fun onContinueButtonPress() {
        viewModelScope.launch {
            getSettingUseCase.execute(Unit)
                .collect {
                    val images = getImageListSplash() + getRemainingImageList(it.isUkSelected())
                    _images.emit(images)
                }
        }
    }

    /**
     * Six fixed slides; the fourth uses the details drawable as the only ACTION_BUTTON entry, and
     * details appears again as the last plain IMAGE.
     */
    private fun getImageListSplash(): List<ImageSliderItem> {
        return mutableListOf<ImageSliderItem>().apply {
            add(ImageSliderItem(R.drawable.departure_1, ImageSliderType.IMAGE))
            add(ImageSliderItem(R.drawable.sky_color_2, ImageSliderType.IMAGE))
            add(ImageSliderItem(R.drawable.weather_3, ImageSliderType.IMAGE))
            add(ImageSliderItem(R.drawable.details, ImageSliderType.ACTION_BUTTON))
            add(ImageSliderItem(R.drawable.intensity, ImageSliderType.IMAGE))
            add(ImageSliderItem(R.drawable.details, ImageSliderType.IMAGE))
        }
    }

    private fun getRemainingImageList(isUkSelected: Boolean): List<ImageSliderItem> {
        return mutableListOf<ImageSliderItem>().apply {
            add(ImageSliderItem(R.drawable.wind_4, ImageSliderType.IMAGE))
            add(ImageSliderItem(R.drawable.forecast_mode_5, ImageSliderType.IMAGE))

            // When UK is not selected, icy_5a goes third, giving 12 entries instead of 11.
            if (!isUkSelected) {
                add(ImageSliderItem(R.drawable.icy_5a, ImageSliderType.IMAGE))
            }

            add(ImageSliderItem(R.drawable.night_6, ImageSliderType.IMAGE))
            add(ImageSliderItem(R.drawable.weather_alert_area7a, ImageSliderType.IMAGE))
            add(ImageSliderItem(R.drawable.details_8, ImageSliderType.IMAGE))
            add(ImageSliderItem(R.drawable.triple_tap_mode, ImageSliderType.IMAGE))
            add(ImageSliderItem(R.drawable.stop_1_10, ImageSliderType.IMAGE))
            add(ImageSliderItem(R.drawable.stop_1, ImageSliderType.IMAGE))
            add(ImageSliderItem(R.drawable.stop_2, ImageSliderType.IMAGE))
            add(ImageSliderItem(R.drawable.stop_3, ImageSliderType.IMAGE))
        }
    }

    /**
     * The first five entries match the splash list without its action button, and the rest repeats
     * getRemainingImageList entry for entry, so the two must be edited together to stay in step.
     */
    private fun getAllImageList(isUkSelected: Boolean): List<ImageSliderItem> {
        return mutableListOf<ImageSliderItem>().apply {
            add(ImageSliderItem(R.drawable.departure_1, ImageSliderType.IMAGE))
            add(ImageSliderItem(R.drawable.sky_color_2, ImageSliderType.IMAGE))
            add(ImageSliderItem(R.drawable.weather_3, ImageSliderType.IMAGE))
            add(ImageSliderItem(R.drawable.intensity, ImageSliderType.IMAGE))
            add(ImageSliderItem(R.drawable.details, ImageSliderType.IMAGE))
            add(ImageSliderItem(R.drawable.wind_4, ImageSliderType.IMAGE))
            add(ImageSliderItem(R.drawable.forecast_mode_5, ImageSliderType.IMAGE))
            if (!isUkSelected) {
                add(ImageSliderItem(R.drawable.icy_5a, ImageSliderType.IMAGE))
            }
            add(ImageSliderItem(R.drawable.night_6, ImageSliderType.IMAGE))
            add(ImageSliderItem(R.drawable.weather_alert_area7a, ImageSliderType.IMAGE))
            add(ImageSliderItem(R.drawable.details_8, ImageSliderType.IMAGE))
            add(ImageSliderItem(R.drawable.triple_tap_mode, ImageSliderType.IMAGE))
            add(ImageSliderItem(R.drawable.stop_1_10, ImageSliderType.IMAGE))
            add(ImageSliderItem(R.drawable.stop_1, ImageSliderType.IMAGE))
            add(ImageSliderItem(R.drawable.stop_2, ImageSliderType.IMAGE))
            add(ImageSliderItem(R.drawable.stop_3, ImageSliderType.IMAGE))
        }
    }

    /**
     * Runs initialization with a null argument and emits only whether it succeeded, as a Boolean;
     * onDismiss runs the same call but reports on its own flow, so observers can tell which path
     * finished.
     */
    fun finishInitialization() {
        viewModelScope.launch {
            val initializeResult = initializeApplicationUseCase.execute(null)
            _initializeFinish.emit(initializeResult.succeeded)
        }
    }

    fun onDismiss() {
        viewModelScope.launch {
            val initializeResult = initializeApplicationUseCase.execute(null)
            _onDismiss.emit(initializeResult.succeeded)
        }
    }
}
