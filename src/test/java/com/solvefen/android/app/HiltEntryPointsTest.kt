/*
 * Checks under Robolectric that Hilt reaches both activities and their ViewModels, and how
 * SplashActivity acts when Google Play services are missing. The companion starts the local server
 * once for the class and puts the value that start() returns in the solvefen.server system
 * property. Each test builds its activity with a Robolectric controller and asks for ViewModels
 * through ViewModelProvider. The Play services test then drives the splash's lifecycle by hand,
 * through the install offer and the cancelled result it gets back.
 */
package com.solvefen.android.app

import android.app.Activity
import android.app.AlertDialog
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.solvefen.R
import com.solvefen.android.AppDriver
import com.solvefen.android.dialogs.AlertFragmentDialog
import com.solvefen.android.app.splash.SplashActivity
import com.solvefen.android.dialogs.DialogSharedViewModel
import com.solvefen.android.essentials.viewmodel.MainViewModel
import com.solvefen.android.ui.splash.SplashViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

/**
 * SolveFenApp (from the manifest) builds Hilt's graph and injects the two activities; their
 * ViewModels have only @Inject constructors, so only Hilt's factory can create them. The host has
 * no Google Play services (Robolectric's own answer), so SplashActivity's check is here.
 */
@RunWith(RobolectricTestRunner::class)
class HiltEntryPointsTest {
    companion object {
        @org.junit.BeforeClass
        @JvmStatic
        fun startServer() {
            // The server stays up for every test in the class, and the property is cleared only
            // after the last one.
            System.setProperty("solvefen.server", com.solvefen.stubs.server.LocalServer.start())
        }

        @org.junit.AfterClass
        @JvmStatic
        fun clearServer() {
            System.clearProperty("solvefen.server")
        }
    }

    @Test
    fun splashActivityIsInjectedAndItsViewModelsComeFromHilt() {
        assertTrue(RuntimeEnvironment.getApplication() is SolveFenApp)
        // Only create() runs, so a non-null logs shows the field was already set when onCreate
        // returned.
        val activity = Robolectric.buildActivity(SplashActivity::class.java).create().get()
        assertNotNull(activity.logs)
        // The provider uses the activity's default factory; a ViewModel with only an @Inject
        // constructor has no no-argument constructor, so any other factory would throw on the
        // lookup rather than return null.
        val viewModels = ViewModelProvider(activity)
        assertNotNull(viewModels[SplashViewModel::class.java])
        assertNotNull(viewModels[DialogSharedViewModel::class.java])
    }

    @Test
    fun mainActivityViewModelsComeFromHilt() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        val viewModels = ViewModelProvider(activity)
        assertNotNull(viewModels[MainViewModel::class.java])
        assertNotNull(viewModels[DialogSharedViewModel::class.java])
    }

    // On a phone with the Play Store but without Google Play services, the splash offers the
    // install (request 9000) and starts nothing; backing out of the install shows the app's alert.
    @Test
    fun missingPlayServicesOffersTheInstallAndBackingOutShowsTheAppsAlert() {
        // Only the package names are set; a package named com.android.vending is enough for the
        // Play Store to count as installed.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
            packageName = "com.android.vending"
            applicationInfo = ApplicationInfo().apply { packageName = "com.android.vending" }
        })
        // setup() runs create, start and resume, so the offer dialog is already up when it is read
        // below.
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val splash = controller.get()
        val offer = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(offer.isShowing)
        assertEquals(splash.getString(R.string.common_google_play_services_install_button), offer.getButton(AlertDialog.BUTTON_POSITIVE).text)
        // Five seconds of looper time let any delayed step run, so a null next activity means the
        // splash is still waiting on the offer.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS)
        assertNull(shadowOf(splash).nextStartedActivity)
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val install = shadowOf(splash).nextStartedActivityForResult
        assertEquals(9000, install.requestCode)

        // The splash is paused and stopped before the cancelled result is delivered, as it would
        // be behind the install screen, and is only then restarted and resumed.
        controller.pause().stop()
        shadowOf(splash).receiveResult(install.intent, Activity.RESULT_CANCELED, null)
        controller.restart().resume()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        // single() fails when there is no AlertFragmentDialog or more than one, and dialog!! fails
        // if the fragment has not built its dialog yet.
        val alert = splash.supportFragmentManager.fragments.filterIsInstance<AlertFragmentDialog>().single().dialog!!
        assertTrue(alert.isShowing)
        assertTrue(AppDriver.texts(alert.window!!.decorView).contains(splash.getString(R.string.play_service_not_available)))
    }
}
