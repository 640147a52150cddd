package com.solvefen;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.solvefen.Base.Constants;
import com.solvefen.Base.MyApplication;
import com.solvefen.Base.PreferenceManager;
import com.solvefen.MapView.MapActivity;
import com.solvefen.Utils.LogsAndToasts;
import com.google.android.gms.maps.model.LatLng;

import org.json.JSONArray;
import org.json.JSONException;

//class for splash screen activity
public class SplashScreen extends AppCompatActivity {

    /**
     * Set in onCreate before isLocationPermissionGranted runs, because GetJson reads it on a
     * background thread.
     */
    MyApplication globals;
    //preference manager object
    private PreferenceManager preferenceManager;
    //location manager object
    LocationManager manager;

    //Used in onRequestPermissionsResult() caller to see which
    //permission we're dealing with.
    public final int MY_PERMISSIONS_REQUEST_LOCATION = 1;

    /**
     * Set only by the Yes button of the GPS dialog. onResume reads it to carry on once the user
     * comes back from the location settings screen.
     */
    boolean fromLocation = false; //set when the user is sent to the location settings
    /**
     * Set true in GetJson.onPreExecute on the main thread, before the background load starts.
     */
    boolean lastLocationRun = false; //used to determine if the last location has been run.


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //set contentView
        setContentView(R.layout.activity_splash_screen);
        //get an instance of preference manager
        preferenceManager = PreferenceManager.getInstance(this);
        globals = (MyApplication) getApplication();
        //get an instance of location manager
        manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        //check the location permission; this goes on to statusCheck() or asks for the permission
        isLocationPermissionGranted();

        //builds a text listing of route points; the result is not used
        LatLng[] latLngs = new LatLng[] {
        new LatLng(-71.05969706342084,42.359573012217886),
        new LatLng(-71.0233906821868,42.23145612515509),
        new LatLng(-71.13570399375998,42.205379353836165),
        new LatLng(-71.31191523543373,41.944201095029705),
        new LatLng(-71.47750006790214,41.678608171641834),
        new LatLng(-71.48737730260176,41.66833740659058),
        new LatLng(-71.76556831034031,41.46569500677288),
        new LatLng(-72.13040372173543,41.37097195722161),
        new LatLng(-72.49998932529707,41.29020100459456),
        new LatLng(-72.88439581005001,41.2878122460097),
        new LatLng(-73.23548992938258,41.165377199649804),
        new LatLng(-73.58197131976065,41.040258100256324),
        new LatLng(-73.82527517011044,40.83700038492678),
        new LatLng(-73.83352028062414,40.83018011413514),
        new LatLng(-73.93022497974573,40.846029790118344),
        new LatLng(-74.00412117922775,40.868358341977),
        new LatLng(-74.0118640461033,40.860426127910614),
        new LatLng(-74.01956936205261,40.83805507980286),
        new LatLng(-74.03181968117872,40.82516932860016),
        new LatLng(-74.05579795922522,40.813814280554645),
        new LatLng(-74.13521414486115,40.72001273743808),
        new LatLng(-74.39814807716715,40.48702608793973),
        new LatLng(-74.56078348554689,40.221510864794254),
        new LatLng(-74.72509376581878,40.10240075178446),
        new LatLng(-74.86000904693735,39.99925414100289),
        new LatLng(-74.95068732531523,39.933335250243545),
        new LatLng(-74.96825462090045,39.936482571065426),
        new LatLng(-74.97812154585915,39.94303646497428),
        new LatLng(-75.07794691135126,39.93409272283315),
        new LatLng(-75.09853219499313,39.940695147961364),
        new LatLng(-75.1185441564579,39.948360985144966),
        new LatLng(-75.14743624142078,39.95526297949254),
        new LatLng(-75.16292013115314,39.95804476551711),
        new LatLng(-75.16528332493391,39.952606000006206)
        };
        String StringArray = "";
        for (LatLng latLng: latLngs) {
            StringArray += "new LatLng(" + latLng.longitude + "," + latLng.latitude + "),";
        }
        StringArray = "{" + StringArray + "}";
        int length = StringArray.length();
    }

    /**
     * Check if the user has allowed the location permission.
     * The permission is only requested once; after that this goes on without asking.
     */
    public boolean isLocationPermissionGranted() {
        // Runtime permissions start at API 23, and Activity.checkSelfPermission does not exist
        // below it. Older devices go straight to statusCheck.
        if (Build.VERSION.SDK_INT >= 23) {
            // Both fine and coarse must already be granted. If either is missing, the code takes
            // the ask-or-skip branch.
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                //if the permission was granted then run statusCheck() and return true.
                statusCheck();
                return true;
            } else {
                //if the permission was not granted then check if we asked before
                if (!preferenceManager.getPrefBoolean("permissionAsked", false)) {
                    //if we didn't ask then show the dialog
                    preferenceManager.savePrefBoolean("permissionAsked", true);
                    // The flag is saved before the request, so the system dialog is shown at most
                    // once while the preference persists. Later launches still missing the
                    // permission skip to statusCheck.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION}, MY_PERMISSIONS_REQUEST_LOCATION);
                    //return false as we haven't gotten permission yet
                    return false;
                } else {
                    //if we did ask then run statusCheck() and return true
                    statusCheck();
                    // True here means the flow moved on, not that the permission is held.
                    return true;
                }
            }
        } else {
            //if the sdk doesn't require us to ask for permission then continue
            //run statusCheck() and return true
            statusCheck();
            return true;
        }
    }


    /**
     * Callback for the result from requesting permissions. This method
     * is invoked for every call on {@link ActivityCompat#requestPermissions(android.app.Activity, String[], int)}.
     * <p>
     * Note: It is possible that the permissions request interaction with the user is interrupted. In this case you will receive empty permissions
     * and results arrays which should be treated as a cancellation.
     * </p>
     *
     * @param requestCode  The request code passed in {@link ActivityCompat#requestPermissions(android.app.Activity, String[], int)}.
     * @param permissions  The requested permissions. Never null.
     * @param grantResults The grant results for the corresponding permissions
     * @see ActivityCompat#requestPermissions(android.app.Activity, String[], int)
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {

        //check what request we're responding to
        switch (requestCode) {
            //case of MY_PERMISSIONS_REQUEST_LOCATION
            case MY_PERMISSIONS_REQUEST_LOCATION:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // permission was granted, yay! check the status of the location provider
                    statusCheck();

                } else {

                    // A denial or a cancelled request (empty grantResults) continues the same way
                    // as a grant. The app carries on without location permission. Only
                    // grantResults[0], the fine-location result, is inspected.
                    statusCheck();

                    // permission denied, boo. You function without it
                }
                // Other request codes are ignored.
                return;
        }
    }

    //on resume check if fromlocation is true and the load has not run yet. if so run nextClass().
    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs on the first start, when the flag is still false, so nothing happens
        // until the user has chosen Yes in the GPS dialog.
        if (fromLocation && !lastLocationRun) {
            nextClass();
        }
    }

    /**
     * Parses the cities JSON off the main thread, then opens MapActivity. On a JSONException the
     * error is only logged, setCitiesJson is not called, and the map still opens.
     */
    private class GetJson extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            lastLocationRun = true;
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            try {
                JSONArray airportsJsonArray = new JSONArray(globals.loadJSONFromAsset());
                globals.setCitiesJson(airportsJsonArray);
            } catch (JSONException e) {
                LogsAndToasts.showLogE("issue", e.getLocalizedMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // LEGALFIRSTTIME defaults to true when it was never saved. A first launch passes the
            // extra "value" = 0; later launches pass no extra. finish() removes the splash from
            // the back stack either way.
            if (preferenceManager.getPrefBoolean(Constants.LEGALFIRSTTIME, true)) {
                Intent nextIntent = new Intent(SplashScreen.this, MapActivity.class);
                nextIntent.putExtra("value", 0);
                startActivity(nextIntent);
                finish();
            }
            else {
                //move to map activity with intent. KILL this activity!!!
                Intent nextIntent = new Intent(SplashScreen.this, MapActivity.class);
                startActivity(nextIntent);
                finish();
            }
        }

    }

    /**
     * nextClass() should be called once we're done checking GPS / Permissions.
     * <p>
     * It loads the cities JSON in the background, then starts the map activity
     * and kills the splash screen.
     */
    private void nextClass() {
        // THREAD_POOL_EXECUTOR runs tasks in parallel, so this load does not queue behind other
        // AsyncTasks on the serial default executor.
        new GetJson().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * method to check location provider
     */
    public void statusCheck() {
        // Once the No button has saved GPSDENIED, the GPS dialog is never shown again, even if GPS
        // stays off.
        Boolean denied = preferenceManager.getPrefBoolean(Constants.GPSDENIED, false);
        //check if location provider is not enabled
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER) && !denied) {
            //if not enabled ask the user whether to go to settings or not
            buildAlertMessageNoGps();
        } else {
            //if enabled start the next activity
            nextClass();
        }
    }

    /**
     * dialog asking user whether to go to location settings or not
     */
    private void buildAlertMessageNoGps() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancellable: back cannot dismiss the dialog, so the flow continues only through Yes
        // or No.
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    // Yes does not call nextClass itself. The flow resumes in onResume after the
                    // settings screen returns.
                    public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        //set fromlocation
                        fromLocation = true;
                        //open up location settings
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        //save that last time user chose not to go to gps settings
                        preferenceManager.savePrefBoolean(Constants.GPSDENIED, true);
                        //proceed to next class
                        nextClass();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
        //change button colors
        Button buttonbackground = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
        // Dialog buttons exist only after show(), so the colouring has to come after it.
        buttonbackground.setTextColor(Color.BLACK);
        buttonbackground = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        buttonbackground.setTextColor(Color.BLACK);
    }

}
