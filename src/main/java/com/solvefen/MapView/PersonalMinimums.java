/*
 * Activity screen for editing personal weather minimums grouped into named segments, each with a
 * color and a map of thresholds keyed by Min names. The application object holds two parallel
 * lists: getAllMinsThresholds gives each segment's name and color, and getMinimumSegmentThresholds
 * gives its threshold map at the same position, so adding or deleting a segment touches both.
 * updateSegment builds a row of tabs that selects a segment. Switching tabs or pausing first saves
 * the adapter's map into the selected slot, then the new segment's map is loaded into the adapter.
 * Both lists are persisted as JSON in preferences, along with boolean display options bound to
 * four switches and three mode labels.
 */
package com.solvefen.MapView;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvefen.Base.MyApplication;
import com.solvefen.Base.PreferenceManager;
import com.solvefen.Enums.FieldType;
import com.solvefen.Enums.Min;
import com.solvefen.MapView.Adapters.PersonalMinimumsAdapter;
import com.solvefen.Models.AllMinsThresholdModel;
import com.solvefen.Models.MinSegmentThresholdModel;
import com.solvefen.Networking.DataStore;
import com.solvefen.R;
import com.google.gson.Gson;
import com.madrapps.pikolo.HSLColorPicker;
import com.madrapps.pikolo.listeners.SimpleColorSelectionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class is used to show and handle Datas in Personal Mins
 */
public class PersonalMinimums extends AppCompatActivity implements View.OnClickListener {

    /**
     * Fixed row definitions for the adapter, filled once in fetchData; each row's Min name, as a
     * string, is the key looked up in a segment's threshold map.
     */
    List<MinimumIndexModel> minimumIndex = new ArrayList<>();
    private ImageView back, addSegment, acitvityColor, circleView, hideColorPicker, colorPickerImage, hideLongPressLayout;
    private Button editAcitvity, deleteActivity;
    private TextView done,
            addSegmentDone,
            textview_off,
            textview_black_icon,
            textview_only;
    private Switch switch_exclude_lp, switch_exclude_co, switch_disable_ui_segment, switch_disable_mins;
    private EditText activityName;
    private LinearLayout longPressLayout;
    private RecyclerView recyclerView;
    private PersonalMinimumsAdapter adapter;
    private LinearLayout filteredtabs, linearLayout_exclusions;
    /**
     * tabCount is the position given to the next tab built in addSegment and is reset to 0 on each
     * rebuild; tabSelectedIndex is the position of the selected segment in both global lists and
     * is mirrored into globals when it changes.
     */
    int tabCount = 0, tabSelectedIndex;
    /**
     * Tab views in segment order, so a tab's position here equals its tag and its segment index.
     */
    List<TextView> textViewList = new ArrayList<>();
    private ConstraintLayout newSegmentLayout, colorPickerLayout;
    private EditText addSegmentEditText;
    private HSLColorPicker colorPicker;
    /**
     * Threshold map of the selected segment, taken from the global list by reference, so changes
     * made through it reach the stored entry.
     */
    HashMap<String, MinSegmentThresholdModel> thisSegmentArray = new HashMap<>();
    /**
     * isEdit tells the newSegmentDone branch whether the name panel renames the segment at
     * editIndex or creates a new one.
     */
    boolean isEdit = false;
    int editIndex = 0;
    /**
     * Position of the tab last long-pressed, used by the edit and delete buttons of the long-press
     * panel.
     */
    int longPressedId = 0;
    private MyApplication globals;
    private Gson gson;
    private DataStore dataStore;
    private PreferenceManager preferenceManager;
    /**
     * Size of thisSegmentArray when it was last loaded, compared in saveFields with the size of
     * the map being saved.
     */
    int lastSegmentArraySize = 0;
    /**
     * Mirrors the OFF_MINS preference; read at start to choose the highlighted mode label and
     * updated by the disable-mins switch.
     */
    private Boolean OFF_MINS = false;
    CardView cardView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_minimums);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        globals = (MyApplication) getApplication();
        gson = new Gson();
        preferenceManager = PreferenceManager.getInstance(this);
        dataStore = new DataStore(this, globals, gson);
        // The selection comes from the application object, where updateViewColors and
        // updateSegment store it.
        tabSelectedIndex = globals.getTabSelectedIndex();
        // Order matters: views must exist before fetchData attaches the adapter, and the adapter
        // must exist before updateSegment at the end, since updateViewColors calls it.
        initViews();
        fetchData();
        clickListeners();

        // When nothing is saved yet, both exclusion options start on and the other three flags
        // start off.
        Boolean isExcludeLightPrecp = preferenceManager.getPrefBoolean("EXCLUDE_LIGHT_PRECP", true);
        Boolean isExcludeChange = preferenceManager.getPrefBoolean("EXCLUDE_CHANGE_OF", true);
        Boolean isDisableUiSeg = preferenceManager.getPrefBoolean("DISBALE_UI_SEG", false);
        Boolean isPresent = preferenceManager.getPrefBoolean("PRESENTATION_MODE", false);
        OFF_MINS = preferenceManager.getPrefBoolean("OFF_MINS", false);
        //Update switch value
        switch_disable_ui_segment.setChecked(isDisableUiSeg);
        switch_disable_mins.setChecked(OFF_MINS);
        switch_exclude_lp.setChecked(isExcludeLightPrecp);
        switch_exclude_co.setChecked(isExcludeChange);
        // Exactly one of the three mode labels is highlighted: off when OFF_MINS is set, otherwise
        // the only label in presentation mode, otherwise the black icon label.
        if (OFF_MINS) {
            textViewSwitchEnabled(textview_off, textview_only, textview_black_icon);
        } else {
            if (isPresent) {
                textViewSwitchEnabled(textview_only, textview_black_icon, textview_off);
            } else {
                textViewSwitchEnabled(textview_black_icon, textview_only, textview_off);
            }
        }
        // Builds the tabs and loads the selected segment into the adapter, replacing the first
        // segment that fetchData showed.
        updateSegment();
    }

    // Intailizing Views
    private void initViews() {
        // Only looks up views; no listeners or data are set here.
        back = findViewById(R.id.back);
        addSegment = findViewById(R.id.addSegment);
        acitvityColor = findViewById(R.id.activityColor);
        activityName = findViewById(R.id.activityName);
        recyclerView = findViewById(R.id.recyclerView);
        filteredtabs = findViewById(R.id.filteredtabs);
        newSegmentLayout = findViewById(R.id.newSegmentLayout);
        cardView = findViewById(R.id.cardView);
        done = findViewById(R.id.done);
        switch_exclude_lp = findViewById(R.id.switch_exclude_lp);
        switch_exclude_co = findViewById(R.id.switch_exclude_co);
        switch_disable_ui_segment = findViewById(R.id.switch_disable_ui_segment);
        switch_disable_mins = findViewById(R.id.switch_disable_mins);
        // manage forecast related to mins
        textview_off = findViewById(R.id.textview_off);
        textview_black_icon = findViewById(R.id.textview_black_icon);
        textview_only = findViewById(R.id.textview_only);
        linearLayout_exclusions = findViewById(R.id.linearLayout_exclusions);
        addSegmentEditText = findViewById(R.id.newSegmentName);
        addSegmentDone = findViewById(R.id.newSegmentDone);
        circleView = findViewById(R.id.circleview);
        hideColorPicker = findViewById(R.id.hideColorPicker);
        colorPickerImage = findViewById(R.id.colorPickerImage);
        colorPicker = findViewById(R.id.colorPicker);
        colorPickerLayout = findViewById(R.id.colorPickerLayout);
        longPressLayout = findViewById(R.id.longPressLayout);
        hideLongPressLayout = findViewById(R.id.hideLongPressLayout);
        editAcitvity = findViewById(R.id.editActivity);
        deleteActivity = findViewById(R.id.deleteActivity);
    }

    // Fetching the data to display
    private void fetchData() {
        // Rows are shown in this order, and the adapter receives the FieldType with each one.
        minimumIndex.add(new MinimumIndexModel(Min.WIND, FieldType.TEXT, "Wind mph"));
        minimumIndex.add(new MinimumIndexModel(Min.HEAVY_PRECIP, FieldType.SWITCH, "Heavy Precipitation"));
        minimumIndex.add(new MinimumIndexModel(Min.TS, FieldType.SWITCH, "Thunderstorm"));
        minimumIndex.add(new MinimumIndexModel(Min.SN, FieldType.SWITCH, "Snow"));
        minimumIndex.add(new MinimumIndexModel(Min.RA, FieldType.SWITCH, "Rain"));
        minimumIndex.add(new MinimumIndexModel(Min.GS, FieldType.SWITCH, "Hail"));
        minimumIndex.add(new MinimumIndexModel(Min.FG, FieldType.SWITCH, "Fog"));
        minimumIndex.add(new MinimumIndexModel(Min.LOW_TEMPERATURE, FieldType.TEXT, "Low Temperature"));
        minimumIndex.add(new MinimumIndexModel(Min.HIGH_TEMPERATURE, FieldType.TEXT, "High Temperature"));
        // Needs at least one segment in the global list, since entry 0 is read without a size
        // check; the adapter shows it until updateSegment switches to the selected one.
        List<HashMap<String, MinSegmentThresholdModel>> segmentArray = globals.getMinimumSegmentThresholds();
        thisSegmentArray = segmentArray.get(0);
        lastSegmentArraySize = thisSegmentArray.size();
        adapter = new PersonalMinimumsAdapter(this, minimumIndex, thisSegmentArray);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    // Click listeners
    private void clickListeners() {
        switch_exclude_lp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                preferenceManager.savePrefBoolean("EXCLUDE_LIGHT_PRECP", isChecked);
            }
        });
        switch_exclude_co.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                preferenceManager.savePrefBoolean("EXCLUDE_CHANGE_OF", isChecked);
            }
        });
        switch_disable_ui_segment.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch on deactivates the selected segment: for each of the nine Min
                // keys present in its map, an active entry is set inactive, and absent keys are
                // skipped. Turning it off only saves the preference and leaves the entries as they
                // are.
                if (isChecked) {
                    // Reloads thisSegmentArray from the selected slot so the loop edits the stored
                    // map.
                    changeThreshold();
                    for (int i = 0; i < minimumIndex.size(); i++) {
                        String key = minimumIndex.get(i).getMin().toString();
                        if (thisSegmentArray.containsKey(key)) {
                            if (thisSegmentArray.get(key).isActive()) {
                                thisSegmentArray.get(key).setActive(false);
                            }
                        }
                    }
                    if (adapter != null) {
                        // The selection is kept, and the map being shown is written into its own
                        // slot before the reload.
                        globals.getMinimumSegmentThresholds().set(tabSelectedIndex, thisSegmentArray);
                        changeThreshold();
                        adapter.updateAdapter(thisSegmentArray);
                    }
                }

                // Saved for both states, after any deactivation above.
                preferenceManager.savePrefBoolean("DISBALE_UI_SEG", isChecked);
            }
        });
        switch_disable_mins.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the field and the preference change here; the three mode labels keep their
                // highlight.
                OFF_MINS = isChecked;
                preferenceManager.savePrefBoolean("OFF_MINS", OFF_MINS);
            }
        });

        // Manage Forecasting related to mins View
        textview_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the OFF_MINS preference with the disable-mins switch; only the preference
                // and the highlight change here.
                preferenceManager.savePrefBoolean("OFF_MINS", true);
                textViewSwitchEnabled(textview_off, textview_black_icon, textview_only);
            }
        });
        textview_black_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are cleared for this mode, while the only label sets
                // PRESENTATION_MODE; onCreate reads the same pair to pick the highlight.
                preferenceManager.savePrefBoolean("OFF_MINS", false);
                preferenceManager.savePrefBoolean("PRESENTATION_MODE", false);
                textViewSwitchEnabled(textview_black_icon, textview_only, textview_off);
            }
        });
        textview_only.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preferenceManager.savePrefBoolean("OFF_MINS", false);
                preferenceManager.savePrefBoolean("PRESENTATION_MODE", true);
                textViewSwitchEnabled(textview_only, textview_black_icon, textview_off);
            }
        });


        // Done edit activity
        activityName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's done action is handled; other actions return false and are
                // left to the widget.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // An empty name keeps the old one, but the list is still saved and the tabs
                    // rebuilt, and updateViewColors then puts the kept name back into the field.
                    if (activityName.getText().toString().length() > 0) {
                        globals.getAllMinsThresholds()
                                .get(tabSelectedIndex).setType(activityName.getText().toString());
                    }
                    String allMinsUserThreshold = gson.toJson(globals.getAllMinsThresholds());
                    preferenceManager.savePrefString("UserDefinedAllMinsThresholds", allMinsUserThreshold);
                    updateSegment();
                    return true;
                }
                return false;
            }
        });
        // Capture the edit activity color
        colorPicker.setColorSelectionListener(new SimpleColorSelectionListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onColorSelected(int color) {
                // MULTIPLY tints both drawables with the chosen color. The color goes into the
                // model at once and is persisted the next time the model list is saved, such as
                // when the picker is closed.
                colorPickerImage.getBackground().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
                acitvityColor.getBackground().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
                globals.getAllMinsThresholds().get(tabSelectedIndex)
                        .setColor(color);
            }
        });
        // All these views route to this activity's onClick, which branches on view id.
        addSegment.setOnClickListener(this);
        acitvityColor.setOnClickListener(this);
        done.setOnClickListener(this);
        addSegmentDone.setOnClickListener(this);
        circleView.setOnClickListener(this);
        back.setOnClickListener(this);
        editAcitvity.setOnClickListener(this);
        deleteActivity.setOnClickListener(this);
        hideLongPressLayout.setOnClickListener(this);
        hideColorPicker.setOnClickListener(this);
    }

    // Add Segment to array and view
    @SuppressLint("ResourceAsColor")
    private void addSegment(String type) {
        // An empty name adds no tab and does not advance tabCount.
        if (type.length() > 0) {
            // Full size with weight 1 makes the tabs share the row's width equally.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1
            );
            TextView withThreeParams = new TextView(this);
            withThreeParams.setLayoutParams(params);
            // The id and tag are the tab's position, which the click handlers read back as the
            // segment index; the third tab gets 2.
            withThreeParams.setId(tabCount);
            withThreeParams.setTag(tabCount);
            // The tab at the selected position gets the selected colors; updateViewColors later
            // repaints all tabs the same way.
            if (tabSelectedIndex == tabCount) {
                withThreeParams.setBackgroundColor(ContextCompat.getColor(this, R.color.tabselectedcolor));
                withThreeParams.setTextColor(ContextCompat.getColor(this, R.color.white));
            } else {
                withThreeParams.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                withThreeParams.setTextColor(ContextCompat.getColor(this, R.color.tabselectedcolor));
            }
            withThreeParams.setText(type);
            withThreeParams.setGravity(Gravity.CENTER);
            filteredtabs.addView(withThreeParams);
            textViewList.add(withThreeParams);
            tabCount++;
            withThreeParams.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter's map is saved into the still-selected slot before
                    // tabSelectedIndex changes; reversing the order would store it under the
                    // tapped segment.
                    saveFields(adapter.getThisSegmentArray());
                    int id = (int) v.getTag();
                    // Tapping the tab that is already selected only saves.
                    if (tabSelectedIndex != (id)) {
                        updateViewColors(id);
                    }
                }
            });
            withThreeParams.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // A long press opens the delete confirmation only when more than one tab
                    // exists, so the last segment can't be removed this way.
                    if (textViewList.size() > 1) {
                        longPressedId = (int) v.getTag();
                        deleteActivity(longPressedId);
                        return false;
                    }
                    return false;
                }
            });
        }
    }

    // Update Segments and views
    private void updateSegment() {
            // Rebuilds every tab from the global segment list; called after a rename, add or
            // delete.
            filteredtabs.removeAllViews();
            globals.setTabSelectedIndex(tabSelectedIndex);
            tabCount = 0;
            // Old tabs lose their listeners before the list is replaced.
            for (int i = 0; i < textViewList.size(); i++) {
                textViewList.get(i).setOnClickListener(null);
                textViewList.get(i).setOnLongClickListener(null);
            }
            textViewList = new ArrayList<>();

            for (int i = 0; i < globals.getAllMinsThresholds().size(); i++) {
                addSegment(globals.getAllMinsThresholds().get(i).getType());
            }
            // Clamps the selection to the last segment; an index of 3 with three segments becomes
            // 2.
            if (tabSelectedIndex >= globals.getMinimumSegmentThresholds().size()) {
                tabSelectedIndex = globals.getMinimumSegmentThresholds().size() - 1;
            }
            thisSegmentArray = globals.getMinimumSegmentThresholds().get(tabSelectedIndex);
            lastSegmentArraySize = thisSegmentArray.size();
            // Repaints the tabs, name and color for the selection and refreshes the adapter.
            updateViewColors(tabSelectedIndex);
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            // Hides the keyboard opened for the segment name field.
            imm.hideSoftInputFromWindow(addSegmentEditText.getWindowToken(), 0);
        }


    //Click Events
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addSegment:
                // The new-segment panel opens only while three or fewer segments exist, so this
                // path allows at most four.
                if (globals.getAllMinsThresholds().size() <= 3) {
                    isEdit = false;
                    newSegmentLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.done:
                // Done, back and the system back key all finish with result code 111.
                setResult(111);
                finish();
                break;
            case R.id.newSegmentDone:
                // The same panel serves renaming (isEdit is set by editActivityName) and creating;
                // the create path passes the current segment count as the new segment's position.
                if (isEdit) {
                    if (addSegmentEditText.getText().toString().length() > 0) {
                        globals.getAllMinsThresholds().get(editIndex).setType(addSegmentEditText.getText().toString());
                    }
                    String allMinsUserThreshold = gson.toJson(globals.getAllMinsThresholds());
                    preferenceManager.savePrefString("UserDefinedAllMinsThresholds", allMinsUserThreshold);
                    addSegmentEditText.setText("");
                    newSegmentLayout.setVisibility(View.GONE);
                    updateSegment();
                } else {
                    editTextDone(globals.getAllMinsThresholds().size());
                }

                break;
            case R.id.activityColor:
                colorPickerLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.hideColorPicker:
                colorPickerLayout.setVisibility(View.GONE);
                // Closing the picker persists the color chosen while it was open.
                String allMinsUserThreshold = gson.toJson(globals.getAllMinsThresholds());
                preferenceManager.savePrefString("UserDefinedAllMinsThresholds", allMinsUserThreshold);
                break;
            case R.id.back:
                setResult(111);
                finish();
                break;
            case R.id.editActivity:
                // The long-press panel acts on the tab stored in longPressedId.
                editActivityName(longPressedId);
                longPressLayout.setVisibility(View.GONE);
                break;
            case R.id.deleteActivity:
                deleteActivity(longPressedId);
                longPressLayout.setVisibility(View.GONE);
                colorPickerLayout.setVisibility(View.GONE);
                break;
            case R.id.hideLongPressLayout:
                longPressLayout.setVisibility(View.GONE);
                break;
        }
    }

    // Updating color of segment header views
    private void updateViewColors(int index) {
        // Also stores the index in globals, so updateSegment reads the same selection back.
        tabSelectedIndex = (index);
        globals.setTabSelectedIndex(tabSelectedIndex);
        for (int i = 0; i < textViewList.size(); i++) {
            TextView textView = textViewList.get(i);
            if (i == index) {
                textView.setBackgroundColor(ContextCompat.getColor(this, R.color.tabselectedcolor));
                textView.setTextColor(ContextCompat.getColor(this, R.color.white));
            } else {
                textView.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                textView.setTextColor(ContextCompat.getColor(this, R.color.tabselectedcolor));
            }
        }
        // The color and name come from the selected position of the model list and of the tabs.
        if (globals.getAllMinsThresholds().size() > 0)
            acitvityColor.getBackground()
                    .setColorFilter(globals.getAllMinsThresholds().get(tabSelectedIndex).getColor(), PorterDuff.Mode.MULTIPLY);
        if (textViewList.size() > 0)
            activityName.setText(textViewList.get(tabSelectedIndex).getText().toString());
        // changeThreshold must run before updateAdapter so the adapter gets the newly selected
        // segment's map.
        changeThreshold();
        adapter.updateAdapter(thisSegmentArray);
    }

    // Adding a new segment with a default color picked by its position
    private void editTextDone(int index) {
        // The color depends on the new segment's position: 0 green, 1 to 3 fixed ARGB colors, 4
        // black; with one segment present, the new one is position 1 and gets argb 255, 150, 198,
        // 253.
        int color = Color.GREEN;
        switch (index) {
            case 1:
                color = Color.argb(255, 150, 198, 253);;
                break;
            case 2:
                color = Color.argb(255, 247, 230, 59);;
                break;
            case 3:
                color = Color.argb(255, 187, 39, 221);;
                break;
            case 4:
                color = Color.BLACK;
                break;
            default:
                color = Color.GREEN;
                break;
        }
        // An empty name creates nothing, but the panel is still cleared and closed below.
        if (addSegmentEditText.getText().toString().length() > 0) {
            // Appends to both parallel lists so position i keeps matching; the new segment starts
            // with an empty threshold map.
            globals.getAllMinsThresholds().add(new AllMinsThresholdModel(addSegmentEditText.getText().toString(), color ));
            HashMap<String, MinSegmentThresholdModel> webThresholdThisSegmentArray = new HashMap<>();
            globals.getMinimumSegmentThresholds().add(webThresholdThisSegmentArray);
            String userThreshold = gson.toJson(globals.getMinimumSegmentThresholds());
            preferenceManager.savePrefString("UserDefinedThresholds", userThreshold);
            String allMinsUserThreshold = gson.toJson(globals.getAllMinsThresholds());
            preferenceManager.savePrefString("UserDefinedAllMinsThresholds", allMinsUserThreshold);
            // The new tab is not selected; updateSegment keeps the current tabSelectedIndex.
            updateSegment();
        }
        HashMap<String, String> fields = new HashMap<>();
        fields.put("name", addSegmentEditText.getText().toString());
        addSegmentEditText.setText("");
        newSegmentLayout.setVisibility(View.GONE);

        // Close the keyboard.
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(addSegmentEditText.getWindowToken(), 0);

    }

    // Loading the thresholds of the selected segment
    private void changeThreshold() {
        // Leaves thisSegmentArray unchanged when the list is empty or the selection is past its
        // end.
        if ((globals.getMinimumSegmentThresholds().size() > 0) && tabSelectedIndex < globals.getMinimumSegmentThresholds().size())  {
            thisSegmentArray = globals.getMinimumSegmentThresholds().get(tabSelectedIndex);
            lastSegmentArraySize = thisSegmentArray.size();
        }
    }

    // Delete segment
    private void deleteActivity(final int index) {
        // Reads the name from the tab at the same position as the segment to delete.
        final String activityToDelete = textViewList.get(index).getText().toString();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want to delete: " + activityToDelete).setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        // Removes the same position from both parallel lists, then persists both.
                        globals.getAllMinsThresholds().remove(index);
                        globals.getMinimumSegmentThresholds().remove(index);
                        String userThreshold = gson.toJson(globals.getMinimumSegmentThresholds());
                        preferenceManager.savePrefString("UserDefinedThresholds", userThreshold);
                        String allMinsUserThreshold = gson.toJson(globals.getAllMinsThresholds());
                        preferenceManager.savePrefString("UserDefinedAllMinsThresholds", allMinsUserThreshold);
                        // The selection steps back one place when the deleted tab is at or before
                        // it, unless it is already 0.
                        if (tabSelectedIndex != 0 && index <= tabSelectedIndex) {
                            tabSelectedIndex--;
                        }
                        // With three segments and selection 2, deleting any of them moves the
                        // selection to 1; deleting 0 while 0 is selected keeps 0, which now shows
                        // the former second segment.
                        thisSegmentArray = globals.getMinimumSegmentThresholds().get(tabSelectedIndex);
                        lastSegmentArraySize = thisSegmentArray.size();
                        updateSegment();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
        // Button colors are set after show, since the dialog's buttons exist only once it is
        // shown.
        Button nbutton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
        nbutton.setTextColor(Color.BLACK);
        Button nbutton1 = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        nbutton1.setTextColor(Color.BLACK);


    }

    // Saving activity segments
    public void saveFields(HashMap<String, MinSegmentThresholdModel> data) {
        // Null or empty data leaves the stored segments untouched.
        if ((data != null) && (!data.isEmpty())) {
            // This writes only while tabSelectedIndex is below the number of segments.
            if (tabSelectedIndex < globals.getMinimumSegmentThresholds().size()) {
                if (data.size() != lastSegmentArraySize && lastSegmentArraySize != 0) {
                    Map<String, String> fields = new HashMap<>();
                    fields.put("activityName", textViewList.get(tabSelectedIndex).getText().toString());
                    String keys = "";
                    for (String key : data.keySet()) {
                        keys = keys + key + ",";
                    }
                    fields.put("keys", keys);
                }
                // Stores the selection, overwrites the selected slot with data, then persists the
                // whole list under UserDefinedThresholds.
                preferenceManager.savePrefInt("tabSelectedIndex", tabSelectedIndex);
                globals.getMinimumSegmentThresholds().set(tabSelectedIndex, data);
                String userThreshold = gson.toJson(globals.getMinimumSegmentThresholds());
                preferenceManager.savePrefString("UserDefinedThresholds", userThreshold);
            }
        }
    }


    // Edit activity name
    private void editActivityName(int longPressedId) {
        // Opens the name panel filled with the segment's current name; newSegmentDone then renames
        // the segment at editIndex.
        isEdit = true;
        editIndex = longPressedId;
        newSegmentLayout.setVisibility(View.VISIBLE);
        addSegmentEditText.setText(globals.getAllMinsThresholds().get(longPressedId).getType());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the adapter's map into the selected slot each time the screen pauses.
        saveFields(adapter.getThisSegmentArray());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs after onPause has saved the thresholds, by the activity lifecycle order.
        dataStore.processMinsActivity();
    }

    @Override
    public void onBackPressed() {
        // Sets the same result code as the done and back views before the default back handling
        // finishes.
        setResult(111);
        super.onBackPressed();
    }

    /**
     * Unchecks the UI-segment switch if it is on; its listener then only saves the off state.
     */
    public void disableUiSegButton() {
        try {
            if (switch_disable_ui_segment != null) {
                if (switch_disable_ui_segment.isChecked() == true) {
                    switch_disable_ui_segment.setChecked(false);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * tv1 is shown as the chosen mode with the rounded white background and elevation 10, while
     * tv2 and tv3 lose their backgrounds.
     */
    public void textViewSwitchEnabled(TextView tv1, TextView tv2, TextView tv3) {
        tv1.setBackground(ContextCompat.getDrawable(this, R.drawable.whiteroundback));
        tv1.setElevation(10);
        tv2.setBackground(null);
        tv3.setBackground(null);
    }
}
