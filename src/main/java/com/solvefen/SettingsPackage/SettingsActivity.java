/*
 * Builds the main settings menu as a list of rows and hands it to an adapter. Some rows and labels
 * depend on saved preferences, granted location permissions and the subscription-access level. A
 * static LiveData links this screen to outside code: setFlag stores a static boolean and posts it,
 * and the observer registered in initViews clears and rebuilds the whole list whenever the posted
 * value is true. A location-permission result with request code 1 that grants the first permission
 * takes the same path, so the list is redrawn for the new permission state.
 */
package com.solvefen.SettingsPackage;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvefen.Base.Constants;
import com.solvefen.Base.MyApplication;
import com.solvefen.Base.PreferenceManager;
import com.solvefen.Enums.SettingThings;
import com.solvefen.R;
import com.solvefen.SettingsPackage.Adapters.SettingsAdapter;
import com.solvefen.SettingsPackage.Models.SettingsData;

import java.util.ArrayList;
import java.util.List;

public class SettingsActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView back;
    SettingsAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Backing list for the adapter. populateSettings only appends, so the list has to be cleared
     * before any second fill or rows would repeat.
     */
    private List<SettingsData> settingsData = new ArrayList<>();
    MyApplication globals;
    String country = null;
    PreferenceManager preferenceManager;
    /**
     * Static, so code with no reference to this activity can trigger a rebuild through setFlag. As
     * a LiveData it keeps its last value, so an observer attached later receives a stored true as
     * soon as it becomes active.
     */
    public static MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>();
    public static boolean flag = false;
    /**
     * Request code matched in onRequestPermissionsResult; results for any other code are ignored
     * here.
     */
    public  final int MY_PERMISSIONS_REQUEST_LOCATION = 1;
    private TextView version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        globals= (MyApplication) getApplication();
        preferenceManager = PreferenceManager.getInstance(this);
        initViews();
    }

    private void initViews() {
        back = findViewById(R.id.back);
        recyclerView = findViewById(R.id.settingRecyclerView);
        version  = findViewById(R.id.version);
        version.setText("Version: "+globals.getVersion());
        back.setOnClickListener(this);
        populateSettings();
        // Registered after the first fill, so the observer already has an adapter to notify.
        observe();
    }

    private void observe() {
        getMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // A false value leaves the list as it is. True empties the list, tells the current
                // adapter, then refills it, which also installs a fresh adapter.
                if(aBoolean){
                    settingsData.clear();
                    adapter.notifyDataSetChanged();
                    populateSettings();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    private void populateSettings() {
        settingsData.add(new SettingsData(SettingThings.BASIC, "Settings", false, true));
        settingsData.add(new SettingsData(SettingThings.UNITS, getString(R.string.title_activity_units), false, true));
        // An unset preference reads as "NONE", which is treated the same as null or empty.
        country = preferenceManager.getPrefString(Constants.SAVED_COUNTRY,"NONE");
        if (country==null || country.isEmpty() || country.equalsIgnoreCase("NONE")) {
            settingsData.add(new SettingsData(SettingThings.COUNTRIES_DROPDOWN, "Select Country", false, true));
        }else {
            // For example, a saved value of "Canada" gives the label "Selected Country: Canada".
            settingsData.add(new SettingsData(SettingThings.COUNTRIES_DROPDOWN, "Selected Country: "+country, false, true));
        }
        // Both checks must fail for the row to appear. With only coarse location granted, the
        // first comparison is true but the second is false, so no Grant Permissions row is added.
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                &&
                ActivityCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
            settingsData.add(new SettingsData(SettingThings.PERMISSIONS_POPUP, "Grant Permissions", false, true));
        }
        settingsData.add(new SettingsData(SettingThings.QUICKTUTORIALSLIDER, "Quick Tutorial Slider", false, true));
        settingsData.add(new SettingsData(SettingThings.QUICKSTARTVIDEOGUIDE, "Quick Start Video Guide", false, true));
        // Access level 0 offers the upgrade row, and any other level, such as 2, shows
        // subscription info instead. Both rows use the SUBSCRIPTION type, so only the label
        // differs.
        if(globals.checkSubscrptionAccess()==0) {
            settingsData.add(new SettingsData(SettingThings.SUBSCRIPTION, "Upgrade to PRO", false, true));
        }else {
            settingsData.add(new SettingsData(SettingThings.SUBSCRIPTION, "Subscription Info", false, true));
        }
        settingsData.add(new SettingsData(SettingThings.SUPPORT, "Support", false, true));
        settingsData.add(new SettingsData(SettingThings.LEGAL, "Legal", false, true));
        settingsData.add(new SettingsData(SettingThings.VERSION, "Version: "+globals.getVersion(), false, true));
        // A new adapter is created on every fill and replaces the previous one on the
        // RecyclerView.
        adapter = new SettingsAdapter(this, settingsData, globals);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    public static MutableLiveData<Boolean> getMutableLiveData() {
        return mutableLiveData;
    }

    public static boolean isFlag() {
        return flag;
    }

    /**
     * postValue delivers the value on the main thread, so this can be called from any thread.
     * Observers see the value on a later main-thread pass, not during this call.
     */
    public static void setFlag(boolean flag) {
        SettingsActivity.flag = flag;
        SettingsActivity.mutableLiveData.postValue(flag);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_LOCATION: {
                // An empty results array, as when the request is cancelled, is skipped. Only the
                // first entry is checked, so the outcome depends on which permission was listed
                // first in the request.
                if (grantResults.length > 0
                        && grantResults[0]
                        == PackageManager.PERMISSION_GRANTED) {
                    setFlag(true);
                }
            }
        }
    }
}
