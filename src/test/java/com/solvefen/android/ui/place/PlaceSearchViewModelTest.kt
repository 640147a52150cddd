/*
 * Tests PlaceSearchViewModel against hand-built dependencies. A reflective proxy stands in for the
 * city store: it records every call with its first argument, and it answers lookups from two fixed
 * cities and a mutable recent list. A StateFlow-backed setting store and real shared-preferences
 * config fill in the rest. Every use case runs on Dispatchers.Unconfined, so most work runs
 * inline, and awaitUntil drains the Robolectric main looper for whatever is posted back. The tests
 * then assert on the view model's flows and on the recorded call log, whose order some checks
 * depend on.
 */
package com.solvefen.android.ui.place

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvefen.android.data.services.ConfigDataService
import com.solvefen.android.domain.logs.Logs
import com.solvefen.android.domain.model.place.City
import com.solvefen.android.domain.model.place.FindAutoCompleteRequest
import com.solvefen.android.domain.model.setting.Setting
import com.solvefen.android.domain.model.setting.defaultSetting
import com.solvefen.android.domain.repository.CityRepository
import com.solvefen.android.domain.repository.SettingRepository
import com.solvefen.android.domain.repository.UserRepository
import com.solvefen.android.domain.usecase.city.GetRecentFavoriteCityAreaUseCase
import com.solvefen.android.domain.usecase.city.GetRecentFavoriteCityUseCase
import com.solvefen.android.domain.usecase.city.UpdateRecentCityUseCase
import com.solvefen.android.domain.usecase.location.LocationUseCase
import com.solvefen.android.domain.usecase.place.FindAutoCompletePlacesUseCase
import com.solvefen.android.domain.usecase.place.FindPlacesFromApiUseCase
import com.solvefen.android.domain.usecase.place.FindPlacesFromDBGoogleUseCase
import com.solvefen.android.domain.usecase.setting.GetSettingUseCase
import com.solvefen.android.domain.usecase.user.GetIncludePlaceUseCase
import com.solvefen.android.domain.usecase.user.GetUserPreferencesUseCase
import com.solvefen.android.domain.usecase.user.SaveIncludePlaceUseCase
import com.solvefen.android.domain.util.RequestResult
import com.solvefen.android.essentials.lifecycle.DialogViewModelDelegateImpl
import com.solvefen.android.ui.place.model.PlaceType
import com.solvefen.android.ui.place.model.SearchPlaceAction
import java.lang.reflect.Proxy
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Finding a place: Photon first, the database when Photon is down; recent places; include places. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlaceSearchViewModelTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val config = ConfigDataService(context.getSharedPreferences("test_prefs", Context.MODE_PRIVATE))
    private val photonCity = City(id = 11, name = "Paris")
    private val databaseCity = City(id = 12, name = "Lyon")

    /** Calls the view model makes on the city store, by method name. */
    private val calls = Collections.synchronizedList(mutableListOf<Pair<String, Any?>>())
    /** The stored recent places; updateCity replaces the one with the same id. */
    @Volatile private var recent = emptyList<City>()
    /**
     * For a suspend method the proxy receives the Continuation as an extra last argument, and
     * returning a plain value completes the call without suspending. For a parameterless suspend
     * method, the recorded argument is that Continuation.
     */
    private val cities = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CityRepository::class.java)) { _, method, args ->
        calls.add(method.name to args?.firstOrNull())
        // Autocomplete lookups answer Paris from the API and Lyon from the database. Both recent
        // lookups return the current list. updateCity swaps in the city with a matching id, so the
        // next recent lookup sees the change. Every other method returns Unit.
        when (method.name) {
            "getCitiesFromPlaceApi" -> RequestResult.Success(listOf(photonCity))
            "getCitiesFromDbGooglePlace" -> RequestResult.Success(listOf(databaseCity))
            "getRecentFavorite", "getRecentFavoriteArea" -> recent
            "updateCity" -> (args[0] as City).let { city -> recent = recent.map { if (it.id == city.id) city else it } }
            else -> Unit
        }
    } as CityRepository
    /**
     * Every user-store call is ignored and returns Unit.
     */
    private val users = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserRepository::class.java)) { _, _, _ -> Unit } as UserRepository
    /**
     * Setting store held in a StateFlow that starts at defaultSetting; insertSetting replaces the
     * value, so collectors of getSettingFlow see it.
     */
    private val settings = object : SettingRepository {
        val flow = MutableStateFlow<Setting>(defaultSetting)
        override suspend fun getSetting() = flow.value
        override suspend fun getSettingFlow(): Flow<Setting> = flow
        override suspend fun insertSetting(query: Setting) { flow.value = query }
    }

    /**
     * JUnit builds a new test instance per test method, so each test gets its own view model, call
     * log and recent list.
     */
    private val vm = PlaceSearchViewModel(
        FindAutoCompletePlacesUseCase(
            Dispatchers.Unconfined,
            FindPlacesFromApiUseCase(Dispatchers.Unconfined, cities, NoLogs),
            FindPlacesFromDBGoogleUseCase(Dispatchers.Unconfined, cities, NoLogs),
            NoLogs
        ),
        UpdateRecentCityUseCase(cities, users, config, Dispatchers.Unconfined),
        GetRecentFavoriteCityUseCase(cities, LocationUseCase(context, NoLogs)),
        GetRecentFavoriteCityAreaUseCase(cities),
        GetSettingUseCase(settings),
        GetIncludePlaceUseCase(config),
        SaveIncludePlaceUseCase(config),
        GetUserPreferencesUseCase(config),
        DialogViewModelDelegateImpl()
    )

    /**
     * Runs up to 200 rounds of draining the looper, checking, and sleeping 10 ms (about 2 s at
     * most). On timeout it returns silently, and the assertion that follows reports the failure.
     */
    private fun awaitUntil(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun photonAnswersWhenUpAndTheDatabaseWhenDown() {
        // Photon path: the API lookup is expected, and a STARTING place marks the request as a
        // start point.
        vm.getAutoComplete("Paris", PlaceType.STARTING, photonServerAvailable = true)
        awaitUntil { vm.placesState.value.isNotEmpty() }
        assertEquals(listOf(photonCity), vm.placesState.value)
        // Takes the argument of the first API call, which is the request object the use case
        // built.
        val request = calls.first { it.first == "getCitiesFromPlaceApi" }.second as FindAutoCompleteRequest
        assertTrue(request.isStartPoint)

        // With Photon reported down, the database lookup is expected.
        vm.getAutoComplete("Lyon", PlaceType.ENDING, photonServerAvailable = false)
        // This waits on equality rather than non-emptiness, because the state still holds Paris
        // from the first lookup.
        awaitUntil { vm.placesState.value == listOf(databaseCity) }
        assertEquals(listOf(databaseCity), vm.placesState.value)
    }

    @Test
    fun chosenPlaceIsSubmittedAndKeptAsRecentButMyLocationIsNot() {
        vm.isArea = false
        // The "My Location" placeholder is submitted first so the test can show that it never
        // reaches insertCity.
        vm.onSubmitPlace(City(name = "Starting at My Location"))
        val chosen = City(name = "Boston")
        vm.onSubmitPlace(chosen)
        awaitUntil { calls.any { it.first == "insertCity" } }
        assertEquals(chosen, vm.onSubmit.value)
        val stored = calls.filter { it.first == "insertCity" }.map { it.second as City }
        // Exactly one inserted name proves that only Boston was stored.
        assertEquals(listOf("Boston"), stored.map { it.name })
        // The stored copy must carry the recent flag.
        assertTrue(stored.single().isRecentCity)
    }

    @Test
    fun deletingARecentAreaClearsItsAreaFlagsAndReloadsTheAreas() {
        vm.isArea = true
        val area = City(id = 13, name = "Denver", isRecentCity = true, isRecentCityArea = true)
        (vm.recentPlacesState as MutableStateFlow).value = listOf(area)
        // Index 0 refers to the row seeded into recentPlacesState just above.
        vm.deleteRoute(0)
        // Waits for the update and then a reload. The reload is detected by the log's last entry;
        // the prefix matches both the plain and the area lookups.
        awaitUntil { calls.any { it.first == "updateCity" } && calls.last().first.startsWith("getRecentFavorite") }
        val stored = calls.single { it.first == "updateCity" }.second as City
        // The place stays recent but loses both area flags; the message shows the full city if the
        // check fails.
        assertTrue(stored.toString(), stored.isRecentCity && !stored.isRecentCityArea && !stored.isFavoriteCityArea)
        // With isArea true, the reload must use the area lookup.
        assertEquals("getRecentFavoriteArea", calls.last().first)
    }

    /** A recent place starred from its row's star is unstarred by the next tap (the row is bound to the reloaded place). */
    @Test
    fun aStarredRecentPlaceIsUnstarredByTheNextTap() {
        vm.isArea = false
        vm.isStarting = false
        // Two recent places, so the row under test (Dallas, position 1) is not the first.
        recent = listOf(City(id = 21, name = "Austin", isRecentCity = true), City(id = 22, name = "Dallas", isRecentCity = true))
        // Only favourite actions are passed on to the view model.
        val adapter = RecentPlaceAdapter { if (it is SearchPlaceAction.SearchPlaceFavoriteItemAction) vm.onItemFavorite(it.city) }
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        // Reloads the recents, waits for row 1's star to match the expected state, and hands the
        // list to the adapter. It waits again because submitList diffs asynchronously. It then
        // lays the list out so the row's view holder exists, taps the star, and advances the
        // looper clock by a second around the tap so delayed posted work runs.
        fun tapStarWhenShown(favourite: Boolean) {
            vm.getRecentFavoriteData()
            awaitUntil { vm.recentPlacesState.value.getOrNull(1)?.isFavoriteCity == favourite }
            adapter.submitList(vm.recentPlacesState.value)
            awaitUntil { adapter.currentList.getOrNull(1)?.isFavoriteCity == favourite }
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, list.measuredHeight)
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
            (list.findViewHolderForAdapterPosition(1) as RecentPlaceAdapter.PartViewHolder).binding.tvFavImage.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        }
        // Trace: row 1 starts unstarred, and the tap records updateCity with isFavoriteCity true.
        // The proxy stores that copy, so the reload shows it starred, and the second tap records
        // false.
        tapStarWhenShown(false)
        tapStarWhenShown(true)
        val stored = calls.filter { it.first == "updateCity" }.map { it.second as City }
        // Two recorded updates, in order, must be star and then unstar.
        assertEquals(listOf(true, false), stored.map { it.isFavoriteCity })
    }

    @Test
    fun includePlacesChoiceIsSaved() {
        vm.updateIncludePlaceStatus(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(vm.includePlaceStatus.value)
        // A fresh use case on the same config reads the saved choice back from preferences.
        assertTrue(GetIncludePlaceUseCase(config).execute(Unit))
    }

    /**
     * Logger that discards everything.
     */
    private object NoLogs : Logs {
        override fun debug(tag: String, message: String) {}
        override fun info(tag: String, message: String) {}
        override fun warning(tag: String, message: String) {}
        override fun error(tag: String, message: String) {}
        override fun error(tag: String, message: String, throwable: Throwable?) {}
        override fun elevated(tag: String, message: String) {}
        override fun logException(throwable: Throwable) {}
        override fun enableInnerLogs(status: Boolean) {}
        override fun registerUser(userId: String, additionalInfo: Map<String, String>?) {}
    }
}
