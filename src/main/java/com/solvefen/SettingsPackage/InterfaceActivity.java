/*
 * Shows a list of interface settings, built once from values held by the application object and
 * handed to an adapter for display. onCreate fetches that object before initViews because
 * populateData reads its toll, routing and wait-time values. Which rows appear depends on the
 * subscription-access level.
 */
package com.solvefen.SettingsPackage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvefen.Base.MyApplication;
import com.solvefen.Enums.SettingThings;
import com.solvefen.R;
import com.solvefen.SettingsPackage.Adapters.InterfaceAdapter;
import com.solvefen.SettingsPackage.Models.InterfaceModel;
import com.solvefen.SettingsPackage.Models.UnitsModel;

import java.util.ArrayList;
import java.util.List;

public class InterfaceActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView back;
    private ImageView circleView;
    MyApplication globals;

    private RecyclerView recyclerView;
    /**
     * Row models in display order, filled once per activity instance by populateData and then
     * passed to the adapter.
     */
    private List<InterfaceModel> models = new ArrayList<>();
    InterfaceAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interface);
        // Must be set before initViews, since populateData reads setting values from it.
        globals= (MyApplication) getApplication();
        initViews();
    }

    private void initViews() {
        back = findViewById(R.id.back);
        circleView = findViewById(R.id.circleview);
        recyclerView = findViewById(R.id.recyclerView);
        back.setOnClickListener(this);
        circleView.setOnClickListener(this);
        populateData();
    }

    private void populateData() {
        // Each row carries its current value as a string, converted with String.valueOf from
        // whatever the getter returns.
        models.add(new InterfaceModel(SettingThings.AVOID_TOLLS,0,"Avoid Tolls","switch",null,
                String.valueOf(globals.getAvoidTolls())));
        // An access level of 0 hides the routing and default-wait-time rows. Any other value, for
        // example 1, adds both right after Avoid Tolls.
        if(globals.checkSubscrptionAccess()!=0) {
            models.add(new InterfaceModel(SettingThings.ROUTING, 0, "Routing", "segment",
                    new UnitsModel(null, 0, "", "Address", "City", ""), String.valueOf(globals.getRouting())));
            models.add(new InterfaceModel(SettingThings.DEFAULT_WAIT_TIME, 0, "Default Wait Time", "text", null,
                    String.valueOf(globals.getDefaultWaitTime())));
        }
        models.add(new InterfaceModel(SettingThings.ROUTING,0,"Readers","segment",
                new UnitsModel(null, 0, "", "Address", "City", ""), String.valueOf(globals.getRouting())));

        adapter = new InterfaceAdapter(this, models, globals);
        // A linear layout manager stacks the rows vertically; a RecyclerView with no layout
        // manager shows nothing.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        // Only the back arrow is matched here, and it closes this screen to return to the previous
        // one.
        if (view.getId() == R.id.back) {
            finish();;
        }
    }
}
