/*
 * Robolectric tests that build each settings-related activity directly, click views by resource id
 * and check the outcome through stored preferences, the application object, started intents,
 * result codes and the latest dialog. Between steps, idleUntil with a condition that never holds
 * runs the main looper for the full number of seconds, so posted work has landed before the next
 * assertion. All preference reads and writes go through prefs(), the same store the activities
 * use.
 */
package com.solvefen.SettingsPackage;

import static com.solvefen.LegacyTestRunner.idleUntil;
import static com.solvefen.LegacyTestRunner.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.solvefen.Base.Constants;
import com.solvefen.Base.MyApplication;
import com.solvefen.Base.PreferenceManager;
import com.solvefen.LegacyTestRunner;
import com.solvefen.MapView.PersonalMinimumsNew;
import com.solvefen.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Program 2's settings, subscription, legal and personal-minimum screens. */
@RunWith(LegacyTestRunner.class)
@Config(application = LegacyTestRunner.App.class)
public class SettingsJobsTest {

    /**
     * Fetched anew on each call from the Robolectric application, so a value an activity has just
     * written is what the assertion reads.
     */
    private PreferenceManager prefs() {
        return PreferenceManager.getInstance(RuntimeEnvironment.getApplication());
    }

    /** The settings list opens the basic settings, where a vehicle type is chosen and kept; units switch to km. */
    @Test
    public void settingsOpenBasicSettingsWhereTheVehicleIsChosen() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        RecyclerView list = settings.findViewById(R.id.settingRecyclerView);
        // Runs the looper for one second so the recycler view lays out its rows before they are
        // scanned.
        idleUntil(() -> false, 1);
        // Only rows laid out as children are seen; if none has "Settings" in its details text,
        // nothing is started, getNextStartedActivity gives null and the next lines throw.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = list.getChildAt(i).findViewById(R.id.details);
            if (row != null && "Settings".contentEquals(row.getText())) {
                list.getChildAt(i).performClick();
            }
        }
        Intent opened = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(SubSettingsNew.class.getName(), opened.getComponent().getClassName());

        // Built from the captured intent, so the screen gets exactly the extras the settings list
        // sent.
        SubSettingsNew basic = Robolectric.buildActivity(SubSettingsNew.class, opened).setup().get();
        basic.findViewById(R.id.vehicleTypeLayout).performClick();
        // Asserting idleUntil's result makes the test fail if no dialog appears within ten
        // seconds.
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != null, 10));
        Dialog vehicles = ShadowDialog.getLatestDialog();
        ((RadioButton) vehicles.findViewById(R.id.truck)).setChecked(true);
        idleUntil(() -> false, 1);
        // 99 comes back only when the key was never written, so reading 1 shows the truck choice
        // reached the preferences.
        assertEquals(1, prefs().getPrefInt(Constants.VEHICLETYPE, 99));
        assertEquals("Truck", ((TextView) basic.findViewById(R.id.vehicleTypeText)).getText().toString());
        // "Not Telling" is kept as well: the screen opened again shows it
        basic.findViewById(R.id.vehicleTypeLayout).performClick();
        // Waits for a dialog other than the first one, so the radio button checked next belongs to
        // the newly opened dialog.
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != vehicles, 10));
        ((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.unknown)).setChecked(true);
        idleUntil(() -> false, 1);
        // A second instance from the same intent reads the vehicle type during setup, so its label
        // shows the stored value, not the first screen's state.
        SubSettingsNew again = Robolectric.buildActivity(SubSettingsNew.class, opened).setup().get();
        assertEquals("Not Telling!", ((TextView) again.findViewById(R.id.vehicleTypeText)).getText().toString());

        UnitsActivity units = Robolectric.buildActivity(UnitsActivity.class).setup().get();
        units.findViewById(R.id.kmBtn).performClick();
        // The unit is read from the application object, so the click must have updated it there,
        // not only on screen.
        assertEquals(1, ((MyApplication) RuntimeEnvironment.getApplication()).getDistanceUnit());
    }

    /** A free user sees the free version and the plan the store describes, backs out of buying it and has nothing to restore (the billing stand-in). */
    @Test
    public void subscriptionsStayFreeWithNothingToRestore() throws Exception {
        SubscriptionsNew screen = Robolectric.buildActivity(SubscriptionsNew.class).setup().get();
        idleUntil(() -> false, 1);
        assertTrue(texts(screen.getWindow().getDecorView()).contains("You are using the free version."));
        // The buy button's label must start with the annual product id constant.
        assertTrue(((TextView) screen.findViewById(R.id.buySub)).getText().toString().startsWith(SubscriptionsNew.ANNUAL_APP_ID));
        screen.findViewById(R.id.buySub).performClick();
        idleUntil(() -> false, 1);
        // Backing out of the purchase leaves access at 0.
        assertEquals(0, ((MyApplication) RuntimeEnvironment.getApplication()).checkSubscrptionAccess());
        screen.findViewById(R.id.restorePurchase).performClick();
        idleUntil(() -> false, 1);
        // The restore answer appears as the latest dialog; its visible texts are searched.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("You don't have any subscriptions to restore"));
    }

    /** The legal screen records agreement; personal minimums return result 111; the tutorial opens. */
    @Test
    public void legalAgreeMinimumsDoneAndTutorial() throws Exception {
        // Stored as true first, and read back with a default of true, so only a false actually
        // written by the agree click passes.
        prefs().savePrefBoolean(Constants.LEGALFIRSTTIME, true);
        LegalActivity legal = Robolectric.buildActivity(LegalActivity.class).setup().get();
        legal.findViewById(R.id.agree).performClick();
        assertFalse(prefs().getPrefBoolean(Constants.LEGALFIRSTTIME, true));

        PersonalMinimumsNew minimums = Robolectric.buildActivity(PersonalMinimumsNew.class).setup().get();
        minimums.findViewById(R.id.done).performClick();
        idleUntil(() -> false, 1);
        // Cast to Activity to pick the activity shadow, which records the result code set before
        // finishing.
        assertEquals(111, Shadows.shadowOf((Activity) minimums).getResultCode());
        assertTrue(minimums.isFinishing());

        // Checks only that the tutorial activity gets through setup without throwing.
        assertNotNull(Robolectric.buildActivity(com.solvefen.QuickTutorialSlider.QuickTutorialSlider.class).setup().get());
    }

    /** For a subscriber, the minimums' Done with the wind minimum on but no wind speed set asks for it, and stores none of the minimums. */
    @Test
    public void minimumsDoneWithoutTheWindSpeedStoresNothing() throws Exception {
        // Makes the user a subscriber, the case this test covers.
        LegacyTestRunner.subscribe();
        // Snapshot of the thresholds before any edit; it may be null, and then null must still be
        // there at the end.
        String stored = prefs().getPrefString("UserDefinedThresholds", null);
        PersonalMinimumsNew minimums = Robolectric.buildActivity(PersonalMinimumsNew.class).setup().get();
        RecyclerView rows = minimums.findViewById(R.id.recyclerView);
        rows.getChildAt(0).findViewById(R.id.switch1).performClick(); // wind
        rows.getChildAt(1).findViewById(R.id.switch1).performClick(); // heavy precipitation
        minimums.findViewById(R.id.done).performClick();
        idleUntil(() -> false, 1);
        // A dialog asks for the empty field, the screen stays open and the stored thresholds are
        // unchanged.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Please fill the empty fields"));
        assertFalse(minimums.isFinishing());
        assertEquals(stored, prefs().getPrefString("UserDefinedThresholds", null));
    }
}
