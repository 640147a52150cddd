/*
 * Lets the user edit personal weather minimums and the light-precipitation and chance-of
 * exclusions, then applies them. onCreate reads subscription access and the saved threshold type
 * from the application object, picks a mode through showAll, wxOnly or thresholds, and only then
 * builds the adapter, so the adapter starts with the enable flag that mode chose. The fields
 * thresholdType, paidUser, enable and thisSegmentArray are shared: the mode methods set enable and
 * thresholdType, and checkMins re-reads the adapter's map and can overwrite thresholdType. Done
 * runs checkMins(true), which saves the thresholds when they are valid, then broadcasts, writes
 * the presentation value and finishes with result 111.
 */
package com.solvefen.MapView;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvefen.Base.Constants;
import com.solvefen.Base.MyApplication;
import com.solvefen.Base.PreferenceManager;
import com.solvefen.Enums.FieldType;
import com.solvefen.Enums.Min;
import com.solvefen.Enums.ThresholdType;
import com.solvefen.Helpers.DialogManager;
import com.solvefen.MapView.Adapters.PersonalMinimumsAdapterNew;
import com.solvefen.Models.MinSegmentThresholdModel;
import com.solvefen.Networking.DataStore;
import com.solvefen.R;
import com.solvefen.SettingsPackage.SubscriptionsNew;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalMinimumsNew extends AppCompatActivity implements View.OnClickListener {

    private transient ImageView back;
    private transient RecyclerView recyclerView;
    private transient LinearLayout linearLayoutExclusions;
    private transient TextView done;
    /**
     * Rows shown by the adapter; fetchData fills it with a wind text row and a heavy-precipitation
     * switch row.
     */
    transient List<MinimumIndexModel> minimumIndex = new ArrayList<>();
    /**
     * Threshold entries keyed by segment code, such as "RA" or "SN". The adapter gets this same
     * reference, and the check methods reassign it from adapter.getThisSegmentArray().
     */
    transient HashMap<String, MinSegmentThresholdModel> thisSegmentArray = new HashMap<>();
    private transient DataStore dataStore;
    private transient MyApplication globals;
    private transient Gson gson;
    /**
     * Slot in globals.getMinimumSegmentThresholds() that checkMins overwrites on save; nothing
     * here changes it from 0.
     */
    transient int tabSelectedIndex = 0;
    /**
     * Size of the loaded threshold map, recorded once in fetchData.
     */
    transient int lastSegmentArraySize = 0;
    private transient PreferenceManager preferenceManager;
    private transient SwitchCompat switch_exclude_lp;
    private transient SwitchCompat switch_exclude_co;
    private transient RelativeLayout dimBackground;
    private transient TextView textviewThresholdsNew;
    private transient TextView textviewExclusionsNew;
    private transient SwitchCompat switch_show_only_weather;
    private transient ConstraintLayout constraintChanceOf;
    private transient PersonalMinimumsAdapterNew adapter;
    private transient ThresholdType thresholdType;
    private MinimumIndexModel modelRain;
    private MinimumIndexModel modelSnow;
    /**
     * Starts true and is cleared in onCreate when subscription access is 0; it decides whether the
     * mode methods may enable editing.
     */
    private boolean paidUser = true;
    /**
     * Mirrors the last enable state chosen by a mode method and is passed to the adapter's
     * constructor.
     */
    private boolean enable = false;
    /**
     * Set by checkMins when an active wind or low-temperature entry has no threshold; Done reads
     * it right after that call.
     */
    private boolean showError = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_minimums_new);
        globals = (MyApplication) this.getApplication();
        gson = new Gson();
        preferenceManager = PreferenceManager.getInstance(this);
        dataStore = new DataStore(this, globals, gson);

        initViews();
        // Access code 0 leaves editing disabled, and the exclusion switches are not loaded from
        // preferences, so they stay at their layout default.
        if (globals.checkSubscrptionAccess() == 0) {
            paidUser = false;
            enable = false;
            enableScreen(false);

        } else {
            boolean prefExcludeLightPrecp = preferenceManager.getPrefBoolean("EXCLUDE_LIGHT_PRECP_NEW", false);
            boolean prefExcludeChangeOf = preferenceManager.getPrefBoolean("EXCLUDE_CHANGE_OF_NEW", false);
            switch_exclude_lp.setChecked(prefExcludeLightPrecp);
            switch_exclude_co.setChecked(prefExcludeChangeOf);
        }
        // If the stored code matches none of the three types, no mode method runs here.
        int savedThresholdType = globals.getSavedThresholdType();
        if (savedThresholdType == ThresholdType.ShowAll.getCode()) {
            showAll();
        } else if (savedThresholdType == ThresholdType.WxOnly.getCode()) {
            wxOnly();
        } else if (savedThresholdType == ThresholdType.Thresholds.getCode()){
            thresholds();
        }
        // Runs after the mode is chosen, because enableScreen skips the adapter while it is still
        // null and the adapter only learns the state from the enable field.
        fetchData();
        // Listeners are attached last, so the setChecked calls made by the mode methods above do
        // not fire them.
        clickListeners();
    }

    /**
     * Method to initialize views
     */
    private void initViews() {
        back = findViewById(R.id.back);
        recyclerView = findViewById(R.id.recyclerView);
        linearLayoutExclusions = findViewById(R.id.linearLayoutExclusions);
        done = findViewById(R.id.done);
        switch_exclude_lp = findViewById(R.id.switch_exclude_lp);
        switch_exclude_co = findViewById(R.id.switch_exclude_co);
        dimBackground = findViewById(R.id.dimBackground);
        textviewThresholdsNew = findViewById(R.id.textviewThresholdsNew);
        textviewExclusionsNew = findViewById(R.id.textviewExclusionsNew);
        switch_show_only_weather = findViewById(R.id.switch_show_only_weather);
        constraintChanceOf = findViewById(R.id.constraintChanceOf);
        // The chance-of row shows for "us" in any letter case and is hidden for every other
        // country.
        if (globals.getSearchCountry().equalsIgnoreCase("us")) {
            constraintChanceOf.setVisibility(View.VISIBLE);
        } else {
            constraintChanceOf.setVisibility(View.GONE);
        }
    }

    /**
     * Method to fetch data for screen
     */
    private void fetchData() {
        minimumIndex.add(new MinimumIndexModel(Min.WIND, FieldType.TEXT, "Wind mph"));
        minimumIndex.add(new MinimumIndexModel(Min.HEAVY_PRECIP, FieldType.SWITCH, "Heavy Precipitation"));
        // A non-empty saved map wins. Otherwise the first backup map is used if it exists and is
        // non-empty, and failing both the empty map from the field initializer stays.
        if (globals.getSavedThreshold() != null && !globals.getSavedThreshold().isEmpty()) {
            thisSegmentArray = globals.getSavedThreshold();
        } else if (globals.getBackupThresholds() != null && !globals.getBackupThresholds().isEmpty() && globals.getBackupThresholds().get(0) != null && !((HashMap) globals.getBackupThresholds().get(0)).isEmpty()) {
            thisSegmentArray = globals.getBackupThresholds().get(0);
        }
        lastSegmentArraySize = thisSegmentArray.size();
        // The adapter and this activity share the map, so edits made in the list are seen when the
        // check methods read it back.
        adapter = new PersonalMinimumsAdapterNew(PersonalMinimumsNew.this, minimumIndex, thisSegmentArray, enable);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Method to implement click listeners
     */
    private void clickListeners() {
        // Turning the light-precipitation exclusion on is saved only if rain or snow is active.
        // Otherwise a note is shown and the switch is reset, which runs this listener again with
        // false and saves false.
        switch_exclude_lp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    if (checkMinsRainSnow()) {
                        preferenceManager.savePrefBoolean("EXCLUDE_LIGHT_PRECP_NEW", isChecked);
                    } else {
                        errorDialog("Note:", "Based on your settings and the forecast you might not see any icons in the map");
                        switch_exclude_lp.setChecked(false);
                    }
                } else {
                    preferenceManager.savePrefBoolean("EXCLUDE_LIGHT_PRECP_NEW", isChecked);
                }

            }
        });
        // Same pattern, but the test is checkMins(false). That call saves nothing, though it can
        // still change thresholdType, and in WxOnly mode it passes at once.
        switch_exclude_co.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    if (checkMins(false)) {
                        preferenceManager.savePrefBoolean("EXCLUDE_CHANGE_OF_NEW", isChecked);
                    } else {
                        errorDialog("Note:", "Based on your settings and the forecast you might not see any icons in the map");
                        switch_exclude_co.setChecked(false);
                    }
                } else {
                    preferenceManager.savePrefBoolean("EXCLUDE_CHANGE_OF_NEW", isChecked);
                }

            }
        });
        // Checking selects weather-only mode. Unchecking goes to threshold mode if any entry is
        // active, and to show-all mode otherwise.
        switch_show_only_weather.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    wxOnly();
                } else {
                    if (checkMins(false)) {
                        thresholds();
                    }
                    else {
                        showAll();
                    }
                }
            }
        });
        // The two tabs swap between the threshold list and the exclusions panel and move the
        // highlight to the tapped label.
        textviewThresholdsNew.setOnClickListener(view -> {
            linearLayoutExclusions.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            textViewNewSwitchEnabled(textviewThresholdsNew, textviewExclusionsNew);
        });
        textviewExclusionsNew.setOnClickListener(view -> {
            linearLayoutExclusions.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            textViewNewSwitchEnabled(textviewExclusionsNew, textviewThresholdsNew);
        });
        done.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    /**
     * Method to implement onclick events
     *
     * @param view view
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            onBackPressed();
        } else if (id == R.id.done) {
            // Validates and, when valid, saves the map. It must run before saveValues because it
            // can change thresholdType. For example, with nothing active the mode becomes ShowAll.
            checkMins(true);
            if (showError) {
                errorDialog("Note:", "Please fill the empty fields");
            } else {
                settingsApplied();
                dataStore.processMinsActivity();
                saveValues();
                // Result code 111 tells the calling screen that settings were applied.
                setResult(111);
                finish();
            }
        }
    }

    /**
     * Method called when activity stops
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Runs on every stop, so after Done it runs a second time when the finishing activity
        // stops.
        dataStore.processMinsActivity();
    }

    /**
     * Method called when back button press
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Three-label highlight: the selected label gets the white rounded background and elevation
     * 10, and both others lose their background.
     */
    public void textViewSwitchEnabled(TextView enabledTv, TextView disabledTV, TextView disabledTV2){
        enabledTv.setBackground(ContextCompat.getDrawable(this, R.drawable.whiteroundback));
        enabledTv.setElevation(10);
        disabledTV.setBackground(null);
        disabledTV2.setBackground(null);
    }

    /**
     * Two-label highlight: the selected label gets the purple background, elevation and white
     * text, and the other is cleared and set to black text.
     */
    public void textViewNewSwitchEnabled(TextView enabledTv, TextView disabledTV2){
        enabledTv.setBackground(ContextCompat.getDrawable(this, R.drawable.purpleroundselected));
        enabledTv.setElevation(10);
        enabledTv.setTextColor(Color.WHITE);
        disabledTV2.setBackground(null);
        disabledTV2.setTextColor(Color.BLACK);
    }

    /**
     * Show-all mode unchecks the weather-only switch and enables editing only for paid users.
     */
    private void showAll() {
        thresholdType = ThresholdType.ShowAll;
        switch_show_only_weather.setChecked(false);
        if (paidUser) {
            enable = true;
            enableScreen(true);
        } else {
            enable = false;
            enableScreen(false);
        }
    }

    /**
     * Weather-only mode disables editing for every user, paid or not.
     */
    private void wxOnly() {
        thresholdType = ThresholdType.WxOnly;
        switch_show_only_weather.setChecked(true);
        enable = false;
        enableScreen(false);
    }

    /**
     * Threshold mode has the same enable rule as show-all, but records the Thresholds type.
     */
    private void thresholds() {
        if (paidUser) {
            enable = true;
            enableScreen(true);
        } else {
            enable = false;
            enableScreen(false);
        }
        thresholdType = ThresholdType.Thresholds;
        switch_show_only_weather.setChecked(false);
    }

    /**
     * Method to call after click on apply button
     * Send broadcast and save value
     */
    private void settingsApplied() {
        // Sends an implicit broadcast with this action string so listeners can react to the new
        // settings, then sets the SETTINGSAPPLIED flag.
        Intent broadCastIntent = new Intent("PACKAGE_NAME.android.action.broadcast");
        sendBroadcast(broadCastIntent);

        preferenceManager.savePrefBoolean("SETTINGSAPPLIED", true);
    }

    /**
     * Method to show Error dialog
     *
     * @param header       dialog title
     * @param activityName message shown in the dialog
     */
    private void errorDialog(String header, String activityName) {
        // Shows a one-button dialog whose Ok button only dismisses it; nothing is shown while the
        // activity is finishing.
        DialogManager dialogManager = new DialogManager(PersonalMinimumsNew.this);
        dialogManager.setCustomButtonListener(new DialogManager.ButtonListener() {
            @Override
            public void yesButtonListener() {
                dialogManager.dismissDialog();
            }

            @Override
            public void noButtonListener() {

            }
        });
        if (!isFinishing())
            dialogManager.showAlertDialog(header, activityName, "", "Ok", 1, PersonalMinimumsNew.this);
    }

    /**
     * Returns true as soon as an entry keyed "RA" or "SN" in any case is active. A null or empty
     * map, or one with neither key active, gives false.
     */
    private boolean checkMinsRainSnow() {
        thisSegmentArray = adapter.getThisSegmentArray();
        if (thisSegmentArray != null && !thisSegmentArray.isEmpty()) {
            if (thisSegmentArray != null && !thisSegmentArray.isEmpty()) {
                for (Map.Entry<String, MinSegmentThresholdModel> entry : thisSegmentArray.entrySet()) {
                    String s1 = String.valueOf(entry.getKey());
                    if (s1.equalsIgnoreCase("RA") || s1.equalsIgnoreCase("SN")) {
                        if (thisSegmentArray.containsKey(s1)) {
                            if (thisSegmentArray.get(s1).isActive()) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns true when at least one entry is active. An active wind or low-temperature entry
     * counts only if its threshold is non-empty, and one without a threshold sets showError
     * instead. For example, {WIND active with "", RA active} returns true with showError set, so
     * nothing is saved and Done shows the empty-fields note.
     */
    private boolean checkMins(boolean doSave) {
        showError = false;
        boolean shouldBreak = false;
        thisSegmentArray = adapter.getThisSegmentArray();
        // Weather-only mode skips validation, leaves showError false and keeps the mode unchanged.
        if (thresholdType.getCode() == ThresholdType.WxOnly.getCode()) {
            return true;
        }
        if (thisSegmentArray != null && !thisSegmentArray.isEmpty()) {
            for (Map.Entry entry : thisSegmentArray.entrySet()) {
                String s1 = String.valueOf(entry.getKey());
                if (thisSegmentArray.containsKey(s1)) {
                    MinSegmentThresholdModel model = thisSegmentArray.get(s1);
                    if (model.isActive()) {
                        // The wind and low-temperature test uses the model's type, not the map
                        // key.
                        String s = model.getType().toUpperCase();
                        // wind and low temperature need a threshold value when active
                        if (s.equalsIgnoreCase("WIND") || s.equalsIgnoreCase("LOW_TEMPERATURE") || s.equalsIgnoreCase("LOW TEMPERATURE")) {
                            if (model.getThreshold() != null && !model.getThreshold().isEmpty() && !model.getThreshold().equalsIgnoreCase("")) {
                                shouldBreak = true;
                            } else {
                                showError = true;
                            }
                        }
                        else {
                            shouldBreak = true;
                        }
                    }
                }
                // Writes every entry to standard output, active or not.
                System.out.println(entry.getKey() + " = " + entry.getValue());
            }
        }
        // Saving needs an active entry, a request to save and no error. It replaces the tab's slot
        // in the global list, stores the whole list as JSON under "UserDefinedThresholds", and
        // marks this map as the saved threshold.
        if (shouldBreak && doSave && !showError) {
            globals.getMinimumSegmentThresholds().set(tabSelectedIndex, thisSegmentArray);
            String json = gson.toJson(globals.getMinimumSegmentThresholds());
            preferenceManager.savePrefString("UserDefinedThresholds", json);
            globals.setSavedThreshold(thisSegmentArray);
        }
        // This runs on every non-weather-only call, including ones with doSave false, so a check
        // from a switch can also switch the mode between Thresholds and ShowAll.
        if (shouldBreak) {
            thresholdType = ThresholdType.Thresholds;
        } else {
            thresholdType = ThresholdType.ShowAll;
        }
        return shouldBreak;
    }

    /**
     * The exclusions panel gets the opposite enabled and clickable state to the list, and its
     * child controls are then passed to Constants.disableEnableControls with the same flag as the
     * list.
     */
    private void enableScreen(boolean enable) {
        linearLayoutExclusions.setEnabled(!enable);
        linearLayoutExclusions.setClickable(!enable);
        if (adapter != null) {
            adapter.setEnableSection(enable);
            adapter.notifyDataSetChanged();
        }
        // The dim overlay changes only for paid users; for free users it keeps its layout state.
        if (paidUser) {
            if (enable) {
                dimBackground.setVisibility(View.GONE);
            } else {
                dimBackground.setVisibility(View.VISIBLE);
            }
        }
        Constants.disableEnableControls(enable, linearLayoutExclusions);
    }

    /**
     * Stores the type code and a matching presentation value: 0 for ShowAll, 2 for WxOnly and 999
     * for Thresholds.
     */
    private void saveValues() {
        globals.setSavedThresholdType(thresholdType.getCode());
        if (thresholdType.getCode() == ThresholdType.ShowAll.getCode()) {
            globals.setPresentationValue(0);
        } else if (thresholdType.getCode() == ThresholdType.WxOnly.getCode()) {
            globals.setPresentationValue(2);

        } else if (thresholdType.getCode() == ThresholdType.Thresholds.getCode()) {
            globals.setPresentationValue(999);
        }
    }

    public void subscriptionAlertMessage(String activityName) {
        // The upgrade text offers 7 days of weather for "gb" searches and 5 days for any other
        // country.
        String tempMessage = activityName + "\n" + "Upgrade today to get more features"
                + "\n"
                + "\n" + "\u2022 " + (globals.getSearchCountry().equalsIgnoreCase("gb") ? 7 : 5) + " Days of Weather"
                + "\n" + "\u2022 " + "Unlimited Trip Length"
                + "\n" + "\u2022 " + "Address to Address Routing"
                + "\n" + "\u2022 " + "Wind Speed and Directions"
                + "\n" + "\u2022 " + "No Ads"
                + "\n" + "\u2022 " + "Add Waypoints"
                + "\n" + "\u2022 " + "Add Stop Points"
                + "\n" + "\u2022 " + "Compare Routes";

        // Shows the dialog 500 ms later through a Handler on the calling thread's looper. The
        // upgrade button opens SubscriptionsNew with NEW_TASK and CLEAR_TOP, and the other button
        // only dismisses.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DialogManager dialogManager = new DialogManager(PersonalMinimumsNew.this);
                dialogManager.setCustomButtonListener(new DialogManager.ButtonListener() {
                    @Override
                    public void yesButtonListener() {
                        dialogManager.dismissDialog();
                        Intent returnIntent = new Intent(PersonalMinimumsNew.this, SubscriptionsNew.class);
                        returnIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(returnIntent);
                    }

                    @Override
                    public void noButtonListener() {
                        dialogManager.dismissDialog();
                    }
                });
                if (!isFinishing())
                    dialogManager.showAlertDialog("", tempMessage, "Use Free Version", "Upgrade Now", 3, PersonalMinimumsNew.this);
            }
        }, 500);

    }
}
