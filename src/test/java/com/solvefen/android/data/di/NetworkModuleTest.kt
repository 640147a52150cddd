/*
 * Builds the app's network clients straight from NetworkModule, without Hilt, and sends real
 * requests to the local server. One test posts a Drive7 route through the Retrofit API, and the
 * other asks the GeoApiContext for directions. Before either test runs, the companion starts the
 * server and sets the solvefen.server and solvefen.maps.key system properties, and it hands the
 * cleanup to AppDriver afterwards.
 */
package com.solvefen.android.data.di

import org.robolectric.RuntimeEnvironment
import com.solvefen.android.domain.logs.Logs
import com.solvefen.android.domain.model.direction.Drive7RequestOptimized
import com.solvefen.android.domain.model.direction.StepCoordinatesItem
import com.solvefen.android.AppDriver
import com.solvefen.stubs.server.LocalServer
import com.google.maps.DirectionsApi
import com.google.maps.model.LatLng
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's own Retrofit and GeoApiContext clients, pointed at the local server, get parsed replies. */
@RunWith(RobolectricTestRunner::class)
class NetworkModuleTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            System.setProperty("solvefen.server", LocalServer.start())
            System.setProperty("solvefen.maps.key", "AIzaLocalStandIn")
        }

        /** Later classes start their own server: one started in this class's sandbox logs what it was asked there only. */
        @AfterClass
        @JvmStatic
        fun forgetServer() = AppDriver.clearLocalServer()
    }

    /**
     * A Logs that drops every call; provideOkHttpClient needs one, and nothing logged is checked.
     */
    private val logs = object : Logs {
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

    @Test
    fun drive7ReturnsStationsAlongThePostedRoute() = runBlocking {
        val module = NetworkModule()
        // The API and its OkHttp client come from the same module methods the app's graph uses.
        val api = module.provideSolveFenApi(module.provideOkHttpClient(logs))
        val route = listOf(StepCoordinatesItem(lng = -87.63, lat = 41.88), StepCoordinatesItem(lng = -94.58, lat = 39.1))
        // The arguments are positional; the route is the two points above, with the city names
        // Kansas City and Chicago passed alongside it.
        val response = api.getDrive7(
            Drive7RequestOptimized("", "ABCDEFGHIJ", route, 0, "", 0, "663000", "0", "Kansas City", 0, 0, "Chicago", "A",
                "26000", "1", "", emptyList(), null)
        )
        val body = response.body()!!
        assertTrue(body.data!!.size > 5)
        // Each station in data has a matching trip entry in resInfo, so the two lists have the
        // same size.
        assertEquals(body.data!!.size, body.resInfo!!.trip!!.size)
        // For every station, the forecast times are non-empty and the city data holds exactly one
        // entry with a latitude; single() throws on zero or several entries.
        assertTrue(body.data!!.all { it!!.ndfd!!.times!!.isNotEmpty() && it.city!!.data!!.single()!!.lat != null })
    }

    @Test
    fun directionsReturnARouteBetweenTheRequestedPlaces() {
        val context = NetworkModule().provideGeoApiContext(RuntimeEnvironment.getApplication())
        // await() blocks until the reply is parsed, so no coroutine is needed here.
        val result = DirectionsApi.newRequest(context).origin(LatLng(41.88, -87.63)).destination(LatLng(39.1, -94.58)).await()
        // The reply must hold exactly one route with exactly one leg, or single() throws.
        val leg = result.routes.single().legs.single()
        assertTrue(leg.steps.isNotEmpty())
        // The leg's end must lie within 0.01 degrees of the requested 39.1.
        assertEquals(39.1, leg.endLocation.lat, 0.01)
    }
}
