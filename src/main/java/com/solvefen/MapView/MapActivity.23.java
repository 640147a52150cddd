/*
 * Runs the map screen's popups, backend calls and route-geometry helpers. Sharing, video,
 * vehicle-type and summary-format popups are built from layouts, wired with click listeners, and
 * hand their choices to other methods: a vehicle choice is saved to preferences and then posted by
 * driveSaveApi, and a format choice is saved and followed by setDataInSummaryView. checkServer and
 * firstCall go through APIHandler and use the shared MyApplication globals and PreferenceManager,
 * so both must be set before these run. The nearest-point searches and the time and bearing
 * helpers all measure with Location.distanceTo or spherical trigonometry on LatLng pairs.
 */
package com.solvefen.MapView;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;
import com.solvefen.Base.Constants;
import com.solvefen.Base.MyApplication;
import com.solvefen.Base.PreferenceManager;
import com.solvefen.Helpers.CustomHSV;
import com.solvefen.Helpers.TouchableWrapper;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.AreaWeatherInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.PlacesAdapterInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.RoutesDataInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.WayPointsInterface;
import com.solvefen.Models.MultipleRoutesModel;
import com.solvefen.Models.Stations;
import com.solvefen.Models.StepDecodedModel;
import com.solvefen.Networking.APIHandler;
import com.solvefen.Networking.SearchModel;
import com.solvefen.R;
import com.solvefen.Utils.LogsAndToasts;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

import vimeoextractor.OnVimeoExtractionListener;
import vimeoextractor.VimeoExtractor;
import vimeoextractor.VimeoVideo;

/**
 * The activity itself is the callback target for the map, touch, click and tab interfaces it
 * implements. Because it is Serializable, every field marked transient is skipped when the object
 * is serialized; the unmarked fields (the route list, width, freshSearch, globals) are included.
 */
public class MapActivity extends FragmentActivity implements OnMapReadyCallback, TouchableWrapper.UpdateMapAfterUserInterection, View.OnClickListener, WayPointsInterface, PlacesAdapterInterface, RoutesDataInterface, Serializable, AreaWeatherInterface {


    /**
     * Route results for the screen. resetActivity empties this list in place when it exists, so
     * other holders of the same reference see it emptied too; otherwise it creates a new empty
     * list.
     */
    private List<MultipleRoutesModel> multipleRoutesArrayList;
    double width;
    /**
     * The pager whose adapter removeAdapterFromPager detaches.
     */
    private transient ViewPager2 viewPager;
    /**
     * Whether the summary shows cumulative values instead of per-leg values.
     */
    private transient boolean cumulative;
    private transient ImageView dismissPopUp;
    /**
     * Gate for showTooltip: while false, showTooltip does nothing, and showGeneralTooltip is the
     * version without this check.
     */
    private boolean freshSearch;
    /**
     * Container shown and hidden by both tooltip methods; toolTip below is the text inside it.
     */
    private transient ConstraintLayout toolTipLayout;
    private transient TextView toolTip;
    private MyApplication globals;
    /**
     * Store for the vehicle type, the cumulative flag, installSecs and the last search model used
     * throughout this class.
     */
    private transient PreferenceManager preferenceManager;
    /**
     * Coordinates sent as the key parameter in firstCall; when null the key is sent empty.
     */
    private transient LatLng startCoordsTemp;
    /**
     * The formatPopup method declares local views with this name and the next one, so these fields
     * are not the ones that method highlights.
     */
    private transient TextView textviewPerLeg;
    private transient TextView textviewCumulative;
    /**
     * Gets a fresh bottom margin in showWindToggles so it sits above horizontalScrollView.
     */
    private transient LinearLayout windFormatButtonsLayout;
    /**
     * Cleared by resetActivity, together with the saved copy in preferences.
     */
    private transient SearchModel searchModel;
    private transient CustomHSV horizontalScrollView;

    // Show the popup with various actions the user can take to share the app.
    public void sharePopup() {
        // Cancelable, so back or an outside tap closes the sheet without running any action.
        final Dialog dialog = new Dialog(MapActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);

        dialog.setContentView(R.layout.sharesettings);

        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        // Anchors the sheet to the bottom at full width and clears the dim flag, so the screen
        // behind it stays undimmed.
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);

        // These lookups only work after setContentView; before it they would return null and the
        // listener calls below would throw.
        TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
        TextView shareScreen = (TextView) dialog.findViewById(R.id.shareScreen);
        TextView getDirections = (TextView) dialog.findViewById(R.id.getDirections);
        TextView getDirectionsOnWaze = (TextView) dialog.findViewById(R.id.getDirectionsOnWaze);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Each action runs its work first and then closes the sheet, so the screenshot is taken
        // while the dialog is still up.
        shareScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takeScreenshot();
                dialog.dismiss();
            }
        });

        getDirections.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMapIntent();
                dialog.dismiss();
            }
        });

        getDirectionsOnWaze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWazeMapIntent();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Shows the tooltip with the given message, only for a fresh search.
     *
     * @param msg the message to show
     */
    private void showTooltip(String msg) {
        // When freshSearch is false nothing is shown and no timer is posted.
        if (freshSearch) {
            toolTip.setText(msg);
            toolTipLayout.setVisibility(View.VISIBLE);
            hideShowButtons(View.VISIBLE);

            // A Handler made with no arguments posts to the current thread's looper. Every call
            // queues its own 8000 ms hide, so a timer from an earlier call can still hide a
            // tooltip shown later.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    toolTipLayout.setVisibility(View.GONE);
                }
            }, 8000);

            // A tap also hides the tooltip at once; the pending timer still runs later and sets
            // GONE again, which has no visible effect.
            toolTipLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toolTipLayout.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Same as showTooltip but always shows the message, whatever freshSearch holds.
     */
    private void showGeneralTooltip(String msg) {
        toolTip.setText(msg);
        toolTipLayout.setVisibility(View.VISIBLE);
        hideShowButtons(View.VISIBLE);

        // Auto-dismiss the tooltip after 8 seconds.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                toolTipLayout.setVisibility(View.GONE);
            }
        }, 8000);

        toolTipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toolTipLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The device name to be sent to the backend.
     *
     * @return The name of the device
     */
    public String getDeviceName() {
        // Example: manufacturer "Google" and model "Pixel 7" gives "Google Pixel 7". Manufacturer
        // "HTC" and model "HTC One" match the prefix test, so only "HTC One" is returned and the
        // brand is not doubled.
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Null or empty input gives "". Only the first character is changed, so "motorola" becomes
     * "Motorola" and "LGE" comes back as it is.
     */
    private String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    private void checkServer() {
        // Only a successful reply matters, and its body is ignored: it just opens the vehicle-type
        // popup. Exceptions from building that popup are caught and printed, and a failure does
        // nothing.
        APIHandler.GET("wx24api/atmosCycle", new APIHandler.APICallback() {
            @Override
            public void onSuccess(JSONObject responseObj) {
                try {
                    vehicleTypePopup();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(JSONObject responseObj) {
            }
        });
    }

    // First data call to the backend; stores the install time and the returned token.
    private void firstCall() {
        // The request is sent only when the sim value equals "Y", ignoring case; otherwise nothing
        // is sent and no flag changes.
        if (globals.getSim().equalsIgnoreCase("Y")) {
            // The query is built by concatenation. The key is "lat,lng" from startCoordsTemp, for
            // example "40.7,-74.0", or empty, followed by version, opt, country and the device
            // name.
            APIHandler.GET("wx24api/driveFirst?key=" + (startCoordsTemp != null ? (startCoordsTemp.latitude + "," + startCoordsTemp.longitude) : "") + "&v=" + globals.getVersion()
                    + "&o=" + globals.getOpt() + "&c=" + globals.getDeviceCountry() + "&d=" + getDeviceName(), new APIHandler.APICallback() {
                        @Override
                        public void onSuccess(JSONObject responseObj) {
                            // The running flag is cleared before parsing, so it is reset even if
                            // the reply lacks the expected fields; on failure it is left
                            // unchanged.
                            globals.setFirstCallRunning(false);
                            try {
                                // A missing resInfo or msg throws a JSONException, which is
                                // caught, so neither the install time nor the token is saved in
                                // that case.
                                JSONObject resObj = responseObj.getJSONObject("resInfo");
                                String msg = resObj.getString("msg");
                                LogsAndToasts.showLogI("---!", "First Call()");
                                // The current time from globals is cast to int and then stored
                                // both in memory and in preferences under installSecs.
                                globals.setInstallSecs((int) globals.getNow());
                                preferenceManager.savePrefInt("installSecs", globals.getInstallSecs());
                                globals.saveAllToken(msg, preferenceManager);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFail(JSONObject responseObj) {
                        }
                    });
        }
    }

    // Shows a popup that plays the video hosted on Vimeo, using the vimeo url to get all the
    // info for the video.
    private void VideoPopup() {
        // The dialog is created and shown before its views are wired, so the video fetch below
        // starts while the popup is already visible.
        AlertDialog.Builder builder = new AlertDialog.Builder(MapActivity.this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.popup_video, null);

        builder.setCancelable(true);
        builder.setView(layout);
        AlertDialog alert = builder.create();
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        alert.show();

        ImageView dismissPopUp = (ImageView) layout.findViewById(R.id.dismissPopUp);
        ImageView dismissPopUpBack = (ImageView) layout.findViewById(R.id.dismissPopUpBack);
        VideoView videoView = (VideoView) layout.findViewById(R.id.videoview);
        TextView videoTitle = (TextView) layout.findViewById(R.id.videoTitle);
        FrameLayout controllerFrame = layout.findViewById(R.id.videoViewWrapper);


        videoView.setVisibility(View.VISIBLE);

        // This first controller is replaced when the video size is reported in onPrepared.
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);


        try {
            // The fetch runs asynchronously. The success path posts its view updates through
            // runOnUiThread so they run on the main thread whichever thread delivers the callback.
            VimeoExtractor.getInstance().fetchVideoWithURL(Constants.VIMEO_URL, null, new OnVimeoExtractionListener() {

                @Override
                public void onSuccess(VimeoVideo video) {
                    // Only the "360p" entry of the returned stream map is played.
                    String hdStream = video.getStreams().get("360p");
                    try {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The title is set only when it is present and non-empty;
                                // otherwise the layout's own text stays.
                                if (video.getTitle() != null && !video.getTitle().isEmpty()) {
                                    String vTitle = video.getTitle();
                                    videoTitle.setText(vTitle);

                                }
                                videoView.setVideoPath(hdStream);
                                videoView.requestFocus();
                                videoView.start();
                            }
                        });

                    } catch (Exception e) {
                        LogsAndToasts.showLogE("issue", e.getLocalizedMessage());
                    }
                }

                // A failed extraction is ignored, leaving the video view with no source.
                @Override
                public void onFailure(Throwable throwable) {

                }
            });
        } catch (Exception e) {
            LogsAndToasts.showLogE("iissue", e.getLocalizedMessage());
        }


        // A tap shows the control frame when it is hidden and queues a 2500 ms auto-hide, or hides
        // it at once when it is visible.
        videoView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (controllerFrame.getVisibility() == View.GONE || controllerFrame.getVisibility() == View.INVISIBLE) {
                    controllerFrame.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            controllerFrame.setVisibility(View.INVISIBLE);
                        }
                    }, 2500);
                } else {
                    controllerFrame.setVisibility(View.INVISIBLE);
                }

            }
        });

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // When the video size is known, a new controller is anchored to the video to give
                // it a parent, then removed from that parent and added to controllerFrame. A View
                // can have only one parent, so addView would throw an IllegalStateException
                // without the removal. The frame is hidden after 1500 ms.
                mediaPlayer.setOnVideoSizeChangedListener(
                        new MediaPlayer.OnVideoSizeChangedListener() {
                            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                                MediaController mediaController = new MediaController(MapActivity.this);
                                videoView.setMediaController(mediaController);
                                mediaController.setAnchorView(videoView);
                                ((ViewGroup) mediaController.getParent()).removeView(mediaController);

                                controllerFrame.addView(mediaController);
                                mediaController.setVisibility(View.VISIBLE);

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        controllerFrame.setVisibility(View.INVISIBLE);
                                    }
                                }, 1500);

                            }
                        });
                // Playback starts as soon as the player is prepared, without waiting for the size
                // callback.
                videoView.start();
            }
        });


        // Both the front and the back dismiss icons only close the dialog; nothing stops playback
        // explicitly.
        dismissPopUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss(); // when the user clicks cancel button
            }
        });
        dismissPopUpBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss(); // when the user clicks cancel button
            }
        });

    }

    // Ask for the vehicle type being used.
    private void vehicleTypePopup() {
        // Not cancelable, so only the dismiss icon or a radio choice closes it; the dismiss icon
        // closes it without saving or posting.
        AlertDialog.Builder builder = new AlertDialog.Builder(MapActivity.this);
        View layout = getLayoutInflater().inflate(R.layout.vehicle_type_popup, null);

        builder.setCancelable(false);
        builder.setView(layout);

        AlertDialog alert = builder.create();
        alert.show();

        ImageView dismissPopUp = (ImageView) layout.findViewById(R.id.dismissPopUp);
        RadioGroup radioGroup = (RadioGroup) layout.findViewById(R.id.radiogroup);

        dismissPopUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss(); // when the user clicks cancel button
            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // The codes saved are van 3, truck 1, RV 2, motorcycle 5, car 4. Unknown saves
                // nothing, so driveSaveApi then sends whatever was stored before, or 99 when
                // nothing was.
                switch (checkedId) {
                    case R.id.unknown:
                        LogsAndToasts.showLogV("MapsActivity", "Unknown");
                        break;
                    case R.id.van:
                        preferenceManager.savePrefInt(Constants.VEHICLETYPE, 3);
                        LogsAndToasts.showLogV("MapsActivity", "Van");
                        break;
                    case R.id.truck:
                        preferenceManager.savePrefInt(Constants.VEHICLETYPE, 1);
                        LogsAndToasts.showLogV("MapsActivity", "Truck");
                        break;
                    case R.id.rv:
                        preferenceManager.savePrefInt(Constants.VEHICLETYPE, 2);
                        LogsAndToasts.showLogV("MapsActivity", "RV");
                        break;
                    case R.id.motorcycle:
                        preferenceManager.savePrefInt(Constants.VEHICLETYPE, 5);
                        LogsAndToasts.showLogV("MapsActivity", "Motorcycle");
                        break;
                    case R.id.car:
                        preferenceManager.savePrefInt(Constants.VEHICLETYPE, 4);
                        LogsAndToasts.showLogV("MapsActivity", "Car");
                        break;
                }
                // Call vt api
                driveSaveApi();
                // Every selection, Unknown included, posts the stored type before the popup
                // closes, so the request uses the value saved just above.
                alert.dismiss();
            }
        });
    }

    // Popup to choose between cumulative and per-leg values in the summary.
    private void formatPopup() {
        // Not cancelable, so it closes only through the dismissPopUp layout.
        AlertDialog.Builder builder = new AlertDialog.Builder(MapActivity.this);
        View layout = getLayoutInflater().inflate(R.layout.format_popup, null);

        builder.setCancelable(false);
        builder.setView(layout);

        AlertDialog alert = builder.create();
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        alert.show();

        LinearLayout dismissPopUp = (LinearLayout) layout.findViewById(R.id.dismissPopUp);
        TextView distanceFormatText = (TextView) layout.findViewById(R.id.distanceFormatText);
        TextView timeFormatText = (TextView) layout.findViewById(R.id.timeFormatText);
        TextView textviewCumulative = (TextView) layout.findViewById(R.id.textviewCumulative);
        TextView textviewPerLeg = (TextView) layout.findViewById(R.id.textviewPerLeg);

        // The field is reloaded from preferences, false by default, each time the popup opens, and
        // the matching option is highlighted.
        cumulative = preferenceManager.getPrefBoolean(Constants.CUMULATIVE, false);
        if (cumulative) {
            textViewSwitchEnabled(textviewCumulative, textviewPerLeg);
        } else {
            textViewSwitchEnabled(textviewPerLeg, textviewCumulative);
        }

        dismissPopUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.dismiss();
            }
        });

        // A tap saves the choice and redraws the summary at once; the popup stays open so the user
        // can switch back and forth.
        textviewCumulative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textViewSwitchEnabled(textviewCumulative, textviewPerLeg);
                preferenceManager.savePrefBoolean(Constants.CUMULATIVE, true);
                setDataInSummaryView();
            }
        });

        textviewPerLeg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textViewSwitchEnabled(textviewPerLeg, textviewCumulative);
                preferenceManager.savePrefBoolean(Constants.CUMULATIVE, false);
                setDataInSummaryView();
            }
        });
    }

    /**
     * Marks one option as selected with the rounded white background and an elevation of 10, and
     * clears the other option's background.
     */
    public void textViewSwitchEnabled(TextView switchOn, TextView switchOff) {
        switchOn.setBackground(ContextCompat.getDrawable(MapActivity.this, R.drawable.whiteroundback));
        switchOn.setElevation(10);
        switchOff.setBackground(null);
    }

    // Api call after user selects vehicle type.
    private void driveSaveApi() {

        // 99 is the fallback when no vehicle type has ever been stored.
        int vehicleType = preferenceManager.getPrefInt(Constants.VEHICLETYPE, 99);

        JsonObject jsonBody = new JsonObject();

        // A failure while adding properties is logged, and the request below is still sent with
        // whatever properties were added before the failure.
        try {
            jsonBody.addProperty("vt", vehicleType);
            jsonBody.addProperty("sim", globals.getSim());
            jsonBody.addProperty("o", globals.getOpt());
            jsonBody.addProperty("c", globals.getDeviceCountry());
            jsonBody.addProperty("v", globals.getVersion());

        } catch (Exception e) {
            LogsAndToasts.showLogE("new_api_json_fail", "" + e.getLocalizedMessage());
        }

        // The result is only logged; nothing on screen changes on success or failure.
        APIHandler.POSTVEHICLETYPE(jsonBody, new APIHandler.APICallback() {
            @Override
            public void onSuccess(JSONObject responseObj) {
                LogsAndToasts.showLogD("new_api_success", responseObj + "");
            }

            @Override
            public void onFail(JSONObject responseObj) {
                LogsAndToasts.showLogE("new_api_fail", responseObj + "");
            }
        });
    }

    // Reset all the data from the activity and restart it.
    private void resetActivity() {
        // Clears the broadcast flag and the saved search before relaunching, so the new instance
        // starts without the last search.
        preferenceManager.savePrefBoolean("COUNTRY_UPDATED_BROADCAST", false);
        if (multipleRoutesArrayList != null) {
            multipleRoutesArrayList.clear();
        } else {
            multipleRoutesArrayList = new ArrayList<>();
        }
        searchModel = null;
        preferenceManager.saveLastSearchModel(null);
        // The same intent is reused with NEW_TASK and CLEAR_TOP. finish comes before
        // startActivity, so this instance is already closing when the new one is requested.
        Intent intent = getIntent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        finish();
        startActivity(intent);
    }

    // Place the wind format buttons above the horizontal scroll view.
    private void showWindToggles() {
        // Example: a scroll view 120 px tall gives a 130 px bottom margin. Before layout getHeight
        // is 0, which gives only 10.
        int margin = horizontalScrollView.getHeight() + 10;
        // The new parameters replace the old ones entirely, so any earlier width, height or
        // margins on the layout are dropped.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, margin);
        windFormatButtonsLayout.setLayoutParams(params);

    }

    /**
     * Detaches the adapter from the view pager.
     */
    public void removeAdapterFromPager() {
        // Null pager and any exception are both ignored, so this can be called at any point in the
        // lifecycle.
        try {
            if (viewPager != null) {
                viewPager.setAdapter(null);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Looks for shortest distance from array, to the location provided. Returns the closest step with its index in a map.
     */
    private HashMap<String, Object> findNearestLocationFromStepDecodedArray(List<StepDecodedModel> latLngList, com.google.maps.model.LatLng startLatLng) {
        // The result map uses the keys closestStep, distance and index, and can come back empty,
        // so callers must check for the keys before using them.
        HashMap<String, Object> latLngHashMap = new HashMap<>();
        float shortestDistance = -1f, tempDist = 0;
        StepDecodedModel latLng = null;
        boolean foundOneWithinRadius = false;
        int index = 0;
        // Converts the com.google.maps.model point (lat/lng fields) to the Android map LatLng that
        // distance expects.
        LatLng latlngSelected = new LatLng(startLatLng.lat, startLatLng.lng);

        for (int i = 0; i < latLngList.size(); i++) {

            StepDecodedModel latlng = latLngList.get(i);
            LatLng lt = new LatLng(latlng.getCoord().latitude, latlng.getCoord().longitude);
            tempDist = distance(lt, latlngSelected);
            // -1 marks "no best yet", so the first point always becomes the starting best. Strict
            // less-than keeps the earliest point on ties.
            if (shortestDistance == -1f || tempDist < shortestDistance) {
                if (tempDist < shortestDistance)
                    foundOneWithinRadius = true;
                shortestDistance = tempDist;
                latLng = latlng;
                index = i;
            }
        }
        if (foundOneWithinRadius) {
            latLngHashMap.put("closestStep", latLng);
            latLngHashMap.put("distance", tempDist);
            latLngHashMap.put("index", index);
        }

        return latLngHashMap;
    }

    /**
     * Looks for shortest distance from array, to the location provided. Returns the closest LatLng with its index in a map.
     */
    private HashMap<String, Object> findNearestObjectFromPoints(List<LatLng> latLngList, com.google.maps.model.LatLng startLatLng) {
        // Same search as the step version, but over plain LatLng points, returning the same keys
        // or an empty map.
        HashMap<String, Object> latLngHashMap = new HashMap<>();
        float shortestDistance = -1f, tempDist = 0;
        LatLng latLng = null;
        boolean foundOneWithinRadius = false;
        int index = 0;
        LatLng latlngSelected = new LatLng(startLatLng.lat, startLatLng.lng);

        for (int i = 0; i < latLngList.size(); i++) {

            LatLng latlng = latLngList.get(i);
            LatLng lt = new LatLng(latlng.latitude, latlng.longitude);
            tempDist = distance(lt, latlngSelected);
            if (shortestDistance == -1f || tempDist < shortestDistance) {
                if (tempDist < shortestDistance)
                    foundOneWithinRadius = true;
                shortestDistance = tempDist;
                latLng = latlng;
                index = i;
            }
        }
        if (foundOneWithinRadius) {
            latLngHashMap.put("closestStep", latLng);
            latLngHashMap.put("distance", tempDist);
            latLngHashMap.put("index", index);
        }

        return latLngHashMap;
    }

    private HashMap<String, Object> findNearestObjectFromStations(List<Stations> stationsList, com.google.maps.model.LatLng startLatLng) {
        // The search runs over the list returned by populateNewStationsArray, so index refers to a
        // position in that list, not in stationsList.
        List<Stations> stat = populateNewStationsArray(stationsList);
        HashMap<String, Object> latLngHashMap = new HashMap<>();
        float shortestDistance = -1f, tempDist = 0;
        LatLng latLng = null;
        boolean foundOneWithinRadius = false;
        int index = 0;
        LatLng latlngSelected = new LatLng(startLatLng.lat, startLatLng.lng);

        for (int i = 0; i < stat.size(); i++) {

            // Each station's lat and lng are wrapped in a LatLng before measuring; closestStep
            // holds that new object, not the Stations entry.
            LatLng latlng = new LatLng(stat.get(i).getLat(), stat.get(i).getLng());
            LatLng lt = new LatLng(latlng.latitude, latlng.longitude);
            tempDist = distance(lt, latlngSelected);
            if (shortestDistance == -1f || tempDist < shortestDistance) {
                if (tempDist < shortestDistance)
                    foundOneWithinRadius = true;
                shortestDistance = tempDist;
                latLng = latlng;
                index = i;
            }
        }
        if (foundOneWithinRadius) {
            latLngHashMap.put("closestStep", latLng);
            latLngHashMap.put("distance", tempDist);
            latLngHashMap.put("index", index);
        }

        return latLngHashMap;
    }


    /**
     * Looks for shortest distance from array, to the location provided. Returns the closest LatLng.
     */
    private LatLng findNearestLocationFromPoints(List<LatLng> latLngHashMap, LatLng startLatLng) {
        // Returns only the point with no index. The result can be null, so callers must check it.
        LatLng latlngSelected = new LatLng(startLatLng.latitude, startLatLng.longitude);
        LatLng latLngToReturn = null;
        float shortestDistance = -1f, tempDist = 0;
        LatLng latLng = null;
        boolean foundOneWithinRadius = false;
        for (LatLng latlng : latLngHashMap) {
            tempDist = distance(new LatLng(latlng.latitude, latlng.longitude), latlngSelected);
            if (shortestDistance == -1f || tempDist < shortestDistance) {
                if (tempDist < shortestDistance)
                    foundOneWithinRadius = true;
                shortestDistance = tempDist;
                latLng = latlng;
            }
        }
        if (foundOneWithinRadius) latLngToReturn = latLng;
        return latLngToReturn;
    }

    /**
     * Gives the distance in metres as a float; a null end gives 0. A null start is dereferenced
     * and would throw.
     */
    private static float distance(LatLng start, LatLng end) {
        if (end == null) {
            return 0f;
        }
        Location locationA = new Location("");
        locationA.setLatitude(start.latitude);
        locationA.setLongitude(start.longitude);

        Location locationB = new Location("");
        locationB.setLatitude(end.latitude);
        locationB.setLongitude(end.longitude);

        return locationB.distanceTo(locationA);
    }

    /**
     * Distance in metres is divided by an assumed 10 m/s and then by 60. Example: 6000 m gives 600
     * s, then a return value of 10. A null end gives 0.
     */
    private static double hours(LatLng start, LatLng end) {
        double dat = 0;
        if (end == null) {
            return dat;
        }
        Location locationA = new Location("");
        locationA.setLatitude(start.latitude);
        locationA.setLongitude(start.longitude);

        Location locationB = new Location("");
        locationB.setLatitude(end.latitude);
        locationB.setLongitude(end.longitude);

        double dist = locationA.distanceTo(locationB);
        // 10 m/s (36 km/h)
        double speed = 10.0;
        double time = dist / speed;

        dat = time / 60;

        return dat;
    }

    /**
     * Initial bearing in degrees from the first point to the second, using atan2(sin dLon cos
     * lat2, cos lat1 sin lat2 - sin lat1 cos lat2 cos dLon) on inputs converted to radians.
     */
    private double bearingBetweenLocations(LatLng latLng1, LatLng latLng2) {

        double PI = 3.14159;
        double lat1 = latLng1.latitude * PI / 180;
        double long1 = latLng1.longitude * PI / 180;
        double lat2 = latLng2.latitude * PI / 180;
        double long2 = latLng2.longitude * PI / 180;

        double dLon = (long2 - long1);

        double y = Math.sin(dLon) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1)
                * Math.cos(lat2) * Math.cos(dLon);

        double brng = Math.atan2(y, x);

        brng = Math.toDegrees(brng);
        // Maps atan2's -180..180 range onto 0..360. Example: (0,0) to (1,0) gives 0, north; (0,0)
        // to (0,-1) gives -90, which becomes 270, west.
        brng = (brng + 360) % 360;

        return brng;
    }
}
