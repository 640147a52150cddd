/*
 * Shows a settings screen with three two-way toggles, for temperature, distance and clock format,
 * and highlights the current choice in each pair. The current codes are read from and written back
 * to the MyApplication object. onCreate binds the views, highlights each pair from the values the
 * application already holds, then attaches click handlers. Each tap calls the matching highlight
 * method, which restyles the pair and writes 0 or 1 back to the application. It then calls
 * settingsApplied, which broadcasts a fixed action and sets the SETTINGSAPPLIED preference flag.
 * The back arrow runs settingsApplied once more before finishing.
 */
package com.solvefen.SettingsPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.solvefen.Base.MyApplication;
import com.solvefen.Base.PreferenceManager;
import com.solvefen.R;

public class UnitsActivity extends AppCompatActivity  {
    private Context context;
    private TextView fahrenheit, centigrade, btn12hour, btn24hour, milesBtn, kmBtn;
    private ImageView back;
    /**
     * Application-wide holder of the three unit codes, read in presetValues and written by every
     * highlight method.
     */
    private MyApplication globals;
    private PreferenceManager preferenceManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_units);

        globals = (MyApplication) getApplication();
        context = this;
        preferenceManager = PreferenceManager.getInstance(this);
        // initViews must run before presetValues and clickListeners, because both use the view
        // fields, which stay null until they are bound.
        initViews();
        presetValues();
        clickListeners();
    }

    /**
     * Any value other than 0 selects the second option, and the chosen helper writes it back as
     * exactly 1: a stored temperature mode of 2 selects centigrade and is rewritten as 1.
     */
    private void presetValues() {
        if(globals.getTempMode1()==0){
            fahrenheitEnabled();
        }else {
            centigradeEnabled();
        }
        if(globals.getDistanceUnit()==0){
            milesBtnEnabled();
        }else {
            kmBtnEnabled();
        }
        if(globals.getTimeformat()==0){
            tz12Hours();
        }else {
            tz24Hours();
        }
    }

    private void initViews() {
        back = findViewById(R.id.back);
        fahrenheit = findViewById(R.id.fahrenheit);
        centigrade = findViewById(R.id.centigrade);
        btn12hour = findViewById(R.id.btn12hour);
        btn24hour = findViewById(R.id.btn24hour);
        milesBtn = findViewById(R.id.milesBtn);
        kmBtn = findViewById(R.id.kmBtn);
    }

    /**
     * Each option handler restyles and updates the application value first, so the new value is
     * already set when settingsApplied announces the change.
     */
    private void clickListeners() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back reports the settings as applied even when no option was tapped.
                settingsApplied();
                finish();
            }
        });
        fahrenheit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fahrenheitEnabled();
                settingsApplied();
            }
        });
        centigrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                centigradeEnabled();
                settingsApplied();
            }
        });
        btn12hour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tz12Hours();
                settingsApplied();
            }
        });
        btn24hour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tz24Hours();
                settingsApplied();
            }
        });
        milesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                milesBtnEnabled();
                settingsApplied();
            }
        });
        kmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                kmBtnEnabled();
                settingsApplied();
            }
        });
    }

    /**
     * The pairs are exclusive: the chosen button gets the rounded white drawable and elevation 10,
     * and the other loses its background. 12-hour is code 0 and 24-hour is code 1.
     */
    private void tz12Hours(){
        btn12hour.setBackground(ContextCompat.getDrawable(this, R.drawable.whiteroundback));
        btn12hour.setElevation(10);
        btn24hour.setBackground(null);
        globals.setTimeformat(0);
    }
    private void tz24Hours(){
        btn24hour.setBackground(ContextCompat.getDrawable(this, R.drawable.whiteroundback));
        btn24hour.setElevation(10);
        btn12hour.setBackground(null);
        globals.setTimeformat(1);
    }

    /**
     * Miles is distance code 0 and kilometres is code 1, matching the test in presetValues.
     */
    private void milesBtnEnabled(){
        milesBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.whiteroundback));
        milesBtn.setElevation(10);
        kmBtn.setBackground(null);
        globals.setDistanceUnit(0);
    }
    private void kmBtnEnabled(){
        kmBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.whiteroundback));
        kmBtn.setElevation(10);
        milesBtn.setBackground(null);
        globals.setDistanceUnit(1);
    }

    /**
     * Called after every tap and on back. The broadcast carries no extras, so receivers get only
     * the action, and the stored flag is only ever set to true here.
     */
    private void settingsApplied(){
        Intent intent = new Intent("PACKAGE_NAME.android.action.broadcast");
        sendBroadcast(intent);
        preferenceManager.savePrefBoolean("SETTINGSAPPLIED", true);
    }

    /**
     * Fahrenheit is temperature code 0 and centigrade is code 1; this method is public, unlike the
     * other helpers, but works the same way.
     */
    public void fahrenheitEnabled(){

        fahrenheit.setBackground(ContextCompat.getDrawable(this, R.drawable.whiteroundback));
        fahrenheit.setElevation(10);
        centigrade.setBackground(null);
        globals.setTempMode1(0);
    }
    public void centigradeEnabled(){
        centigrade.setBackground(ContextCompat.getDrawable(this, R.drawable.whiteroundback));
        centigrade.setElevation(10);
        fahrenheit.setBackground(null);
        globals.setTempMode1(1);
    }
}
