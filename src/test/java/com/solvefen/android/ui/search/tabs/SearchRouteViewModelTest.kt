/*
 * Tests SearchRouteViewModel against a real search-form repository and data source on
 * Dispatchers.Unconfined, with the app context and shared-preferences config. The settings store
 * is flow-backed and the GPX parser always fails. The test code and the view model share one
 * repository, so a form seeded with runBlocking is what the view model reads, and what it saves
 * can be read back the same way. The view model must be built after seeding, because restoring
 * happens without any further call. awaitUntil drains the main looper until the view model's state
 * settles.
 */
package com.solvefen.android.ui.search.tabs

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.solvefen.android.data.data_source.local.DefaultSearchFormDataSource
import com.solvefen.android.data.repository.DefaultSearchFormRepository
import com.solvefen.android.data.services.ConfigDataService
import com.solvefen.android.data.services.NetworkStatusService
import com.solvefen.android.domain.logs.Logs
import com.solvefen.android.domain.model.place.City
import com.solvefen.android.domain.model.search.SearchForm
import com.solvefen.android.domain.model.setting.Setting
import com.solvefen.android.domain.model.setting.defaultSetting
import com.solvefen.android.domain.repository.SettingRepository
import com.solvefen.android.domain.service.IGPXParserService
import com.solvefen.android.domain.usecase.gpx.ImportGpxUseCase
import com.solvefen.android.domain.usecase.location.LocationUseCase
import com.solvefen.android.domain.usecase.search_form.GetSearchFormUseCase
import com.solvefen.android.domain.usecase.search_form.SaveSearchFormUseCase
import com.solvefen.android.domain.usecase.setting.GetDrive7SettingUseCase
import com.solvefen.android.domain.usecase.setting.GetSettingUseCase
import com.solvefen.android.domain.usecase.setting.InsertSettingUseCase
import com.solvefen.android.domain.usecase.user.GetUserPreferencesUseCase
import com.solvefen.android.domain.usecase.user.SaveLastDrive7PrefUseCase
import com.solvefen.android.domain.util.RequestResult
import com.solvefen.android.essentials.lifecycle.DialogViewModelDelegateImpl
import com.solvefen.android.ui.place.model.PlaceSearchResponse
import com.solvefen.android.ui.place.model.PlaceType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The route search form: restore on open, choose, reorder, reverse and save. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchRouteViewModelTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * This single repository is shared by the seeding and reading code here and by every view
     * model that viewModel() builds.
     */
    private val formRepository = DefaultSearchFormRepository(
        DefaultSearchFormDataSource(context, Dispatchers.Unconfined), Dispatchers.Unconfined
    )
    private val start = City(id = 1, lat = "40.0", lng = "-75.0", name = "Start")
    private val end = City(id = 2, lat = "41.0", lng = "-74.0", name = "End")
    /**
     * The two stops have different times so the reverse test can tell whether durations moved with
     * the places.
     */
    private val stopA = City(id = 3, lat = "40.3", lng = "-74.8", name = "A", time = "01:00")
    private val stopB = City(id = 4, lat = "40.6", lng = "-74.4", name = "B", time = "02:30")

    /**
     * Builds a fresh view model over the shared repository; any seeding must come first.
     */
    private fun viewModel(): SearchRouteViewModel {
        val config = ConfigDataService(context.getSharedPreferences("test_prefs", Context.MODE_PRIVATE))
        val settings = object : SettingRepository {
            val flow = MutableStateFlow<Setting>(defaultSetting)
            override suspend fun getSetting() = flow.value
            override suspend fun getSettingFlow(): Flow<Setting> = flow
            override suspend fun insertSetting(query: Setting) { flow.value = query }
        }
        val gpx = object : IGPXParserService {
            // Every parse fails, so no GPX import succeeds in these tests.
            override suspend fun parseGpxFile(uri: Uri): RequestResult<Boolean> = RequestResult.Error(Exception())
        }
        return SearchRouteViewModel(
            GetUserPreferencesUseCase(config),
            LocationUseCase(context, NoLogs),
            NetworkStatusService(context),
            GetDrive7SettingUseCase(config),
            GetSearchFormUseCase(formRepository),
            SaveSearchFormUseCase(formRepository),
            GetSettingUseCase(settings),
            InsertSettingUseCase(settings),
            ImportGpxUseCase(Dispatchers.Unconfined, gpx),
            SaveLastDrive7PrefUseCase(config),
            DialogViewModelDelegateImpl()
        )
    }

    /** Runs the main looper until the condition holds (work on IO comes back through it). */
    private fun awaitUntil(condition: () -> Boolean) {
        // Up to 200 rounds of drain, check and a 10 ms sleep.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        // This is reached only after all rounds fail: it drains once more and returns, leaving the
        // failure to the caller's assertions.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun savedFormIsRestoredOnOpen() {
        runBlocking {
            // The form is saved before viewModel() so that restoring on creation has something to
            // load.
            formRepository.saveSearchForm(SearchForm(start, end, null, listOf(stopA), avoidTolls = true, compareRoute = true))
        }
        val vm = viewModel()
        // The restored end place is used as the sign that loading has finished.
        awaitUntil { vm.endPlace.value != null }
        assertEquals(start, vm.startPlace.value)
        assertEquals(end, vm.endPlace.value)
        assertEquals(listOf(stopA), vm.wayPoints.value)
        assertEquals(true, vm.avoidTollsValue)
        assertEquals(true, vm.compareRouteValue)
    }

    @Test
    fun chosenStopIsAppendedPastTheEndAndReplacedWithinTheList() {
        val vm = viewModel()
        // Trace: stopA at index 0 of an empty list is appended. stopB at index 5 is past the end
        // of the one-item list, so it is also appended, giving [A, B].
        vm.onChoosePlace(PlaceSearchResponse(PlaceType.WAYPOINT, 0, stopA))
        vm.onChoosePlace(PlaceSearchResponse(PlaceType.WAYPOINT, 5, stopB))
        awaitUntil { vm.wayPoints.value.size == 2 }
        assertEquals(listOf(stopA, stopB), vm.wayPoints.value)

        // Index 0 now lies inside the list, so End replaces A, giving [End, B].
        vm.onChoosePlace(PlaceSearchResponse(PlaceType.WAYPOINT, 0, end))
        vm.onChoosePlace(PlaceSearchResponse(PlaceType.STARTING, 0, start))
        // Waits on the later start choice so the waypoint change before it has been applied.
        awaitUntil { vm.startPlace.value == start }
        assertEquals(listOf(end, stopB), vm.wayPoints.value)
    }

    @Test
    fun reverseSwapsEndsAndStopsButKeepsDurationsInPlace() {
        val vm = viewModel()
        vm.onChoosePlace(PlaceSearchResponse(PlaceType.STARTING, 0, start))
        vm.onChoosePlace(PlaceSearchResponse(PlaceType.ENDING, 0, end))
        vm.onChoosePlace(PlaceSearchResponse(PlaceType.WAYPOINT, 0, stopA))
        vm.onChoosePlace(PlaceSearchResponse(PlaceType.WAYPOINT, 1, stopB))
        awaitUntil { vm.wayPoints.value.size == 2 && vm.endPlace.value == end }
        // Before the reverse: Start to End with [A 01:00, B 02:30]. Afterwards the ends swap and
        // the names become [B, A], while the times stay by position: [01:00, 02:30].
        vm.reverseForm()
        awaitUntil { vm.startPlace.value == end }
        assertEquals(start, vm.endPlace.value)
        assertEquals(listOf("B" to "01:00", "A" to "02:30"), vm.wayPoints.value.map { it.name to it.time })
    }

    @Test
    fun myLocationPlaceholderIsNotStored() {
        val vm = viewModel()
        // The placeholder has an id and a name but no coordinates; the saved form is expected to
        // leave the start empty.
        vm.onChoosePlace(PlaceSearchResponse(PlaceType.STARTING, 0, City(id = 9, name = "Starting at My Location")))
        vm.onChoosePlace(PlaceSearchResponse(PlaceType.ENDING, 0, end))
        // Polls the stored form until the end appears, which shows that the save after the second
        // choice has run.
        awaitUntil { runBlocking { formRepository.getSearchForm()?.endCity } == end }
        val saved = runBlocking { formRepository.getSearchForm() }
        assertNull(saved?.startCity)
        assertEquals(end, saved?.endCity)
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
