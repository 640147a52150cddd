/*
 * Walks the app by touch from SplashActivity into MainActivity, then through the licence
 * agreement, the map, the four search tabs and the settings rows. Each screen goes through
 * checkScreen, so every shown control and text is checked for 0 px or off-screen. Each tap goes
 * through tapId or tapText, which fail unless the tap reaches its control. Before each check,
 * idleUntil waits for a marker view to appear or go away.
 */
package com.solvefen.android.app

import android.content.Intent
import com.solvefen.R
import com.solvefen.android.AppDriver
import com.solvefen.android.AppDriver.idleUntil
import com.solvefen.android.KotlinStart
import com.solvefen.android.ScreenCheck
import com.solvefen.android.ScreenCheck.checkScreen
import com.solvefen.android.ScreenCheck.tapId
import com.solvefen.android.ScreenCheck.tapText
import com.solvefen.android.app.splash.SplashActivity
import org.junit.AfterClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Program 1 on a phone of 360x740 dp, walked by touch from the start through the screens within three
 * touches: on each, no control or text is 0 px or off the screen, and each tap reaches its control.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [KotlinStart.PlayServicesInstalled::class], qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreenWalkJobsTest {

    companion object {
        @AfterClass
        @JvmStatic
        fun clearServer() = AppDriver.clearLocalServer()
    }

    @Test
    fun walkFromTheStartByTouch() {
        AppDriver.useLocalServer()
        AppDriver.allowLocation()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        checkScreen("splash")
        var next: Intent? = null
        // Robolectric does not launch a started activity, so the splash's intent is captured here
        // and MainActivity is built from it by hand.
        idleUntil(60) { shadowOf(splash.get()).nextStartedActivity?.also { next = it } != null }
        // The finished splash is destroyed so that its window no longer counts in the later checks
        // and lookups.
        if (splash.get().isFinishing) splash.pause().stop().destroy()
        val main = Robolectric.buildActivity(MainActivity::class.java, next!!).setup().get()
        idleUntil(30) { ScreenCheck.findId("btn_edit") != null }
        checkScreen("licence agreement")
        tapId("btn_edit")
        // When btn_edit is gone, the agreement dialog has closed and the map shows.
        idleUntil(10) { ScreenCheck.findId("btn_edit") == null }
        checkScreen("map")
        tapId("ivSearch")
        idleUntil(10) { ScreenCheck.findId("tabLayout") != null }
        checkScreen("search: " + main.getString(R.string.tabDrive))
        // Tabs are tapped by their label text, and each tab's screen is checked right after its
        // tap.
        for (tab in listOf(R.string.tabArea, R.string.tabFavorite, R.string.tabHistory)) {
            tapText(main.getString(tab))
            checkScreen("search: " + main.getString(tab))
        }
        // The search pop-up must be closed, with tabLayout gone, before ivSettings can be reached.
        tapId("dismissSearchHistoryPopUp")
        idleUntil(5) { ScreenCheck.findId("tabLayout") == null }
        tapId("ivSettings")
        idleUntil(10) { ScreenCheck.findId("settingRecyclerView") != null }
        checkScreen("settings")
        for (row in listOf(R.string.app_settings, R.string.unit_settings)) {
            tapText(main.getString(row))
            checkScreen("settings: " + main.getString(row))
            // back returns to the settings list before the next row is tapped; the countries row
            // comes last and is not left.
            tapId("back")
        }
        tapText(main.getString(R.string.select_countries))
        checkScreen("settings: " + main.getString(R.string.select_countries))
    }
}
