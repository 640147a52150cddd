/*
 * One Robolectric test that starts the app from its splash activity, with a shadow reporting Play
 * services present. It follows the splash's next intent into MainActivity, accepts the agreement
 * dialog when it appears, opens route search, hands start and end places to the search view model
 * and asks for the fastest route. AppDriver sets the server property and location before any
 * activity is built, and its idleUntil drives the looper between steps. After each step, print
 * writes texts, fragments, dialogs and map contents to standard output; the test asserts nothing
 * and returns early when the splash starts nothing or no search screen appears.
 */
package com.solvefen.android

import android.app.Activity
import android.content.Context
import android.view.View
import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.solvefen.android.app.MainActivity
import androidx.lifecycle.ViewModelProvider
import com.solvefen.android.dialogs.EULAFragmentDialog
import com.solvefen.android.domain.model.place.City
import com.solvefen.android.ui.place.model.PlaceSearchResponse
import com.solvefen.android.ui.place.model.PlaceType
import com.solvefen.android.ui.search.tabs.SearchRouteFragment
import com.solvefen.android.ui.search.tabs.SearchRouteViewModel
import androidx.fragment.app.FragmentActivity
import com.solvefen.android.app.SolveFenApp
import com.solvefen.android.app.splash.SplashActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.solvefen.android.AppDriver.dialogFragment
import com.solvefen.android.AppDriver.fragments
import com.solvefen.android.AppDriver.id
import com.solvefen.android.AppDriver.idleUntil
import com.solvefen.android.AppDriver.map
import com.solvefen.android.AppDriver.texts
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The start of program 1 (README, "Starting the programs"): SolveFenApp from the manifest, the
 * in-process stand-in server, location granted as the host would on "Allow"; SplashActivity runs
 * its own flow up to MainActivity and the map; the screen and the map's contents are printed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [KotlinStart.PlayServicesInstalled::class])
class KotlinStart {

    /** The host's Google Play services, installed and up to date as on a phone with the Play Store. */
    @Implements(GoogleApiAvailability::class)
    class PlayServicesInstalled {
        /**
         * Robolectric runs this in place of the real method, so every availability check in the
         * app gets SUCCESS.
         */
        @Implementation
        fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS
    }

    @Test
    fun start() {
        // Called before any activity is built, so the property is already set when the splash
        // runs.
        AppDriver.useLocalServer()
        val app = RuntimeEnvironment.getApplication()
        println("== Application: ${app.javaClass.simpleName} (${app is SolveFenApp})")
        // Also creates the androidx startup provider once, before the first activity, as a device
        // would at process start.
        AppDriver.allowLocation()
        // Sends Robolectric's log output to standard output, so the app's log lines appear next to
        // the printed steps.
        org.robolectric.shadows.ShadowLog.stream = System.out
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        // The lambda stores the started intent into next as a side effect while reporting whether
        // there is one; it polls for up to 60 seconds.
        idleUntil(60) { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
        print(splash, "SplashActivity started" + (next?.let { ", then starts ${it.component?.shortClassName}" } ?: ", starts nothing"))
        // With no started intent the test ends here, after the splash dump.
        val main = Robolectric.buildActivity(MainActivity::class.java, next ?: return).setup().get()
        // map returns null until the map fragment hands over its GoogleMap; the five seconds after
        // let the screen settle.
        idleUntil(30) { map(main) != null }
        idleUntil(5) { false }
        print(main, "MainActivity shown")

        // the licence agreement (EULA) that the map screen shows on a first start: its positive button
        val eula = idleUntil(20) { dialogFragment(main, EULAFragmentDialog::class.java) != null }
        if (eula) {
            // The button is found by the resource name "btn_edit"; the non-null assertions throw
            // if the dialog closed between the wait and the click.
            dialogFragment(main, EULAFragmentDialog::class.java)!!.dialog!!.window!!.decorView.findViewById<View>(id(main, "btn_edit"))!!.performClick()
            // dialogFragment only returns a fragment whose dialog is showing, so this waits until
            // the dialog is dismissed.
            idleUntil(10) { dialogFragment(main, EULAFragmentDialog::class.java) == null }
            print(main, "Agreement accepted")
        } else println("== no agreement dialog shown")

        // the search screen from the map's search button; start and end as the place search hands them on
        main.findViewById<View>(id(main, "ivSearch"))!!.performClick()
        var search: SearchRouteFragment? = null
        // Only a fragment whose view exists is taken, since its view is needed for the route
        // button below.
        idleUntil(20) { fragments(main.supportFragmentManager).filterIsInstance<SearchRouteFragment>().firstOrNull { it.view != null }?.also { search = it } != null }
        print(main, "Search screen opened")
        // The view model is taken from the fragment's own store, so the places reach the form it
        // shows.
        val form = ViewModelProvider(search ?: return)[SearchRouteViewModel::class.java]
        // Start is chosen before end; the wait below ends once the end place is set.
        form.onChoosePlace(PlaceSearchResponse(PlaceType.STARTING, 0, City(name = "Philadelphia, PA", lat = "39.95", lng = "-75.16")))
        form.onChoosePlace(PlaceSearchResponse(PlaceType.ENDING, 0, City(name = "Pittsburgh, PA", lat = "40.44", lng = "-79.99")))
        idleUntil(5) { form.endPlace.value != null }
        search!!.requireView().findViewById<View>(id(main, "btnFastestRoute"))!!.performClick()
        // Done when the map has a polyline and no search fragment is still resumed, meaning the
        // search screen has closed.
        idleUntil(60) { map(main)?.polylines?.isNotEmpty() == true && fragments(main.supportFragmentManager).none { it is SearchRouteFragment && it.isResumed } }
        idleUntil(60) { (map(main)?.markers?.size ?: 0) > 2 }
        idleUntil(3) { false }
        print(main, "Route searched (Philadelphia, PA - Pittsburgh, PA)")
    }

    /**
     * Writes one step's state: texts under the window, each fragment with its dialog texts, the
     * map's contents and any showing dialog.
     */
    private fun print(activity: Activity, step: String) {
        println("== $step: ${activity.javaClass.simpleName}")
        println("   texts: " + texts(activity.window.decorView).joinToString(" | "))
        if (activity is FragmentActivity) {
            for (f in fragments(activity.supportFragmentManager)) {
                println("   fragment: ${f.javaClass.simpleName}")
                if (f is DialogFragment) f.dialog?.window?.decorView?.let { println("     dialog texts: " + texts(it).joinToString(" | ")) }
            }
            // map also idles the main looper, so printing can let pending work run.
            map(activity)?.let { map ->
                println("   map: ${map.markers.size} markers, ${map.polylines.size} polylines, ${map.polygons.size} polygons, ${map.groundOverlays.size} overlays")
                map.markers.forEach { println("     marker ${it.position}" + (it.title?.let { t -> " $t" } ?: "")) }
                map.polylines.forEach { println("     polyline of ${it.points.size} points" + (it.tag?.let { t -> " tag $t" } ?: "")) }
            }
        }
        // Only a dialog still showing is printed, not one already closed.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { println("   dialog: " + texts(it.window!!.decorView).joinToString(" | ")) }
    }
}
