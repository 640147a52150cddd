package com.solvefen.android.app

import androidx.lifecycle.ViewModelProvider
import com.solvefen.android.app.splash.SplashActivity
import com.solvefen.android.dialogs.DialogSharedViewModel
import com.solvefen.android.essentials.viewmodel.MainViewModel
import com.solvefen.android.ui.splash.SplashViewModel
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * SolveFenApp (from the manifest) builds Hilt's graph and injects the two activities; their
 * ViewModels have only @Inject constructors, so only Hilt's factory can create them.
 */
@RunWith(RobolectricTestRunner::class)
class HiltEntryPointsTest {
    companion object {
        @org.junit.BeforeClass
        @JvmStatic
        fun startServer() {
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
        val activity = Robolectric.buildActivity(SplashActivity::class.java).create().get()
        assertNotNull(activity.logs)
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
}
