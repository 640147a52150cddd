/*
 * Shows a settings screen whose options mirror values held on the application object, and writes
 * each user choice back to it at once. onCreate binds the views, then presetValues highlights the
 * current choice in each group by calling the same enable helpers that the click listeners call,
 * so both paths repaint the highlight and write the value. Most changes then call settingsApplied,
 * which sends a broadcast and stores a flag. Some options depend on the subscription access level
 * and show an upgrade dialog instead. The vehicle type is picked in a popup that opens only after
 * a server GET succeeds; the choice is saved locally and posted to the server.
 */
package com.solvefen.SettingsPackage;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.solvefen.Base.Constants;
import com.solvefen.Base.MyApplication;
import com.solvefen.Base.PreferenceManager;
import com.solvefen.Helpers.DialogManager;
import com.solvefen.Networking.APIHandler;
import com.solvefen.R;
import com.solvefen.Utils.LogsAndToasts;
import com.google.gson.JsonObject;

import org.json.JSONObject;

/**
 * Settings activity that holds no option values of its own apart from vehicleType, vehicleText and
 * autoLocationFlag; every other option is read from and written to the MyApplication instance.
 */
public class SubSettingsNew extends AppCompatActivity {

    // Constants
    private static final String TAG = "SettingsNew";

    // Views
    private TextView routeBtn0, routeBtn1, routeBtn2, vehicleTypeText, address, city, fahrenheit, centigrade, wxLevelOne, wxLevelTwo, thin,
            medium, thick, btn12hour, btn24hour, milesBtn, kmBtn;
    private ImageView back;
    private LinearLayout vehicleTypeLayout;
    private Switch showNightSwitch, showAutoLocationSwitch, avoidHighwaysSwitch;
    private EditText windspeedlimit;
    /**
     * Vehicle code: 1 to 5 for Truck, RV, Van, Car and Motorcycle, and 99 for "Not Telling!". It
     * is kept in step with vehicleText by presetValues and by the popup's radio listener.
     */
    private int vehicleType = 99;
    private Context context;
    private String vehicleText = "Not Telling!";
    private MyApplication globals;
    private PreferenceManager preferenceManager;
    /**
     * Mirrors the auto-location switch; it is set from the permission state and the stored flag in
     * presetValues, and by the switch listener.
     */
    private Boolean autoLocationFlag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_settings_new);
        // The application object holds the shared settings that this screen edits and other
        // components read.
        globals = (MyApplication) getApplication();
        context = this;
        //Preferences initialisation
        preferenceManager = PreferenceManager.getInstance(this);

        // Order matters: initViews must run first because both later calls use the view fields.
        // presetValues runs before any listener is attached, so its setChecked and setText calls
        // fire no listener, show no upgrade dialog and send no broadcast.
        initViews();
        presetValues();
        clickListeners();
    }

    /**
     * Each branch calls the same helper a tap would, so loading also writes the value back into
     * globals and maps values that match no option to the last option. For example a stored reader
     * value of 5 takes the else branch, and routeBtn2Enabled stores 2.
     */
    private void presetValues() {
        // reader value
        if (globals.getReaderValue() == 0) {
            routeBtn0Enabled();
        } else if (globals.getReaderValue() == 1) {
            routeBtn1Enabled();
        } else {
            routeBtn2Enabled();
        }

        //vehicle type
        vehicleType = preferenceManager.getPrefInt(Constants.VEHICLETYPE, 99);
        if (vehicleType == 1) {
            vehicleText = "Truck";
        } else if (vehicleType == 2) {
            vehicleText = "RV";
        } else if (vehicleType == 3) {
            vehicleText = "Van";
        } else if (vehicleType == 4) {
            vehicleText = "Car";
        } else if (vehicleType == 5) {
            vehicleText = "Motorcycle";
        } else
            vehicleText = "Not Telling!";

        vehicleTypeText.setText(vehicleText);

        // routing type
        if (globals.getRouting() == 0) {
            addressEnabled();
        } else {
            cityEnabled();
        }

        // night value
        showNightSwitch.setChecked(globals.isRenderNightSetting());

        // avoid highways
        avoidHighwaysSwitch.setChecked(globals.isAvoidHighways());

        // windspeed limit
        int temp = globals.getWindSpeedLimit();
        String windSpeedValue = String.valueOf(temp);
        // The text is set before the TextWatcher is attached in clickListeners, so this does not
        // pass through the parsing below.
        windspeedlimit.setText(windSpeedValue);

        // temp value
        if (globals.getTempMode1() == 0) {
            fahrenheitEnabled();
        } else {
            centigradeEnabled();
        }

        // wx level
        if (globals.getWxLevel() == 1) {
            wxLevelOneEnabled();
        } else {
            wxLevelTwoEnabled();
        }

        // distance unit
        if (globals.getDistanceUnit() == 0) {
            milesBtnEnabled();
        } else {
            kmBtnEnabled();
        }

        // route width
        if (globals.getRouteWidth() == 1) {
            thinEnabled();
        } else if (globals.getRouteWidth() == 2) {
            mediumEnabled();
        } else {
            thickEnabled();
        }

        // time format
        if (globals.getTimeformat() == 0) {
            tz12Hours();
        } else {
            tz24Hours();
        }
        // The switch shows off only when neither fine nor coarse location is granted; in that case
        // the stored flag is left as it is. With either permission granted, the stored flag is
        // used if its key exists. Otherwise it defaults to true and is written through globals.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            autoLocationFlag = false;
        } else {
            if (preferenceManager.contains(Constants.AUTOLOCATIONFLAG)) {
                autoLocationFlag = globals.isAutoLocationFlag();
            } else {
                autoLocationFlag = true;
                globals.setAutoLocationFlag(autoLocationFlag);
            }
        }
        showAutoLocationSwitch.setChecked(autoLocationFlag);
    }

    /**
     * Each id must exist in activity_sub_settings_new; findViewById returns null for a missing id,
     * and the first use of that field would throw a NullPointerException.
     */
    private void initViews() {
        routeBtn0 = findViewById(R.id.routeBtn0);
        routeBtn1 = findViewById(R.id.routeBtn1);
        routeBtn2 = findViewById(R.id.routeBtn2);
        back = findViewById(R.id.back);
        vehicleTypeText = findViewById(R.id.vehicleTypeText);
        vehicleTypeLayout = findViewById(R.id.vehicleTypeLayout);
        city = findViewById(R.id.city);
        address = findViewById(R.id.address);
        showNightSwitch = findViewById(R.id.showNightSwitch);
        avoidHighwaysSwitch = findViewById(R.id.avoidHighwaysSwitch);
        windspeedlimit = findViewById(R.id.windspeedlimit);
        fahrenheit = findViewById(R.id.fahrenheit);
        centigrade = findViewById(R.id.centigrade);
        wxLevelOne = findViewById(R.id.wxLevelOne);
        wxLevelTwo = findViewById(R.id.wxLevelTwo);
        thin = findViewById(R.id.thin);
        medium = findViewById(R.id.medium);
        thick = findViewById(R.id.thick);
        btn12hour = findViewById(R.id.btn12hour);
        btn24hour = findViewById(R.id.btn24hour);
        milesBtn = findViewById(R.id.milesBtn);
        kmBtn = findViewById(R.id.kmBtn);
        showAutoLocationSwitch = findViewById(R.id.showAutoLocationSwitch);
    }

    private void clickListeners() {
        // Route buttons only update the highlight and globals and send no broadcast themselves;
        // the broadcast goes out when the user leaves through the back button.
        routeBtn0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                routeBtn0Enabled();
            }
        });
        routeBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                routeBtn1Enabled();
            }
        });
        routeBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                routeBtn2Enabled();
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Broadcasting before finish makes sure that changes made without their own
                // broadcast, such as route, wind speed or auto location, are also announced when
                // the screen closes.
                settingsApplied();
                finish();
            }
        });

        vehicleTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup opens only from the server's success callback, so a failed request
                // leaves the screen unchanged with no message.
                checkServer();
            }
        });

        city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An access level of 0 blocks the change and shows the upgrade dialog; any other
                // value switches routing mode and broadcasts.
                if (globals.checkSubscrptionAccess() == 0) {
                    subscriptionAlertMessage();
                } else {
                    cityEnabled();
                    settingsApplied();
                }
            }
        });

        address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (globals.checkSubscrptionAccess() == 0) {
                    subscriptionAlertMessage();
                } else {
                    addressEnabled();
                    settingsApplied();
                }
            }
        });

        showNightSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Here only a positive access level allows the change; otherwise the switch is
                // flipped back so it shows the unchanged setting, and the upgrade dialog is shown.
                if (globals.checkSubscrptionAccess() > 0) {
                    globals.setRenderNightSetting(isChecked);
                    settingsApplied();
                } else {
                    showNightSwitch.setChecked(!isChecked);
                    subscriptionAlertMessage();
                }
            }
        });

        showAutoLocationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Without location permission a toast explains why, and turning the switch on is
                // undone by setting it back off; globals is written only when at least one
                // location permission is granted.
                autoLocationFlag = isChecked;
                if (ActivityCompat.checkSelfPermission(SubSettingsNew.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(SubSettingsNew.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    LogsAndToasts.showShortToast(SubSettingsNew.this, "You need to grant location permission to make auto location feature work");
                    if (isChecked)
                        showAutoLocationSwitch.setChecked(false);
                } else {
                    globals.setAutoLocationFlag(autoLocationFlag);
                }
            }
        });

        avoidHighwaysSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This switch has no subscription check and is saved and broadcast on every
                // toggle.
                globals.setAvoidHighways(isChecked);
                settingsApplied();
            }
        });

        windspeedlimit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The value is written on each keystroke, so typing "45" stores 4 and then 45.
                // Empty text is skipped, so clearing the field keeps the last stored number. Text
                // that Integer.valueOf cannot parse, such as "99999999999" (beyond int range),
                // throws; the exception is logged and the stored value stays unchanged. No
                // broadcast is sent here.
                String text = charSequence.toString();
                if (text != null && text.length() > 0) {
                    try {
                        Integer number = Integer.valueOf(text);
                        globals.setWindSpeedLimit(number);
                    } catch (Exception e) {
                        LogsAndToasts.showLogE("issue", e.getLocalizedMessage());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Each two- or three-way option below follows one pattern: the enable helper repaints the
        // group and writes its code to globals, then settingsApplied announces the change.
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
        wxLevelOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wxLevelOneEnabled();
                settingsApplied();
            }
        });
        wxLevelTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wxLevelTwoEnabled();
                settingsApplied();
            }
        });
        thin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                thinEnabled();
                settingsApplied();
            }
        });
        medium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mediumEnabled();
                settingsApplied();
            }
        });
        thick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                thickEnabled();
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
     * Every enable helper works the same way: the chosen view gets the rounded white background
     * and elevation 10, the other views in its group lose their background, and the group's code
     * is written to globals. The 12-hour format is stored as 0.
     */
    private void tz12Hours() {
        //enable
        btn12hour.setBackground(ContextCompat.getDrawable(SubSettingsNew.this, R.drawable.whiteroundback));
        btn12hour.setElevation(10);
        // disable
        btn24hour.setBackground(null);
        //global
        globals.setTimeformat(0);
    }

    /**
     * The 24-hour format is stored as 1, matching the check in presetValues where 0 means 12-hour.
     */
    private void tz24Hours() {
        //enable
        btn24hour.setBackground(ContextCompat.getDrawable(SubSettingsNew.this, R.drawable.whiteroundback));
        btn24hour.setElevation(10);
        // disable
        btn12hour.setBackground(null);
        //global
        globals.setTimeformat(1);
    }

    /**
     * Level one is stored as 1; presetValues treats any other value as level two.
     */
    private void wxLevelOneEnabled() {
        //enable
        wxLevelOne.setBackground(ContextCompat.getDrawable(SubSettingsNew.this, R.drawable.whiteroundback));
        wxLevelOne.setElevation(10);
        // disable
        wxLevelTwo.setBackground(null);
        //global
        globals.setWxLevel(1);
    }

    private void wxLevelTwoEnabled() {
        //enable
        wxLevelTwo.setBackground(ContextCompat.getDrawable(SubSettingsNew.this, R.drawable.whiteroundback));
        wxLevelTwo.setElevation(10);
        // disable
        wxLevelOne.setBackground(null);
        //global
        globals.setWxLevel(2);
    }

    /**
     * Miles are stored as 0 and kilometres as 1; presetValues reads 0 as miles and anything else
     * as kilometres.
     */
    private void milesBtnEnabled() {
        //enable
        milesBtn.setBackground(ContextCompat.getDrawable(SubSettingsNew.this, R.drawable.whiteroundback));
        milesBtn.setElevation(10);
        // disable
        kmBtn.setBackground(null);
        //global
        globals.setDistanceUnit(0);
    }

    private void kmBtnEnabled() {
        //enable
        kmBtn.setBackground(ContextCompat.getDrawable(SubSettingsNew.this, R.drawable.whiteroundback));
        kmBtn.setElevation(10);
        // disable
        milesBtn.setBackground(null);
        //global
        globals.setDistanceUnit(1);
    }

    /**
     * Sends an intent with a fixed action string to any registered receivers, and stores true
     * under the "SETTINGSAPPLIED" preference key, which persists after the broadcast.
     */
    private void settingsApplied() {
        SubSettingsNew.this.sendBroadcast(new Intent("PACKAGE_NAME.android.action.broadcast"));
        preferenceManager.savePrefBoolean("SETTINGSAPPLIED", true);
    }

    // Queries the server and shows the vehicle type popup on success
    private void checkServer() {
        // The response body is not read; success alone opens the popup, and any exception thrown
        // while building it is caught and printed, so the screen keeps running.
        APIHandler.GET("wx24api/atmosCycle", new APIHandler.APICallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    vehicleTypePopup();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(JSONObject response) {

            }
        });
    }

    //vehicle type popup
    private void vehicleTypePopup() {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View popupView = getLayoutInflater().inflate(R.layout.vehicle_type_popup, null);
        // Not cancelable, so a back press or a tap outside does not close it; only the dismiss
        // icon or a radio selection does.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setView(popupView);
        final AlertDialog alert = dialogBuilder.create();
        alert.show();

        ImageView dismissPopUp = popupView.findViewById(R.id.dismissPopUp);

        RadioGroup radioGroup = popupView.findViewById(R.id.radiogroup);
        RadioButton truck = popupView.findViewById(R.id.truck);
        RadioButton rv = popupView.findViewById(R.id.rv);
        RadioButton van = popupView.findViewById(R.id.van);
        RadioButton car = popupView.findViewById(R.id.car);
        RadioButton motorcycle = popupView.findViewById(R.id.motorcycle);
        RadioButton unknown = popupView.findViewById(R.id.unknown);

        // The current type is checked before the group listener is attached, so this preselection
        // saves and posts nothing. Any code outside 1 to 5 checks "Not Telling!".
        if (vehicleType == 1){
            truck.setChecked(true);
        }
        else if (vehicleType == 2){
            rv.setChecked(true);
        }
        else if (vehicleType == 3){
            van.setChecked(true);
        }
        else if (vehicleType == 4){
            car.setChecked(true);
        }
        else if (vehicleType == 5){
            motorcycle.setChecked(true);
        }
        else
            unknown.setChecked(true);

        dismissPopUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.dismiss();
            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

                // A selection is saved to preferences at once, then the label is updated, the type
                // is posted to the server and the popup closes. Tapping the button that is already
                // checked fires no change, so the popup stays open until dismissed.
                switch (checkedId){

                    case R.id.truck:
                        vehicleType = 1;
                        preferenceManager.savePrefInt(Constants.VEHICLETYPE, vehicleType);
                        LogsAndToasts.showLogV(TAG, "Truck");
                        vehicleText = "Truck";
                        break;

                    case R.id.rv:
                        vehicleType = 2;
                        preferenceManager.savePrefInt(Constants.VEHICLETYPE, vehicleType);
                        LogsAndToasts.showLogV(TAG, "RV");
                        vehicleText = "RV";
                        break;

                    case R.id.van:
                        vehicleType = 3;
                        preferenceManager.savePrefInt(Constants.VEHICLETYPE, vehicleType);
                        LogsAndToasts.showLogV(TAG, "Van");
                        vehicleText = "Van";
                        break;

                    case R.id.car:
                        vehicleType = 4;
                        preferenceManager.savePrefInt(Constants.VEHICLETYPE, vehicleType);
                        LogsAndToasts.showLogV(TAG, "Car");
                        vehicleText = "Car";
                        break;

                    case R.id.motorcycle:
                        vehicleType = 5;
                        preferenceManager.savePrefInt(Constants.VEHICLETYPE, vehicleType);
                        LogsAndToasts.showLogV(TAG, "Motorcycle");
                        vehicleText = "Motorcycle";
                        break;

                    case R.id.unknown:
                        vehicleType = 99;
                        preferenceManager.savePrefInt(Constants.VEHICLETYPE, vehicleType);
                        LogsAndToasts.showLogV(TAG, "Not Telling");
                        vehicleText = "Not Telling!";
                        break;
                }

                vehicleTypeText.setText(vehicleText);
                driveSaveApi();
                alert.dismiss();
            }
        });

    }

    //at the time of selection
    private void driveSaveApi() {
        // Payload: "vt" is the vehicle code from this screen, and the other four keys are copied
        // from globals. If building the object throws, the error is logged and the partly filled
        // object is still posted.
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("vt", vehicleType);
            jsonObject.addProperty("sim", globals.getSim());
            jsonObject.addProperty("o", globals.getOpt());
            jsonObject.addProperty("c", globals.getDeviceCountry());
            jsonObject.addProperty("v", globals.getVersion());
        } catch (Exception e) {
            LogsAndToasts.showLogE("new_api_json_fail", "" + e.getLocalizedMessage());
        }

        // Both outcomes are only logged; the local preference saved before this call stays as it
        // is whatever the server answers.
        APIHandler.POSTVEHICLETYPE(jsonObject, new APIHandler.APICallback() {
            @Override
            public void onSuccess(JSONObject response) {
                LogsAndToasts.showLogD("new_api_success", "" + response);
            }

            @Override
            public void onFail(JSONObject response) {
                LogsAndToasts.showLogD("new_api_fail", "" + response);
            }
        });

    }

    /**
     * Reader values are 0, 1 and 2 for the three route buttons; each of these three helpers clears
     * the other two buttons' backgrounds.
     */
    public void routeBtn0Enabled(){
       //enable
        routeBtn0.setBackground(ContextCompat.getDrawable(SubSettingsNew.this, R.drawable.whiteroundback));
        routeBtn0.setElevation(10);

        //disabling
        routeBtn1.setBackground(null);
        routeBtn2.setBackground(null);
        //globals reader value
        globals.setReaderValue(0);
    }

    public void routeBtn1Enabled(){
        //enable
        routeBtn1.setBackground(ContextCompat.getDrawable(SubSettingsNew.this, R.drawable.whiteroundback));
        routeBtn1.setElevation(10);

        //disabling
        routeBtn2.setBackground(null);
        routeBtn0.setBackground(null);
        //globals reader value
        globals.setReaderValue(1);

    }

    public void routeBtn2Enabled(){
        //enable
        routeBtn2.setBackground(ContextCompat.getDrawable(SubSettingsNew.this, R.drawable.whiteroundback));
        routeBtn2.setElevation(10);

        //disabling
        routeBtn1.setBackground(null);
        routeBtn0.setBackground(null);
        //globals reader value
        globals.setReaderValue(2);
    }

    /**
     * Route widths are stored as 1 for thin, 2 for medium and 3 for thick.
     */
    public void thinEnabled(){
        //enable
        thin.setBackground(ContextCompat.getDrawable(SubSettingsNew.this, R.drawable.whiteroundback));
        thin.setElevation(10);

        //disabling
        medium.setBackground(null);
        thick.setBackground(null);
        //global
        globals.setRouteWidth(1);
    }

    public void mediumEnabled(){
        //enable
        medium.setBackground(ContextCompat.getDrawable(SubSettingsNew.this, R.drawable.whiteroundback));
        medium.setElevation(10);

        //disable
        thin.setBackground(null);
        thick.setBackground(null);
        //global
        globals.setRouteWidth(2);
    }

    public void thickEnabled(){
        //enable
        thick.setBackground(ContextCompat.getDrawable(SubSettingsNew.this, R.drawable.whiteroundback));
        thick.setElevation(10);

        medium.setBackground(null);
        thin.setBackground(null);

        globals.setRouteWidth(3);
    }

    /**
     * City routing is stored as 1 and address routing as 0.
     */
    public void cityEnabled(){
        //enable
        city.setBackground(ContextCompat.getDrawable(SubSettingsNew.this, R.drawable.whiteroundback));
        city.setElevation(10);

        //disable
        address.setBackground(null);
        //global
        globals.setRouting(1);
    }

    public void addressEnabled(){
        //enable
        address.setBackground(ContextCompat.getDrawable(SubSettingsNew.this, R.drawable.whiteroundback));
        address.setElevation(10);

        // disabling
        city.setBackground(null);

        //globals
        globals.setRouting(0);
    }

    /**
     * Fahrenheit is stored as 0 and centigrade as 1 in the temperature mode.
     */
    public void fahrenheitEnabled(){
        //enable
        fahrenheit.setBackground(ContextCompat.getDrawable(SubSettingsNew.this, R.drawable.whiteroundback));
        fahrenheit.setElevation(10);

        //disable
        centigrade.setBackground(null);
        //global
        globals.setTempMode1(0);
    }

    public void centigradeEnabled(){
        //enable
        centigrade.setBackground(ContextCompat.getDrawable(SubSettingsNew.this, R.drawable.whiteroundback));
        centigrade.setElevation(10);

        //disable
        fahrenheit.setBackground(null);
        //global
        globals.setTempMode1(1);
    }

    /**
     * The dialog is posted with a 500 ms delay through a Handler built without arguments, which
     * binds it to the looper of the calling thread; here that is the UI thread, because the
     * callers are view listeners.
     */
    private void subscriptionAlertMessage() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Builds the upgrade text as bullet lines joined by newlines and the bullet
                // character; the number is concatenated into the first bullet.
                String free_alert = "\nUpgrade today to get more features\n\n\u2022 " + 7
                        + " Days of Weather\n\u2022 Unlimited Trip Length\n\u2022 Address to " +
                        "Address " +
                        "Routing\n\u2022 Wind Speed and Directions\n\u2022 No Ads\n\u2022 Add " +
                        "Waypoints" +
                        "\n\u2022 Add Stop Points\n\u2022 Compare Routes";
                final DialogManager dialogManager = new DialogManager(SubSettingsNew.this);
                dialogManager.setCustomButtonListener(new DialogManager.ButtonListener() {
                    @Override
                    public void yesButtonListener() {
                        // The yes callback closes the dialog and then opens SubscriptionsNew; the
                        // no callback only closes it, leaving the setting unchanged.
                        dialogManager.dismissDialog();
                        Intent intent = new Intent(SubSettingsNew.this, SubscriptionsNew.class);
                        startActivity(intent);
                    }

                    @Override
                    public void noButtonListener() {
                        dialogManager.dismissDialog();
                    }
                });
                dialogManager.showAlertDialog("", free_alert, "Use Free Version", "Upgrade Now", 3, SubSettingsNew.this);
            }
        }, 500);
    }
}
