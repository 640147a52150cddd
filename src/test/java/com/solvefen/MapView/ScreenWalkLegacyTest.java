package com.solvefen.MapView;

import static com.solvefen.LegacyTestRunner.idleUntil;
import static com.solvefen.android.ScreenCheck.checkScreen;
import static com.solvefen.android.ScreenCheck.findText;
import static com.solvefen.android.ScreenCheck.tapId;
import static com.solvefen.android.ScreenCheck.tapText;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.solvefen.LegacyTestRunner;
import com.solvefen.SettingsPackage.SettingsActivity;
import com.solvefen.SettingsPackage.SubSettingsNew;
import com.solvefen.SplashScreen;
import com.solvefen.android.AppDriver;
import com.solvefen.android.ScreenCheck;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Program 2 on a phone of 360x740 dp, walked by touch from the start through the screens within three
 * touches: on each, no control or text is 0 px or off the screen, and each tap reaches its control.
 */
@RunWith(LegacyTestRunner.class)
@Config(application = LegacyTestRunner.App.class, qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenWalkLegacyTest {

    @After
    public void closeScreens() {
        LegacyTestRunner.closeAll();
    }

    /** The activity of the type that {@code from} started, shown over it: as the system does, the covered one's window is hidden. */
    private static <T extends Activity> T opened(Activity from, Class<T> type) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        from.getWindow().getDecorView().setVisibility(View.INVISIBLE);
        return Robolectric.buildActivity(type, next).setup().get();
    }

    @Test
    public void walkFromTheStartByTouch() throws Exception {
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = Shadows.shadowOf(splash.get()).getNextStartedActivity()) != null, 30);
        if (splash.get().isFinishing()) {
            splash.pause().stop().destroy();
        }
        MapActivity map = LegacyTestRunner.open(Robolectric.buildActivity(MapActivity.class, next[0]));
        // the first launch's country choice, a pop-up over the disclaimer
        idleUntil(() -> findText("United States") != null && findText("Agree") != null, 30);
        checkScreen("country choice");
        tapText("United States");
        idleUntil(() -> findText("United States") == null, 10);
        checkScreen("disclaimer");
        tapText("Agree");
        idleUntil(() -> findText("Agree") == null, 10);
        checkScreen("map");
        tapId("click_set_route");
        idleUntil(() -> LegacyTestRunner.searchPopUp(map) != null, 10);
        checkScreen("search");
        tapId("dismissSearchHistoryPopUp");
        idleUntil(() -> LegacyTestRunner.searchPopUp(map) == null || !LegacyTestRunner.searchPopUp(map).isShown(), 5);
        tapId("settings");
        SettingsActivity settings = opened(map, SettingsActivity.class);
        checkScreen("settings");
        // the list's "Settings" row (the bar's title reads "Settings" too)
        ScreenCheck.tap(AppDriver.INSTANCE.find(ScreenCheck.findId("settingRecyclerView"),
                v -> v instanceof TextView && ((TextView) v).getText().toString().equals("Settings")));
        opened(settings, SubSettingsNew.class);
        checkScreen("settings: Settings");
    }
}
