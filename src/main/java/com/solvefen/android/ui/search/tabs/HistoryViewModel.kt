/*
 * Backs a saved-route list tab: it loads either all routes or only favorites into one observable
 * list, and lets the UI delete, favorite or refresh entries. Nothing loads until init picks the
 * tab, after which the chosen use case's flow keeps emitting into routeList. Settings are
 * collected from construction so the upgrade dialog knows the region, and user preferences gate
 * routes with waypoints behind a subscription. Confirming that dialog emits into openSubscription
 * for the UI to act on.
 */
package com.solvefen.android.ui.search.tabs

import androidx.lifecycle.viewModelScope
import com.solvefen.android.domain.model.DialogConfig
import com.solvefen.android.domain.model.direction.DirectionRequest
import com.solvefen.android.domain.model.direction.FavoriteRouteRequest
import com.solvefen.android.domain.model.setting.Setting
import com.solvefen.android.domain.usecase.direction.DeleteRouteUseCase
import com.solvefen.android.domain.usecase.direction.GetAllRoutesUseCase
import com.solvefen.android.domain.usecase.direction.GetFavoriteRoutesUseCase
import com.solvefen.android.domain.usecase.direction.GetRouteUseCase
import com.solvefen.android.domain.usecase.direction.SetFavoriteRouteUseCase
import com.solvefen.android.domain.usecase.direction.UpdateRouteUseCase
import com.solvefen.android.domain.usecase.setting.GetSettingUseCase
import com.solvefen.android.domain.usecase.user.GetUserPreferencesUseCase
import com.solvefen.android.domain.util.getData
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.essentials.lifecycle.DialogViewModelDelegate
import com.solvefen.android.essentials.viewmodel.BaseVm
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class HistoryViewModel @Inject constructor(
    private val getAllRoutesUseCase: GetAllRoutesUseCase,
    private val updateRouteUseCase: UpdateRouteUseCase,
    private val deleteRouteUseCase: DeleteRouteUseCase,
    private val getFavoriteRoutesUseCase: GetFavoriteRoutesUseCase,
    private val setFavoriteRouteUseCase: SetFavoriteRouteUseCase,
    private val getRouteUseCase: GetRouteUseCase,
    private val getUserPreferencesUseCase: GetUserPreferencesUseCase,
    private val getSettingUseCase: GetSettingUseCase,
    dialogDelegate: DialogViewModelDelegate
) : BaseVm(),
        DialogViewModelDelegate by dialogDelegate {

    /**
     * Exposed read-only but written through asMutable; starts empty, and both loaders write to
     * this same list.
     */
    val routeList: StateFlow<List<DirectionRequest>> = MutableStateFlow(listOf())

    /**
     * Stays null until the user confirms the upgrade dialog, then holds Unit.
     */
    val openSubscription: StateFlow<Unit?> = MutableStateFlow(null)
    /**
     * Read synchronously once at construction and never refreshed here, so a later change in paid
     * status is not seen by isValidRoute.
     */
    private val userPref = MutableStateFlow(getUserPreferencesUseCase.execute().getData())

    /**
     * Latest setting from the collected flow; null until the first emission arrives.
     */
    private val setting: StateFlow<Setting?> = MutableStateFlow(null)

    init {
        viewModelScope.launch {
            getSettingUseCase.execute(Unit).collect {
                setting.asMutable().emit(it)
            }
        }
    }

    private fun getAllRoutes() {
        viewModelScope.launch {

            getAllRoutesUseCase.execute(Unit).collect {
                routeList.asMutable().emit(it)
            }

        }
    }

    private fun getFavoriteRoutes() {
        viewModelScope.launch {
            getFavoriteRoutesUseCase.execute(Unit).collect {
                routeList.asMutable().emit(it)
            }
        }
    }

    private fun showSubscriptionDialog() {
        viewModelScope.launch {
            // A missing setting is treated as not USA.
            val isUSASelected = setting.value?.isUSASelected() ?: false
            showDialog(
                    DialogConfig.UpgradeDialogConfig(
                            positiveCallBack = {
                                viewModelScope.launch {
                                    // Launched because emit suspends and the dialog callback is a
                                    // plain lambda that must return Unit.
                                    openSubscription.asMutable().emit(Unit)
                                }
                                Unit
                            },
                            isUsa = isUSASelected
                    )
            )
        }
    }


    fun deleteRoute(position: Int) {
        viewModelScope.launch {
            // Position indexes the current list snapshot, so it must match what the UI shows; an
            // index outside the list throws inside the coroutine.
            deleteRouteUseCase.execute(routeList.value[position])
        }
    }

    fun init(favoriteTab: Boolean) {
        if (favoriteTab)
            getFavoriteRoutes()
        else
            getAllRoutes()
    }

    // Routes with waypoints are only available to paid users.
    fun isValidRoute(routeData: DirectionRequest): Boolean {
        // Paid users skip the waypoint check, and null preferences count as unpaid.
        if (userPref.value?.paidUser == true) {
            return true
        }
        // For example, an unpaid user's route with two waypoints shows the upgrade dialog and
        // returns false, while a route with none returns true.
        if (routeData.waypoints.isNotEmpty()) {
            showSubscriptionDialog()
            return false
        }
        return true
    }


    fun updateFavorite(isFavorite: Boolean, directionData: DirectionRequest) {
        viewModelScope.launch {
            // The flag and the route travel together in one request object.
            setFavoriteRouteUseCase.execute(FavoriteRouteRequest(isFavorite, directionData))
        }
    }

    fun updateRoute(directionData: DirectionRequest) {
        viewModelScope.launch {
            val result = getRouteUseCase.execute(directionData)

            // A null lookup result skips the update.
            result?.let {
                updateRouteUseCase.execute(result)
            }
        }
    }


}
