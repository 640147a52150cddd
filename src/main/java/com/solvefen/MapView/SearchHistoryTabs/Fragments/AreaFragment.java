/*
 * Lets the user pick an area, either the current GPS position or a typed place, and hands it to
 * the hosting activity to request weather for that area. onResume sets up typing in one of two
 * ways. Users with subscription access whose routing value is not 1 get Places autocomplete, and a
 * tapped suggestion is resolved into coordinates by fetchPlace. Everyone else gets a prefix search
 * over a station list read from preferences, shown in a RecyclerView. The choice is held in
 * selectedArea, areaName, areaIcao and areaCoords, which are filled from the launch bundle, the
 * shared SearchHistoryDataViewModel, a list tap, a Places pick or GPS. Until the add button is
 * pressed, onPause stores the choice and onViewCreated restores it.
 */
package com.solvefen.MapView.SearchHistoryTabs.Fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvefen.Base.Constants;
import com.solvefen.Base.Converters;
import com.solvefen.Base.MyApplication;
import com.solvefen.Base.PreferenceManager;
import com.solvefen.Database.AppDatabase;
import com.solvefen.Enums.UserActivityType;
import com.solvefen.Helpers.DialogManager;
import com.solvefen.Helpers.GPSTracker;
import com.solvefen.MapView.Adapters.FilteredCitiesAdapter;
import com.solvefen.MapView.Adapters.PlaceArrayAdapter;
import com.solvefen.MapView.CustomAutoCompleteTextView;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.AreaWeatherInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.FilteredCitiesInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.PlacesAdapterInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.RoutesDataInterface;
import com.solvefen.MapView.SearchHistoryTabs.ViewModel.SearchHistoryDataViewModel;
import com.solvefen.Models.JsonStation;
import com.solvefen.Models.SearchFragmentDataModel;
import com.solvefen.Networking.RadarImageLoader;
import com.solvefen.R;
import com.solvefen.Utils.LogsAndToasts;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Implements FilteredCitiesInterface so FilteredCitiesAdapter can report a tapped row through
 * updateTextField, and PlacesAdapterInterface so PlaceArrayAdapter can call back into it.
 */
public class AreaFragment extends Fragment implements FilteredCitiesInterface, View.OnClickListener, PlacesAdapterInterface, Serializable {

    /**
     * Argument keys written by newInstance; onCreate reads the nested bundle stored under
     * ARG_PARAM3.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private FilteredCitiesAdapter citiesAdapterArea;
    private RecyclerView filteredRecyclerViewArea;
    private SearchFragmentDataModel searchFragmentModel;
    private Context context;
    private Activity activity;
    private ProgressBar areaLoader;
    private CustomAutoCompleteTextView areaAddress;
    private TextView areaAddressText;
    private TextView areaWeatherButton;
    private TextWatcher areaTextWatcher;
    private FilteredCitiesInterface filteredCitiesInterface;
    private LatLng areaCoords;
    /**
     * Entry for the GPS position built by getCurrentLocation with code 999 and the current
     * location label. It is put first in the local suggestion list and is used by the add button
     * when nothing else is selected.
     */
    private JsonStation currentLocationData = null;
    /**
     * Identifier passed to callAreaWeatherAPI: a station's code as text, or "lat,lng" for GPS and
     * Places picks.
     */
    private String areaIcao = "";
    private String areaName = "";
    private String areaPlaceId = "";
    /**
     * Replaced in onCreateView: false when checkSubscrptionAccess returns 0, true otherwise.
     */
    private Boolean paidUser = true;
    private PlaceArrayAdapter mPlaceArrayAdapter;
    private PlacesClient placesClient;
    private PreferenceManager preferenceManager;
    private MyApplication globals;
    private AreaWeatherInterface areaWeatherInterface;
    private AppDatabase appDatabase;
    /**
     * responseList holds every station loaded by saveList; filterList is the current suggestion
     * list, rebuilt on each keystroke and read by updateTextField through the tapped position.
     */
    private List<JsonStation> responseList, filterList;
    private PlacesAdapterInterface placesAdapterInterface;
    /**
     * The area the add button sends. It is filled from the launch bundle, the view model, a list
     * tap or a Places pick, and cleared after sending.
     */
    private JsonStation selectedArea = null;
    /**
     * Stays null unless the launch bundle exists; together with selectedArea it makes onCreateView
     * prefill the field.
     */
    private Integer routeId = null;
    private Bundle bundle;
    /**
     * Label for the GPS entry. listeners may replace it, and code elsewhere finds GPS entries by
     * checking whether a name contains it.
     */
    private String yourLocation = "Starting at Your Location";
    /**
     * Read from and saved to preferences, so the country chooser appears at most once across app
     * runs.
     */
    private boolean canadaPopupShown = false;
    /**
     * Set when the add button sends a request, so onPause stops saving a selection that has
     * already been used.
     */
    private boolean donePressed = false;
    private SearchHistoryDataViewModel searchHistoryDataViewModel;
    private String enterLocation = "Enter Location";
    /**
     * Loaded each time the country chooser opens; transient keeps them out of Java serialization
     * of this Serializable class.
     */
    private transient String[] countries;
    private transient String[] countrycodes;

    public AreaFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the RoutesDataInterface with putSerializable, so whatever is passed must be
     * Serializable for the arguments to be saved.
     */
    public static AreaFragment newInstance(String param1, RoutesDataInterface routesDataInterface) {
        AreaFragment fragment = new AreaFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putSerializable(ARG_PARAM2, routesDataInterface);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Also nests a bundle, from which onCreate reads Constants.ROUTEID and an optional selected
     * station string.
     */
    public static AreaFragment newInstance(String param1, RoutesDataInterface routesDataInterface, Bundle bundle) {
        AreaFragment fragment = new AreaFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putSerializable(ARG_PARAM2, routesDataInterface);
        args.putBundle(ARG_PARAM3, bundle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        searchHistoryDataViewModel = new ViewModelProvider(requireActivity()).get(SearchHistoryDataViewModel.class);

        // Observe the selected area
        searchHistoryDataViewModel.getSelectedArea().observe(getViewLifecycleOwner(), new Observer<JsonStation>() {
            @Override
            public void onChanged(JsonStation selectedAreaJson) {
                if(selectedAreaJson!=null) {
                    selectedArea = selectedAreaJson;
                    if(selectedArea != null) {
                        areaIcao = "" + selectedArea.getIcao();
                        areaName = selectedArea.getName();
                        String lat = selectedArea.getLat();
                        String lng = selectedArea.getLng();

                        // lat and lng must be numeric strings; Double.parseDouble throws
                        // otherwise, and nothing here catches it.
                        areaCoords = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
                        // A GPS entry is shown with its commas removed. Any other entry gets ",
                        // UK" when the search country is gb, or ", " plus its state otherwise, and
                        // areaName then takes the full shown text.
                        if (areaName.contains(yourLocation)) {
                            areaName = areaName.replace(",", "");
                            areaAddress.setText(areaName);
                        } else {
                            if (globals.getSearchCountry().equalsIgnoreCase("gb"))
                                areaAddress.setText(selectedArea.getName() + ", UK");
                            else
                                areaAddress.setText(selectedArea.getName() + ", " + selectedArea.getState());
                            areaName = areaAddress.getText().toString();
                        }
                    }
                }
            }
        });

        // onPause saved this string; pushing it into the view model triggers the observer above,
        // which fills the fields again.
        String areaTabData = globals.getAreaTabData();
        if(areaTabData != null) {
            JsonStation selectedAreaJson = Converters.fromStringToJsonStation(areaTabData);
            searchHistoryDataViewModel.setSelectedArea(selectedAreaJson);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            try {
                if(getArguments().getBundle(ARG_PARAM3) != null){
                    bundle = getArguments().getBundle(ARG_PARAM3);
                    routeId = bundle.getInt(Constants.ROUTEID);
                    if (bundle.containsKey(Constants.JSONSTATIONSELECTED)) {
                        selectedArea = Converters.fromStringToJsonStation(bundle.getString(Constants.JSONSTATIONSELECTED));
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setAutoCompleteAdapters();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_area, container, false);
        globals = (MyApplication) getActivity().getApplication();
        context = getContext();
        activity = getActivity();
        filteredCitiesInterface = this;
        placesClient = Places.createClient(context);
        preferenceManager = PreferenceManager.getInstance(context);
        areaWeatherInterface = (AreaWeatherInterface) getActivity();
        appDatabase = AppDatabase.getAppDatabase(context);
        placesAdapterInterface = this;
        // Any nonzero result from checkSubscrptionAccess counts as paid.
        if(globals.checkSubscrptionAccess() == 0) {
            paidUser = false;
        } else {
            paidUser = true;
        }
        canadaPopupShown = preferenceManager.getPrefBoolean("CANADA_POPUP_SHOWN", false);

        initViews(v);
        listeners();
        // Without GPS the field shows the prompt and the user is asked to enable it. With GPS, the
        // location is read again only when no coordinates are held or the field is empty.
        boolean spot = globals.checkGps(context);
        if (!spot) {
            areaAddress.setHint(enterLocation);
            areaAddress.setText(enterLocation);
            buildAlertMessageNoGps();
        }
        if (spot && (areaCoords == null || areaAddress.getText().toString().length() == 0)) {
            areaCoords = getCurrentLocation();
        }

        // Runs after the GPS step, so a station passed in the launch bundle replaces the GPS
        // values set by listeners.
        if (routeId != null && selectedArea != null) {
            areaIcao = "" + selectedArea.getIcao();
            areaName = selectedArea.getName();
            String lat = selectedArea.getLat();
            String lng = selectedArea.getLng();

            areaCoords = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
            if (areaName.contains(yourLocation)){
                areaName = areaName.replace(",","");
                areaAddress.setText(areaName);
            } else {
                if (globals.getSearchCountry().equalsIgnoreCase("gb"))
                    areaAddress.setText(selectedArea.getName() + ", UK");
                else
                    areaAddress.setText(selectedArea.getName() + ", " + selectedArea.getState());
                areaName = areaAddress.getText().toString();
            }
        }

        // Loads the station list now, so the local search has data on the first keystroke.
        saveList();
        return v;
    }

    @Override
    public void updateTextField(int pos) {
        selectedArea = filterList.get(pos);
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(areaAddress.getWindowToken(), 0); //hide keyboard

        filteredRecyclerViewArea.setVisibility(View.GONE);
        String lat = filterList.get(pos).getLat();
        String lng = filterList.get(pos).getLng();
        areaCoords = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        areaName = filterList.get(pos).getName();
        // Code 999 marks an entry that is not a station, such as the GPS entry. Its identifier
        // becomes the coordinates, so lat "51.5" and lng "-0.12" give "51.5,-0.12".
        if (filterList.get(pos).getIcao() == 999) {
            areaIcao = lat + "," + lng;
        } else {
            areaIcao = "" + filterList.get(pos).getIcao();
        }
        if (areaName.contains(yourLocation)){
            areaName = areaName.replace(",","");
            areaAddress.setText(areaName);
        } else {
            if (globals.getSearchCountry().equalsIgnoreCase("gb"))
                areaAddress.setText(filterList.get(pos).getName() + ", UK");
            else
                areaAddress.setText(filterList.get(pos).getName() + ", " + filterList.get(pos).getState());
            areaName = areaAddress.getText().toString();
        }
        filteredRecyclerViewArea.setVisibility(View.GONE);
        LogsAndToasts.showLogI("=--", "areaAddress " + areaAddress.getText());
    }

    private void initViews(View v) {
        areaAddress = v.findViewById(R.id.areaAddress);
        areaLoader = v.findViewById(R.id.progressBarAreaAddress);
        areaWeatherButton = v.findViewById(R.id.addAreaButton);
        filteredRecyclerViewArea = v.findViewById(R.id.filteredListArea);
        areaAddressText = v.findViewById(R.id.areaAddressText);
    }

    private void listeners() {
        areaAddress.setLoadingIndicator(areaLoader);
        // Autocomplete waits for three typed characters before it filters.
        areaAddress.setThreshold(3);
        // When the field loses focus with no coordinates or no text, it falls back to the GPS
        // label, reading the location again, or to the prompt when GPS is off.
        areaAddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                try {
                    if (!hasFocus) {
                        if (areaCoords == null || areaAddress.getText().toString().length() == 0) {
                            if (globals.checkGps(context)) {
                                areaCoords = getCurrentLocation();
                                areaAddress.setText(yourLocation);
                            } else
                                areaAddress.setText(enterLocation);
                        }
                    }
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
            }
        });

        // On finger lift, the country chooser opens if it was never shown and the device country
        // matches the Canada locale string. Otherwise the field is cleared, so typing starts
        // fresh.
        areaAddress.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    String deviceCountry = globals.getDeviceCountry();
                    String canadaLocale = getString(R.string.ca_locale);
                    if (!canadaPopupShown && deviceCountry != null && !deviceCountry.isEmpty() && deviceCountry.equalsIgnoreCase(canadaLocale))
                        chooseCAorUSCApopup();
                    else
                        areaAddress.setText("");
                }
                // Returning false lets the view go on with its normal touch handling: focus,
                // cursor and click.
                return false;
            }
        });

        if (!paidUser || globals.getRouting() == 1) {
            // This is assigned before getCurrentLocation and setText below, so the entry and text
            // made there use this wording.
            yourLocation = "Starting at your City";
            areaAddress.setHint("Your Location");
            // The letter-only filter is inserted at index 0, so it runs before the filters the
            // view already has.
            ArrayList<InputFilter> updatedFilters = new ArrayList<InputFilter>(Arrays.asList(areaAddress.getFilters()));
            updatedFilters.add(0, new AlphaInputFilter());
            InputFilter[] newFilter = new InputFilter[updatedFilters.size()];
            updatedFilters.toArray(newFilter);
            areaAddress.setFilters(newFilter);
        }

        //Current spot
        boolean spot = globals.checkGps(context);
        // Sets the first text and coordinates; onCreateView checks GPS again afterwards.
        if (spot) {
            areaCoords = getCurrentLocation();
            areaAddress.setText(yourLocation);
        } else {
            areaAddress.setText(enterLocation);
        }
        areaAddress.setOnClickListener(this);
        areaWeatherButton.setOnClickListener(this);
        areaAddressText.setOnClickListener(this);
    }

    /**
     * Paid users whose routing value is not 1 get Places suggestions from PlaceArrayAdapter.
     * Everyone else gets a TextWatcher that searches the stored station list.
     */
    private void setAutoCompleteAdapters() {
        if (paidUser && globals.getRouting() != 1) {
            // The adapter gets the search country and the current location label, both read at the
            // time onResume runs.
            mPlaceArrayAdapter = new PlaceArrayAdapter(false, context, android.R.layout.simple_list_item_1, null, placesClient, globals.getSearchCountry(), placesAdapterInterface, yourLocation);
            areaAddress.setAdapter(mPlaceArrayAdapter);
            areaAddress.setOnItemClickListener(mAutocompleteClickListener);
        } else {
            areaTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The list is rebuilt on every change: prefix match, then population order,
                    // then the current-location entry put first. That entry is added only when it
                    // exists.
                    if (s.toString().length() > 0) {
                        filteredRecyclerViewArea.setVisibility(View.VISIBLE);
                        getFilterList(s.toString());
                        sortList();
                        List<JsonStation> locationData = new ArrayList<>();
                        if (currentLocationData != null)
                            locationData.add(currentLocationData);
                        locationData.addAll(filterList);
                        filterList.clear();
                        filterList.addAll(locationData);
                        // The RecyclerView adapter and layout manager are created on the first
                        // search; later searches pass the new list to update.
                        if (citiesAdapterArea == null) {
                            citiesAdapterArea = new FilteredCitiesAdapter(context, filterList, filteredCitiesInterface);
                            filteredRecyclerViewArea.setLayoutManager(new LinearLayoutManager(context));
                            filteredRecyclerViewArea.setAdapter(citiesAdapterArea);
                        } else {
                            citiesAdapterArea.update(filterList);
                        }

                    } else {
                        // An empty field hides the suggestions rather than listing every station.
                        filteredRecyclerViewArea.setVisibility(View.GONE);
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.toString().length() == 1) {
                        if (!s.toString().substring(0).matches("[0-9_]")) {
                        }
                    }
                }
            };
            areaAddress.addTextChangedListener(areaTextWatcher);
        }
    }

    /**
     * Case-insensitive prefix match into a new list, so "lon" matches "London" but not
     * "Barcelona". The result is empty when saveList loaded nothing.
     */
    private void getFilterList(String editTextString) {
        filterList = new ArrayList<>();
        if (responseList != null) {
            for (int i = 0; i < responseList.size(); i++) {
                if (responseList.get(i).getName().toLowerCase().startsWith(editTextString.toLowerCase())) {
                    filterList.add(responseList.get(i));
                }
            }
        }
    }

    //sorting suggestion list on basis of population
    private void sortList() {
        // Sorts by pop in descending order. For pops "500" and "2000", compare returns 2000 - 500
        // = 1500, so the 2000 entry comes first. A pop that is not an integer throws
        // NumberFormatException.
        Collections.sort(filterList, new Comparator<JsonStation>() {
            @Override
            public int compare(JsonStation lhs, JsonStation rhs) {
                return (Integer.parseInt(rhs.getPop())) - (Integer.parseInt(lhs.getPop()));
            }

        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addAreaButton:
                // With nothing picked, the GPS entry is used, if one was made.
                if (selectedArea == null) {
                    selectedArea = currentLocationData;
                }
                // The check uses areaIcao, not selectedArea's code. A request goes out only when
                // that identifier is set and is not the plain text "999".
                if (selectedArea != null && areaIcao != null && !areaIcao.isEmpty() && !areaIcao.equalsIgnoreCase("999")) {
                    globals.setUserActivityType(UserActivityType.AREA_SEARCH);
                    globals.setForcastCalculateTimeDistance(1);
                    int range;
                    // The range passed on is 25 for a search country of uk or gb, and 35 for any
                    // other.
                    if (globals.getSearchCountry().equalsIgnoreCase("uk") || globals.getSearchCountry().equalsIgnoreCase("gb"))
                        range = 25;
                    else
                        range = 35;
                    // Clears both saved copies of the selection before sending, so the tab opens
                    // empty next time.
                    globals.setAreaTabData(null);
                    searchHistoryDataViewModel.setSelectedArea(null);
                    globals.setSearchBoxOpened(false);
                    donePressed = true;
                    areaWeatherInterface.callAreaWeatherAPI(UserActivityType.AREA_SEARCH, areaName, areaIcao, areaPlaceId, selectedArea, range);
                    selectedArea = null;
                } else {
                    // With nothing usable to send, the GPS dialog is shown and the location is
                    // read again.
                    buildAlertMessageNoGps();
                    areaCoords = getCurrentLocation();
                }
                break;
            // Reverses the swap made after a Places pick: the label hides, and the editable field
            // shows with focus and keyboard.
            case R.id.areaAddress:
            case R.id.areaAddressText:
                areaAddressText.setVisibility(View.GONE);
                areaAddress.setVisibility(View.VISIBLE);
                areaAddress.requestFocus();
                Constants.showKeyboard(areaAddress);
                break;
        }
    }

    /**
     * Reads the station list stored as a string under Constants.JSONSTATION. An empty value, or a
     * parse failure, which is logged, leaves responseList as an empty list, not null.
     */
    private void saveList() {
        try {
            responseList = new ArrayList<>();
            String jsonStationString = preferenceManager.getPrefString(Constants.JSONSTATION, "");
            if (jsonStationString != null && !jsonStationString.isEmpty()) {
                responseList = Converters.fromStringToJsonStationList(jsonStationString);
            }
        } catch (Exception e) {
            LogsAndToasts.showLogD("issue", e.getLocalizedMessage());
        }
    }

    @Override
    public void updateAdapterPlacesApi(boolean b) {
    }

    /**
     * Reloads the cities JSON from assets into the application object off the main thread, then
     * starts the radar image download on the main thread once that is done.
     */
    private class GetJson extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            try {
                globals.setCitiesJson(new JSONArray(globals.loadJSONFromAsset()));
            } catch (JSONException e) {
                e.printStackTrace();
                LogsAndToasts.showLogE("issue", e.getLocalizedMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            RadarImageLoader radarImageLoader = new RadarImageLoader(getActivity(), globals);
            radarImageLoader.downloadImagesWithTimeStamp();
        }

    }

    /**
     * Keeps only letters, spaces, commas and hyphens, so typing "a1b" leaves "ab".
     */
    private class AlphaInputFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder filtered = new StringBuilder();
            for (int i = start; i < end; i++) {
                char character = source.charAt(i);
                if (Character.isLetter(character) || character == ' ' || character == ',' || character == '-') {
                    filtered.append(character);
                }
            }

            // Nothing was removed, keep the input unchanged
            if (filtered.length() == end - start) {
                // Returning null tells the view to accept the source text as typed.
                return null;
            }

            return filtered.toString();
        }
    }

    /**
     * Returns null when neither fine nor coarse location permission is granted, when the tracker
     * cannot get a location, or when reading it throws.
     */
    private LatLng getCurrentLocation() {
        if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        } else {
            try {
                GPSTracker gpsTracker = new GPSTracker(context);
                if (gpsTracker.canGetLocation()) {
                    // A reading of exactly 0 on either axis counts as no fix and keeps the
                    // previous coordinates.
                    if (gpsTracker.getLatitude() != 0 && gpsTracker.getLongitude() != 0) {
                        // A fix also sets areaCoords, areaIcao and currentLocationData, so any
                        // caller refreshes the GPS entry.
                        areaCoords = new LatLng(gpsTracker.getLatitude(), gpsTracker.getLongitude());
                        String lat = String.valueOf(areaCoords.latitude);
                        String lng = String.valueOf(areaCoords.longitude);
                        // The GPS entry takes whatever label yourLocation holds at this moment.
                        String name = yourLocation;

                        areaIcao = lat + "," + lng;
                        currentLocationData = new JsonStation(999, lat, lng, name, "", "");
                        return areaCoords;
                    } else {
                        return areaCoords;
                    }
                }
            } catch (StackOverflowError e) {
                e.getLocalizedMessage();
                return null;
            } catch (Exception e) {
                e.getLocalizedMessage();
                return null;
            }
            return null;
        }
    }

    /**
     * Both buttons take the same steps with different entries of the countries and country_code
     * arrays: the yes listener uses index 3, the no listener uses index 2.
     */
    private void chooseCAorUSCApopup() {
        countries = getResources().getStringArray(R.array.countries);
        countrycodes = getResources().getStringArray(R.array.country_code);

        DialogManager dialogManager = new DialogManager(context);
        dialogManager.setCustomButtonListener(new DialogManager.ButtonListener() {
            @Override
            public void yesButtonListener() {
                String countrycode = countrycodes[3];
                Locale locale = new Locale(countrycode);
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.setLocale(locale);
                context.createConfigurationContext(config);
                String country = countries[3];
                preferenceManager.savePrefString(Constants.SAVED_LOCALE, countrycode);
                preferenceManager.savePrefString(Constants.SAVED_COUNTRY, country);

                // After the new search country is set, the cities JSON is reloaded in the
                // background, and a preference flag records that the country changed.
                globals.setSearchCountry(countrycode);
                new GetJson().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                preferenceManager.savePrefBoolean("COUNTRY_UPDATED_BROADCAST", true);
                dialogManager.dismissDialog();
            }

            @Override
            public void noButtonListener() {
                String countrycode = countrycodes[2];
                Locale locale = new Locale("US");
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.setLocale(locale);
                context.createConfigurationContext(config);
                String country = countries[2];
                preferenceManager.savePrefString(Constants.SAVED_LOCALE, countrycode);
                preferenceManager.savePrefString(Constants.SAVED_COUNTRY, country);

                globals.setSearchCountry(countrycode);
                new GetJson().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                preferenceManager.savePrefBoolean("COUNTRY_UPDATED_BROADCAST", true);
                dialogManager.dismissDialog();
            }
        });
        dialogManager.showAlertDialog("Select Country", "Select the country database.  This can also be changed in the settings.", "Canada", "Canada + US", 2, activity);
        // Marked shown as soon as the dialog opens, not when a button is pressed, so later touches
        // clear the field instead.
        canadaPopupShown = true;
        preferenceManager.savePrefBoolean("CANADA_POPUP_SHOWN", true);
    }

    /**
     * Handles a tap on a Places suggestion: it shortens the name, fetches the place's coordinates
     * and swaps the field for a read-only label.
     */
    private AdapterView.OnItemClickListener mAutocompleteClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(final AdapterView<?> adapterView, final View view, final int i, final long l) {
            // Taps outside the adapter's current item count are ignored.
            if (mPlaceArrayAdapter.getCount() > 0) {
                if (mPlaceArrayAdapter.getCount() > i) {
                    final PlaceArrayAdapter.PlaceAutocomplete item = mPlaceArrayAdapter.getItem(i);
                    final String placeId = String.valueOf(item.placeId);
                    Constants.hideKeyboard(getActivity());
                    areaName = item.toString();
                    // Outside gb, only the first two comma-separated parts are kept, so "A, B, C"
                    // becomes "A, B".
                    if (!globals.getSearchCountry().equalsIgnoreCase("gb")) {
                        String[] words = areaName.split(",");
                        if (words != null && words.length > 1) {
                            areaName = words[0] + "," + words[1];
                        }
                    }
                    // Asks only for ID, NAME and LAT_LNG. The selection fields change only in the
                    // success callback, after the request returns.
                    final FetchPlaceRequest request = FetchPlaceRequest.builder(placeId, Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG)).build();
                    placesClient.fetchPlace(request).addOnSuccessListener(new OnSuccessListener<FetchPlaceResponse>() {
                        @Override
                        public void onSuccess(FetchPlaceResponse fetchPlaceResponse) {
                            if (fetchPlaceResponse != null) {
                                Place place = fetchPlaceResponse.getPlace();
                                areaCoords = place.getLatLng();
                                areaPlaceId = placeId;

                                if (areaAddress != null) {
                                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(areaAddress.getWindowToken(), 0);
                                }
                                String lat = String.valueOf(areaCoords.latitude);
                                String lng = String.valueOf(areaCoords.longitude);
                                String name = areaName;

                                areaIcao = lat + "," + lng;
                                // This local shadows the field, so the GPS entry kept in
                                // currentLocationData is left as it is.
                                JsonStation currentLocationData = new JsonStation(999, lat, lng, name, "", "");
                                selectedArea = currentLocationData;
                                // Shows the picked name as a label; tapping it runs onClick, which
                                // brings the editable field back.
                                areaAddress.setVisibility(View.GONE);
                                areaAddressText.setVisibility(View.VISIBLE);
                                areaAddressText.setText(areaName);
                                Constants.hideKeyboard(getActivity());
                            }
                        }
                    });
                }
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        if(!donePressed) {
            String jsonStationSelected = Converters.fromJsonStationToString(selectedArea);
            globals.setAreaTabData(jsonStationSelected);
            searchHistoryDataViewModel.setSelectedArea(selectedArea);
        }
    }

    /**
     * The dialog cannot be cancelled, so the user has to press a button; Yes opens the system
     * location settings.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        try {
                            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        } catch (Exception e) {
                        }
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }


}
